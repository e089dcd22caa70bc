/*
 * Runs a screen with two lists, each fed by presenter requests that carry an integer tag;
 * onUpdateView switches on that tag to apply each response. The first list holds the user's
 * collected books and is fetched as one signed request; the second holds recommendations and is
 * fetched page by page. A manage/confirm label on tv_right toggles edit mode, where row taps and
 * the select-all control set per-row choice flags and choice_num, and the delete button joins the
 * chosen book ids into a comma list for a remove request. Pull-to-refresh clears both lists and
 * resets the page counters before refetching. An RxBus event of type 3 closes the screen, and the
 * tv_go button both sends that event and finishes.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.MyCartRecommendAdapter;
import com.melvetix.shuke.adapter.MyCollectionAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.BookGuessLikeBean;
import com.melvetix.shuke.bean.BookGuessLikeDataBean;
import com.melvetix.shuke.bean.MyCollectionBean;
import com.melvetix.shuke.bean.MyCollectionDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.GridSpacingItemDecoration;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Lists the user's collected books with a multi-select delete mode, plus a "guess you like" grid
 * below. Both lists share one refresh layout; only the recommendations are paged.
 */
public class MyCollectionActivity extends BaseActivity {

    /**
     * Shared pull-to-refresh and load-more container. showTvDelete sets its bottom margin to 50dp
     * while the delete bar is shown and to 0 otherwise.
     */
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * Page of the recommendation list. The collection is always fetched as page 1 of 1000.
     */
    private int page = 1;
    /**
     * Page asked for by the pending recommendation request. Case 31 copies it into page only when
     * a response arrives, so a failed load-more leaves page as it was and the next attempt asks
     * for the same page. For example, with page 2 loaded, load-more requests 3, and page becomes 3
     * on the response.
     */
    private int requestPage = 1;
    @BindView(R.id.recycler_mycollection)
    RecyclerView recycler_mycollection;
    @BindView(R.id.recycler_mycartRecommend)
    RecyclerView recycler_mycartRecommend;
    /**
     * Backing list handed to MyCollectionAdapter at creation. It is changed in place and passed
     * back with setNewData, so the adapter and this activity share one instance. Its rows carry
     * the isEdit and isChoice flags that drive edit mode.
     */
    private List<MyCollectionDataBean> myCollectionDataBeanList;
    /**
     * Backing list for the recommendation grid. Case 31 appends each page's rows to it, and
     * refresh clears it.
     */
    private List<BookGuessLikeDataBean> bookGuessLikeDataBeanList;

    private MyCollectionBean myCollectionBean;
    private MyCollectionAdapter myCollectionAdapter;
    private MyCartRecommendAdapter myCartRecommendAdapter;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    /**
     * Read once in initData from preferences and sent as accesstoken on the collection list and
     * remove requests.
     */
    private String token;
    /**
     * Overwritten by each request builder just before its parameters are signed.
     */
    private String time;
    private Bundle bundle;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_mycollection;
    }

    private BaseResponse bs;

    private BookGuessLikeBean bookGuessLikeBean;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.lin_delete)
    LinearLayout lin_delete;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.img_select)
    ImageView img_select;
    /**
     * State of the select-all toggle. Only the rl_selectAll click flips it.
     */
    private boolean isAll;
    /**
     * Count of rows whose isChoice is set. Row toggles and setAllSelect keep it in step, and it is
     * shown in the delete label as "(n)".
     */
    private int choice_num = 0;
    /**
     * Kept in a field because the removal response in case 22 splits it again to find the rows to
     * drop.
     */
    private String book_ids;
    @BindView(R.id.lin_empty)
    LinearLayout lin_empty;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.img_empty)
    ImageView img_empty;
    @BindView(R.id.tv_go)
    PsqCustomBorderAndRadiusView tv_go;

    /**
     * Set when an image preview is opened. The next onResume then skips clearing and refetching
     * the collection, and clears this flag.
     */
    private boolean isShow;
    /**
     * Sets up the title bar, both refresh callbacks, both lists and the first recommendation
     * fetch. The collection itself is not requested here; onResume requests it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        token = PsqSavePreference.getString("token");
        in_tvTitle.setText(getString(R.string.myCollection));
        tv_right.setText(getString(R.string.administration));
        tv_right.setVisibility(View.VISIBLE);
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Only the recommendation list pages. Rows from page 2 onward are appended in
                // onUpdateView case 31, which is also where page is advanced.
                requestPage = page + 1;
                //获取猜你喜欢列表
                getBookGuessLikeImpl();
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing comes first because both response handlers append with addAll; without
                // it, a refresh would duplicate rows. Both page counters go back to 1 so the
                // recommendation request asks for the first page.
                myCollectionDataBeanList.clear();
                myCollectionAdapter.notifyDataSetChanged();
                bookGuessLikeDataBeanList.clear();
                myCartRecommendAdapter.notifyDataSetChanged();
                page = requestPage = 1;
                choice_num = 0;
                tv_right.setText(getString(R.string.administration));
                /** 获取用户书本收藏列表 */
                getUserBookCollectListImpl();
                //获取猜你喜欢列表
                getBookGuessLikeImpl();
            }
        });
        // Lists and adapters are created before any request, so the refresh listener and the
        // response handlers find them non-null.
        myCollectionList();
        myCartRecommend();
        //获取猜你喜欢列表
        getBookGuessLikeImpl();
        // The subscription is kept in rx and released in onDestroy. A type 3 event closes this
        // screen, including the event sent by this screen's own tv_go click.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if (rxDataEvent.type == 3) {
                    finish();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The recommendation page is kept across resumes, so a later load-more continues from
        // the last loaded page.
        /** 获取用户书本收藏列表 */
        if(!isShow){
            // The list is cleared before the fetch because case 23 appends the response to it.
            myCollectionDataBeanList.clear();
            getUserBookCollectListImpl();
        }
        isShow = false;
        // Every resume drops any selection, hides the delete bar, restores the manage label and
        // empties book_ids.
        setAllSelect(false);
        showTvDelete(false,0);
        tv_right.setText(getString(R.string.administration));
        book_ids = "";
    }

    @OnClick({R.id.rl_back, R.id.rl_selectAll, R.id.tv_right, R.id.tv_delete, R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_selectAll:
                if (isAll) {
                    isAll = false;
                    setAllSelect(false);
                } else {
                    isAll = true;
                    setAllSelect(true);
                }
                break;
            case R.id.tv_right:
                // The mode is read from tv_right's label rather than from a flag. The manage text
                // enters edit mode: it sets isEdit on every row and shows the delete bar with a
                // 50dp margin. The confirm text leaves edit mode: it clears isEdit and isChoice on
                // every row and resets choice_num.
                if (tv_right.getText().toString().equals(getString(R.string.administration))) {
                    tv_right.setText(getString(R.string.sure));
                    showTvDelete(true,UIUtils.dp2px(mActivity,50));
                    for (int i = 0; i < myCollectionDataBeanList.size(); i++) {
                        myCollectionDataBeanList.get(i).setIsEdit(true);
                    }
                } else if (tv_right.getText().toString().equals(getString(R.string.sure))) {
                    choice_num = 0;
                    tv_right.setText(getString(R.string.administration));
                    showTvDelete(false,0);
                    for (int i = 0; i < myCollectionDataBeanList.size(); i++) {
                        myCollectionDataBeanList.get(i).setIsEdit(false);
                        myCollectionDataBeanList.get(i).setIsChoice(false);
                    }
                }
                // Rebinds the same list so the rows redraw with the changed flags.
                myCollectionAdapter.setNewData(myCollectionDataBeanList);
                break;
            case R.id.tv_delete:
                // Joins the ids of the chosen rows with commas; for example, chosen rows with book
                // ids 12 and 40 give "12,40". An empty result means nothing was chosen, which
                // shows a toast instead of sending a request.
                book_ids = "";
                for (int i = 0; i < myCollectionDataBeanList.size(); i++) {
                    if (myCollectionDataBeanList.get(i).getIsChoice()) {
                        if (TextUtils.isEmpty(book_ids)) {
                            book_ids += myCollectionDataBeanList.get(i).getBook_id();
                        } else {
                            book_ids += "," + myCollectionDataBeanList.get(i).getBook_id();
                        }
                    }
                }
                if (!TextUtils.isEmpty(book_ids)) {
                    /** 删除用户书本收藏 */
                    getUserBookCollectRemoveImpl();
                } else {
                    showToast(getString(R.string.hint21));
                }
                break;
            case R.id.tv_go:
                RxBus.getInstance().send(new RxDataEvent(3, ""));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户书本收藏列表接口实现
     */
    private void getUserBookCollectListImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("time", time));
        signBeanList.add(new SignBean("page", "1"));
        signBeanList.add(new SignBean("page_size","1000"));
        // Tag 23 routes the response to case 23 of onUpdateView. The signature is computed from
        // the same parameter list that is sent as the map.
        presenter.getUserBookCollectList(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 23);

    }

    /**
     * 删除用户书本收藏接口实现
     */
    private void getUserBookCollectRemoveImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("time", time));
        signBeanList.add(new SignBean("book_ids", book_ids));
        // Tag 22 routes the response to case 22, which reads book_ids again.
        presenter.getUserBookCollectRemove(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 22);

    }

    /**
     * 获取猜你喜欢列表接口实现
     */
    private void getBookGuessLikeImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        // This request sends only requestPage and time, with no accesstoken. Tag 31 routes the
        // response to case 31.
        signBeanList.add(new SignBean("page", String.valueOf(requestPage)));
        signBeanList.add(new SignBean("time", time));
        presenter.getBookGuessLike(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 31);

    }

    /**
     * Builds the collection list as a vertical list and handles taps on three child views of each
     * row.
     */
    private void myCollectionList() {
        myCollectionDataBeanList = new ArrayList<>();
        myCollectionAdapter = new MyCollectionAdapter(myCollectionDataBeanList);
        recycler_mycollection.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_mycollection.setAdapter(myCollectionAdapter);
        myCollectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin:
                        bundle = new Bundle();
                        // Opens BookDetailActicity with the row's book id as a string under the
                        // key "id".
                        bundle.putString("id", String.valueOf(myCollectionDataBeanList.get(position).getBook_id()));
                        startActivity(BookDetailActicity.class,bundle);
                        break;
                    case R.id.image:
                        ImagePreview.getInstance().setContext(mActivity).setImage(myCollectionDataBeanList.get(position).getImage()).start();
                        // Marks that the preview was opened, so returning from it does not clear
                        // and refetch the list.
                        isShow = true;
                        break;
                    case R.id.lin_isEdit:
                        // Toggles isChoice on the tapped row only and adjusts choice_num to match.
                        // The label shows "(n)" while n is above 0. For example, with two rows
                        // chosen, unticking one shows "(1)", and unticking the last one shows the
                        // plain delete text.
                        for (int i = 0; i < myCollectionDataBeanList.size(); i++) {
                            if (i == position) {
                                if (myCollectionDataBeanList.get(i).getIsChoice()) {
                                    myCollectionDataBeanList.get(i).setIsChoice(false);
                                    choice_num--;
                                    if (choice_num == 0) {
                                        tv_delete.setText(getString(R.string.delete));
                                    } else {
                                        tv_delete.setText(getString(R.string.delete) + "(" + choice_num + ")");
                                    }
                                } else {
                                    myCollectionDataBeanList.get(i).setIsChoice(true);
                                    choice_num++;
                                    tv_delete.setText(getString(R.string.delete) + "(" + choice_num + ")");
                                }
                            }
                        }
                        myCollectionAdapter.setNewData(myCollectionDataBeanList);
                        // Shows the selected icon only when every row is chosen. The scan stops at
                        // the first unchosen row and shows the unselected icon. With an empty list
                        // the loop does not run and the icon is left unchanged.
                        for (int m = 0; m < myCollectionDataBeanList.size(); m++) {
                            if (!myCollectionDataBeanList.get(m).getIsChoice()) {
                                img_select.setBackgroundResource(R.mipmap.un_select);
                                break;
                            } else {
                                img_select.setBackgroundResource(R.mipmap.nav_check_selected);

                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows recommendations in a 3-column grid with 10dp spacing; tapping an item opens its detail
     * page by id.
     */
    private void myCartRecommend() {
        bookGuessLikeDataBeanList = new ArrayList<>();
        myCartRecommendAdapter = new MyCartRecommendAdapter(bookGuessLikeDataBeanList);
        recycler_mycartRecommend.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dp2px(mContext, 10), true));
        recycler_mycartRecommend.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycler_mycartRecommend.setAdapter(myCartRecommendAdapter);
        myCartRecommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin:
                        bundle = new Bundle();
                        bundle.putString("id", String.valueOf(bookGuessLikeDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class,bundle);
                        break;
                }
            }
        });
    }

    /**
     * Shows or hides the delete bar and sets the refresh layout's bottom margin to the given pixel
     * value. The cast requires smartrefresh's parent to supply RelativeLayout.LayoutParams; any
     * other parent would throw ClassCastException.
     */
    private void showTvDelete(boolean isShow, int dp2px) {
        if (isShow) {
            lin_delete.setVisibility(View.VISIBLE);
        } else {
            lin_delete.setVisibility(View.GONE);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) smartrefresh.getLayoutParams();
        layoutParams.bottomMargin = dp2px;
        smartrefresh.setLayoutParams(layoutParams);
    }

    /**
     * Sets isChoice on every row, rebinds the list, and makes choice_num and the label match. For
     * example, selecting all with 5 rows shows the delete text with "(5)". It does not change
     * isAll.
     */
    private void setAllSelect(boolean isSelect) {
        for (int i = 0; i < myCollectionDataBeanList.size(); i++) {
            myCollectionDataBeanList.get(i).setIsChoice(isSelect);
        }
        myCollectionAdapter.setNewData(myCollectionDataBeanList);

        if (isSelect) {
            choice_num = myCollectionDataBeanList.size();
            tv_delete.setText(getString(R.string.delete) + "(" + choice_num + ")");
            img_select.setBackgroundResource(R.mipmap.nav_check_selected);
        } else {
            choice_num = 0;
            tv_delete.setText(getString(R.string.delete));
            img_select.setBackgroundResource(R.mipmap.un_select);
        }
    }

    private Subscription rx;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rx != null) {
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int type, Object data) {
        super.onUpdateView(type, data);
        switch (type) {
            case 23:
                /** 获取用户书本收藏列表 */
                bs = (BaseResponse) data;
                myCollectionBean = (MyCollectionBean) bs.data;
                // Both finish calls are made because this response may answer either a refresh or
                // a load-more.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                // When total is above 0, the rows are appended and the list is shown. Otherwise
                // the list is hidden and the empty view is shown with its image and hint; the
                // backing list is left as the caller had cleared it.
                if (myCollectionBean.getTotal()>0){
                    recycler_mycollection.setVisibility(View.VISIBLE);
                    lin_empty.setVisibility(View.GONE);
                    myCollectionDataBeanList.addAll(myCollectionBean.getData());
                    myCollectionAdapter.setNewData(myCollectionDataBeanList);
                }else{
                    recycler_mycollection.setVisibility(View.GONE);
                    lin_empty.setVisibility(View.VISIBLE);
                    img_empty.setBackgroundResource(R.mipmap.myrecovery_empty);
                    tv_hint.setText(getString(R.string.hint61));
                }
                break;
            case 31:
                /** 获取猜你喜欢列表 */
                smartrefresh.finishRefresh();
                smartrefresh.finishLoadMore();
                // The page counter advances only here, once a page has arrived.
                page = requestPage;
                bs = (BaseResponse) data;
                bookGuessLikeBean = (BookGuessLikeBean) bs.data;
                bookGuessLikeDataBeanList.addAll(bookGuessLikeBean.getData());
                myCartRecommendAdapter.setNewData(bookGuessLikeDataBeanList);
                break;
            case 22:
                /** 删除用户书本收藏 */
                for (int i = 0; i < book_ids.split(",").length; i++) {
                    for (int j = 0; j < myCollectionDataBeanList.size(); j++) {
                        if(book_ids.split(",")[i].equals(String.valueOf(myCollectionDataBeanList.get(j).getBook_id()))){
                            myCollectionDataBeanList.remove(j);
                            j--;
                        }
                    }
                }
                    // The list is then cleared and the collection refetched, so the server's list
                    // replaces the local one.
                    myCollectionDataBeanList.clear();
                    getUserBookCollectListImpl();
                // Leaves edit mode after the removal: clears all choices, restores the manage
                // label and hides the delete bar.
                setAllSelect(false);
                tv_right.setText(getString(R.string.administration));
                showTvDelete(false,0);
                break;
        }
    }

}
