/*
 * Runs a library book search screen: a stored search history, hot searches from the server, live
 * suggestions while typing, and paged results in a pull-to-refresh list. Each text change switches
 * panels: non-empty text requests suggestions and turns the scan button into a clear button, while
 * empty text brings back the history panel. A search can start from the keyboard search key, a
 * history chip, a suggestion or a hot search; each clears the results, resets paging to 1 and
 * calls getlibraryBookSearchImpl. Every request goes to the presenter with signed parameters and a
 * request code (6 search, 7 hot, 8 ISBN lookup, 9 suggestions), and onUpdateView dispatches each
 * reply on that code. A scanned code is looked up by ISBN and opens the book detail, and an RxBus
 * event of type 3 closes the screen.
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
import android.widget.RelativeLayout;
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
import com.melvetix.shuke.adapter.HistorySearchAdapter;
import com.melvetix.shuke.adapter.SearChListAdapter;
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
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.StatusBarUtil;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Views are injected by SearchActivity_ViewBinding, so these fields are null after unbind and must
 * not be used then.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.recycler_historySearch)
    RecyclerView recycler_historySearch;

    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.recycler_searchRelation)
    RecyclerView recycler_searchRelation;

    @BindView(R.id.recycler_hotsearch) RecyclerView recycler_hotsearch;
    @BindView(R.id.lin_relation) LinearLayout lin_relation;
    @BindView(R.id.lin_historySearch) LinearLayout lin_historySearch;
    @BindView(R.id.img_scanOrDelete) ImageView img_scanOrDelete;
    @BindView(R.id.smartrefresh) SmartRefreshLayout smartrefresh;
    @BindView(R.id.recycler_searchlist) RecyclerView recycler_searchlist;
    @BindView(R.id.rl_historySearch) RelativeLayout rl_historySearch;



    /**
     * Current query. The text watcher sets it on every edit without trimming, and the keyboard
     * search action replaces it with the trimmed text; it is sent as "search_name".
     */
    private String searchContent;
    /**
     * RxBus subscription opened in initData and cancelled in onDestroy.
     */
    private Subscription rx;

    /**
     * Loaded once from LitePal in initData. Later saves go to the database but are not appended
     * here, so duplicate checks only see the rows loaded at start.
     */
    private List<HistorySearchBean> historySearchBeanList;
    HistorySearchAdapter historySearchAdapter;

    SearchHotAdapter searchHotAdapter;


    SearchRelationAdapter searchRelationAdapter;
    /**
     * Suggestion strings shown by searchRelationAdapter; reply 9 replaces the whole list, and the
     * click listener reads this field, so it always indexes the latest reply.
     */
    private List<String> bsList=new ArrayList<>();


    private BaseResponse baseResponse;
    private HistorySearchBean historySearchBean;
    /**
     * Marker for the duplicate check: "1" once any loaded history name equals the query, "0"
     * otherwise.
     */
    private String save;
    private LibraryBookSearchBean libraryBookSearchBean;
    private List<LibraryBookSearchDataBean> libraryBookSearchDataBeanList;
    private SearChListAdapter searChListAdapter;

    private LibraryBookHotSearchBean libraryBookHotSearchBean;
    private List<LibraryBookHotSearchDataBean> libraryBookHotSearchDataBeanList;
    /**
     * Mode of the scan/clear button: 0 opens the scanner, 1 clears the search box. The text
     * watcher keeps it in step with the icon.
     */
    private int imgType=0;
    private Bundle bundle;
    /**
     * Result page sent as "page"; starts at 1, reset to 1 on every new search or refresh and
     * incremented when a load-more reply arrives.
     */
    private int page =1;
    /**
     * Page sent with the next search request. It is copied into page only when reply 6 arrives.
     * For example, with page 2 shown, load-more sends 3, and the reply sets page to 3.
     */
    private int requestPage =1;
    /**
     * Timestamp added to every request's signed parameters; each build method overwrites it.
     */
    private String time;
    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isNight = (boolean) PsqSavePreference.getBoolean("isNight");
        // The status bar mode gets the inverse of the night flag, so night mode passes false.
        StatusBarUtil.setStatusBarMode(SearchActivity.this,isNight==true ? false:true,R.color.colorFF1D);
        PsqUtils.showSoftInputFromWindow(mActivity,edt_search);
        lin_historySearch.setVisibility(View.VISIBLE);
        // History panel visibility follows whether any stored entries exist.
        historySearchBeanList=LitePal.findAll(HistorySearchBean.class);
        if(historySearchBeanList.size()==0){
            recycler_historySearch.setVisibility(View.GONE);
            rl_historySearch.setVisibility(View.GONE);

        }else{
            recycler_historySearch.setVisibility(View.VISIBLE);
            rl_historySearch.setVisibility(View.VISIBLE);
        }
        // keep at most 10 history entries, dropping the oldest ones
        if(historySearchBeanList.size()>10){
             // With 13 stored entries, difference is 3, so the first row is deleted three times.
             // deleteAll matches by name, so it removes every row with that name.
             int difference=historySearchBeanList.size()-10;
             while(difference>0){
                 LitePal.deleteAll(HistorySearchBean.class,"search_name = ?",historySearchBeanList.get(0).getSearch_name());
                 historySearchBeanList.remove(0);
                 difference--;
             }
        }
        // Hot searches are requested once per screen start with fixed paging.
        getlibraryBookHotSearchImpl();
        historySearchList();
        searchRelationList();
        hotSearchList();
        // searchList creates libraryBookSearchDataBeanList, so it must run before any search
        // handler calls clear on it.
        searchList();
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId){
                    // Only the keyboard's search action is handled. Returning true consumes it,
                    // and other actions fall through to false.
                    case EditorInfo.IME_ACTION_SEARCH:
                        searchContent=edt_search.getText().toString().trim();
                        PsqUtils.hideSoftKeyboard(mActivity);
                        historySearchBean=new HistorySearchBean();
                        // An empty trimmed query shows a toast and sends no request.
                        if(!TextUtils.isEmpty(searchContent)){
                            libraryBookSearchDataBeanList.clear();
                            page=requestPage=1;
                            if(historySearchBeanList.size()==0){
                                historySearchBean.setSearch_name(searchContent);
                                historySearchBean.save();
                                getlibraryBookSearchImpl();
                                smartrefresh.setVisibility(View.VISIBLE);
                                lin_historySearch.setVisibility(View.GONE);
                                lin_relation.setVisibility(View.GONE);
                            }else{
                                // The query is stored in history only when no loaded entry matches
                                // it exactly.
                                save="0";
                                for(int x=0;x<historySearchBeanList.size();x++){
                                    if(historySearchBeanList.get(x).getSearch_name().equals(searchContent)){
                                        save="1";
                                    }
                                }
                                if(save.equals("0")){
                                    save="0";
                                    historySearchBean.setSearch_name(searchContent);
                                    historySearchBean.save();
                                }
                                getlibraryBookSearchImpl();
                                smartrefresh.setVisibility(View.VISIBLE);
                                lin_historySearch.setVisibility(View.GONE);
                                lin_relation.setVisibility(View.GONE);
                            }

                        }else{
                            showToast(getString(R.string.searchContentNoNull));
                        }
                        return true;
                }
                return false;
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires when a history, suggestion or hot tap calls setText. Those
                // handlers therefore set their panel visibility after setText, or the watcher
                // would hide the results again. A suggestion request is still sent in that case.
                searchContent=s.toString();
                if(s.toString().length()!=0){
                    getLibraryBookSearchRelationImpl(searchContent);
                    lin_relation.setVisibility(View.VISIBLE);
                    lin_historySearch.setVisibility(View.GONE);
                    img_scanOrDelete.setBackgroundResource(R.mipmap.delete_name);
                    imgType=1;
                    smartrefresh.setVisibility(View.GONE);
                }else{
                    lin_relation.setVisibility(View.GONE);
                    lin_historySearch.setVisibility(View.VISIBLE);
                    if(historySearchBeanList.size()==0){
                        recycler_historySearch.setVisibility(View.GONE);
                        rl_historySearch.setVisibility(View.GONE);
                    }else{
                        recycler_historySearch.setVisibility(View.VISIBLE);
                        rl_historySearch.setVisibility(View.VISIBLE);
                    }
                    smartrefresh.setVisibility(View.GONE);
                    img_scanOrDelete.setBackgroundResource(R.mipmap.search_scanning_default);
                    imgType=0;
                }
            }
        });
        // Any RxDataEvent of type 3 on the bus closes this screen.
        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent dataEvent) {
                if (dataEvent.type == 3) {
                    finish();
                }
            }
        });

        smartrefresh.setRefreshHeader(new MaterialHeader(mActivity).setShowBezierWave(false));
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                   // A pull to refresh reloads page 1 of the current query, and reply 6 then
                   // replaces the rows.
                   page=requestPage=1;
                getlibraryBookSearchImpl();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                 // The next page is requested; page is raised only when the reply comes back.
                 requestPage=page+1;
                getlibraryBookSearchImpl();
            }
        });
    }

    @OnClick({R.id.rl_scan,R.id.img_delete,R.id.tv_cancel})
    public void OnClick(View v) {
        switch (v.getId()){
            case R.id.img_delete:
                // Deletes every stored row for each loaded name, then hands the emptied list to
                // the adapter.
                int size=historySearchBeanList.size();
                while(size>0){
                    LitePal.deleteAll(HistorySearchBean.class,"search_name = ?",historySearchBeanList.get(0).getSearch_name());
                    historySearchBeanList.remove(0);
                    size--;
                }
                historySearchAdapter.setNewData(historySearchBeanList);
                break;
            case R.id.rl_scan:
                // In mode 1, clearing the text fires the watcher with empty text, which restores
                // the history panel and sets the mode back to 0.
                if(imgType==0){
                    bundle=new Bundle();
                    bundle.putInt("clsType",2);
                    bundle.putInt("code",2);
                    // Opens the scanner with clsType 2 and code 2; onActivityResult acts only on
                    // result code 2.
                    PsqUtils.startMe(mActivity,CaptureActivity.class,bundle,2);
                }else if(imgType==1){
                    edt_search.setText("");
                }

                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text from "qr_scan_result" is sent as an ISBN lookup, and reply 8 opens the
        // book detail.
        if (resultCode == 2) {
            bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            bundle=new Bundle();
            bundle.putString("isbn",result);
            getSearchBookImpl(result);
        }
    }






    /**
     * Requests one page of 10 results for searchContent at requestPage. The signature is computed
     * over the same parameter list, and code 6 routes the reply to onUpdateView.
     */
    private void getlibraryBookSearchImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("search_name", searchContent));
        signBeans.add(new SignBean("page", String.valueOf(requestPage)));
        signBeans.add(new SignBean("page_size", "10"));
        signBeans.add(new SignBean("time", time));
        presenter.getlibraryBookSearch(PsqUtils.map(signBeans), PsqUtils.signatureParamCode(signBeans),
                6);
    }

    /**
     * Looks up a single book by ISBN; code 8 routes the reply to onUpdateView, which opens its
     * detail page.
     */
    private void getSearchBookImpl(String isbn) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("isbn", isbn));
        signBeans.add(new SignBean("time", time));
        presenter.getSearchBook(PsqUtils.map(signBeans), PsqUtils.signatureParamCode(signBeans), 8);
    }


    private void historySearchList() {
        historySearchAdapter=new HistorySearchAdapter(historySearchBeanList);
        recycler_historySearch.setAdapter(historySearchAdapter);
        // Chips wrap in rows, and vertical scrolling is off so the list sizes to its content
        // inside the panel.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity,FlexDirection.ROW,FlexWrap.WRAP ){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_historySearch.setLayoutManager(flexboxLayoutManager);
        historySearchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case  R.id.lin:
                        libraryBookSearchDataBeanList.clear();
                        page=requestPage=1;
                        // The position indexes historySearchBeanList, the same list the adapter
                        // shows, so both must change together.
                        searchContent=historySearchBeanList.get(position).getSearch_name();
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_historySearch.setVisibility(View.GONE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void searchRelationList() {
        searchRelationAdapter=new SearchRelationAdapter(bsList);
        recycler_searchRelation.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_searchRelation.setAdapter(searchRelationAdapter);
        searchRelationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl:
                        libraryBookSearchDataBeanList.clear();
                        page=requestPage=1;
                        // A chosen suggestion is added to stored history unless a loaded entry
                        // already has that name.
                        saveData(bsList.get(position));
                        searchContent=bsList.get(position);
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_historySearch.setVisibility(View.GONE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }



    private void hotSearchList() {
        searchHotAdapter=new SearchHotAdapter(libraryBookHotSearchDataBeanList);
        // Hot searches are laid out as a two-column grid.
        recycler_hotsearch.setLayoutManager(new GridLayoutManager(mActivity,2));
        recycler_hotsearch.setAdapter(searchHotAdapter);
        searchHotAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl:
                        libraryBookSearchDataBeanList.clear();
                        page=requestPage=1;
                        // The name is read from the field that reply 7 replaces, so the tap uses
                        // the latest hot list.
                        saveData(libraryBookHotSearchDataBeanList.get(position).getSearch_name());
                        searchContent=libraryBookHotSearchDataBeanList.get(position).getSearch_name();
                        edt_search.setText(searchContent);
                        getlibraryBookSearchImpl();
                        smartrefresh.setVisibility(View.VISIBLE);
                        lin_historySearch.setVisibility(View.GONE);
                        lin_relation.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    private void searchList() {
        // This one list is shared with the adapter and every handler. It is cleared and refilled
        // in place, never reassigned, so they all keep the same instance.
        libraryBookSearchDataBeanList=new ArrayList<>();
        searChListAdapter =new SearChListAdapter((ArrayList)libraryBookSearchDataBeanList);
        recycler_searchlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_searchlist.setAdapter(searChListAdapter);
        searChListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.rl:
                        Bundle bd=new Bundle();
                        // The detail screen gets the book id as a string under "id".
                        bd.putString("id",String.valueOf(libraryBookSearchDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class,bd);
                        break;
                }
            }
        });
    }


    /**
     * The parameter shadows the field, so the text passed in is what gets sent. Code 9 routes the
     * reply.
     */
    private void getLibraryBookSearchRelationImpl(String searchContent) {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("search_name", searchContent));
        signBeans.add(new SignBean("time", time));
        presenter.getLibraryBookSearchRelation(PsqUtils.map(signBeans), PsqUtils.signatureParamCode(signBeans),
                9);
    }


    /**
     * Always asks for page 1 with 10 hot searches; code 7 routes the reply.
     */
    private void getlibraryBookHotSearchImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("page","1"));
        signBeans.add(new SignBean("page_size","10"));
        signBeans.add(new SignBean("time", time));
        presenter.getlibraryBookHotSearch(PsqUtils.map(signBeans), PsqUtils.signatureParamCode(signBeans),
                7);
    }

    /**
     * Stores searchName in history only if no entry loaded at start has the same name; the
     * comparison is exact and case-sensitive.
     */
    private void saveData(String searchName){
        historySearchBean=new HistorySearchBean();
        save="0";
            for(int x=0;x<historySearchBeanList.size();x++){
                if(historySearchBeanList.get(x).getSearch_name().equals(searchName)){
                    save="1";
                }
            }
            if(save.equals("0")){
                save="0";
                historySearchBean.setSearch_name(searchName);
                historySearchBean.save();
            }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(rx!=null){
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int requestCode, Object object) {
        super.onUpdateView(requestCode, object);
        switch (requestCode){
            case 8 :
                baseResponse= (BaseResponse) object;
                SearchBookBean searchBookBean= (SearchBookBean) baseResponse.data;
                Bundle bd=new Bundle();
                bd.putString("id",String.valueOf(searchBookBean.getId()));
                startActivity(BookDetailActicity.class,bd);
                break;
            case 6 :
                baseResponse=(BaseResponse)object;
                libraryBookSearchBean= (LibraryBookSearchBean) baseResponse.data;
                // Both loading indicators are stopped, whichever one started this request.
                smartrefresh.finishLoadMore();
                smartrefresh.finishRefresh();
                // The requested page becomes the current page only now, so a load-more that gets
                // no reply leaves page unchanged.
                page=requestPage;
                // A first page with total 0 empties the rows, so a new search with no matches
                // shows an empty list.
                if(libraryBookSearchBean.getTotal()>0){
                    if(page ==1){
                        libraryBookSearchDataBeanList.clear();
                    }
                    // Later pages append to the existing rows; page 1 was cleared first, so a
                    // refresh replaces them.
                    libraryBookSearchDataBeanList.addAll(libraryBookSearchBean.getData());
                    searChListAdapter.setNewData(libraryBookSearchDataBeanList);
                }else if(page ==1){
                    libraryBookSearchDataBeanList.clear();
                    searChListAdapter.setNewData(libraryBookSearchDataBeanList);
                }

                break;
            case 7:
                baseResponse=(BaseResponse)object;
                libraryBookHotSearchBean= (LibraryBookHotSearchBean) baseResponse.data;
                // Replacing the field keeps the hot-search click listener in step with the
                // adapter's data.
                libraryBookHotSearchDataBeanList=libraryBookHotSearchBean.getData();
                searchHotAdapter.setNewData(libraryBookHotSearchDataBeanList);;
                break;
            case 9:
                baseResponse=(BaseResponse)object;
                // The field itself is replaced, so the suggestion click listener reads this reply.
                bsList= (List<String>) baseResponse.data;
                searchRelationAdapter.setNewData(bsList);
                break;
        }

    }


}
