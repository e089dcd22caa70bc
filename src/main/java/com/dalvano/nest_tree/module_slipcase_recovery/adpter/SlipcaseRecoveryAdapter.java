/*
 * Binds each FAQ row as a title plus a nested list of text lines. The content HTML is cut at its
 * tags, and the pieces are shown through a new StrAdapter attached to the row's inner
 * RecyclerView. The contents and strAdapter fields are replaced on every bind, so they only hold
 * the most recently bound row's data.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SlipcaseRecoveryAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {
    private ArrayList<String> contents;
    private  StrAdapter  strAdapter;
    public SlipcaseRecoveryAdapter(List data) {
        super(R.layout.item_slipcaserecovery,data);

    }

    private void initStrList(ArrayList<String> strList, RecyclerView recycler_str) {


            strAdapter=new StrAdapter(strList);
            recycler_str.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler_str.setAdapter(strAdapter);
            strAdapter.setList(strList);

    }

    @Override
    public void convert(BaseViewHolder helper, FaqListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());

        // 按 HTML 标签拆分内容，跳过空段并去掉 &nbsp;
        String[] sourceStrArray = item.getContent().split("<[^>]*>");
        // Empty pieces left between adjacent tags are dropped; pieces of only spaces or only
        // &nbsp; are kept, the latter as empty strings. Null content throws here.
        contents=new ArrayList<>();
        for (int i = 0; i < sourceStrArray.length; i++) {
            // For "<p>Hi&nbsp;</p><p>Yo</p>" the split gives "", "Hi&nbsp;", "" and "Yo", and this
            // loop keeps "Hi" and "Yo".
            if(sourceStrArray[i].length()>0){
                String s=sourceStrArray[i].replace("&nbsp;", "");
                contents.add(s);
            }

        }

        initStrList(contents, (RecyclerView) helper.getView(R.id.recycler_str));

    }
}
