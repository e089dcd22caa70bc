/*
 * Static helpers for the shopping-cart screens. They trim decimal strings, check for an installed
 * package, and show a fixed-size confirm dialog built from tip_dialog that reports back through
 * OnDialog. Three of them style part of a string for a TextView. The methods share no state and
 * can be called in any order.
 */
package com.dalvano.nest_tree.module_shopping_cart.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvano.nest_tree.module_shopping_cart.R;
import com.dalvano.nest_tree.module_shopping_cart.impl.OnDialog;

import java.util.List;

public class Utils {
    public static String trimTrailingZeros(String s) {

        // Strings without a dot, or with the dot first, come back unchanged, so whole numbers such
        // as "100" keep their zeros.
        if (s.indexOf(".") <= 0)

            return s;

        // Strips trailing zeros, then a dangling dot: "12.500" becomes "12.5", and "3.00" becomes
        // "3." and then "3".
        return s.replaceAll("0+?$", "").replaceAll("[.]$", "");
    }
    public static boolean isWeChatInstalled(Context ctx) {

        // Scans the installed packages for one fixed package name and returns true on the first
        // match.
        List<PackageInfo> packages = ctx.getPackageManager()
                .getInstalledPackages(0);

        if (packages != null) {

            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                if (packageInfo.packageName.equals("com.tencent.mm")) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * 显示提示框
     */
    public static void showTipDialog(Activity act, Context context,OnDialog onView, String tipText, String hint,int flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        // 拿到Dialog布局
        View view = LayoutInflater.from(act).inflate(R.layout.tip_dialog, null);
        // The window's content and size are set only after show(), because show() runs the
        // dialog's own content setup, which would otherwise replace the custom view.
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Fixed size of 270 by 144 dp; context is used only for this conversion, while act builds
        // the dialog and inflates its view.
        dialog.getWindow().setLayout(UIUtils.dp2px(context, 270.0F), UIUtils.dp2px(context, 144.0F));
        //去除Window的背景色
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击对话框之外的区域时对话框消失
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView sure = view.findViewById(R.id.tv_sure);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        TextView tv_hint = view.findViewById(R.id.tv_hint);
        tv_tip.setText(tipText);
        tv_hint.setText(hint);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 确定按钮点击事件
        sure.setOnClickListener(v -> {
            // The flag is passed back before the dialog closes, so one OnDialog can serve several
            // dialogs by telling their flags apart.
            onView.onSureClick(flag);
            dialog.dismiss();});
    }
    public static void setColorText(TextView textView, String text, String needChangeText, int textColor) {
        // Only the first occurrence is colored. If needChangeText is absent (startIndex -1) or
        // empty (endIndex 0), the TextView is left untouched. Example: "Total 12" with "12" colors
        // the range 6 to 8.
        int startIndex = text.indexOf(needChangeText);
        int endIndex = startIndex + needChangeText.length();
        // 如果匹配字符在总字符串中规定的字符串中
        if (endIndex != 0 && startIndex != -1) {
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(new ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(ss);
        }
    }

    public static void setStyledText(TextView view, String text, String showText, int color,
                                     int size, boolean isBold) {
        // Same matching rules as setColorText; size is in dp because the span is built with dip
        // true, and bold is added only when isBold is set.
        int startIndex = text.indexOf(showText);
        int endIndex = startIndex + showText.length();
        // 如果匹配字符在总字符串中规定的字符串中
        if (endIndex != 0 && startIndex != -1) {
            SpannableStringBuilder ss = new SpannableStringBuilder(text);
            ss.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(size, true), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置字体大小
            if (isBold) {
                ss.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            view.setText(ss);
        }
    }
    /**
     * 设置指定区间的字体大小
     */
    public static SpannableString buildSizedText(String text, int start,
                                                 int end,
                                                 int textSize) {
        SpannableString span = new SpannableString(text);
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize, true);
        // start and end must lie within the text, with start not after end, or setSpan throws an
        // IndexOutOfBoundsException.
        span.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return span;
    }

}
