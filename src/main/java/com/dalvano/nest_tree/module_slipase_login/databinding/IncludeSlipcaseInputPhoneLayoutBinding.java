/*
 * Gives typed access to the phone-number input layout. inflate builds
 * R.layout.include_slipcase_input_phone_layout and hands the root to bind, which finds the
 * area-code text and the ClearEditText by ID in that order; the first one absent is named in a
 * NullPointerException. The root view doubles as the container field, so rootView and
 * loginInputPhoneContainerLayout refer to one object.
 */
package com.dalvano.nest_tree.module_slipase_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipase_login.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class IncludeSlipcaseInputPhoneLayoutBinding implements ViewBinding {

  @NonNull

  private final LinearLayoutCompat rootView;



  @NonNull

  public final AppCompatTextView loginAreaCodeTxt;



  @NonNull

  public final ClearEditText loginInputPhone;



  /**
   * Not looked up by ID: bind assigns the root view here.
   */
  @NonNull

  public final LinearLayoutCompat loginInputPhoneContainerLayout;



  private IncludeSlipcaseInputPhoneLayoutBinding(@NonNull LinearLayoutCompat rootView,

      @NonNull AppCompatTextView loginAreaCodeTxt, @NonNull ClearEditText loginInputPhone,

      @NonNull LinearLayoutCompat loginInputPhoneContainerLayout) {

    this.rootView = rootView;

    this.loginAreaCodeTxt = loginAreaCodeTxt;

    this.loginInputPhone = loginInputPhone;

    this.loginInputPhoneContainerLayout = loginInputPhoneContainerLayout;

  }



  @Override

  @NonNull

  public LinearLayoutCompat getRoot() {

    return rootView;

  }



  @NonNull

  public static IncludeSlipcaseInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static IncludeSlipcaseInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Passing parent but false uses parent only for layout params; attaching happens in the next
    // step so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.include_slipcase_input_phone_layout, parent, false);

    if (attachToParent) {

      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static IncludeSlipcaseInputPhoneLayoutBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    // This is done to optimize the compiled bytecode for size and performance.

    int id;

    missingId: {

      id = R.id.login_area_code_txt;

      // findViewById searches rootView and its descendants, so the area-code text may sit at any
      // depth under the root.
      AppCompatTextView loginAreaCodeTxt = rootView.findViewById(id);

      if (loginAreaCodeTxt == null) {

        break missingId;

      }



      id = R.id.login_input_phone;

      ClearEditText loginInputPhone = rootView.findViewById(id);

      if (loginInputPhone == null) {

        break missingId;

      }



      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      LinearLayoutCompat loginInputPhoneContainerLayout = (LinearLayoutCompat) rootView;



      return new IncludeSlipcaseInputPhoneLayoutBinding((LinearLayoutCompat) rootView,

          loginAreaCodeTxt, loginInputPhone, loginInputPhoneContainerLayout);

    }

    // getResourceName gives the full package:type/name form of the failed ID for the error text.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
