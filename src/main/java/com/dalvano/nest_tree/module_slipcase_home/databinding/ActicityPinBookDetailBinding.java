/*
 * Wraps the pin-book detail layout in one object that holds typed references to its views, so
 * callers read fields instead of repeating lookups. Callers get an instance from inflate, which
 * builds the view tree from R.layout.acticity_pin_book_detail and passes its root to bind, or from
 * bind directly on a tree inflated elsewhere. bind resolves every required id in a fixed order,
 * and wraps the two included layouts in their own binding classes. Either every field is filled
 * and the constructor runs, or a NullPointerException naming the first absent id is thrown, so no
 * partly filled instance is ever returned.
 */
package com.dalvano.nest_tree.module_slipcase_home.databinding;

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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances are immutable holders: every field is final and assigned once in the private
 * constructor, so bind, directly or through inflate, is the only way to obtain one.
 */
public final class ActicityPinBookDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final RelativeLayout itemImegLayout;

  @NonNull
  public final ImageView ivPinHistoryHead;

  @NonNull
  public final LinearLayoutCompat lyPinHistory;

  /**
   * Holds a nested binding, not a raw view: bind found the included layout's root by
   * R.id.lyPublisherInfo and wrapped it, so that layout's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final LyPublisherInfoBinding lyPublisherInfo;

  @NonNull
  public final RecyclerView recyclerRelatedRecommendations;

  @NonNull
  public final FrameLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rlAuthor;

  @NonNull
  public final RelativeLayout rlCondition;

  @NonNull
  public final RelativeLayout rlPress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartrefresh;

  /**
   * Like lyPublisherInfo, the view found under R.id.toolbar is wrapped in InToobarBinding during
   * bind, and only the wrapper is kept.
   */
  @NonNull
  public final InToobarBinding toolbar;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvBookCurrency;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvElectronic;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final CustomRadiusTextView tvJoinMyCart;

  @NonNull
  public final TextView tvMuchDiscount;

  @NonNull
  public final TextView tvMyCart;

  @NonNull
  public final TextView tvNewSize;

  @NonNull
  public final CustomRadiusTextView tvOpenGroup;

  @NonNull
  public final TextView tvPinHistoryTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSize;

  /**
   * Private, so no instance exists without passing bind's checks. Arguments arrive in the exact
   * order bind passes them, and because many share the type TextView, swapping two in either place
   * would still compile but would wire fields to the wrong views.
   */
  private ActicityPinBookDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView imgImage,
      @NonNull ImageView imgShow, @NonNull RelativeLayout itemImegLayout,
      @NonNull ImageView ivPinHistoryHead, @NonNull LinearLayoutCompat lyPinHistory,
      @NonNull LyPublisherInfoBinding lyPublisherInfo,
      @NonNull RecyclerView recyclerRelatedRecommendations, @NonNull FrameLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlAuthor,
      @NonNull RelativeLayout rlCondition, @NonNull RelativeLayout rlPress,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull InToobarBinding toolbar, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName, @NonNull TextView tvCollect,
      @NonNull TextView tvCondition, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvElectronic, @NonNull TextView tvIntro,
      @NonNull CustomRadiusTextView tvJoinMyCart, @NonNull TextView tvMuchDiscount,
      @NonNull TextView tvMyCart, @NonNull TextView tvNewSize,
      @NonNull CustomRadiusTextView tvOpenGroup, @NonNull TextView tvPinHistoryTime,
      @NonNull TextView tvPrice, @NonNull TextView tvPublisher, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imgImage = imgImage;
    this.imgShow = imgShow;
    this.itemImegLayout = itemImegLayout;
    this.ivPinHistoryHead = ivPinHistoryHead;
    this.lyPinHistory = lyPinHistory;
    this.lyPublisherInfo = lyPublisherInfo;
    this.recyclerRelatedRecommendations = recyclerRelatedRecommendations;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rlAuthor = rlAuthor;
    this.rlCondition = rlCondition;
    this.rlPress = rlPress;
    this.scrollView = scrollView;
    this.smartrefresh = smartrefresh;
    this.toolbar = toolbar;
    this.tvAuthorName = tvAuthorName;
    this.tvBookCurrency = tvBookCurrency;
    this.tvBookName = tvBookName;
    this.tvCollect = tvCollect;
    this.tvCondition = tvCondition;
    this.tvCustomerService = tvCustomerService;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvElectronic = tvElectronic;
    this.tvIntro = tvIntro;
    this.tvJoinMyCart = tvJoinMyCart;
    this.tvMuchDiscount = tvMuchDiscount;
    this.tvMyCart = tvMyCart;
    this.tvNewSize = tvNewSize;
    this.tvOpenGroup = tvOpenGroup;
    this.tvPinHistoryTime = tvPinHistoryTime;
    this.tvPrice = tvPrice;
    this.tvPublisher = tvPublisher;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActicityPinBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityPinBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acticity_pin_book_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActicityPinBookDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // id is assigned before each lookup, never after, so at any break it already names the view
      // that failed.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.img_show;
      ImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.item_imeg_layout;
      RelativeLayout itemImegLayout = rootView.findViewById(id);
      if (itemImegLayout == null) {
        break missingId;
      }

      id = R.id.ivPinHistoryHead;
      ImageView ivPinHistoryHead = rootView.findViewById(id);
      if (ivPinHistoryHead == null) {
        break missingId;
      }

      id = R.id.lyPinHistory;
      LinearLayoutCompat lyPinHistory = rootView.findViewById(id);
      if (lyPinHistory == null) {
        break missingId;
      }

      id = R.id.lyPublisherInfo;
      // Typed as plain View because only its presence is checked here; its typed views come from
      // LyPublisherInfoBinding.bind on the next step.
      View lyPublisherInfo = rootView.findViewById(id);
      if (lyPublisherInfo == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives a non-null
      // view. Whatever it requires of the included layout is checked there, not in this block.
      LyPublisherInfoBinding binding_lyPublisherInfo = LyPublisherInfoBinding.bind(lyPublisherInfo);

      id = R.id.recycler_relatedRecommendations;
      RecyclerView recyclerRelatedRecommendations = rootView.findViewById(id);
      if (recyclerRelatedRecommendations == null) {
        break missingId;
      }

      id = R.id.rl1;
      FrameLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_author;
      RelativeLayout rlAuthor = rootView.findViewById(id);
      if (rlAuthor == null) {
        break missingId;
      }

      id = R.id.rlCondition;
      RelativeLayout rlCondition = rootView.findViewById(id);
      if (rlCondition == null) {
        break missingId;
      }

      id = R.id.rl_press;
      RelativeLayout rlPress = rootView.findViewById(id);
      if (rlPress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smartrefresh;
      SmartRefreshLayout smartrefresh = rootView.findViewById(id);
      if (smartrefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as View for the same reason as lyPublisherInfo: InToobarBinding.bind wraps it just
      // below, after the null check.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      InToobarBinding binding_toolbar = InToobarBinding.bind(toolbar);

      id = R.id.tv_author_name;
      TextView tvAuthorName = rootView.findViewById(id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tv_book_currency;
      TextView tvBookCurrency = rootView.findViewById(id);
      if (tvBookCurrency == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = rootView.findViewById(id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tv_customerService;
      TextView tvCustomerService = rootView.findViewById(id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_electronic;
      TextView tvElectronic = rootView.findViewById(id);
      if (tvElectronic == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_join_myCart;
      CustomRadiusTextView tvJoinMyCart = rootView.findViewById(id);
      if (tvJoinMyCart == null) {
        break missingId;
      }

      id = R.id.tv_much_discount;
      TextView tvMuchDiscount = rootView.findViewById(id);
      if (tvMuchDiscount == null) {
        break missingId;
      }

      id = R.id.tv_myCart;
      TextView tvMyCart = rootView.findViewById(id);
      if (tvMyCart == null) {
        break missingId;
      }

      id = R.id.tv_newSize;
      TextView tvNewSize = rootView.findViewById(id);
      if (tvNewSize == null) {
        break missingId;
      }

      id = R.id.tvOpenGroup;
      CustomRadiusTextView tvOpenGroup = rootView.findViewById(id);
      if (tvOpenGroup == null) {
        break missingId;
      }

      id = R.id.tvPinHistoryTime;
      TextView tvPinHistoryTime = rootView.findViewById(id);
      if (tvPinHistoryTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = rootView.findViewById(id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the layout's root to be a
      // LinearLayout; any other root type fails here with a ClassCastException instead of the
      // missing-view exception.
      return new ActicityPinBookDetailBinding((LinearLayout) rootView, fragmentContainer, imgImage,
          imgShow, itemImegLayout, ivPinHistoryHead, lyPinHistory, binding_lyPublisherInfo,
          recyclerRelatedRecommendations, rl1, rl2, rlAuthor, rlCondition, rlPress, scrollView,
          smartrefresh, binding_toolbar, tvAuthorName, tvBookCurrency, tvBookName, tvCollect,
          tvCondition, tvCustomerService, tvDiscountPrice, tvElectronic, tvIntro, tvJoinMyCart,
          tvMuchDiscount, tvMyCart, tvNewSize, tvOpenGroup, tvPinHistoryTime, tvPrice, tvPublisher,
          tvSize);
    }
    // Runs only after a break out of missingId. Resolving through the root's Resources turns the
    // numeric id into its readable entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the exception propagates out of bind and, through it,
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
