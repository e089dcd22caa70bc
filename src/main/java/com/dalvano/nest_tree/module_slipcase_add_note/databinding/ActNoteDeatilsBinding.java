/*
 * Gives typed access to the fourteen child views of the act_note_deatils layout, plus its root.
 * Either inflate overload expands the layout and passes the root to bind. bind searches for the
 * children in a fixed order, uses the root itself as containerLayout, and builds the holder only
 * when every lookup succeeds. Otherwise it throws NullPointerException, naming the first id not
 * found. The fields are final, so the references stay fixed to the views found at bind time.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActNoteDeatilsBinding implements ViewBinding {
  /**
   * The same object as containerLayout, since bind passes the root into both constructor slots.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AutoLoadRecyclerView commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  /**
   * Never looked up separately: bind assigns the root view here, so this field and getRoot always
   * return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView ivBookConver;

  @NonNull
  public final AppCompatImageView ivFbCamera;

  @NonNull
  public final LinearLayout llBookInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvAddNote;

  @NonNull
  public final AppCompatTextView tvBookAuthor;

  @NonNull
  public final AppCompatTextView tvBookName;

  @NonNull
  public final AppCompatTextView tvBookPress;

  @NonNull
  public final AppCompatTextView tvBookPubDate;

  /**
   * Private; bind is the only caller and has already rejected every null view.
   */
  private ActNoteDeatilsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AutoLoadRecyclerView commonRecy, @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView ivBookConver,
      @NonNull AppCompatImageView ivFbCamera, @NonNull LinearLayout llBookInfo,
      @NonNull TitleBar titleBar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvAddNote, @NonNull AppCompatTextView tvBookAuthor,
      @NonNull AppCompatTextView tvBookName, @NonNull AppCompatTextView tvBookPress,
      @NonNull AppCompatTextView tvBookPubDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
    this.containerLayout = containerLayout;
    this.ivBookConver = ivBookConver;
    this.ivFbCamera = ivFbCamera;
    this.llBookInfo = llBookInfo;
    this.titleBar = titleBar;
    this.toolbarLayout = toolbarLayout;
    this.tvAddNote = tvAddNote;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookName = tvBookName;
    this.tvBookPress = tvBookPress;
    this.tvBookPubDate = tvBookPubDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNoteDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no parent layout params and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNoteDeatilsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is left to the following addView. Passing
    // attachToParent true requires a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.act_note_deatils, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNoteDeatilsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before the null test, so a break leaves id on the first absent
    // view. For example, if appbar and common_recy exist but common_refresh_layout does not, the
    // message names common_refresh_layout and nothing after it is searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.common_recy;
      // The assignment casts the found view to AutoLoadRecyclerView, so an incompatible class
      // under this id throws ClassCastException instead of breaking out.
      AutoLoadRecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.common_refresh_layout;
      SmartRefreshLayout commonRefreshLayout = rootView.findViewById(id);
      if (commonRefreshLayout == null) {
        break missingId;
      }

      // Uses the root without any lookup and leaves id unchanged, so this step can never trigger
      // the missing-view exception. A root that is not a FrameLayout throws ClassCastException
      // here, before the remaining lookups run.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.iv_book_conver;
      AppCompatImageView ivBookConver = rootView.findViewById(id);
      if (ivBookConver == null) {
        break missingId;
      }

      id = R.id.iv_fb_camera;
      AppCompatImageView ivFbCamera = rootView.findViewById(id);
      if (ivFbCamera == null) {
        break missingId;
      }

      id = R.id.ll_book_info;
      LinearLayout llBookInfo = rootView.findViewById(id);
      if (llBookInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_note;
      AppCompatTextView tvAddNote = rootView.findViewById(id);
      if (tvAddNote == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      AppCompatTextView tvBookAuthor = rootView.findViewById(id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      AppCompatTextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_book_press;
      AppCompatTextView tvBookPress = rootView.findViewById(id);
      if (tvBookPress == null) {
        break missingId;
      }

      id = R.id.tv_book_pub_date;
      AppCompatTextView tvBookPubDate = rootView.findViewById(id);
      if (tvBookPubDate == null) {
        break missingId;
      }

      // The root is cast to FrameLayout again. That always succeeds, since the same cast at
      // containerLayout already passed.
      return new ActNoteDeatilsBinding((FrameLayout) rootView, appbar, commonRecy,
          commonRefreshLayout, containerLayout, ivBookConver, ivFbCamera, llBookInfo, titleBar,
          toolbarLayout, tvAddNote, tvBookAuthor, tvBookName, tvBookPress, tvBookPubDate);
    }
    // Converts the failing numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
