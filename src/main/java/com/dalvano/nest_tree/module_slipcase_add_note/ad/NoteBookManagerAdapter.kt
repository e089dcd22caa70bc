/*
 * Lists saved books with a multi-select mode for deletion. Selection lives in each BookInfoEntiy's
 * isSelected flag, so it moves with the data list rather than being tracked by position. A click
 * toggles that flag, redraws the row and recounts the selection, and the count is written onto the
 * delete button given to the constructor. getSelectedBooks, selectAll and clearSelection read or
 * change the same flags.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.BookInfoEntiy
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NoteBookManagerAdapter(private val deleteButton: AppCompatTextView) :
    BaseQuickAdapter<BookInfoEntiy, BaseViewHolder>(R.layout.ad_note_book_manager), OnItemClickListener {


    /**
     * Recomputed from scratch on every count, so it never drifts from the flags.
     */
    private var selectedCount = 0
    /**
     * getSelectedBooks reuses this one list, so callers receive the same instance, which is
     * cleared and refilled on the next call.
     */
    private val selectedBooks = ArrayList<BookInfoEntiy>()

    init {
        setOnItemClickListener(this)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: BookInfoEntiy
    ) {
        GlideApp.with(holder.itemView.context)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.ic_slipcase_note_home_conver_default_image)
                    .fitCenter()
            )
            .load(item.book_pic)
            .transform(
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        4.0f,
                        holder.itemView.context
                            .resources.displayMetrics
                    ).toInt()
                )
            )
            .into(holder.getView<View>(R.id.iv_note_book_convert) as ImageView)

        holder.setText(R.id.tv_note_book_intro, item.book_name)
            .setText(R.id.tv_note_sum, "" + item.total + "条 笔记")
        //更新item中的图片状态
        if (item.isSelected) {
            // The icon is set in both branches because a recycled holder keeps the previous row's
            // icon.
            holder.setImageResource(R.id.cb_selected_book, R.mipmap.ic_login_check_on)
        } else {
            holder.setImageResource(R.id.cb_selected_book, R.mipmap.ic_login_check_off)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedCount = 0
        val bookInfoEntiy = adapter.data[position] as BookInfoEntiy
        bookInfoEntiy.isSelected = !bookInfoEntiy.isSelected
        notifyItemChanged(position)


        // For example, with two books already selected, tapping a third sets the button label to
        // 删除(3).
        updateSelectedCount()

    }

    /**
     * 获取被选中的 书籍信息 对象
     * @return List<BookInfoEntiy> 选中的书籍对象集合
     */
    fun getSelectedBooks(): List<BookInfoEntiy> {
        selectedBooks.clear()

        for (book in data) {
            if (book.isSelected) {
                selectedBooks.add(book)
            }
        }
        return selectedBooks
    }


    // 更新选中的数量
    fun updateSelectedCount(): Int {
        selectedCount = 0
        for (book in data) {
            if (book.isSelected) {
                selectedCount++
            }
        }
        deleteButton.text = "删除($selectedCount)"
        return selectedCount
    }


    // 清空所有选中
    fun clearSelection() {
        // Does not touch the delete label; updateSelectedCount must run afterwards for the button
        // to show 0.
        for (book in data) {
            book.isSelected = false
        }
        notifyDataSetChanged()
    }


    // 全选
    fun selectAll() {
        // Likewise leaves the label unchanged until updateSelectedCount runs.
        for (book in data) {
            book.isSelected = true
        }
        notifyDataSetChanged()
    }


}
