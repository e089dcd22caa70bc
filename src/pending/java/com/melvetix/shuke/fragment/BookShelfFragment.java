/*
 * Shows the bookshelf as a three-column grid whose only item is a placeholder at position 0.
 * Tapping that item's image opens AddBookSearchActivity. init sets the title, reads the stored
 * token and sets the refresh header, then builds the list.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.AddBookSearchActivity;
import com.melvetix.shuke.adapter.BookShelfAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.bean.BookShelfBean;
import com.melvetix.shuke.utils.PsqSavePreference;

import java.util.ArrayList;
import java.util.List;

public class BookShelfFragment extends BaseFragment {
    @BindView(R.id.in_tvTitle)
    TextView  in_tvTitle;
    @BindView(R.id.recycler_bookshelf)
    RecyclerView recycler_bookshelf;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BookShelfAdapter bookShelfAdapter;
    private List<BookShelfBean> bookShelfBeanList;
    private String token;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        in_tvTitle.setText(R.string.bookNote);
        token = PsqSavePreference.getString("token");
        smartRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        initBookShelfList();
    }

    //书架列表
    private void initBookShelfList() {
        bookShelfBeanList = new ArrayList<>();
        // The placeholder is built from "0", empty strings and 0. It must stay at position 0
        // because the click handler keys on position, not on the item.
        bookShelfBeanList.add(new BookShelfBean("0","","","","","","",0));
        bookShelfAdapter = new BookShelfAdapter(bookShelfBeanList);
        recycler_bookshelf.setLayoutManager(new GridLayoutManager(mActivity,3));
        recycler_bookshelf.setAdapter(bookShelfAdapter);
        // Clicks arrive per child view, so the switch checks which child was tapped. Only R.id.img
        // is handled.
        bookShelfAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img:
                        // Only position 0 reacts. Image taps at any other position fall through to
                        // break and do nothing.
                        if(position==0){
                            startActivity(AddBookSearchActivity.class,null);
                        }
                        break;
                }

            }
        });
    }
}
