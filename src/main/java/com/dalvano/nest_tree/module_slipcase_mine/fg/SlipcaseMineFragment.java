/*
 * Shows the mine tab from the stored login and refreshes it on every resume. onResume reads the
 * LoginBean from KVUtils to choose between the login prompt and the avatar with nickname. It then
 * asks the Meiqia manager for unread messages, whose count fills the badge text and is posted on
 * the event bus. initView sends every entry's clicks to onClick, which opens the login page while
 * no access token is stored, and otherwise navigates by ARouter path or opens the customer-service
 * chat with the user's details.
 */
package com.dalvano.nest_tree.module_slipcase_mine.fg;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dalvano.nest_tree.common.app.AppFragment;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.FgSlipcaseMineBinding;
import com.hjq.bar.OnTitleBarListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.bean.MQMessage;
import com.meiqia.core.callback.OnGetMessageListCallback;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;
import java.util.List;

/**
 * Mine tab (tab 4 of the main screen): the signed-in user's avatar and nickname or the login
 * prompt, the unread customer-service count, and the entries to purchases, recovery orders,
 * collection, wallet, past pushes, customer service and (title bar right) settings.
 */
@Route(path = "/mine/SlipcaseMineFragment")
public class SlipcaseMineFragment extends AppFragment<FgSlipcaseMineBinding, AppPresenter<?>> implements View.OnClickListener {

    /**
     * Returns no presenter: everything on this screen comes from KVUtils and the Meiqia SDK.
     */
    @Override
    public AppPresenter<?> createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // The title bar's right action opens settings without a login check, unlike the entries
        // below, which all pass through the check in onClick.
        mBaseBinding.titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(View view) {
                NAV.INSTANCE.navigate("/mine/SettingActivity");
            }
        });
        // Every view in this array shares one listener, so a new entry must be added here and
        // given a branch in onClick; tvLogin has no branch below, so it only ever leads to the
        // login redirect.
        View[] views = {mBaseBinding.lyUserInfo, mBaseBinding.tvLogin, mBaseBinding.itemMeunMineBuyed,
                mBaseBinding.itemMeunMineRecovery, mBaseBinding.itemMeunMineCollection, mBaseBinding.itemMeunMineCoin,
                mBaseBinding.itemMeunMinePush, mBaseBinding.itemMeunMineService};
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    /** The profile screens save the changed user before they close, so each return shows it. */
    @Override
    public void onResume() {
        super.onResume();
        showUser();
        loadUnreadCount();
    }

    /**
     * Logged in means a stored LoginBean with a non-empty access token; a bean whose token is null
     * or empty counts as logged out.
     */
    private boolean isLoggedIn() {
        LoginBean user = KVUtils.getInstance().getLoginBean();
        return user != null && !TextUtils.isEmpty(user.getUser_access_token());
    }

    private void showUser() {
        LoginBean user = KVUtils.getInstance().getLoginBean();
        // user is dereferenced only in the loggedIn branch, where isLoggedIn has already shown it
        // is non-null.
        boolean loggedIn = isLoggedIn();
        mBaseBinding.tvLogin.setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        mBaseBinding.tvMineNickeName.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        if (loggedIn) {
            // Falls back to the mobile number when the username is null or empty.
            mBaseBinding.tvMineNickeName.setText(TextUtils.isEmpty(user.getUsername()) ? user.getMobile() : user.getUsername());
            Glide.with(this).load(user.getHeadimgurl()).circleCrop().into(mBaseBinding.ivMineAvatar);
        } else {
            // Clears the avatar so a previous user's picture does not stay after logout.
            mBaseBinding.ivMineAvatar.setImageDrawable(null);
        }
    }

    /** Unread customer-service messages: shown beside the user and as the mine tab badge (event 85). */
    private void loadUnreadCount() {
        // The result arrives asynchronously, so both callbacks check the binding before touching
        // any view.
        MQManager.getInstance(getHostContext()).getUnreadMessages(new OnGetMessageListCallback() {
            @Override
            public void onSuccess(List<MQMessage> messages) {
                if (mBaseBinding == null) return;
                // A null list counts as zero; three messages show and post "3", while zero hides
                // the count but still posts "0".
                int size = messages == null ? 0 : messages.size();
                mBaseBinding.tvNewsSize.setText(String.valueOf(size));
                mBaseBinding.tvNewsSize.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                EventBusUtils.post(new RxDataEvent(85, String.valueOf(size)));
            }

            @Override
            public void onFailure(int code, String message) {
                // A failed request hides the count and posts no event.
                if (mBaseBinding != null) mBaseBinding.tvNewsSize.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every entry needs a token; without one, any tap, including on tvLogin, opens the login
        // page instead.
        if (!isLoggedIn()) {
            NAV.INSTANCE.navigate("/login/SlipcaseLoginActivity");
            return;
        }
        if (view == mBaseBinding.lyUserInfo) {
            NAV.INSTANCE.navigate("/mine/SettingActivity");
        } else if (view == mBaseBinding.itemMeunMineBuyed) {
            NAV.INSTANCE.navigate("/mine/MyBuyActivity");
        } else if (view == mBaseBinding.itemMeunMineRecovery) {
            NAV.INSTANCE.navigate("/mine/MyRecoveryActivity");
        } else if (view == mBaseBinding.itemMeunMineCollection) {
            NAV.INSTANCE.navigate("/mine/MyCollectionActivity");
        } else if (view == mBaseBinding.itemMeunMineCoin) {
            NAV.INSTANCE.navigate("/mine/MyWalletActivity");
        } else if (view == mBaseBinding.itemMeunMinePush) {
            NAV.INSTANCE.navigate("/mine/PastPushActivity");
        } else if (view == mBaseBinding.itemMeunMineService) {
            // The login check above ensures a stored user here; its name, avatar URL and mobile go
            // to the chat as client info.
            LoginBean user = KVUtils.getInstance().getLoginBean();
            HashMap<String, String> clientInfo = new HashMap<>();
            clientInfo.put("name", user.getUsername());
            clientInfo.put("avatar", user.getHeadimgurl());
            clientInfo.put("tel", user.getMobile());
            startActivity(new MQIntentBuilder(getHostContext()).setClientInfo(clientInfo).build());
        }
    }
}
