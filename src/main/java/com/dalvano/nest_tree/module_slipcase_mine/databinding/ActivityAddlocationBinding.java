/*
 * Collects the views of the activity_addlocation layout into one object, so callers reach them as
 * typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind can also be called directly on a root that already exists. bind looks up
 * every required child by id and calls the private constructor only once all of them are found, so
 * a built instance never holds a null view. The root has to be a LinearLayout, because bind casts
 * it to that type.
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

public final class ActivityAddlocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtAddressee;

  @NonNull
  public final EditText edtDetailAddress;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final RelativeLayout rlNightStyle;

  @NonNull
  public final TextView tvDetailedAddress;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to create an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityAddlocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtAddressee, @NonNull EditText edtDetailAddress,
      @NonNull EditText edtMobile, @NonNull RelativeLayout rlNightStyle,
      @NonNull TextView tvDetailedAddress, @NonNull TextView tvRegion, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtAddressee = edtAddressee;
    this.edtDetailAddress = edtDetailAddress;
    this.edtMobile = edtMobile;
    this.rlNightStyle = rlNightStyle;
    this.tvDetailedAddress = tvDetailedAddress;
    this.tvRegion = tvRegion;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddlocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent until a caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddlocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it, and inflation is
    // always detached (false); the addView call below does any attaching.
    View root = inflater.inflate(R.layout.activity_addlocation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddlocationBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds its id for the error message.
    int id;
    // The first missing view breaks out of this labeled block to the error path, so only the
    // earliest missing id, in this lookup order, is reported.
    missingId: {
      id = R.id.edt_addressee;
      EditText edtAddressee = rootView.findViewById(id);
      if (edtAddressee == null) {
        break missingId;
      }

      id = R.id.edt_detail_address;
      EditText edtDetailAddress = rootView.findViewById(id);
      if (edtDetailAddress == null) {
        break missingId;
      }

      id = R.id.edt_mobile;
      EditText edtMobile = rootView.findViewById(id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.rl_nightStyle;
      RelativeLayout rlNightStyle = rootView.findViewById(id);
      if (rlNightStyle == null) {
        break missingId;
      }

      id = R.id.tv_detailedAddress;
      TextView tvDetailedAddress = rootView.findViewById(id);
      if (tvDetailedAddress == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = rootView.findViewById(id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityAddlocationBinding((LinearLayout) rootView, edtAddressee, edtDetailAddress,
          edtMobile, rlNightStyle, tvDetailedAddress, tvRegion, tvType);
    }
    // getResourceName turns the int id into its full resource name. For example, if edt_mobile is
    // missing, id is left at R.id.edt_mobile and the exception message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
