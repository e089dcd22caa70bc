/*
 * Shows the stored profile picture and lets the user replace it. The right toolbar button sets up
 * the image picker and opens a camera-or-gallery bottom dialog. Picked paths come back in
 * onActivityResult and are compressed. The first compressed path is then sent to
 * TailoringPhotoActivity under KEY_IMAGE_PATH. The picture is reloaded from the "headimgurl"
 * preference on every onResume, so a newly saved URL appears when the user returns.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.melvetix.shuke.Interface.PsqCompressInterface;
import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.mvpandrequest.RequestCons;
import com.melvetix.shuke.utils.PsqLogUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class LookPhotoActivity extends BaseActivity implements PsqCompressInterface {
    @BindView(R.id.img_photo)
    ImageView img_photo;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.img_left)
    ImageView img_left;

    private String headimgurl;
    /**
     * Extra key under which the compressed image path is passed to TailoringPhotoActivity.
     */
    public final static String KEY_IMAGE_PATH = "imagePath";


    @Override
    public void initData(Bundle savedInstanceState) {
        // Matches the status bar to the toolbar's color18 background set two lines below.
        StatusBarUtil.setStatusBarMode(this, false, R.color.color18);
        img_right.setVisibility(View.VISIBLE);
        rl_toolbar.setBackgroundColor(getResources().getColor(R.color.color18));
        img_left.setBackgroundResource(R.mipmap.photo_delete);
        img_right.setBackgroundResource(R.mipmap.photo_more);
    }

    @OnClick({R.id.rl_back, R.id.img_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                break;
            case R.id.img_right:
                // The picker is configured before the dialog that launches it is shown.
                PsqUtils.initImagePicker(1);
                PsqUtils.initBottomSelectImgDialog(mActivity, R.layout.dialog_cameraorgallery);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PsqLogUtil.i("resultCode=：" + resultCode);
        // Only ImagePicker's items result is handled; cancels and other result codes are ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                List<String> list = new ArrayList<>();
                // Unchecked cast of the "extra_result_items" extra; only each item's path is
                // collected.
                for (ImageItem item : ((ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items"))) {
                    list.add(item.path);
                }
                // Passes this activity as the callback, so the result arrives in
                // commpressImgFinish.
                PsqUtils.psqCompressImgs(mContext, mActivity, list, this);
            }
        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_lookphoto;
    }

    @Override
    public void commpressImgFinish(Integer flag, List<String> compressedImgList) {
        // Proceeds only on the compress-finished flag, and only the first compressed path is used.
        if (flag != 0 && flag.equals(RequestCons.CompressImgFinished)) {
            ImageItem item = new ImageItem();
            item.path = compressedImgList.get(0);
            Intent intent = new Intent(LookPhotoActivity.this, TailoringPhotoActivity.class);
            intent.putExtra(KEY_IMAGE_PATH, item.path);
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        headimgurl = PsqSavePreference.getString("headimgurl");
        // Skips Glide when no URL has been saved yet, leaving the layout's image in place.
        if (headimgurl != null) {
            Glide.with(mActivity).load(headimgurl).into(img_photo);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);

        }
        return false;
    }
}
