/*
 * Shows the recycling entry page. It hides img_left, labels tv_right, and lists FAQ items fetched
 * with request type 50 and type parameter 1. Three click targets open CommonProblemActivity,
 * BookRecoveryActivity or MyRecoveryActivity.
 */
package com.melvetix.shuke.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.BookRecoveryActivity;
import com.melvetix.shuke.activity.CommonProblemActivity;
import com.melvetix.shuke.activity.MyRecoveryActivity;
import com.melvetix.shuke.adapter.EnteringMuseumAdapter;
import com.melvetix.shuke.base.BaseFragment;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.FaqListBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;

import java.util.ArrayList;
import java.util.List;

public class EnteringMuseumFragment extends BaseFragment {
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.recycler_faqlist)
    RecyclerView recycler_faqlist;
    @BindView(R.id.tv_right)
    TextView tv_right;

    private BaseResponse bs;
    private EnteringMuseumAdapter enteringMuseumAdapter;
    private List<FaqListBean> faqListBeanList;
    private String time;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_enteringmuseum;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        img_left.setVisibility(View.GONE);

        tv_right.setText("历史");

        in_tvTitle.setText(getString(R.string.enteringMuseum));

        myFaqList();

        getFaqList();
    }

    /**
     * One handler serves all three ids, and each branch starts its own activity with no extras.
     */
    @OnClick({R.id.tv_more_rule,R.id.tv_scanCode,R.id.tv_right })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more_rule://更多规则
                startActivity(CommonProblemActivity.class, null);
                break;
            case R.id.tv_scanCode://扫码回收
                // The isJoin flag is stored as true before BookRecoveryActivity starts, so it is
                // already saved when that activity runs.
                PsqSavePreference.putBoolean("isJoin",true);
                startActivity(BookRecoveryActivity.class, null);
                break;
            case R.id.tv_right://回收记录
                startActivity(MyRecoveryActivity.class, null);
                break;
        }
    }

    //获取回收规则
    private void getFaqList() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time",time));
        // This is the same call as in BookRulesFragment but with type 1. The reply comes back to
        // onUpdateView under request type 50.
        list.add(new SignBean("type","1"));
        presenter.getFaqList(PsqUtils.map(list),PsqUtils.signatureParamCode(list), 50);
    }

    //常见问题
    private void myFaqList() {
        // The adapter starts on an empty list, and onUpdateView later hands it the list from the
        // reply.
        faqListBeanList = new ArrayList<>();
        enteringMuseumAdapter = new EnteringMuseumAdapter(faqListBeanList);
        recycler_faqlist.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_faqlist.setAdapter(enteringMuseumAdapter);

    }

    @Override
    public void onUpdateView(int requestType, Object o) {
        super.onUpdateView(requestType, o);
        switch (requestType){
            case 50:
                bs = (BaseResponse) o;
                // The field is replaced by the reply's list rather than added to, so each reply
                // replaces the shown rows. BookRulesFragment instead appends its replies.
                faqListBeanList = (List<FaqListBean>) bs.data;
                enteringMuseumAdapter.setNewData(faqListBeanList);
                break;
        }
    }
}
