/*
 * Displays shelf books as cover images. A book id of "0" marks the add entry, which shows the
 * book_icon drawable and hides the note-list label. Taps on the image go to the child-click
 * listener.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.BookShelfBean;

import java.util.List;

public class BookShelfAdapter extends BaseQuickAdapter<BookShelfBean, BaseViewHolder> {
    public BookShelfAdapter(@Nullable List<BookShelfBean> data) {
        super(R.layout.item_bookshelf, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean item) {

        // The id is compared as text, so only the exact string "0" selects the add entry; "00"
        // does not.
        if (item.getBook_id().equals("0")) {
            //加号
            Glide.with(mContext).load(R.mipmap.book_icon).into((ImageView) helper.getView(R.id.img));
            helper.setVisible(R.id.tv_noteList, false);
        } else {
            Glide.with(mContext).load(item.getBook_pic()).into((ImageView) helper.getView(R.id.img));
            helper.setVisible(R.id.tv_noteList, true);
        }


        helper.addOnClickListener(R.id.img);
    }
}
