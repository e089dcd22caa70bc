/*
 * Binds a book's notes into list rows and sends taps on each row to edit, share, delete or a
 * picture preview. convert shows the note's digest text when it has one. Otherwise it shows a
 * thumbnail that is downloaded on a background pool, compressed with Luban and loaded on the UI
 * thread. A view tag makes sure a recycled row is not painted with another note's picture. Callers
 * should set the note book id, book info and delete listener before rows are tapped, because the
 * click handlers read those fields. Deleting goes through a confirm dialog, then tells the
 * listener and drops the row from the adapter data.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteDeatilsEntiy
import com.dalvano.nest_tree.lib_aop.annotation.SingleClick
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog
import com.dalvano.nest_tree.lib_base.manager.ActivityManager
import com.dalvano.nest_tree.lib_base.provider.ContextProvider
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.lib_base.utils.StringUtils
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.lib_dialog.MessageDialog
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.act.EditorNoteActivity
import com.dalvano.nest_tree.module_slipcase_add_note.act.NoteShareActivity
import com.dalvano.nest_tree.module_slipcase_add_note.act.PreviewPictureActivity
import com.dalvano.nest_tree.module_slipcase_add_note.popup.NoteActionPopup
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class NoteDeatilAdapter : BaseQuickAdapter<NoteDeatilsEntiy, BaseViewHolder>(R.layout.ad_note_deatils) ,
    OnItemChildClickListener, LoadMoreModule {
    /**
     * Registering in init means every instance handles its own taps on the action button, the
     * preview picture and the digest text; other child views of the row are not clickable through
     * this path.
     */
    init {
        setOnItemChildClickListener(this)
        addChildClickViewIds(R.id.iv_action_btn,R.id.iv_preview_picture,R.id.tv_ocr_content)
    }
    private var currentPosition : Int = 0
    /**
     * Sent to the preview screen with the tapped index; it stays 0 until setNoteBookId is called.
     */
    private var noteBookId : Long = 0
    /**
     * Passed to the share screen with the note; it is null until setBookInfo is called.
     */
    private var bookInfo: BookInfoEntiy? = null
    private var deleteListener : CallBackDeleteListener? = null
    /**
     * The download and compression in convert run here so the blocking Glide fetch stays off the
     * UI thread.
     */
    private val threadPool = ThreadManager.getThreadPool()
    private var srcImageFile :File? = null

    override fun convert(holder: BaseViewHolder, item: NoteDeatilsEntiy) {
        // Exactly one of the two views is visible: the digest text when digest is non-empty,
        // otherwise the picture. The time is parsed from a yyyy-MM-dd HH:mm:ss string and then
        // formatted for display.
        holder.setGone(R.id.iv_preview_picture,!StringUtils.isEmpty(item.digest))
            .setGone(R.id.tv_ocr_content,StringUtils.isEmpty(item.digest))
            .setText(R.id.tv_ocr_content,item.digest)
            .setText(R.id.tv_idea_content,item.idea)
            .setText(R.id.tv_push_time,DataTimeUtils.formatTime(DataTimeUtils.parseTime(item.created_at,"yyyy-MM-dd HH:mm:ss"),false))
        // Records which note this holder is bound to right now; the async callback compares
        // against this tag to tell whether the holder was rebound meanwhile.
        holder.itemView.setTag(R.id.iv_preview_picture, item)
        // Only rows without digest text show a picture, so only they start the download.
        if (StringUtils.isEmpty(item.digest)) {
            val data = "" + item
            threadPool.execute(object : Runnable {
                override fun run() {
                    // 下载原图后用 Luban 压缩，再显示到预览图上
                    val srcImageFile = try {
                        // submit().get() blocks this pool thread until Glide has a local file for
                        // digest_pic; any failure ends the task quietly and the image view is left
                        // as it was.
                        GlideApp.with(ContextProvider.getInstance().getAppContext()).asFile().load(item.digest_pic).submit().get()
                    } catch (e: Exception) {
                        return
                    }
                    val sizeBefore = "压缩前：" + FileUtils.getSize(srcImageFile)
                    // Files under 100 KB are left uncompressed by ignoreBy(100), empty paths are
                    // filtered out, and the output goes into a new directory from
                    // createTempImagePath.
                    Luban.with(ContextProvider.getInstance().getAppContext())
                        .load(srcImageFile)
                        .ignoreBy(100)
                        .setTargetDir(createTempImagePath())
                        .filter { s -> !TextUtils.isEmpty(s) }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File?) {
                                val sizeAfter = "压缩后：" + FileUtils.getSize(file)
                                // Glide must load into views on the main thread, so the compressed
                                // file is handed to the top activity's UI thread.
                                ActivityManager.getTopActivity().runOnUiThread(object : Runnable {
                                    override fun run() {
                                        // If the user scrolled and this holder now shows a
                                        // different note, loading this file would put the wrong
                                        // picture on that row.
                                        if (holder.itemView.getTag(R.id.iv_preview_picture) != item) {
                                            return
                                        }
                                        // The 4 dp corner radius is turned into pixels with the
                                        // current density, for example 4 dp at density 2.75 gives
                                        // 11 px after toInt().
                                        GlideApp.with(context)
                                            .applyDefaultRequestOptions(
                                                RequestOptions()
                                                    .centerCrop()
                                                    .dontAnimate()
                                                    .fitCenter()
                                            )
                                            .load(file)
                                            .transform(
                                                RoundedCorners(
                                                    TypedValue.applyDimension(
                                                        TypedValue.COMPLEX_UNIT_DIP,
                                                        4f,
                                                        ResLoaderUtils.getResources().displayMetrics
                                                    ).toInt()
                                                )
                                            )
                                            .into(
                                                holder.itemView.findViewById<ImageView>(R.id.iv_preview_picture)
                                            )
                                    }
                                })
                            }

                            override fun onError(e: Throwable?) {
                                val message = "onError:" + e!!.message
                            }
                        }).launch()
                }
            })

        }
    }

    // 路径作为 Luban 的输出目录
    private fun createTempImagePath(): String {
        // The name ends in .jpg, but mkdirs makes it a directory that Luban uses as its output
        // folder. The millisecond timestamp gives a new path on each call, and the path is
        // returned whether or not the directory was created.
        val fileImgPath = File(
            PathUtils.getExternalAppPicturesPath(),
            "note_deatils" + System.currentTimeMillis() + ".jpg"
        )
        if (fileImgPath.mkdirs()) {
            return fileImgPath.path
        }
        return fileImgPath.path
    }

    /**
     * inJustDecodeBounds makes decodeFile read only the header, so no pixel memory is allocated,
     * and the result is [width, height] from the options.
     */
    private fun getImageSize(srcImg : File): IntArray { // 读取图片宽高
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true// 只解析图片边沿，获取宽高
        options.inSampleSize = 1
        BitmapFactory.decodeFile(srcImg.absolutePath, options)

        return intArrayOf(options.outWidth, options.outHeight)}



    /**
     * Both the picture and the digest text lead here; the preview screen receives the row index
     * and the note book id.
     */
    fun openPreview(index : Int){
        val it = Intent()
        val bundle : Bundle = BundleAction.EMPTY_BUNDLE!!
        bundle.putInt("slipcase_add_note_to_preview_index",index)
        bundle.putLong("slipcase_add_note_to_preview",noteBookId)
        it.setClass(context, PreviewPictureActivity::class.java)
        it.putExtras(bundle)
        context.startActivity(it)
    }
    /**
     * The book info and note book id set here are read only later, when a row is tapped, so they
     * must be set before the user can interact.
     */
    fun setBookInfo(bookInfo: BookInfoEntiy?){
        this.bookInfo = bookInfo
    }
    fun setNoteBookId(id : Long){
        this.noteBookId = id
    }

    fun setDeleteListener(listener: CallBackDeleteListener){
        deleteListener = listener
    }


    /**
     * The view id decides the action: the action button opens a popup, and the picture and digest
     * text both open the preview.
     */
    @SingleClick
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when(view.id){
            R.id.iv_action_btn -> {
                val popup = NoteActionPopup(ContextProvider.getInstance().getActivityContext())
                popup.setListener(object :NoteActionPopup.OnListener<String>{
                        override fun onSelected(data: String) {
                            // The popup's choices arrive as the labels edit, delete and share and
                            // are matched as plain strings. They must equal the strings
                            // NoteActionPopup passes to onSelected, or nothing happens.
                            when(data){
                                "编辑" -> {
                                    val it = Intent()
                                    it.setClass(ContextProvider.getInstance().getActivityContext(), EditorNoteActivity::class.java)
                                    val bundle : Bundle = BundleAction.EMPTY_BUNDLE!!
                                    // The note at the tapped position is passed as a Parcelable to
                                    // the editor.
                                    bundle.putParcelable("slipcase_add_note_to_editor",adapter.data[position] as NoteDeatilsEntiy)
                                    it.putExtras(bundle)
                                    context.startActivity(it)
                                }
                                "删除" -> {
                                    showDeleteDialog(position)
                                }
                                "分享" -> {
                                    val intent = Intent()
                                    intent.setClass(ContextProvider.getInstance().getActivityContext() , NoteShareActivity::class.java)
                                    val bundle : Bundle = BundleAction.EMPTY_BUNDLE!!
                                    bundle.putParcelable("slipcase_add_note_to_share",adapter.data[position] as NoteDeatilsEntiy)
                                    // bookInfo can be null here if setBookInfo was never called.
                                    bundle.putParcelable("slipcase_add_note_to_share_info",bookInfo)
                                    intent.putExtras(bundle)
                                    context.startActivity(intent)
                                }
                            }
                        }
                    })
                popup.showAt(view.findViewById(R.id.iv_action_btn))
            }
            R.id.iv_preview_picture ->{
                openPreview(position)
            }
            R.id.tv_ocr_content -> {
                openPreview(position)
            }
        }
    }

    /**
     * position is captured when the action button was tapped; with setAutoDismiss(true) the dialog
     * closes on either button.
     */
    private fun showDeleteDialog(position: Int){
        MessageDialog.Builder(context)
            .setTitle("是否删除该条笔记")
            .setMessage("删除将无法找回")
            .setConfirm("是")
            .setCancel("否")
            .setAutoDismiss(true)
            .setListener(object :MessageDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    if (deleteListener!=null){
                        //筛选删除数据是否存在id
                        val id = data[position].note_id?.toInt()
                        if (id != null) {
                            deleteListener!!.onNoteDeleted(id,position)
                        }
                    }
                    // The row is removed whether or not a listener exists; notifyDataSetChanged
                    // redraws every row because the positions after it shift up by one.
                    data.removeAt(position)
                    notifyDataSetChanged()
                }

                override fun onCancel(dialog: BaseDialog?) {
                }

            }).show()
    }


    /**
     * 删除笔记监听
     */
    interface CallBackDeleteListener {
        /**
         * Called just before the row is removed, with the note id as Int and the row's position at
         * that time.
         */
        fun onNoteDeleted(id : Int,position: Int)
    }


}
