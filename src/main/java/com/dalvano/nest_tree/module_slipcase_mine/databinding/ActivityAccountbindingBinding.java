/*
 * Binds the activity_accountbinding layout under a RelativeLayout root. It covers two EditText
 * inputs, two LinearLayout containers, two TextView labels and one CustomRadiusTextView. The
 * layout is inflated through inflate and resolved by bind, which checks the seven ids in field
 * order and throws on the first absent one. The fields are final, so a binding always refers to
 * the views present when it was created, and getRoot returns the tree passed to bind.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;

public final class ActivityAccountbindingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtAccount;

  @NonNull
  public final EditText edtUsername;

  /**
   * linAliPayInfo and linShowAliPayInfo are distinct views with distinct ids. bind requires both,
   * and findViewById finds views whatever their visibility, so the layout must contain both even
   * if one is hidden.
   */
  @NonNull
  public final LinearLayout linAliPayInfo;

  @NonNull
  public final LinearLayout linShowAliPayInfo;

  @NonNull
  public final TextView tvAlipayAccount;

  @NonNull
  public final TextView tvAlipayName;

  @NonNull
  public final CustomRadiusTextView tvBind;

  private ActivityAccountbindingBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtAccount, @NonNull EditText edtUsername,
      @NonNull LinearLayout linAliPayInfo, @NonNull LinearLayout linShowAliPayInfo,
      @NonNull TextView tvAlipayAccount, @NonNull TextView tvAlipayName,
      @NonNull CustomRadiusTextView tvBind) {
    this.rootView = rootView;
    this.edtAccount = edtAccount;
    this.edtUsername = edtUsername;
    this.linAliPayInfo = linAliPayInfo;
    this.linShowAliPayInfo = linShowAliPayInfo;
    this.tvAlipayAccount = tvAlipayAccount;
    this.tvAlipayName = tvAlipayName;
    this.tvBind = tvBind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountbindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for creating an unattached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountbindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand only on request; attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.activity_accountbinding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountbindingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // For example, a tree lacking tv_alipay_name and tv_bind passes five lookups and then breaks
    // at tv_alipay_name, so that id is the one named.
    missingId: {
      id = R.id.edt_account;
      EditText edtAccount = rootView.findViewById(id);
      if (edtAccount == null) {
        break missingId;
      }

      id = R.id.edt_username;
      EditText edtUsername = rootView.findViewById(id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.lin_aliPayInfo;
      LinearLayout linAliPayInfo = rootView.findViewById(id);
      if (linAliPayInfo == null) {
        break missingId;
      }

      id = R.id.lin_showAliPayInfo;
      LinearLayout linShowAliPayInfo = rootView.findViewById(id);
      if (linShowAliPayInfo == null) {
        break missingId;
      }

      id = R.id.tv_alipay_account;
      TextView tvAlipayAccount = rootView.findViewById(id);
      if (tvAlipayAccount == null) {
        break missingId;
      }

      id = R.id.tv_alipay_name;
      TextView tvAlipayName = rootView.findViewById(id);
      if (tvAlipayName == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      CustomRadiusTextView tvBind = rootView.findViewById(id);
      if (tvBind == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a different root type fails with ClassCastException
      // even when all views are present.
      return new ActivityAccountbindingBinding((RelativeLayout) rootView, edtAccount, edtUsername,
          linAliPayInfo, linShowAliPayInfo, tvAlipayAccount, tvAlipayName, tvBind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
