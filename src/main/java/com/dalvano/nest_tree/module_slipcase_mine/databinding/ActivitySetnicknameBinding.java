/*
 * Binds the activity_setnickname layout, a LinearLayout root that holds a text field and an image
 * view, both found by id in bind. The inflate overloads build the tree from the layout and hand it
 * to bind, so every instance has both fields set.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;

public final class ActivitySetnicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtNickName;

  @NonNull
  public final ImageView imgDelete;

  private ActivitySetnicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText edtNickName,
      @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.edtNickName = edtNickName;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards keeps attachment under this method's
    // control. Passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetnicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edt_nickName;
      EditText edtNickName = rootView.findViewById(id);
      if (edtNickName == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      return new ActivitySetnicknameBinding((LinearLayout) rootView, edtNickName, imgDelete);
    }
    // Reached only through a break. For example, if img_delete is absent, id holds R.id.img_delete
    // and the message ends with that id's full resource name in package:id/img_delete form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
