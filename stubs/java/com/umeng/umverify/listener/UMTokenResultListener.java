// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): token results as JSON strings.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
