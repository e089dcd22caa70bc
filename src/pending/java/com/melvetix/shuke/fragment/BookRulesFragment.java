/*
 * Shows the recycling rules as an expandable list, fetched with request type 50 and type parameter
 * 2. init creates the adapter over faqListBeanList1 before sending the request. onUpdateView then
 * copies each returned item into that list with isOpen false. Tapping an item's title row opens
 * that item and closes every other one, or closes it if it was already open.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.RecyclingRulesAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.FaqListBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

public class BookRulesFragment extends BaseFragment {
    @BindView(R.id.recycler_father)
    RecyclerView recycler_father;

    private RecyclingRulesAdapter recyclingRulesAdapter;
    private BaseResponse bs;
    /**
     * faqListBeanList1 is the list the adapter shows and the click handler edits. faqListBeanList
     * holds only the raw reply.
     */
    private List<FaqListBean> faqListBeanList1,faqListBeanList;
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_bookrules;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        // The list and adapter must exist before the request is sent, because onUpdateView adds
        // into faqListBeanList1.
        myFaqList();

        getFaqList();
    }
    //获取回收规则
    private void getFaqList() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time",time));
        list.add(new SignBean("type","2"));
        presenter.getFaqList(PsqUtils.map(list),PsqUtils.signatureParamCode(list), 50);
    }

    //回收规则
    private void myFaqList() {
        faqListBeanList1 = new ArrayList<>();
        recyclingRulesAdapter = new RecyclingRulesAdapter(faqListBeanList1);
        recycler_father.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_father.setAdapter(recyclingRulesAdapter);

        recyclingRulesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_title:
                        // open is read before the loop changes anything. Example with items 0 to 2
                        // and item 1 open: tapping item 1 leaves all closed, while tapping item 2
                        // opens 2 and closes 1.
                        boolean open = faqListBeanList1.get(position).getIsOpen();
                        for (int i = 0; i < faqListBeanList1.size(); i++) {
                            if (i == position) {
                                if (open) {
                                    faqListBeanList1.get(i).setIsOpen(false);
                                } else {
                                    faqListBeanList1.get(i).setIsOpen(true);
                                }
                            } else {
                                faqListBeanList1.get(i).setIsOpen(false);
                            }
                        }
                        // The same list is handed back to the adapter so it redraws after the
                        // flags change.
                        recyclingRulesAdapter.setNewData(faqListBeanList1);
                        break;
                }
            }
        });

    }

    @Override
    public void onUpdateView(int requestType, Object o) {
        super.onUpdateView(requestType, o);
        switch (requestType){
            case 50:
                bs = (BaseResponse) o;
                faqListBeanList = (List<FaqListBean>) bs.data;

                // Each reply item is rebuilt with isOpen false, so every rule starts collapsed.
                // Replies are appended to the list, not substituted for earlier rows.
                for (int i = 0; i <faqListBeanList.size() ; i++) {
                    faqListBeanList1.add(new FaqListBean(faqListBeanList.get(i).getId(),faqListBeanList.get(i).getTitle(),faqListBeanList.get(i).getContent(),false));
                }
                recyclingRulesAdapter.setNewData(faqListBeanList1);
                break;
        }
    }
}
