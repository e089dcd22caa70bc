/*
 * Shows a paged, pull-to-refresh list of PinBookBean items. initData sets the title, requests page
 * 1, builds the recycler and wires the refresh and load-more gestures. requestPinBooks signs the
 * paging parameters and sends them through the presenter under action id 4. onResponse parses the
 * reply into PinBookData and then either replaces or extends the shared pinBooks list. Taps on a
 * row open the book detail route, and taps on its image open a full-screen preview.
 */
package com.dalvano.nest_tree.module_slipcase_group.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.PinBookData;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_group.GroupPresent;
import com.dalvano.nest_tree.module_slipcase_group.PinBookListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.melvetix.module_slipcase_group.R;
import com.melvetix.module_slipcase_group.databinding.ActivityGroupListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

@Route(path = "/group/GroupListActivity")
public class GroupListActivity extends AppActivity<ActivityGroupListBinding, GroupPresent>
        implements CommonViewImpl {


    /**
     * Rows are looked up in this list by adapter position in onItemChildClick. A page-1 reply
     * replaces it with the parsed data, and each later page is appended to it.
     */
    private List<PinBookBean> pinBooks;
    private PinBookListAdapter pinBookAdapter;
    private PinBookData pinBookData;
    /**
     * page is the last page applied to the list. requestPage is the page of the latest request, so
     * after a load-more it runs one ahead of page until a reply copies it over.
     */
    private int page = 1;
    private int requestPage = 1;

    private Bundle bundle;


    /**
     * 请求拼书列表数据
     */
    private void requestPinBooks() {
        String now = PsqUtils.getCurrentTime();
        String time = PsqUtils.formatTime(now, "yyyy-MM-dd HH:mm:ss");
        List<SignBean> params = new ArrayList<>();
        params.add(new SignBean("page", String.valueOf(requestPage)));
        // page_size is fixed at 100. page, page_size and time share one list that both getSign and
        // getNonceStr read, so any new parameter must be added to params before those two calls.
        params.add(new SignBean("page_size", "100"));
        params.add(new SignBean("time", time));
        String sign = PsqUtils.getSign(params);
        Map<String, Object> nonceStr = PsqUtils.getNonceStr(params);
        // Action id 4 must match the only case handled in onResponse; a reply under any other id
        // is ignored.
        presenter.requestWithSignature(nonceStr, sign, 4);
    }

    /**
     * 刷新拼书列表数据
     *
     * @param refreshLayout 刷新
     */
    private void onRefreshPinBooks(RefreshLayout refreshLayout) {
        // Clearing both the local list and the adapter empties the screen at once. Resetting both
        // counters to 1 makes the reply take the replace branch.
        pinBooks.clear();
        pinBookAdapter.setList(new ArrayList<>());
        page = requestPage = 1;
        requestPinBooks();
    }

    /**
     * 加载更多拼书列表数据
     *
     * @param refreshLayout 刷新
     */
    private void onLoadMorePinBooks(RefreshLayout refreshLayout) {
        // The next page is requested; onResponse advances page to it, sees page > 1 and appends.
        requestPage = page + 1;
        requestPinBooks();
    }

    /**
     * position indexes pinBooks, so this relies on pinBooks holding the same items in the same
     * order as the adapter. The detail route gets the book id as a string and stock_num_id as an
     * int.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.rl) {
            bundle = new Bundle();
            bundle.putString("id", String.valueOf(pinBooks.get(position).getBook_id()));
            bundle.putInt("stock_num_id", pinBooks.get(position).getStock_num_id());
            NAV.INSTANCE.navigateWithBundle("/home/PinBookDetailActivity", bundle);
        } else if (id == R.id.image) {
            String image = pinBooks.get(position).getImage();
            ImagePreview.getInstance().setContext(getContext()).setImage(image).start();
        }
    }


    /**
     * Creates pinBooks and pinBookAdapter, which refresh, onResponse and the click handler all
     * use. Only the rl and image child views report clicks.
     */
    private void initRecycler() {
        pinBooks = new ArrayList<>();
        pinBookAdapter = new PinBookListAdapter();
        binding.recyclerRecommendDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerRecommendDetail.setAdapter(pinBookAdapter);
        pinBookAdapter.addChildClickViewIds(R.id.rl, R.id.image);
        pinBookAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onItemChildClick(adapter, view, position));
    }

    @Override
    public GroupPresent createPresenter() {
        return new GroupPresent(this);
    }


    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of whatever the base class reports.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_list;
    }


    @Override
    public int getTitleId() {
        // No title resource is given; the title text is set with setTitle in initData instead.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setTitle("拼团列表");
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false));
        requestPinBooks();
        initRecycler();
        binding.smartrefresh.setOnRefreshListener((refreshLayout -> onRefreshPinBooks(refreshLayout)));
        binding.smartrefresh.setOnLoadMoreListener((refreshLayout -> onLoadMorePinBooks(refreshLayout)));
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onResponse(@NotNull Object t, int actionId) {
        switch (actionId) {
            case 4:
                pinBookData = JsonUtils.Companion.fromJson(t.toString(), PinBookData.class);
                // Both finish calls run whichever gesture started the request, so any running
                // spinner stops.
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                // For example, with page 2 shown, load-more sets requestPage to 3. The reply then
                // sets page to 3 and, since page is not 1, appends the new rows.
                page = requestPage;
                if (page == 1) {
                    pinBooks = pinBookData.getData();

                } else {
                    pinBooks.addAll(pinBookData.getData());
                }
                pinBookAdapter.setList(pinBooks);
                break;
        }
    }

    @Override
    public void onFailure(String msg, int actionId) {
        // A failed list request ends the spinner that asked for it and says why.
        binding.smartrefresh.finishRefresh(false);
        binding.smartrefresh.finishLoadMore(false);
        showToast(msg);
    }
}
