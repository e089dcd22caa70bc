/*
 * Lists the signed-in user's receiving addresses and lets a calling screen pick one. The list is
 * fetched through the presenter on every onResume, using the token read in initView. The
 * presenter's showAddressList callback then refills the adapter. Tapping an item's edit area opens
 * the edit screen with the address id. Tapping its body returns that address as result extras and
 * finishes, but only when the caller set isApplyForReturn, isSender or isPay in the extras. The
 * click handler indexes addressList by position, so it depends on that list being the one the
 * adapter displays.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.AddressReceivingGoodsAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityAddressreceivinggoodsBinding;
import com.dalvano.nest_tree.module_slipcase_mine.impl.AddressReceivingGoodsViewImpl;
import com.dalvano.nest_tree.module_slipcase_mine.present.AddressReceivingGoodsPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Route(path = "/mine/AddressReceivingGoodsActivity")
public class AddressReceivingGoodsActivity extends AppActivity<ActivityAddressreceivinggoodsBinding, AddressReceivingGoodsPresent> implements AddressReceivingGoodsViewImpl {

    /**
     * Handed to the adapter at construction; the item click handler reads the tapped address from
     * it by adapter position.
     */
    private List<UserReceiveAddressListBean> addressList;//收货地址列表
    private AddressReceivingGoodsAdapter adapter;
    /**
     * Holds the incoming extras in initView, then is replaced by a fresh Bundle on every item
     * click to carry outgoing data.
     */
    private Bundle bundle;
    /**
     * Caller-mode flags from the extras keys isSender, isApplyForReturn and isPay; all stay false
     * when no extras arrive, and then tapping an address body does nothing.
     */
    private boolean sender, applyForReturn, pay;
    /**
     * Stays null when no login bean is stored, and is then passed as null to the list request.
     */
    private String accessToken;

    @Override
    public boolean isSwipeBackDisabled() {
        // Inverts whatever the base class reports, so this screen's swipe-back setting is the
        // opposite of the base default.
        return !super.isSwipeBackDisabled();
    }

    @Override
    public AddressReceivingGoodsPresent createPresenter() {
        return new AddressReceivingGoodsPresent(getAppContext());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addressreceivinggoods;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public void initData() {

    }

    //显示收货地址列表
    @Override
    public void showAddressList(ArrayList<UserReceiveAddressListBean> userReceiveAddressListBeanList) {
        // Called by the presenter with the fetched list; replaces what the adapter shows.
        adapter.setList(userReceiveAddressListBeanList);
    }


    @Override
    public void initView() {
        titleBar.setTitle("收货地址");
        //初始化列表
        setupRecyclerView();
        // The login bean is checked first so the token is read only for a signed-in user.
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBeanOrDefault("").getUser_access_token();
        }
        bundle = getIntent().getExtras();//接收快递来自的页面
        if (bundle != null) {
            sender = getIntent().getExtras().getBoolean("isSender");
            applyForReturn = getIntent().getExtras().getBoolean("isApplyForReturn");
            pay = getIntent().getExtras().getBoolean("isPay");
        }
        setClickViews(binding.rlAddNewAddress);//添加新收货地址

    }

    @Override
    public void onClick(View v) {
        //添加新收货地址
        if (v == binding.rlAddNewAddress) {
            // No result is awaited; a newly added address shows up because onResume reloads the
            // list when this screen returns to the front.
            openActivity(AddLocationActivity2.class, null);
        }
    }

    /**
     * 页面进行恢复时，加载列表
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than once in initView keeps the list current after the add and
        // edit screens close.
        presenter.userReceiveAddressList(accessToken);
    }

    private void setupRecyclerView() {
        addressList = new ArrayList<>();
        adapter = new AddressReceivingGoodsAdapter(addressList);
        binding.recyclerAddress.setLayoutManager(new LinearLayoutManager(getAppContext()));
        binding.recyclerAddress.setAdapter(adapter);

        // Only these two view ids trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.rl_edit, R.id.rl_addressDetail);
        //编辑地址或点击item
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.rl_edit) {
                    bundle = new Bundle();
                    // The edit screen receives the address id as a string under the key id.
                    bundle.putString("id", String.valueOf(addressList.get(position).getId()));
                    Intent intent = new Intent(AddressReceivingGoodsActivity.this, EditAddressActivity2.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (id == R.id.rl_addressDetail) {
                    //是否是返还页面点击地址item
                    if (applyForReturn) {
                        bundle = new Bundle();
                        bundle.putString("addressee", addressList.get(position).getAddressee());
                        bundle.putString("mobile", addressList.get(position).getMobile());
                        bundle.putString("region", addressList.get(position).getProvince() + addressList.get(position).getCity() + addressList.get(position).getArea() + addressList.get(position).getStreet());
                        bundle.putString("detail_address", addressList.get(position).getDetail_address());
                        bundle.putString("province", addressList.get(position).getProvince());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(2, intent);
                        finish();
                    }
                    //是否是寄件页面点击地址item
                    if (sender) {
                        bundle = new Bundle();
                        bundle.putString("addressee", addressList.get(position).getAddressee());
                        bundle.putString("mobile", addressList.get(position).getMobile());
                        bundle.putString("province", addressList.get(position).getProvince());
                        bundle.putString("city", addressList.get(position).getCity());
                        bundle.putString("area", addressList.get(position).getArea());
                        bundle.putString("street", addressList.get(position).getStreet());
                        bundle.putString("region", addressList.get(position).getProvince() + addressList.get(position).getCity() + addressList.get(position).getArea() + addressList.get(position).getStreet());
                        bundle.putString("detail_address", addressList.get(position).getDetail_address());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(100, intent);
                        finish();
                    }
                    //是否是点击地址item在线支付
                    if (pay) {
                        bundle = new Bundle();
                        bundle.putString("addressee", addressList.get(position).getAddressee());
                        bundle.putString("mobile", addressList.get(position).getMobile());
                        bundle.putString("province", addressList.get(position).getProvince());
                        bundle.putString("city", addressList.get(position).getCity());
                        bundle.putString("area", addressList.get(position).getArea());
                        bundle.putString("street", addressList.get(position).getStreet());
                        bundle.putString("region", addressList.get(position).getProvince() + addressList.get(position).getCity() + addressList.get(position).getArea() + addressList.get(position).getStreet());
                        bundle.putString("detail_address", addressList.get(position).getDetail_address());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(2, intent);
                        finish();
                    }
                }
            }
        });

    }
}
