/*
 * View contract for a receiving-address list screen, adding to IBaseView one callback that
 * receives the loaded addresses.
 */
package com.dalvano.nest_tree.module_slipcase_mine.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressListBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.ArrayList;

public interface AddressReceivingGoodsViewImpl extends IBaseView {

    void showAddressList(ArrayList<UserReceiveAddressListBean> listBeans);
}
