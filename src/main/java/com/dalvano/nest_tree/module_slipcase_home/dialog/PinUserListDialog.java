/*
 * Builds a non-cancelable dialog that lists PinLogsBean entries in a RecyclerView, with a
 * tvStartGroup action that opens SurePinOrderActivity for the chosen entry. The Builder inflates
 * the layout into a binding kept in a static field of the outer class, so every Builder reads
 * whichever binding was set last. setPinData must run before the dialog shows. On its first call
 * it creates the adapter, wires the item click to navigation, and registers a show listener that
 * starts the adapter's timer.
 */
package com.dalvano.nest_tree.module_slipcase_home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common_entiy.slipcase.home.LibraryBookDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.home.PinLogsBean;
import com.dalvano.nest_tree.lib_base.action.AnimAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_dialog.CommonDialog;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.module_slipcase_home.activity.PinBookDetailActivity;
import com.dalvano.nest_tree.module_slipcase_home.ad.PinListAdapterDialog;
import com.dalvano.nest_tree.module_slipcase_home.databinding.CommonDialogPinUserListBinding;
import com.xuexiang.xaop.annotation.SingleClick;

import java.util.List;

public class PinUserListDialog extends CommonDialog {
    private static CommonDialogPinUserListBinding binding;

    public static CommonDialogPinUserListBinding getBinding() {
        return binding;
    }

    public static CommonDialogPinUserListBinding setBinding(CommonDialogPinUserListBinding binding) {
        PinUserListDialog.binding = binding;
        return binding;
    }

    public static final class Builder extends BaseDialog.Builder<PinUserListDialog.Builder>{
        public PinListAdapterDialog adapter;
        private List<PinLogsBean> pinLogs;
        private LibraryBookDetailBean bookDetail;

        public Builder(Context context) {
            super(context);
            // Inflated with no parent and then bound. The static setter makes this binding the one
            // that all later getBinding calls return.
            setBinding(CommonDialogPinUserListBinding.bind(LayoutInflater.from(context).inflate(R.layout.common_dialog_pin_user_list,null)));
            setContentView(getBinding().getRoot());
            setAnimStyle(AnimAction.IOS_ANIM);
            // The only dismiss calls here come from the close icon in onClick and from the
            // tvStartGroup action.
            setCancelable(false);
            setOnClickListener(getBinding().ivDimsssClose);
        }

        public void initRecyclerView(){
            adapter = new PinListAdapterDialog();
            getBinding().recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            getBinding().recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            getBinding().recyclerView.setLayoutManager(layoutManager);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                if (view.getId() == R.id.tvStartGroup) {
                    //先取消计时器
                    PinBookDetailActivity activity = (PinBookDetailActivity) getActivity();
                    Bundle bundle = new Bundle();
                    bundle.putString("totalBookCurrency", bookDetail.getBook_currency());
                    bundle.putString("totalDiscountPrice", bookDetail.getPin_price());
                    // position indexes pinLogs directly. This matches the rows because setPinData
                    // hands that same list to the adapter.
                    bundle.putInt("pin_logs_id", pinLogs.get(position).getLogs_id());
                    bundle.putString("stock_num_id", String.valueOf(bookDetail.getStock_num_id()));
                    bundle.putSerializable("shopCartListBean", activity.buildShopCartBean());
                    bundle.putInt("shop_num", 1);
                    bundle.putInt("pin_type", 2);
                    NAV.INSTANCE.navigateWithBundle("/shoppingcart/SurePinOrderActivity", bundle);
                    adapter.cancelTimer();
                    dismiss();
                }
            });
            addOnShowListener(dialog -> {
                //开启计时器
                adapter.startTimer();
            });
        }

        public Builder setPinData(List<PinLogsBean> pinUsers, LibraryBookDetailBean bookDetail) {
            this.pinLogs = pinUsers;
            this.bookDetail = bookDetail;
            // The null check means setup runs only once. Later setPinData calls just swap the
            // adapter list and the stored fields, which the click handler reads at click time, and
            // no second divider or show listener is added.
            if (adapter == null) {
                initRecyclerView();
            }
            adapter.setList(pinUsers);
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_dimsss_close) {
                dismiss();
            }
        }
    }
}
