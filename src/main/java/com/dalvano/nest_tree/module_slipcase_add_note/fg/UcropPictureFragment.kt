/*
 * Shows a free-style crop screen for one note picture and turns the crop into a compressed bitmap.
 * initView wires the crop and overlay views, lays a touch-blocking cover over them, then reads the
 * UcropEntiy passed by newInstance and starts setImageData. That method downloads the entity's
 * outputUri with Glide on a pool thread, compresses it with Luban and copies the result into a new
 * image URI. On the UI thread it then gives the crop view that URI as source and the compressed
 * file as destination. Once the image loads, the listener fades the view in and decides whether
 * the cover swallows taps; cropImage then crops and recompresses asynchronously into resultBitmap.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.fg

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.FgUcropPictureBinding
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.AndroidQTransformUtils
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView
import java.io.File
import java.util.Locale
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * [图片切割界面] 碎片
 */
class UcropPictureFragment : AppTitleFragment<FgUcropPictureBinding, AppPresenter<*>>() {
    /**
     * Format and quality handed to cropAndSaveImage in cropImage.
     */
    private val compressFormat: Bitmap.CompressFormat = DEFAULT_COMPRESS_FORMAT
    private val compressQuality: Int = DEFAULT_COMPRESS_QUALITY
    var cropView: GestureCropImageView? = null
    private var overlayView: OverlayView? = null
    var coverView: View? = null
    private var ucropEntiyList: List<UcropEntiy>? = null
    private var ucropEntiy: UcropEntiy? = null

    private var resultBitmap: Bitmap? = null
    private var cropLoaded: Boolean = false     //用于是否裁剪
    private var scaleEnabled: Boolean = false   // 如果图像是gif格式，则可以通过gif缩放，否则gifs将变为静态图像
    private var rotateEnabled: Boolean = false  // 如果图像是gif格式，则可以通过gif旋转，否则gifs将变为静态图像
    private val threadPool: ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    var inputUri: Uri? = null                // 输入裁剪的Uri信息
    /**
     * Set to the compressed file in setImageData; it is the destination given to the crop view, so
     * the cropped image is written here.
     */
    var outputUri: Uri? = null
    /**
     * Written on the pool thread in setImageData once Glide has the file in its cache.
     */
    var outputFile: File? = null


    companion object {
        /**
         * Runs once when the companion is first used, so vector drawables can be loaded from
         * resources on older platform versions.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        const val DEFAULT_COMPRESS_QUALITY = 90    //压缩质量[0-100] 硬编码
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG      //压缩格式-jpg

        fun newInstance(ucropentiy: UcropEntiy): UcropPictureFragment {
            val ucropPictureFragment = UcropPictureFragment()
            val bundle = Bundle()
            // The key must match the one initView reads back; the entity's inputUri and outputUri
            // strings drive setImageData.
            bundle.putParcelable("slipcase_add_note_to_ucrop_picture", ucropentiy)
            ucropPictureFragment.arguments = bundle
            return ucropPictureFragment
        }
    }

    override fun initView() {
        // 初始化
        val ucropView = mBaseBinding!!.ucrop
        cropView = ucropView.cropImageView
        overlayView = mBaseBinding!!.ucrop.overlayView
        // 初始化图片加载的监听器，在完成图片加载时候会触发回调
        cropView!!.setTransformImageListener(transformListener)

        // 初始化切割的效果
        // 启用自由裁剪模式
        overlayView!!.setFreestyleCropMode(1)
        overlayView!!.setDragSmoothToCenter(true)
        overlayView!!.setDragFrame(true)
        overlayView!!.setShowCropGrid(true)
        overlayView!!.setCropGridRowCount(2)
        overlayView!!.setCropGridColumnCount(2)
        overlayView!!.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))  // 设置网格颜色
        overlayView!!.setCropGridStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width))
        // 添加切割切割窗口以剪切视图上方
        addCoverView()

        //设置输入输出的图像源文件Uri
        ucropEntiy = requireArguments().getParcelable<UcropEntiy>("slipcase_add_note_to_ucrop_picture")
        // Runs after the cover view is in place, so the crop area stays blocked for touch until
        // onLoadComplete decides.
        setImageData()

    }

    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun initData() {
    }

    /**
     * 作为保存文件路径的
     */
    private fun createCameraCropPath(): String {
        val dirCamera = File(PathUtils.getExternalAppPicturesPath(), "IMG_CAMERA_CROP_" + System.currentTimeMillis() + ".jpg")

        // mkdirs makes the whole .jpg path a directory, which Luban's setTargetDir uses as its
        // output folder; both branches return the same path, so the mkdirs result never changes
        // the value, and the timestamp gives each call a new folder.
        return if (dirCamera.mkdirs()) {
            dirCamera.path
        } else {
            dirCamera.path
        }
    }


    /**
     * 作为保存文件路径的
     */
    private fun createNoteCropPath(): String {
        val dirCamera = File(PathUtils.getExternalAppPicturesPath(), "note_take_photo_crop_" + System.currentTimeMillis() + ".jpg")

        return if (dirCamera.mkdirs()) {
            dirCamera.path
        } else {
            dirCamera.path
        }
    }


    private fun isCurrentInputSupported(): Boolean {
        return isSupportedUri(inputUri)
    }

    /**
     * Returns false only for GIF input; a null URI counts as supported.
     */
    private fun isSupportedUri(inputUri: Uri?): Boolean {
        if (inputUri == null)
            return true
        // For http addresses the type comes from the suffix in the URL, so a link ending in .gif
        // returns false.
        if (PictureMimeType.isHasHttp(inputUri.toString())) {
            return !PictureMimeType.isGifForSuffix(
                PictureMimeType.getLastImgType(inputUri.toString())
            )
        } else {
            //是否 GIF 格式(content类型,即Android 10情况下)
            var mimeType = PictureMimeType.getMimeTypeFromMediaContentUri(
                getAttachActivity(),
                inputUri!!
            )
            if (mimeType.endsWith("image/*")) {
                mimeType = PictureMimeType.getImageMimeType(
                    PictureFileUtils.getPath(
                        getAttachActivity(),
                        inputUri
                    )
                )
            }
            return !PictureMimeType.isGif(mimeType)
        }
    }


    private val transformListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
            override fun onRotate(currentAngle: Float) {}
            override fun onScale(currentScale: Float) {}
            override fun onLoadComplete() {
                // Fades the crop widget to full opacity over 300 ms once the bitmap is decoded.
                mBaseBinding!!.ucrop.animate().alpha(1f).setDuration(300).setInterpolator(
                    AccelerateInterpolator()
                )
                // The cover takes taps only when the current input is not supported, that is a
                // GIF, which keeps crop gestures off for it; otherwise touches reach the crop
                // view.
                coverView?.isClickable = !isCurrentInputSupported()
            }

            override fun onLoadFailure(e: Exception) {
            }
        }


    private fun setImageData() {
        // Replaced in onSuccess by the new copied image URI, so this first value only matters
        // until then.
        inputUri = Uri.parse(ucropEntiy!!.inputUri)
        threadPool.execute {
            //将原图片加载到本地缓存
            outputFile = try {
                GlideApp.with(getAttachActivity()).downloadOnly()
                    .load(ucropEntiy!!.outputUri)
                    .submit().get()
            } catch (e: Exception) {
                return@execute
            }
            Luban.with(getAttachActivity())
                .load(outputFile)
                .ignoreBy(100)
                .setTargetDir(createNoteCropPath())
                .filter(CompressionPredicate { path ->
                    if (!TextUtils.isEmpty(path)) {
                        return@CompressionPredicate true
                    }

                    false
                })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onError(e: Throwable?) {
                        "onError:${e!!.message}"
                    }

                    override fun onSuccess(file: File?) {
                        outputUri = Uri.fromFile(file)
                        // Creates a new image URI with mime type image/png to receive a copy of
                        // the compressed file; the crop view reads its source from it.
                        inputUri = MediaUtils.createImageUri(getAttachActivity(), "", "image/png")

                        // Only a successful copy moves on to the UI step; on failure the crop view
                        // gets no image.
                        if (AndroidQTransformUtils.copyPathToDCIM(getAttachActivity(), file, Uri.parse("$inputUri"))) {
                            // Crop view calls must run on the main thread, so the work is posted
                            // through the top activity.
                            ActivityManager.getTopActivity()
                                .runOnUiThread(object : Runnable {
                                    override fun run() {
                                        if (inputUri != null && outputUri != null) {
                                            try {
                                                // isSupportedUri is true for non-GIF input. True
                                                // picks rotateEnabled and scaleEnabled, false sets
                                                // both to false; with both fields left at false,
                                                // rotation and scaling stay off either way.
                                                val isGif = isSupportedUri(inputUri)
                                                cropView!!.isRotateEnabled =
                                                    if (isGif) rotateEnabled else isGif
                                                cropView!!.isScaleEnabled = if (isGif) scaleEnabled else isGif
                                                // Starts the crop view's own loading;
                                                // transformListener's onLoadComplete fires when it
                                                // finishes.
                                                cropView!!.setImageUri(inputUri!!, outputUri)
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                })
                        }
                    }
                })
                .launch()
        }
    }

    fun addCoverView() {

        // Created once and reused; it fills its parent and is clickable, so it takes every tap
        // until onLoadComplete changes that.
        if (coverView == null) {
            coverView = View(getAttachActivity())
            val coverLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            coverView!!.layoutParams = coverLayoutParams
            coverView!!.isClickable = true
        }

        val relativeLayout = findViewById(R.id.ucrop_photobox) as RelativeLayout
        // A view can have only one parent, so this must run once per layout; adding the same cover
        // again throws IllegalStateException.
        relativeLayout.addView(coverView)
    }


    /**
     * Compresses the cropped file into a new timestamped folder, skipping GIF paths through the
     * filter, and decodes the output into resultBitmap when Luban reports success.
     */
    fun compressImage(resultUri: Uri): Bitmap? {
        Luban.with(getAttachActivity())
            .load(resultUri)
            .ignoreBy(100)
            .setTargetDir(createCameraCropPath())
            .filter(CompressionPredicate { path ->
                if (!TextUtils.isEmpty(path)) {
                    val pictureType = path.lowercase(Locale.getDefault())
                    val result = !pictureType.endsWith(".gif")
                    return@CompressionPredicate result
                }
                false
            })
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                override fun onError(e: Throwable) {
                    "${e.message}"
                }

                override fun onSuccess(file: File?) {
                    "$file"
                    // Runs in Luban's callback, after compressImage has already returned.
                    resultBitmap = ImageUtils.getBitmap(file)
                }
            }).launch()
        // 压缩是异步执行的，这里返回的可能还是之前的结果
        return resultBitmap

    }

    fun cropImage(): Bitmap? {
        // uCrop crops in the background and reports through the callback, so the value returned
        // below is whatever resultBitmap held when this call was made.
        cropView!!.cropAndSaveImage(
            compressFormat,
            compressQuality,
            object  : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    // compressImage returns the earlier resultBitmap; the new bitmap is stored
                    // later by its onSuccess.
                    resultBitmap = compressImage(resultUri)

                }

                override fun onCropFailure(t: Throwable) {
                }
            })

        return resultBitmap


    }

    /**
     * 裁剪完成回调
     */
    fun onCropCompleted(
        uri: Uri?,
        resultAspectRatio: Float,
        offsetX: Int,
        offsetY: Int,
        imageWidth: Int,
        imageHeight: Int
    ) {
    }

    /**
     * Drops view references so the fragment no longer holds the destroyed layout.
     */
    override fun onDestroy() {
        overlayView = null
        coverView = null
        super.onDestroy()
    }
    override fun onStop() {
        if (cropView != null) {
            // Stops the crop view's pending image animations before the screen goes away.
            cropView!!.cancelAllAnimations()
        }
        super.onStop()
    }
}
