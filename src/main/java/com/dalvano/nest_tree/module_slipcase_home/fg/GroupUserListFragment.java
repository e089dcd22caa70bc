/*
 * Shows the group-buy pin logs in a flipping list and opens a full user-list dialog on demand. The
 * data arrives through an event-bus event with code 128. That event stores pinLogs, reads the book
 * detail from the fragment arguments and builds a new PinListAdapter. The list adapter and the
 * dialog's adapter each run a timer. Opening the dialog stops the list's timer, and dismissing it
 * restarts the list's timer and stops the dialog's.
 */
package com.dalvano.nest_tree.module_slipcase_home.fg;

import android.os.Bundle;
import android.view.View;

import com.dalvano.nest_tree.common.app.AppFragment;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity;
import com.dalvano.nest_tree.module_slipcase_home.ad.PinListAdapter;
import com.dalvano.nest_tree.module_slipcase_home.databinding.FragmentGroupUserListBinding;
import com.dalvano.nest_tree.module_slipcase_home.dialog.PinUserListDialog;

import java.util.List;

public class GroupUserListFragment extends AppFragment<FragmentGroupUserListBinding, AppPresenter> {
    private PinListAdapter adapter;
    private LibraryBookDetailBean libraryBookDetail;
    private PinUserListDialog.Builder dialogBuilder;

    /**
     * Set by the code-128 event in onEventBus, and null until then unless something outside sets
     * it.
     */
    public List<PinLogsBean> pinLogs;

    public GroupUserListFragment() {

    }

    @Override
    public AppPresenter createPresenter() {
        // There is no presenter: this fragment loads nothing itself and gets its data only from
        // the event bus.
        return null;
    }

    @Override
    public void initView() {

    }

    /**
     * The builder is made once and reused; each click hands it the current pinLogs and
     * libraryBookDetail.
     */
    private void showUserListDialog(View v) {
        if (dialogBuilder == null) {

            dialogBuilder = new PinUserListDialog.Builder(getContext());
            dialogBuilder.setOnDismissListener(new BaseDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(BaseDialog dialog) {

                            // This only acts once an event has built the list adapter. The list
                            // resumes flipping and the dialog's own timer stops, so only one list
                            // ticks at a time.
                            if (adapter != null) {
                                adapter.startTimer();
                                dialogBuilder.adapter.cancelTimer();
                            }
                        }
                    });
        }

        // The data is passed on every open, so the dialog shows whatever the latest event
        // delivered.
        dialogBuilder.setPinData(pinLogs, libraryBookDetail);
        dialogBuilder.show();
        // With no event yet there is no adapter, so there is nothing to pause.
        if (adapter != null) {
            adapter.cancelTimer();
        }

    }

    @Override
    public void initListener() {
        binding.tvMoreList.setOnClickListener(v -> showUserListDialog(v));
    }

    @Override
    public boolean isEventBusEnabled() {
        // This returns the opposite of the base class's answer, so the fragment registers for
        // the events that bring the pin logs (code 128).
        return !super.isEventBusEnabled();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the list timer so it doesn't keep running after the fragment is destroyed.
        if (adapter != null) {
            adapter.cancelTimer();
        }

    }

    @Override
    public void onEventBus(@org.jetbrains.annotations.Nullable Object o) {
        super.onEventBus(o);
        if (o instanceof RxDataEvent) {
            RxDataEvent dataEvent = (RxDataEvent) o;
            if (dataEvent.code == 128) {
                pinLogs = (List<PinLogsBean>) dataEvent.data;
                // One log shows one row, and any other count, zero included, shows two rows (3
                // logs gives 2).
                binding.recycleView.setItemCount(pinLogs.size() == 1 ? 1 : 2);

                // With two or fewer logs every row already fits, so flipping stops.
                if (pinLogs.size() <= 2) {
                    binding.recycleView.setFlippingStopAnimation();
                }
                // Each event (a refreshed detail brings one too) builds the adapter on its list;
                // the previous adapter's timer stops.
                if (adapter != null) {
                    adapter.cancelTimer();
                }
                Bundle arguments = getArguments();
                libraryBookDetail = (LibraryBookDetailBean) getArguments().getSerializable("libraryBookDetailBean");

                // The cast requires the attached activity to be a PinBookDetailActivity.
                adapter = new PinListAdapter(pinLogs, libraryBookDetail, (PinBookDetailActivity) getAttachActivity());
                binding.recycleView.setAdapter(adapter);


            }
        }

    }


}
