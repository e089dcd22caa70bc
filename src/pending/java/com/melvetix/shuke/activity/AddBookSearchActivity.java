/*
 * Drives the "add book" search screen. With an empty search box it shows hot searches from the
 * server and past searches saved locally with LitePal. While the user types it shows suggestions,
 * and a submitted search shows a paged result list that can be refreshed and extended by
 * load-more. A barcode scan looks a book up by ISBN and shows it as the only result. Each request
 * passes a numeric id to the presenter, and onUpdateView switches on the same ids (6 search, 7
 * hot, 8 ISBN, 9 suggestions). The handlers share searchContent, page/requestPage and the list
 * objects that the adapters display.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.AddBookSearChListAdapter;
import com.melvetix.shuke.adapter.HistorySearchAdapter;
import com.melvetix.shuke.adapter.SearchHotAdapter;
import com.melvetix.shuke.adapter.SearchRelationAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.LibraryBookHotSearchBean;
import com.melvetix.shuke.bean.LibraryBookHotSearchDataBean;
import com.melvetix.shuke.bean.LibraryBookSearchBean;
import com.melvetix.shuke.bean.LibraryBookSearchDataBean;
import com.melvetix.shuke.bean.SearchBookBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.db.HistorySearchBean;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.keyboardWatcher;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 添加图书——搜索的页面
 */
public class AddBookSearchActivity extends BaseActivity implements keyboardWatcher.OnKeyboardToggleListener {

    /**
     * Reused for extras: the scanner launch arguments and the bundle read from the scan result.
     */
    private Bundle bundle;
    /**
     * Query sent with search requests. afterTextChanged sets it to the raw text and the IME search
     * action to the trimmed text; item clicks and ISBN results also set it.
     */
    private String searchContent;
    /**
     * time is a timestamp that every request adds to its parameters. save is a "0"/"1" flag: "1"
     * means the name already exists in historySearchBeanList.
     */
    private String time, save;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.recycler_historySearch)
    RecyclerView recycler_historySearch;
    @BindView(R.id.lin_historySearch)
    LinearLayout lin_historySearch;
    @BindView(R.id.recycler_hotsearch)
    RecyclerView recycler_hotsearch;
    @BindView(R.id.lin_hotorsearch)
    LinearLayout lin_hotorsearch;
    @BindView(R.id.recycler_searchlist)
    RecyclerView recycler_searchlist;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_searchRelation)
    RecyclerView recycler_searchRelation;
    @BindView(R.id.lin_relation)
    LinearLayout lin_relation;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    @BindView(R.id.img_scanOrDelete)
    ImageView img_scanOrDelete;
    @BindView(R.id.lin_establish)
    LinearLayout lin_establish;



    private SearchRelationAdapter searchRelationAdapter;
    private HistorySearchAdapter historySearchAdapter;
    private SearchHotAdapter searchHotAdapter;
    private AddBookSearChListAdapter addBookSearChListAdapter;

    private keyboardWatcher mKeyboardWatcher;

    private HistorySearchBean historySearchBean;
    private LibraryBookHotSearchBean libraryBookHotSearchBean;
    private LibraryBookSearchBean libraryBookSearchBean;

    private List<LibraryBookHotSearchDataBean> libraryBookHotSearchDataBeanList;
    private List<HistorySearchBean> historySearchBeanList;
    private List<LibraryBookSearchDataBean> libraryBookSearchDataBeanList;

    /**
     * page is the last page the server has confirmed, and requestPage is the page just asked for.
     * Case 6 of onUpdateView copies requestPage into page when the response arrives.
     */
    private int page = 1;
    private int requestPage = 1;
    private BaseResponse baseResponse;
    /**
     * Suggestion strings. Case 9 replaces this reference and hands the new list to
     * searchRelationAdapter, so positions clicked in that adapter index into this field.
     */
    private List<String> bsList = new ArrayList<>();
    /**
     * 0 while the box is empty (scan icon, a tap opens the scanner) and 1 while it has text
     * (delete icon, a tap clears the box). Set in afterTextChanged.
     */
    private int imgType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The watcher reports keyboard visibility to onKeyboardShown and onKeyboardClosed, which
        // swap the two "create book" entry points.
        mKeyboardWatcher = new keyboardWatcher(mActivity);
        mKeyboardWatcher.setListener(this);
        lin_hotorsearch.setVisibility(View.VISIBLE);
        // History rows come from the local database and are read only here. Later saves write to
        // the database without adding to this list.
        historySearchBeanList = LitePal.findAll(HistorySearchBean.class);
        if (historySearchBeanList.size() == 0) {
            lin_historySearch.setVisibility(View.GONE);
        } else {
            lin_historySearch.setVisibility(View.VISIBLE);
        }
        // Keeps at most 10 entries by removing from the front of the list. For example, 13 rows
        // means three passes, each deleting every database row with that name. Trimming runs only
        // at start-up.
        if (historySearchBeanList.size() > 10) {
            while (historySearchBeanList.size() - 10 > 0) {
                LitePal.deleteAll(HistorySearchBean.class, "search_name = ?", historySearchBeanList.get(0).getSearch_name());
                historySearchBeanList.remove(0);
            }
        }
        getlibraryBookHotSearchImpl();
        hotSearchList();
        historySearchList();
        searchRelationList();
        // searchList must run before any listener fires, because it creates
        // libraryBookSearchDataBeanList, which the handlers below clear.
        searchList();
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning true consumes it, and any other
                // action falls through as unhandled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchContent = edt_search.getText().toString().trim();
                    PsqUtils.hideSoftKeyboard(mActivity);
                    historySearchBean = new HistorySearchBean();
                    if (!TextUtils.isEmpty(searchContent)) {
                        // Clearing the rows and resetting both page counters to 1 makes the
                        // response start a fresh result list.
                        libraryBookSearchDataBeanList.clear();
                        page = requestPage = 1;
                        // With no history at all, the query is saved without a duplicate check.
                        // Otherwise it is saved only if no loaded entry has the same name.
                        if (historySearchBeanList.size() == 0) {
                            historySearchBean.setSearch_name(searchContent);
                            historySearchBean.save();
                            getlibraryBookSearchImpl();
                            smartrefresh.setVisibility(View.VISIBLE);
                            lin_historySearch.setVisibility(View.GONE);
                            lin_relation.setVisibility(View.GONE);
                        } else {
                            save = "0";
                            for (int i = 0; i < historySearchBeanList.size(); i++) {
                                if (historySearchBeanList.get(i).getSearch_name().equals(searchContent)) {
                                    save = "1";
                                }
                            }
                            if (save.equals("0")) {
                                save = "0";
                                historySearchBean.setSearch_name(searchContent);
                                historySearchBean.save();
                            }
                            getlibraryBookSearchImpl();
                            smartrefresh.setVisibility(View.VISIBLE);
                            lin_historySearch.setVisibility(View.GONE);
                            lin_relation.setVisibility(View.GONE);
                        }
                    } else {
                        showToast(getString(R.string.searchContentNoNull));
                    }
                    return true;
                }
                return false;
            }
        });
        // This fires for programmatic setText calls too. The click handlers and case 8 therefore
        // call setText before re-showing the result list, because this hides smartrefresh on every
        // change.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                searchContent = s.toString();
                // Non-empty text requests suggestions (id 9) on every change and switches the icon
                // to delete. Empty text restores the hot/history panels and the scan icon.
                if (s.toString().length() != 0) {
                    getLibraryBookSearchRelationImpl(searchContent);
                    lin_relation.setVisibility(View.VISIBLE);
                    lin_hotorsearch.setVisibility(View.GONE);
                    img_scanOrDelete.setBackgroundResource(R.mipmap.delete_name);
                    imgType = 1;
                } else {
                    lin_hotorsearch.setVisibility(View.VISIBLE);
                    lin_relation.setVisibility(View.GONE);
                    if (historySearchBeanList.size() == 0) {
                        lin_historySearch.setVisibility(View.GONE);
                    } else {
                        lin_historySearch.setVisibility(View.VISIBLE);
                    }
                    img_scanOrDelete.setBackgroundResource(R.mipmap.search_scanning_default);
                    imgType = 0;
                }
                smartrefresh.setVisibility(View.GONE);
            }
        });
        // A pull to refresh reloads page 1 of the current searchContent without clearing first.
        // Case 6 clears the rows only when the response has a total above 0.
        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                page = requestPage = 1;
                getlibraryBookSearchImpl();
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests the next page for the current searchContent. The handler
                // appends its rows to the existing list, and page is advanced only then.
                requestPage = page + 1;
                getlibraryBookSearchImpl();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.img_delete, R.id.rl_scan, R.id.tv_created_at, R.id.lin_establish})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_created_at:
                startActivity(EstablishBookActivity.class, null);
                break;
            case R.id.lin_establish:
                startActivity(EstablishBookActivity.class, null);
                break;
            // Deletes each loaded history name from the database, emptying the list that the
            // adapter is given back.
            case R.id.img_delete:
                while (historySearchBeanList.size() > 0) {
                    LitePal.deleteAll(HistorySearchBean.class, "search_name = ?", historySearchBeanList.get(0).getSearch_name());
                    historySearchBeanList.remove(0);
                }
                historySearchAdapter.setNewData(historySearchBeanList);
                break;
            // The rl_scan area does double duty based on imgType. In state 0 it opens
            // CaptureActivity with request code 2, and the result comes back through
            // onActivityResult.
            case R.id.rl_scan:
                if (imgType == 0) {
                    bundle = new Bundle();
                    bundle.putInt("clsType", 1);
                    bundle.putInt("code", 2);
                    PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 2);
                } else if (imgType == 1) {
                    edt_search.setText("");
                }
                break;
        }
    }


    /**
     * 图书馆——>添加图书——>来一发——>热搜接口
     */
    private void getlibraryBookHotSearchImpl() {
        // The hot-search request asks for page 1 with 10 items. The signature is computed over the
        // same parameter list, so it covers the timestamp as well.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramList = new ArrayList<>();
        paramList.add(new SignBean("page", "1"));
        paramList.add(new SignBean("page_size", "10"));
        paramList.add(new SignBean("time", time));
        presenter.getlibraryBookHotSearch(PsqUtils.map(paramList), PsqUtils.signatureParamCode(paramList), 7);
    }

    /**
     * 图书馆——>添加图书——>来一发——>查询列表接口
     */
    private void getlibraryBookSearchImpl() {
        // Uses requestPage, not page, so load-more can ask for the next page before the response
        // confirms it.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramList = new ArrayList<>();
        paramList.add(new SignBean("search_name", searchContent));
        paramList.add(new SignBean("page", String.valueOf(requestPage)));
        paramList.add(new SignBean("page_size", "10"));
        paramList.add(new SignBean("time", time));
        presenter.getlibraryBookSearch(PsqUtils.map(paramList), PsqUtils.signatureParamCode(paramList), 6);
    }

    /**
     * Suggestion request for the text as typed. It is sent on each text change, and its result
     * arrives in case 9.
     */
    private void getLibraryBookSearchRelationImpl(String content) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramList = new ArrayList<>();
        paramList.add(new SignBean("search_name", content));
        paramList.add(new SignBean("time", time));
        presenter.getLibraryBookSearchRelation(PsqUtils.map(paramList), PsqUtils.signatureParamCode(paramList), 9);
    }

    /**
     * Looks up a scanned barcode as an ISBN, and case 8 turns the response into a single result
     * row.
     */
    private void getSearchBookImpl(String barCode){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramList=new ArrayList<>();
        paramList.add(new SignBean("isbn",barCode));
        paramList.add(new SignBean("time",time));
        presenter.getSearchBook(PsqUtils.map(paramList), PsqUtils.signatureParamCode(paramList), 8);
    }

    /**
     * 搜索关联
     */
    private void searchRelationList() {
        searchRelationAdapter = new SearchRelationAdapter(bsList);
        recycler_searchRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_searchRelation.setAdapter(searchRelationAdapter);
        // Tapping a suggestion saves it to history, runs a fresh page-1 search and puts the text
        // in the box. The visibility changes come after setText because the text watcher would
        // otherwise hide the results again.
        searchRelationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        libraryBookSearchDataBeanList.clear();
                        page = requestPage = 1;
                        saveData(bsList.get(position));
                        searchContent = bsList.get(position);
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 历史搜索列表
     */
    private void historySearchList() {
        // The adapter shares historySearchBeanList, so clearing that list in OnClick empties this
        // view once setNewData is called.
        historySearchAdapter = new HistorySearchAdapter(historySearchBeanList);
        recycler_historySearch.setAdapter(historySearchAdapter);
        // A row-wrapping flexbox lays the history names out like tags, and disabling vertical
        // scrolling stops this list from scrolling on its own.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_historySearch.setLayoutManager(flexboxLayoutManager);
        // Tapping a history name searches it without saving, since it is already in history.
        historySearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.lin:
                        libraryBookSearchDataBeanList.clear();
                        page = requestPage = 1;
                        searchContent = historySearchBeanList.get(position).getSearch_name();
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_hotorsearch.setVisibility(View.GONE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }


    /**
     * 热搜列表
     */
    private void hotSearchList() {
        searchHotAdapter = new SearchHotAdapter(libraryBookHotSearchDataBeanList);
        // Shows hot searches in two columns. The backing list is assigned only in case 7, and the
        // click handler reads positions from that list.
        recycler_hotsearch.setLayoutManager(new GridLayoutManager(mActivity, 2));
        recycler_hotsearch.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        libraryBookSearchDataBeanList.clear();
                        page = requestPage = 1;
                        saveData(libraryBookHotSearchDataBeanList.get(position).getSearch_name());
                        searchContent = libraryBookHotSearchDataBeanList.get(position).getSearch_name();
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_hotorsearch.setVisibility(View.GONE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * 搜索出来的列表
     */
    private void searchList() {
        // This single list instance is shared with the adapter and with every handler that clears
        // or fills results. It is never reassigned.
        libraryBookSearchDataBeanList = new ArrayList<>();
        addBookSearChListAdapter = new AddBookSearChListAdapter(libraryBookSearchDataBeanList);
        recycler_searchlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_searchlist.setAdapter(addBookSearChListAdapter);
        addBookSearChListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        Bundle bundle = new Bundle();
                        // The detail screen receives the book id as a string under "id".
                        bundle.putString("id", String.valueOf(libraryBookSearchDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                }
            }
        });
    }

    /**
     * 保存历史搜索数据
     */
    private void saveData(String curContent) {
        // Same duplicate check as the IME search path. A name is saved only if no entry in the
        // loaded history list matches it exactly.
        historySearchBean = new HistorySearchBean();
        save = "0";
        for (int i = 0; i < historySearchBeanList.size(); i++) {
            if (historySearchBeanList.get(i).getSearch_name().equals(curContent)) {
                save = "1";
            }
        }
        if (save.equals("0")) {
            save = "0";
            historySearchBean.setSearch_name(curContent);
            historySearchBean.save();
        }
    }

    @Override
    public void onKeyboardShown(int keyboardHeight) {
        // While the keyboard is up, tv_created_at is hidden and lin_establish is shown. Both open
        // EstablishBookActivity.
        tv_created_at.setVisibility(View.GONE);
        lin_establish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onKeyboardClosed() {
        tv_created_at.setVisibility(View.VISIBLE);
        lin_establish.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code 2 returned by the scanner, not on the request code, and
        // reads the decoded text from "qr_scan_result".
        if (resultCode == 2) {
            bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            bundle =new Bundle();
            bundle.putString("isbn",result);
            getSearchBookImpl(result);
        }
    }

    @Override
    public void onUpdateView(int bindId, Object data) {
        super.onUpdateView(bindId, data);
        switch (bindId) {
            case 6:
                baseResponse = (BaseResponse) data;
                libraryBookSearchBean = (LibraryBookSearchBean) baseResponse.data;
                // Both spinners are stopped whichever one started the request, and then the
                // requested page becomes the confirmed page. For example, with page 1, load-more
                // sends requestPage 2, and this sets page to 2 so the rows are appended instead of
                // replacing the list.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                page = requestPage;
                // A total of 0 leaves the current rows in place and only rebinds them. New
                // searches will already have cleared the list before sending.
                if (libraryBookSearchBean.getTotal() > 0) {
                    if (page == 1) {
                        libraryBookSearchDataBeanList.clear();
                    }
                    libraryBookSearchDataBeanList.addAll(libraryBookSearchBean.getData());
                    addBookSearChListAdapter.setNewData(libraryBookSearchDataBeanList);
                } else {
                    addBookSearChListAdapter.setNewData(libraryBookSearchDataBeanList);
                }
                break;
            case 7:
                baseResponse = (BaseResponse) data;
                libraryBookHotSearchBean = (LibraryBookHotSearchBean) baseResponse.data;
                // Replaces the hot-search list reference, so the grid's click handler reads from
                // the list delivered here.
                libraryBookHotSearchDataBeanList = libraryBookHotSearchBean.getData();
                searchHotAdapter.setNewData(libraryBookHotSearchDataBeanList);
                break;
            case 8:
                baseResponse=(BaseResponse)data;
                SearchBookBean searchBookBean=(SearchBookBean)baseResponse.data;
                searchContent=searchBookBean.getBook_name();
                // An ISBN hit replaces all search results with one row built from the scanned
                // book's fields. setText runs before the visibility changes for the same
                // text-watcher reason as in the click handlers.
                libraryBookSearchDataBeanList.clear();
                edt_search.setText(searchContent);
                lin_relation.setVisibility(View.GONE);
                lin_hotorsearch.setVisibility(View.GONE);
                smartrefresh.setVisibility(View.VISIBLE);
                libraryBookSearchDataBeanList.add(new LibraryBookSearchDataBean(searchBookBean.getId(),searchBookBean.getBook_name(),searchBookBean.getAuthor_name(),searchBookBean.getPrice(),searchBookBean.getImage(),searchBookBean.getDiscount_price(),searchBookBean.getBook_currency(),searchBookBean.getPublisher(),searchBookBean.getPubdate()));
                addBookSearChListAdapter.setNewData(libraryBookSearchDataBeanList);
                break;
            case 9:
                baseResponse = (BaseResponse) data;
                // The server's suggestion list replaces bsList, keeping the field and the
                // adapter's data the same object for click lookups.
                bsList = (List<String>) baseResponse.data;
                searchRelationAdapter.setNewData(bsList);
                break;

        }
    }

    @Override
    public int getLayoutByLayout() {
        // The ids bound at the top of the class are the views of this layout.
        return R.layout.activity_addbooksearch;
    }
}
