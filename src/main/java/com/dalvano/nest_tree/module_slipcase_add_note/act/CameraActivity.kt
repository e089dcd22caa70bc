/*
 * Shows a full-screen CameraX back-camera preview, captures a JPEG into the app's external
 * pictures directory and opens MultiGraphClippingActivity with it. A gallery pick can replace the
 * capture: it comes back through onActivityResult and goes to the same screen. startCamera binds
 * the preview, capture and analysis use cases to this activity's lifecycle and stores the camera's
 * control and info. The tap-to-focus and zoom listener then uses them. Flash changes go through
 * startCamera again, because flashMode is only read when ImageCapture is built. An EventBus event
 * with code 1002 sends a Uri through Luban compression and then opens AddNoteActivity.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.FocusMeteringResult
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.MeteringPoint
import androidx.camera.core.MeteringPointFactory
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.module_slipcase_add_note.CameraXPreviewViewTouchListener
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.YuvToRgbConverter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActCameraBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CameraImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.CameraPresenter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.common.util.concurrent.ListenableFuture
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.tools.AndroidQTransformUtils
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.tools.SdkVersionUtils
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Registered with ARouter under this path, so other modules can open it by route string.
 */
@Route(path = "/add_note/CameraActivity")
class CameraActivity:
    AppActivity<ActCameraBinding, CameraPresenter<*>>() {

    /**
     * Set inside the loop in onActivityResult and read right after it. The loop only runs on a
     * non-empty result, so the lateinit is filled before the bundle reads it.
     */
    lateinit var oneUri: Uri
    /**
     * File URI of the compressed copy of the picked media, passed as the UCrop output.
     */
    lateinit var twoUri: Uri
    private var photoFile: File? = null
    /**
     * Null until startCamera's provider listener has run, and replaced on every rebind. takePhoto
     * captures nothing while it is null.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraInfo: CameraInfo? = null
    /**
     * Assigned together with cameraInfo only after bindToLifecycle succeeds. The touch callbacks
     * dereference it with !!.
     */
    private var cameraControl: CameraControl? = null
    private var enabled = false

    // 拍照相关的成员
    private var executor: ExecutorService? = null
    private var bitmap: Bitmap? = null
    private var yuvConverter: YuvToRgbConverter? = null
    private var width = 0
    private var savedUri: Uri? = null
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Taken from ThreadManager when the activity object is constructed, before initView.
     */
    private var threadPool: ThreadManager.ThreadPool? = ThreadManager.getThreadPool()

    override fun getLayoutId(): Int {
        return R.layout.act_camera
    }

    /** The page has no title bar of the shell: a full-screen camera with its own toolbar. */
    override fun isTitleBarVisible(): Boolean {
        return false
    }

    /**
     * Inverts the base class's answer: if super returns true this returns false, and the reverse.
     * Swipe-back and dark font below follow the same pattern.
     */
    override fun isStatusBarEnabled(): Boolean {
        return false == super.isStatusBarEnabled()
    }

    override fun isSwipeBackEnabled(): Boolean {
        return false == super.isSwipeBackEnabled()
    }

    override fun isStatusBarDarkFont(): Boolean {
        return false == super.isStatusBarDarkFont()
    }

    /**
     * The flash button cycles it OFF → ON → AUTO → OFF. It takes effect only when startCamera
     * builds a new ImageCapture.
     */
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    override fun initView() {
        executor = Executors.newSingleThreadExecutor()
        // 设置CameraX拍照的默认配置
        yuvConverter =
            YuvToRgbConverter(ContextProvider.getInstance().application)
        // This activity handles clicks on the shutter, close, flash and album buttons. onClick
        // tells them apart by view identity.
        setOnClickListeners(this, mViewBinding!!.ivTakePhoto,mViewBinding!!.ivCameraClose,mViewBinding!!.ivFlashLamp,mViewBinding!!.ivOpenAblum)
    }

    override fun initData() {
        // Only requests the camera provider here. Binding happens later, asynchronously, when the
        // provider future completes.
        startCamera()
    }

    override fun createPresenter(): CameraPresenter<CameraImpl>? {
        return CameraPresenter()
    }

    override fun getExitAnimation(): Int = R.anim.ios_out_window


    @SuppressLint("LogNotTimber")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only successful results are handled. Cancelled picks go straight to super.
        if (resultCode == RESULT_OK) {
            val result = PictureSelector.obtainMultipleResult(data)
            // Only the request code that the album button passes to PictureSelectorUtils is
            // handled here.
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond()) {
                // An empty or null selection returns at once, so super.onActivityResult is not
                // reached in that case.
                if (result == null || result.size == 0) {
                    return
                }
                // Each pass overwrites both URIs, so only the last picked item is used. For
                // example, picking three images sends only the third to clipping.
                for (media in result) {
                    val compressPath = media.compressPath
                    val filePath = File(compressPath)
                    oneUri = Uri.parse(media.path)
                    twoUri = Uri.fromFile(filePath)
                }
                val intent = Intent()
                val bundle = BundleAction.EMPTY_BUNDLE
                // The bundle is the shared BundleAction.EMPTY_BUNDLE, so keys put here stay alongside
                // any keys put there earlier.
                bundle!!.putParcelable(UCrop.EXTRA_INPUT_URI, oneUri)
                bundle!!.putParcelable(UCrop.EXTRA_OUTPUT_URI, twoUri)
                intent.setClass(
                     this,
                    MultiGraphClippingActivity::class.java
                )
                intent.putExtras(bundle!!)
                startActivity(intent)
                closeActivity()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SingleClick
    override fun onClick(view: View?) {
        // The four checks are separate ifs. A view matches at most one binding, so at most one
        // branch acts per click.
        if (view === mViewBinding!!.ivTakePhoto) {
            takePhoto()
            // The preview blink is visual feedback started right after the capture request. It
            // does not wait for the image to be saved.
            startAlpha(mViewBinding!!.pvCameraPreviewLayout)
        }
        if (view === mViewBinding!!.ivCameraClose){
            ActivityManager.finishCurrentActivity()
        }
        if (view===mViewBinding!!.ivFlashLamp){
            // Each press moves one step: OFF becomes ON, ON becomes AUTO, AUTO becomes OFF. The
            // crossed-out icon is shown only once the mode becomes OFF.
            when (flashMode) {
                ImageCapture.FLASH_MODE_ON -> {
                    flashMode=ImageCapture.FLASH_MODE_AUTO
                    mViewBinding!!.ivFlashLamp.setImageResource(R.mipmap.ic_camera_flash)
                }

                ImageCapture.FLASH_MODE_OFF ->{
                    flashMode=ImageCapture.FLASH_MODE_ON
                    mViewBinding!!.ivFlashLamp.setImageResource(R.mipmap.ic_camera_flash)
                }
                ImageCapture.FLASH_MODE_AUTO ->{
                    flashMode=ImageCapture.FLASH_MODE_OFF
                    mViewBinding!!.ivFlashLamp.setImageResource(R.mipmap.ic_camera_flash_close)
                }
            }
            // Rebinds every use case so the new flashMode reaches the ImageCapture builder.
            startCamera()
        }
        if (mViewBinding!!.ivOpenAblum==view){
            // Opens the image picker. Its result returns to onActivityResult under the same
            // request code.
            PictureSelectorUtils.openCameraOrGallery(
                getActivity(),
                null,
                AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond(),
                PictureConfig.TYPE_IMAGE,
                null,
                false
            )
        }
    }
    //人眼无法察觉控件闪烁
    fun startAlpha(whichView: View) {
        // Alpha goes 1 → 0.5 → 1 within the 100 ms set below: a short dip used as a shutter cue.
        val animator = ObjectAnimator.ofFloat(
            whichView,
            "alpha",
            1f,
            0.5f,
            1f
        ) //前面为执行动画的view，后面的是动画，这里是线性动画闪烁，后面指定了透明度为0.5f,0-1范围的
        animator.setDuration(100) //动画执行的时间
        animator.start()
    }

    // 拍照
    private fun takePhoto() {
        // Get a stable reference of the
        // modifiable image capture use case
        val imageCapture = imageCapture ?: return
        // Create time stamped file to hold image
        val photoFile =
            File(PathUtils.getExternalAppPicturesPath(), "IMG_CAMERA_CROP" + System.currentTimeMillis() + ".jpg")
        // Create output options object which contains file + metadata
        val outputOptions =
            ImageCapture.OutputFileOptions.Builder(photoFile).build()

        /** Android Q保存图片要MediaStore */
         savedUri = MediaUtils.createImageUri(
            ContextProvider.getInstance().application, "", "image/png"
        )
        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.takePicture(
            outputOptions,
            ContextCompat.getMainExecutor(
                ContextProvider.getInstance().application
            ),
            object : ImageCapture.OnImageSavedCallback {

                // On a capture failure no activity is started and the user stays on the camera
                // screen.
                override fun onError(exc: ImageCaptureException) {
                    val msg = "Photo capture failed: ${exc.message}"
                }

                @SuppressLint("WrongConstant")
                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Set when the Android Q copy path will start the clipping screen itself. The
                    // direct start at the end of onImageSaved then stays skipped.
                    var copyPending = false
                    // The MediaStore copy is tried only on Android Q and later. On older versions,
                    // only the file branch at the end starts clipping.
                    if (SdkVersionUtils.checkedAndroid_Q()) {
                        // 大于Android Q使用uri
                        val finalPhotoFile: File? = photoFile
                        // The copy runs only if savedUri is a content URI. Otherwise copyPending
                        // stays false and the file branch runs, even on Q.
                        if (PictureMimeType.isContent(savedUri.toString())) {
                            copyPending = true
                            // The copy runs on PictureSelector's single background thread.
                            // onSuccess then starts clipping once the copy has finished.
                            PictureThreadUtils.executeBySingle(object: PictureThreadUtils.SimpleTask<Boolean>() {
                                override fun doInBackground(): Boolean? {
                                    return AndroidQTransformUtils.copyPathToDCIM(
                                        ContextProvider.getInstance().application, finalPhotoFile, Uri.parse(
                                            savedUri.toString()
                                            )
                                    )
                                }

                                // Starts clipping with the MediaStore URI as input and the
                                // captured file as output. The Boolean result of the copy is not
                                // checked.
                                override fun onSuccess(finalResult: Boolean?) {
                                    val intent = Intent()
                                    val bundle = BundleAction.EMPTY_BUNDLE
                                    bundle!!.putParcelable(UCrop.EXTRA_INPUT_URI, savedUri)
                                    bundle!!.putParcelable(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(finalPhotoFile))
                                    intent.setClass(
                                        this@CameraActivity,
                                        MultiGraphClippingActivity::class.java
                                    )
                                    intent.putExtras(bundle!!)
                                    this@CameraActivity.startActivity(intent)
                                }
                            })
                        }
                    }
                    // File URI of the JPEG that CameraX has just written to photoFile.
                    val savedUris = Uri.fromFile(photoFile)

                    // 获取拍摄照片的宽高
                    Glide.with(ContextProvider.getInstance().application)
                        .asBitmap()
                        .load(savedUris)
                        .into(object : CustomTarget<Bitmap?>() {
                            // Glide decodes the saved file asynchronously. imageWidth and
                            // imageHeight are filled later, so code that runs right after this
                            // call cannot rely on them.
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?,
                            ) {
                                imageWidth = resource.width
                                imageHeight = resource.height
                                val res = "$imageWidth=====$imageHeight"
                            }

                            // The bitmap is not kept past onResourceReady, so there is nothing to
                            // release when Glide clears the target.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                    // When no copy is pending, clipping starts at once with savedUri as input and
                    // the captured file's URI as output.
                    if (savedUris != null && !copyPending) {
                        val intent = Intent()
                        val bundle = BundleAction.EMPTY_BUNDLE
                        bundle!!.putParcelable(UCrop.EXTRA_INPUT_URI, savedUri)
                        bundle!!.putParcelable(UCrop.EXTRA_OUTPUT_URI, savedUris)
                        intent.setClass(
                            this@CameraActivity,
                            MultiGraphClippingActivity::class.java
                        )
                        intent.putExtras(bundle!!)
                        this@CameraActivity.startActivity(intent)
                    }
                }
            })
    }


    // 按文件名在媒体库中查找图片Uri
    fun findImageUri(context: Context, path: String): Uri? {
        // Matches by display name only, using the part after the last '/'. For example,
        // "/a/b/IMG_1.jpg" gives "IMG_1.jpg". A path with no '/' is used whole, since lastIndexOf
        // returns -1 and adding 1 gives 0.
        val uri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val resolver: ContentResolver = context.contentResolver
        val cursor = resolver.query(
            uri,
            null,
            MediaStore.Images.Media.DISPLAY_NAME + "= ?",
            arrayOf<String>(
                path.substring(
                    path.lastIndexOf("/")
                    .plus(1)
                )
            ),
            null
        )
        var resultUri: Uri? = null
        // Only the first matching row is used. If two folders hold the same file name, the row the
        // provider returns first wins. With no match the result stays null.
        if (cursor!!.moveToFirst()) {
            val id: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
            // For example, an _ID of 42 yields EXTERNAL_CONTENT_URI with "/42" appended.
            resultUri = ContentUris.withAppendedId(uri, id)
        }
        // The cursor is closed whether or not a row was found.
        cursor.close()
        return resultUri
    }

    // 1.获取Provider对象
    // 2.获取CameraProvider实例（ProcessCameraProvider是一个单例的实例，因此我们通过ProcessCameraProvider.getInstance方法来获取实例对象）
    // 3.程序绑定生命周期
    private fun startCamera() {
        // getInstance returns a future, so all binding happens later in the listener below.
        val cameraProviderFuture =
            ProcessCameraProvider.getInstance(
                ContextProvider.getInstance().application
            )
        // The listener runs on the main executor because CameraX needs bindToLifecycle and
        // setSurfaceProvider called on the main thread.
        cameraProviderFuture.addListener(
            Runnable {
                val cameraProvider =
                    cameraProviderFuture.get()
                // Preview
                val preview = Preview.Builder().build()
                // 相机图像显示在pvCameraPreviewLayout视图上
                preview.setSurfaceProvider(
                    mViewBinding!!.pvCameraPreviewLayout.surfaceProvider
                )

                // 创建ImageCapture对象
                imageCapture = ImageCapture.Builder()
                    .setFlashMode(flashMode) //图片捕获的闪光模式
                    .setCaptureMode(0)
                    .build()

                // 创建ImageAnalysis对象
                val imageAnalysis = ImageAnalysis.Builder()
                    .setTargetAspectRatio(0)
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()

                // unbindAll comes first so that a repeat call, such as after a flash change,
                // replaces the earlier use cases instead of adding to them. Any bind failure
                // leaves cameraControl and cameraInfo from the previous bind in place.
                try {
                    // 取消之前的绑定动作
                    cameraProvider.unbindAll()

                    // 绑定用例对象预览对象camera
                    val camera = cameraProvider.bindToLifecycle(
                        this, cameraSelector, preview,
                        imageCapture, imageAnalysis
                    )

                    // Refreshed on every successful bind, so the gestures always drive the camera
                    // from the latest binding.
                    cameraControl = camera.cameraControl

                    // Must be set before setupTouchListener runs, since that method reads it with
                    // !!.
                    cameraInfo = camera.cameraInfo

                    // 设置拍照的手势控制参数
                    setupTouchListener()
                } catch (exc: Exception) {
                }
            }, ContextCompat.getMainExecutor(
                ContextProvider.getInstance().application
            )
        )
    }

    /**
     * Although declared below startCamera, this property is initialized when the activity is
     * constructed. It already holds the back camera when the listener runs.
     */
    private var cameraSelector: CameraSelector =
        CameraSelector.DEFAULT_BACK_CAMERA

    // 可调焦手势操作
    private fun setupTouchListener() {
        // Read once per bind. zoomState is LiveData whose value is read at gesture time, so each
        // gesture sees the current zoom.
        val cameraInfo = cameraInfo!!
        val zoomState = cameraInfo.zoomState
        // A new listener is built on every bind and replaces the previous one on the preview view.
        val customTouchListener =
            CameraXPreviewViewTouchListener(ContextProvider.getInstance().application)
        customTouchListener.setCustomTouchListener(
            object : CameraXPreviewViewTouchListener.CustomTouchListener {
                override fun click(x: Float, y: Float) {
                    // The factory turns view coordinates into camera metering points, so x and y
                    // are raw touch positions within the preview view.
                    val factory: MeteringPointFactory = mViewBinding!!.pvCameraPreviewLayout.meteringPointFactory

                    val point: MeteringPoint = factory.createPoint(x, y)
                    // Requests autofocus only (FLAG_AF), with no exposure or white-balance
                    // metering. The focus lock is released after 3 seconds.
                    val action: FocusMeteringAction = FocusMeteringAction.Builder(
                        point,
                        FocusMeteringAction.FLAG_AF
                    )
                        .setAutoCancelDuration(3, TimeUnit.SECONDS)
                        .build()

                    // The focus indicator appears at the touch point immediately, before the
                    // camera reports a result.
                    mViewBinding!!.fvFoucousIv.startFocus(
                        Point(
                            x.toInt(),
                            y.toInt()
                        )
                    )
                    val future: ListenableFuture<FocusMeteringResult> = cameraControl!!.startFocusAndMetering(
                        action
                    )
                    // The result is handled on the main thread, so the indicator is updated from
                    // the UI thread. If future.get throws, for example when a newer focus request
                    // has cancelled this one, the indicator is left as it is.
                    future.addListener(Runnable {
                        try {
                            val result: FocusMeteringResult = future.get()
                            if (result.isFocusSuccessful) {
                                mViewBinding!!.fvFoucousIv.onFocusSuccess()
                            } else {
                                mViewBinding!!.fvFoucousIv.onFocusFailed()
                            }
                        } catch (e: Exception) {
                            val message: String =  e.toString()
                        }
                    }, ContextCompat.getMainExecutor(
                        ContextProvider.getInstance().application
                    ))
                }

                override fun doubleClick(x: Float, y: Float) {
                    // Acts as a toggle. With min 1.0 and current 1.0, it zooms to linear 0.5. The
                    // next double tap, with the ratio above 1.0, returns to linear 0, the minimum.
                    val currentZoomRatio: Float = zoomState.value!!.getZoomRatio()
                    if (currentZoomRatio > zoomState.value!!.getMinZoomRatio()) {
                        cameraControl!!.setLinearZoom(0f)
                    } else {
                        cameraControl!!.setLinearZoom(0.5f)
                    }
                }

                // A long press does nothing.
                override fun longClick(xPercent: Float, y: Float) {}

                // Pinching multiplies the current ratio: 2.0 × 1.1 gives 2.2. The value is not
                // clamped here. CameraX reports out-of-range ratios through the returned future,
                // which this code does not read.
                override fun zoom(scaleFactor: Float) {
                    val scale = zoomState.value
                    if (scale != null) {
                        val currentRatio: Float = scale.getZoomRatio()
                        cameraControl!!.setZoomRatio(currentRatio * scaleFactor)
                    }
                }
            }
        )
        mViewBinding!!.pvCameraPreviewLayout.setOnTouchListener(customTouchListener)
    }

    /**
     * 生成裁剪后文件目录
     *
     * @return
     */
    private fun createCropFilePath(): String {
        // Produces a fresh name per call, e.g. IMG_CAMERA_CROP_<millis>.jpg.
        val cropPath: File = File(
            PathUtils.getExternalAppPicturesPath(),
            "IMG_CAMERA_CROP_" + System.currentTimeMillis() + ".jpg"
        )
        // mkdirs creates a directory under that .jpg name, which becomes Luban's target directory.
        // Its Boolean result does not change what is returned.
        if (cropPath.mkdirs()) {
        } else {
        }
        return cropPath.path
    }
    /**
     * 动压降优化压缩
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(event: EventMessage<*>) {
        // data is cast to Uri before the code is checked, so any EventMessage delivered here must
        // carry a Uri.
        val uri: Uri = event.data as Uri
        if (event.code == 1002) {
            // Compresses the Uri with Luban, writing into the directory from createCropFilePath.
            // Each event gets a new directory.
            Luban.with(this)
                .load(uri)//传入要压缩的图片
                .ignoreBy(100) //压缩大小阈值
                .setTargetDir(createCropFilePath()) //压缩文件保存地址 //压缩后的保存路径
                .filter(object : CompressionPredicate {
                    // An empty path is not compressed. Otherwise every file is compressed except
                    // GIFs, checked case-insensitively: "X.GIF" lowercases to "x.gif" and returns
                    // false.
                    override fun apply(path: String?): Boolean {
                        return if (TextUtils.isEmpty(path)) {
                            false
                        } else {
                            val result = path!!.lowercase(Locale.getDefault())
                            !result.endsWith(".gif")
                        }
                    }
                })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // 压缩开始前调用
                    }

                    // Opens AddNoteActivity with the compressed file's path string, not a Uri,
                    // under SLIPCASE_ADD_NOTE_IMAGE_URI, and the display flag set to false.
                    override fun onSuccess(file: File?) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        val srcResults =
                            FileUtils.getSize(file) + "===" + ImageUtils.getSize(
                                file
                            )[0] + "==>" + ImageUtils.getSize(
                                file
                            )[1]
                        val intent = Intent()
                        val bundle = BundleAction.EMPTY_BUNDLE
                        // Luban hands over the output file here. A null file would throw at this
                        // !!.
                        val finalUri = file!!.path
                        bundle!!.putString("SLIPCASE_ADD_NOTE_IMAGE_URI", finalUri)
                        bundle!!.putBoolean(
                            "SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW",
                            false
                        )
                        intent.setClass(
                            getActivity() ,
                            AddNoteActivity()::class.java
                        )
                        intent.putExtras(bundle!!)
                        startActivity(intent)
                    }

                    // A compression error starts no activity, so the user stays on the camera
                    // screen.
                    override fun onError(e: Throwable) {
                        // 当压缩过程出现问题时调用
                        var s = ""
                        s += e.message
                    }
                }).launch()
        }
    }

}
