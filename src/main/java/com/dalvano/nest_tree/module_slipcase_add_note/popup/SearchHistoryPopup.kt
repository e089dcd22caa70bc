/*
 * Shows a full-width PopupWindow that lists fuzzy search results in a RecyclerView with dividers.
 * The constructor inflates and binds the layout, sets the window to need input method interaction,
 * and builds the list around a SearchFuzzyAdapter created with the initial search type. setResults
 * pushes a new list into that adapter. The search type can be changed later, but the adapter keeps
 * the value it was built with.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.popup

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvano.nest_tree.common_entiy.slipcase.add_note.FuzzySearchBean
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_slipcase_add_note.R
import com.dalvano.nest_tree.module_slipcase_add_note.ad.SearchFuzzyAdapter
import com.dalvano.nest_tree.module_slipcase_add_note.databinding.PopupSearchHistoryBinding
import com.dalvano.nest_tree.widget_ui.itemdecoration.RecyclerViewItemDecoration

/**
 * API 23 is required by Resources.getColor(int, Theme), which is used for the divider color.
 */
@RequiresApi(Build.VERSION_CODES.M)
class SearchHistoryPopup(context: Context?, searchType:Int) : PopupWindow(context)  {

    private lateinit var adapter: SearchFuzzyAdapter
    /**
     * Must be non-null: initRecyclerView dereferences it with !! for the divider color and the dp
     * conversions.
     */
    private var context: Context? = context
    private val binding: PopupSearchHistoryBinding
    private var emptyView: View? = null
    /**
     * Read only when the adapter is created in init. Later setSearchType calls change this field
     * but not the adapter.
     */
    private var searchType = searchType

    /**
     * Order matters here: the binding must exist before initRecyclerView reads it, and the
     * constructor's assignment of the val binding happens in this block.
     */
    init {
        contentView =
            LayoutInflater.from(context)
                .inflate(R.layout.popup_search_history, null)
            binding = PopupSearchHistoryBinding.bind(contentView)
        contentView = binding.root
        setBackgroundDrawable(null) //设置弹框背景
        inputMethodMode = INPUT_METHOD_NEEDED
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.popmenu_animation
        initRecyclerView()
    }
    @RequiresApi(Build.VERSION_CODES.M)
    private fun initRecyclerView() {
        adapter = SearchFuzzyAdapter(searchType)
        binding.commonRecy.run {
            layoutManager= LinearLayoutManager(this@SearchHistoryPopup.context)
            addItemDecoration(
                RecyclerViewItemDecoration.Builder(this@SearchHistoryPopup.context)
                    .color(this@SearchHistoryPopup.context!!.resources.getColor(R.color.common_slipcase_divider_color,null))
                    .firstLineVisible(false)
                    .lastLineVisible(false)
                    .paddingStart(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            this@SearchHistoryPopup.context!!.resources.displayMetrics
                        ).toInt()
                    )
                    .paddingEnd(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_20).toFloat(),
                            this@SearchHistoryPopup.context!!.resources.displayMetrics
                        ).toInt()
                    )
                    .thickness(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            ResLoaderUtils.getInteger(R.integer.number_1).toFloat(),
                            this@SearchHistoryPopup.context!!.resources.displayMetrics
                        ).toInt()
                    )
                    .create()
            )
            // Assigned last, so the list already has its layout manager and decoration when the
            // adapter is attached.
            adapter=this@SearchHistoryPopup.adapter
        }
    }

    /**
     * Requires a non-null list; a null list fails at the !! before the adapter is reached.
     */
    fun setResults(list: List<FuzzySearchBean>?) {
        list!!.size.toString()
        adapter.setList(list)
    }

    /**
     * Updates only the stored value that getSearchType returns. The existing adapter keeps the
     * type it was built with.
     */
    fun setSearchType(type: Int) {
        this.searchType = type
    }
    fun getSearchType(): Int {
        return this.searchType
    }

}
