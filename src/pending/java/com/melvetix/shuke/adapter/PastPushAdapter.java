package com.melvetix.shuke.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.PastPushDataBean;

import java.util.List;

/**
 * Lists past push messages by title and time; a tap on the row goes to the adapter's item child
 * listener.
 */
public class PastPushAdapter extends BaseQuickAdapter<PastPushDataBean, BaseViewHolder> {
    public PastPushAdapter(List<PastPushDataBean> data) {
        super(R.layout.item_pastpush, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastPushDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_created_at, item.getCreated_at());
        helper.addOnClickListener(R.id.rl);
    }
}
