/*
 * Shows a paged list of records fetched with type 2 inside a pull-to-refresh layout. Each fetch
 * builds signed request parameters from the stored token, the page number and a timestamp, and
 * passes them to the presenter with tag 68. The reply comes back through onUpdateView, which
 * appends its items to the shared list and adopts the requested page number. onResume and
 * pull-to-refresh both clear the list and reset to page 1 before fetching, while load-more asks
 * for the following page. Tapping an item's rl view opens ReviewedDetailActivity with that
 * record's id.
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

/*
* 待审核
*
*
* */
public class ToBeReviewedFragment extends BaseFragment {

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_examinelist)
    RecyclerView recycler_examinelist;
    private List<RecoveryManageListDataBean> recoveryManageListDataBeanList;
    private ToBeReviewedAdapter toBeReviewedAdapter;
    private RecoveryManageListBean recoveryManageListBeans;
    private String time;
    private String token;
    private Bundle bundle;
    private BaseResponse bs;
    private String order_id;
    private int page = 1;
    private int requestPage = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setHeaderInsetStart(-3);
        smartrefresh.setEnableFooterTranslationContent(false);
        smartrefresh.setFooterHeight(30);
        // Load-more and refresh both call getRecoveryManageListImpl. They differ only in which
        // page requestPage names and whether the list is cleared first.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; page is advanced only when its reply arrives.
                requestPage = page + 1;
                getRecoveryManageListImpl();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing must come before the request because onUpdateView appends. Without it,
                // page 1 would be added after the old rows.
                recoveryManageListDataBeanList.clear();
                toBeReviewedAdapter.notifyDataSetChanged();
                page = requestPage =1;
                getRecoveryManageListImpl();
            }
        });
        // Builds the list and adapter that both listeners and onUpdateView depend on.
        toBeReviewedList();
    }

    private void getRecoveryManageListImpl() {
        // A fresh timestamp is taken for each request and goes into the signed parameters.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> beanList = new ArrayList<>();
        // The same ordered list feeds both the parameter map and the signature, so both see
        // identical values.
        beanList.add(new SignBean("accesstoken", token));
        beanList.add(new SignBean("page", String.valueOf(requestPage)));
        beanList.add(new SignBean("page_size", "10"));
        beanList.add(new SignBean("type", "2"));
        beanList.add(new SignBean("time", time));
        // Tag 68 is the case onUpdateView matches to handle this reply.
        presenter.getRecoveryManageList(PsqUtils.map(beanList), PsqUtils.signatureParamCode(beanList),68);
    }

    private void toBeReviewedList() {
        // This one list is shared: the adapter shows it, onUpdateView appends to it, and refresh
        // and onResume clear it.
        recoveryManageListDataBeanList = new ArrayList<>();
        toBeReviewedAdapter = new ToBeReviewedAdapter(recoveryManageListDataBeanList);
        recycler_examinelist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_examinelist.setAdapter(toBeReviewedAdapter);
        toBeReviewedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        bundle = new Bundle();
                        // The id is turned into a string with +"" so it can travel as the
                        // recovery_id extra.
                        bundle.putString("recovery_id",recoveryManageListDataBeanList.get(position).getId()+"");
                        startActivity(ReviewedDetailActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token is reread on every resume, so later refresh and load-more requests use the
        // current stored value.
        token = PsqSavePreference.getString("token");
        page = requestPage = 1;
        // The list exists only after toBeReviewedList has run, so this check avoids clearing
        // before then.
        if (recoveryManageListDataBeanList != null) {
            recoveryManageListDataBeanList.clear();
            toBeReviewedAdapter.notifyDataSetChanged();
        }
        // Every return to this screen restarts from page 1 with an empty list.
        getRecoveryManageListImpl();
    }

    @Override
    public void onUpdateView(int type, Object object) {
        super.onUpdateView(type, object);
        switch (type) {
            case 68:
                // Both finish calls run whichever gesture started the request, so the header or
                // footer stops in either case.
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // Example: after page 1 arrives, load-more sets requestPage to 2. When this reply
                // comes, page becomes 2, so the next load-more asks for 3. If a reply never comes,
                // page stays put and the next load-more asks for the same number again.
                page = requestPage;
                bs = (BaseResponse) object;
                recoveryManageListBeans = (RecoveryManageListBean) bs.data;
                // Items are appended, so a second page of 10 after a first of 10 leaves 20 rows.
                // setNewData is handed the same list the adapter already holds.
                recoveryManageListDataBeanList.addAll(recoveryManageListBeans.getData());
                toBeReviewedAdapter.setNewData(recoveryManageListDataBeanList);
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_examine;
    }
}
