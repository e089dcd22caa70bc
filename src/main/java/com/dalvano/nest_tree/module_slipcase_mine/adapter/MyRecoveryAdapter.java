/*
 * Binds each recovery order to a card whose layout depends on the order's status. Statuses 1, 2,
 * 4, 5 and 6 list every book in one nested list. Status 3 splits the books into a passed list and
 * a failed list by book type. Each bind builds new nested adapters through the setup helpers; for
 * status 3 it first rebuilds the shared passBooks and unPassBooks fields, so those must be filled
 * before setupPassList and setupUnPassList run. After the status branch, the cashback flag picks
 * which amount goes into the income text, and the express number finally settles whether the
 * action button or the more icon shows. Taps on a nested row open the order detail screen with the
 * order id, and taps on a cover open an image preview.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryOrderDetailBookBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListDataBookBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBookRecoveryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.module_slipcase_zxing.qrdode.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Header-row adapter for the recovery order list; the constructor registers flMore, img_more1 and
 * btnStatus as child click views, so taps on them reach any item child click listener attached to
 * this adapter.
 */
public class MyRecoveryAdapter extends BaseQuickAdapter<RecoveryPlaceOrderListDataBean, BaseViewHolder> {
    /**
     * These three fields hold only the nested adapter built most recently; each setup call
     * replaces it, so none of them stays tied to a particular row.
     */
    private MyRecoveryDataAdapter dataAdapter;
    private ToExaminePassAdapter passAdapter;
    private ToExamineUnPassAdapter unPassAdapter;
    /**
     * Scratch lists: a new pair is built for each status-3 row and handed to that row's nested
     * adapters.
     */
    private List<RecoveryOrderDetailBookBean> passBooks = new ArrayList<>();
    private List<RecoveryOrderDetailBookBean> unPassBooks = new ArrayList<>();
    /**
     * Rebuilt on every nested row tap to carry recovery_id to the order detail screen, so it holds
     * nothing between taps.
     */
    private Bundle bundle;


    public MyRecoveryAdapter(List<RecoveryPlaceOrderListDataBean> data) {
        super(R.layout.item_myrecovery, data);
        // Taps on these views go to the item child click listener instead of the row click.
        addChildClickViewIds(R.id.flMore, R.id.img_more1, R.id.btnStatus);

    }


    /**
     * Runs on every bind, recycled rows included, so visibility is set explicitly in each status
     * branch; a reused view otherwise keeps what the previously bound order left.
     */
    @Override
    public void convert(BaseViewHolder helper, RecoveryPlaceOrderListDataBean item) {
        //共x本
        TextView tv_totalNum = helper.getView(R.id.tv_totalNum);
        //待填写物流状态 是
        RecyclerView recycler_data = helper.getView(R.id.recycler_data);
        //待审核通过 是
        RecyclerView recycler_pass = helper.getView(R.id.recycler_pass);
        //待审核通过 否
        RecyclerView recycler_unPass = helper.getView(R.id.recycler_unPass);
        //申请寄回状态
        TextView tv_type = helper.getView(R.id.tv_type);
        //预估收益
        TextView tv_estimate_income = helper.getView(R.id.tv_estimate_income);
        //中间 整体 linear
        LinearLayout lin_passList = helper.getView(R.id.lin_passList);
        //右边图标
        ImageView img_more1 = helper.getView(R.id.img_more1);
        RelativeLayout rl_btn = helper.getView(R.id.rl_btn);
        //待审核通过 否
        RelativeLayout rl_unPass = helper.getView(R.id.rl_unPass);
        //待审核通过 是
        RelativeLayout rl_pass = helper.getView(R.id.rl_pass);
        //estimate_income(预估收益)  actual_income(实际收益)
        TextView tv = helper.getView(R.id.tv);

        helper.setText(R.id.tv_created_at, item.getCreated_at());
        // Status 1 shows the flat book list and the action button; recovery_type 1 or 2 chooses
        // the status label, and any other value leaves the label from the previous bind.
        if (item.getStatus() == 1) {
            //待填写物流
            recycler_data.setVisibility(View.VISIBLE);
            img_more1.setVisibility(View.GONE);
            rl_btn.setVisibility(View.VISIBLE);
            lin_passList.setVisibility(View.GONE);
            if (item.getRecovery_type() == 1) {
                helper.setText(R.id.tv_status, "等待取件");
            } else if (item.getRecovery_type() == 2) {
                helper.setText(R.id.tv_status, "等待寄出");

            }
            helper.setText(R.id.btnStatus, "填写物流");
            // Gives this row its own data adapter over the order's book list.
            setupDataList(recycler_data, item);
            // Book count text, e.g. 3 books gives "共3本，".
            tv_totalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 2) {
            //寄送中
            recycler_data.setVisibility(View.VISIBLE);
            img_more1.setVisibility(View.VISIBLE);
            rl_btn.setVisibility(View.GONE);
            lin_passList.setVisibility(View.GONE);
            helper.setText(R.id.tv_status, "寄送中");
            setupDataList(recycler_data, item);
            tv_totalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 3) {
            //已完成
            recycler_data.setVisibility(View.GONE);
            img_more1.setVisibility(View.VISIBLE);
            rl_btn.setVisibility(View.GONE);
            lin_passList.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_status, "已完成");

            // New lists before splitting so a status-3 row never keeps or shares books with
            // another bound row.
            unPassBooks = new ArrayList<>();
            passBooks = new ArrayList<>();
            // Books of type 4 go to the failed list and all other types to the passed list, each
            // copied with the order id attached; types 1, 4 and 2, for example, give two passed
            // books and one failed book.
            for (int i = 0; i < item.getBook().size(); i++) {
                RecoveryPlaceOrderListDataBookBean bookBean = item.getBook().get(i);
                if (bookBean.getType() == 4) {
                    //审核未通过
                    unPassBooks.add(new RecoveryOrderDetailBookBean(bookBean.getBook_name(), bookBean.getImage(), bookBean.getAuthor_name(), bookBean.getIsbn(), bookBean.getRecovery_price(), bookBean.getType(), item.getId()));

                } else {
                    //审核通过
                    passBooks.add(new RecoveryOrderDetailBookBean(bookBean.getBook_name(), bookBean.getImage(), bookBean.getAuthor_name(), bookBean.getIsbn(), bookBean.getRecovery_price(), bookBean.getType(), item.getId()));
                }
            }
            // Only the passed section hides when its list is empty; the failed section is shown or
            // hidden below according to the order type, not its count.
            if (passBooks.size() == 0) {
                rl_pass.setVisibility(View.GONE);
                recycler_pass.setVisibility(View.GONE);
            } else {
                rl_pass.setVisibility(View.VISIBLE);
                recycler_pass.setVisibility(View.VISIBLE);
            }


            //审核通过
            setupPassList(recycler_pass);

            //审核未通过
            setupUnPassList(recycler_unPass);
            // The failed section and tv_type start visible here; the type branches below hide them
            // where needed.
            rl_unPass.setVisibility(View.VISIBLE);
            recycler_unPass.setVisibility(View.VISIBLE);
            tv_type.setVisibility(View.VISIBLE);
            // Type 0 hides the failed section and leaves tv_type with whatever text and style it
            // already had.
            if (item.getType() == 0) {
                rl_unPass.setVisibility(View.GONE);
                recycler_unPass.setVisibility(View.GONE);
                setupPassList(recycler_pass);
                setupUnPassList(recycler_unPass);
            } else if (item.getType() == 1) {
                //申请寄回
                setupPassList(recycler_pass);
                setupUnPassList(recycler_unPass);
                tv_type.setText("申请寄回");
                // Only type 1 registers tv_type for child clicks, which makes it the tappable
                // request-return button; types 2 and 3 turn it grey and make it unclickable, so a
                // reused row gets the button's own look back here.
                addChildClickViewIds(R.id.tv_type);
                tv_type.setBackground(null);
                tv_type.setTextColor(getContext().getResources().getColor(R.color.common_text_color));
                tv_type.setClickable(true);
            } else if (item.getType() == 2) {
                //等待寄回
                setupPassList(recycler_pass);
                setupUnPassList(recycler_unPass);
                tv_type.setText("等待寄回");
                tv_type.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                tv_type.setTextColor(getContext().getResources().getColor(R.color.color_7B7B7B));
                tv_type.setClickable(false);
            } else if (item.getType() == 3) {
                //已寄回
                setupPassList(recycler_pass);
                setupUnPassList(recycler_unPass);
                tv_type.setText("已寄回");
                tv_type.setBackgroundResource(R.drawable.tvbg_solidf7_radius4dp);
                tv_type.setTextColor(getContext().getResources().getColor(R.color.color_7B7B7B));
                tv_type.setClickable(false);
            } else if (item.getType() == 4) {
                setupPassList(recycler_pass);
                setupUnPassList(recycler_unPass);
                tv_type.setVisibility(View.GONE);
                tv_totalNum.setText("审核通过(" + passBooks.size() + ")本，");
            }
            // Section headers show the split counts: 3 passed and 1 failed give "审核通过(共3本)" and
            // "审核未通过(共1本)".
            helper.setText(R.id.tv_pass, "审核通过(共" + passBooks.size() + "本)");
            helper.setText(R.id.tv_unPass, "审核未通过(共" + unPassBooks.size() + "本)");


        } else if (item.getStatus() == 4) {
            //已收取并等待审核
            recycler_data.setVisibility(View.VISIBLE);
            lin_passList.setVisibility(View.GONE);
            setupDataList(recycler_data, item);
            helper.setText(R.id.tv_status, "已收取并等待审核");
            tv_totalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 5) {
            //审核中
            recycler_data.setVisibility(View.VISIBLE);
            lin_passList.setVisibility(View.GONE);
            setupDataList(recycler_data, item);
            helper.setText(R.id.tv_status, "审核中");
            tv_totalNum.setText("共" + item.getBook().size() + "本，");
        } else if (item.getStatus() == 6) {
            //已取消
            recycler_data.setVisibility(View.VISIBLE);
            img_more1.setVisibility(View.VISIBLE);
            rl_btn.setVisibility(View.GONE);
            lin_passList.setVisibility(View.GONE);
            helper.setText(R.id.tv_status, "已取消");
            setupDataList(recycler_data, item);
            tv_totalNum.setText("共" + item.getBook().size() + "本，");
        }


        // Status 3 shows the actual amount and every other status shows the estimate. Cashback "0"
        // or "2" uses the price field and "1" uses the income field. Any other cashback value
        // leaves both texts as they were. getCashback must not be null, because equals is called
        // on it.
        if (item.getStatus() == 3) {
            if (item.getCashback().equals("0") || item.getCashback().equals("2")) {
                //不返书币
                tv.setText("预估收益");
                int color = 1;
                String coins = "￥" + item.getActual_price();
                // coins.indexOf(".") gives 3 for "￥12.50" and -1 for "￥12", and that value is
                // passed on to getSizeSpan.
                SpannableString spannableString = Utils.getSizeSpan(coins, color, coins.indexOf("."), 18);

                tv_estimate_income.setText(spannableString);


            } else if (item.getCashback().equals("1")) {
                tv.setText("预估收益");
                int color = 1;
                String coins = "￥" + item.getActual_income();
                SpannableString spannableString = Utils.getSizeSpan(coins, color, coins.indexOf("."), 18);
                tv_estimate_income.setText(spannableString);
            }
        } else {
            if (item.getCashback().equals("0") || item.getCashback().equals("2")) {
                //不返书币
                tv.setText("预估收益");
                int color = 1;
                String coins = "￥" + item.getEstimate_price();
                SpannableString spannableString = Utils.getSizeSpan(coins, color, coins.indexOf("."), 18);
                tv_estimate_income.setText(spannableString);


            } else if (item.getCashback().equals("1")) {
                tv.setText("预估收益");
                int color = 1;
                String coins = "￥" + item.getEstimate_income();
                SpannableString spannableString = Utils.getSizeSpan(coins, color, coins.indexOf("."), 18);
                tv_estimate_income.setText(spannableString);
            }

        }


        // Sets the icon and button from the express number alone; the check below runs afterwards
        // and sets both again.
        if (TextUtils.isEmpty(item.getExpress_number())) {
            img_more1.setVisibility(View.GONE);
            rl_btn.setVisibility(View.VISIBLE);
        } else {
            img_more1.setVisibility(View.VISIBLE);
            rl_btn.setVisibility(View.GONE);
        }
        // This check runs last, so it decides the final visibility of img_more1 and rl_btn: with
        // an express number the button shows and reads "查看物流" for any status.
        if (!TextUtils.isEmpty(item.getExpress_number())) {
            img_more1.setVisibility(View.GONE);
            rl_btn.setVisibility(View.VISIBLE);
            helper.setText(R.id.btnStatus, "查看物流");
        } else {
            // With no express number, status 1 shows its button; every other status hides it.
            if (item.getStatus() == 1) {
                img_more1.setVisibility(View.GONE);
                rl_btn.setVisibility(View.VISIBLE);
                helper.setText(R.id.btnStatus, "填写物流");
            } else {
                img_more1.setVisibility(View.VISIBLE);
                rl_btn.setVisibility(View.GONE);

            }
        }


    }


    /**
     * Gives the row a fresh MyRecoveryDataAdapter. The listeners capture item, so a row tap opens
     * the detail screen for this order and a cover tap previews the image of book i from the
     * order's own list.
     */
    private void setupDataList(RecyclerView recycler_data, RecoveryPlaceOrderListDataBean item) {
        dataAdapter = new MyRecoveryDataAdapter();
        recycler_data.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_data.setAdapter(dataAdapter);
        dataAdapter.setNewInstance(item.getBook());
        dataAdapter.addChildClickViewIds(R.id.img_image);
        // Every row in this list opens the same order, because the id comes from the captured
        // order and not from the tapped book.
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {

                bundle = new Bundle();
                bundle.putString("recovery_id", String.valueOf(item.getId()));
                Intent intent = new Intent(getContext(), OrderDetailBookRecoveryActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        dataAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                if (view.getId() == R.id.img_image) {

                    cc.shinichi.library.ImagePreview.getInstance().setContext(getContext())
                            .setImage(item.getBook().get(i).getImage())

                            .start();
                }
            }
        });
    }

    /**
     * Builds a fresh adapter over the current unPassBooks field, so it must be called after
     * convert has refilled that list.
     */
    private void setupUnPassList(RecyclerView recycler_unPass) {
        unPassAdapter = new ToExamineUnPassAdapter();
        recycler_unPass.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_unPass.setAdapter(unPassAdapter);
        // Gets the unPassBooks list built for the status-3 row being bound.
        unPassAdapter.setNewInstance(unPassBooks);


        unPassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // recovery_id comes from the tapped copy, which holds the order id set when
                // convert built it.
                RecoveryOrderDetailBookBean passBook = (RecoveryOrderDetailBookBean) adapter.getData().get(position);
                bundle = new Bundle();
                bundle.putString("recovery_id", String.valueOf(passBook.getRecovery_id()));
                Intent intent = new Intent(getContext(), OrderDetailBookRecoveryActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        unPassAdapter.addChildClickViewIds(R.id.img_image);
        unPassAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                if (view.getId() == R.id.img_image) {
                    cc.shinichi.library.ImagePreview.getInstance().setContext(getContext())
                            .setImage(((RecoveryOrderDetailBookBean) baseQuickAdapter.getData().get(i)).getImage())

                            .start();
                }
            }
        });
    }

    /**
     * Same wiring as the failed list, over the current passBooks field.
     */
    private void setupPassList(RecyclerView recycler_pass) {
        passAdapter = new ToExaminePassAdapter();
        recycler_pass.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler_pass.setAdapter(passAdapter);
        passAdapter.setNewInstance(passBooks);
        passAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                RecoveryOrderDetailBookBean passBook = (RecoveryOrderDetailBookBean) adapter.getData().get(position);
                bundle = new Bundle();
                bundle.putString("recovery_id", String.valueOf(passBook.getRecovery_id()));
                Intent intent = new Intent(getContext(), OrderDetailBookRecoveryActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        });
        passAdapter.addChildClickViewIds(R.id.img_image);
        passAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int i) {
                if (view.getId() == R.id.img_image) {
                    cc.shinichi.library.ImagePreview.getInstance().setContext(getContext())
                            .setImage(((RecoveryOrderDetailBookBean) baseQuickAdapter.getData().get(i)).getImage())

                            .start();
                }
            }
        });
    }


}
