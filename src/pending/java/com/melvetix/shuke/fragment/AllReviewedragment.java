/*
 * Shows a paged, pull-to-refresh list of recovery records, and opens the review detail screen for
 * a tapped row. The refresh and load-more listeners and onResume each send a signed request with
 * action code 68 through the inherited presenter, and onUpdateView appends the returned page under
 * that code. page and requestPage track the last applied page and the one requested. The adapter
 * shares the list instance, so every reload clears the list before fetching.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.ReviewedDetailActivity;
import com.melvetix.shuke.adapter.ToBeReviewedAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.RecoveryManageListBean;
import com.melvetix.shuke.bean.RecoveryManageListDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

public class AllReviewedragment extends BaseFragment {
    private BaseResponse baseResponse;
    private List<RecoveryManageListDataBean> recoveryManageListDataBeanList;
    private int page = 1;
    /**
     * requestPage is what gets sent; page only catches up to it when a reply is applied, so the
     * two differ only while a load-more is pending.
     */
    private int requestPage = 1;
    private Bundle bundle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_examinelist)
    RecyclerView recycler_examinelist;
    private ToBeReviewedAdapter toBeReviewedAdapter;
    private String order_id;
    private RecoveryManageListBean recoveryManageListBeans;
    private String token;
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_examine;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested; page is advanced only when its reply arrives, so it
                // stays on what is displayed.
                requestPage = page + 1;
                getRecoveryManageListImpl();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first matters because the reply appends; otherwise a refresh would
                // stack page 1 under the old rows.
                recoveryManageListDataBeanList.clear();
                toBeReviewedAdapter.notifyDataSetChanged();
                page = requestPage = 1;
                getRecoveryManageListImpl();
            }
        });
        toBeReviewedList();
    }

    private void getRecoveryManageListImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        // The same list builds both the parameter map and the signature, with a fresh time each
        // call and page_size fixed at 10.
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("page", String.valueOf(requestPage)));
        signBeanList.add(new SignBean("page_size", "10"));
        signBeanList.add(new SignBean("type", "1"));
        signBeanList.add(new SignBean("time", time));
        // 68 is the action code under which onUpdateView handles this reply.
        presenter.getRecoveryManageList(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 68);
    }

    private void toBeReviewedList() {
        recoveryManageListDataBeanList = new ArrayList<>();
        // Adapter and fragment share this list instance, which is why later clear and addAll calls
        // are followed by adapter updates.
        toBeReviewedAdapter = new ToBeReviewedAdapter(recoveryManageListDataBeanList);
        recycler_examinelist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_examinelist.setAdapter(toBeReviewedAdapter);
        toBeReviewedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        bundle = new Bundle();
                        // The detail screen receives the id as a string under recovery_id.
                        bundle.putString("recovery_id", String.valueOf(recoveryManageListDataBeanList.get(position).getId()));
                        startActivity(ReviewedDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is refreshed on each resume, and init makes no request, so this is also where
        // the first page is loaded.
        token = PsqSavePreference.getString("token");
        page = requestPage = 1;
        // The null check covers a resume that comes before toBeReviewedList has created the list.
        if (recoveryManageListDataBeanList != null) {
            recoveryManageListDataBeanList.clear();
            toBeReviewedAdapter.notifyDataSetChanged();
        }
        getRecoveryManageListImpl();
    }

    @Override
    public void onUpdateView(int action, Object data) {
        super.onUpdateView(action, data);
        switch (action) {
            case 68:
                baseResponse = (BaseResponse) data;
                // Both indicators are ended whichever gesture triggered the request.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // Example: with page 1 shown, load-more sends page 2, and this line makes page 2
                // so the next load-more asks for 3.
                page = requestPage;
                recoveryManageListBeans = (RecoveryManageListBean) baseResponse.data;
                // The new page is appended to the rows already held, then the same list is handed
                // to the adapter.
                recoveryManageListDataBeanList.addAll(recoveryManageListBeans.getData());
                toBeReviewedAdapter.setNewData(recoveryManageListDataBeanList);
                break;
        }
    }
}
