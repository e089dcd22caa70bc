/*
 * Binds guide pages. Each page's picture becomes the background of img_pic, and the tv_golib
 * button appears only on pages whose isGo flag is true. Taps on that button go to the child-click
 * listener.
 */
package com.melvetix.shuke.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.GuidePageBean;

import java.util.List;

public class GuidePageAdapter extends BaseQuickAdapter<GuidePageBean, BaseViewHolder> {


    public GuidePageAdapter(@Nullable List<GuidePageBean> data) {

        super(R.layout.item_guidepage, data);
        addChildClickViewIds(R.id.tv_golib);

    }

    @Override
    protected void convert(BaseViewHolder helper, GuidePageBean item) {
        View tv_golib = helper.getView(R.id.tv_golib);
        // Both branches set visibility, so a recycled page never keeps another page's button
        // state.
        if (item.getIsGo()) {
            tv_golib.setVisibility(View.VISIBLE);
        } else {
            tv_golib.setVisibility(View.GONE);
        }
        // getPic is used as a drawable resource id, not as a URL.
        helper.setBackgroundResource(R.id.img_pic, item.getPic());

    }
}
