/*
 * Wraps the verification-code input layout in typed fields. inflate builds
 * R.layout.include_input_verification_code and passes its root to bind, which finds the countdown
 * button and the code input by ID and returns the binding. The root is cast to LinearLayoutCompat
 * and stored both as rootView and as the container field, so the two are the same view. If either
 * child ID is absent, bind throws NullPointerException naming that resource.
 */
package com.dalvano.nest_tree.module_slipase_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipase_login.R;
import com.dalvano.nest_tree.widget_ui.CountdownView;

public final class IncludeInputVerificationCodeBinding implements ViewBinding {

  @NonNull

  private final LinearLayoutCompat rootView;



  @NonNull

  public final CountdownView loginCountdownBtn;



  @NonNull

  public final AppCompatEditText loginInputVerificationCode;



  /**
   * Holds the same object as rootView, since bind takes the container to be the root itself.
   */
  @NonNull

  public final LinearLayoutCompat loginInputVerificationCodeContainerLayout;



  private IncludeInputVerificationCodeBinding(@NonNull LinearLayoutCompat rootView,

      @NonNull CountdownView loginCountdownBtn,

      @NonNull AppCompatEditText loginInputVerificationCode,

      @NonNull LinearLayoutCompat loginInputVerificationCodeContainerLayout) {

    this.rootView = rootView;

    this.loginCountdownBtn = loginCountdownBtn;

    this.loginInputVerificationCode = loginInputVerificationCode;

    this.loginInputVerificationCodeContainerLayout = loginInputVerificationCodeContainerLayout;

  }



  @Override

  @NonNull

  public LinearLayoutCompat getRoot() {

    return rootView;

  }



  @NonNull

  public static IncludeInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {

    return inflate(inflater, null, false);

  }



  @NonNull

  public static IncludeInputVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,

      @Nullable ViewGroup parent, boolean attachToParent) {

    // Always inflates unattached so parent only lends layout params; the root is added below when
    // asked, and the returned view is the new layout root, not the parent.
    View root = inflater.inflate(R.layout.include_input_verification_code, parent, false);

    if (attachToParent) {

      // parent must be non-null here when attachToParent is true.
      parent.addView(root);

    }

    return bind(root);

  }



  @NonNull

  public static IncludeInputVerificationCodeBinding bind(@NonNull View rootView) {

    // The body of this method is generated in a way you would not otherwise write.

    // This is done to optimize the compiled bytecode for size and performance.

    int id;

    // Each failed lookup breaks out of this block with id still set to the ID that failed, e.g. a
    // missing login_input_verification_code reaches the throw with that ID.
    missingId: {

      id = R.id.login_countdown_btn;

      CountdownView loginCountdownBtn = rootView.findViewById(id);

      if (loginCountdownBtn == null) {

        break missingId;

      }



      id = R.id.login_input_verification_code;

      AppCompatEditText loginInputVerificationCode = rootView.findViewById(id);

      if (loginInputVerificationCode == null) {

        break missingId;

      }



      LinearLayoutCompat loginInputVerificationCodeContainerLayout = (LinearLayoutCompat) rootView;



      return new IncludeInputVerificationCodeBinding((LinearLayoutCompat) rootView,

          loginCountdownBtn, loginInputVerificationCode, loginInputVerificationCodeContainerLayout);

    }

    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));

  }

}
