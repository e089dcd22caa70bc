/*
 * Turns the activity_withdrawal layout into an object with its RelativeLayout root and six typed
 * child views: a text field, an image view, a CustomRadiusTextView and three TextViews. inflate
 * builds the tree and passes it to bind. Bind finds each view by id in a fixed order and builds
 * the instance only after all six are found; otherwise it throws with the first missing id's name.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final ImageView imgHeadimgurl;

  @NonNull
  public final CustomRadiusTextView tvSureWithdrawal;

  @NonNull
  public final TextView tvSurplusCurrency;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWithdrawalall;

  private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtPrice,
      @NonNull ImageView imgHeadimgurl, @NonNull CustomRadiusTextView tvSureWithdrawal,
      @NonNull TextView tvSurplusCurrency, @NonNull TextView tvUsername,
      @NonNull TextView tvWithdrawalall) {
    this.rootView = rootView;
    this.edtPrice = edtPrice;
    this.imgHeadimgurl = imgHeadimgurl;
    this.tvSureWithdrawal = tvSureWithdrawal;
    this.tvSurplusCurrency = tvSurplusCurrency;
    this.tvUsername = tvUsername;
    this.tvWithdrawalall = tvWithdrawalall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path after it can read whichever id was being
    // searched when the break happened.
    int id;
    missingId: {
      // The first search; findViewById checks rootView itself and then its descendants.
      id = R.id.edt_price;
      EditText edtPrice = rootView.findViewById(id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.img_headimgurl;
      ImageView imgHeadimgurl = rootView.findViewById(id);
      if (imgHeadimgurl == null) {
        break missingId;
      }

      id = R.id.tv_sureWithdrawal;
      CustomRadiusTextView tvSureWithdrawal = rootView.findViewById(id);
      if (tvSureWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_surplus_currency;
      TextView tvSurplusCurrency = rootView.findViewById(id);
      if (tvSurplusCurrency == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_withdrawalall;
      TextView tvWithdrawalall = rootView.findViewById(id);
      if (tvWithdrawalall == null) {
        break missingId;
      }

      // By this point all six lookups have returned non-null views. The root is cast to
      // RelativeLayout, so the layout's top element must be that type.
      return new ActivityWithdrawalBinding((RelativeLayout) rootView, edtPrice, imgHeadimgurl,
          tvSureWithdrawal, tvSurplusCurrency, tvUsername, tvWithdrawalall);
    }
    // getResourceName turns the integer id into its readable package:type/entry name, so the
    // exception message names the layout entry instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
