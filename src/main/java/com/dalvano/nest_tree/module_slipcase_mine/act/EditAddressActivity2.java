/*
 * Edits one saved delivery address. initData fetches the address with the intent's "id", and
 * onResponse fills the form. The right-title button checks the form and sends an update, while the
 * delete label asks for confirmation and then sends a delete. Each server call builds a list of
 * SignBean name/value pairs stamped with the current time, serializes and signs it through
 * PsqUtils, and passes it to the presenter with a request code that onResponse later switches on.
 * The region picker is a bottom dialog that steps through province, city, area and street. The
 * fields level, parentId and the four name and id pairs carry its state between taps and
 * responses, and a level with no children closes the dialog.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common.Interface.OnDialogListener;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserReceiveAddressDetailBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.ChoiceCityAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityAddlocationBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.AddLocationPresent2;
import com.dalvano.nest_tree.widget_ui.edit.Density;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class EditAddressActivity2 extends AppActivity<ActivityAddlocationBinding, AddLocationPresent2> implements CommonViewImpl, OnDialogListener {
    private String accessToken;
    private String addressee;
    private String mobile;
    private String region;
    /**
     * The assId that loadRegions sends. "0" asks for the top (province) list; any other value is
     * the id of the entry whose children are wanted.
     */
    private String parentId = "0";
    private String detailAddress;
    private String timestamp;
    /**
     * Entries of the level the dialog is listing. Each region response replaces it, and
     * onRegionSelected indexes it by adapter position, so its order must match the adapter's rows.
     */
    private List<ProvinceBean> regionList = new ArrayList<>();
    /**
     * Taken from the intent extra "id"; it identifies the address in the detail, update and delete
     * requests.
     */
    private String addressId;
    /**
     * Default-address flag kept as the string "0" or "1" and sent unchanged in the update.
     */
    private String type;
    private ChoiceCityAdapter cityAdapter;
    /**
     * The province, city, area and street names sent in the update. They start from the detail
     * response and are overwritten by picker selections.
     */
    private String province;
    private String city;
    private String area;
    private String street;

    /**
     * Ids of the entry chosen at each level. A tab click uses the id of the level above as
     * parentId to reload that level's list.
     */
    private String provinceId = "0", cityId = "0", areaId = "0", streetId = "0";

    private int level = 1;//1：省 2：市  3：县/区 4：街道
    @Override
    public AddLocationPresent2 createPresenter() {
        return new AddLocationPresent2(getActivity());
    }


    @Override
    public boolean isSwipeBackDisabled() {
        // Returns the opposite of the base class's answer.
        return !super.isSwipeBackDisabled();
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addlocation;
    }

    @Override
    public void initData() {
        accessToken = getAccessToken();
        mViewBinding.tvDetailedAddress.setVisibility(View.VISIBLE);
        setTitle(getString(R.string.editAddress));
        setRightTitle(getString(R.string.sure));
        addressId = getIntent().getExtras().getString("id");
        // The region names and the default switch stay unset until response 18 arrives.
        loadAddressDetail();


    }



    @Override
    public void initView() {
        // tv_detailedAddress serves as the delete button on this screen; initData makes it
        // visible.
        bindClickIds(R.id.tv_region, R.id.tv_type, R.id.tv_detailedAddress);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_region) {
            PsqUtils.hideKeyboard(getActivity());
            // Restarts the picker at province level. The request goes out before showRegionDialog
            // creates cityAdapter and dialog, and response case 1 uses both of them.
            level = 1;
            parentId = "0";
            regionList.clear();
            loadRegions();
            showRegionDialog(getActivity());
        } else if (id == R.id.tv_type) {//默认地址 0:否 1:是
            // type stays null until the detail response (code 18) arrives, so tapping this switch
            // before then does nothing.
            if ("0".equals(type)){
                type = "1";
                mViewBinding.tvType.setBackgroundResource(R.mipmap.switch_control);
            }else if ("1".equals(type)){
                type = "0";
                mViewBinding.tvType.setBackgroundResource(R.mipmap.switch_off);

            }

        } else if (id == R.id.tv_detailedAddress) {//删除
            // The trailing 1 is the action that comes back to onDialogButtonClick, which deletes
            // only for that value.
            PsqUtils.showTipDialog(getActivity(), getContext(), this, getString(R.string.deleteAddress), getString(R.string.hint20), 1);
        }
    }

    @Override
    public void onRightClick(View view) {
        // The fields are read again on every tap, so edits made after the detail load are the ones
        // saved.
        addressee = mViewBinding.edtAddressee.getText().toString();
        mobile = mViewBinding.edtMobile.getText().toString();
        detailAddress = mViewBinding.edtDetailAddress.getText().toString();
        region = mViewBinding.tvRegion.getText().toString();

        // region is only checked for being non-empty. The update sends the separate province,
        // city, area and street fields, not this text.
        if (!TextUtils.isEmpty(addressee) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(region) && !TextUtils.isEmpty(detailAddress)) {
            //判断手机号是否正确
            if (PsqUtils.isMobile(mobile)) saveAddress();
            else showToast(getString(R.string.hint19));
        } else showToast(getString(R.string.hint18));

    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(@NotNull Object result, int requestCode) {
        //请求成功处理
        switch (requestCode) {
            case 1:
                // Reply to loadRegions: the children of parentId at the current level.
                regionList = JsonUtils.Companion.fromJsonList(result.toString(), ProvinceBean.class);
                // A non-empty list means a deeper level exists, so the dialog shows it for the
                // next pick.
                if (regionList.size() > 0) cityAdapter.setList(regionList);
                else {
                    // An empty list ends the picking. The names are joined without spaces, and
                    // unset parts drop out: "P"+"C"+"A"+null gives "PCAnull", and the replace
                    // turns it into "PCA".
                    region = province + city + area + street;
                    region = region.replace("null", "");
                    mViewBinding.tvRegion.setText(region);
                    // dismiss() does not fire the cancel listener, so the picked names are kept.
                    dialog.dismiss();
                }
                break;
            case 18: //地址详情
                // Reply to loadAddressDetail. It seeds the four region names that saveAddress
                // later sends.
                UserReceiveAddressDetailBean bean = JsonUtils.Companion.fromJson(result.toString(), UserReceiveAddressDetailBean.class);
                province = bean.getProvince();
                city = bean.getCity();
                area = bean.getArea();
                street = bean.getStreet();
                mViewBinding.edtAddressee.setText(bean.getAddressee());
                mViewBinding.edtMobile.setText(bean.getMobile());
                mViewBinding.edtDetailAddress.setText(bean.getDetail_address());
                // The label shows the names separated by spaces, unlike the joined text that the
                // picker writes.
                mViewBinding.tvRegion.setText(bean.getProvince() + " " + bean.getCity() + " " + bean.getArea() + " "
                        + street);
                // Only "0" and "1" change the switch image; any other value leaves it as the
                // layout sets it.
                type = String.valueOf(bean.getType());

                if (type.equals("0")){
                    mViewBinding.tvType.setBackgroundResource(R.mipmap.switch_off);
                }else if (type.equals("1")){
                    mViewBinding.tvType.setBackgroundResource(R.mipmap.switch_control);
                }

                break;
            case 19://保存
                // Reply to the update: confirm and close the screen.
                showToast("修改成功");
                finish();
                break;
            case 20://删除
                showToast("删除成功");
                finish();
                break;

        }
    }

    @Override
    public void onDialogButtonClick(int action) {
        // Only action 1, passed with the delete confirmation in onClick, triggers the delete
        // request.
        if (action == 1)
            deleteAddress();

    }


    /**
     * 国家、区域
     */
    private void loadRegions() {
        // Requests the children of parentId; the reply comes back to onResponse with code 1.
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> regionBean = new ArrayList<>();
        regionBean.add(new SignBean("time", timestamp));
        regionBean.add(new SignBean("assId", parentId));
        regionBean.add(new SignBean("accesstoken", accessToken));
        presenter.getRegions(PsqUtils.toJson(regionBean), PsqUtils.getSign(regionBean), 1);
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> delBean = new ArrayList<>();
        delBean.add(new SignBean("accesstoken", accessToken));
        delBean.add(new SignBean("id", addressId));
        delBean.add(new SignBean("time", timestamp));
        // Code 20 routes the reply to the branch that shows a toast and closes the screen.
        presenter.deleteAddress(PsqUtils.toJson(delBean), PsqUtils.getSign(delBean), 20);
    }


    /**
     * 地址详情
     */
    private void loadAddressDetail() {
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> addressBean = new ArrayList<>();
        addressBean.add(new SignBean("id", addressId));
        addressBean.add(new SignBean("accesstoken", accessToken));
        addressBean.add(new SignBean("time", timestamp));
        // Code 18 routes the reply to the branch that fills the form.
        presenter.getAddressDetail(PsqUtils.toJson(addressBean), PsqUtils.getSign(addressBean), 18);

    }

    /**
     * 修改地址
     */
    private void saveAddress() {
        // Sends the name fields as the picker or the detail response left them, together with the
        // current form text and type; the reply comes back as code 19.
        timestamp = PsqUtils.formatDate(PsqUtils.getCurrentDate(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> addBean = new ArrayList<>();
        addBean.add(new SignBean("accesstoken", accessToken));
        addBean.add(new SignBean("id", addressId));
        addBean.add(new SignBean("addressee", addressee));
        addBean.add(new SignBean("mobile", mobile));
        addBean.add(new SignBean("province", province));
        addBean.add(new SignBean("city", city));
        addBean.add(new SignBean("area", area));
        addBean.add(new SignBean("street", street));
        addBean.add(new SignBean("detail_address", detailAddress));
        addBean.add(new SignBean("type", type));
        addBean.add(new SignBean("time", timestamp));
        presenter.updateAddress(PsqUtils.toJson(addBean), PsqUtils.getSign(addBean), 19);
    }


    /**
     * Kept as a field so that response case 1 can dismiss it once the last level is reached.
     */
    private AlertDialog dialog;

    public void showRegionDialog(Activity act) {
        AlertDialog.Builder istDialog = new AlertDialog.Builder(act);
        View keyView = LayoutInflater.from(act).inflate(R.layout.choicecity_dialog, null);
        dialog = istDialog.create();
        dialog.show();
        // The content view is set after show(), which builds the dialog's own layout, so this view
        // replaces it. The window is then made full width, bottom aligned, 386 tall through
        // Density.dp2px, and given a transparent background.
        dialog.getWindow().setContentView(keyView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, Density.dp2px(getContext(), 386));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Cancelling keeps the region that was shown when the dialog opened.
        String keptProvince = province, keptCity = city, keptArea = area, keptStreet = street;
        dialog.setOnCancelListener(d -> {
            province = keptProvince;
            city = keptCity;
            area = keptArea;
            street = keptStreet;
        });

        TextView tvProvince = keyView.findViewById(R.id.tv_province);
        TextView tvCity = keyView.findViewById(R.id.tv_city);
        TextView tvArea = keyView.findViewById(R.id.tv_area);
        TextView tvStreet = keyView.findViewById(R.id.tv_street);
        RecyclerView recyclerView = keyView.findViewById(R.id.recycler_city);

        // Each tab handler takes the tapped tab first, then the other three.
        tvProvince.setOnClickListener(v -> onProvinceTabClick(tvProvince, tvCity, tvArea, tvStreet, v));
        tvCity.setOnClickListener(v -> onCityTabClick(tvCity, tvProvince, tvArea, tvStreet, v));
        tvArea.setOnClickListener(v -> onAreaTabClick(tvArea, tvProvince, tvCity, tvStreet, v));
        tvStreet.setOnClickListener(v -> onStreetTabClick(tvStreet, tvProvince, tvCity, tvArea, v));

        cityAdapter = new ChoiceCityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(act));
        recyclerView.setAdapter(cityAdapter);
        // Only taps on the rl child are reported; onRegionSelected checks the id again.
        cityAdapter.addChildClickViewIds(R.id.rl);
        cityAdapter.setOnItemChildClickListener((adapter, view, position) ->
                onRegionSelected(tvCity, tvArea, tvStreet, tvProvince, adapter, view, position));
    }

    /** 省份 Tab 点击 */
    private void onProvinceTabClick(TextView tvProvince, TextView tvCity, TextView tvArea, TextView tvStreet, View v) {
        // A tab still showing the "please choose" placeholder is ignored. Otherwise the province
        // tab is highlighted and the list reloads from parentId "0" at level 1.
        if (!tvProvince.getText().toString().equals(getString(R.string.choicePlease))) {
            tvProvince.setTextColor(getResources().getColor(R.color.colorFA));
            tvCity.setTextColor(getResources().getColor(R.color.color18D2));
            tvArea.setTextColor(getResources().getColor(R.color.color18D2));
            tvStreet.setTextColor(getResources().getColor(R.color.color18D2));
            parentId = "0";
            regionList.clear();
            level = 1;
            loadRegions();
        }
    }

    /** 城市 Tab 点击 */
    private void onCityTabClick(TextView tvCity, TextView tvProvince, TextView tvArea, TextView tvStreet, View v) {
        // Reloads the cities under the chosen province, so the user can pick a different city.
        if (!tvCity.getText().toString().equals(getString(R.string.choicePlease))) {
            tvProvince.setTextColor(getResources().getColor(R.color.color18D2));
            tvCity.setTextColor(getResources().getColor(R.color.colorFA));
            tvArea.setTextColor(getResources().getColor(R.color.color18D2));
            tvStreet.setTextColor(getResources().getColor(R.color.color18D2));
            parentId = provinceId;
            regionList.clear();
            level = 2;
            loadRegions();
        }
    }

    /** 区县 Tab 点击 */
    private void onAreaTabClick(TextView tvArea, TextView tvProvince, TextView tvCity, TextView tvStreet, View v) {
        // Reloads the areas under the chosen city.
        if (!tvArea.getText().toString().equals(getString(R.string.choicePlease))) {
            tvProvince.setTextColor(getResources().getColor(R.color.color18D2));
            tvCity.setTextColor(getResources().getColor(R.color.color18D2));
            tvArea.setTextColor(getResources().getColor(R.color.colorFA));
            tvStreet.setTextColor(getResources().getColor(R.color.color18D2));
            parentId = cityId;
            regionList.clear();
            level = 3;
            loadRegions();
        }
    }

    /** 街道 Tab 点击 */
    private void onStreetTabClick(TextView tvStreet, TextView tvProvince, TextView tvCity, TextView tvArea, View v) {
        // Reloads the streets under the chosen area.
        if (!tvStreet.getText().toString().equals(getString(R.string.choicePlease))) {
            tvProvince.setTextColor(getResources().getColor(R.color.color18D2));
            tvCity.setTextColor(getResources().getColor(R.color.color18D2));
            tvArea.setTextColor(getResources().getColor(R.color.color18D2));
            tvStreet.setTextColor(getResources().getColor(R.color.colorFA));
            parentId = areaId;
            regionList.clear();
            level = 4;
            loadRegions();
        }
    }

    /** RecyclerView 区域选择点击 */
    private void onRegionSelected(TextView tvCity, TextView tvArea, TextView tvStreet, TextView tvProvince,
                                  BaseQuickAdapter adapter, View view, int position) {
        // The bound check rejects taps that arrive after regionList has been cleared and before
        // the next response refills it.
        if (view.getId() == R.id.rl && position < regionList.size()) {
            // Exactly one entry is marked as chosen, and the adapter is refreshed with the marks.
            for (int i = 0; i < regionList.size(); i++) {
                regionList.get(i).setIsChoice(position == i);
            }
            cityAdapter.setList(regionList);

            switch (level) {
                // A province pick clears the lower tabs and names and puts the placeholder on the
                // city tab. The chosen assId becomes both provinceId and parentId, so assId 11
                // makes both "11", and the picker moves to level 2.
                case 1:
                    tvCity.setText("");
                    tvArea.setText("");
                    tvStreet.setText("");
                    city = area = street = "";
                    province = regionList.get(position).getAssDis();
                    tvProvince.setText(regionList.get(position).getAssDis());
                    tvProvince.setTextColor(getResources().getColor(R.color.colorFA));
                    tvCity.setText(getString(R.string.choicePlease));
                    parentId = provinceId = String.valueOf(regionList.get(position).getAssId());
                    // The list is emptied so that taps before the city list arrives fail the bound
                    // check.
                    regionList.clear();
                    level = 2;
                    break;
                // A city pick clears area and street, stores cityId, and moves the picker to level
                // 3.
                case 2:
                    tvArea.setText("");
                    tvStreet.setText("");
                    area = street = "";
                    city = regionList.get(position).getAssDis();
                    tvCity.setText(regionList.get(position).getAssDis());
                    tvCity.setTextColor(getResources().getColor(R.color.colorFA));
                    tvProvince.setTextColor(getResources().getColor(R.color.color18D2));
                    tvArea.setText(getString(R.string.choicePlease));
                    parentId = cityId = String.valueOf(regionList.get(position).getAssId());
                    regionList.clear();
                    level = 3;
                    break;
                // An area pick clears street, stores areaId, and moves the picker to level 4.
                case 3:
                    tvStreet.setText("");
                    street = "";
                    area = regionList.get(position).getAssDis();
                    tvArea.setText(regionList.get(position).getAssDis());
                    tvArea.setTextColor(getResources().getColor(R.color.colorFA));
                    tvCity.setTextColor(getResources().getColor(R.color.color18D2));
                    tvStreet.setText(getString(R.string.choicePlease));
                    parentId = areaId = String.valueOf(regionList.get(position).getAssId());
                    level = 4;
                    regionList.clear();
                    break;
                // A street pick keeps level 4 and sets parentId to the street's id. If the reply
                // for that id is empty, response case 1 closes the dialog with the finished
                // region.
                case 4:
                    street = regionList.get(position).getAssDis();
                    tvStreet.setText(regionList.get(position).getAssDis());
                    tvStreet.setTextColor(getResources().getColor(R.color.colorFA));
                    tvArea.setTextColor(getResources().getColor(R.color.color18D2));
                    parentId = streetId = String.valueOf(regionList.get(position).getAssId());
                    break;
            }
            // Asks for the children of the new parentId. The reply either lists the next level or,
            // when it is empty, closes the picker.
            loadRegions();
        }
    }
}
