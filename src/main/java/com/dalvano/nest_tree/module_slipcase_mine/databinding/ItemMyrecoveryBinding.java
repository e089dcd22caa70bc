/*
 * Wraps the inflated item_myrecovery layout so callers reach its twenty child and root views
 * through typed final fields instead of repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind resolves each view by resource ID, stops at the first one it
 * cannot find, and only then calls the private constructor. The outer LinearLayout is returned by
 * getRoot and is also exposed as lin, so both refer to one object.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ItemMyrecoveryBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts whatever view it receives to LinearLayout, so a root
   * of any other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final AppCompatImageView imgMore;

  @NonNull
  public final ImageView imgMore1;

  /**
   * The same object as rootView. bind takes it from the root itself rather than from a lookup, so
   * it gets no null check of its own.
   */
  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final LinearLayout linPassList;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final RecyclerView recyclerPass;

  @NonNull
  public final RecyclerView recyclerUnPass;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final RelativeLayout rlPass;

  @NonNull
  public final RelativeLayout rlUnPass;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvEstimateIncome;

  @NonNull
  public final TextView tvPass;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUnPass;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field of an instance holds a
   * non-null view. The constructor itself checks nothing.
   */
  private ItemMyrecoveryBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStatus,
      @NonNull FrameLayout flMore, @NonNull AppCompatImageView imgMore, @NonNull ImageView imgMore1,
      @NonNull LinearLayout lin, @NonNull LinearLayout linPassList,
      @NonNull RecyclerView recyclerData, @NonNull RecyclerView recyclerPass,
      @NonNull RecyclerView recyclerUnPass, @NonNull RelativeLayout rlBtn,
      @NonNull RelativeLayout rlPass, @NonNull RelativeLayout rlUnPass, @NonNull TextView tv,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvEstimateIncome, @NonNull TextView tvPass,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalNum, @NonNull TextView tvType,
      @NonNull TextView tvUnPass) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.flMore = flMore;
    this.imgMore = imgMore;
    this.imgMore1 = imgMore1;
    this.lin = lin;
    this.linPassList = linPassList;
    this.recyclerData = recyclerData;
    this.recyclerPass = recyclerPass;
    this.recyclerUnPass = recyclerUnPass;
    this.rlBtn = rlBtn;
    this.rlPass = rlPass;
    this.rlUnPass = rlUnPass;
    this.tv = tv;
    this.tvCreatedAt = tvCreatedAt;
    this.tvEstimateIncome = tvEstimateIncome;
    this.tvPass = tvPass;
    this.tvStatus = tvStatus;
    this.tvTotalNum = tvTotalNum;
    this.tvType = tvType;
    this.tvUnPass = tvUnPass;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is left unattached
   * for the caller to add.
   */
  @NonNull
  public static ItemMyrecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyrecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps root pointing at the item view.
    // With true, LayoutInflater would return the parent instead, and bind would search the wrong
    // tree.
    View root = inflater.inflate(R.layout.item_myrecovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyrecoveryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A break from this block skips the constructor and falls through to the throw. The method
    // therefore either returns a fully populated binding or fails.
    missingId: {
      id = R.id.btnStatus;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if the view carrying this ID is of another class.
      TextView btnStatus = (TextView) rootView.findViewById(id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.flMore;
      FrameLayout flMore = (FrameLayout) rootView.findViewById(id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.img_more;
      AppCompatImageView imgMore = (AppCompatImageView) rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.img_more1;
      ImageView imgMore1 = (ImageView) rootView.findViewById(id);
      if (imgMore1 == null) {
        break missingId;
      }

      // No lookup is made here and id is not updated, so the cast is the only check on this step.
      LinearLayout lin = (LinearLayout) rootView;

      id = R.id.lin_passList;
      LinearLayout linPassList = (LinearLayout) rootView.findViewById(id);
      if (linPassList == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      RecyclerView recyclerData = (RecyclerView) rootView.findViewById(id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.recycler_pass;
      RecyclerView recyclerPass = (RecyclerView) rootView.findViewById(id);
      if (recyclerPass == null) {
        break missingId;
      }

      id = R.id.recycler_unPass;
      RecyclerView recyclerUnPass = (RecyclerView) rootView.findViewById(id);
      if (recyclerUnPass == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = (RelativeLayout) rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.rl_pass;
      RelativeLayout rlPass = (RelativeLayout) rootView.findViewById(id);
      if (rlPass == null) {
        break missingId;
      }

      id = R.id.rl_unPass;
      RelativeLayout rlUnPass = (RelativeLayout) rootView.findViewById(id);
      if (rlUnPass == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_estimate_income;
      TextView tvEstimateIncome = (TextView) rootView.findViewById(id);
      if (tvEstimateIncome == null) {
        break missingId;
      }

      id = R.id.tv_pass;
      TextView tvPass = (TextView) rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_totalNum;
      TextView tvTotalNum = (TextView) rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_unPass;
      TextView tvUnPass = (TextView) rootView.findViewById(id);
      if (tvUnPass == null) {
        break missingId;
      }

      // The views are passed in the order the constructor declares its parameters; swapping two of
      // the same type, such as the three RecyclerViews, would compile but bind the wrong views.
      return new ItemMyrecoveryBinding((LinearLayout) rootView, btnStatus, flMore, imgMore,
          imgMore1, lin, linPassList, recyclerData, recyclerPass, recyclerUnPass, rlBtn, rlPass,
          rlUnPass, tv, tvCreatedAt, tvEstimateIncome, tvPass, tvStatus, tvTotalNum, tvType,
          tvUnPass);
    }
    // Example: if every view up to tv_status is found but tv_totalNum is not, id still equals
    // R.id.tv_totalNum. getResourceName turns it into a "package:id/tv_totalNum" style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise made by bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
