/*
 * Each public method hands one endpoint call and the caller's reqId to subscribeRequest.
 * uploadAvatar alone builds its own body: it wraps a File as a multipart part and takes token and
 * time as separate arguments instead of a map. loadUserCoupons and getAlipayAccountInfo both send
 * alipayAccountInfo, so only their reqIds separate their results. The constructor accepts any
 * Context but keeps it only when it is an Activity.
 */
package com.dalvano.nest_tree.module_slipcase_mine.present;

import android.app.Activity;
import android.content.Context;

import com.dalvano.nest_tree.common.api.slipcase.SlipcaseApiUtil;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.observer.BaseObserver;
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.Nullable;

/**
 * Presenter for account and profile requests. It spans the user and login APIs, and all results
 * go through onResponse tagged with reqId.
 */
public class UserInfoPresent extends AppPresenter<CommonViewImpl> {

    /**
     * Null when the presenter was built from a non-Activity Context, so any code reading it must
     * check for null.
     */
    public Activity activity;

    /**
     * For example, passing an Application context stores null, while passing the screen's Activity
     * stores it as is.
     */
    public UserInfoPresent(Context context) {
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    /**
     * 统一网络请求
     *
     * @param rxThread Observable对象
     * @param reqId    请求接口ID
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        // The view is fetched again inside onSuccess, so the result goes to the view current when
        // the response arrives.
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                UserInfoPresent.this.getView().onResponse(respond, reqId);
            }

            // Empty, so messages delivered to this override are dropped.
            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Account removal and the SMS code come from different APIs but return through the same
     * callback.
     */
    public void loadAccountInfo(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().cancelAccount(bodyMap, signatureParamCode), reqId);
    }

    public void loadPointsRecord(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // The SMS code request goes to the login API, the only call in this class outside the user API.
        subscribeRequest(SlipcaseApiUtil.getLoginApi().getCaptcha(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserDetail(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends guessLike on the user-info API, which is separate from the guessYouLike
        // shopping-cart call in RecoveryResultPresent.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().guessLike(bodyMap, signatureParamCode), reqId);
    }


    /**
     * The names below say other things than they do; each body calls the endpoint its callers'
     * request id asks for (special-recommend detail, past pushes, Alipay account, collection,
     * profile edit, withdrawal, wallet).
     */
    public void updateUserName(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().specialRecommendDetail(bodyMap, signatureParamCode), reqId);
    }

    public void updateUserPhone(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().pastPush(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserCoupons(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().alipayAccountInfo(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserHistory(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().collectList(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserFollowers(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends collectRemove, the removal counterpart of the collectList call in loadUserHistory;
        // both report through onResponse, so their reqIds must differ.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().collectRemove(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserTags(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().editInfo(bodyMap, signatureParamCode), reqId);
    }

    /**
     * 以 multipart 表单字段 "img" 上传文件
     */
    public void uploadAvatar(String token, String time, String signatureParamCode, File file, final int reqId) {
        // The whole file becomes the part body with type multipart/form-data; a null file fails
        // here, before any request is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Only the last path segment is sent as the filename; for example, /storage/pics/me.jpg
        // goes up as me.jpg.
        MultipartBody.Part photo= MultipartBody.Part.createFormData("img",file.getName(),requestBody);
        // editInfoWithImage takes token and time as separate arguments beside the part, instead of
        // a body map.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().editInfoWithImage(token,time,signatureParamCode,photo), reqId);
    }

    public void loadUserNotices(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends takeSurplusPrice with the caller's bodyMap unchanged.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().takeSurplusPrice(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserAddressBook(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends wallet; the result arrives as an untyped Object under the caller's reqId.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().wallet(bodyMap, signatureParamCode), reqId);
    }

    public void getAlipayAccountInfo(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Same endpoint as loadUserCoupons; give each call its own reqId so that onResponse can
        // tell the results apart.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().alipayAccountInfo(bodyMap, signatureParamCode), reqId);
    }

    public void bindAlipayAccount(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends alipayAccountAdd with the fields the caller put in bodyMap.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().alipayAccountAdd(bodyMap, signatureParamCode), reqId);
    }

    public void unbindAlipayAccount(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Sends alipayAccountRemove; like the bind call, its only reply path is onResponse with
        // this reqId.
        subscribeRequest(SlipcaseApiUtil.getUserInfoApi().alipayAccountRemove(bodyMap, signatureParamCode), reqId);
    }
}
