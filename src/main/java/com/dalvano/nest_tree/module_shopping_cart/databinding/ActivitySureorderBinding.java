/*
 * Binds the views of the activity_sureorder layout to typed public fields, so callers reach each
 * view directly instead of searching the tree. A caller gets an instance from either inflate
 * overload, which builds the layout and passes its root to bind, or calls bind on a root it
 * already holds. bind looks up all twenty-three child views by id in a fixed order and creates the
 * object only after every lookup succeeds. Because of this, every public field is non-null for the
 * life of the object. All fields are final and are set once in the private constructor.
 */
package com.dalvano.nest_tree.module_shopping_cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivitySureorderBinding implements ViewBinding {
  /**
   * The layout's own root view, which bind receives and casts rather than looks up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtMessage;

  @NonNull
  public final ImageView imgCurrencyType;

  @NonNull
  public final ImageView imgGo1;

  @NonNull
  public final ImageView imgGo2;

  @NonNull
  public final LinearLayout linMoney;

  @NonNull
  public final RelativeLayout lyShuBi;

  /**
   * bind only finds this RecyclerView; the caller still has to give it a layout manager and an
   * adapter before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerSureorder;

  @NonNull
  public final RelativeLayout rlBookCurrencyDeduction;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAddressee;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBookCurrencyDeduction;

  @NonNull
  public final TextView tvBookSize;

  @NonNull
  public final TextView tvBookTotalPrice;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvMobile;

  /**
   * Typed as CustomRadiusTextView rather than TextView, so the tv_payNow lookup in bind is
   * assigned under that type, and a view of another class at that id would fail there with
   * ClassCastException.
   */
  @NonNull
  public final CustomRadiusTextView tvPayNow;

  @NonNull
  public final TextView tvPostage;

  @NonNull
  public final TextView tvTotalBookCurrency;

  @NonNull
  public final TextView tvTotalDiscountPrice;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivitySureorderBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtMessage,
      @NonNull ImageView imgCurrencyType, @NonNull ImageView imgGo1, @NonNull ImageView imgGo2,
      @NonNull LinearLayout linMoney, @NonNull RelativeLayout lyShuBi,
      @NonNull RecyclerView recyclerSureorder, @NonNull RelativeLayout rlBookCurrencyDeduction,
      @NonNull RelativeLayout rlLocation, @NonNull TextView tv, @NonNull TextView tvAddressee,
      @NonNull TextView tvBalance, @NonNull TextView tvBookCurrencyDeduction,
      @NonNull TextView tvBookSize, @NonNull TextView tvBookTotalPrice,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvFree, @NonNull TextView tvHint,
      @NonNull TextView tvMobile, @NonNull CustomRadiusTextView tvPayNow,
      @NonNull TextView tvPostage, @NonNull TextView tvTotalBookCurrency,
      @NonNull TextView tvTotalDiscountPrice) {
    this.rootView = rootView;
    this.edtMessage = edtMessage;
    this.imgCurrencyType = imgCurrencyType;
    this.imgGo1 = imgGo1;
    this.imgGo2 = imgGo2;
    this.linMoney = linMoney;
    this.lyShuBi = lyShuBi;
    this.recyclerSureorder = recyclerSureorder;
    this.rlBookCurrencyDeduction = rlBookCurrencyDeduction;
    this.rlLocation = rlLocation;
    this.tv = tv;
    this.tvAddressee = tvAddressee;
    this.tvBalance = tvBalance;
    this.tvBookCurrencyDeduction = tvBookCurrencyDeduction;
    this.tvBookSize = tvBookSize;
    this.tvBookTotalPrice = tvBookTotalPrice;
    this.tvDetailAddress = tvDetailAddress;
    this.tvFree = tvFree;
    this.tvHint = tvHint;
    this.tvMobile = tvMobile;
    this.tvPayNow = tvPayNow;
    this.tvPostage = tvPostage;
    this.tvTotalBookCurrency = tvTotalBookCurrency;
    this.tvTotalDiscountPrice = tvTotalDiscountPrice;
  }

  /**
   * Returns the same RelativeLayout on every call; this is the view to hand to setContentView or
   * to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root gets no LayoutParams from a container and stays detached.
   */
  @NonNull
  public static ActivitySureorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySureorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the inflater build LayoutParams for the root from its layout_
    // attributes. Attaching is still left off, because LayoutInflater.inflate returns the parent
    // instead of the new root when it attaches, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_sureorder, parent, false);
    // A caller that passes true must also pass a non-null parent, since the root is added to it by
    // hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView with findViewById and builds the binding only if all
   * are present. The lookups run in field order, so when several are missing the error names the
   * first one; a layout lacking both img_go1 and tv_mobile reports img_go1.
   */
  @NonNull
  public static ActivitySureorderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.edt_message;
      // findViewById checks rootView itself and then its whole subtree, so if an id appears twice,
      // the first match in that traversal is the one bound.
      EditText edtMessage = rootView.findViewById(id);
      if (edtMessage == null) {
        break missingId;
      }

      id = R.id.imgCurrencyType;
      ImageView imgCurrencyType = rootView.findViewById(id);
      if (imgCurrencyType == null) {
        break missingId;
      }

      id = R.id.img_go1;
      ImageView imgGo1 = rootView.findViewById(id);
      if (imgGo1 == null) {
        break missingId;
      }

      id = R.id.img_go2;
      ImageView imgGo2 = rootView.findViewById(id);
      if (imgGo2 == null) {
        break missingId;
      }

      id = R.id.lin_money;
      LinearLayout linMoney = rootView.findViewById(id);
      if (linMoney == null) {
        break missingId;
      }

      id = R.id.lyShuBi;
      RelativeLayout lyShuBi = rootView.findViewById(id);
      if (lyShuBi == null) {
        break missingId;
      }

      id = R.id.recycler_sureorder;
      RecyclerView recyclerSureorder = rootView.findViewById(id);
      if (recyclerSureorder == null) {
        break missingId;
      }

      id = R.id.rl_bookCurrencyDeduction;
      RelativeLayout rlBookCurrencyDeduction = rootView.findViewById(id);
      if (rlBookCurrencyDeduction == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = rootView.findViewById(id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_addressee;
      TextView tvAddressee = rootView.findViewById(id);
      if (tvAddressee == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bookCurrencyDeduction;
      TextView tvBookCurrencyDeduction = rootView.findViewById(id);
      if (tvBookCurrencyDeduction == null) {
        break missingId;
      }

      id = R.id.tv_bookSize;
      TextView tvBookSize = rootView.findViewById(id);
      if (tvBookSize == null) {
        break missingId;
      }

      id = R.id.tvBookTotalPrice;
      TextView tvBookTotalPrice = rootView.findViewById(id);
      if (tvBookTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_payNow;
      CustomRadiusTextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_postage;
      TextView tvPostage = rootView.findViewById(id);
      if (tvPostage == null) {
        break missingId;
      }

      id = R.id.tv_total_book_currency;
      TextView tvTotalBookCurrency = rootView.findViewById(id);
      if (tvTotalBookCurrency == null) {
        break missingId;
      }

      // This is the last check, and passing it is the only way control reaches the constructor
      // call below.
      id = R.id.tvTotalDiscountPrice;
      TextView tvTotalDiscountPrice = rootView.findViewById(id);
      if (tvTotalDiscountPrice == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException even when every child was found.
      return new ActivitySureorderBinding((RelativeLayout) rootView, edtMessage, imgCurrencyType,
          imgGo1, imgGo2, linMoney, lyShuBi, recyclerSureorder, rlBookCurrencyDeduction,
          rlLocation, tv, tvAddressee, tvBalance, tvBookCurrencyDeduction, tvBookSize,
          tvBookTotalPrice, tvDetailAddress, tvFree, tvHint, tvMobile, tvPayNow, tvPostage,
          tvTotalBookCurrency, tvTotalDiscountPrice);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name of the
    // form package:id/entry, one ending in :id/edt_message for example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is raised as an exception rather than giving back a binding with some fields
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
