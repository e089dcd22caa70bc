/*
 * Binds recommended books to item_mycartrecommend cells with a Glide-loaded cover and the book
 * name, and forwards taps on R.id.lin to the host's item-child listener.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.BookGuessLikeDataBean;

import java.util.List;

public class MyCartRecommendAdapter extends BaseQuickAdapter<BookGuessLikeDataBean, BaseViewHolder> {

    TextView tv_title;

    public MyCartRecommendAdapter(List<BookGuessLikeDataBean> data) {
        super(R.layout.item_mycartrecommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookGuessLikeDataBean item) {

        // The field only holds the title view of the last bound row; each bind looks it up again.
        tv_title = helper.getView(R.id.tv_title);

        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
        tv_title.setText(item.getBook_name());

        helper.addOnClickListener(R.id.lin);

    }
}
