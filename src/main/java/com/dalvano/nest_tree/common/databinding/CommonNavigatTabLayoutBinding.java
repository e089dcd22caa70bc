/*
 * View binding for the tab strip layout: a LinearLayout root holding a MagicIndicator and an
 * add-button image, each resolved once by id into a final field. inflate creates the layout and
 * hands it to bind. bind alone wraps an existing view and fails with the name of the first missing
 * id.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvano.nest_tree.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for common_navigat_tab_layout: the home tab strip and its add button.
 */
public final class CommonNavigatTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavAdd;

  @NonNull
  public final MagicIndicator tabGroup;

  private CommonNavigatTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNavAdd, @NonNull MagicIndicator tabGroup) {
    this.rootView = rootView;
    this.ivNavAdd = ivNavAdd;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view is attached below, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_navigat_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so on a break it still holds the id that failed; iv_nav_add is
    // checked before tab_group.
    missingId: {
      id = R.id.iv_nav_add;
      AppCompatImageView ivNavAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivNavAdd == null) {
        break missingId;
      }

      id = R.id.tab_group;
      MagicIndicator tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new CommonNavigatTabLayoutBinding((LinearLayout) rootView, ivNavAdd, tabGroup);
    }
    // Reports the missing view by its resource name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
