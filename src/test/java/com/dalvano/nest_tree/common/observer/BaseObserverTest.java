/*
 * Drives BaseObserver directly with envelopes fetched from the test server through the app's own
 * API interfaces, recording every showMessage and onSuccess call in seen. Each test starts a fresh
 * server and builds request params with the current time. It signs them with EncryptionUtil and
 * blocks on the first emission. It then feeds that envelope to onNext and checks which callback,
 * if any, it reached.
 */
package com.dalvano.nest_tree.common.observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvano.nest_tree.Backend;
import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.utils.EncryptionUtil;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** How a response envelope from the backend reaches a screen. */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Shared by every observer a test creates, so entries appear in the order the callbacks ran.
     */
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
    }

    private BaseObserver<Object> observer() {
        // A new anonymous observer per call; both overrides only record what they receive.
        return new BaseObserver<Object>(null) {
            @Override
            public void showMessage(String msg) {
                seen.add("message:" + msg);
            }

            @Override
            public void onSuccess(Object respond) {
                seen.add("success:" + respond);
            }
        };
    }

    private static TreeMap<String, Object> params(String key, String value) {
        // A TreeMap keeps its keys in sorted order regardless of the order they are put in.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("time", DataTimeUtils.getCurrentTime());
        params.put(key, value);
        return params;
    }

    private static BaseEntity<Object> wallet(String token) {
        TreeMap<String, Object> params = params("accesstoken", token);
        // blockingFirst waits on the test thread for the reply, so the envelope is complete before
        // onNext sees it.
        return SlipcaseApiUtil.getUserInfoApi().wallet(params, EncryptionUtil.INSTANCE.signParamsWithTime(params)).blockingFirst();
    }

    @Test
    public void aStaleTokenTakesTheTokenErrorPathAndReachesNoCallback() {
        BaseEntity<Object> entity = wallet("stale-token");
        // The server answers an unknown token with code 10 in the envelope, not with an HTTP
        // failure; that envelope is what the observer is given next.
        assertEquals(10, entity.getCode());

        observer().onNext(entity);
        // Neither callback ran: BaseObserver handles this code itself without reaching showMessage
        // or onSuccess.
        assertEquals(new ArrayList<String>(), seen);
    }

    @Test
    public void aValidTokenSucceedsAndAServerRefusalShowsItsMessage() {
        // Logging in first puts a token the server issued into KVUtils, which the wallet call then
        // sends.
        Backend.login("13800000002");
        observer().onNext(wallet(KVUtils.getInstance().getLoginBean().getUser_access_token()));
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("success:"));

        seen.clear();
        TreeMap<String, Object> params = params("mobile", "13900000000");
        observer().onNext(SlipcaseApiUtil.getLoginApi().checkAccount(params, EncryptionUtil.INSTANCE.signParamsWithTime(params)).blockingFirst());
        // The account check for an unregistered number comes back as a refusal, and its message
        // text arrives in showMessage.
        assertEquals("message:该手机号未注册", seen.get(0));
    }
}
