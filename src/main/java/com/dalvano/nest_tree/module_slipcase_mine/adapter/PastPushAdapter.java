package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PastPushDataBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;

import java.util.List;

/**
 * Lists past push messages by title and time; a tap on the row goes to the adapter's item child
 * listener (the screen registers R.id.rl as a child click view).
 */
public class PastPushAdapter extends BaseQuickAdapter<PastPushDataBean, BaseViewHolder> {
    public PastPushAdapter(List<PastPushDataBean> data) {
        super(R.layout.item_pastpush, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastPushDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_created_at, item.getCreated_at());
    }
}
