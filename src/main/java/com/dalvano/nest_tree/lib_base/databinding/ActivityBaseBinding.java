/*
 * Inflates or wraps activity_base and exposes its root RelativeLayout, the content FrameLayout and
 * the TitleBar. Both inflate overloads end in bind, which looks up each required view by id and
 * throws if one is absent, so a returned binding always holds all three views.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalvano.nest_tree.lib_base.R;
import com.hjq.bar.TitleBar;

/**
 * Binding for activity_base: the title bar and the container the page content goes into.
 */
public final class ActivityBaseBinding implements ViewBinding {

  @NonNull

  private final RelativeLayout rootView;



  @NonNull

  public final FrameLayout containerLayout;



  @NonNull

  public final TitleBar titleBar;



  private ActivityBaseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout containerLayout,

      @NonNull TitleBar titleBar) {

    this.rootView = rootView;

    this.containerLayout = containerLayout;

    this.titleBar = titleBar;

  }



  @Override

  @NonNull

  public RelativeLayout getRoot() {

    return rootView;

  }



  @NonNull

  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflated with attachToParent false, so the layout params still come from parent; the attach,
    // when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.activity_base, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static ActivityBaseBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    // This is done to optimize the compiled bytecode for size and performance.

    int id;

    // Each lookup first stores its id, so breaking out leaves id naming the view that was not
    // found.
    missingId: {

      id = R.id.container_layout;

      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);

      if (containerLayout == null) {

        break missingId;

      }



      id = R.id.titleBar;

      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);

      if (titleBar == null) {

        break missingId;

      }



      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityBaseBinding((RelativeLayout) rootView, containerLayout, titleBar);

    }

    String missingId = rootView.getResources().getResourceName(id);

    // The message carries the resource name of the missing id in its package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
