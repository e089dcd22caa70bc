/*
 * Holds the four child views of the input_code layout, whose root is a LinearLayoutCompat, so
 * callers can reach a CountdownView, an AppCompatEditText and two TextViews without lookups of
 * their own. inflate builds the layout and forwards it to bind. bind can also be called directly
 * with a root that already exists. Each lookup must succeed, or the whole bind fails with an
 * exception naming the missing ID.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CountdownView;

public final class InputCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountdownView btnCountdown;

  @NonNull
  public final AppCompatEditText edtCode;

  @NonNull
  public final TextView tvConfirmRemove;

  @NonNull
  public final TextView tvUserTel;

  private InputCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountdownView btnCountdown, @NonNull AppCompatEditText edtCode,
      @NonNull TextView tvConfirmRemove, @NonNull TextView tvUserTel) {
    this.rootView = rootView;
    this.btnCountdown = btnCountdown;
    this.edtCode = edtCode;
    this.tvConfirmRemove = tvConfirmRemove;
    this.tvUserTel = tvUserTel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so attachToParent is never true on this path and the caller adds getRoot to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the message: with btnCountdown present and edtCode missing, id
      // holds edtCode's value when the block is left, so the exception names edtCode.
      id = R.id.btnCountdown;
      CountdownView btnCountdown = rootView.findViewById(id);
      if (btnCountdown == null) {
        break missingId;
      }

      id = R.id.edtCode;
      AppCompatEditText edtCode = rootView.findViewById(id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.tvConfirmRemove;
      TextView tvConfirmRemove = rootView.findViewById(id);
      if (tvConfirmRemove == null) {
        break missingId;
      }

      id = R.id.tvUserTel;
      TextView tvUserTel = rootView.findViewById(id);
      if (tvUserTel == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayoutCompat; any other root type fails with
      // ClassCastException after all four lookups have succeeded.
      return new InputCodeBinding((LinearLayoutCompat) rootView, btnCountdown, edtCode,
          tvConfirmRemove, tvUserTel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
