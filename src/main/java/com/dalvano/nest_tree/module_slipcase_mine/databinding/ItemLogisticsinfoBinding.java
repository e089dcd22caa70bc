/*
 * Wraps the item_logisticsinfo layout in a view binding object. inflate builds the view tree from
 * R.layout.item_logisticsinfo and passes it to bind, which finds six views by id and stores them,
 * together with the RelativeLayout root, in final fields. Callers that already hold an inflated
 * tree can call bind directly. Either path returns an object whose fields are all non-null, or
 * throws an exception naming the first id that could not be found.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemLogisticsinfoBinding implements ViewBinding {
  /**
   * After every lookup succeeds, bind casts the passed view to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvOpeRemark;

  @NonNull
  public final TextView tvOpeTime;

  @NonNull
  public final TextView tvOpeTitle;

  @NonNull
  public final TextView tvView;

  private ItemLogisticsinfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout lin, @NonNull TextView tvOpeRemark, @NonNull TextView tvOpeTime,
      @NonNull TextView tvOpeTitle, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.tvOpeRemark = tvOpeRemark;
    this.tvOpeTime = tvOpeTime;
    this.tvOpeTitle = tvOpeTitle;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no parent supplies layout parameters for the inflated root, and the view
   * is not attached anywhere.
   */
  @NonNull
  public static ItemLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is set; in that case parent must be non-null because addView
   * is called on it directly.
   */
  @NonNull
  public static ItemLogisticsinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logisticsinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsinfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = rootView.findViewById(id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.tv_opeRemark;
      TextView tvOpeRemark = rootView.findViewById(id);
      if (tvOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_opeTime;
      TextView tvOpeTime = rootView.findViewById(id);
      if (tvOpeTime == null) {
        break missingId;
      }

      id = R.id.tv_opeTitle;
      TextView tvOpeTitle = rootView.findViewById(id);
      if (tvOpeTitle == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      return new ItemLogisticsinfoBinding((RelativeLayout) rootView, img, lin, tvOpeRemark,
          tvOpeTime, tvOpeTitle, tvView);
    }
    // id still holds the last id assigned, the one whose lookup failed. If tv_opeTime is absent,
    // for example, the message carries its package:id/tv_opeTime name and tv_opeTitle and tv_view
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
