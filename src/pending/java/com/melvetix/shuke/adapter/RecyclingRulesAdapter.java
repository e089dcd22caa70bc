/*
 * Renders a collapsible list in which each row shows a title and a WebView holding the item's HTML
 * content. The WebView is expanded or collapsed according to the item's open flag, and the arrow
 * icon follows the same state. The title bar is registered for child clicks.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.FaqListBean;
import com.melvetix.shuke.utils.HtmlFormat;

import java.util.List;

public class RecyclingRulesAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {

    public RecyclingRulesAdapter(List<FaqListBean> data) {
        super(R.layout.item_father, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FaqListBean item) {


        WebView mWeb = holder.getView(R.id.web);

       final ImageView imgFaq = holder.getView(R.id.img_faq);
        holder.setText(R.id.tv_title, item.getTitle());


        // The HTML is loaded on every bind, even while the row is collapsed, so the content is
        // already in place when the row opens.
        mWeb.loadDataWithBaseURL(null, HtmlFormat.getNewContent(item.getContent()), "text/html", "utf-8", null);

        // convert runs only on bind, so whatever flips getIsOpen must notify the adapter before
        // the row changes on screen.
        if (item.getIsOpen()) {
            mWeb.setVisibility(View.VISIBLE);
            imgFaq.setBackgroundResource(R.mipmap.faq_up);

        } else {
            mWeb.setVisibility(View.GONE);

            imgFaq.setBackgroundResource(R.mipmap.faq_down);

        }
        holder.addOnClickListener(R.id.rl_title);
    }
}
