/*
 * Shows one book type's list inside the library pager. It reads its type id, start page and the
 * first type's id from the arguments. It loads at once only when it is the first type, and
 * otherwise waits for RxBus events with code 1. A refresh event resets paging and either reloads
 * this page or empties it. A matching non-refresh event loads the next page or fills an empty
 * list. Replies with code 3 commit the requested page and either replace or append the list.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.BookDetailActicity;
import com.melvetix.shuke.adapter.LibAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.LibBean;
import com.melvetix.shuke.bean.LibBookDataBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 图书馆导航栏详情内容
 */

public class LibraryPagerFragment extends BaseFragment {
    @BindView(R.id.recycler_libpage)
    RecyclerView recycler_libpage;

    /**
     * The type this page shows, compared with each event's data to decide whether the event
     * concerns this page.
     */
    private String book_type_id;
    /**
     * page is the last page applied to the list, and requestPage is the one being fetched; they
     * differ only while a request is in flight.
     */
    private int page;
    private int requestPage;
    private String firstBookTypeId;
    private String time;
    private List<LibBookDataBean> libBookDataBeanList;
    private LibAdapter libAdapter;
    private Subscription rx;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_librarypager;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        //导航栏id
        book_type_id = getArguments().getString("book_type_id");
        page = requestPage = getArguments().getInt("page");
        firstBookTypeId = getArguments().getString("firstBookTypeId");
        initLibList();
        // Only the first type fetches on creation; the other pages stay empty until their tab is
        // selected.
        if(book_type_id.equals(firstBookTypeId)){
            getLibraryBookListImpl(book_type_id);
        }

        rx = RxBus.getInstance().toObservable(RxDataEvent.class).subscribe(new Action1<RxDataEvent>() {
            @Override
            public void call(RxDataEvent rxDataEvent) {
                if(rxDataEvent.type==1){
                    //第一步判断是否刷新
                    if(rxDataEvent._isRefresh){
                        //重置page
                        page = requestPage = 1;
                        //第二步判断选项卡对应名称传递的值
                        if(book_type_id.equals(rxDataEvent.data)){
                            getLibraryBookListImpl(String.valueOf(rxDataEvent.data));
                        }else{
                            // Pages that were not refreshed are emptied, so when one is shown
                            // later the empty-list branch below requests page 1 again.
                            libBookDataBeanList.clear();
                            libAdapter.notifyDataSetChanged();
                        }
                    }
                    // A refresh event for this page also reaches this block; the list was not
                    // cleared, so the empty-list branch does not send a second request.
                    if(book_type_id.equals(rxDataEvent.data)) {
                        // 上拉加载更多
                        if (rxDataEvent.isLoadMore) {
                            // The next page is requested; the response advances page to it, so it
                            // appends instead of clearing.
                            requestPage=page+1;
                            getLibraryBookListImpl(String.valueOf(rxDataEvent.data));
                            // 切换选项卡
                        } else {
                            // Fetches only when the list is empty, so switching back to a tab that
                            // already has data sends no request.
                            if(libBookDataBeanList.size()==0) {
                                requestPage=page;
                                getLibraryBookListImpl(String.valueOf(rxDataEvent.data));
                            }
                        }
                    }
                }
            }
        });

    }


    /**
    * @desc 图书馆专题推荐-推荐图书列表
    */
    private void getLibraryBookListImpl(String book_type_id){
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> paramsList = new ArrayList<>();
        paramsList.add(new SignBean("time", time));
        // Sends requestPage rather than page, so a failed request leaves page at the last page
        // that loaded.
        paramsList.add(new SignBean("page", String.valueOf(requestPage)));
        paramsList.add(new SignBean("page_size", "10"));//默认
        paramsList.add(new SignBean("book_type_id", book_type_id));//分类默认全部
        presenter.getLibraryBookList(PsqUtils.map(paramsList), PsqUtils.signatureParamCode(paramsList),3);

    }


    /**
     * 初始化recyclerview
     */
    private void initLibList() {
        // The adapter is given this list, and onUpdateView changes it in place.
        libBookDataBeanList = new ArrayList<>();
        libAdapter = new LibAdapter(libBookDataBeanList);
        recycler_libpage.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_libpage.setAdapter(libAdapter);

        libAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id){
                    case R.id.image://点击图书封面预览大图

                        ImagePreview.getInstance()
                                //上下文，必须是activity
                                .setContext(mActivity)
                                .setImage(libBookDataBeanList.get(position).getImage())

                                //开启预览
                                .start();
                        break;

                    case R.id.rl://点击列表跳转图书详情
                        Bundle bundle = new Bundle();
                        // The book id is passed to the detail activity as a string.
                        bundle.putString("id", String.valueOf(libBookDataBeanList.get(position).getId()));
                        startActivity(BookDetailActicity.class, bundle);
                        break;
                    default:
                        break;
                }



            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(rx!=null){
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int msgType, Object obj) {
        super.onUpdateView(msgType, obj);
        if(msgType==3) {
            BaseResponse bs = (BaseResponse) obj;
            LibBean libBean = (LibBean) bs.data;
            // Commits the requested page. Example: with page 2 loaded, load-more sets requestPage
            // to 3, and this reply makes page 3 and appends; after a refresh both are 1, so the
            // list is cleared first.
            page=requestPage;
            //重置图书列表
            if(page==1){
                libBookDataBeanList.clear();
            }

            libBookDataBeanList.addAll(libBean.getBook().getData());
            // The list passed is the same one the adapter already holds, so this only redraws it.
            libAdapter.setNewData(libBookDataBeanList);

        }

    }

}
