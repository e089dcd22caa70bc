/*
 * Binds the activity_libraryspecialrecommenddetail layout, with a RelativeLayout root, to eleven
 * typed child views. Besides plain ImageViews and TextViews, the children include a RecyclerView,
 * a SmartRefreshLayout from the scwang refresh library and a CustomRadiusTextView. The inflate
 * overloads build the tree and hand it to bind. bind also accepts a root inflated elsewhere. bind
 * resolves every child by id in declaration order and builds the instance only when all eleven are
 * found; otherwise it throws at the first gap. Every public field is final and non-null after
 * construction.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLibraryspecialrecommenddetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgImageContent;

  @NonNull
  public final RecyclerView recyclerRecommendDetail;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as the refresh library's SmartRefreshLayout, so callers can use its API without casting.
   */
  @NonNull
  public final SmartRefreshLayout smartrefresh;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Typed as the project's CustomRadiusTextView, not a plain TextView.
   */
  @NonNull
  public final CustomRadiusTextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind calls it once every lookup has returned a non-null view of the declared type.
   */
  private ActivityLibraryspecialrecommenddetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgImage, @NonNull ImageView imgImageContent,
      @NonNull RecyclerView recyclerRecommendDetail, @NonNull RelativeLayout rlContent,
      @NonNull SmartRefreshLayout smartrefresh, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookName, @NonNull TextView tvContent, @NonNull TextView tvIntroduce,
      @NonNull CustomRadiusTextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgImageContent = imgImageContent;
    this.recyclerRecommendDetail = recyclerRecommendDetail;
    this.rlContent = rlContent;
    this.smartrefresh = smartrefresh;
    this.tvAuthorName = tvAuthorName;
    this.tvBookName = tvBookName;
    this.tvContent = tvContent;
    this.tvIntroduce = tvIntroduce;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibraryspecialrecommenddetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving it to the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLibraryspecialrecommenddetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is never left to the inflater and
    // happens, if at all, in the addView below.
    View root = inflater.inflate(R.layout.activity_libraryspecialrecommenddetail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibraryspecialrecommenddetailBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // Any null lookup breaks out of this block, skipping the rest of the lookups and the
    // constructor. For example, if img_image_content is missing, the nine later ids are never
    // searched.
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_image_content;
      ImageView imgImageContent = rootView.findViewById(id);
      if (imgImageContent == null) {
        break missingId;
      }

      id = R.id.recycler_recommendDetail;
      RecyclerView recyclerRecommendDetail = rootView.findViewById(id);
      if (recyclerRecommendDetail == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      // The generic findViewById casts to SmartRefreshLayout here, so a different view type under
      // this id throws ClassCastException.
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = rootView.findViewById(id);
      if (tvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The same inferred cast applies: this id must resolve to a CustomRadiusTextView.
      CustomRadiusTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with ClassCastException for any other root type.
      return new ActivityLibraryspecialrecommenddetailBinding((RelativeLayout) rootView, imgImage,
          imgImageContent, recyclerRecommendDetail, rlContent, smartrefresh, tvAuthorName,
          tvBookName, tvContent, tvIntroduce, tvPrice, tvTitle);
    }
    // id is still the value of the lookup that failed, and getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
