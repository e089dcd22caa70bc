/*
 * Feeds a marquee of PinLogsBean rows, each with a name, an avatar, a countdown and a start-group
 * button. The button navigates to the order-confirm route with a bundle built from the book detail
 * and that row. convert records each still-open row in two maps keyed by logs_id: one for the bean
 * and one for its time TextView. The shared countDownTimer, started when the adapter is
 * constructed, ticks once a second over those maps. On each tick it lowers each bean's remainTime
 * by 1000 and rewrites its text.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.dalvano.nest_tree.widget_ui.XMarqueeView;
import com.dalvano.nest_tree.widget_ui.ad.XMarqueeViewAdapter;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PinListAdapter extends XMarqueeViewAdapter {
    /**
     * This is the same list handed to the superclass; convert reads rows from it by position.
     */
    private final List<PinLogsBean> pinLogs;
    private final LibraryBookDetailBean libraryBookDetail;
    private final PinBookDetailActivity detailActivity;
    private Context context;
    /**
     * onTick looks up each key of pinLogsById in timeViewsById, so each id put into the first map
     * is put into the second in the same step.
     */
    public  HashMap<Integer, PinLogsBean> pinLogsById=new HashMap<>();
    public  HashMap<Integer, TextView> timeViewsById=new HashMap<>();

    /**
     * 86,400,000 ms, which is one day. A row stays open for this long after created_at, and the
     * timer runs for the same total span.
     */
    private final long pinDuration=1000*60*60*24;

    /**
     * The timer starts as soon as the instance is built. After pinDuration, onFinish does nothing
     * and ticks stop unless startTimer is called.
     */
    public CountDownTimer countDownTimer= new CountDownTimer(pinDuration,1000) {
        @Override
        public void onTick(long mills) {
            if (pinLogsById.size()==0){
                return;
            }
            for(Integer key:pinLogsById.keySet()){
                    PinLogsBean logBean=pinLogsById.get(key);
                    TextView time=timeViewsById.get(key);
                    long remainTime=logBean.getRemainTime();
                // For example, a remainTime of 2,500 shows 2,500 and stores 1,500. At 1,500 it
                // shows 1,500 and stores 500. At 500 the row shows the ended text on every tick
                // while it stays in the map.
                if (remainTime>1000) {
                    time.setText(String.format("剩余时间 %s", DataTimeUtils.formatRemainTime(remainTime)));
                    logBean.setRemainTime(remainTime - 1000);
                }else {
                    time.setText("已结束");
                }
            }
        }

        @Override
        public void onFinish() { }
    }.start();

    public void cancelTimer(){

        countDownTimer.cancel();
    }

    public void startTimer(){
        if(countDownTimer!=null){
            countDownTimer.start();
        }
    }

    /**
     * Item views are reused, so any id still tied to this TextView is dropped. Otherwise ticks
     * would write an old row's countdown into the new row. The iterator's remove lets entries
     * leave the map during the loop.
     */
    private void untrackView(TextView view){
        Iterator<Map.Entry<Integer, TextView>> it=timeViewsById.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<Integer, TextView> entry=it.next();
            if (entry.getValue()==view){
                pinLogsById.remove(entry.getKey());
                it.remove();
            }
        }
    }

    public PinListAdapter(List<PinLogsBean> pinLogs, LibraryBookDetailBean libraryBookDetail, PinBookDetailActivity detailActivity) {
        super(pinLogs);
        this.pinLogs=pinLogs;
        this.libraryBookDetail=libraryBookDetail;
        this.detailActivity=detailActivity;
    }

    @Override
    public View createItemView(XMarqueeView parent) {
        // With a null parent, the root layout params from the XML are not applied to the inflated
        // view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book_detail_group, null);
        return view;
    }

    @Override
    public void convert(View parent, View view, final int position) {
            context=parent.getContext();
        CustomRadiusTextView tvStartGroup = view.findViewById(R.id.tvStartGroup);
        // The button is reset to enabled and red because a reused view may have been disabled for
        // an ended row.
        tvStartGroup.setWithBackgroundColor(Color.parseColor("#FA7268"));
        tvStartGroup.setEnabled(true);
      final   PinLogsBean pinLog = pinLogs.get(position);
        TextView tvTime = view.findViewById(R.id.tvTime);
        TextView tvName = view.findViewById(R.id.tvName);
        ImageView imgHead = view.findViewById(R.id.imgGroup);
        // The click reads the final pinLog captured for this position. It builds the cart bean
        // from detailActivity at tap time and always orders one copy with pin_type 2.
        tvStartGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("totalBookCurrency", libraryBookDetail.getBook_currency());
                bundle.putString("totalDiscountPrice",libraryBookDetail.getPin_price());
                bundle.putInt("pin_logs_id", pinLog.getLogs_id());
                bundle.putString("stock_num_id", String.valueOf(libraryBookDetail.getStock_num_id()));
                bundle.putSerializable("shopCartListBean", detailActivity.buildShopCartBean());
                bundle.putInt("shop_num",1);
                bundle.putInt("pin_type",2);
                NAV.INSTANCE.navigateWithBundle("/shoppingcart/SurePinOrderActivity", bundle);
            }
        });

        tvName.setText(pinLog.getUsername());
        Glide.with(parent.getContext())
                .load(pinLog.getHeadimgurl())
                .circleCrop()
                .into(imgHead);
        // For example, a row created two hours ago gets 22 hours, or 79,200,000 ms, as its
        // remaining time.
        long createTime = DataTimeUtils.dateToMillis(pinLog.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        long timeNow=System.currentTimeMillis();
        // This must run before the put below, so that the new id is the only one tied to tvTime.
        untrackView(tvTime);
        if (createTime+pinDuration>timeNow){
            tvStartGroup.setWithBackgroundColor(Color.parseColor("#FA7268"));
            pinLog.setRemainTime(createTime+pinDuration-timeNow);
            pinLogsById.put(pinLog.getLogs_id(),pinLog);
            timeViewsById.put(pinLog.getLogs_id(),tvTime);
        }else{
            tvTime.setText("已结束");
            tvStartGroup.setWithBackgroundColor(view.getContext().getResources().getColor(R.color.text_color_dividers));
            tvStartGroup.setEnabled(false);
            // Removing the id from pinLogsById alone stops ticks for it, since onTick iterates
            // only that map's keys.
            pinLogsById.remove(pinLog.getLogs_id());
        }
    }
}
