// Stand-in for Umeng one-key verify com.umeng.umverify (not served; sign-in service): the look of the auth page, kept as
// name/value pairs since no auth page is shown here.
package com.umeng.umverify.view;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * Setters here only store values by name and nothing reads them to draw a page, while the SDK
 * styles its one-key login page from them.
 */
public class UMAuthUIConfig {

    private final Map<String, Object> values;

    private UMAuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public UMAuthUIConfig create() {
            return new UMAuthUIConfig(new HashMap<>(values));
        }

        public Builder setAppPrivacyOne(String a, String b) {
            return put("appPrivacyOne", new String[]{a, b});
        }

        public Builder setAppPrivacyTwo(String a, String b) {
            return put("appPrivacyTwo", new String[]{a, b});
        }

        public Builder setAppPrivacyColor(int a, int b) {
            return put("appPrivacyColor", new int[]{a, b});
        }

        public Builder setProtocolGravity(int value) {
            return put("protocolGravity", value);
        }

        public Builder setProtocolLayoutGravity(int value) {
            return put("protocolLayoutGravity", value);
        }

        public Builder setPrivacyConectTexts(String[] value) {
            return put("privacyConectTexts", value);
        }

        public Builder setPrivacyBefore(String value) {
            return put("privacyBefore", value);
        }

        public Builder setPrivacyOperatorIndex(int value) {
            return put("privacyOperatorIndex", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("privacyState", value);
        }

        public Builder setCheckboxHidden(boolean value) {
            return put("checkboxHidden", value);
        }

        public Builder setNavHidden(boolean value) {
            return put("navHidden", value);
        }

        public Builder setSwitchAccHidden(boolean value) {
            return put("switchAccHidden", value);
        }

        public Builder setNavReturnHidden(boolean value) {
            return put("navReturnHidden", value);
        }

        public Builder setDialogBottom(boolean value) {
            return put("dialogBottom", value);
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return put("logBtnToastHidden", value);
        }

        public Builder setProtocolAction(String value) {
            return put("protocolAction", value);
        }

        public Builder setPackageName(String value) {
            return put("packageName", value);
        }

        public Builder setNavColor(int value) {
            return put("navColor", value);
        }

        public Builder setWebNavColor(int value) {
            return put("webNavColor", value);
        }

        public Builder setLogoOffsetY(int value) {
            return put("logoOffsetY", value);
        }

        public Builder setLogoWidth(int value) {
            return put("logoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return put("logoHeight", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("logoImgPath", value);
        }

        public Builder setSloganOffsetY(int value) {
            return put("sloganOffsetY", value);
        }

        public Builder setSloganTextSizeDp(int value) {
            return put("sloganTextSizeDp", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("sloganTextSize", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return put("numFieldOffsetY", value);
        }

        public Builder setNumberSizeDp(int value) {
            return put("numberSizeDp", value);
        }

        public Builder setNumberSize(int value) {
            return put("numberSize", value);
        }

        public Builder setLogBtnWidth(int value) {
            return put("logBtnWidth", value);
        }

        public Builder setLogBtnHeight(int value) {
            return put("logBtnHeight", value);
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return put("logBtnTextSizeDp", value);
        }

        public Builder setLogBtnTextSize(int value) {
            return put("logBtnTextSize", value);
        }

        public Builder setLogBtnText(String value) {
            return put("logBtnText", value);
        }

        public Builder setLogBtnBackgroundPath(String value) {
            return put("logBtnBackgroundPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("checkedImgPath", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return put("logBtnOffsetY", value);
        }

        public Builder setPageBackgroundPath(String value) {
            return put("pageBackgroundPath", value);
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return put("vendorPrivacyPrefix", value);
        }

        public Builder setVendorPrivacySuffix(String value) {
            return put("vendorPrivacySuffix", value);
        }

        public Builder setDialogWidth(int value) {
            return put("dialogWidth", value);
        }

        public Builder setDialogHeight(int value) {
            return put("dialogHeight", value);
        }

        public Builder setScreenOrientation(int value) {
            return put("screenOrientation", value);
        }

        public Builder setLightColor(boolean value) {
            return put("lightColor", value);
        }

        public Builder setStatusBarColor(int value) {
            return put("statusBarColor", value);
        }

        public Builder setStatusBarUIFlag(int value) {
            return put("statusBarUIFlag", value);
        }

        public Builder setStatusBarHidden(boolean value) {
            return put("statusBarHidden", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return put("navReturnImgPath", value);
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType value) {
            return put("navReturnScaleType", value);
        }

        public Builder setLogoScaleType(ImageView.ScaleType value) {
            return put("logoScaleType", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("privacyOffsetY", value);
        }

        public Builder setAuthPageActIn(String a, String b) {
            return put("authPageActIn", new String[]{a, b});
        }

        public Builder setAuthPageActOut(String a, String b) {
            return put("authPageActOut", new String[]{a, b});
        }
    }
}
