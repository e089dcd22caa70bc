/*
 * Edits an existing reading note passed in through the intent, showing either the note's picture
 * or its text and letting the user change the idea and page number. initData picks the mode from
 * whether digest is empty, and records that choice only in the visibility of ivPreviewPicture.
 * onRightClick later reads that visibility to call submitNoteWithPicture or submitNoteWithOcr,
 * which hand the edited fields to EditorNotePresenter. In picture mode a pool thread downloads the
 * image into digestPicFile, and saving does nothing until that file is set. The EditorNoteImpl
 * callback onNoteSaved broadcasts an event and closes the screen.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteDeatilsEntiy
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils.getTextWithTip
import com.dalvano.nest_tree.lib_base.utils.AssignmentViewUtils.getTrimmedTextView
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActEditorNoteBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.EditorNoteImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.EditorNotePresenter
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

class EditorNoteActivity : AppActivity<ActEditorNoteBinding, EditorNotePresenter>(), TextWatcher,
    View.OnFocusChangeListener,
    EditorNoteImpl {
    /**
     * Filled from the intent in initData and dereferenced with !! throughout, so the screen needs
     * the "slipcase_add_note_to_editor" extra to be present.
     */
    private var noteDetails: NoteDeatilsEntiy? = null //笔记详情
    private var bookInfo: BookInfoEntiy? = null // 书籍信息
    private lateinit var threadPool: ThreadManager.ThreadPool
    /**
     * Volatile because the pool thread started in initData writes it while the UI thread reads it
     * in submitNoteWithPicture; it stays null until that download completes.
     */
    @Volatile
    private var digestPicFile: File? = null
    override fun getLayoutId(): Int {
        return R.layout.act_editor_note
    }

    override fun createPresenter(): EditorNotePresenter {
        return EditorNotePresenter()
    }

    /**
     * Runs at construction, so the pool exists before initData schedules the download.
     */
    init {
        threadPool = ThreadManager.getThreadPool()
    }

    override fun initData() {
        noteDetails =
            intent.getParcelableExtra("slipcase_add_note_to_editor")
        mViewBinding!!.run {
            // An empty digest means the note has no text, so the picture preview is shown and the
            // text view hidden; a non-empty digest does the reverse.
            ivPreviewPicture.visibility =
                if (StringUtils.isEmpty(noteDetails!!.digest)) View.VISIBLE else View.GONE
            tvOcrContent.visibility =
                if (StringUtils.isEmpty(noteDetails!!.digest)) View.GONE else View.VISIBLE
            if (StringUtils.isEmpty(noteDetails!!.digest)) {
                // Two requests target the same view: this one at original size with 4dp rounded
                // corners, and the bitmap load below, which reloads the decoded bitmap with
                // centre-crop plus 4dp corners. Whichever finishes last sets what is shown.
                GlideApp.with(context).applyDefaultRequestOptions(RequestOptions().override(Target.SIZE_ORIGINAL,
                    Target.SIZE_ORIGINAL)).load(noteDetails!!.digest_pic)
                    .transform(RoundedCorners(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ResLoaderUtils.getResources().displayMetrics).toInt()))
                    .into(mViewBinding!!.ivPreviewPicture)
                GlideApp.with(getActivity()).asBitmap().load(noteDetails!!.digest_pic).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        GlideApp.with(getActivity()).asBitmap().load(resource).transform(MultiTransformation(CenterCrop(),
                                RoundedCorners(
                                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt())))
                            .into(mViewBinding!!.ivPreviewPicture)
                    }
                    // Nothing to release here, since the bitmap is only handed on to another Glide
                    // request.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
                //在线程池中下载图片文件
                threadPool.execute(Runnable {
                    // submit().get() blocks until the file is ready, so this must stay on the pool
                    // thread and not on the UI thread. submitNoteWithPicture does not save
                    // until this assignment has run.
                    digestPicFile =
                        GlideApp.with(getActivity()).asFile().load(noteDetails!!.digest_pic).submit().get()
                    runOnUiThread(Runnable { })
                })
            } else {
                tvOcrContent.text = noteDetails!!.digest
            }
            // Both editors are prefilled in either mode.
            etIdeaContent.setText(noteDetails!!.idea)
            etPagerNumber.setText(noteDetails!!.page_number)
        }
    }

    /*
 *  判断 是否判断输入框显示 页面标签
 *  isFlag 是否显示标签
 * */
    fun setPageTagsVisible(isFlag: Boolean) {
        mViewBinding!!.run {
            tvPageEndTag.visibility = if (isFlag) View.VISIBLE else View.GONE
            tvPageStartTag.visibility = if (isFlag) View.VISIBLE else View.GONE
        }
    }

    /**
     * 笔记提交成功
     */
    override fun onNoteSaved() {
        //发送事件消息
        val eventMessage = EventMessage<Any>(2002)
        eventMessage.setData(null)
        // Subscribers to event code 2002 receive it with null data, and only then is this screen
        // finished.
        EventBusUtils.sendEvent(eventMessage)
        ActivityManager.finishCurrentActivity()
    }

    /**
     * 带图片的笔记提交
     */

    fun submitNoteWithPicture() { //有照片
        // Returns silently while the pool download has not set the file yet, so a tap before then
        // saves nothing and shows no message.
        val picFile = digestPicFile ?: return
        val idea =
            mViewBinding!!.etIdeaContent.getTextWithTip("请输入您的想法", true)
        // A null result from getTextWithTip stops submission; the idea is checked before the page
        // number, so only the first failing field is reported.
        if (idea != null) {
            val page =
                mViewBinding!!.etPagerNumber.getTextWithTip("请输入页码", true)
            if (page != null) {
                //编辑后更新
                (presenter as EditorNotePresenter).updateNoteWithDigest(idea,
                    picFile, page, noteDetails!!.note_id.toString())
            }
        }
    }

    /**
     * 带文字的 笔记提交
     */
    fun submitNoteWithOcr() { //有文字

        val idea =
            mViewBinding!!.etIdeaContent.getTextWithTip("请输入您的想法", true)
        if (idea != null) {
            // Sends back the text placed in tvOcrContent by initData; a null result stops
            // submission before the page number is checked.
            val ocrContent =
                mViewBinding!!.tvOcrContent.getTrimmedTextView()
            if (ocrContent != null) {
                val page =
                    mViewBinding!!.etPagerNumber.getTextWithTip("请输入页码", true)
                if (page != null) {
                    //编辑后更新
                    (presenter as EditorNotePresenter).updateNote(idea,
                        ocrContent, page, noteDetails!!.note_id.toString())
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Empty input shows the hint right-aligned with the page tags hidden; any text clears the
     * hint, centres it and shows the tags. A null Editable takes the else branch but still hides
     * the tags.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 0) {
            mViewBinding!!.etPagerNumber.hint = "请输入图书页码"
            mViewBinding!!.etPagerNumber.gravity = Gravity.RIGHT
        } else {
            mViewBinding!!.etPagerNumber.hint = ""
            mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
        }
        setPageTagsVisible(s != null && s.length > 0)
    }

    override fun initView() {
        titleBar.setRightColor(ContextCompat.getColor(getActivity(), R.color.common_text_color))
        setTitle("编辑笔记")
        setRightTitle("保存")
        // The activity itself listens for text and focus changes on the page field only; the idea
        // field has no listener.
        mViewBinding!!.etPagerNumber.addTextChangedListener(this)
        mViewBinding!!.etPagerNumber.onFocusChangeListener = this
        mViewBinding!!.refreshLayout.setEnableLoadMore(false)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) { //当编辑器获得焦点时
            // Only a focused, empty field is right-aligned to line up with its hint; losing focus
            // always centres it, even when empty. The text is assumed non-null here.
            if (mViewBinding!!.etPagerNumber.text!!.length == 0) {
                mViewBinding!!.etPagerNumber.gravity = Gravity.RIGHT
            } else {
                mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
            }
        } else {
            mViewBinding!!.etPagerNumber.gravity = Gravity.CENTER
        }
    }

    override fun onRightClick(view: View?) {
        super.onRightClick(view)
        // This visibility, set in initData, is the only record of the mode, so hiding the preview
        // anywhere else would switch saving to the text path.
        if (mViewBinding!!.ivPreviewPicture.visibility == View.VISIBLE) {
            submitNoteWithPicture()
        } else {
            submitNoteWithOcr()
        }
    }

    override fun getExitAnim(): Int {
        return R.anim.ios_out_window
    }

    override fun isTitleBarVisible(): Boolean {
        // Returns the opposite of the base class's answer, and isSwipeBackDisabled below inverts
        // its base value in the same way.
        return !super.isTitleBarVisible()
    }

    override fun isSwipeBackDisabled(): Boolean = !super.isSwipeBackDisabled()
}
