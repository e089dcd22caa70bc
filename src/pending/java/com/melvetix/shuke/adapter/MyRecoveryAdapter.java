/*
 * Binds one order per row: its created time, a status label, a book count and an income figure,
 * plus nested RecyclerViews of the order's books. For status 3 the books are split by book type
 * into a pass list and an unpass list, each shown in its own nested adapter. For statuses 1, 2, 4
 * and 5 a single MyRecoveryDataAdapter shows the books. The nested adapters handle their own
 * image-preview and detail taps. The row-level child clicks registered in convert go to the outer
 * screen's item child listener. The two list fields are shared state: convert replaces them for
 * each status-3 row, and the init methods read them right after, so the split must run before
 * those calls.
 */
package com.melvetix.shuke.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.activity.OrderDetailBookRecoveryActivity;
import com.melvetix.shuke.bean.RecoveryOrderDetailBookBean;
import com.melvetix.shuke.bean.RecoveryPlaceOrderListDataBean;
import com.melvetix.shuke.bean.RecoveryPlaceOrderListDataBookBean;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

public class MyRecoveryAdapter extends BaseQuickAdapter<RecoveryPlaceOrderListDataBean, BaseViewHolder> {
    /**
     * Each of these three fields is overwritten on every bind and read only inside the method that
     * creates it; each row's RecyclerView keeps its own adapter instance.
     */
    private MyRecoveryDataAdapter myRecoveryDataAdapter;//数据适配器
    private ToExaminePassAdapter toExaminePassAdapter;
    private ToExamineUnPassAdapter toExamineUnPassAdapter;
    /**
     * These two lists are replaced in convert for status 3, so the nested pass/unpass adapters of
     * each signed row keep the lists of their own order.
     */
    private List<RecoveryOrderDetailBookBean> recoveryOrderDetailBookBeanPassList = new ArrayList<>();
    private List<RecoveryOrderDetailBookBean> recoveryOrderDetailBookBeanUnPassList = new ArrayList<>();
    /**
     * Reassigned on each detail tap in the nested list listener, so it holds no state between
     * taps.
     */
    private Bundle bundle;

    public MyRecoveryAdapter(List<RecoveryPlaceOrderListDataBean> data) {
        super(R.layout.item_myrecovery, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecoveryPlaceOrderListDataBean item) {
        // Holders are recycled, so each status branch sets visibility itself for the views it uses
        // instead of relying on the layout defaults.
        TextView tvTotalNum = helper.getView(R.id.tv_totalNum);
        RecyclerView recyclerViewData = helper.getView(R.id.recycler_data);
        RecyclerView recyclerViewPass = helper.getView(R.id.recycler_pass);
        RecyclerView recyclerViewUnPass = helper.getView(R.id.recycler_unPass);
        PsqCustomBorderAndRadiusView tvType = helper.getView(R.id.tv_type);
        TextView tvEstimateIncome = helper.getView(R.id.tv_estimate_income);

        LinearLayout linearLayoutPassList = helper.getView(R.id.lin_passList);
        ImageView imgMore = helper.getView(R.id.img_more1);
        RelativeLayout relativeLayoutBtn = helper.getView(R.id.rl_btn);
        RelativeLayout relativeLayoutUnPass = helper.getView(R.id.rl_unPass);
        RelativeLayout relatviveLayoutPass = helper.getView(R.id.rl_pass);
        TextView tvEstimate = helper.getView(R.id.tv);
        helper.setText(R.id.tv_created_at, item.getCreated_at());
        //根据不同的状态设置不同的布局
        if (item.getStatus() == 1) {//待发货
            recyclerViewData.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.GONE);
            relativeLayoutBtn.setVisibility(View.VISIBLE);
            linearLayoutPassList.setVisibility(View.GONE);
            if (item.getRecovery_type() == 1) {
                helper.setText(R.id.tv_status, mContext.getString(R.string.waitPickUp));
            } else if (item.getRecovery_type() == 2) {
                helper.setText(R.id.tv_status, mContext.getString(R.string.notSent));
            }
            helper.setText(R.id.btn_status, mContext.getString(R.string.putLogistics));//填写物流
            myReCoverDataList(recyclerViewData, item);
            // The count comes from the full book list, even though the nested list shows at most
            // three rows; 5 books gives "共5本，".
            tvTotalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 2) {//已发货
            recyclerViewData.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.VISIBLE);
            relativeLayoutBtn.setVisibility(View.GONE);
            linearLayoutPassList.setVisibility(View.GONE);
            helper.setText(R.id.tv_status, mContext.getString(R.string.sent));
            myReCoverDataList(recyclerViewData, item);
            tvTotalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 3) {//已签收
            // A signed order swaps the flat book list for the pass/unpass block.
            recyclerViewData.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
            relativeLayoutBtn.setVisibility(View.GONE);
            linearLayoutPassList.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, mContext.getString(R.string.signedIn));
            // New lists are made before splitting this order's books, so rows bound before keep
            // their own lists.
            recoveryOrderDetailBookBeanUnPassList = new ArrayList<>();
            recoveryOrderDetailBookBeanPassList = new ArrayList<>();
            for (int i = 0; i < item.getBook().size(); i++) {
                // Book type 4 goes to the unpass list and every other type goes to the pass list;
                // for example, types [1, 4, 2] give 2 passed and 1 unpassed.
                if (item.getBook().get(i).getType() == 4) {
                    recoveryOrderDetailBookBeanUnPassList.add(new RecoveryOrderDetailBookBean(item.getBook().get(i).getBook_name(), item.getBook().get(i).getImage(), item.getBook().get(i).getAuthor_name(), item.getBook().get(i).getIsbn(), item.getBook().get(i).getRecovery_price(), item.getBook().get(i).getType()));
                } else {
                    recoveryOrderDetailBookBeanPassList.add(new RecoveryOrderDetailBookBean(item.getBook().get(i).getBook_name(), item.getBook().get(i).getImage(), item.getBook().get(i).getAuthor_name(), item.getBook().get(i).getIsbn(), item.getBook().get(i).getRecovery_price(), item.getBook().get(i).getType()));
                }
            }
            // Only the pass section is hidden when it is empty. The unpass section is shown below
            // regardless of its size and is hidden only for order type 0.
            if (recoveryOrderDetailBookBeanPassList.size() == 0) {
                relatviveLayoutPass.setVisibility(View.GONE);
                recyclerViewPass.setVisibility(View.GONE);
            } else {
                relatviveLayoutPass.setVisibility(View.VISIBLE);
                recyclerViewPass.setVisibility(View.VISIBLE);
            }
            // Must come after the split, because each init method captures the current list field
            // in a final local when it is called.
            initBookRecoveryPassList(recyclerViewPass);
            initBookRecoveryUnPassList(recyclerViewUnPass);
            tvTotalNum.setText("共" + item.getBook().size() + "本，");
            relativeLayoutUnPass.setVisibility(View.VISIBLE);
            recyclerViewUnPass.setVisibility(View.VISIBLE);
            // The order's own type picks the tv_type badge. Type 0 hides the unpass section. Type
            // 1 shows a return button and registers it as a child click. Types 2 and 3 show a grey
            // label that cannot be clicked. Type 4 hides the badge and changes the count text to
            // the passed count only.
            if (item.getType() == 0) {
                relativeLayoutUnPass.setVisibility(View.GONE);
                recyclerViewUnPass.setVisibility(View.GONE);
                initBookRecoveryPassList(recyclerViewPass);
                initBookRecoveryUnPassList(recyclerViewUnPass);
            } else if (item.getType() == 1) {//去审核不通过菜单中去申请退货
                initBookRecoveryPassList(recyclerViewPass);
                initBookRecoveryUnPassList(recyclerViewUnPass);
                tvType.setText(mContext.getString(R.string.applyForReturn));
                tvType.setVisibility(View.VISIBLE);
                helper.addOnClickListener(R.id.tv_type);//申请退货
            } else if (item.getType() == 2) {
                initBookRecoveryPassList(recyclerViewPass);
                initBookRecoveryUnPassList(recyclerViewUnPass);
                tvType.setText("等待寄回");
                tvType.setVisibility(View.VISIBLE);
                tvType.setWithBackgroundColor(mContext.getResources().getColor(R.color.colorF716));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color7B));
                tvType.setClickable(false);
            } else if (item.getType() == 3) {
                initBookRecoveryPassList(recyclerViewPass);
                initBookRecoveryUnPassList(recyclerViewUnPass);
                tvType.setText("已寄回");
                tvType.setVisibility(View.VISIBLE);
                tvType.setWithBackgroundColor(mContext.getResources().getColor(R.color.colorF716));
                tvType.setTextColor(mContext.getResources().getColor(R.color.color7B));
                tvType.setClickable(false);
            } else if (item.getType() == 4) {//不用退点击去退货后变为退货完成
                initBookRecoveryPassList(recyclerViewPass);
                initBookRecoveryUnPassList(recyclerViewUnPass);
                tvType.setVisibility(View.GONE);
                // With 3 passed books this reads "审核通过(3)本，", replacing the total count set just
                // above.
                tvTotalNum.setText("审核通过(" + recoveryOrderDetailBookBeanPassList.size() + ")本，");
            }
            // Section headers append the list sizes; for example, 2 passed and 1 unpassed give the
            // pass string plus "(共2本)" and the unpass string plus "(共1本)".
            helper.setText(R.id.tv_pass, mContext.getString(R.string.pass) + "(共" + recoveryOrderDetailBookBeanPassList.size() + "本)");
            helper.setText(R.id.tv_unPass, mContext.getString(R.string.unPass) + "(共" + recoveryOrderDetailBookBeanUnPassList.size() + "本)");
        } else if (item.getStatus() == 4) {//审核失败不通过
            // Statuses 4 and 5 do not set img_more1 or rl_btn here; the express-number check at
            // the end of convert sets both for every status.
            recyclerViewData.setVisibility(View.VISIBLE);
            linearLayoutPassList.setVisibility(View.GONE);
            myReCoverDataList(recyclerViewData, item);
            helper.setText(R.id.tv_status, mContext.getString(R.string.hint82));
            tvTotalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 5) {//审核中
            recyclerViewData.setVisibility(View.VISIBLE);
            linearLayoutPassList.setVisibility(View.GONE);
            myReCoverDataList(recyclerViewData, item);
            helper.setText(R.id.tv_status, mContext.getString(R.string.underRreview));
            tvTotalNum.setText("共" + item.getBook().size() + "本，");
        }
        //预估收益或实际收益设置
        //cashback返利 0不返利，1返给用户现金 2返给用户书币
        //estimate_income预估收益(不返利) actual_income实际收益（返现）
        if (item.getStatus() == 3) {
            if (item.getCashback().equals("0") || item.getCashback().equals("2")) {
                tvEstimate.setText("预估收益");
                String p = "￥" + item.getActual_price();
                // The span runs from just after "￥" up to the decimal point with size 18; for
                // "￥12.50" that is indices 1 to 3, covering "12".
                tvEstimateIncome.setText(PsqUtils.changTvSize(p, 1, p.indexOf("."), 18));
            } else if (item.getCashback().equals("1")) {
                tvEstimate.setText("预估收益");
                String p = "￥" + item.getActual_income();
                tvEstimateIncome.setText(PsqUtils.changTvSize(p, 1, p.indexOf("."), 18));
            }
        } else {
            if (item.getCashback().equals("0") || item.getCashback().equals("2")) {
                tvEstimate.setText("预估收益");
                String p = "￥" + item.getEstimate_price();
                tvEstimateIncome.setText(PsqUtils.changTvSize(p, 1, p.indexOf("."), 18));
            } else if (item.getCashback().equals("1")) {
                tvEstimate.setText("预估收益");
                String p = "￥" + item.getEstimate_income();
                tvEstimateIncome.setText(PsqUtils.changTvSize(p, 1, p.indexOf("."), 18));
            }
        }
        // These ids are reported by view id to the outer screen's item child listener and are
        // registered again on every bind.
        helper.addOnClickListener(R.id.img_more);//查看物流
        helper.addOnClickListener(R.id.img_more1);//查看物流
        helper.addOnClickListener(R.id.btn_status);//填写物流
        helper.addOnClickListener(R.id.lin);//查看详情
        helper.addOnClickListener(R.id.recycler_data);//查看回收卖书的详情

        // Runs after the status branches and overrides their visibility for img_more1 and rl_btn.
        // With no express number the logistics button shows and the arrow hides; with a number it
        // is the other way round.
        if (TextUtils.isEmpty(item.getExpress_number())) {//无单号
            imgMore.setVisibility(View.GONE);
            relativeLayoutBtn.setVisibility(View.VISIBLE);
        } else {//有单号
            imgMore.setVisibility(View.VISIBLE);
            relativeLayoutBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Builds a new adapter over the order's book list on each bind. The listener captures item, so
     * taps refer to this order. img_image previews the tapped book's image, and rl opens
     * OrderDetailBookRecoveryActivity with the order id as the string extra "recovery_id".
     */
    private void myReCoverDataList(RecyclerView rv, RecoveryPlaceOrderListDataBean item) {
        myRecoveryDataAdapter = new MyRecoveryDataAdapter(item.getBook());//获取数据
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(myRecoveryDataAdapter);
        myRecoveryDataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_image://查看图片
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setImage(item.getBook().get(position).getImage())
                                .start();
                        break;
                    case R.id.rl://查看回收卖书的详情
                        // A new Bundle is built per tap, so extras from an earlier tap are not
                        // carried over.
                        bundle = new Bundle();
                        bundle.putString("recovery_id", String.valueOf(item.getId()));
                        Intent intent = new Intent(mContext, OrderDetailBookRecoveryActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }

    /*
     * 初始化审核通过数据列表信息
     * */
    private void initBookRecoveryPassList(RecyclerView rv) {
        // The final local pins this row's pass list, so later image taps still index the right
        // list after a later status-3 bind replaces the field.
        final List<RecoveryOrderDetailBookBean> passList = recoveryOrderDetailBookBeanPassList;
        toExaminePassAdapter = new ToExaminePassAdapter(passList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(toExaminePassAdapter);
        toExaminePassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_image://查看图片
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setImage(passList.get(position).getImage())
                                .start();
                        break;
                }
            }
        });
    }

    /*
     * 初始化审核不通过数据列表信息
     * */
    private void initBookRecoveryUnPassList(RecyclerView rv) {
        // Same pinning as the pass list, so preview taps index this row's unpassed books.
        final List<RecoveryOrderDetailBookBean> unPassList = recoveryOrderDetailBookBeanUnPassList;
        toExamineUnPassAdapter = new ToExamineUnPassAdapter(unPassList);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(toExamineUnPassAdapter);
        toExamineUnPassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_image://查看图片
                        ImagePreview
                                .getInstance()
                                .setContext(mContext)
                                .setImage(unPassList.get(position).getImage())
                                .start();
                        break;
                }
            }
        });
    }
}
