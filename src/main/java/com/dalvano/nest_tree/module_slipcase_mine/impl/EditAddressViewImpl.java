/*
 * View contract for editing an address: callbacks deliver the province list, the stored address
 * detail, the end of loading and a successful save, on top of what IBaseView already requires.
 */
package com.dalvano.nest_tree.module_slipcase_mine.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressDetailBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.ArrayList;

public interface EditAddressViewImpl extends IBaseView {

    void showProvinces(ArrayList<ProvinceBean> listBeans);

    void hideLoading();

    void showAddressDetail(UserReceiveAddressDetailBean detailBean);

    void onSaveSuccess();
}
