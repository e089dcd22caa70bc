/*
 * Binds the whole login screen to typed fields, including two nested bindings for the included
 * phone-number and verification-code layouts. inflate builds R.layout.slipcase_login and calls
 * bind, which finds each view by ID in field order and returns the binding only when all eight are
 * present. For an include, bind finds the include's root view and passes it to that layout's own
 * bind, so a child missing inside an include raises that nested binding's NullPointerException
 * rather than this one.
 */
package com.dalvano.nest_tree.module_slipase_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipase_login.R;

public final class SlipcaseLoginBinding implements ViewBinding {

  @NonNull

  private final LinearLayoutCompat rootView;



  @NonNull

  public final IncludeSlipcaseInputPhoneLayoutBinding includeInputPhone;



  /**
   * Nested binding whose views live under the include with ID include_input_verfication_code.
   */
  @NonNull

  public final IncludeInputVerificationCodeBinding includeInputVerficationCode;



  @NonNull

  public final TextView loginBtnSubmit;



  @NonNull

  public final AppCompatTextView loginExplainTxt;



  @NonNull

  public final AppCompatTextView loginOperationTxt;



  @NonNull

  public final AppCompatCheckBox loginPolicyTxt;



  @NonNull

  public final TextView mobile;



  @NonNull

  public final TextView tvAgreement;



  private SlipcaseLoginBinding(@NonNull LinearLayoutCompat rootView,

      @NonNull IncludeSlipcaseInputPhoneLayoutBinding includeInputPhone,

      @NonNull IncludeInputVerificationCodeBinding includeInputVerficationCode,

      @NonNull TextView loginBtnSubmit, @NonNull AppCompatTextView loginExplainTxt,

      @NonNull AppCompatTextView loginOperationTxt,

      @NonNull AppCompatCheckBox loginPolicyTxt, @NonNull TextView mobile,

      @NonNull TextView tvAgreement) {

    this.rootView = rootView;

    this.includeInputPhone = includeInputPhone;

    this.includeInputVerficationCode = includeInputVerficationCode;

    this.loginBtnSubmit = loginBtnSubmit;

    this.loginExplainTxt = loginExplainTxt;

    this.loginOperationTxt = loginOperationTxt;

    this.loginPolicyTxt = loginPolicyTxt;

    this.mobile = mobile;

    this.tvAgreement = tvAgreement;

  }



  @Override

  @NonNull

  public LinearLayoutCompat getRoot() {

    return rootView;

  }



  @NonNull

  public static SlipcaseLoginBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static SlipcaseLoginBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Inflates without attaching so bind always gets the layout root; the manual addView below
    // does the attaching, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.slipcase_login, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static SlipcaseLoginBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    // This is done to optimize the compiled bytecode for size and performance.

    int id;

    // Lookups run in field order and stop at the first miss; for example, if login_btn_submit is
    // absent, the two nested bindings already built are dropped and the error names
    // login_btn_submit.
    missingId: {

      id = R.id.include_input_phone;

      View includeInputPhone = rootView.findViewById(id);

      if (includeInputPhone == null) {

        break missingId;

      }

      // Delegates to the nested bind, which may itself throw for login_area_code_txt or
      // login_input_phone before this method checks any further IDs.
      IncludeSlipcaseInputPhoneLayoutBinding binding_includeInputPhone = IncludeSlipcaseInputPhoneLayoutBinding.bind(includeInputPhone);



      id = R.id.include_input_verfication_code;

      View includeInputVerficationCode = rootView.findViewById(id);

      if (includeInputVerficationCode == null) {

        break missingId;

      }

      // Same delegation for the verification-code include; its own checks run here, before
      // login_btn_submit is looked up.
      IncludeInputVerificationCodeBinding binding_includeInputVerficationCode = IncludeInputVerificationCodeBinding.bind(includeInputVerficationCode);



      id = R.id.login_btn_submit;

      TextView loginBtnSubmit = rootView.findViewById(id);

      if (loginBtnSubmit == null) {

        break missingId;

      }



      id = R.id.login_explain_txt;

      AppCompatTextView loginExplainTxt = rootView.findViewById(id);

      if (loginExplainTxt == null) {

        break missingId;

      }



      id = R.id.login_operation_txt;

      AppCompatTextView loginOperationTxt = rootView.findViewById(id);

      if (loginOperationTxt == null) {

        break missingId;

      }



      id = R.id.login_policy_txt;

      AppCompatCheckBox loginPolicyTxt = rootView.findViewById(id);

      if (loginPolicyTxt == null) {

        break missingId;

      }



      id = R.id.mobile;

      TextView mobile = rootView.findViewById(id);

      if (mobile == null) {

        break missingId;

      }



      id = R.id.tvAgreement;

      TextView tvAgreement = rootView.findViewById(id);

      if (tvAgreement == null) {

        break missingId;

      }



      // Only the root is cast; it must be a LinearLayoutCompat or this throws ClassCastException
      // after every lookup has succeeded.
      return new SlipcaseLoginBinding((LinearLayoutCompat) rootView, binding_includeInputPhone,

          binding_includeInputVerficationCode, loginBtnSubmit, loginExplainTxt, loginOperationTxt,

          loginPolicyTxt, mobile, tvAgreement);

    }

    // Turns the failed int ID into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
