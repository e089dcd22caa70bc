// Stand-in for Umeng push com.umeng.message (native-only; push service): one pushed message.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {

    public String title;
    public String text;
    public String custom;
    public String activity;
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        // Reads four body fields only; Umeng's UMessage fills more, like ticker.
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            custom = body.optString("custom", null);
            activity = body.optString("activity", null);
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
