/*
 * Shows one saved search term per row of item_historysearch; the adapter keeps no state beyond the
 * list passed in.
 */
package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.db.HistorySearchBean;

import java.util.List;

public class HistorySearchAdapter extends BaseQuickAdapter<HistorySearchBean, BaseViewHolder> {

    public HistorySearchAdapter(List<HistorySearchBean> data) {
        super(R.layout.item_historysearch, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistorySearchBean item) {
        helper.setText(R.id.tv_search_name,item.getSearch_name());
        // Registering R.id.lin sends taps on the row container to the item-child click listener
        // set by the host, along with the row position.
        helper.addOnClickListener(R.id.lin);
    }
}
