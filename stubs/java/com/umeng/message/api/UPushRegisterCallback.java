// Stand-in for Umeng push com.umeng.message (native-only; push service): result of register().
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
