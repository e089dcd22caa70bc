/*
 * Binds each FAQ row as an expandable item: the title, the answer HTML rendered in a WebView, and
 * an arrow icon, with the item's open flag deciding whether the answer shows.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.module_slipcase_recovery.utils.HtmlFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecyclingRulesAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {
    public RecyclingRulesAdapter(List data) {
        super(R.layout.item_father,data);
    }

    @Override
    public void convert(BaseViewHolder helper, FaqListBean item) {
        WebView web=helper.getView(R.id.web);
        ImageView img_faq=helper.getView(R.id.img_faq);
        helper.setText(R.id.tv_title,item.getTitle());

        // The content is loaded on every bind, even while collapsed, and with no base URL.
        web.loadDataWithBaseURL(null,  HtmlFormat.formatContent(item.getContent()), "text/html", "utf-8",null);


        // Visibility and icon are set in both branches so a recycled row does not stay expanded.
        if(item.getIsOpen()){
            web.setVisibility(View.VISIBLE);
            img_faq.setBackgroundResource(R.mipmap.other_unfold_b);
        }else{
            web.setVisibility(View.GONE);
            img_faq.setBackgroundResource(R.mipmap.other_shrink_b);
        }
    }
}
