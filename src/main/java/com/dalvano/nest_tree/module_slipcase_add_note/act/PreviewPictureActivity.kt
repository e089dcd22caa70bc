/*
 * Reads the book id and start index in initView, then calls loadPreviewPage with the book id, 1
 * and 1. The pager is built only on the first showPreview answer, sized by that answer's total. A
 * counter follows the current page. The save button passes 3 to the current PictureFragment's
 * onShareAction.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.NoteBookDeatilsEntiy
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.ActPreviewPictureBinding
import com.dalvano.nest_tree.module_slipcase_add_note.fg.PictureFragment
import com.dalvano.nest_tree.module_slipcase_add_note.impl.PreviewPictureImpl
import com.dalvano.nest_tree.module_slipcase_add_note.presenter.PreviewPicturePresenter
import com.dalvano.nest_tree.module_slipcase_add_note.vp.PreviewPicturePagerAdapter

/**
 * A book's notes one per page, opened at the tapped note: the book id and the note's index come in
 * the shared bundle ("slipcase_add_note_to_preview", "slipcase_add_note_to_preview_index"). The
 * first page request tells how many notes there are; each page is a PictureFragment.
 */
class PreviewPictureActivity : AppActivity<ActPreviewPictureBinding, PreviewPicturePresenter>(),
    PreviewPictureImpl {
    /**
     * Missing bundle keys read as 0 for both fields, so the screen then opens on the first note.
     */
    private var bookId: Long = 0
    private var startIndex = 0
    private var pagerAdapter: PreviewPicturePagerAdapter? = null

    override fun getLayoutId(): Int = R.layout.act_preview_picture

    override fun createPresenter(): PreviewPicturePresenter = PreviewPicturePresenter()

    /** The page has no title bar of the shell: each note page carries its own. */
    override fun isTitleBarVisible(): Boolean = false

    override fun initView() {
        bookId = BundleAction.EMPTY_BUNDLE!!.getLong("slipcase_add_note_to_preview")
        startIndex = BundleAction.EMPTY_BUNDLE!!.getInt("slipcase_add_note_to_preview_index")
        setOnClickListeners(this, mViewBinding!!.tvSave)
        // Keeps the counter in step with swipes; showPreview sets the first text itself, so it
        // does not depend on this callback.
        mViewBinding!!.vpPreview.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showCount(position)
            }
        })
    }

    override fun initData() {
        presenter!!.loadPreviewPage(bookId, 1, 1)
    }

    /** The first page's answer carries the number of notes, which sizes the pager. */
    override fun showPreview(authorName: String, bookName: String, notebean: NoteBookDeatilsEntiy.NoteBean) {
        // Later answers are ignored, so the adapter and the page count are fixed by the first one.
        if (pagerAdapter != null) return
        // A null total counts as zero notes.
        val total = notebean.total ?: 0
        pagerAdapter = PreviewPicturePagerAdapter(supportFragmentManager, total, bookId)
        mViewBinding!!.vpPreview.adapter = pagerAdapter
        // Clamps the start index into the pages: with 5 notes an index of 7 opens position 4, the
        // fifth note; with no notes the index is 0.
        val index = startIndex.coerceIn(0, maxOf(total - 1, 0))
        mViewBinding!!.vpPreview.currentItem = index
        showCount(index)
    }

    private fun showCount(position: Int) {
        // Positions are 0-based, so the first page reads 1 over the adapter's count; before the
        // adapter exists, the count shows 0.
        mViewBinding!!.tvCountNumber.text = "${position + 1}/${pagerAdapter?.count ?: 0}"
    }

    override fun onClick(view: View?) {
        // Nothing happens when there is no adapter or the current page is not a PictureFragment,
        // since the safe cast gives null.
        if (view == mViewBinding!!.tvSave) {
            (pagerAdapter?.getCurrentFragment() as? PictureFragment)?.onShareAction(3)
        }
    }
}
