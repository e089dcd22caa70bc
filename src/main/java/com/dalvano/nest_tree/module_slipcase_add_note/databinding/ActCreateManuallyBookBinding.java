/*
 * Holds typed references to the act_create_manually_book layout: three edit fields (etAuthorName,
 * etBookName, etPressName), the ivBookConver image, a SmartRefreshLayout, the ScaleTextView
 * tvAppTermTxt and the tvPubTime text view. The inflate overloads build the tree from
 * R.layout.act_create_manually_book and pass its root to bind. bind resolves all seven children by
 * id or throws, so a built instance never contains a null field.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.textview.scale.ScaleTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActCreateManuallyBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etAuthorName;

  @NonNull
  public final AppCompatEditText etBookName;

  @NonNull
  public final AppCompatEditText etPressName;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScaleTextView tvAppTermTxt;

  @NonNull
  public final AppCompatTextView tvPubTime;

  /**
   * Private so that instances come only from bind. etAuthorName, etBookName and etPressName share
   * a type, so reordering them at the call site would still compile but would swap the fields.
   */
  private ActCreateManuallyBookBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etAuthorName, @NonNull AppCompatEditText etBookName,
      @NonNull AppCompatEditText etPressName, @NonNull AppCompatImageView ivBookConver,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ScaleTextView tvAppTermTxt,
      @NonNull AppCompatTextView tvPubTime) {
    this.rootView = rootView;
    this.etAuthorName = etAuthorName;
    this.etBookName = etBookName;
    this.etPressName = etPressName;
    this.ivBookConver = ivBookConver;
    this.refreshLayout = refreshLayout;
    this.tvAppTermTxt = tvAppTermTxt;
    this.tvPubTime = tvPubTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateManuallyBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; addView attaches the root
   * afterwards, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActCreateManuallyBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_create_manually_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order author, book, press, cover, refresh layout, tvAppTermTxt, tvPubTime,
   * and the first missing one is the one named. For example, if both et_book_name and tv_pub_time
   * are absent, the exception names et_book_name, because the block is left at the second lookup.
   * A root that is not a LinearLayout throws ClassCastException at construction.
   */
  @NonNull
  public static ActCreateManuallyBookBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.et_author_name;
      AppCompatEditText etAuthorName = rootView.findViewById(id);
      if (etAuthorName == null) {
        break missingId;
      }

      id = R.id.et_book_name;
      AppCompatEditText etBookName = rootView.findViewById(id);
      if (etBookName == null) {
        break missingId;
      }

      id = R.id.et_press_name;
      AppCompatEditText etPressName = rootView.findViewById(id);
      if (etPressName == null) {
        break missingId;
      }

      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_term_txt;
      ScaleTextView tvAppTermTxt = rootView.findViewById(id);
      if (tvAppTermTxt == null) {
        break missingId;
      }

      id = R.id.tv_pub_time;
      AppCompatTextView tvPubTime = rootView.findViewById(id);
      if (tvPubTime == null) {
        break missingId;
      }

      return new ActCreateManuallyBookBinding((LinearLayout) rootView, etAuthorName, etBookName,
          etPressName, ivBookConver, refreshLayout, tvAppTermTxt, tvPubTime);
    }
    // getResourceName turns the int id into a readable name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
