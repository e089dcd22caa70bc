/*
 * Shows a paged list of books for the book_type_id passed in the launching intent, with
 * search_name as the title. Pull-to-refresh asks for page 1 and load-more asks for the page after
 * the last one applied. Each reply comes back to onUpdateView as type 3, which records the
 * requested page as applied, clears the list only for page 1, then appends and rebinds. Tapping a
 * row's rl child opens BookDetailActicity with that book's id.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.LibAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.LibBean;
import com.melvetix.shuke.bean.LibBookDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有 推荐的  图书列表
 */

public class AllRecommendedListActivity extends BaseActivity {


    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_allrecommendedlist)
    RecyclerView recycler_allrecommendedlist;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;


    /**
     * Timestamp string rebuilt for every request and sent as the "time" parameter.
     */
    private String time;
    /**
     * Last page whose reply has been applied; it changes only when a type-3 reply is handled in
     * onUpdateView.
     */
    private int page = 1;
    /**
     * Page asked for by the request in flight; copied into page when its reply arrives.
     */
    private int requestPage = 1;
    private BaseResponse bs;
    private List<LibBookDataBean> libBookDataBeanList;
    private LibAdapter libAdapter;


    //推荐id
    private String book_type_id;
    //搜索name
    private String search_name;





    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_allrecommendedlist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        // The intent must carry extras, since getExtras() returns null when there are none.
        book_type_id = getIntent().getExtras().getString("book_type_id");

        search_name = getIntent().getExtras().getString("search_name");

        in_tvTitle.setText(search_name);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting both counters to 1 makes the reply clear the list instead of appending
                // to it.
                page = requestPage = 1;
                getLibraryBookListImpl(book_type_id);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; page is raised when its reply arrives, which is
                // then appended.
                requestPage = page + 1;
                getLibraryBookListImpl(book_type_id);
            }
        });

        initLibList();

        // First load: requestPage is still 1, so the reply replaces the empty list.
        getLibraryBookListImpl(book_type_id);


    }



    private void getLibraryBookListImpl(String book_type_id) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        //联合 查询列表
        List<SignBean> signBean4List = new ArrayList<>();
        // One list feeds both the parameter map and signatureParamCode, so any new parameter must
        // be added here to reach both.
        signBean4List.add(new SignBean("time", time));
        signBean4List.add(new SignBean("page", String.valueOf(requestPage)));
        // Fixed page size of 10 items per request.
        signBean4List.add(new SignBean("page_size", "10"));
        signBean4List.add(new SignBean("book_type_id", book_type_id));
        // Type 3 is the value onUpdateView switches on for this reply.
        presenter.getLibraryBookList(PsqUtils.map(signBean4List), PsqUtils.signatureParamCode(signBean4List), 3);
    }

    private void initLibList() {
        // This same list instance is given to the adapter and later filled in place.
        libBookDataBeanList = new ArrayList<>();

        libAdapter = new LibAdapter(libBookDataBeanList);
        recycler_allrecommendedlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_allrecommendedlist.setAdapter(libAdapter);

        libAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl://跳到图书详情
                        Bundle bundle = new Bundle();
                        // position indexes libBookDataBeanList, the list the adapter was built on.
                        bundle.putString("id", String.valueOf(libBookDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });
    }


    @Override
    public void onUpdateView(int type, Object result) {
        super.onUpdateView(type, result);

        switch (type) {
            case 3:
                // Example: with page 2 shown, load-more sets requestPage to 3, and this reply sets
                // page to 3 and appends; after a refresh page becomes 1 and the list is cleared
                // first.
                bs = (BaseResponse) result;
                LibBean libBeanList = (LibBean) bs.data;
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                page = requestPage;
                if (page == 1) {
                    libBookDataBeanList.clear();
                }
                libBookDataBeanList.addAll(libBeanList.getBook().getData());
                libAdapter.setNewData(libBookDataBeanList);
                break;
        }
    }



    /**
     * The back control closes this screen.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }


}
