/*
 * Holds typed references to five TextViews in the ly_publisher_info layout under a LinearLayout
 * root. inflate builds the tree and hands the root to bind. bind looks each view up in a fixed
 * order and returns a binding only when all five are found; otherwise it throws naming the first
 * missing id.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;

public final class LyPublisherInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPublishAuthor;

  @NonNull
  public final TextView tvPublishBookName;

  @NonNull
  public final TextView tvPublishISBN;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvPublisherTime;

  private LyPublisherInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPublishAuthor, @NonNull TextView tvPublishBookName,
      @NonNull TextView tvPublishISBN, @NonNull TextView tvPublisher,
      @NonNull TextView tvPublisherTime) {
    this.rootView = rootView;
    this.tvPublishAuthor = tvPublishAuthor;
    this.tvPublishBookName = tvPublishBookName;
    this.tvPublishISBN = tvPublishISBN;
    this.tvPublisher = tvPublisher;
    this.tvPublisherTime = tvPublisherTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyPublisherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyPublisherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand lets a non-null parent set layout params without the
    // inflater attaching. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.ly_publisher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyPublisherInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path knows which view was absent. With
      // tvPublishISBN and tvPublisherTime both missing, the break at tvPublishISBN leaves that id
      // for the message.
      id = R.id.tvPublishAuthor;
      TextView tvPublishAuthor = rootView.findViewById(id);
      if (tvPublishAuthor == null) {
        break missingId;
      }

      id = R.id.tvPublishBookName;
      TextView tvPublishBookName = rootView.findViewById(id);
      if (tvPublishBookName == null) {
        break missingId;
      }

      id = R.id.tvPublishISBN;
      TextView tvPublishISBN = rootView.findViewById(id);
      if (tvPublishISBN == null) {
        break missingId;
      }

      id = R.id.tvPublisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tvPublisherTime;
      TextView tvPublisherTime = rootView.findViewById(id);
      if (tvPublisherTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups succeed, so a wrong root type surfaces
      // here as ClassCastException.
      return new LyPublisherInfoBinding((LinearLayout) rootView, tvPublishAuthor, tvPublishBookName,
          tvPublishISBN, tvPublisher, tvPublisherTime);
    }
    // getResourceName turns the failing id into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
