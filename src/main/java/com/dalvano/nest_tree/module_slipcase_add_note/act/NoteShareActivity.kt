/*
 * Shows one note as a dark card, then saves that card as an image or shares it. initView reads the
 * note and its book from the launch extras and builds the share dialog; initData then puts either
 * the digest text or the digest picture on screen, followed by the idea and an author/book line.
 * The right title button opens the dialog, and the dialog's taps come back to onCallBackListener,
 * which turns the scroll view into a bitmap. That bitmap is either saved through ImageUtils or
 * passed to shareBitmap, which writes it to MediaStore on a pool thread and opens the share
 * chooser on the UI thread. No presenter is created.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.TypedValue
import android.view.View

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteDeatilsEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_base.utils.screenshot.ScreenShotUtil
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActNoteShareBinding
import com.dalvano.nest_tree.module_slipcase_add_note.dialog.ShareNoteDialog
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.NoteSharePresenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.bar.TitleBar
import com.hjq.toast.ToastUtils

class NoteShareActivity : AppActivity<ActNoteShareBinding, NoteSharePresenter?>(),
    ShareNoteDialog.OnShareDialogClickListener {
    private var noteDetails: NoteDeatilsEntiy? = null
    private var bookInfo: BookInfoEntiy? = null
    private var shareDialog: ShareNoteDialog? = null
    /**
     * Pool thread used by shareBitmap so the MediaStore write runs off the main thread.
     */
    private var threadPool = ThreadManager.getThreadPool()
    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_note_share
    }

    override fun isStatusBarDarkFont(): Boolean {
        return !super.isStatusBarDarkFont()
    }

    override fun initView() {
        // Both entries are read from the launch extras; loadData dereferences them without null
        // checks, so they must be set before this screen opens.
        bookInfo = intent.getParcelableExtra("slipcase_add_note_to_share_info")
        noteDetails = intent.getParcelableExtra("slipcase_add_note_to_share")
        binding!!.viewLine.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        val titleBar: TitleBar = mTitleBar
        titleBar.setLeftIcon(ResLoaderUtils.getDrawable(R.mipmap.ic_common_title_white_close))
        titleBar.setRightIcon(ResLoaderUtils.getDrawable(R.mipmap.ic_common_title_white_more))
        titleBar.setBackground(ResLoaderUtils.getDrawable(R.color.color_181818))
        titleBar.setLineVisible(false)
        binding!!.commonRefreshLayout.setEnableLoadMore(false)
        // Built once, with this activity registered as its listener, so the option picked in the
        // dialog arrives in onCallBackListener.
        if (shareDialog == null) {
            shareDialog = ShareNoteDialog()
            shareDialog!!.setOnCameraDialogListener(this)
        }
    }

    override fun initData() {
        // In the text branch the picture view's visibility is not changed here, so it keeps
        // whatever state the layout gives it.
        if (!StringUtils.isEmpty(noteDetails!!.digest)) {
            //若摘录不为空，则优先渲染生成 （摘录 + 摘录出处 + 感想）
            binding!!.tvOcrContent.visibility = View.VISIBLE
            binding!!.tvOcrContent.text = noteDetails!!.digest
        } else {
            binding!!.tvOcrContent.visibility = View.GONE
            binding!!.ivNotePicture.visibility = View.VISIBLE
            GlideApp.with(context)
                .load(noteDetails!!.digest_pic)
                .transform(
                    RoundedCorners(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 4f, ResLoaderUtils.getResources().displayMetrics
                        ).toInt()
                    )
                )
                .into(binding!!.ivNotePicture)
        }
        binding!!.tvIdeaContent.text = noteDetails!!.idea
        binding!!.tvBookInfo.text =
            "- " + bookInfo!!.author_name + " 《" + bookInfo!!.book_name + "》-"
    }

    override fun createPresenter(): NoteSharePresenter? {
        // Returns null, so this screen runs without a presenter.
        return null
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        shareDialog!!.show(supportFragmentManager)
    }


    override fun onCallBackListener(view: View?) {
        // The capture happens once, before the branch, so saving and both share options use the
        // same image; !! throws if the capture returns null.
        val bitmap: Bitmap = ScreenShotUtil.captureNestedScrollView(binding!!.scNoteShare)!!
        when (view!!.id) {
            // The success toast appears only when saveBitmap returns a non-blank path; a blank
            // result shows nothing.
            R.id.tv_save_alum -> if (!StringUtils.isBlank(ImageUtils.saveBitmap(bitmap, "note_share"))) {
                ToastUtils.show("保存成功")
            }
            R.id.tv_share_circle_friends, R.id.tv_share_wx -> {
                shareBitmap(bitmap)
            }
        }
    }

    /**
     * MediaStore.Images.Media.insertImage stores the bitmap and returns a content URI string, or
     * null when the insert fails; that result decides between the failure toast and the chooser.
     */
    private fun shareBitmap(bitmap: Bitmap) {
        threadPool.execute(object : Runnable {
            override fun run() {
                val contentResolver = contentResolver
                val path =
                    MediaStore.Images.Media.insertImage(contentResolver, bitmap, null, null)
                if (path == null) {
                    runOnUiThread { ToastUtils.show("分享失败") }
                    // Returning here stops the share before any URI is parsed or an intent is
                    // built.
                    return
                }
                val uri = Uri.parse(path)
                runOnUiThread(object : Runnable {
                    override fun run() {
                        val shareIntent = Intent()
                        // The package is set on the inner intent, so sending is limited to that
                        // app even though the intent is wrapped in a chooser.
                        shareIntent.setPackage("com.tencent.mm")
                        shareIntent.action = Intent.ACTION_SEND
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                        shareIntent.type = "image/*"
                        startActivity(Intent.createChooser(shareIntent, "分享单张图片到指定App"))
                    }
                })
            }
        })
    }

    /**
     * Gives a color resource ID, not a resolved color value.
     */
    fun getStatusBarColor(): Int {
        return R.color.color_181818
    }
}
