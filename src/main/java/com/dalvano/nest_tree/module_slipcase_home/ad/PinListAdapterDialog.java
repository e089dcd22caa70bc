/*
 * Shows PinLogsBean rows with a name, an avatar and a countdown in a BaseQuickAdapter list.
 * convert records each still-open row in pinLogsById and timeViewsById under its logs_id.
 * countDownTimer ticks once a second over those maps, lowering each bean's remainTime and
 * rewriting its text through buildTimeText. The timer is only created here; countdowns move only
 * after startTimer is called. Start-group taps are reported as child clicks on tvStartGroup for
 * the host to handle.
 */
package com.dalvano.nest_tree.module_slipcase_home.ad;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common.utils.Constant;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.CustomRadiusTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public class PinListAdapterDialog extends BaseQuickAdapter<PinLogsBean, BaseViewHolder> {
    /**
     * onTick looks up each key of pinLogsById in timeViewsById, so both maps get the same id in
     * the same step.
     */
    public HashMap<Integer, PinLogsBean> pinLogsById = new HashMap<>();
    public HashMap<Integer, TextView> timeViewsById = new HashMap<>();
    /**
     * Sets both how long a row stays open after created_at and the timer's total run.
     */
    private final long pinDuration = Constant.ONE_DAY_MILLIS;

    public CountDownTimer countDownTimer = new CountDownTimer(pinDuration, 1000) {
        @Override
        public void onTick(long mills) {
            if (pinLogsById.size() == 0) {
                return;
            }
            for (Integer key : pinLogsById.keySet()) {
                PinLogsBean logBean = pinLogsById.get(key);
                TextView time = timeViewsById.get(key);
                long remainTime = logBean.getRemainTime();
                // A row with 1,000 ms or less left shows the ended text on every tick and is never
                // decremented further.
                if (remainTime > 1000) {
                    time.setText(String.format("剩余时间 %s", buildTimeText(remainTime)));
                    logBean.setRemainTime(remainTime - 1000);
                } else {
                    time.setText("已结束");
                }
            }
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Splits milliseconds into days, hours, minutes and seconds, truncating leftover milliseconds.
     * For example, 90,061,000 gives "1天 01:01:01" and 59,000 gives "00:00:59". Days are never
     * zero-padded.
     */
    private String buildTimeText(long remainTime) {
        long day = remainTime / (60 * 60 * 1000 * 24);
        long hour = (remainTime - day * (60 * 60 * 1000 * 24)) / (60 * 60 * 1000);
        long minute = (remainTime - day * (60 * 60 * 1000 * 24) - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (remainTime - day * (60 * 60 * 1000 * 24) - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        String hourTxt = String.valueOf(hour);
        // Single digits are padded to two; hours stay below 24 after the days are removed.
        if (hourTxt.length() == 1) {
            hourTxt = "0" + hourTxt;
        }
        String minuteTxt = String.valueOf(minute);
        if (minuteTxt.length() == 1) {
            minuteTxt = "0" + minuteTxt;
        }
        String secondTxt = String.valueOf(second);
        if (secondTxt.length() == 1) {
            secondTxt = "0" + secondTxt;
        }
        if (day == 0) {
            return hourTxt + ":" + minuteTxt + ":" + secondTxt;
        } else {
            return day + "天 " + hourTxt + ":" + minuteTxt + ":" + secondTxt;
        }
    }


    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void cancelTimer() {

        // Ticks stop, but both maps and each bean's remainTime are kept.
        countDownTimer.cancel();
    }

    public PinListAdapterDialog() {
        // Only tvStartGroup reports child clicks, so the host's listener handles the start-group
        // action.
        super(R.layout.item_book_detail_group);
        addChildClickViewIds(R.id.tvStartGroup);
    }


    @Override
    public void convert(BaseViewHolder helper, final PinLogsBean item) {
        CustomRadiusTextView tvStartGroup = helper.getView(R.id.tvStartGroup);
        // The button is reset to enabled and red because a recycled holder may carry an ended
        // row's disabled state.
        tvStartGroup.setWithBackgroundColor(Color.parseColor("#FA7268"));
        tvStartGroup.setEnabled(true);
        TextView tvTime = helper.getView(R.id.tvTime);
        helper.setText(R.id.tvName, item.getUsername());
        Glide.with(getContext())
                .load(item.getHeadimgurl())
                .circleCrop()
                .into((ImageView) (helper.getView(R.id.imgGroup)));
        // For example, a row created one hour ago gets pinDuration minus 3,600,000 ms as its
        // remaining time.
        long createTime = DataTimeUtils.dateToMillis(item.getCreated_at(), "yyyy-MM-dd HH:mm:ss");
        long timeNow = System.currentTimeMillis();
        // Recycled holders rebind here, so any other logs_id still tied to this TextView is dropped first.
        Iterator<Integer> it = timeViewsById.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            if (timeViewsById.get(key) == tvTime) {
                it.remove();
                pinLogsById.remove(key);
            }
        }
        // Recording both maps only for open rows keeps ended rows out of the tick loop.
        if (createTime + pinDuration > timeNow) {
            tvStartGroup.setWithBackgroundColor(Color.parseColor("#FA7268"));
            item.setRemainTime(createTime + pinDuration - timeNow);
            pinLogsById.put(item.getLogs_id(), item);
            timeViewsById.put(item.getLogs_id(), tvTime);
        } else {
            tvTime.setText("已结束");
            tvStartGroup.setWithBackgroundColor(getContext().getResources().getColor(R.color.text_color_dividers));
            tvStartGroup.setEnabled(false);
            // The loop above already cleared this view's old ties, so dropping the bean is enough
            // to stop ticks for it.
            pinLogsById.remove(item.getLogs_id());
        }
    }

    public void startTimer() {
        // CountDownTimer.start restarts the full duration; each row resumes from the remainTime
        // stored in its bean.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }
}
