/*
 * Shows hot-search entries in a Banner carousel. The banner library asks onCreateHolder for a
 * holder built from the advert item layout, then onBindView writes the entry's search_name into
 * that holder's text view.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvano.nest_tree.common_entiy.slipcase.home.HotSearchEntiy
import com.dalvano.nest_tree.module_slipcase_home.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class AdvertAdapter(datas: MutableList<HotSearchEntiy>?) :
    BannerAdapter<HotSearchEntiy, AdvertAdapter.AdvertHolder?>(datas) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): AdvertHolder {
        val view = BannerUtils.getView(parent, R.layout.ad_item_advert)
        return AdvertHolder(view)
    }

    override fun onBindView(holder: AdvertHolder?, data: HotSearchEntiy?, position: Int, size: Int) {
        // Both holder and data are force-unwrapped, so a null from the banner library throws here
        // instead of leaving the text as it was.
        holder!!.advertText.text=data!!.search_name
    }


   inner class AdvertHolder(view: View) : RecyclerView.ViewHolder(view) {
        var advertText: AppCompatTextView = view.findViewById(R.id.tv_advert_txt)
    }
}
