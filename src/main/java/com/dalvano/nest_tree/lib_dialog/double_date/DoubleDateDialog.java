/*
 * Bottom-sheet dialog that lets the user pick a date range on a seven-column calendar grid and
 * reports it through a CalendarListener. initView binds the layout, builds the calendar groups
 * from the util's start date to its end date, and feeds them to one reused adapter that also sends
 * tap events back here. Each tap is checked, then either starts a new selection or ends the
 * current one. startBean and endBean hold that state and are mirrored into the adapter so it can
 * draw the range. The listener must be set for taps to have any effect.
 */
package com.dalvano.nest_tree.lib_dialog.double_date;

import android.view.View;

import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog;
import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.lib_dialog.databinding.CommonDoubleDateDialogBinding;
import com.dalvano.nest_tree.lib_dialog.double_date.ad.DoubleDateAdapter;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarBean;
import com.dalvano.nest_tree.lib_dialog.double_date.entiy.CalendarGroup;
import com.dalvano.nest_tree.lib_dialog.double_date.impl.CalendarListener;
import com.dalvano.nest_tree.lib_dialog.double_date.util.LandiDateUtils;
import com.dalvano.nest_tree.widget_ui.ad.BaseViewHolder;
import com.dalvano.nest_tree.widget_ui.ad.GroupedRecyclerViewAdapter;
import com.dalvano.nest_tree.widget_ui.itemdecoration.GroupedGridLayoutManager;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DoubleDateDialog extends BaseBottomDialog implements GroupedRecyclerViewAdapter.OnChildClickListener {

    private CommonDoubleDateDialogBinding dateBinding;
    private DoubleDateAdapter dateAdapter;
    private List<CalendarGroup> calendarGroups = new ArrayList<>();
    private CalendarListener calendarListener;

    /**
     * Selection state: both are null before any tap, only start is set after the first valid tap,
     * and both are set once a range is picked.
     */
    private CalendarBean startBean = null;
    private CalendarBean endBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.common_double_date_dialog;
    }

    public void setCalendarListener(CalendarListener calendarListener) {
        this.calendarListener = calendarListener;
    }

    @Override
    public void initView(View view) {
        dateBinding = CommonDoubleDateDialogBinding.bind(view);
        calendarGroups = LandiDateUtils.getCalendarGroups(LandiDateUtils.getStartDate(), LandiDateUtils.getEndDate(3));
        for (int i = 0; i < calendarGroups.size(); i++) {
            String num = calendarGroups.get(i).getCalendarBeanList().size() + "";
        }
        // The adapter and layout manager are created once; a later initView only replaces the
        // group list.
        if (dateAdapter == null) {
            dateAdapter = new DoubleDateAdapter(view.getContext());
            GroupedGridLayoutManager mManager = new GroupedGridLayoutManager(view.getContext(), 7, dateAdapter);
            dateBinding.rvDoubleRecy.setLayoutManager(mManager);
            dateBinding.rvDoubleRecy.setAdapter(dateAdapter);
            dateAdapter.setOnChildClickListener(this);
        }
        dateAdapter.updateGroupList(calendarGroups);
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // Without a listener every tap is ignored, including selection changes.
        if (calendarListener != null) {
            CalendarBean bean = this.dateAdapter.getCalendarBean(groupPosition, childPosition);
            if (!bean.isFuture() && !bean.isToday()) {
                ToastUtils.show("请选择合法的时间区间");
                return;
            }
            String timeDif = com.dalvano.nest_tree.lib_base.utils.TimeUtils.getDaysBetween(TimeUtils.getNowString(), bean.getTime2());
            // Days whose gap from now, as computed by getDaysBetween, is 3 or less are refused
            // with a toast and leave the selection unchanged.
            if (Integer.parseInt(timeDif) <= 3) {
                timeDif = com.dalvano.nest_tree.lib_base.utils.TimeUtils.getDaysBetween(TimeUtils.getNowString(), bean.getTime2()) + "";
                ToastUtils.show("请选择合法的时间区间");
                return;
            }
            // A bean with day -1 never changes the selection.
            if (bean.getDay() == -1) {
                if (!bean.isFuture()) {
                    int day = bean.getDay();
                }
            } else {
                // True only when a start is set and no end yet; tapping the start again is then
                // ignored. With no start, or with a full range, the tap begins a new range.
                if (this.startBean != null && (this.startBean == null || endBean == null)) {
                    if (!this.startBean.equals(bean)) {
                        this.endBean = bean;
                        dateAdapter.setEndCalendarBean(endBean);
                        dateAdapter.notifyDataChanged();
                    }
                } else {
                    this.startBean = bean;
                    this.endBean = null;
                    dateAdapter.setStartCalendarBean(startBean);
                    dateAdapter.setEndCalendarBean(endBean);
                    dateAdapter.notifyDataChanged();
                }
            }
            // With only a start, both dates are equal and the listener is not called.
            if (startBean != null) {
                if (endBean == null) {
                    bean.setStartDate(startBean.getTime());
                    bean.setEndDate(startBean.getTime());
                } else {
                    bean.setStartDate(startBean.getTime());
                    bean.setEndDate(endBean.getTime());
                }
                if (!bean.getStartDate().equals(bean.getEndDate())) {
                    // the selected range must span at least 7 days
                    if (Integer.parseInt(com.dalvano.nest_tree.lib_base.utils.TimeUtils.getDaysBetween(startBean.getTime2(), endBean.getTime2())) < 7) {
                        // A range that is too short drops only the end, so the next tap picks a
                        // new end for the same start.
                        ToastUtils.show("选择租期不在规定范围");
                        this.endBean = null;
                        dateAdapter.setStartCalendarBean(startBean);
                        dateAdapter.setEndCalendarBean(endBean);
                        dateAdapter.notifyDataChanged();
                        return;
                    }
                    // Reached only when this tap set the end, so the listener gets the end bean
                    // carrying both range dates.
                    calendarListener.onDateSelected(bean);
                }
            }
        }
    }
}
