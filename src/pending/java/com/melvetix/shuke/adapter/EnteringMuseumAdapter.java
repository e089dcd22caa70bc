/*
 * Renders FAQ entries, showing at most two rows, each with its title and a nested list of the
 * content's text pieces. The content HTML is split on tags, empty pieces are dropped and "&nbsp;"
 * is removed, and the pieces are shown through a new StrAdapter in the row's recycler_str.
 */
package com.melvetix.shuke.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.FaqListBean;

import java.util.ArrayList;
import java.util.List;

public class EnteringMuseumAdapter extends BaseQuickAdapter<FaqListBean, BaseViewHolder> {
    /**
     * Both fields hold only the last bound row's values; each bind overwrites them.
     */
    private StrAdapter strAdapter;
    private ArrayList<String> strList;

    public EnteringMuseumAdapter(@Nullable List<FaqListBean> data) {
        super(R.layout.item_enteringmuseum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaqListBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // strip HTML tags from the content, one entry per text fragment
        String[] split1 = item.getContent().split("<[^>]*>");
        strList = new ArrayList<>();
        for (int i = 0; i < split1.length; i++) {
            // The length is checked before "&nbsp;" is removed, so a piece made only of "&nbsp;"
            // is kept as an empty string.
            if (split1[i].length() > 0) {
                strList.add(split1[i].replace("&nbsp;", ""));
            }
        }
        myFaqList(strList, (RecyclerView) helper.getView(R.id.recycler_str));
    }

    private void myFaqList(ArrayList<String> data, RecyclerView recycler_str) {
        strAdapter = new StrAdapter(data);
        recycler_str.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_str.setAdapter(strAdapter);
        strAdapter.setNewData(data);

    }

    /**
     * Shows at most the first two questions; the full list is behind "more rules".
     */
    @Override
    public int getItemCount() {
        return Math.min(2, super.getItemCount());
    }
}
