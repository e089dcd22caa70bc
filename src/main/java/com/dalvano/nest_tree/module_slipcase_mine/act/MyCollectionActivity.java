/*
 * Shows the signed-in user's collected books as a list, with a paged three-column grid of
 * recommended books, and lets the user enter an edit mode to select and delete collected items.
 * initData reads the access token, wires pull-to-refresh and load-more, builds both lists and asks
 * for the first recommendation page, while onResume reloads the collection list unless the user is
 * coming back from the image preview. Every request goes through the presenter with a request id,
 * and onResponse dispatches on that id: 22 for deletion, 23 for the collection list and 31 for
 * recommendations. Edit mode is keyed on the right title text, and selection state is stored on
 * each MyCollectionDataBean, with selectedCount kept alongside for the delete button label.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.BookGuessLikeDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.MyCollectionBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.MyCollectionDataBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyCartRecommendAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyCollectionAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityMycollectionBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.dalvano.nest_tree.widget_ui.edit.Density;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description: 我的收藏
 */
@Route(path = "/mine/MyCollectionActivity")
public class MyCollectionActivity extends AppActivity<ActivityMycollectionBinding, UserInfoPresent> implements CommonViewImpl {

    /**
     * Flipped only by clicks on the select-all row; selectAll calls made from other places leave
     * it as it is.
     */
    private boolean allSelected;

    private BookGuessLikeBean guessLikeBean;
    private Bundle navBundle;
    private MyCollectionBean collectionBean;
    private AlertDialog dialog;
    /**
     * requestTime is overwritten by every request. bookIds holds the comma-joined ids of the
     * chosen books: it is built on the delete click, sent by requestDelete and split again in
     * reply 22.
     */
    private String requestTime, accessToken, bookIds;
    private List<BookGuessLikeDataBean> guessLikeList;
    private List<MyCollectionDataBean> collectionList;
    private MyCollectionAdapter collectionAdapter;
    private MyCartRecommendAdapter recommendAdapter;

    /**
     * Page number for the recommendation list; the collection request always asks for page 1 of
     * up to 1000 items.
     */
    private int page = 1;
    /**
     * The page being requested. page takes this value only when reply 31 arrives, so if a
     * load-more gets no reply, the next load-more asks for the same page again. For example, with
     * page 2, load-more sets this to 3, and the reply then sets page to 3.
     */
    private int requestPage = 1;
    /**
     * Count of items whose choice flag is set. Item clicks change it step by step, while selectAll
     * and leaving edit mode reset it. It drives the delete button label.
     */
    private int selectedCount = 0;
    /**
     * Set when the image preview opens, so that the next onResume keeps the current list instead
     * of reloading it.
     */
    private boolean returningFromPreview = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base class returns.
        return !super.isStatusBarDarkFont();
    }

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivityContext());
    }

    @Override
    public void initData() {
        // Without a login bean, accessToken stays null and is sent that way in the collection and
        // delete requests.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getActivityContext()).setShowBezierWave(false));
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only advances the recommendation list; the collection list is fetched
                // as one page. page itself is advanced only when the recommendation reply arrives.
                requestPage = page + 1;
                fetchRecommend();
            }
        });
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears both lists, resets both page counters to 1 and the selection
                // count, then refetches both lists. The replies append into the now-empty lists.
                collectionList.clear();
                guessLikeList.clear();
                page = requestPage = 1;
                selectedCount = 0;
                setRightTitle((getString(R.string.administration)));
                fetchCollection();
                fetchRecommend();
            }
        });
        // Both lists and adapters must exist before fetchRecommend, because reply 31 appends into
        // guessLikeList. The collection fetch is left to onResume.
        initCollectionList();
        initRecommendList();
        fetchRecommend();
    }

    @Override
    public void initView() {
        setRightTitle("管理");
        setTitle("我的收藏");
        // Clicks on these views are handled in onClick.
        bindClickIds(R.id.rl_selectAll, R.id.tv_delete,R.id.tv_go);
    }

    @Override
    public void onRightClick(View view) {
        // The right title acts as the edit-mode flag. When it shows the administration text, edit
        // mode is entered, the delete bar is shown and a 50dp bottom margin keeps the list clear
        // of it. When it shows the sure text, edit mode is left, every item's choice is cleared
        // and the margin drops to 0.
        if (getRightTitle().toString().equals(getString(R.string.administration))) {
            setRightTitle(getString(R.string.sure));
            setDeleteBarState(true, Density.dp2px(getActivityContext(), 50));
            for (int i = 0; i < collectionList.size(); i++) {
                collectionList.get(i).setIsEdit(true);
            }
        } else if (getRightTitle().toString().equals(getString(R.string.sure))) {
            selectedCount = 0;
            setRightTitle(getString(R.string.administration));
            setDeleteBarState(false, 0);
            for (int i = 0; i < collectionList.size(); i++) {
                collectionList.get(i).setIsEdit(false);
                collectionList.get(i).setIsChoice(false);
            }
        }
        collectionAdapter.setList(collectionList);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_selectAll) {
            // Each tap alternates between choosing every item and clearing every choice.
            if (allSelected) {
                allSelected = false;
                selectAll(false);
            } else {
                allSelected = true;
                selectAll(true);
            }

        } else if (v.getId() == R.id.tv_delete) {
            // Joins the ids of the chosen items in list order. For example, chosen ids 5 and 9
            // give "5,9". With nothing chosen, a hint toast is shown and no request is sent.
            bookIds = "";
            for (int i = 0; i < collectionList.size(); i++) {
                if (collectionList.get(i).getIsChoice()) {
                    if (TextUtils.isEmpty(bookIds)) {
                        bookIds += collectionList.get(i).getBook_id();
                    } else {
                        bookIds += "," + collectionList.get(i).getBook_id();
                    }
                }
            }
            if (!TextUtils.isEmpty(bookIds)) {
                requestDelete();

            } else {
                ToastUtils.s(getActivityContext(), getString(R.string.hint21));
                return;
            }
        }else if (v.getId() == R.id.tv_go){
            // Posts a type 3 event and finishes. This activity's own onEventBus also finishes on
            // type 3.
            RxDataEvent rxDataEvent = new RxDataEvent(3, "");
            EventBusUtils.post(rxDataEvent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The recommendation page is kept because the recommendation list itself is not cleared
        // here.
        // Skip reloading when coming back from the image preview
        if (!returningFromPreview) {
            collectionList.clear();
            showLoading(getContentView());
            fetchCollection();
        }
        // After every resume, choices are cleared, the delete bar is hidden and the title is
        // reset, so edit mode never survives leaving the screen.
        returningFromPreview = false;
        selectAll(false);
        setDeleteBarState(false, 0);
        setRightTitle(getString(R.string.administration));
        bookIds = "";
    }

    @Override
    public void onResponse(@NotNull Object response, int reqId) {
        switch (reqId) {
            // delete selected collections
            case 22:
                // Removes each deleted id from the local list, stepping j back after a removal so
                // the element shifted into that slot is still checked. The list is then cleared
                // and refetched from the server anyway.
                String[] arr = bookIds.split(",");
                for (String arr1 : arr) {
                    for (int j = 0; j < collectionList.size(); j++) {
                        if (arr1.equals(String.valueOf(collectionList.get(j).getBook_id()))) {
                            collectionList.remove(j);
                            j = j - 1;
                        }
                    }
                }
                collectionList.clear();
                fetchCollection();
                selectAll(false);
                setRightTitle(getString(R.string.administration));
                setDeleteBarState(false, 0);
                break;
            // collection list
            case 23:
                // Both refresh indicators are finished whether the reply is empty or not. A total
                // above 0 shows the list and appends the data, and callers clear collectionList
                // before fetching. Otherwise the empty view is shown.
                collectionBean = JsonUtils.Companion.fromJson(response.toString(), MyCollectionBean.class);
                binding.smartrefresh.finishLoadMore();
                binding.smartrefresh.finishRefresh();
                if (collectionBean.getTotal() > 0) {
                    binding.recyclerMycollection.setVisibility(View.VISIBLE);
                    binding.nullData.linEmpty.setVisibility(View.GONE);
                    collectionList.addAll(collectionBean.getData());
                    collectionAdapter.setList(collectionList);
                } else {
                    binding.recyclerMycollection.setVisibility(View.GONE);
                    binding.nullData.linEmpty.setVisibility(View.VISIBLE);
                    binding.nullData.imgEmpty.setBackgroundResource(R.mipmap.myrecovery_empty);
                    binding.nullData.tvHint.setText(getString(R.string.hint61));
                }
                hideLoading();
                // The recommendation section becomes visible once the first collection reply
                // arrives.
                binding.lyLike.setVisibility(View.VISIBLE);
                break;
            // recommended books
            case 31:
                binding.smartrefresh.finishRefresh();
                binding.smartrefresh.finishLoadMore();
                // Commits the requested page now that its data has arrived.
                page = requestPage;
                guessLikeBean = JsonUtils.Companion.fromJson(response.toString(), BookGuessLikeBean.class);
                // Appends to the list, which a refresh clears first, so successive pages
                // accumulate.
                guessLikeList.addAll(guessLikeBean.getData());
                recommendAdapter.setList(guessLikeList);
        }
    }

    /**
     * Builds one parameter list and derives both the parameter map and the signature from it, so
     * the two always match. The reply arrives with id 23.
     */
    private void fetchCollection() {
        requestTime = PsqUtils.formatDate(PsqUtils.getNowDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> arrayList = new ArrayList<>();
        arrayList.add(new SignBean("accesstoken", accessToken));
        arrayList.add(new SignBean("time", requestTime));
        arrayList.add(new SignBean("page", "1"));
        arrayList.add(new SignBean("page_size", "1000"));
        presenter.loadUserHistory(PsqUtils.getParamMap(arrayList), PsqUtils.getSign(arrayList), 23);
    }

    /**
     * The recommendation request carries only the page and time, with no access token. Its reply
     * arrives with id 31.
     */
    private void fetchRecommend() {
        requestTime = PsqUtils.formatDate(PsqUtils.getNowDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> arrayList = new ArrayList<>();
        arrayList.add(new SignBean("page", String.valueOf(requestPage)));
        arrayList.add(new SignBean("time", requestTime));
        presenter.loadUserDetail(PsqUtils.getParamMap(arrayList), PsqUtils.getSign(arrayList), 31);
    }

    private void initCollectionList() {
        collectionList = new ArrayList<>();
        collectionAdapter = new MyCollectionAdapter(collectionList);
        binding.recyclerMycollection.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.recyclerMycollection.setAdapter(collectionAdapter);
        // lin opens the book detail, lin_isEdit toggles the item's choice and image opens the
        // full-size preview.
        collectionAdapter.addChildClickViewIds(R.id.lin, R.id.lin_isEdit, R.id.image);
        collectionAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.lin_isEdit) {
                    // Only the item at position is touched. Its choice is toggled and the count
                    // adjusted. The label reads just the delete text at 0; otherwise it appends
                    // the count, so 2 gives delete(2).
                    for (int i = 0; i < collectionList.size(); i++) {
                        if (i == position) {
                            if (collectionList.get(i).getIsChoice()) {
                                collectionList.get(i).setIsChoice(false);
                                selectedCount--;
                                if (selectedCount == 0) {
                                    binding.tvDelete.setText(getString(R.string.delete));
                                } else {
                                    binding.tvDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
                                }

                            } else {
                                collectionList.get(i).setIsChoice(true);
                                selectedCount++;
                                binding.tvDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
                            }
                        }
                    }
                    collectionAdapter.setList(collectionList);
                    // Stops at the first unchosen item and shows the unselected icon. The checked
                    // icon stays only if every item is chosen. On an empty list the icon is left
                    // unchanged.
                    for (int k = 0; k < collectionList.size(); k++) {
                        if (!collectionList.get(k).getIsChoice()) {
                            binding.imgSelect.setBackgroundResource(R.mipmap.un_select);
                            break;
                        } else {
                            binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
                        }
                    }
                } else if (viewId == R.id.lin) {
                    navBundle = new Bundle();
                    navBundle.putString("id", String.valueOf(collectionList.get(position).getBook_id()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", navBundle);
                } else if (viewId == R.id.image) {
                    ImagePreview.getInstance()
                            .setContext(getActivityContext())
                            .setImage(collectionList.get(position).getImage())
                            .start();
                    // Keeps the next onResume from clearing and reloading the list when the
                    // preview closes.
                    returningFromPreview = true;
                }
            }
        });
    }

    private void initRecommendList() {
        guessLikeList = new ArrayList<>();
        recommendAdapter = new MyCartRecommendAdapter();
        // Three columns with 10dp spacing between items, matching the GridLayoutManager span count
        // below.
        binding.recyclerMycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, Density.dp2px(getContext(), 10), true));
        binding.recyclerMycartRecommend.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.recyclerMycartRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {

                // Opens the book detail route with the recommendation's id passed as the "id"
                // string.
                if (view.getId() == R.id.lin) {
                    navBundle = new Bundle();
                    navBundle.putString("id", String.valueOf(guessLikeList.get(position).getId()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity", navBundle);
                }
            }
        });
    }

    /**
     * Sets every item's choice to b and refreshes the adapter. The count becomes the list size or
     * 0, and the delete label and select-all icon follow it.
     */
    private void selectAll(boolean b) {
        for (int i = 0; i < collectionList.size(); i++) {
            collectionList.get(i).setIsChoice(b);
        }
        collectionAdapter.setList(collectionList);
        if (b) {
            selectedCount = collectionList.size();
            binding.tvDelete.setText(getString(R.string.delete) + "(" + selectedCount + ")");
            binding.imgSelect.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            selectedCount = 0;
            binding.tvDelete.setText(getString(R.string.delete));
            binding.imgSelect.setBackgroundResource(R.mipmap.un_select);
        }
    }

    /**
     * b shows or hides the delete bar. size is the bottom margin in pixels given to the refresh
     * layout, and the cast assumes its parent is a RelativeLayout.
     */
    private void setDeleteBarState(boolean b, int size) {

        if (b) {
            binding.linDelete.setVisibility(View.VISIBLE);
        } else {
            binding.linDelete.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.smartrefresh.getLayoutParams();
        layoutParams.bottomMargin = size;
        binding.smartrefresh.setLayoutParams(layoutParams);
    }

    /**
     * Sends the comma-joined ids with a token and timestamp signed together. Reply id 22 then
     * triggers the local removal and a reload.
     */
    private void requestDelete() {
        requestTime = PsqUtils.formatDate(PsqUtils.getNowDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> arrayList = new ArrayList<>();
        arrayList.add(new SignBean("accesstoken", accessToken));
        arrayList.add(new SignBean("time", requestTime));
        arrayList.add(new SignBean("book_ids", bookIds));
        presenter.loadUserFollowers(PsqUtils.getParamMap(arrayList), PsqUtils.getSign(arrayList), 22);
    }
    @Override
    public void onEventBus(Object event) {
        super.onEventBus(event);
        if (event instanceof RxDataEvent) {
            RxDataEvent s = (RxDataEvent) event;
            // A type 3 event closes this screen, whether tv_go posted it here or it came from
            // elsewhere.
            if (s.type == 3) {
                finish();
            }
        }
    }
}
