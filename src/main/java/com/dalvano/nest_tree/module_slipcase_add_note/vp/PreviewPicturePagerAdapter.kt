/*
 * Serves one PictureFragment per page for a single book, for a fixed page count. Page numbers
 * start from 1. The adapter keeps whichever fragment the pager last made primary, so callers can
 * reach the shown page.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.vp

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.fg.PictureFragment

class PreviewPicturePagerAdapter(fm: FragmentManager,pageSize:Int,bookId:Long) : FragmentStatePagerAdapter(fm) {
    private var currentFragment: Fragment? = null
    private var pageCount=pageSize
    private var currentPage :Int = -1
    private var bookId=bookId
    override fun getItem(position: Int): Fragment {
        // Position 0 becomes page 1. currentPage holds the page most recently built, which can be
        // a neighbour the pager builds ahead of time rather than the visible one.
        currentPage = position+1
        return PictureFragment.newInstance(bookId,currentPage, totalPages = pageCount)
    }

    override fun getCount(): Int {
        return pageCount
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {

        // This is reassigned on every primary-item change, so getCurrentFragment follows the page
        // the user settles on.
        currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)

    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun setCurrentFragment(currentFragment: Fragment?) {
        this.currentFragment = currentFragment
    }

    fun getBookId():Long{
        return bookId!!
    }

    fun setBookId(bookId: Long){
        this.bookId=bookId
    }
}
