/*
 * Builds one share text from the group's book, price, time left and link, then hands it to the
 * system chooser. The time left is worked out from the open time and the window at the moment of
 * sharing. shareCollage and shareGroupBuy pass straight through to share, so all three behave the
 * same.
 */
package com.dalvano.nest_tree.common.utils;

import android.content.Context;
import android.content.Intent;

import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;

/**
 * Shares a group-buy invitation through the system share sheet: the book, its group price, the
 * time the group stays open and the link to join it.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * @param startTime  when the group was opened (epoch milliseconds)
     * @param openMillis how long a group stays open
     * @param imageUrl   the book cover, added to the text so a receiver can show it
     */
    public static void share(Context context, long startTime, long openMillis, String price,
                             String bookName, String url, String imageUrl) {
        // This is the time left right now. Opened at 1,000,000 ms with a 3,600,000 ms window, and
        // shared at 2,000,000 ms, it gives 2,600,000 ms.
        long remain = startTime + openMillis - System.currentTimeMillis();
        StringBuilder text = new StringBuilder();
        text.append("我正在拼团《").append(bookName).append("》，拼团价 ￥").append(price);
        // When the window has passed (remain zero or less), the text gets no time segment rather
        // than a negative one.
        if (remain > 0) {
            text.append("，剩余 ").append(DataTimeUtils.formatRemainTime(remain));
        }
        text.append("，快来一起拼：").append(url);
        if (imageUrl != null && !imageUrl.isEmpty()) {
            text.append("\n").append(imageUrl);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, bookName);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享拼团");
        // The new-task flag is needed because the context may be a non-Activity context, such as
        // the application, and that cannot start an activity without a new task.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static void shareCollage(Context context, long startTime, long openMillis, String price,
                                    String bookName, String url, String imageUrl) {
        share(context, startTime, openMillis, price, bookName, url, imageUrl);
    }

    public static void shareGroupBuy(Context context, long startTime, long openMillis, String price,
                                     String bookName, String url, String imageUrl) {
        share(context, startTime, openMillis, price, bookName, url, imageUrl);
    }
}
