/*
 * Collects a new delivery address (addressee, mobile, a four-level region, detail text and a
 * two-state type) and submits it through the presenter. The region is picked in a bottom dialog
 * that works as a loop. Each tapped row stores that level's name and id, makes the id the new
 * parentId and advances level. requestProvinces then fetches the children of parentId, and the
 * reply comes back to onResponse under flag 1. A non-empty reply refills the list, while an empty
 * one ends the chain: the names are joined into regionText and the dialog closes. The dialog
 * listeners and onResponse share parentId, level, provinces and the four name/id pairs.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.ProvinceBean;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.ChoiceCityAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityAddlocationBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.AddLocationPresent2;
import com.dalvano.nest_tree.widget_ui.edit.Density;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AddLocationActivity2 extends AppActivity<ActivityAddlocationBinding, AddLocationPresent2> implements CommonViewImpl {
    /**
     * Recomputed as "yyyy-MM-dd HH:mm:ss" just before each signed request, so every request
     * carries its own send time.
     */
    private String timestamp;
    private String addressee;
    private String mobile;
    private String detailAddress;
    /**
     * Toggled between "0" and "1" by the tv_type click and sent to the server as "type".
     */
    private String addressType = "0";
    /**
     * Set in initData and added as "accesstoken" to both signed requests.
     */
    private String accessToken;

    /**
     * 省市区街、上一级id
     */
    private String parentId = "0";
    /**
     * Each id stays "0" until a row at its level is chosen; the header listeners reuse it as
     * parentId when reopening the level below.
     */
    private String provinceId = "0";
    private String cityId = "0";
    private String areaId = "0";
    private String streetId = "0";

    /**
     * 省市区街
     */
    private String provinceName;
    /**
     * These names are null until first chosen. onResponse strips the literal text "null" from
     * their join, so unchosen levels drop out.
     */
    private String cityName;
    private String areaName;
    private String streetName;

    /**
     * Set only when a region lookup returns no children; onRightClick refuses to submit while it
     * is empty.
     */
    private String regionText;
    //等级咯1、2、3、4，对应省市区街道
    private int level = 1;
    /**
     * The list currently shown by choiceAdapter. Each flag-1 reply replaces it, so adapter
     * positions index straight into it.
     */
    private List<ProvinceBean> provinces = new ArrayList<>();
    private AlertDialog choiceDialog;
    private ChoiceCityAdapter choiceAdapter;

    /**
     * 请求省市区街道
     */
    private void requestProvinces() {
        // A fresh timestamp per lookup, signed together with the parent id and token.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> beans = new ArrayList<>();
        SignBean assId = new SignBean("time", timestamp);
        beans.add(assId);
        SignBean accsstoken = new SignBean("assId", parentId);
        beans.add(accsstoken);
        SignBean time = new SignBean("accesstoken", accessToken);
        beans.add(time);
        // The parameter map and the signature are both built from the same three pairs.
        java.util.Map<String, Object> appKey = PsqUtils.getAppKey(beans);
        String signContent = PsqUtils.getSign(beans);
        // Flag 1 tells onResponse to treat the reply as the child list of parentId.
        presenter.saveLocation(appKey, signContent, 1);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        // Inverts whatever the base activity would choose for the status bar font.
        return !super.isStatusBarDarkFont();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addlocation;
    }


    @Override
    public void initView() {

    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initData() {
        // Routes taps on both views to onClick below.
        bindClickIds(R.id.tv_region, R.id.tv_type);
        accessToken = getAccessToken();
        setTitle(getString(R.string.addNewAddress));
        setRightTitle(getString(R.string.sure));
    }

    /**
     * Builds the region picker: a full-width, 386dp-high, transparent-background dialog anchored
     * to the bottom, with the inflated layout set on its window after show().
     */
    public void showCityDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View elegantView = LayoutInflater.from(activity).inflate(R.layout.choicecity_dialog, null);
        choiceDialog = builder.create();
        choiceDialog.show();
        Window window = choiceDialog.getWindow();
        window.setContentView(elegantView);
        // Density converts the 386dp height to pixels for this device.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, Density.dp2px(getContext(), 386f));
        //设置背景颜色透明
        choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        //将弹窗设置在底部
        choiceDialog.getWindow().setGravity(Gravity.BOTTOM);
        choiceDialog.setCancelable(true);
        // 设置点击弹窗外空白处弹窗消失
        choiceDialog.setCanceledOnTouchOutside(true);
        // Cancelling keeps the region that was shown when the dialog opened.
        String keptProvince = provinceName, keptCity = cityName, keptArea = areaName, keptStreet = streetName;
        choiceDialog.setOnCancelListener(d -> {
            provinceName = keptProvince;
            cityName = keptCity;
            areaName = keptArea;
            streetName = keptStreet;
        });
        //省市区街道
        TextView provinceView = elegantView.findViewById(R.id.tv_province);
        TextView cityView = elegantView.findViewById(R.id.tv_city);
        TextView areaView = elegantView.findViewById(R.id.tv_area);
        TextView streetView = elegantView.findViewById(R.id.tv_street);
        RecyclerView recyclerView = elegantView.findViewById(R.id.recycler_city);
        // Header taps reopen a level. Each one highlights the tapped header, sets parentId to the
        // id of the level above ("0" for provinces), clears the list, sets level and requests that
        // level again.
        provinceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Province and city headers respond only once the province header shows a chosen
                // name rather than the choicePlease text.
                if (!provinceView.getText().toString().equals(getString(R.string.choicePlease))) {
                    provinceView.setTextColor(getResources().getColor(R.color.colorFA));
                    cityView.setTextColor(getResources().getColor(R.color.color18D2));
                    areaView.setTextColor(getResources().getColor(R.color.color18D2));
                    streetView.setTextColor(getResources().getColor(R.color.color18D2));
                    parentId = "0";
                    provinces.clear();
                    level = 1;
                    requestProvinces();
                }
            }
        });
        cityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!provinceView.getText().toString().equals(getString(R.string.choicePlease))) {
                    provinceView.setTextColor(getResources().getColor(R.color.color18D2));
                    cityView.setTextColor(getResources().getColor(R.color.colorFA));
                    areaView.setTextColor(getResources().getColor(R.color.color18D2));
                    streetView.setTextColor(getResources().getColor(R.color.color18D2));
                    parentId = provinceId;
                    provinces.clear();
                    level = 2;
                    requestProvinces();
                }
            }
        });
        areaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The area header responds only after an area has been chosen; right after a city
                // pick it shows the choicePlease text and ignores taps.
                if (!areaView.getText().toString().equals(getString(R.string.choicePlease))) {
                    provinceView.setTextColor(getResources().getColor(R.color.color18D2));
                    cityView.setTextColor(getResources().getColor(R.color.color18D2));
                    areaView.setTextColor(getResources().getColor(R.color.colorFA));
                    streetView.setTextColor(getResources().getColor(R.color.color18D2));
                    parentId = cityId;
                    provinces.clear();
                    level = 3;
                    requestProvinces();
                }
            }
        });
        streetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likewise, the street header responds only once a street name is shown.
                if (!streetView.getText().toString().equals(getString(R.string.choicePlease))) {
                    provinceView.setTextColor(getResources().getColor(R.color.color18D2));
                    cityView.setTextColor(getResources().getColor(R.color.color18D2));
                    areaView.setTextColor(getResources().getColor(R.color.color18D2));
                    streetView.setTextColor(getResources().getColor(R.color.colorFA));
                    parentId = areaId;
                    provinces.clear();
                    level = 4;
                    requestProvinces();
                }
            }
        });


        // A new adapter is created with each dialog; onResponse feeds it every flag-1 reply.
        choiceAdapter = new ChoiceCityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(choiceAdapter);
        // Only taps on the rl child view of a row reach the listener.
        choiceAdapter.addChildClickViewIds(R.id.rl);
        choiceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (view.getId() == R.id.rl) {
                    // Marks just the tapped row as chosen and rebinds before the branches below
                    // clear the list.
                    for (int i = 0; i < provinces.size(); i++) {
                        if (position == i) {
                            provinces.get(i).setIsChoice(true);
                        } else {
                            provinces.get(i).setIsChoice(false);
                        }
                    }
                    choiceAdapter.setNewData(provinces);
                    // Level 1 stores the province, blanks the lower names and headers, and puts
                    // the choicePlease text on the city header. The province id becomes the
                    // parent, and level moves to 2.
                    if (level == 1) {
                        if (provinces.size() > 0) {
                            cityView.setText("");
                            areaView.setText("");
                            streetView.setText("");
                            cityName = "";
                            areaName = "";
                            streetName = "";
                            provinceName = provinces.get(position).getAssDis();
                            provinceView.setText(provinces.get(position).getAssDis());
                            provinceView.setTextColor(getResources().getColor(R.color.colorFA));
                            cityView.setText(getString(R.string.choicePlease));
                            // For example, tapping a row whose assId is 11 sets provinceId and
                            // parentId to "11", so the request at the end fetches that province's
                            // cities.
                            provinceId = String.valueOf(provinces.get(position).getAssId());
                            parentId = provinceId;
                            provinces.clear();
                            level = 2;
                        }
                    } else if (level == 2) {
                        // The try only catches Resources.NotFoundException from the string and
                        // colour lookups. level moves to 3 whether or not a row was stored.
                        try {
                            areaView.setText("");
                            streetView.setText("");
                            areaName = "";
                            streetName = "";
                            if (provinces.size() > 0) {
                                cityName = provinces.get(position).getAssDis();

                                cityView.setText(provinces.get(position).getAssDis());
                                cityView.setTextColor(getResources().getColor(R.color.colorFA));
                                provinceView.setTextColor(getResources().getColor(R.color.color18D2));
                                areaView.setText(getString(R.string.choicePlease));
                                cityId = String.valueOf(provinces.get(position).getAssId());
                                parentId = cityId;
                                provinces.clear();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                        level = 3;
                    } else if (level == 3) {
                        // Level 3 stores the area, clears the street, puts the choicePlease text
                        // on the street header and moves to level 4.
                        if (provinces.size() > 0) {
                            streetView.setText("");
                            streetName = "";
                            areaName = provinces.get(position).getAssDis();
                            areaView.setText(provinces.get(position).getAssDis());
                            areaView.setTextColor(getResources().getColor(R.color.colorFA));
                            cityView.setTextColor(getResources().getColor(R.color.color18D2));
                            streetView.setText(getString(R.string.choicePlease));
                            areaId = String.valueOf(provinces.get(position).getAssId());
                            parentId = areaId;
                            level = 4;
                            provinces.clear();
                        }
                    } else if (level == 4) {
                        // Level 4 stores the street but keeps level at 4 and leaves the list in
                        // place. The follow-up request asks for the street's children; an empty
                        // reply closes the dialog.
                        if (provinces.size() > 0) {
                            streetName = provinces.get(position).getAssDis();
                            streetView.setText(provinces.get(position).getAssDis());
                            streetView.setTextColor(getResources().getColor(R.color.colorFA));
                            areaView.setTextColor(getResources().getColor(R.color.color18D2));
                            streetId = String.valueOf(provinces.get(position).getAssId());
                            parentId = streetId;
                        }
                    }
                    // Every row tap ends in one lookup for the children of the new parentId, and
                    // its reply decides whether the picker continues or closes.
                    requestProvinces();
                }
            }
        });
    }

    @Override
    public AddLocationPresent2 createPresenter() {
        // The presenter gets this activity, and its replies arrive in onResponse.
        return new AddLocationPresent2(getActivity());
    }


    @Override
    public void onClick(View v) {
        // Handles the two ids registered in initData.
        int id = v.getId();
        if (id == R.id.tv_region) {
            // Hides the keyboard, resets to the root list (parent "0", level 1) and requests it,
            // then opens a fresh picker.
            PsqUtils.hideKeyboard(getActivity());
            level = 1;
            parentId = "0";
            provinces.clear();
            requestProvinces();
            showCityDialog(getActivity());
        } else if (id == R.id.tv_type) {
            // "0" becomes "1" with the switch_control background, and "1" becomes "0" with
            // switch_off; any other value is left as it is.
            if (addressType.equals("0")) {
                addressType = "1";
                binding.tvType.setBackgroundResource(R.mipmap.switch_control);
            } else if (addressType.equals("1")) {
                addressType = "0";
                binding.tvType.setBackgroundResource(R.mipmap.switch_off);
            }
        }

    }

    @Override
    public void onRightClick(View v) {
        // The text fields are read at submit time, not as they change.
        addressee = binding.edtAddressee.getText().toString();
        mobile = binding.edtMobile.getText().toString();
        detailAddress = binding.edtDetailAddress.getText().toString();
        // All four values must be non-empty. regionText counts only after a region lookup has come
        // back empty, so a picker closed before that blocks submission.
        if (TextUtils.isEmpty(addressee) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(regionText) || TextUtils.isEmpty(detailAddress)) {
            showToast(getString(R.string.hint18));
            return;
        }
        // PsqUtils.isMobile decides the number format. A failing number shows hint19 and nothing
        // is sent.
        if (PsqUtils.isMobile(mobile)) {
            submitAddress();
        } else {
            showToast(getString(R.string.hint19));
        }
    }

    /**
     * 提交添加收货地址
     */
    private void submitAddress() {
        // Signs ten pairs: the address fields, the region names as currently stored, the type, the
        // time and the token.
        timestamp = PsqUtils.formatTime(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> beans = new ArrayList<>();
        SignBean addressee1 = new SignBean("addressee", addressee);
        beans.add(addressee1);
        SignBean mobile1 = new SignBean("mobile", mobile);
        beans.add(mobile1);
        SignBean province1 = new SignBean("province", provinceName);
        beans.add(province1);
        SignBean city1 = new SignBean("city", cityName);
        beans.add(city1);
        SignBean area = new SignBean("area", areaName);
        beans.add(area);
        SignBean street = new SignBean("street", streetName);
        beans.add(street);
        SignBean detail_address = new SignBean("detail_address", detailAddress);
        beans.add(detail_address);

        // addressType is sent as "0" or "1", matching the switch state.
        SignBean type = new SignBean("type", addressType);
        beans.add(type);
        SignBean time = new SignBean("time", timestamp);
        beans.add(time);
        SignBean accesstoken = new SignBean("accesstoken", accessToken);
        beans.add(accesstoken);
        java.util.Map<String, Object> appKey = PsqUtils.getAppKey(beans);
        String singString = PsqUtils.getSign(beans);
        // Flag 16 routes the reply to the branch in onResponse that closes this screen.
        presenter.editLocation(appKey, singString, 16);
    }


    @Override
    public void onResponse(@NotNull Object data, int flag) {
        switch (flag) {
            case 1:
                JsonUtils.Companion companion = JsonUtils.Companion;
                // Replaces the provinces object itself, so the adapter is handed the new list
                // rather than an edited one.
                provinces = companion.parseList(data.toString(), ProvinceBean.class);
                if (provinces.size() > 0) {
                    choiceAdapter.setNewData(provinces);
                } else {
                    // An empty child list means the chain has ended. With province "A", city "B"
                    // and area and street still null, the join gives "ABnullnull", and the replace
                    // turns it into "AB".
                    regionText = provinceName + cityName + areaName + streetName;
                    regionText = regionText.replace("null", "");
                    binding.tvRegion.setText(regionText);
                    // Closing here is the only way the picker finishes normally; the region text
                    // view is updated just before.
                    choiceDialog.dismiss();
                }
                break;
            case 16:
                // Closes the screen after a successful add, then shows the confirmation toast.
                finish();
                showToast("添加成功");
                break;
        }
    }
}
