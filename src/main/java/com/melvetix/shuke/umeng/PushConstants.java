/*
 * Holds the Umeng app key and message secret that UmPushHelper.init passes to UMConfigure.init,
 * along with a channel name and vendor push ids and keys that the shown code does not read.
 */
package com.melvetix.shuke.umeng;

public class PushConstants {

    public static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    public static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    public static final String CHANNEL = "Umeng";

    public static final String MI_ID = "填写您在小米后台APP对应的xiaomi id";
    public static final String MI_KEY = "填写您在小米后台APP对应的xiaomi key";
    public static final String MEI_ZU_ID = "填写您在魅族后台APP对应的app id";
    public static final String MEI_ZU_KEY = "填写您在魅族后台APP对应的app key";
    public static final String OPPO_KEY = "填写您在OPPO后台APP对应的app key";
    public static final String OPPO_SECRET = "填写您在OPPO后台APP对应的app secret";
}
