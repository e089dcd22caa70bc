/*
 * Builds its screen in code: a full-size ZXingView with a tip at the top and an album button at
 * the bottom end, all in one FrameLayout. The camera runs between onStart and onStop, and the view
 * is released in onDestroy. Both the live camera and an album picture end in onScanQRCodeSuccess.
 * That method either resumes spotting on an empty result or returns the text and finishes.
 */
package com.melvetix.module_slipcase_zxing.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Scanner of ISBN barcodes and express numbers: the camera view decodes what it sees, and
 * "album" decodes a picture picked from the gallery. The text goes back under "qr_scan_result",
 * with the caller's "code" extra as result code ("clsType" tells what is scanned: 1 express
 * number, 2 book).
 */
public class CaptureActivity extends AppCompatActivity implements QRCodeView.Delegate {

    /** Request code of the picture picker. */
    public static final int REQUEST_ALBUM = 666;

    private ZXingView scanView;
    private int code;
    private int clsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extras the screen scans books (clsType 2) and answers with result code 1.
        code = getIntent().getIntExtra("code", 1);
        clsType = getIntent().getIntExtra("clsType", 2);
        FrameLayout root = new FrameLayout(this);
        scanView = new ZXingView(this, null);
        scanView.setDelegate(this);
        root.addView(scanView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tip = new TextView(this);
        tip.setText(clsType == 1 ? "将快递单号条码放入框内" : "将书籍背面的ISBN条码放入框内");
        tip.setTextColor(0xFFFFFFFF);
        FrameLayout.LayoutParams tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // 48 dp converted to pixels by the screen density; at a density of 3 this is 144 px.
        tipParams.topMargin = (int) (48 * getResources().getDisplayMetrics().density);
        root.addView(tip, tipParams);
        TextView album = new TextView(this);
        album.setId(android.R.id.button1);
        album.setText("相册");
        album.setTextColor(0xFFFFFFFF);
        // 16 dp of padding on every side enlarges the touch area of the text button.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        album.setPadding(pad, pad, pad, pad);
        album.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            pick.setType("image/*");
            startActivityForResult(pick, REQUEST_ALBUM);
        });
        root.addView(album, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and spotting restart each time the screen becomes visible again, for example
        // after returning from the picture picker.
        scanView.startCamera();
        scanView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        // The camera is released whenever the screen is hidden, so it is not held while another
        // screen is in front.
        scanView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        scanView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an answer without a Uri leaves the scanner as
        // it is.
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // decodeQRCode reports through the same delegate as live scanning, so album and camera
            // results both arrive in onScanQRCodeSuccess.
            scanView.decodeQRCode(pathOf(data.getData()));
        }
    }

    /** The file behind a picked picture. */
    private String pathOf(Uri uri) {
        // A file Uri already holds the path. A content Uri is looked up through its DATA column.
        // When that query throws or returns no row, the Uri's own path is the last resort.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        return uri.getPath();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // A null or empty result shows a toast and resumes spotting instead of ending the screen.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.show("未识别到条码");
            scanView.startSpot();
            return;
        }
        Intent data = new Intent();
        data.putExtra("qr_scan_result", result);
        // The caller's code becomes the result code, so callers match on that value rather than on
        // RESULT_OK.
        setResult(code, data);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show("打开相机出错");
    }
}
