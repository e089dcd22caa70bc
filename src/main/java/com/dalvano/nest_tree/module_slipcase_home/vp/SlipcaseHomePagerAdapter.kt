/*
 * ViewPager2 adapter that builds one page per book type. The entry named 拼团 gets a
 * CollageListFragment. Every other entry gets a SlipcaseBookFragment for its book_type_id.
 */
package com.dalvano.nest_tree.module_slipcase_home.vp

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalvano.nest_tree.common_entiy.slipcase.home.BookTagEntiy
import com.dalvano.nest_tree.module_slipcase_home.fg.CollageListFragment
import com.dalvano.nest_tree.module_slipcase_home.fg.SlipcaseBookFragment

import kotlin.properties.Delegates

class SlipcaseHomePagerAdapter(fragmentActivity: FragmentActivity, private val typeBeanList: List<BookTagEntiy.TypeBean?>?) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The page count is captured once at construction, so later changes to the list's size are not
     * reflected.
     */
    private var mFragmentListSize:Int by Delegates.notNull()

    init {
        // A null list throws here, when the adapter is created.
        mFragmentListSize = typeBeanList!!.size
    }

    override fun createFragment(position: Int): Fragment {
        // A null entry or type_name makes equals false, so it falls to the else branch. A null
        // entry then throws at !!.
        return if(typeBeanList?.get(position)?.type_name.equals("拼团")){
            CollageListFragment.newInstance()
        }else{
            SlipcaseBookFragment.newInstance(typeBeanList!![position]!!.book_type_id.toString())
        }
    }

    override fun getItemCount(): Int {
        return mFragmentListSize
    }
}
