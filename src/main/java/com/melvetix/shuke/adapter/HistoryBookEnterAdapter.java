/*
 * Binds each scan-stock log record to one row of item_historybookenter, filling the ISBN (with a
 * prefix), creation time, book name, author, type name and count.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.ScanStocLogsDataBean;

import java.util.List;

public class HistoryBookEnterAdapter extends BaseQuickAdapter<ScanStocLogsDataBean, BaseViewHolder> {

    public HistoryBookEnterAdapter(List<ScanStocLogsDataBean> data) {
        super(R.layout.item_historybookenter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanStocLogsDataBean item) {
        helper.setText(R.id.tv_isbn, "ISBN："+item.getIsbn());
        helper.setText(R.id.tv_created_at,item.getCreated_at());
        helper.setText(R.id.tv_book_name,item.getBook_name());
        helper.setText(R.id.tv_author,item.getAuthor_name());
        helper.setText(R.id.tv_type_name,item.getType_name());
        // String.valueOf turns the int count into text, so setText is not handed a bare int, which
        // its other overload reads as a string resource id.
        helper.setText(R.id.tv_num,String.valueOf(item.getNum()));
    }
}
