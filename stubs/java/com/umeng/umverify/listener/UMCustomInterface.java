// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): click on a custom view of the auth page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
