/*
 * Binds the act_scanning layout: a LinearLayout root and one required scan view. inflate builds
 * the tree and passes it to bind. bind throws a NullPointerException naming the scan_view id when
 * that child is absent, and otherwise returns a holder with fixed references.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvano.nest_tree.module_slipcase_add_note.R;

public final class ActScanningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZXingView scanView;

  private ActScanningBinding(@NonNull LinearLayout rootView, @NonNull ZXingView scanView) {
    this.rootView = rootView;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActScanningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params. Attaching, if requested, is done by hand on the
    // next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActScanningBinding bind(@NonNull View rootView) {
    // Holds the one id checked, so the exception can name it.
    int id;
    missingId: {
      id = R.id.scan_view;
      ZXingView scanView = rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout. A different root type throws a ClassCastException
      // here.
      return new ActScanningBinding((LinearLayout) rootView, scanView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
