/*
 * Shows the user's avatar and lets the user replace it. initData loads the headimgurl bundle
 * value. The right title icon opens a camera-or-album dialog, and its clicks go through
 * onCallBackListener, where CheckPermissionAspect checks the camera permission before
 * openPictureSelector launches a crop picker with request code 10000 or 10001. onActivityResult
 * takes the picked media, shows the cropped image and uploads it. onResponse for tag 27 saves the
 * returned avatar URL in the stored login and posts the updated login on the event bus. The static
 * join-point part and a cached annotation are shared by every call to onCallBackListener.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.Manifest;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqLogUtil;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserInfoEditImgBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;
import com.dalvano.nest_tree.lib_aop.aspect.CheckPermissionAspect;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityLookphotoBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorExternalUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.jetbrains.annotations.NotNull;

@Route(path = "/mine/LookPhotoActivity")
public class LookPhotoActivity extends AppActivity<ActivityLookphotoBinding, UserInfoPresent>
        implements CommonViewImpl, ChooseCameraDialog.OnCameraDialogClickListener {
    public static final String IMAGE_PATH = "imagePath";
    /**
     * Built once in the static initializer; it describes onCallBackListener for each join point
     * made there.
     */
    private static JoinPoint.StaticPart onCallBackStaticPart;
    /**
     * Filled by reflection on the first onCallBackListener call and reused afterwards.
     */
    private static Annotation checkPermissionAnnotation;
    /**
     * 打开头像
     */
    private String photoUrl;
    /**
     * 打开相册弹窗
     */
    private ChooseCameraDialog cameraDialog;
    /**
     * 返回的图片路径
     */
    private String realPath;
    private String compressPath;
    private String cutPath;
    private String accessToken;

    static {
        // Runs when the class is initialized, before any instance exists, so onCallBackStaticPart
        // is ready for the first click.
        initJoinPoints();
    }

    /**
     * 创建onCallBackListener的AspectJ连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LookPhotoActivity.java", LookPhotoActivity.class);
        // The signature strings name onCallBackListener taking a View and returning void, matching
        // the method below.
        onCallBackStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onCallBackListener",
                        "com.dalvano.nest_tree.module_slipcase_mine.act.LookPhotoActivity", "android.view.View", "view", "",
                        "void"), 116);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the inverse of the base class setting.
        if (super.isSwipeBackEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lookphoto;
    }

    @Override
    public void initData() {
        /**
         * 获取传递的图片地址
         */
        if ((photoUrl = getBundle().getString("headimgurl")) != null) {
            Glide.with(getActivity()).load(photoUrl).into(binding.imgPhoto);
        }

    }

    @Override
    public void initView() {
        setRightIcon(R.mipmap.recovery_more);
        /**
         * 初始化选择图片弹窗
         */
        if (cameraDialog == null) {
            cameraDialog = new ChooseCameraDialog();
            cameraDialog.setOnCameraDialogListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PsqLogUtil.v("resultCode=\uff1a" + resultCode);
        // Results other than RESULT_OK are ignored, and both request codes are handled the same
        // way.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 10001:
                case 10000:
                    // 图片、视频、音频选择结果回调
                    if (selectList != null && selectList.size() != 0) {
                        for (LocalMedia media : selectList) {
                            //文件名
                            String filename = "文件名: " + media.getFileName();
                            //是否压缩
                            String isCompressed = "是否压缩:" + media.isCompressed();
                            //压缩
                            String compress = "压缩:" + media.getCompressPath();
                            //原图
                            String path = "原图:" + media.getPath();
                            //绝对路径
                            String AndroidQToPath = "绝对路径:" + media.getRealPath();
                            //是否裁剪
                            String isCut = "是否裁剪:" + media.isCut();
                            //裁剪地址
                            String Cut = "裁剪:" + media.getCutPath();
                            //是否开启原
                            String isOri = "是否开启原图:" + media.isOriginal();
                            //原图路径
                            String OriPath = "原图路径:" + media.getOriginalPath();
                            //android Q特有
                            String AndroidQPath = "Android Q 特有Path:" + media.getAndroidQToPath();
                            //宽高
                            String imageWH = "宽高: " + media.getWidth() + "x" + media.getHeight();
                            //size
                            String size = "Size: " + media.getSize();
                            String exifInterface = "onResult: " + PictureSelectorExternalUtils.getExifInterface(getActivity(), media.getCompressPath());

                            //返回结果,此处获取文件最终位置
                            realPath = media.getRealPath();
                            //获取裁减位置
                            cutPath = media.getCutPath();
                            /**
                             *  压缩路径
                             */
                            if (media.isCompressed()) {
                                compressPath = media.getCompressPath();
                            }
                        }
                        RequestOptions requestOptions = new RequestOptions()
                                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                        // Shows the cropped file with rounded corners of 4dp converted to pixels
                        // by display density; at density 2, for example, this gives 8px.
                        GlideApp.with(getActivity()).applyDefaultRequestOptions(new RequestOptions().centerCrop().fitCenter())
                                .load(cutPath).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics())))
                                .into(binding.imgPhoto);
                        /**
                         * 上传到服务器
                         */
                        uploadAvatar();
                        break;
                    }
                    break;
            }
        }
    }

    /**
     * 上传头像到服务器
     */
    private void uploadAvatar() {
        // When no login is stored, accessToken keeps its earlier value, which is null at first.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        // The upload sends the cropped file, not realPath or compressPath.
        File file = new File(cutPath);
        String requestTime = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        // The signature covers accesstoken, the empty username, gender and img fields, and time.
        // The call passes token, time, sign and file, with 27 as the tag matched in onResponse.
        List<SignBean> lists = new ArrayList<>();
        lists.add(new SignBean("accesstoken", accessToken));
        lists.add(new SignBean("username", ""));
        lists.add(new SignBean("gender", ""));
        lists.add(new SignBean("img", ""));
        lists.add(new SignBean("time", requestTime));
        presenter.uploadAvatar(accessToken, requestTime, PsqUtils.getSign(lists), file, 27);

    }

    /**
     * 打开相册或者照相机
     */
    public static final void openPictureSelector(LookPhotoActivity activity, View v, JoinPoint joinPoint) {
        int viewId = v.getId();
        // Camera and album both open the crop picker with a limit of 1; they differ only in
        // request code (10000 or 10001) and the last argument.
        if (viewId == R.id.tv_dialog_camera) {
            PictureSelectorUtils.openCropPicker(activity.getActivity(), null, 10000, 1, null, true);
        } else if (viewId == R.id.tv_dialog_ablum) {
            /**
             * 打开相册
             */
            PictureSelectorUtils.openCropPicker(activity.getActivity(), null, 10001, 1, null, false);
        }
    }

    /**
     * 经CheckPermissionAspect检查相机权限后打开相册或者照相机
     *
     * @param v
     */
    @CheckPermission(permissions = Manifest.permission.CAMERA)
    @Override
    public void onCallBackListener(View v) {
        try {
            // Builds a join point for this call and wraps this, v and the join point in a closure.
            // CheckPermissionAspect then receives the closure together with the CAMERA annotation,
            // and openPictureSelector runs only if the aspect proceeds into the closure.
            JoinPoint joinPoint = Factory.makeJP(onCallBackStaticPart, this, this, v);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new LookPhotoActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkPermissionAnnotation;
            // The annotation is looked up once by reflection and then cached in the static field.
            if (annotation == null) {
                annotation = LookPhotoActivity.class.getDeclaredMethod("onCallBackListener", View.class)
                        .getAnnotation(CheckPermission.class);
                checkPermissionAnnotation = annotation;
            }
            aspect.aroundRequestPermission(proceedingJoinPoint, (CheckPermission) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, is rethrown unchanged, so callers see the
            // original exception type.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }

    @Override
    public void onRightClick(View view) {
        // Shows the camera-or-album dialog created in initView.
        cameraDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onResponse(@NotNull Object result, int type) {
        if (type == 27) {
            UserInfoEditImgBean userInfoEditImgBean = JsonUtils.Companion.fromJson(result.toString(), UserInfoEditImgBean.class);
            // Reads the stored login, which must exist here. The new headimgurl is written to it,
            // the bean is saved back and then posted so that subscribers receive the updated
            // login.
            LoginBean loginBean = KVUtils.getInstance().getLoginBean();
            loginBean.setHeadimgurl(userInfoEditImgBean.getHeadimgurl());
            KVUtils.getInstance().setLoginBean(loginBean);
            EventBusUtils.post(loginBean);
        }
    }

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * The unchecked cast to T lets a checked throwable leave a method that does not declare it.
     * The method never returns normally, and its RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
