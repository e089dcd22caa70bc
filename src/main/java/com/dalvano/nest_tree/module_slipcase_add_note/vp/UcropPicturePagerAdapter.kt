/*
 * Turns a list of UcropEntiy entries into one UcropPictureFragment page each. The adapter records
 * the fragment the pager makes primary so callers can act on the visible page.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.vp

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.dalvano.nest_tree.common.entiy.slipcase.add_note.UcropEntiy
import com.dalvano.nest_tree.module_slipcase_add_note.fg.UcropPictureFragment

class UcropPicturePagerAdapter(fg: FragmentManager, mutableList:List<UcropEntiy>): FragmentPagerAdapter(fg) {
    private var ucropEntities:List<UcropEntiy> =mutableList
    private var currentFragment: Fragment? = null




    override fun getItem(position: Int): Fragment {

        // The page index maps directly to the list index, so the list order sets the page order.
        return UcropPictureFragment.newInstance(ucropEntities[position])
    }

    override fun getCount(): Int {

        return ucropEntities.size
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {

        // The pager calls this whenever the shown page changes, keeping currentFragment equal to
        // the visible page.
        currentFragment = `object` as Fragment
        super.setPrimaryItem(container, position, `object`)

    }

    fun getCurrentFragment(): Fragment? {
        return currentFragment
    }

    fun setCurrentFragment(currentFragment: Fragment?) {
        this.currentFragment = currentFragment
    }

    fun getUcropEntities():List<UcropEntiy>{
        return ucropEntities
    }

    /**
     * Swapping the list does not refresh the pager by itself. FragmentPagerAdapter also reuses
     * fragments it already made for a position, so pages built earlier keep their old entries.
     */
    fun setUcropEntities(ucropEntities: List<UcropEntiy>){
        this.ucropEntities=ucropEntities
    }
}
