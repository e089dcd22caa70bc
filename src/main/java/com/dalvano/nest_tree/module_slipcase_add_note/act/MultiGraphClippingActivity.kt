/*
 * Lets the user crop a set of pictures one page at a time, then hands the compressed results to
 * AddNoteActivity. initData inserts an entity built from the input and output Uris into the
 * UcropEntiy table on the thread pool, reads back every stored entity, and builds the pager on the
 * UI thread. Each crop button calls cropAndSave, which asks the current page's crop view to save
 * and passes the result Uri to handleEvent; that downloads the file, compresses it with Luban and
 * collects its path and bitmap. Once the bitmap count equals the entity count, the paths go to
 * AddNoteActivity and the table is cleared; leaving by the back icon or back key also clears it.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActMulyigraphClippingBinding
import com.dalvano.nest_tree.module_slipcase_add_note.db.manager.DBManager
import com.dalvano.nest_tree.module_slipcase_add_note.fg.UcropPictureFragment
import com.dalvano.nest_tree.module_slipcase_add_note.vp.UcropPicturePagerAdapter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.yalantis.ucrop.callback.BitmapCropCallback
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File
import java.util.Locale

/**
 *    desc   : 主要是作为多图裁剪的 activity
 *
 */
class MultiGraphClippingActivity : AppActivity<ActMulyigraphClippingBinding, AppPresenter<*>>(){
    /**
     * Entity for the Uris of this launch; it is built in initData and inserted into the table
     * before the full list is read back.
     */
    private var currentEntity:UcropEntiy? = null
    var currentFragment:UcropPictureFragment? = null
    private var pagerAdapter:UcropPicturePagerAdapter? = null

    /**
     * 输入的 路径 Uri
     */
    private var inputUri: Uri? = null
    private var outputUri: Uri? = null
    private var handled = false

    /**
     * 获取缓存的 所有 ucrop 实体
     */
    private var ucropEntities: MutableList<UcropEntiy>? = mutableListOf()

    /**
     * 存放保存的 图片 Path
     */
    private var savedPaths:MutableList<String>? = arrayListOf()

    /**
     * 线程池
     */
    private val threadPool:ThreadManager.ThreadPool = ThreadManager.getThreadPool()

    /**
     * Index last read from the pager; onClick sets it from currentItem before each use, so its
     * starting value of -1 is not read there.
     */
    private var currentIndex = -1

    /**
     * 已经裁剪过的页面 index
     */
    private val croppedIndices = mutableSetOf<Int>()

    /**
     * Downloaded copy of the last cropped image; it is written from the thread pool in handleEvent
     * and passed to Luban.
     */
    var sourceFile:File ?= null

    /**
     * 这里 主要是存放 bitmap 的集合对象
     */
    private var bitmaps:MutableList<Bitmap>? = ArrayList()

    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }

    override fun isSwipeBackDisabled(): Boolean {
        return !super.isSwipeBackDisabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_mulyigraph_clipping
    }

    override fun initView() {
        mTitleBar.setLeftIcon(null)
        if (DarkModeUtils.isDarkMode(this)) {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_181818))
        }else {
            mTitleBar.setBackgroundColor(ContextCompat.getColor(this,R.color.color_181818))
        }

        mTitleBar.setLineVisible(false)

        setOnClickListeners(this, mViewBinding!!.ivCameraBack,mViewBinding!!.ivTakePhoto,mViewBinding!!.ivUcropSavePicture,mViewBinding!!.tvNextUcrop,
        mViewBinding!!.tvPreviousPage,mViewBinding!!.tvNextPage)
    }
    /**
     * Both Uris are read with !!, so this assumes the bundle holds them. The insert runs before
     * getAllUcrop so the new entity is part of the list the pager shows.
     */
    override fun initData() {
        inputUri = BundleAction.EMPTY_BUNDLE!!.getParcelable("com.yalantis.ucrop.InputUri")
        outputUri = BundleAction.EMPTY_BUNDLE!!.getParcelable("com.yalantis.ucrop.OutputUri")

        currentEntity = UcropEntiy(inputUri!!.toString(),outputUri!!.toString())

        threadPool.execute {
            DBManager.obtain(this).insertUcrop(currentEntity!!)
            ucropEntities = DBManager.obtain(this).getAllUcrop() as MutableList<UcropEntiy>

            // 必须要让他在 ui 其保存进行
            runOnUiThread {
                // The null check keeps the adapter from being built twice, and isDestroyed stops
                // pager setup if the activity ended while the pool was still working. The
                // offscreen limit equals the entity count so every page's fragment and crop view
                // stay alive; with 3 entities, all 3 are kept.
                if (pagerAdapter == null && !isDestroyed) {
                    pagerAdapter = UcropPicturePagerAdapter(supportFragmentManager,ucropEntities!!)
                    mViewBinding!!.vpUcropPager.setAdapter(pagerAdapter)
                    mViewBinding!!.vpUcropPager.setOffscreenPageLimit(ucropEntities!!.size)
                    mViewBinding!!.circleIndicator.setViewPager(mViewBinding!!.vpUcropPager)
                    pagerAdapter!!.registerDataSetObserver(mViewBinding!!.circleIndicator.dataSetObserver)
                    mViewBinding!!.vpUcropPager.setCurrentItem(0)
                }
            }
        }

    }

    @SingleClick
    override fun onClick(view: View) {
        if (view == mViewBinding!!.ivCameraBack) {
            // Both ways out of this activity empty the UcropEntiy table on the pool before finishing.
            // onKeyDown does the same.
            threadPool.execute {DBManager.obtain(this).deleteUcrop()}
            ActivityManager.finishCurrentActivity()
        }

        // 单张图片 裁剪
        if (view == mViewBinding!!.ivTakePhoto) {
            currentIndex = mViewBinding!!.vpUcropPager.currentItem
            // The bound check skips cropping past the last page. After a crop the pager moves one
            // page on; at the last page currentIndex becomes the size, which ViewPager's
            // setCurrentItem clamps to the last page.
            if (currentIndex <= ucropEntities!!.size - 1) {
                // Type 1 sends the paths under the upload image list key with the display flag
                // false; any other type, here -1, uses the ucrop bitmap key with the flag true.
                cropAndSave(currentIndex,1) // 获取 fragment
                currentIndex++
                mViewBinding!!.vpUcropPager.setCurrentItem(currentIndex,false)
            }
        }

        // 全部保存并编辑
        if (view == mViewBinding!!.ivUcropSavePicture) {
            currentIndex = mViewBinding!!.vpUcropPager.currentItem
            if (currentIndex <= ucropEntities!!.size - 1) {
                cropAndSave(currentIndex,-1) // 获取 fragment
                currentIndex++
               mViewBinding!!.vpUcropPager.setCurrentItem(currentIndex,false)
            }
        }

        if (view == mViewBinding!!.tvNextUcrop) {
            ActivityManager.finishCurrentActivity()
        }

        if (view == mViewBinding!!.tvPreviousPage) {
            currentIndex = mViewBinding!!.vpUcropPager.currentItem
            // Stays on page 0 when already at the first page; otherwise it steps back one, for
            // example from 2 to 1.
            if (currentIndex == 0) {
                currentIndex = 0
            }else {
                currentIndex -= 1
            }
            mViewBinding!!.vpUcropPager.setCurrentItem(currentIndex,false)
        }

        if (view == mViewBinding!!.tvNextPage) {
                currentIndex = mViewBinding!!.vpUcropPager.currentItem
                // Only advances while a later page exists, so with 3 entities page 2 stays on 2.
                if (currentIndex < ucropEntities!!.size -1) {
                    currentIndex += 1
                }
            mViewBinding!!.vpUcropPager.setCurrentItem(currentIndex,false)
        }


    }


    /**
     * Builds a timestamped name under the app's external pictures path, like
     * IMG_CAMERA_CROP_<millis>.jpg. mkdirs creates a directory at that path, and the path is
     * returned whether or not it was created; handleEvent hands it to Luban as the target
     * directory.
     */
    private fun createOutputPath(): String {
        val file = File(PathUtils.getExternalAppPicturesPath(),"IMG_CAMERA_CROP_${
            System.currentTimeMillis()
        }.jpg")
        if (file.mkdirs()) {
            return file.path
        }

        return file.path
    }

    /**
     * Work runs on the pool because Glide's submit().get() blocks until the file is ready.
     * ignoreBy gives Luban its size threshold in KB, and the filter lets through only non-empty
     * paths that do not end in .gif.
     */
    fun  handleEvent(resultUri:Uri,type:Int) {
        // 在这里对 图片进行压缩
        threadPool.execute {
            // 获取源文件
            sourceFile = GlideApp.with(this).downloadOnly().load(resultUri).submit().get()
            // 对源文件进行压缩
            Luban.with(this).load(sourceFile)
                .ignoreBy(100)
                .setTargetDir(createOutputPath())
                .filter { path ->
                    !TextUtils.isEmpty(path) && !path.lowercase(Locale.getDefault()).endsWith(".gif")
                }.setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    // The isDestroyed check drops results that arrive after onDestroy has nulled
                    // the lists. Each success adds one path and one bitmap, so the count check
                    // passes only when every page has been compressed, for example on the third
                    // result of 3 entities.
                    override fun onSuccess(file: File?) {
                        if (isDestroyed) return
                        savedPaths!!.add(file!!.absolutePath)

                        // 获取 BitMap 对象
                        bitmaps!!.add(ImageUtils.getBitmap(file))
                        // 所有图片都已压缩完成
                        if (bitmaps!!.size == ucropEntities!!.size) {
                            com.dalvano.nest_tree.lib_base.utils.ImageUtils.mergeBitmaps("#FFFFFF",bitmaps as ArrayList<Bitmap>?)
                            // Both branches clear the table and put the same path list into the
                            // activity's own intent, which is then retargeted at AddNoteActivity
                            // and started; they differ only in the key and the display flag.
                            if (type == 1) {
                                threadPool.execute { DBManager.obtain(this@MultiGraphClippingActivity).deleteUcrop() }
                                val bundle = BundleAction.EMPTY_BUNDLE
                                bundle!!.putStringArrayList("slipcase_add_note_upload_image_list",savedPaths as ArrayList<String>?)
                                bundle!!.putBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW",false)
                                intent.putExtras(bundle!!)
                            }else {
                                threadPool.execute { DBManager.obtain(this@MultiGraphClippingActivity).deleteUcrop() }
                                val bundle = BundleAction.EMPTY_BUNDLE
                                bundle!!.putStringArrayList("slipcase_add_note_to_ucrop_bitmap",savedPaths as ArrayList<String>?)
                                bundle!!.putBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW",true)
                                intent.putExtras(bundle!!)
                            }
                            intent.setClass(this@MultiGraphClippingActivity,AddNoteActivity()::class.java)
                            startActivity(intent)
                            ActivityManager.finishCurrentActivity()
                        }
                    }

                    override fun onError(e: Throwable) {
                        val message = "" + e.message
                    }
                }).launch()
        }
    }

    fun cropAndSave(index:Int,type: Int) {
        // add returns false for an index already cropped, so pressing a crop button again on the
        // same page starts no second crop. The fragment comes from the adapter's current fragment,
        // not from a lookup by index.
        if (!croppedIndices.add(index)) return
        currentFragment = pagerAdapter!!.getCurrentFragment() as UcropPictureFragment

        val gestureCrop  = currentFragment!!.cropView

        // Cropping uses the JPEG format and quality 90 from the companion. On success the saved
        // Uri and the type go on to handleEvent; on failure the activity behaves as if back were
        // pressed.
        gestureCrop!!.cropAndSaveImage(mCompressFormat, mCompressQuality, object : BitmapCropCallback {
            override fun onBitmapCropped(
                resultUri: Uri,
                offsetX: Int,
                offsetY: Int,
                imageWidth: Int,
                imageHeight: Int
            ) {
                handleEvent(resultUri,type)
            }

            override fun onCropFailure(t: Throwable) {
               onBackPressed()
            }
        })

    }





    override fun createPresenter(): AppPresenter<*>? {
        return null
    }



    fun getStatusBarColor(): Int {
        return R.color.color_181818
    }

    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // References are dropped so that late callbacks find null; onSuccess returns early on
        // isDestroyed before touching these lists.
        currentEntity = null
        currentFragment = null
        savedPaths = null
        bitmaps = null
        // The observer is unregistered before the adapter reference is dropped. It is skipped if
        // initData never built the adapter.
        pagerAdapter?.unregisterDataSetObserver(mViewBinding!!.circleIndicator.dataSetObserver)
        pagerAdapter = null
        ucropEntities = null
        mViewBinding!!.circleIndicator.setViewPager(null)
        supportFragmentManager.fragments.clear()
        super.onDestroy()

    }


    private val mCompressFormat = DEFAULT_COMPRESS_FORMAT
    private val mCompressQuality = DEFAULT_COMPRESS_QUALITY
    private var imageBytes: ByteArray? = null

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first back event, with repeat count 0, clears the table and finishes, so
            // holding the key does not queue repeated deletes. Returning false reports the event
            // as not handled.
            if (event!!.repeatCount == 0) {
                threadPool.execute { DBManager.obtain(this).deleteUcrop() }
                ActivityManager.finishCurrentActivity()
            }
        }
        return false
    }
    companion object {
        const val DEFAULT_COMPRESS_QUALITY = 90
        val DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG
        /**
         * Enables vector drawables from resources through AppCompat once, when this class is first
         * loaded.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

    }



}
