/*
 * Binds order rows in the item_mybuy layout. Each row gets a status label and an action button
 * chosen by order_status, the price and currency text, and a nested list of the order's goods.
 * Tapping a goods item opens the order detail, and tapping a goods image opens a preview. A
 * group-buy order, meaning one with a non-empty pin_logs_create_time, also shows a countdown share
 * button. One timer for the whole adapter starts when the adapter is built and ticks every second
 * over pendingOrders. It writes to the TextView stored in countdownViews under the same
 * pin_logs_id. convert adds these entries, and unbindCountdownView removes them when a row view is
 * reused. cancelCountdown stops the timer and sets it to null.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.dalvano.nest_tree.common.utils.Constant;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.ShareUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.OrderListDataGoodsBean;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.act.OrderDetailBuyActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyBuyAdapter extends BaseQuickAdapter<OrderListDataBean, BaseViewHolder> {
    /**
     * Replaced on every bind, so it only ever holds the nested adapter of the most recently bound
     * row.
     */
    private MyBuyDataAdapter goodsAdapter;
    private Bundle extras;
    /**
     * Group-buy orders that are still counting down, keyed by pin_logs_id. Every key here also has
     * an entry in countdownViews, because convert adds both together and unbindCountdownView
     * removes both together.
     */
    public HashMap<Integer, OrderListDataBean> pendingOrders = new HashMap<>();
    public HashMap<Integer, TextView> countdownViews = new HashMap<>();
    /**
     * Set to null by cancelCountdown. After that call, startCountdown has no timer to start.
     */
    public CountDownTimer countdownTimer;

    {
        // Ticks once a second and refreshes the remaining time of every running group order
        countdownTimer = new CountDownTimer(Constant.ONE_DAY_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The timer keeps running even when no order is counting down. This early return
                // just skips the empty loop.
                if (pendingOrders.size() == 0) {
                    return;
                }
                for (Integer integer : pendingOrders.keySet()) {
                    OrderListDataBean orderBean = pendingOrders.get(integer);
                    TextView tvCountdown = countdownViews.get(integer);
                    // The decrement is stored back on the bean, so the next tick continues from
                    // it. For example, 3500 is shown and stored as 2500, and on the next tick 2500
                    // is shown and stored as 1500. Once the value is 1000 or less, the row shows
                    // the ended text and the value stops changing.
                    long remainTime = orderBean.getRemainTime();
                    if (remainTime > 1000) {
                        String time = DataTimeUtils.formatRemainTime(remainTime);
                        tvCountdown.setText(String.format("剩余时间 %s", time));
                        orderBean.setRemainTime(remainTime - 1000);
                    } else {
                        tvCountdown.setText("已结束");
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Starts true because the initializer has already started the timer.
     */
    private boolean countdownRunning = true;

    public MyBuyAdapter(List<OrderListDataBean> data) {
        super(R.layout.item_mybuy, data);
    }

    /**
     * Stops the ticks and sets the timer to null, and also clears countdownRunning so the flag
     * matches the timer.
     */
    public void cancelCountdown() {
        countdownTimer.cancel();
        countdownTimer = null;
        countdownRunning = false;
    }

    /**
     * The branches below set the status views for order_status 0 through 4. Any other status
     * leaves these views as the recycled row last had them. A group-buy order then overwrites
     * tvOrderStatus with its own label.
     */
    @Override
    public void convert(BaseViewHolder helper, OrderListDataBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_data);
        TextView price = helper.getView(R.id.tvPrice);
        TextView currency = helper.getView(R.id.tv_currency);
        TextView btnStatus = helper.getView(R.id.btnStatus);
        View imgMore = helper.getView(R.id.img_more);
        helper.setText(R.id.tv_order_number, "订单：" + item.getOrder_number());
        // Status 0 is only drawn when pay_status is 1; any other pay_status clears the status and
        // hides the button, so a reused row keeps nothing from the order it was last bound to.
        if (item.getOrder_status() == 0) {
            if (item.getPay_status() == 1) {
                btnStatus.setVisibility(View.VISIBLE);
                imgMore.setVisibility(View.VISIBLE);
                helper.setText(R.id.tvOrderStatus, getContext().getString(R.string.toBePaid));
                helper.setText(R.id.btnStatus, getContext().getString(R.string.payNow));
                helper.setGone(R.id.btn_lookInfo, true);
            } else {
                helper.setText(R.id.tvOrderStatus, "");
                btnStatus.setVisibility(View.GONE);
            }
        } else if (item.getOrder_status() == 1) {
            // Status 1 hides the action button and shows the more icon. Statuses 2 and 3 do the
            // opposite, and status 4 hides both. Status 4 also sets button text on a button it has
            // just hidden.
            btnStatus.setVisibility(View.GONE);
            imgMore.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvOrderStatus, getContext().getString(R.string.toBeDelivered));
            helper.setGone(R.id.btn_lookInfo, true);
        } else if (item.getOrder_status() == 2) {
            imgMore.setVisibility(View.GONE);
            btnStatus.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvOrderStatus, getContext().getString(R.string.delivered));
            helper.setText(R.id.btnStatus, getContext().getString(R.string.afterDelivery));
            helper.setVisible(R.id.btn_lookInfo, true);
        } else if (item.getOrder_status() == 3) {
            imgMore.setVisibility(View.GONE);
            btnStatus.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvOrderStatus, "已签收");
            helper.setText(R.id.btnStatus, getContext().getString(R.string.againBuy));
            helper.setVisible(R.id.btn_lookInfo, true);
        } else if (item.getOrder_status() == 4) {
            imgMore.setVisibility(View.GONE);
            btnStatus.setVisibility(View.GONE);
            helper.setText(R.id.tvOrderStatus, getContext().getString(R.string.cancelled));
            helper.setText(R.id.btnStatus, getContext().getString(R.string.resBuy));
            helper.setGone(R.id.btn_lookInfo, true);
        }
        // This runs before anything else in the countdown setup. The recycled view stops receiving
        // ticks for whatever order it showed before, and then is registered again only if the
        // current order is still within its window.
        TextView btnShareCountdown = helper.getView(R.id.btnShareCountdown);
        unbindCountdownView(btnShareCountdown);
        // The parsed time is used only when the create time below turns out to be non-empty.
        long createTime = DataTimeUtils.parseTimeMillis(item.getPin_logs_create_time(), "yyyy-MM-dd HH:mm:ss");
        if (!TextUtils.isEmpty(item.getPin_logs_create_time())) {
            btnShareCountdown.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvOrderStatus, "拼团中");
            long currentTimeMillis = System.currentTimeMillis();
            // The countdown window is createTime plus ONE_DAY_MILLIS. For example, if now is
            // ONE_DAY_MILLIS minus 5000 ms after createTime, remainTime becomes 5000 and the order
            // joins the ticking set.
            if (createTime + Constant.ONE_DAY_MILLIS > currentTimeMillis) {
                item.setRemainTime(createTime + Constant.ONE_DAY_MILLIS - currentTimeMillis);
                pendingOrders.put(item.getPin_logs_id(), item);
                countdownViews.put(item.getPin_logs_id(), btnShareCountdown);
                btnShareCountdown.setEnabled(true);
            } else {
                // An expired order shows the ended text right away and the button is disabled, so
                // it cannot be shared.
                btnShareCountdown.setText("已结束");
                btnShareCountdown.setEnabled(false);
                // Any countdown view entry for this order on another row is left in place here,
                // but only orders found in pendingOrders are ticked.
                pendingOrders.remove(item.getPin_logs_id());
            }
        } else {
            btnShareCountdown.setVisibility(View.GONE);
        }
        String price_str = item.getPrice();
        // The listener is replaced on every bind, so a reused row always shares its current order.
        // It reads the first goods entry, which means an order with an empty goods list throws
        // IndexOutOfBoundsException when the button is tapped.
        btnShareCountdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String book_name = item.getGoods().get(0).getBook_name();
                String imageUrl = item.getGoods().get(0).getImage();
                // The share link carries the first item's stock_num_id, the pin_logs_id and the
                // order number as query parameters.
                String url = "http://prize.example/#/pin?stocknumid=" +
                        item.getGoods().get(0).getStock_num_id() + "&pinlogsid=" + item.getPin_logs_id() + "&orderid=" + item.getOrder_number();
                ShareUtils.shareGroupBuy(getContext(), createTime, Constant.ONE_DAY_MILLIS, price_str, book_name, url, imageUrl);
            }
        });
        // Passes the range from 0 to the position of the decimal point with size 16. For "12.50"
        // that range is 0 to 2. A price with no point gives indexOf a result of -1.
        price.setText(PsqUtils.changeTextSize(price_str, 0, price_str.indexOf("."), 16));
        currency.setText(PsqUtils.changeTextSize(item.getCurrency(), 0, item.getCurrency().indexOf("."), 16));
        // A new nested adapter and layout manager are created on every bind, each holding the
        // goods of this row's order.
        goodsAdapter = new MyBuyDataAdapter(item.getGoods());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(goodsAdapter);
        // The image is registered as a child-click view, so tapping it opens a preview of that
        // item's image instead of firing the item click.
        goodsAdapter.addChildClickViewIds(R.id.img_image);
        goodsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_image) {
                    ImagePreview.getInstance()
                            .setContext(getContext())
                            .setImage(item.getGoods().get(position).getImage())
                            .start();
                }
            }
        });
        // Tapping any goods item opens OrderDetailBuyActivity with the whole order's id, not the
        // item's own id.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                extras = new Bundle();
                extras.putInt("order_id", item.getId());
                Intent intent = new Intent(getContext(), OrderDetailBuyActivity.class);
                intent.putExtras(extras);
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Finds entries by identity of the view, not by key. The iterator's remove is used so that
     * entries can be deleted during the loop without a ConcurrentModificationException. For
     * example, if view V held order 7 and is now bound to order 9, both entries for 7 are dropped.
     */
    private void unbindCountdownView(TextView view) {
        Iterator<Map.Entry<Integer, TextView>> it = countdownViews.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, TextView> entry = it.next();
            if (entry.getValue() == view) {
                pendingOrders.remove(entry.getKey());
                it.remove();
            }
        }
    }

    /**
     * Starts the timer only when it still exists and is not marked as running. Since the
     * initializer starts it and cancelCountdown sets it to null, this call does nothing in both of
     * those states.
     */
    public void startCountdown() {
        if (countdownTimer != null && !countdownRunning) {
            countdownRunning = true;
            countdownTimer.start();
        }
    }

}
