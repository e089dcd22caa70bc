/*
 * Wraps the act_setting layout: a LinearLayoutCompat root holding three switch buttons, seven menu
 * rows and two text views, exposed as final public fields. inflate builds the tree and passes it
 * to bind. bind resolves all twelve ids one after another, then either constructs the binding with
 * every view or throws for the first id it cannot find. The class holds no state beyond these view
 * references and sets no listeners.
 */
package com.dalvano.nest_tree.module_slipcase_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.dalvano.nest_tree.widget_ui.SwitchButton;

public final class ActSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up by btn_switch, the first id checked, so if it is absent nothing else is examined.
   */
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final CustomMeun itemCheckNew;

  @NonNull
  public final CustomMeun itemMeunAboutAp;

  @NonNull
  public final CustomMeun itemMeunEvaluate;

  @NonNull
  public final CustomMeun itemMeunMsgNotice;

  @NonNull
  public final CustomMeun itemMeunPersonData;

  @NonNull
  public final CustomMeun itemMeunPrivacy;

  @NonNull
  public final CustomMeun itemMeunSwitchTheme;

  @NonNull
  public final SwitchButton swOpenLike;

  @NonNull
  public final SwitchButton swOpenRecommend;

  @NonNull
  public final AppCompatTextView tvChangeDoamin;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  /**
   * Private, so instances come only from bind, which ensures every argument was found in the tree
   * and is non-null.
   */
  private ActSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchButton btnSwitch,
      @NonNull CustomMeun itemCheckNew, @NonNull CustomMeun itemMeunAboutAp,
      @NonNull CustomMeun itemMeunEvaluate, @NonNull CustomMeun itemMeunMsgNotice,
      @NonNull CustomMeun itemMeunPersonData, @NonNull CustomMeun itemMeunPrivacy,
      @NonNull CustomMeun itemMeunSwitchTheme, @NonNull SwitchButton swOpenLike,
      @NonNull SwitchButton swOpenRecommend, @NonNull AppCompatTextView tvChangeDoamin,
      @NonNull AppCompatTextView tvLoginOut) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.itemCheckNew = itemCheckNew;
    this.itemMeunAboutAp = itemMeunAboutAp;
    this.itemMeunEvaluate = itemMeunEvaluate;
    this.itemMeunMsgNotice = itemMeunMsgNotice;
    this.itemMeunPersonData = itemMeunPersonData;
    this.itemMeunPrivacy = itemMeunPrivacy;
    this.itemMeunSwitchTheme = itemMeunSwitchTheme;
    this.swOpenLike = swOpenLike;
    this.swOpenRecommend = swOpenRecommend;
    this.tvChangeDoamin = tvChangeDoamin;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's own layout params from the XML, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled by the check below. As a result, the returned
    // binding's root is the inflated view itself, not the parent. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // There are twelve lookups in field order, and when several views are missing the earliest in
    // this order is reported. For example, if only tv_login_out is missing, eleven lookups succeed
    // before the break. If item_meun_privacy and tv_login_out are both missing, the message names
    // item_meun_privacy.
    missingId: {
      id = R.id.btn_switch;
      SwitchButton btnSwitch = rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.itemCheckNew;
      CustomMeun itemCheckNew = rootView.findViewById(id);
      if (itemCheckNew == null) {
        break missingId;
      }

      id = R.id.item_meun_about_ap;
      CustomMeun itemMeunAboutAp = rootView.findViewById(id);
      if (itemMeunAboutAp == null) {
        break missingId;
      }

      id = R.id.item_meun_evaluate;
      CustomMeun itemMeunEvaluate = rootView.findViewById(id);
      if (itemMeunEvaluate == null) {
        break missingId;
      }

      id = R.id.item_meun_msg_notice;
      CustomMeun itemMeunMsgNotice = rootView.findViewById(id);
      if (itemMeunMsgNotice == null) {
        break missingId;
      }

      id = R.id.item_meun_person_data;
      CustomMeun itemMeunPersonData = rootView.findViewById(id);
      if (itemMeunPersonData == null) {
        break missingId;
      }

      id = R.id.item_meun_privacy;
      CustomMeun itemMeunPrivacy = rootView.findViewById(id);
      if (itemMeunPrivacy == null) {
        break missingId;
      }

      id = R.id.item_meun_switch_theme;
      CustomMeun itemMeunSwitchTheme = rootView.findViewById(id);
      if (itemMeunSwitchTheme == null) {
        break missingId;
      }

      id = R.id.swOpenLike;
      SwitchButton swOpenLike = rootView.findViewById(id);
      if (swOpenLike == null) {
        break missingId;
      }

      id = R.id.swOpenRecommend;
      SwitchButton swOpenRecommend = rootView.findViewById(id);
      if (swOpenRecommend == null) {
        break missingId;
      }

      id = R.id.tv_change_doamin;
      AppCompatTextView tvChangeDoamin = rootView.findViewById(id);
      if (tvChangeDoamin == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      AppCompatTextView tvLoginOut = rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // Reached only when all twelve lookups are non-null; the cast requires the root to be a
      // LinearLayoutCompat.
      return new ActSettingBinding((LinearLayoutCompat) rootView, btnSwitch, itemCheckNew,
          itemMeunAboutAp, itemMeunEvaluate, itemMeunMsgNotice, itemMeunPersonData,
          itemMeunPrivacy, itemMeunSwitchTheme, swOpenLike, swOpenRecommend, tvChangeDoamin,
          tvLoginOut);
    }
    // getResourceName yields the full package:id/name form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
