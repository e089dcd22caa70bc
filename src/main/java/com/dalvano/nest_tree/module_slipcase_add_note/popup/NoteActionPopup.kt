/*
 * Shows a three-item action menu (edit, delete, share) in a PopupWindow beside an anchor view, on
 * a background whose arrow points toward the anchor. showAt inflates the layout, creates the
 * binding and asks PopupWindowUtil whether the menu goes above the anchor and where. It matches
 * the item padding and arrow direction to that answer, shifts the position, shows the window and
 * wires the item clicks. onClick reports the tapped item's label through the listener and then
 * dismisses. setListener must be called before any item is tapped, and applyTextPadding needs the
 * binding that showAt creates.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.popup

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalvano.nest_tree.lib_base.utils.popup.PopupWindowUtil
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.PopupNoteActionBinding
import com.dalvano.nest_tree.widget_ui.ArrowDrawable

/**
 * The context must be non-null when showAt runs, because every use dereferences it with !!.
 */
class NoteActionPopup(private var context: Context?) :PopupWindow(), OnClickListener {

    /**
     * Set through setListener. onClick dereferences it with !!, so it must be set before any item
     * can be clicked.
     */
    private var listener: OnListener<String>? = null
    /**
     * Assigned in showAt. Reading it before the first showAt call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PopupNoteActionBinding

    /**
     * Converts dp to pixels with the current display metrics and applies the same padding to each
     * of the three items. Start and end are always 12dp; top and bottom come from dpTop and
     * dpBottom. Example: at density 3.0, 12dp becomes 36px and 6dp becomes 18px, truncated by
     * toInt.
     */
    fun applyTextPadding(
        dpLeft: Float,
        dpTop: Float,
        dpRight: Float,
        dpBottom: Float
    ) {
        binding.tvNoteEditor.run {
            setPaddingRelative(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpTop,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpBottom,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt()
            )
        }
        binding.tvNoteDelete.run {
            setPaddingRelative(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpTop,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpBottom,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt()
            )
        }
        binding.tvNoteShare.run {
            setPaddingRelative(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpTop,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12F,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                )
                    .toInt(),

                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, dpBottom,
                    this@NoteActionPopup.context!!.resources.displayMetrics
                ).toInt()
            )
        }
    }

    /**
     * Each call inflates a fresh layout and replaces the content view and binding, so it must run
     * before applyTextPadding or any click.
     */
    fun showAt(anchorView: View) {
        contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.popup_note_action, null)
        binding = PopupNoteActionBinding.bind(contentView)
        // The binding's root is the view that was just inflated, so this reassignment keeps the
        // same view.
        contentView = binding.root
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.popmenu_animation
        setBackgroundDrawable(null) //设置弹框背景
        // These window settings are applied before showAtLocation so the popup is shown with them.
        isFocusable = true
        isOutsideTouchable = true
        // True when PopupWindowUtil places the menu above the anchor. This single flag drives both
        // the padding and the arrow direction below.
        val isRequiresLayout: Boolean =
            PopupWindowUtil.isShowAbove(anchorView, contentView)
        val popupGravitySize =
            PopupWindowUtil.calculatePopupPosition(anchorView, contentView)
        // Above the anchor the arrow points down (BOTTOM), so the bottom edge gets the larger 12dp
        // padding; below the anchor, the top edge gets it.
        if (isRequiresLayout) {
            applyTextPadding(0F,6F,0F,12F)
        }else{
            applyTextPadding(0F,12F,0F,6F)
        }
        // Builds the arrow background with orientation BOTTOM when above and TOP when below, an
        // arrow height of 10dp converted to pixels, and a dark fill, then applies it to the
        // content view.
        ArrowDrawable.Builder(context)
            .setArrowOrientation(
                if (isRequiresLayout) arrowGravity(
                    1
                ) else arrowGravity(0)
            )
            .setArrowGravity(5)
            .setArrowHeight(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10.0f,
                    context!!.resources.displayMetrics
                ).toInt()
            )
            .setBackgroundColor(Color.parseColor("#181818"))
            .apply(contentView)
        // Shift the computed position to line the popup up with the anchor
        popupGravitySize[0] -= (popupGravitySize[0] * 0.315).toInt()
        // The shifts scale with the position itself: x loses 31.5%, and y loses 3% when above or
        // 4% when below. Example: x=400 becomes 274, and y=1000 becomes 970 above or 960 below.
        if (isRequiresLayout) {
            popupGravitySize[1] -= (popupGravitySize[1] * 0.03).toInt()
        }else{
            popupGravitySize[1] -= (popupGravitySize[1] * 0.04).toInt()
        }
        // With START|TOP gravity, the shifted values are used as offsets from the window's
        // top-start corner.
        showAtLocation(
            anchorView,
            Gravity.START or Gravity.TOP,
            popupGravitySize[0],
            popupGravitySize[1]
        )
        // Listeners are attached on every showAt because each call inflates new item views.
        binding.tvNoteDelete.setOnClickListener(this)
        binding.tvNoteEditor.setOnClickListener(this)
        binding.tvNoteShare.setOnClickListener(this)
    }

    /**
     * Reports 编辑 (edit), 删除 (delete) or 分享 (share) for the tapped item, then dismisses the popup
     * in every case.
     */
    override fun onClick(v: View?) {
        if (v == binding.tvNoteEditor) listener!!.onSelected("编辑")
        if (v == binding.tvNoteDelete) listener!!.onSelected("删除")
        if (v == binding.tvNoteShare) listener!!.onSelected("分享")
        dismiss()
    }

    /**
     * Generic callback. This popup only uses it with String labels.
     */
    interface OnListener<T> {

        fun onSelected(data: T)
    }

    fun setListener(listener: OnListener<String>) {
        this.listener = listener
    }

    /**
     * Maps 0 to TOP, 1 to BOTTOM, 2 to LEFT, 3 to RIGHT, and any other value to TOP. showAt only
     * passes 0 or 1.
     */
    fun arrowGravity(type: Int): Int {
        return when (type) {
            0 -> Gravity.TOP
            1 -> Gravity.BOTTOM
            2 -> Gravity.LEFT
            3 -> Gravity.RIGHT
            else -> Gravity.TOP
        }
    }
}
