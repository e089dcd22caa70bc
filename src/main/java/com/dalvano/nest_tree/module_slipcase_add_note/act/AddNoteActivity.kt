/*
 * Screen for writing a reading note against a book, in one of two modes chosen by a bundle flag.
 * In display mode it shows the passed image paths as rounded previews. On save it renders that
 * preview strip to a bitmap, compresses it and submits it with the note. Otherwise it asks the
 * presenter for an access token and runs paragraph recognition over the passed image paths,
 * appending each result to the digest text through the onNoteCreated and onOcrResult callbacks.
 * The book arrives as a sticky event, and both save paths require it together with the idea text
 * and a page number.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.RequiresApi


import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.OcrToChartEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.CompressUtils
import com.dalvano.nest_tree.lib_base.utils.ImageUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActAddNoteBinding
import com.dalvano.nest_tree.module_slipcase_add_note.impl.AddNoteImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.AddNotePresenter
import com.dalvano.nest_tree.widget_ui.MaskableImageView
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.hjq.toast.ToastUtils

import java.io.File

import top.zibin.luban.OnCompressListener

@Route(path = "/add_note/AddNoteActivity")
class AddNoteActivity : AppActivity<ActAddNoteBinding, AddNotePresenter<*>>(),
        AddNoteImpl, TextWatcher, View.OnFocusChangeListener {
    /**
     * Set once in initData. It picks which container is visible, and through that visibility it
     * picks the save path that onRightClick takes.
     */
    private var isDisplayMode = false
    /**
     * Stays null until a matching sticky event arrives, and both save paths refuse to submit while
     * it is null.
     */
    private var bookInfo: BookInfoEntiy? = null
    private var imageUri: Uri? = null
    private var pendingPath: String? = null
    private var ocrResult: OcrToChartEntiy? = null
    /**
     * Position in uploadFileList that onNoteCreated sends to recognition. This class never changes
     * it, so it stays 0 unless set from outside.
     */
    var index: Int = 0
    /**
     * Filled from one of two bundle keys depending on the mode. Later code dereferences it with
     * !!, so the key for the active mode must be present.
     */
    private var uploadFileList: MutableList<String>? = null
    var tips: Array<String> = arrayOf("壳是什么?",
            "是一种，信念，一种追求",
            "让我们一起来探索壳，让您的生活处处都有壳的缩影",
            "欢迎使用书壳app")
    /**
     * Every recognition result is appended here and nothing in this class clears it, so text from
     * each image follows the text of the previous ones.
     */
    var ocrText: String? = ""

    override fun createPresenter(): AddNotePresenter<AddNoteImpl>? = AddNotePresenter()

    @RequiresApi(23)
    override fun initView() {
        var osm = binding!!.svNote.height.toString()
        titleBar.setTitle("添加笔记")
        titleBar.setRightColor(resources.getColor(R.color.common_text_color, null))
        titleBar.setRightSize(2, ResLoaderUtils.getInteger(R.integer.number_16).toFloat())
        titleBar.setRightTitle("完成")
        titleBar.setLeftIcon(R.mipmap.ic_common_close)
        binding!!.refreshLayout.setEnableLoadMore(false)
        setOnClickListeners(this, binding!!.ivAddBook)
        binding!!.etPagerNumber.addTextChangedListener(this)
        binding!!.etPagerNumber.onFocusChangeListener = this
    }

    override fun getLayoutId() = R.layout.act_add_note

    /**
     * Shows the loading dialog first. Display mode closes it on a timer, while OCR mode leaves it
     * open until the first onOcrResult.
     */
    override fun initData() {
        showDialog()
        val bundle = intent.extras ?: BundleAction.EMPTY_BUNDLE
        // A missing extras bundle falls back to an empty one, so the flag reads false and the
        // screen opens in OCR mode.
        isDisplayMode = bundle!!.getBoolean("SLIPCASE_ADD_NOTE_IS_DISPLAY_SHOW")
        binding!!.llPreviewPictureContainer.visibility = if (isDisplayMode) View.VISIBLE else View.GONE
        binding!!.tvOcrContent.visibility = if (isDisplayMode) View.GONE else View.VISIBLE
        if (isDisplayMode) {
            uploadFileList = bundle.getStringArrayList("slipcase_add_note_to_ucrop_bitmap")
            // Display mode has no network step, so the dialog is dismissed after a fixed 500 ms
            // instead of on a callback.
            postDelayed({
                hideDialog()
            }, 500)
            // Clearing first keeps a repeated initData from stacking duplicate previews.
            if (binding!!.llPreviewPictureContainer.childCount > 0) binding!!.llPreviewPictureContainer.removeAllViews()
            uploadFileList!!.forEach {
                val imageView = MaskableImageView(ContextProvider.getInstance().getApplication())
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT)
                // The 4 dp corner radius is converted to pixels for the current density, so 4 dp
                // gives 8 px at density 2.0.
                GlideApp.with(ContextProvider.getInstance().getApplication()).load(it).transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, ResLoaderUtils.getResources().displayMetrics).toInt())).into(imageView)
                binding!!.llPreviewPictureContainer.addView(imageView)
            }
        } else {
            uploadFileList = bundle.getStringArrayList("slipcase_add_note_upload_image_list")
            presenter!!.fetchAccessToken()
        }
    }

    /**
     * Returns the opposite of the base class default. isStatusBarEnabled and isSwipeBackDisabled
     * below flip their defaults the same way.
     */
    override fun isSwipeBackEnabled(): Boolean = super.isSwipeBackEnabled().not()

    override fun isStatusBarEnabled(): Boolean = super.isStatusBarEnabled().not()

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
    }

    // The book picked or posted elsewhere arrives as a sticky event, so this screen subscribes.
    override fun isEventBusEnabled(): Boolean = true

    override fun onReceiveStickyEvent(event: Any?) {
        val message = event as EventMessage<*>
        // Only these two codes are handled, and their data is cast to BookInfoEntiy. Other codes
        // leave the screen unchanged.
        if (message.code == 2000 || message.code == 2001) {
            binding!!.ivAddBook.visibility = View.GONE
            binding!!.llBookInfo.visibility = View.VISIBLE
            bookInfo = message.data as BookInfoEntiy
            binding!!.tvBookName.text = bookInfo!!.book_name
            binding!!.tvBookAuthor.text = bookInfo!!.author_name
            binding!!.tvBookPress.text = bookInfo!!.press
            binding!!.tvBookPubDate.text = "${bookInfo!!.publish_year} 出版"
            GlideApp.with(ContextProvider.getInstance().getApplication()).load(bookInfo!!.book_pic).transform(RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt())).into(binding!!.ivBookConver)
        }
    }

    /**
     * initData sets the preview container's visibility from isDisplayMode, so this check follows
     * the mode the screen was opened in.
     */
    override fun onRightClick(view: View?) {
        if(binding!!.llPreviewPictureContainer.visibility == View.VISIBLE){
            saveNoteWithImages()
        }else{
            saveNoteWithOcrText()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding!!.ivAddBook -> {
                startActivityClass(ChooseNoteBookActivity::class.java)
            }
            else -> {}
        }
    }

    /**
     * Empty input shows a right-aligned hint. Any text clears the hint, centres the text and shows
     * the page tags on either side.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable?.length == 0) {
            binding!!.etPagerNumber.hint = "请输入图书页码"
            binding!!.etPagerNumber.gravity = Gravity.RIGHT
        } else {
            binding!!.etPagerNumber.hint = ""
            binding!!.etPagerNumber.gravity = Gravity.CENTER
        }
        setPageTagsVisible(editable != null && editable.isNotEmpty())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Focus with an empty field right-aligns it to match the hint. Losing focus always centres it,
     * even when empty.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus){
            if(binding!!.etPagerNumber.text!!.isEmpty()){
                binding!!.etPagerNumber.gravity = Gravity.RIGHT
            }else{
                binding!!.etPagerNumber.gravity = Gravity.CENTER
            }
        }else{
            binding!!.etPagerNumber.gravity = Gravity.CENTER
        }
    }

    /**
     * Closes both the camera screen and this one through ActivityManager before confirming success
     * with a toast.
     */
    override fun onPhotoTaken() {
        ActivityManager.finishActivity(CameraActivity::class.java)
        ActivityManager.finishActivity(AddNoteActivity::class.java)
        ToastUtils.show("笔记添加成功")
    }

    /**
     * The index parameter hides the field of the same name. With two paths, index 1 requests
     * recognition of path 1, index 2 requests nothing more but still shows the result, and index 3
     * returns early without showing it.
     */
    override fun onOcrResult(ocrToChartEntiy: OcrToChartEntiy, index: Int) {
        hideDialog()
        if (index > uploadFileList!!.size) {
            return
        } else {
            if (index <= uploadFileList!!.size - 1) {
                presenter!!.recognizeParagraph(File(uploadFileList!![index]).toString(), index)
            }
            showOcrResult(binding!!.tvOcrContent, ocrToChartEntiy)
        }
    }

    /**
     * Starts recognition of the path at the current index field, which begins the onOcrResult
     * chain.
     */
    override fun onNoteCreated() {
        presenter!!.recognizeParagraph(File(uploadFileList!![index]).toString(), index)
    }


    /**
     * Posted to the handler so the heights are read on a later message-loop turn rather than at
     * call time. With an inner height of 1200 and a scroll height of 800 it scrolls to 400, while
     * an inner height of 600 clamps to 0.
     */
    fun scrollToBottom(scroll: View?, innerView: View?) {
        Handler().post {
            if (scroll == null || innerView == null) return@post
            var offset = (innerView.measuredHeight - scroll.height)
            if (offset < 0) offset = 0
            scroll.scrollTo(0, offset)
        }
    }

    /**
     * Error code 18 and a paragraph count of 0 both append the same fixed message. Otherwise it
     * collects each paragraph's last word index and writes a line break after that word.
     */
    fun showOcrResult(view: TextView, ocrToChartEntiy: OcrToChartEntiy) {
        if (ocrToChartEntiy.error_code == 18) {
            ocrText += "\nOpen api qps request limit reached\n"
        } else {
            if (ocrToChartEntiy.paragraphs_result_num == 0) {
                ocrText += "\nOpen api qps request limit reached\n"
            } else {
                // last word index of each paragraph, where a line break goes
                val index = ocrToChartEntiy.paragraphs_result_num?.run {
                    IntArray(toInt())
                }
                // For paragraphs with word indices [0,1] and [2,3,4], the array becomes [1,4].
                // Words w0 to w4 then append as "w0w1\nw2w3w4\n".
                var i = 0
                ocrToChartEntiy.paragraphs_result!!.forEach {
                    index!![i] = it.words_result_idx!![it.words_result_idx!!.size - 1] as Int
                    i++
                }
                ocrToChartEntiy.words_result!!.forEachIndexed { id, it ->
                    index!!.forEach { i ->
                        i.apply {
                            if (this == id) "index===$id"
                        }
                    }
                    ocrText += (it.words + (if (index!!.contains(id))
                        "\n" else ""))
                }
            }
        }
        view.text = ocrText
    }

    fun setPageTagsVisible(isFlag: Boolean) {
        binding!!.tvPageStartTag.visibility = if (isFlag) View.VISIBLE else View.GONE
        binding!!.tvPageEndTag.visibility = if (isFlag) View.VISIBLE else View.GONE
    }

    /**
     * Checks the idea, then the page number, then the book, and stops at the first one missing.
     * The digest sent is whatever the OCR text view currently shows.
     */
    fun saveNoteWithOcrText() {
        if(binding!!.etIdeaContent.text.isNullOrEmpty()){
            ToastUtils.show("请输入您的想法")
            return
        }
        if (binding!!.etPagerNumber.text.isNullOrEmpty()) {
            post {
                // 130 is the value of View.FOCUS_DOWN, so the scroll view jumps to its bottom,
                // where the page field is, before focusing it.
                binding!!.svNote.fullScroll(130)
                binding!!.etPagerNumber.requestFocus()
            }
            ToastUtils.show("请输入页码")
            return
        }
        if (bookInfo == null) {
            ToastUtils.show("请选择图书")
            return
        }
        presenter!!.addNote(idea = binding!!.etIdeaContent.text.toString(),
                digest = binding!!.tvOcrContent.text.toString(),
                page_number = binding!!.etPagerNumber.text.toString(),
                book_id = bookInfo!!.book_id.toString())

    }

    /**
     * The preview strip is captured exactly as laid out and saved under a prefix, then compressed
     * asynchronously. The field checks run only in onSuccess, so compression happens even when the
     * form is incomplete.
     */
    fun saveNoteWithImages() {
        //压缩图片
        val bitmap = ImageUtils.viewToBitmap(binding!!.llPreviewPictureContainer)
        val path = ImageUtils.saveBitmap(bitmap, "add_note_display_")
        CompressUtils.compressAsnyToFile(path, "add_note_display_compresss_", object : OnCompressListener {
            override fun onStart() {
            }

            override fun onSuccess(file: File?) {
                if (binding!!.etIdeaContent.text.isNullOrEmpty()){
                    ToastUtils.show("请输入您的想法")
                    return
                }
                if (binding!!.etPagerNumber.text.isNullOrEmpty()) {
                    post {
                        binding!!.svNote.fullScroll(130)
                        binding!!.etPagerNumber.requestFocus()
                    }
                    ToastUtils.show("请输入页码")
                    return
                }
                if (bookInfo == null) {
                    ToastUtils.show("请选择图书")
                    return
                }
                // Sends the compressed file, not the uncompressed bitmap path, as the note's
                // image.
                presenter!!.addNoteWithDigest(idea = binding!!.etIdeaContent.text.toString(),
                file = file!!,
                page_number = binding!!.etPagerNumber.text.toString(),
                book_id = bookInfo!!.book_id.toString())
            }

            override fun onError(e: Throwable?) {

            }

        })
    }

    /**
     * Flips the base class default, matching the other overrides that negate super.
     */
    override fun isSwipeBackDisabled(): Boolean = super.isSwipeBackDisabled().not()

    /**
     * Supplies the window-out animation resource used when this screen closes.
     */
    override fun getExitAnimation(): Int {
        return R.anim.ios_out_window
    }
}
