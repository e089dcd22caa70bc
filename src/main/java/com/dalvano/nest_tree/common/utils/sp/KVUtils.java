/*
 * Keeps one eagerly created instance whose MMKV handle is set by init, or lazily on first access.
 * The login is written as Gson JSON and read back by key, and every reader falls back to the login
 * key when it is given an empty key.
 */
package com.dalvano.nest_tree.common.utils.sp;

import android.content.Context;
import android.text.TextUtils;

import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

/**
 * Key/value store on MMKV for the signed-in user. The login is kept as JSON under
 * {@value #KEY_LOGIN_INFO}. {@link #get()} and {@link #getInstance()} return the same object.
 */
public final class KVUtils {

    public static final String KEY_LOGIN_INFO = "slipcase_login_info";

    private static final KVUtils INSTANCE = new KVUtils();

    private final Gson gson = new Gson();
    private MMKV defaultMmkv;

    private KVUtils() {
    }

    public static KVUtils getInstance() {
        return INSTANCE;
    }

    public static KVUtils get() {
        return INSTANCE;
    }

    public void init(Context context) {
        MMKV.initialize(context);
        // Assigned only after initialize, which MMKV needs before defaultMMKV can be opened.
        defaultMmkv = MMKV.defaultMMKV();
    }

    /**
     * The default MMKV; initialised with the application on first use if {@link #init} has not
     * run yet.
     */
    public MMKV getDefaultMmkv() {
        if (defaultMmkv == null) {
            // Falls back to the application from ContextProvider, so callers may read before init
            // has run.
            init(ContextProvider.getInstance().getApplication());
        }
        return defaultMmkv;
    }

    /**
     * The stored login, or null when signed out.
     */
    public LoginBean getLoginBean() {
        return getLoginBean(KEY_LOGIN_INFO);
    }

    /**
     * The login stored under key (an empty key means {@value #KEY_LOGIN_INFO}), or null.
     */
    public LoginBean getLoginBean(String key) {
        String json = getDefaultMmkv().decodeString(keyOrDefault(key), null);
        // Empty or missing text gives null. After setLoginBean(null) the stored text is "null",
        // which also parses to null.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, LoginBean.class);
    }

    public void setLoginBean(LoginBean loginBean) {
        getDefaultMmkv().encode(KEY_LOGIN_INFO, gson.toJson(loginBean));
    }

    /**
     * Like {@link #getLoginBean(String)}, but an empty LoginBean instead of null.
     */
    public LoginBean getLoginBeanOrDefault(String key) {
        LoginBean bean = getLoginBean(key);
        // Parsing "{}" yields a LoginBean with every field at its default, so callers need no null
        // check.
        return bean != null ? bean : gson.fromJson("{}", LoginBean.class);
    }

    /**
     * The signed-in user's info: the stored login, or null.
     */
    public LoginBean getUserInfo() {
        return getLoginBean();
    }

    public LoginBean getUserInfoBean(String key) {
        return getLoginBean(key);
    }

    public void removeKey(String key) {
        getDefaultMmkv().removeValueForKey(key);
    }

    private static String keyOrDefault(String key) {
        // For example, null and "" both become the login key; any other key is used as given.
        return TextUtils.isEmpty(key) ? KEY_LOGIN_INFO : key;
    }
}
