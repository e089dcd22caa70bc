package com.dalvano.nest_tree.module_slipcase_mine.present;

import android.app.Activity;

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
 * Presenter for account and profile requests. It spans the user and points APIs, and all results
 * go through onRequestResult tagged with reqId.
 */
public class UserInfoPresent extends AppPresenter<CommonViewImpl> {

    /**
     * Kept for callers. No method shown here reads it.
     */
    public Activity activity;

    public UserInfoPresent(Activity activity) {
        this.activity = activity;
    }

    /**
     * 统一网络请求
     *
     * @param rxThread Observable对象
     * @param reqId    请求接口ID
     */
    private void subscribeRequest(Observable<BaseEntity<Object>> rxThread, final int reqId) {
        // The observer receives the view as it is at subscribe time, while onSuccess asks for the
        // view again when the result arrives.
        addDisposable(rxThread, new BaseObserver<Object>(getView()) {
            @Override
            public void onSuccess(Object respond) {
                // The response is untyped. The view selects the cast by reqId, so each call site
                // needs its own id.
                UserInfoPresent.this.getView().onRequestResult(respond, reqId);
            }

            @Override
            public void showMessage(@Nullable String msg) {

            }
        });
    }

    /**
     * Account info and points records come from different APIs but return through the same
     * callback.
     */
    public void loadAccountInfo(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().accountInfo(bodyMap, signatureParamCode), reqId);
    }

    public void loadPointsRecord(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        // Points data uses getPointsApi, the only call in this class outside the user API.
        subscribeRequest(SlipcaseApiUtil.getPointsApi().pointsRecord(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserDetail(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userDetail(bodyMap, signatureParamCode), reqId);
    }


    /**
     * Profile updates are sent as given in bodyMap. No field is checked locally.
     */
    public void updateUserName(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().updateUserName(bodyMap, signatureParamCode), reqId);
    }

    public void updateUserPhone(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().updateUserPhone(bodyMap, signatureParamCode), reqId);
    }

    /**
     * The password fields travel inside bodyMap as the caller built them. This class does not hash
     * or alter them.
     */
    public void updateUserPassword(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().updateUserPassword(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserCoupons(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userCoupons(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserFavorites(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userFavorites(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserHistory(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userHistory(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserFollowers(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userFollowers(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserTags(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userTags(bodyMap, signatureParamCode), reqId);
    }

    /**
     * 以 multipart 表单字段 "img" 上传文件
     */
    public void uploadAvatar(String token, String time, String signatureParamCode, File file, final int reqId) {
        // The part's content type is the literal "multipart/form-data", not a type derived from
        // the file, so the server sees no image type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server-side field name "img" and the file's own name are sent. Renaming the field
        // would break the upload contract.
        MultipartBody.Part photo= MultipartBody.Part.createFormData("img",file.getName(),requestBody);
        // Unlike the other calls, the token and time go as separate arguments instead of inside a
        // body map, alongside the signature.
        subscribeRequest(SlipcaseApiUtil.getUserApi().uploadAvatar(token,time,signatureParamCode,photo), reqId);
    }

    public void loadUserSettings(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userSettings(bodyMap, signatureParamCode), reqId);
    }

    public void loadUserNotices(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userNotices(bodyMap, signatureParamCode), reqId);
    }

    /**
     * Address book data here comes from the user API, separate from the order API address calls in
     * AddLocationPresent2.
     */
    public void loadUserAddressBook(Map<String, Object> bodyMap, String signatureParamCode, final int reqId) {
        subscribeRequest(SlipcaseApiUtil.getUserApi().userAddressBook(bodyMap, signatureParamCode), reqId);
    }
}
