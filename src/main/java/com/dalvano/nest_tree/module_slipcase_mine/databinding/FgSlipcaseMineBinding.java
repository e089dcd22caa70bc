/*
 * Binds the fg_slipcase_mine layout, whose LinearLayoutCompat root holds twelve required views:
 * six CustomMeun items, an avatar image, a RelativeLayout, a TitleBar, two AppCompatTextViews and
 * a TextView. Both inflate overloads end in bind, which searches for each view by id in the order
 * the fields are declared and stops at the first one it cannot find. Only when all twelve are
 * present does it call the private constructor, so no field of a returned instance is null. A
 * missing view produces a NullPointerException carrying that view's resource name instead of a
 * partly filled binding.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.hjq.bar.TitleBar;

public final class FgSlipcaseMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomMeun itemMeunMineBuyed;

  @NonNull
  public final CustomMeun itemMeunMineCoin;

  @NonNull
  public final CustomMeun itemMeunMineCollection;

  @NonNull
  public final CustomMeun itemMeunMinePush;

  @NonNull
  public final CustomMeun itemMeunMineRecovery;

  @NonNull
  public final CustomMeun itemMeunMineService;

  @NonNull
  public final AppCompatImageView ivMineAvatar;

  @NonNull
  public final RelativeLayout lyUserInfo;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final AppCompatTextView tvMineNickeName;

  @NonNull
  public final TextView tvNewsSize;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references without checking them again.
   */
  private FgSlipcaseMineBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomMeun itemMeunMineBuyed, @NonNull CustomMeun itemMeunMineCoin,
      @NonNull CustomMeun itemMeunMineCollection, @NonNull CustomMeun itemMeunMinePush,
      @NonNull CustomMeun itemMeunMineRecovery, @NonNull CustomMeun itemMeunMineService,
      @NonNull AppCompatImageView ivMineAvatar, @NonNull RelativeLayout lyUserInfo,
      @NonNull TitleBar titleBar, @NonNull AppCompatTextView tvLogin,
      @NonNull AppCompatTextView tvMineNickeName, @NonNull TextView tvNewsSize) {
    this.rootView = rootView;
    this.itemMeunMineBuyed = itemMeunMineBuyed;
    this.itemMeunMineCoin = itemMeunMineCoin;
    this.itemMeunMineCollection = itemMeunMineCollection;
    this.itemMeunMinePush = itemMeunMinePush;
    this.itemMeunMineRecovery = itemMeunMineRecovery;
    this.itemMeunMineService = itemMeunMineService;
    this.ivMineAvatar = ivMineAvatar;
    this.lyUserInfo = lyUserInfo;
    this.titleBar = titleBar;
    this.tvLogin = tvLogin;
    this.tvMineNickeName = tvMineNickeName;
    this.tvNewsSize = tvNewsSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FgSlipcaseMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgSlipcaseMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false. When attachToParent is true the root is added to
    // parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fg_slipcase_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgSlipcaseMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block because the code after the block, reached only through
    // break, needs the id that failed.
    int id;
    missingId: {
      // The first of twelve lookups. Each one sets id, searches rootView and its descendants, and
      // breaks out on null.
      id = R.id.item_meun_mine_buyed;
      CustomMeun itemMeunMineBuyed = rootView.findViewById(id);
      if (itemMeunMineBuyed == null) {
        break missingId;
      }

      id = R.id.item_meun_mine_coin;
      CustomMeun itemMeunMineCoin = rootView.findViewById(id);
      if (itemMeunMineCoin == null) {
        break missingId;
      }

      id = R.id.item_meun_mine_collection;
      CustomMeun itemMeunMineCollection = rootView.findViewById(id);
      if (itemMeunMineCollection == null) {
        break missingId;
      }

      id = R.id.item_meun_mine_push;
      CustomMeun itemMeunMinePush = rootView.findViewById(id);
      if (itemMeunMinePush == null) {
        break missingId;
      }

      id = R.id.item_meun_mine_recovery;
      CustomMeun itemMeunMineRecovery = rootView.findViewById(id);
      if (itemMeunMineRecovery == null) {
        break missingId;
      }

      id = R.id.item_meun_mine_service;
      CustomMeun itemMeunMineService = rootView.findViewById(id);
      if (itemMeunMineService == null) {
        break missingId;
      }

      id = R.id.iv_mine_avatar;
      AppCompatImageView ivMineAvatar = rootView.findViewById(id);
      if (ivMineAvatar == null) {
        break missingId;
      }

      // The ids here mix naming styles, with lyUserInfo and titleBar beside item_meun_mine_buyed.
      // Each constant must match the id in the layout exactly, or the lookup returns null.
      id = R.id.lyUserInfo;
      RelativeLayout lyUserInfo = rootView.findViewById(id);
      if (lyUserInfo == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      AppCompatTextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_mine_nicke_name;
      AppCompatTextView tvMineNickeName = rootView.findViewById(id);
      if (tvMineNickeName == null) {
        break missingId;
      }

      id = R.id.tvNewsSize;
      TextView tvNewsSize = rootView.findViewById(id);
      if (tvNewsSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so the layout's top element must be that type or a
      // subclass, or this throws ClassCastException.
      return new FgSlipcaseMineBinding((LinearLayoutCompat) rootView, itemMeunMineBuyed,
          itemMeunMineCoin, itemMeunMineCollection, itemMeunMinePush, itemMeunMineRecovery,
          itemMeunMineService, ivMineAvatar, lyUserInfo, titleBar, tvLogin, tvMineNickeName,
          tvNewsSize);
    }
    // For example, if tvNewsSize were absent, the eleven earlier lookups succeed and id ends as
    // R.id.tvNewsSize. The message then reads "Missing required view with ID: " followed by the
    // package:id/tvNewsSize resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
