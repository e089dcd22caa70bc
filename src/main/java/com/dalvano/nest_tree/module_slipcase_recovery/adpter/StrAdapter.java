/*
 * Shows a plain list of strings, each set as the text of a single TextView;
 * SlipcaseRecoveryAdapter uses it for the lines of a FAQ answer.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StrAdapter(List data) {
        super(R.layout.item_str,data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_str,item);
    }
}
