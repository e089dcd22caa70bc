/*
 * Collects the seven child views of the act_info layout, six menu rows plus one image view, into
 * final public fields of a binding rooted at a LinearLayout. The inflate overloads build the tree
 * from R.layout.act_info and delegate to bind. bind stops at the first absent id and throws a
 * NullPointerException whose message carries that id's resource name, so no partial binding is
 * ever returned.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ActInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun accountBindItem;

  @NonNull
  public final CustomMeun itemMeunInfoAvatar;

  /**
   * Bound by its own id, iv_info_avatar, independently of the itemMeunInfoAvatar row.
   */
  @NonNull
  public final AppCompatImageView ivInfoAvatar;

  @NonNull
  public final CustomMeun nameItem;

  @NonNull
  public final CustomMeun seettingItem;

  @NonNull
  public final CustomMeun sexItem;

  @NonNull
  public final CustomMeun userID;

  private ActInfoBinding(@NonNull LinearLayout rootView, @NonNull CustomMeun accountBindItem,
      @NonNull CustomMeun itemMeunInfoAvatar, @NonNull AppCompatImageView ivInfoAvatar,
      @NonNull CustomMeun nameItem, @NonNull CustomMeun seettingItem,
      @NonNull CustomMeun sexItem, @NonNull CustomMeun userID) {
    this.rootView = rootView;
    this.accountBindItem = accountBindItem;
    this.itemMeunInfoAvatar = itemMeunInfoAvatar;
    this.ivInfoAvatar = ivInfoAvatar;
    this.nameItem = nameItem;
    this.seettingItem = seettingItem;
    this.sexItem = sexItem;
    this.userID = userID;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to parent happens below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // The seven lookups run in declared order. For example, if only seetting_item and userID are
    // absent, the first five succeed and the exception names seetting_item.
    missingId: {
      id = R.id.accountBindItem;
      CustomMeun accountBindItem = rootView.findViewById(id);
      if (accountBindItem == null) {
        break missingId;
      }

      id = R.id.item_meun_info_avatar;
      CustomMeun itemMeunInfoAvatar = rootView.findViewById(id);
      if (itemMeunInfoAvatar == null) {
        break missingId;
      }

      id = R.id.iv_info_avatar;
      AppCompatImageView ivInfoAvatar = rootView.findViewById(id);
      if (ivInfoAvatar == null) {
        break missingId;
      }

      id = R.id.nameItem;
      CustomMeun nameItem = rootView.findViewById(id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.seetting_item;
      CustomMeun seettingItem = rootView.findViewById(id);
      if (seettingItem == null) {
        break missingId;
      }

      id = R.id.sexItem;
      CustomMeun sexItem = rootView.findViewById(id);
      if (sexItem == null) {
        break missingId;
      }

      id = R.id.userID;
      CustomMeun userID = rootView.findViewById(id);
      if (userID == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type fails with ClassCastException.
      return new ActInfoBinding((LinearLayout) rootView, accountBindItem, itemMeunInfoAvatar,
          ivInfoAvatar, nameItem, seettingItem, sexItem, userID);
    }
    // id is the value assigned just before the failing break, so the message always matches the
    // view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
