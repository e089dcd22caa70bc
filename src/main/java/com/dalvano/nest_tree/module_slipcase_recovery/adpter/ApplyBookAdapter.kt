/*
 * Adapter for reason rows, each a checkbox labelled with one string. Checked flags live in a map
 * keyed by position. The map is updated on checkbox clicks, restored on every bind, and read back
 * by getSelectedReasons to build a comma-joined string. Each click also reports 1 or 0 to the
 * callback, depending on whether anything is checked.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox

import com.dalvano.nest_tree.module_slipcase_recovery.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ApplyBookAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_apply_book,null), OnItemChildClickListener {
    /**
     * Must be set before any checkbox click, because onItemChildClick calls it and an unset
     * lateinit throws.
     */
    private lateinit var onItemClickListener: OnItemClickCallBack
    /**
     * A position with no entry counts as unchecked.
     */
    private var checkedStates:HashMap<Int, Boolean>
    init {
        addChildClickViewIds(R.id.cbCause)
        setOnItemChildClickListener(this)
        checkedStates= HashMap()
    }
    override fun convert(holder: BaseViewHolder, item: String) {
        // Every bind restores the row's stored checked state, so re-binding a row keeps it.
        holder.getView<AppCompatCheckBox>(R.id.cbCause).isChecked = checkedStates[holder.layoutPosition] ?: false
        holder.setText(R.id.cbCause,item)
    }

    /**
     * Walks the rows in list order, so with rows 0 and 2 ticked out of "A","B","C" the result is
     * "A,C". The result is an empty string when nothing is ticked.
     */
    fun getSelectedReasons():String{
        val reasonList = mutableListOf<String>()
        for (i in data.indices){
            checkedStates[i]?.let{
                if (it){
                    reasonList.add(data[i])
                }
            }
        }
        return reasonList.joinToString(",")
    }

    fun setOnItemClickCallBack(listener: OnItemClickCallBack){
        onItemClickListener=listener
    }

    interface OnItemClickCallBack{
        fun onSelectionChanged(count:Int)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val cbCause = view.findViewById<AppCompatCheckBox>(R.id.cbCause)
        // Stores the checkbox's current state for this position before the selection is
        // re-evaluated below.
        checkedStates[position]=cbCause.isChecked
        if (!TextUtils.isEmpty(getSelectedReasons())) {
            onItemClickListener.onSelectionChanged(1)
        }else {
            onItemClickListener.onSelectionChanged(0)
        }
    }
}
