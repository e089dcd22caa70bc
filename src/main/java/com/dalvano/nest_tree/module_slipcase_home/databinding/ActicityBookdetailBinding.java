/*
 * Wraps the book detail screen layout in a holder of typed view references. The inflate overloads
 * load R.layout.acticity_bookdetail and hand the root to bind. bind looks up every required view
 * by ID in a fixed order. It wraps the two included layouts, publisher info and toolbar, in their
 * own binding objects, then builds the holder through the private constructor. Every field is
 * final and set once, so a holder never changes after creation. If any lookup fails, bind throws a
 * NullPointerException that names the missing resource instead of returning a partly filled
 * holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Gives callers direct, typed access to each view of the detail layout, so no findViewById calls
 * are needed after binding.
 */
public final class ActicityBookdetailBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot. bind casts the bound view to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final ImageView imgShow;

  @NonNull
  public final RelativeLayout itemImegLayout;

  @NonNull
  public final LinearLayout lyLike;

  /**
   * Held as a nested binding rather than a bare view, so the views of the included publisher
   * layout are reached through this object.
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
   * Like lyPublisherInfo, this is the binding of an included layout, built from the view found
   * under R.id.toolbar.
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

  /**
   * Typed as CustomRadiusTextView rather than TextView, so the view with this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final CustomRadiusTextView tvJoinMyCart;

  @NonNull
  public final TextView tvMuchDiscount;

  @NonNull
  public final TextView tvMyCart;

  @NonNull
  public final TextView tvNewSize;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvSize;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored.
   */
  private ActicityBookdetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgImage,
      @NonNull ImageView imgShow, @NonNull RelativeLayout itemImegLayout,
      @NonNull LinearLayout lyLike, @NonNull LyPublisherInfoBinding lyPublisherInfo,
      @NonNull RecyclerView recyclerRelatedRecommendations, @NonNull FrameLayout rl1,
      @NonNull RelativeLayout rl2, @NonNull RelativeLayout rlAuthor,
      @NonNull RelativeLayout rlCondition, @NonNull RelativeLayout rlPress,
      @NonNull NestedScrollView scrollView, @NonNull SmartRefreshLayout smartrefresh,
      @NonNull InToobarBinding toolbar, @NonNull TextView tvAuthorName,
      @NonNull TextView tvBookCurrency, @NonNull TextView tvBookName, @NonNull TextView tvCollect,
      @NonNull TextView tvCondition, @NonNull TextView tvCustomerService,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvElectronic, @NonNull TextView tvIntro,
      @NonNull CustomRadiusTextView tvJoinMyCart, @NonNull TextView tvMuchDiscount,
      @NonNull TextView tvMyCart, @NonNull TextView tvNewSize, @NonNull TextView tvPrice,
      @NonNull TextView tvPublisher, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.imgShow = imgShow;
    this.itemImegLayout = itemImegLayout;
    this.lyLike = lyLike;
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
    this.tvPrice = tvPrice;
    this.tvPublisher = tvPublisher;
    this.tvSize = tvSize;
  }

  /**
   * Returns the view to show, for example to pass to setContentView or to return from a fragment's
   * view creation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view unattached, so the caller must place getRoot
   * somewhere itself.
   */
  @NonNull
  public static ActicityBookdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActicityBookdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand. With true, LayoutInflater would return the parent
    // instead of the inflated layout, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.acticity_bookdetail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's LinearLayout, such as one inflated
   * elsewhere. A different root type fails with a ClassCastException at the constructor call.
   */
  @NonNull
  public static ActicityBookdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it was
    // looking for. Only a run in which every view is found reaches the return. Because checks
    // follow a fixed order, only the first missing view is reported: if both img_show and tv_size
    // are absent, the error names img_show.
    missingId: {
      id = R.id.img_image;
      // findViewById searches rootView and its descendants, so a view nested inside the scroll
      // view or refresh layout is still found.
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

      id = R.id.lyLike;
      LinearLayout lyLike = rootView.findViewById(id);
      if (lyLike == null) {
        break missingId;
      }

      id = R.id.lyPublisherInfo;
      View lyPublisherInfo = rootView.findViewById(id);
      if (lyPublisherInfo == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, so the constructor receives the
      // nested binding rather than the raw view.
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
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way as the publisher info include above, right
      // after its null check.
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
      // The found view is assigned to a CustomRadiusTextView variable. A view of another class
      // under this ID therefore fails with a ClassCastException here rather than with the
      // missing-view error.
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

      // Reached only when all required views are non-null. The cast relies on the layout's root
      // element being a LinearLayout.
      return new ActicityBookdetailBinding((LinearLayout) rootView, imgImage, imgShow,
          itemImegLayout, lyLike, binding_lyPublisherInfo, recyclerRelatedRecommendations, rl1, rl2,
          rlAuthor, rlCondition, rlPress, scrollView, smartrefresh, binding_toolbar, tvAuthorName,
          tvBookCurrency, tvBookName, tvCollect, tvCondition, tvCustomerService, tvDiscountPrice,
          tvElectronic, tvIntro, tvJoinMyCart, tvMuchDiscount, tvMyCart, tvNewSize, tvPrice,
          tvPublisher, tvSize);
    }
    // Turns the numeric ID left by the break into its readable package:type/entry name. A missing
    // tv_size, for instance, is reported by a name ending in id/tv_size.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here stops a caller from ever holding a binding with a null field, which would
    // otherwise crash later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
