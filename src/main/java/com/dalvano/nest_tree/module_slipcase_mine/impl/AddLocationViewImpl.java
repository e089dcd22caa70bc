/*
 * View contract for adding an address: a presenter hands it the loaded province list and tells it
 * when loading has finished.
 */
package com.dalvano.nest_tree.module_slipcase_mine.impl;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

import java.util.ArrayList;

public interface AddLocationViewImpl extends IBaseView {

    void showProvinces(ArrayList<ProvinceBean> listBeans);

    void hideLoading();
}
