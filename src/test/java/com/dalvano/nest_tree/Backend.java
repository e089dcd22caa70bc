/*
 * Keeps one server for the whole test JVM in a static field. start replaces any previous server
 * and points the app at the new URL. login then works on that server's store, so start must run
 * first. login finds or creates the user, opens a session in the store and writes a LoginBean
 * carrying that token into KVUtils. The bean is built by turning a map into JSON with Gson, so its
 * fields are filled by their JSON names.
 */
package com.dalvano.nest_tree;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_net.RetrofitHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import standin.server.StandInServer;
import standin.server.Store;

/** Test helper: the stand-in backend on 127.0.0.1, and a signed-in user for tests whose job starts logged in. */
public final class Backend {
    private static StandInServer server;

    private Backend() {
    }

    /** Starts a fresh server (fresh store and seed) and points every domain of the app at it. */
    public static Store start() {
        // Stopping the previous server here lets tests call start from every @Before without a
        // separate teardown.
        if (server != null) {
            server.stop();
        }
        server = new StandInServer(0).start();
        System.setProperty(RetrofitHelper.BACKEND_PROPERTY, server.baseUrl());
        return server.store();
    }

    /** Signs in as mobile the way the login screen leaves it: the server's session token in the stored LoginBean. */
    public static Store.User login(String mobile) {
        Store store = server.store();
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            user = store.createUser(mobile);
        }
        Map<String, Object> bean = new HashMap<>();
        // The keys are the JSON names Gson maps onto LoginBean's fields; Gson ignores a key that
        // matches no field, leaving that field unset.
        bean.put("user_id", user.id);
        bean.put("uid", user.uid);
        bean.put("mobile", user.mobile);
        bean.put("username", user.username);
        // The token comes from a session the server itself opened, so requests that carry it pass
        // the server's token check.
        bean.put("user_access_token", store.newSession(user));
        Gson gson = new Gson();
        KVUtils.getInstance().setLoginBean(gson.fromJson(gson.toJson(bean), LoginBean.class));
        return user;
    }
}
