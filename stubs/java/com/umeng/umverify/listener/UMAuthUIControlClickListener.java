// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): clicks on the auth page controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
