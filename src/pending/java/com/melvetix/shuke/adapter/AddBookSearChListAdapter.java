/*
 * Renders library book search results with name, author, publisher, publication date and a rounded
 * cover, and reports taps on rl to the child-click listener. The vbg divider is hidden on the row
 * whose book name matches the last item's name.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.LibraryBookSearchDataBean;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.List;

public class AddBookSearChListAdapter extends BaseQuickAdapter<LibraryBookSearchDataBean, BaseViewHolder> {
    public AddBookSearChListAdapter(@Nullable List<LibraryBookSearchDataBean> data) {
        super(R.layout.item_addbooksearchlist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LibraryBookSearchDataBean item) {
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_author_name, item.getAuthor_name());
        helper.setText(R.id.tv_publisher, item.getPublisher());
        // The date gets " 出版" appended, so "2019-05" shows as "2019-05 出版".
        helper.setText(R.id.tv_pubdate, item.getPubdate() + " 出版");
        GlideUtil.loadImgCircularOrRoundedCorners(mContext, item.getImage(), 0, Boolean.TRUE, Boolean.FALSE, 4, (ImageView) helper.getView(R.id.image));
        helper.addOnClickListener(R.id.rl);
        // The test compares names, not positions, so every row whose name equals the last row's
        // name hides its divider, not only the final row.
        if (item.getBook_name().equals(getData().get(getData().size() - 1).getBook_name())) {
            helper.setVisible(R.id.vbg, false);
        } else {
            helper.setVisible(R.id.vbg, true);
        }
    }
}
