/*
 * An Android screen for adding a book by hand. The user picks a cover by camera or album and fills
 * in title, author, press and publication date. The picker result arrives in onActivityResult,
 * which stores the image path in picturePath and shows the image in the cover view. The date
 * dialog writes a formatted date into the date field. Tapping the right title compresses the cover
 * with Luban, checks the text fields and hands everything to the presenter's createBook;
 * onBookCreated then closes the screen.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat


import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.ChooseCameraDialog
import com.dalvano.nest_tree.lib_dialog.DateDialog
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActCreateManuallyBookBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.CreateManuallyBookImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.CreateManuallyBookPresenter
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorExternalUtils

import java.io.File
import java.util.Calendar
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as its own listener for the camera dialog and as the CreateManuallyBookImpl view callback
 * for its presenter.
 */
class CreateManuallyBookActivity : AppActivity<ActCreateManuallyBookBinding,CreateManuallyBookPresenter>(),ChooseCameraDialog.OnCameraDialogClickListener,CreateManuallyBookImpl {
    /**
     * Created once in initView and reused; onClick dereferences it with !!, so initView must run
     * before any click arrives.
     */
    private var cameraDialog: ChooseCameraDialog? =null
    /**
     * Real path of the chosen image; when several items come back, the last one wins. onRightClick
     * blocks submission while this is empty.
     */
    private var picturePath:String?=null
    /**
     * Set only when the picker reports the item as compressed, so it keeps an earlier value if a
     * later pick is not compressed.
     */
    private var compressedPath:String?=null
    private var threadPool:ThreadManager.ThreadPool = ThreadManager.getThreadPool()
    private var coverFile:File? =null
    override fun createPresenter(): CreateManuallyBookPresenter {
        return CreateManuallyBookPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_create_manually_book
    }

    /**
     * Returns the inverse of the base class default instead of a fixed value, so this flips
     * whenever the base default changes.
     */
    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    /**
     * Same inversion as isStatusBarEnabled, applied to swipe-back.
     */
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    override fun initData() {

    }

    /**
     * Configures the title bar, then registers the cover and date views so that their clicks reach
     * onClick.
     */
    override fun initView() {
        setTitle("创建书籍")
        setRightTitle("完成")
        setLeftIcon(getDrawable(R.mipmap.ic_common_close))
        titleBar.setRightColor(ContextCompat.getColor(this,R.color.common_text_hint_color))
        // Only load-more is switched off here; the refresh setting of the layout is left as it is.
        binding!!.refreshLayout.setEnableLoadMore(false)
        // The null check keeps a single dialog and listener if initView runs more than once.
        if (cameraDialog==null)
        {
            cameraDialog= ChooseCameraDialog()
            cameraDialog!!.setOnCameraDialogListener(this)
        }
        setOnClickListeners(this, binding!!.ivBookConver,binding!!.tvPubTime)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled pick leaves picturePath and the cover
        // untouched.
        if (resultCode == -1) {
            val result = PictureSelector.obtainMultipleResult(data)
            // The first request code comes from the camera entry in onCallBackListener and the
            // second from the album entry. The two branches differ only in the Glide defaults they
            // apply.
            if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeFirst()) {
                // 结果回调

                if (result == null || result.size == 0) {
                    return
                }
                // The info strings built in this loop are only local values; the only state it
                // changes is picturePath and, for compressed items, compressedPath.
                for (media in result) {
                    // 仅生成媒体信息文本，不作输出
                    val fileNameInfo = "文件名: " + media.fileName
                    val compressedInfo = "是否压缩:" + media.isCompressed
                    val compressPathInfo = "压缩:" + media.compressPath
                    val pathInfo = "原图:" + media.path
                    val realPathInfo = "绝对路径:" + media.realPath
                    val cutInfo = "是否裁剪:" + media.isCut
                    val cutPathInfo = "裁剪:" + media.cutPath
                    val originalInfo = "是否开启原图:" + media.isOriginal
                    val originalPathInfo = "原图路径:" + media.originalPath
                    val androidQPathInfo = "Android Q 特有Path:" + media.androidQToPath
                    val dimensionInfo = "宽高: " + media.width + "x" + media.height
                    val sizeInfo = "Size: " + media.size
                    val mediaInfo = "onResult: $media"
                    val exifInfo = "onResult: " + PictureSelectorExternalUtils.getExifInterface(getContext(), media.compressPath)
                    // The real path, not the compress path, is what gets displayed and later
                    // compressed again on submit.
                    picturePath=media.realPath
                    if (media.isCompressed)
                    {
                        compressedPath=media.compressPath
                    }
                }
                val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                // The 4 dp corner radius is converted to pixels through the display metrics; at
                // density 3 it becomes 12 px.
                GlideApp.with(getContext()).applyDefaultRequestOptions(RequestOptions().centerCrop().fitCenter()).load(picturePath).transform(RoundedCorners(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4f, resources.displayMetrics).toInt())).into(binding!!.ivBookConver)

            } else if (requestCode == AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond()) {
                // 结果回调

                if (result == null || result.size == 0) {
                    return
                }

                for (media in result) {
                    // 仅生成媒体信息文本，不作输出
                    val fileNameInfo = "文件名: " + media.fileName
                    val compressedInfo = "是否压缩:" + media.isCompressed
                    val compressPathInfo = "压缩:" + media.compressPath
                    val pathInfo = "原图:" + media.path
                    val realPathInfo = "绝对路径:" + media.realPath
                    val cutInfo = "是否裁剪:" + media.isCut
                    val cutPathInfo = "裁剪:" + media.cutPath
                    val originalInfo = "是否开启原图:" + media.isOriginal
                    val originalPathInfo = "原图路径:" + media.originalPath
                    val androidQPathInfo = "Android Q 特有Path:" + media.androidQToPath
                    val dimensionInfo = "宽高: " + media.width + "x" + media.height
                    val sizeInfo = "Size: " + media.size
                    val mediaInfo = "onResult: $media"
                    picturePath=media.realPath
                    if (media.isCompressed)
                    {
                        compressedPath=media.compressPath
                    }
                }
                val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                // Here the original-size override is set as the default options, instead of
                // centerCrop and fitCenter as in the camera branch.
                GlideApp.with(getContext()).applyDefaultRequestOptions(options).load(picturePath).transform(RoundedCorners(
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP , 4f, resources.displayMetrics).toInt())).into(binding!!.ivBookConver)

            }
        }
    }

    /**
     * Finishes the current activity first and then shows the success toast.
     */
    override fun onBookCreated() {
            ActivityManager.finishCurrentActivity()
            showToast("添加成功")
    }

    /**
     * 使用 SingleClick 注解的点击处理
     *
     * @param v View
     */
    @SingleClick
    override  fun onClick(v: View?) {
        // Matches by view identity against the bound views; any other view does nothing.
        when (v) {
            binding!!.ivBookConver -> {
                // The user's choice in this dialog comes back through onCallBackListener.
                cameraDialog!!.showDialog(supportFragmentManager)
            }
            binding!!.tvPubTime -> {
                showDatePicker()
            }
            else -> {}
        }
    }
    @SingleClick
    override fun onRightClick(v: View?) {
        // A cover is required before anything else, and the text fields are read only after
        // compression succeeds. With no cover, the field checks never run.
        if (StringUtils.isEmpty(picturePath)) {
            ToastUtils.show("请选择书本封面")
        }else{
            // Luban leaves images below 100 KB uncompressed, and the filter excludes empty paths
            // and .gif files from compression. Output goes to a new directory from createCoverPath
            // on each tap.
            Luban.with(this@CreateManuallyBookActivity).load(picturePath) //传人要压缩的图片
                .ignoreBy(100)
                .setTargetDir(createCoverPath())
                .filter { path -> //该闭包中的path参数为压缩过程中的图片路径，可在该闭包中通过该路径判断图片是否是gif图
                    // 设置忽略压缩某一类图片，这里设置不压缩gif图片
                    !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    // Checks the title, author, press and date fields in that order. Each
                    // getTextWithTip call gets its own tip text, and a null result stops the
                    // chain, so later fields are not read.
                    override fun onSuccess(file: File?) {
                        // 压缩成功后调用，返回压缩后的图片文件
                            val bookName=AssignmentViewUtils.getTextWithTip(binding!!.etBookName,"请输入书名",true)
                            if (bookName!=null){
                                val authorName=AssignmentViewUtils.getTextWithTip(binding!!.etAuthorName,"请输入作者",true)
                                if (authorName!=null){
                                    val pressName=AssignmentViewUtils.getTextWithTip(binding!!.etPressName,"请输入出版社",true)
                                    if (pressName!=null){
                                        val pubTime=AssignmentViewUtils.getTextWithTip(binding!!.tvPubTime,"请输入出版时间",true)
                                        if (pubTime!=null){
                                            // The user access token from AppGlobal goes with the
                                            // four texts and the compressed file; file is asserted
                                            // non-null with !!.
                                            presenter!!.createBook(AppGlobal.SlipcaseGlobal().getUserAccessToken(),bookName,authorName,pressName,pubTime,file!!)
                                        }
                                    }
                                }
                        }
                    }

                    // Compression errors end the flow here, with no toast and no call to the
                    // presenter.
                    override fun onError(e: Throwable) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch()
    }
    }

    /**
     * 声明 CheckPermission 注解的方法，需要相机权限
     */
    @CheckPermission(
        permissions = [Manifest.permission.CAMERA,
        ]
    )
    /**
     * The CAMERA permission annotation guards both entries. The clicked item id selects camera or
     * album and passes the matching request code that onActivityResult checks.
     */
    override fun onCallBackListener(v: View?) {
        // v is asserted non-null, so a null view would throw before any branch runs.
        when (v!!.id) {
            R.id.tv_dialog_camera -> {
                // The final true here and false in the album branch are the only differences
                // between the two calls, apart from the request code.
                PictureSelectorUtils.openCameraOrGallery(
                    this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeFirst(), 1, null, true)
            }
            R.id.tv_dialog_ablum -> {
                PictureSelectorUtils.openCameraOrGallery(
                    this, null, AppGlobal.SlipcaseGlobal.RequestCodeConfig().getRequestCodeSecond(), 1, null, false)
            }
            else -> {}
        }
    }
    /**
     * Builds a directory under the app's external pictures folder, with a millisecond timestamp
     * suffix so that each submit gets a new folder. The same path is returned whether or not
     * mkdirs created it.
     */
    private fun createCoverPath():String{
        var path= File(PathUtils.getExternalAppPicturesPath(),"note_create_cover"+System.currentTimeMillis())
        return if (path.mkdirs()){
            path.path
        }else{
            path.path
        }

    }


    /**
     * The listener formats the chosen date into the publication-time text view, which onRightClick
     * later reads as the date field.
     */
    fun showDatePicker() {
        DateDialog.Builder(this@CreateManuallyBookActivity)
            .setTitle(getString(R.string.date_title))
            .setConfirm(getString(R.string.common_confirm))
            .setCancel(getString(R.string.common_cancel))
            .setListener(object : DateDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                    val calendar = Calendar.getInstance()
                    calendar[Calendar.YEAR] = year
                    // The dialog's month is 1-based but Calendar.MONTH is 0-based. For example,
                    // month 3 is stored as 2 and printed as 03 by the yyyy-MM-dd pattern.
                    calendar[Calendar.MONTH] = month - 1
                    calendar[Calendar.DAY_OF_MONTH] = day
                    binding!!.tvPubTime
                        .text = DataTimeUtils.formatDate(calendar.timeInMillis,"yyyy-MM-dd")
                }
                // Cancelling leaves any date already shown in the field unchanged.
                override fun onCancel(dialog: BaseDialog?) {
                }
            }).show()
    }
}
