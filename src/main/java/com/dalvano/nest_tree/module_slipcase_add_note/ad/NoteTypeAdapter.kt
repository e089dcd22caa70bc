/*
 * Shows note-type labels and keeps one highlighted: the row at selectedPosition is drawn white and
 * the others grey. A tap stores the new position, redraws every row and then passes the index to
 * the listener. A listener must therefore be set before the first tap.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.ad

import android.view.View
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 创作类型
 */
class NoteTypeAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.ad_common_text),
    OnItemClickListener {

    init {
        setOnItemClickListener(this)
    }
    /**
     * Starts at 0, so the first label is highlighted before any tap. setSelectedPosition alone
     * does not redraw, so a caller needs notifyDataSetChanged to show a change.
     */
    private var selectedPosition = 0
    private var listener : CallBackNoteTypeListener? = null

    interface CallBackNoteTypeListener {
        fun onNoteTypeSelected(index : Int)
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tv_font,item)
            .setTextColor(R.id.tv_font , ResLoaderUtils.getColor(
                if (selectedPosition == holder.absoluteAdapterPosition)
                    R.color.white else R.color.color_7B7B7B
            ))
    }

    fun getListener(): CallBackNoteTypeListener? {
        return listener
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setListenerOrNull(listener : CallBackNoteTypeListener?){
        this.listener = listener
    }

    fun setListener(listener : CallBackNoteTypeListener){
        this.listener = listener
    }
    fun setSelectedPosition(position : Int){
        this.selectedPosition = position
    }


    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        selectedPosition = position
        notifyDataSetChanged()
        // The listener is dereferenced with !!, so it must have been set through setListener or
        // setListenerOrNull before any click.
        listener!!.onNoteTypeSelected(position)
    }


}
