/*
 * Binds the five views of the act_about_ap layout, a logo image and four text views, to public
 * fields of one object whose root is a RelativeLayout. Callers either inflate the layout,
 * optionally attaching it to a parent, or pass an existing tree to bind. Both routes end in bind,
 * which fills every field or throws. The fields are final, so an instance keeps the views found at
 * bind time.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.ScaleImageView;
import com.dalvano.nest_tree.widget_ui.SmartTextView;

public final class ActAboutApBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScaleImageView ivAboutLogo;

  @NonNull
  public final SmartTextView tvApName;

  @NonNull
  public final SmartTextView tvApVersion;

  @NonNull
  public final AppCompatTextView tvCopyrightIntro;

  @NonNull
  public final AppCompatTextView tvPrivacyTxt;

  private ActAboutApBinding(@NonNull RelativeLayout rootView, @NonNull ScaleImageView ivAboutLogo,
      @NonNull SmartTextView tvApName, @NonNull SmartTextView tvApVersion,
      @NonNull AppCompatTextView tvCopyrightIntro, @NonNull AppCompatTextView tvPrivacyTxt) {
    this.rootView = rootView;
    this.ivAboutLogo = ivAboutLogo;
    this.tvApName = tvApName;
    this.tvApVersion = tvApVersion;
    this.tvCopyrightIntro = tvCopyrightIntro;
    this.tvPrivacyTxt = tvPrivacyTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutApBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflater drops any layout attributes on the root that need a parent,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_about_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutApBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both tv_ap_name and tv_privacy_txt are
      // absent, the message names tv_ap_name, because it is checked second and tv_privacy_txt
      // last.
      id = R.id.iv_about_logo;
      ScaleImageView ivAboutLogo = rootView.findViewById(id);
      if (ivAboutLogo == null) {
        break missingId;
      }

      id = R.id.tv_ap_name;
      SmartTextView tvApName = rootView.findViewById(id);
      if (tvApName == null) {
        break missingId;
      }

      id = R.id.tv_ap_version;
      SmartTextView tvApVersion = rootView.findViewById(id);
      if (tvApVersion == null) {
        break missingId;
      }

      id = R.id.tv_copyright_intro;
      AppCompatTextView tvCopyrightIntro = rootView.findViewById(id);
      if (tvCopyrightIntro == null) {
        break missingId;
      }

      id = R.id.tv_privacy_txt;
      AppCompatTextView tvPrivacyTxt = rootView.findViewById(id);
      if (tvPrivacyTxt == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; bind on a tree with a different root type throws
      // ClassCastException after all five lookups succeed.
      return new ActAboutApBinding((RelativeLayout) rootView, ivAboutLogo, tvApName, tvApVersion,
          tvCopyrightIntro, tvPrivacyTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
