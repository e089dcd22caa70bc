/*
 * Shows the signed-in user's book recovery orders in a paged, pull-to-refresh list and lets them
 * act on each order. initData reads the access token, builds the list and asks the presenter for
 * page 1. Every presenter result comes back through onResponse, which branches on an int type
 * code. The fields orderList, pageNum and requestPage are shared by the list callbacks. position
 * and recoveryId remember which order a later dialog, menu or callback acts on, so they are set
 * before that dialog or callback runs. Saved BookRecoveryBean rows in LitePal mark books not yet
 * submitted; they drive the tip text and a prompt at startup.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.CurrencyPopwindowBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryBookSendMoneyBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.RecoveryPlaceOrderListDataBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.lib_aop.annotation.CheckLogin;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.MyRecoveryAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityMyrecoveryBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.MyRecoveryPresent;
import com.dalvano.nest_tree.module_slipcase_mine.view.CurrencyPopwindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.meiqia.core.MQManager;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;

import java.util.Map;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;
import org.reactivestreams.Subscription;

/**
 * The route path lets NAV open this screen by path string, as this class itself does for
 * "/recovery/BookRecoveryActivity".
 */
@Route(path = "/mine/MyRecoveryActivity")
public class MyRecoveryActivity extends AppActivity<ActivityMyrecoveryBinding, MyRecoveryPresent> implements CommonViewImpl, OnDialogListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_myrecovery;
    }

    /**
     * initRecycler must run before the first loadPlaceOrderList, because onResponse appends to
     * orderList and pushes it into the adapter, and both are created there.
     */
    @Override
    public void initData() {
        // The token is read only when a login bean exists; otherwise accessToken stays null and is
        // passed that way to every presenter call.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getUser_access_token();
        }
        titleBar.setTitle("我的回收");
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean("").getUser_access_token();
        }
        initRecycler();
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested, and onResponse type 30 advances pageNum to it and
                // appends that page to orderList, so rows build up page by page.
                requestPage = pageNum + 1;
                presenter.loadPlaceOrderList(accessToken, String.valueOf(requestPage));

            }
        });
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared first because a type 30 response appends; without this, a
                // refresh would show page 1 twice.
                orderList.clear();
                pageNum = requestPage = 1;
                presenter.loadPlaceOrderList(accessToken, String.valueOf(pageNum));

            }
        });
        // Setting the listener to this activity routes confirm dialog buttons back to
        // onDialogButtonClick, so it must be set before the pending-books dialog below is shown.
        dialogListener = this;
        // Any saved BookRecoveryBean row means scanned books were not yet submitted; dialog type 4
        // leads to case 4 in onDialogButtonClick, which opens BookRecoveryActivity.
        if (LitePal.findAll(BookRecoveryBean.class).size() > 0) {

            PsqUtils.showConfirmDialog(getActivity(), dialogListener, "书籍未提交", "当前还有书籍回收待提交，请前往回收列表进行核对", 4);
        }
        // requestPage is still 1 here, so the type 30 response leaves pageNum at 1.
        presenter.loadPlaceOrderList(accessToken, String.valueOf(pageNum));
        // The screen height is kept for the check that picks whether the row menu opens upward or
        // as a drop-down.
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();


    }

    @Override
    public MyRecoveryPresent createPresenter() {
        return new MyRecoveryPresent(getActivity());
    }


    @Override
    public void initView() {

        // rlTips is the only view registered here, so onClick handles just that view.
        setClickViews(binding.rlTips);

    }

    //寄回运费提示dialog
    public void showTipDialog(Activity context, Context mContext, String tip, String hint) {

        // Builds the return-shipping notice whose "好的" button calls onTipConfirm, which confirms
        // the order held in recoveryId from the earlier tv_type click.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.tip_dialog, null);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        // The dialog is shown before its content and size are set; the custom view then replaces
        // the window content, sized 270 by 144 dp converted to pixels.
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setLayout(PixelUtils.dpToPx(mContext, 270), PixelUtils.dpToPx(mContext, 144));
        // A fully transparent window background lets the inflated layout's own shape show without
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_tip = (TextView) dialogView.findViewById(R.id.tv_tip);
        TextView tv_hint = (TextView) dialogView.findViewById(R.id.tv_hint);

        tv_sure.setText("好的");
        tv_tip.setText(tip);
        tv_hint.setText(hint);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(v -> onTipConfirm(dialog, v));

    }
    /**
     * Asks for an express number; the EditText is kept in inputEdit so onInputConfirm can read it
     * after the user presses confirm.
     */
    public void showInputDialog(Activity context, Context mContext, String tip) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.input_dialog, null);
        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(dialogView);
        dialog.getWindow().setLayout(PixelUtils.dpToPx(mContext, 270), PixelUtils.dpToPx(mContext, 196));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog get focus and
        // bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_tip = (TextView) dialogView.findViewById(R.id.tv_tip);
        TextView tv_scan = (TextView) dialogView.findViewById(R.id.tv_scan);
        inputEdit = (EditText) dialogView.findViewById(R.id.edit_input);
        tv_tip.setText(tip);

        tv_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bundle = new Bundle();
                bundle.putInt("clsType", 1);
                bundle.putInt("code", 3);
                // The scanner is started for a result with request code 3, passing clsType 1 and
                // code 3 in the bundle.
                PsqUtils.startActivityForResult(getActivity(), CaptureActivity.class, bundle, 3);


            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(v -> onInputConfirm(dialog, v));

    }


    @Override
    public void onClick(View view) {

        // The isJoin flag is saved only when the tip shows hint38, which onResume sets when no
        // unsubmitted books are stored.
        if (view == binding.rlTips) {
            if (binding.tvTip.getText().toString().equals(getString(R.string.hint38))) {
                PsqSavePreference.putBoolean("isJoin", true);
            }

            NAV.INSTANCE.navigate("/recovery/BookRecoveryActivity");

        }

    }

    /**
     * The tip is refreshed on every resume, so coming back from BookRecoveryActivity reflects
     * whether saved rows remain.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LitePal.findAll(BookRecoveryBean.class).size() > 0) {

            binding.tvTip.setText(getString(R.string.hint47));

        } else {

            binding.tvTip.setText(getString(R.string.hint38));
        }

    }

    @Override
    public void onResponse(@NotNull Object obj, int type) {
        // Loading is hidden first for every type, pairing with the showLoading call in
        // initRecycler.
        hideLoading();
        if (30 == type) {
            RecoveryPlaceOrderListBean bean = (RecoveryPlaceOrderListBean) obj;

            // Both finish calls run on any list reply, so the spinner stops whichever gesture
            // started the request.
            binding.smartrefresh.finishLoadMore();
            binding.smartrefresh.finishRefresh();
            // pageNum advances only here. For example, a load-more sets requestPage to 2, and when
            // this reply arrives pageNum becomes 2 and page 2's rows follow page 1's rows.
            pageNum = requestPage;
            // When the total is zero the list is hidden and the empty view is shown; its button
            // posts an event and closes this screen.
            if (bean.getTotal() > 0) {
                binding.smartrefresh.setVisibility(View.VISIBLE);
                binding.nullData.linEmpty.setVisibility(View.GONE);

                orderList.addAll(bean.getData());
                adapter.setList(orderList);

            } else {
                binding.smartrefresh.setVisibility(View.GONE);
                binding.nullData.linEmpty.setVisibility(View.VISIBLE);
                binding.nullData.imgEmpty.setBackgroundResource(R.mipmap.myrecovery_empty);
                binding.nullData.tvHint.setText(getString(R.string.hint62));
                binding.nullData.tvGo.setText(getString(R.string.goRecovery));
                binding.nullData.tvGo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        EventBusUtils.post(new RxDataEvent(0x55F2, ""));
                        finish();

                    }
                });


            }
        } else if (type == 32) {
            // If the list has been emptied, for example after rows were removed in
            // onDialogButtonClick, the current page is fetched again; requestPage is set to
            // pageNum so the reply does not move the page.
            adapter.notifyDataSetChanged();
            if (orderList.size() == 0) {
                requestPage = pageNum;
                presenter.loadPlaceOrderList(accessToken, String.valueOf(pageNum));
            }


        } else if (type == 59) {
            // The fee text combines the basic fee, the book count threshold and the per-book
            // charge. For example, basic 10, num 5 and charge 2 give 基础运费10元，超过5本，每本增加2元.
            sendMoneyBean = (RecoveryBookSendMoneyBean) obj;

            String text2 = "寄回的运费由用户自行承担，基础运费" + sendMoneyBean.getBasic() + "元，超过" + sendMoneyBean.getNum() + "本，每本增加" + sendMoneyBean.getCharge() + "元";
            showTipDialog(getActivity(), getContext(), getString(R.string.applyForReturn), text2);
        } else if (type == 58) {
            bundle = new Bundle();
            // The reply object is turned into a string as the total price and passed to
            // ApplyForReturnActivity together with the recoveryId chosen at the tv_type click.
            bundle.putString("total_price", String.valueOf(obj));
            bundle.putString("recovery_id", recoveryId);
            openActivity(ApplyForReturnActivity.class, bundle);

        } else if (type == 29) {
            // The list is cleared and paging starts again at page 1, so the reload fills an
            // empty list rather than appending.
            orderList.clear();
            pageNum = requestPage = 1;
            presenter.loadPlaceOrderList(accessToken, String.valueOf(pageNum));

        }
    }


    /**
     * The popup's item index p indexes this array, so the order of labels must match the order of
     * the menu rows.
     */
    private final String[] menuItems = {"联系客服"};

    /**
     * isUp picks popup_window2, shown with toggleAtLocation, instead of the popup_window1
     * drop-down anchored to the view; both popups are 88 dp wide.
     */
    private void showItemMenu(View view, int position, boolean isUp) {

        List<CurrencyPopwindowBean> itemList = new ArrayList<>();//通用下拉菜单列表信息集合
        for (int i = 0; i < menuItems.length; i++) {
            CurrencyPopwindowBean itemModel = new CurrencyPopwindowBean();
            itemModel.setText(menuItems[i]);
            itemList.add(itemModel);
        }
        if (!isUp) {
            popwindow = new CurrencyPopwindow(getActivity(), itemList, R.layout.popup_window1, R.layout.popup_window_item1, CommonUtils.dpToPx(88));

            popwindow.toggleDropDown(view);


        } else {
            popwindow = new CurrencyPopwindow(getActivity(), itemList, R.layout.popup_window2, R.layout.popup_window_item1, CommonUtils.dpToPx(88));

            popwindow.toggleAtLocation(view, getActivity());

        }


        popwindow.setOnItemClick(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int p, long l) {
                // Labels are compared as text, so renaming an entry changes which branch runs.
                if (menuItems[p].equals("删除订单")) {
                    // The row index is copied into the field because linkService and
                    // onDialogButtonClick read the field, not this local.
                    MyRecoveryActivity.this.position = position;
                    if (orderList.get(position).getStatus() == 1) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);
                    } else if (orderList.get(position).getStatus() == 2) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);
                    } else if (orderList.get(position).getStatus() == 3) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 3);
                    } else if (orderList.get(position).getStatus() == 4) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);

                    } else if (orderList.get(position).getStatus() == 5) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.notDeleteOrder), getString(R.string.hint49), 2);

                    } else if (orderList.get(position).getStatus() == 6) {
                        PsqUtils.showConfirmDialog(getActivity(), dialogListener, getString(R.string.deleteOrder), getString(R.string.hint50), 3);

                    }
                } //跳转客服
                else if (menuItems[p].contains("客服")) {
                    // The row is stored before linkService so its callback sends that order's
                    // recovery number.
                    MyRecoveryActivity.this.position = position;
                    linkService();

                }
                // The popup is dismissed after any choice, matched or not.
                popwindow.dismiss();
            }
        });

    }

    //各种info信息popwindow
    private CurrencyPopwindow popwindow;

    /**
     * Returns the opposite of the base class setting for this screen.
     */
    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @CheckLogin
    private void linkService() {

        // With no token, nothing is started; the method just returns.
        if (!TextUtils.isEmpty(accessToken)) {
            // On success, the recovery number of the row at position is sent as client info.
            // position must still be a valid index in orderList when this callback runs.
            MQConfig.init(this, "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                @Override
                public void onSuccess(String s) {
                    HashMap<String, String> customer_info = new HashMap<>();
                    customer_info.put("recovery_number", orderList.get(position).getRecovery_number());//参数自定义




                    Intent intent = new MQIntentBuilder(MyRecoveryActivity.this)
                            .setClientInfo(customer_info)
                            .build();
                    startActivity(intent);
                }

                @Override
                public void onFailure(int i, String s) {

                }
            });
            //关闭调试信息输出
            MQManager.setDebugMode(false);

            // The service is opened right after init is started, without waiting for the success
            // callback.
            MQManager.getInstance(MyRecoveryActivity.this).openMeiqiaService();
        }




    }

    /**
     * Set by the type 59 reply and read only to build the fee text.
     */
    private RecoveryBookSendMoneyBean sendMoneyBean;

    private Subscription subscription;

    /**
     * Index in orderList of the row last picked from the menu, read by linkService and by the
     * delete path in onDialogButtonClick.
     */
    private int position;
    //订单列表
    private List<RecoveryPlaceOrderListDataBean> orderList;
    /**
     * Both page numbers start at 1; pageNum is the last page that loaded and requestPage is the
     * page asked for.
     */
    private int pageNum = 1;
    private int requestPage = 1;
    private String unusedText;
    private MyRecoveryAdapter adapter;
    /**
     * Replaced each time showInputDialog runs, so onInputConfirm reads the most recent dialog's
     * field.
     */
    private EditText inputEdit;
    /**
     * One shared Bundle is rebuilt by each handler that opens another screen; the status 2 or 3
     * branch forwards whichever bundle was built last.
     */
    private Bundle bundle;
    private String inputText;

    /**
     * The adapter wraps orderList itself, so addAll and remove on the list, followed by setList or
     * notifyDataSetChanged, update the rows.
     */
    private void initRecycler() {

        showLoading();
        orderList = new ArrayList<>();
        adapter = new MyRecoveryAdapter(orderList);
        binding.recyclerMyrecovery.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMyrecovery.setAdapter(adapter);
        // Only these child ids reach onItemChildClick; other views in a row fall through to the
        // row click.
        adapter.addChildClickViewIds(R.id.btnStatus, R.id.flMore, R.id.img_more1, R.id.tv_type);
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {

            openRecoveryDetail(baseQuickAdapter, view, position);

        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter baseQuickAdapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.btnStatus) {


                    // Checks go in order: a saved express number opens logistics, otherwise status
                    // 1 asks for one, otherwise status 2 or 3 opens the recovery screen.
                    if (!TextUtils.isEmpty(orderList.get(position).getExpress_number())) {
                        //查看物流信息
                        bundle = new Bundle();
                        bundle.putString("express_number", orderList.get(position).getExpress_number());

                        Intent intent = new Intent(getContext(), LogisticsInfoActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if ((orderList.get(position).getStatus() == 1)) {//输入快递单号


                        // recoveryId is set before the dialog opens so onInputConfirm submits for
                        // this order.
                        recoveryId = String.valueOf(orderList.get(position).getId());
                        showInputDialog(getActivity(), getContext(), getString(R.string.hint46));
                    } else if (orderList.get(position).getStatus() == 2 || (orderList.get(position).getStatus() == 3)) {

                        NAV.INSTANCE.navigateWithBundle("/recovery/BookRecoveryActivity", bundle);
                    }

                } else if (id == R.id.flMore || id == R.id.img_more1) {

                    // The menu opens upward only when the recorded touch lies within 100 pixels of
                    // both the left edge and the bottom of the screen.
                    if ((touchX < 100 && touchY > screenHeight - 100)) {
                        showItemMenu(view, position, true);
                    } else {
                        showItemMenu(view, position, false);

                    }

                } else if (id == R.id.tv_type) {//获取寄回邮费
                    // recoveryId is stored now because the type 59 reply shows a dialog whose
                    // confirm, and the later type 58 reply, both use it.
                    recoveryId = String.valueOf(orderList.get(position).getId());
                    presenter.loadSendMoneyInfo(accessToken);

                }
            }
        });


    }

    //子项点击跳转
    private void openRecoveryDetail(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        bundle = new Bundle();
        // The detail screen receives the order id as a string under recovery_id.
        bundle.putString("recovery_id", String.valueOf(orderList.get(position).getId()));
        openActivity(OrderDetailBookRecoveryActivity.class, bundle);

    }

    private float touchX = (float) 0.0;
    private float touchY = (float) 0.0;
    private int screenWidth;
    private int screenHeight;


    @Override
    public int getTitleId() {
        return 0;
    }

    private String accessToken;

    //dialog提交
    private void onInputConfirm(AlertDialog dialog, View view) {
        //确认提交快递单号
        inputText = inputEdit.getText().toString();
        // The typed text is sent as is, with the recoveryId chosen when the dialog opened; the
        // dialog closes right after sending, before any reply.
        presenter.submitExpressNumber(accessToken, recoveryId, inputText);
        dialog.dismiss();

    }

    private String recoveryId;

    private void onTipConfirm(androidx.appcompat.app.AlertDialog dialog, View view) {
        // Confirms the order in recoveryId; the dialog closes without waiting for the reply.
        presenter.confirmRecovery(accessToken, recoveryId);

        dialog.dismiss();
    }

    private OnDialogListener dialogListener;

    @Override
    public void onDialogButtonClick(int type) {

        // The type is the code passed to showConfirmDialog: 4 for pending books, 3 for a deletable
        // order, 2 for an order that cannot be deleted; 1 shares the delete path.
        switch (type) {
            case 4:
                NAV.INSTANCE.navigate("/recovery/BookRecoveryActivity");
                break;

            case 1:
            case 3:
                // The delete request uses the row's id, and the row is then removed from the list
                // at once, without waiting for the reply.
                presenter.deleteRecovery(accessToken, String.valueOf(orderList.get(position).getId()));
                // position is an int, so this removes by index, not by object.
                orderList.remove(position);
                break;
            case 2: //联系客服
                // Orders that cannot be deleted are sent to customer service for the row stored in
                // position.
                linkService();


                break;


        }
    }
}
