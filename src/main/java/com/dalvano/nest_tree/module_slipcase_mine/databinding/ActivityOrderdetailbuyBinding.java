/*
 * Wraps the activity_orderdetailbuy layout so callers use typed fields instead of calling
 * findViewById. inflate builds the view tree from that resource and hands its root to bind. bind
 * looks up each required child by id, casts it to its widget type, and passes them all to the
 * private constructor. The constructor only stores them in public final fields, so a binding
 * cannot change after bind returns. Two included sub-layouts are wrapped in their own
 * LyOrderDetailPinUserBinding objects. If any lookup returns null, bind stops and throws
 * NullPointerException naming the first absent id, so a partly filled binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

/**
 * Implements ViewBinding, so code that works with any binding can reach the layout through getRoot
 * without knowing this concrete type.
 */
public final class ActivityOrderdetailbuyBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to RelativeLayout, so the layout's
   * root element must be one or that cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelivered;

  @NonNull
  public final ImageView imgSignedIn;

  @NonNull
  public final ImageView imgToBeDelivered;

  @NonNull
  public final LinearLayout linClick;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linTime;

  /**
   * Holds a nested binding rather than a raw view. bind finds the included layout's root by id and
   * wraps it with LyOrderDetailPinUserBinding.bind, so that layout's children are reached through
   * this object.
   */
  @NonNull
  public final LyOrderDetailPinUserBinding lyPinMainUser;

  @NonNull
  public final LinearLayout lyPinTime;

  @NonNull
  public final LinearLayout lyPinUI;

  /**
   * Same nested binding type as lyPinMainUser but built from a different id, so the two fields
   * wrap separate view instances.
   */
  @NonNull
  public final LyOrderDetailPinUserBinding lyPinUser;

  @NonNull
  public final RelativeLayout lyShuBi;

  @NonNull
  public final RecyclerView recyclerGoods;

  @NonNull
  public final LinearLayout rlCreatedAt;

  @NonNull
  public final RelativeLayout rlExpressNumber;

  @NonNull
  public final RelativeLayout rlOpeTime;

  @NonNull
  public final LinearLayout rlSendTime;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddressee;

  @NonNull
  public final TextView tvBookCurrencyDeduction;

  @NonNull
  public final TextView tvBookTotalPrice;

  /**
   * Typed as CustomRadiusTextView, so the cast in bind throws ClassCastException if the layout
   * puts a plain TextView under this id.
   */
  @NonNull
  public final CustomRadiusTextView tvContactService;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCopyExpressNumber;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMinter;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvOpeRemark;

  @NonNull
  public final TextView tvOpeTime;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final CustomRadiusTextView tvPayOrResBuy;

  /**
   * Typed as CountdownView from the countdownview library. The layout element under this id must
   * be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final CountdownView tvPinCountdownTime;

  @NonNull
  public final TextView tvPinStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvSendTime;

  /**
   * This field and the three View fields after it are stored without a cast, so any View subclass
   * under these ids satisfies bind.
   */
  @NonNull
  public final View viewDeliveredLeft;

  @NonNull
  public final View viewDeliveredRight;

  @NonNull
  public final View viewSignedIn;

  @NonNull
  public final View viewToBeDelivered;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor only stores references and performs no lookups.
   */
  private ActivityOrderdetailbuyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgDelivered, @NonNull ImageView imgSignedIn,
      @NonNull ImageView imgToBeDelivered, @NonNull LinearLayout linClick,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linTime,
      @NonNull LyOrderDetailPinUserBinding lyPinMainUser, @NonNull LinearLayout lyPinTime,
      @NonNull LinearLayout lyPinUI, @NonNull LyOrderDetailPinUserBinding lyPinUser,
      @NonNull RelativeLayout lyShuBi, @NonNull RecyclerView recyclerGoods,
      @NonNull LinearLayout rlCreatedAt, @NonNull RelativeLayout rlExpressNumber,
      @NonNull RelativeLayout rlOpeTime, @NonNull LinearLayout rlSendTime,
      @NonNull NestedScrollView scrollable, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvAddressee, @NonNull TextView tvBookCurrencyDeduction,
      @NonNull TextView tvBookTotalPrice, @NonNull CustomRadiusTextView tvContactService,
      @NonNull TextView tvCopy, @NonNull TextView tvCopyExpressNumber,
      @NonNull TextView tvCreatedAt, @NonNull TextView tvCurrency,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvExpressNumber,
      @NonNull TextView tvFreight, @NonNull TextView tvMessage, @NonNull TextView tvMinter,
      @NonNull TextView tvMobile, @NonNull TextView tvMore, @NonNull TextView tvOpeRemark,
      @NonNull TextView tvOpeTime, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvOrderStatus, @NonNull CustomRadiusTextView tvPayOrResBuy,
      @NonNull CountdownView tvPinCountdownTime, @NonNull TextView tvPinStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvSecond, @NonNull TextView tvSendTime,
      @NonNull View viewDeliveredLeft, @NonNull View viewDeliveredRight,
      @NonNull View viewSignedIn, @NonNull View viewToBeDelivered) {
    this.rootView = rootView;
    this.imgDelivered = imgDelivered;
    this.imgSignedIn = imgSignedIn;
    this.imgToBeDelivered = imgToBeDelivered;
    this.linClick = linClick;
    this.linStatus = linStatus;
    this.linTime = linTime;
    this.lyPinMainUser = lyPinMainUser;
    this.lyPinTime = lyPinTime;
    this.lyPinUI = lyPinUI;
    this.lyPinUser = lyPinUser;
    this.lyShuBi = lyShuBi;
    this.recyclerGoods = recyclerGoods;
    this.rlCreatedAt = rlCreatedAt;
    this.rlExpressNumber = rlExpressNumber;
    this.rlOpeTime = rlOpeTime;
    this.rlSendTime = rlSendTime;
    this.scrollable = scrollable;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddressee = tvAddressee;
    this.tvBookCurrencyDeduction = tvBookCurrencyDeduction;
    this.tvBookTotalPrice = tvBookTotalPrice;
    this.tvContactService = tvContactService;
    this.tvCopy = tvCopy;
    this.tvCopyExpressNumber = tvCopyExpressNumber;
    this.tvCreatedAt = tvCreatedAt;
    this.tvCurrency = tvCurrency;
    this.tvDetailAddress = tvDetailAddress;
    this.tvExpressNumber = tvExpressNumber;
    this.tvFreight = tvFreight;
    this.tvMessage = tvMessage;
    this.tvMinter = tvMinter;
    this.tvMobile = tvMobile;
    this.tvMore = tvMore;
    this.tvOpeRemark = tvOpeRemark;
    this.tvOpeTime = tvOpeTime;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayOrResBuy = tvPayOrResBuy;
    this.tvPinCountdownTime = tvPinCountdownTime;
    this.tvPinStatus = tvPinStatus;
    this.tvPrice = tvPrice;
    this.tvSecond = tvSecond;
    this.tvSendTime = tvSendTime;
    this.viewDeliveredLeft = viewDeliveredLeft;
    this.viewDeliveredRight = viewDeliveredRight;
    this.viewSignedIn = viewSignedIn;
    this.viewToBeDelivered = viewToBeDelivered;
  }

  /**
   * Returns the exact view bind received, already cast, which is the tree that contains the view
   * held by every public field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. Layout parameters declared on the root element are then not resolved against
   * any container, and nothing is attached.
   */
  @NonNull
  public static ActivityOrderdetailbuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityOrderdetailbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is then used only
    // to build layout parameters for root, and attaching is left to this method's own flag.
    View root = inflater.inflate(R.layout.activity_orderdetailbuy, parent, false);
    // Attaching here instead of through the inflater keeps root as the view handed to bind. With
    // attachToRoot true, LayoutInflater.inflate would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks a required id fails right after
    // inflation.
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated. Each lookup uses findViewById, which searches
   * rootView and all of its descendants.
   */
  @NonNull
  public static ActivityOrderdetailbuyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the exception names the
      // earliest. For example, if both img_signedIn and tv1 are missing, the message names
      // img_signedIn.
      id = R.id.img_delivered;
      // If a view of a different class sits under this id, this cast throws ClassCastException
      // rather than the NullPointerException at the end.
      ImageView imgDelivered = (ImageView) rootView.findViewById(id);
      if (imgDelivered == null) {
        break missingId;
      }

      id = R.id.img_signedIn;
      ImageView imgSignedIn = (ImageView) rootView.findViewById(id);
      if (imgSignedIn == null) {
        break missingId;
      }

      id = R.id.img_toBeDelivered;
      ImageView imgToBeDelivered = (ImageView) rootView.findViewById(id);
      if (imgToBeDelivered == null) {
        break missingId;
      }

      id = R.id.lin_click;
      LinearLayout linClick = (LinearLayout) rootView.findViewById(id);
      if (linClick == null) {
        break missingId;
      }

      id = R.id.lin_status;
      LinearLayout linStatus = (LinearLayout) rootView.findViewById(id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.lin_time;
      LinearLayout linTime = (LinearLayout) rootView.findViewById(id);
      if (linTime == null) {
        break missingId;
      }

      id = R.id.lyPinMainUser;
      // Kept as a plain View because only the included layout's root is needed here. The nested
      // binding decides the types of its own children.
      View lyPinMainUser = rootView.findViewById(id);
      if (lyPinMainUser == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked. Any exception it raises leaves
      // this method before the remaining lookups run.
      LyOrderDetailPinUserBinding binding_lyPinMainUser = LyOrderDetailPinUserBinding.bind(lyPinMainUser);

      id = R.id.lyPinTime;
      LinearLayout lyPinTime = (LinearLayout) rootView.findViewById(id);
      if (lyPinTime == null) {
        break missingId;
      }

      id = R.id.lyPinUI;
      LinearLayout lyPinUI = (LinearLayout) rootView.findViewById(id);
      if (lyPinUI == null) {
        break missingId;
      }

      id = R.id.lyPinUser;
      View lyPinUser = rootView.findViewById(id);
      if (lyPinUser == null) {
        break missingId;
      }
      // Built from lyPinUser's view the same way as binding_lyPinMainUser, which gives an
      // independent binding over the second include.
      LyOrderDetailPinUserBinding binding_lyPinUser = LyOrderDetailPinUserBinding.bind(lyPinUser);

      id = R.id.lyShuBi;
      RelativeLayout lyShuBi = (RelativeLayout) rootView.findViewById(id);
      if (lyShuBi == null) {
        break missingId;
      }

      id = R.id.recycler_goods;
      RecyclerView recyclerGoods = (RecyclerView) rootView.findViewById(id);
      if (recyclerGoods == null) {
        break missingId;
      }

      id = R.id.rl_created_at;
      LinearLayout rlCreatedAt = (LinearLayout) rootView.findViewById(id);
      if (rlCreatedAt == null) {
        break missingId;
      }

      id = R.id.rl_express_number;
      RelativeLayout rlExpressNumber = (RelativeLayout) rootView.findViewById(id);
      if (rlExpressNumber == null) {
        break missingId;
      }

      id = R.id.rl_opeTime;
      RelativeLayout rlOpeTime = (RelativeLayout) rootView.findViewById(id);
      if (rlOpeTime == null) {
        break missingId;
      }

      id = R.id.rl_sendTime;
      LinearLayout rlSendTime = (LinearLayout) rootView.findViewById(id);
      if (rlSendTime == null) {
        break missingId;
      }

      id = R.id.scrollable;
      NestedScrollView scrollable = (NestedScrollView) rootView.findViewById(id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_addressee;
      TextView tvAddressee = (TextView) rootView.findViewById(id);
      if (tvAddressee == null) {
        break missingId;
      }

      id = R.id.tv_bookCurrencyDeduction;
      TextView tvBookCurrencyDeduction = (TextView) rootView.findViewById(id);
      if (tvBookCurrencyDeduction == null) {
        break missingId;
      }

      id = R.id.tv_bookTotalPrice;
      TextView tvBookTotalPrice = (TextView) rootView.findViewById(id);
      if (tvBookTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_contactService;
      CustomRadiusTextView tvContactService = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_copy_express_number;
      TextView tvCopyExpressNumber = (TextView) rootView.findViewById(id);
      if (tvCopyExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_created_at;
      TextView tvCreatedAt = (TextView) rootView.findViewById(id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = (TextView) rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = (TextView) rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_number;
      TextView tvExpressNumber = (TextView) rootView.findViewById(id);
      if (tvExpressNumber == null) {
        break missingId;
      }

      id = R.id.tv_freight;
      TextView tvFreight = (TextView) rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_minter;
      TextView tvMinter = (TextView) rootView.findViewById(id);
      if (tvMinter == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = (TextView) rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_opeRemark;
      TextView tvOpeRemark = (TextView) rootView.findViewById(id);
      if (tvOpeRemark == null) {
        break missingId;
      }

      id = R.id.tv_opeTime;
      TextView tvOpeTime = (TextView) rootView.findViewById(id);
      if (tvOpeTime == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = (TextView) rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_payOrResBuy;
      CustomRadiusTextView tvPayOrResBuy = (CustomRadiusTextView) rootView.findViewById(id);
      if (tvPayOrResBuy == null) {
        break missingId;
      }

      id = R.id.tvPinCountdownTime;
      CountdownView tvPinCountdownTime = (CountdownView) rootView.findViewById(id);
      if (tvPinCountdownTime == null) {
        break missingId;
      }

      id = R.id.tvPinStatus;
      TextView tvPinStatus = (TextView) rootView.findViewById(id);
      if (tvPinStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_second;
      TextView tvSecond = (TextView) rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      id = R.id.tv_send_time;
      TextView tvSendTime = (TextView) rootView.findViewById(id);
      if (tvSendTime == null) {
        break missingId;
      }

      id = R.id.view_delivered_left;
      // No cast: these four lookups only require that some view exists under each id.
      View viewDeliveredLeft = rootView.findViewById(id);
      if (viewDeliveredLeft == null) {
        break missingId;
      }

      id = R.id.view_delivered_right;
      View viewDeliveredRight = rootView.findViewById(id);
      if (viewDeliveredRight == null) {
        break missingId;
      }

      id = R.id.view_signedIn;
      View viewSignedIn = rootView.findViewById(id);
      if (viewSignedIn == null) {
        break missingId;
      }

      id = R.id.view_toBeDelivered;
      View viewToBeDelivered = rootView.findViewById(id);
      if (viewToBeDelivered == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments must stay in the constructor's
      // parameter order, because many neighbours share a type and a swap would still compile.
      return new ActivityOrderdetailbuyBinding((RelativeLayout) rootView, imgDelivered, imgSignedIn,
          imgToBeDelivered, linClick, linStatus, linTime, binding_lyPinMainUser, lyPinTime,
          lyPinUI, binding_lyPinUser, lyShuBi, recyclerGoods, rlCreatedAt, rlExpressNumber, rlOpeTime,
          rlSendTime, scrollable, tv1, tv2, tvAddressee, tvBookCurrencyDeduction, tvBookTotalPrice,
          tvContactService, tvCopy, tvCopyExpressNumber, tvCreatedAt, tvCurrency, tvDetailAddress,
          tvExpressNumber, tvFreight, tvMessage, tvMinter, tvMobile, tvMore, tvOpeRemark, tvOpeTime,
          tvOrderNumber, tvOrderStatus, tvPayOrResBuy, tvPinCountdownTime, tvPinStatus, tvPrice,
          tvSecond, tvSendTime, viewDeliveredLeft, viewDeliveredRight, viewSignedIn,
          viewToBeDelivered);
    }
    // Runs only after a break, when id still holds the value from the failed lookup.
    // getResourceName turns that number into a qualified name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers get either a binding with every field set or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
