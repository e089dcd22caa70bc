/*
 * Edits or deletes one saved delivery address, identified by the id passed in the launching
 * Intent. initData loads the current record. Every server call builds a signed parameter list and
 * passes a request code that onUpdateView uses to route the response: 1 for region lists, 18 for
 * the record, 19 after saving and 20 after deleting. The region picker is a bottom dialog that
 * walks the province, city, area and street levels, fetching each level's children by the parent's
 * assId and closing once a fetch returns no entries. Saving first validates the form, then sends
 * the province, city, area and street fields held in this activity.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.ChoiceCityAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.ProvinceBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.bean.UserReceiveAddressDetailBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class EditAddressActivity extends BaseActivity implements OnDialog {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.edt_addressee)
    EditText edt_addressee;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.edt_detail_address)
    EditText edt_detail_address;
    @BindView(R.id.tv_detailedAddress)
    TextView tv_detailedAddress;

    private BaseResponse bs;
    /**
     * time is refreshed before every request. token comes from preferences and id from the Intent,
     * and both are sent with each record request.
     */
    private String token, time, id;

    private ChoiceCityAdapter choiceCityAdapter;
    /**
     * assId is the parent id sent to the region lookup, and "0" asks for the top level. The
     * per-level ids remember each chosen entry so that a header tap can re-list that level from
     * its parent.
     */
    private String assId = "0", provinceAssId = "0", cityAssId = "0", areaAssId = "0", streetAssId = "0";
    private int cityType = 1;//1是省，2是市，3是区，4是街道
    /**
     * Holds the entries of the level currently shown. It is cleared before each region fetch and
     * replaced by the list in the response.
     */
    private List<ProvinceBean> provinceBeanList = new ArrayList<>();
    /**
     * Set each time the picker opens; the code-1 response branch dismisses it once the selection
     * is complete.
     */
    private AlertDialog dialog;

    //所在地区
    private String province, city, area, street, region, addressee, mobile, detail_address, type;
    /**
     * Record loaded by the detail request. Its fields seed province, city, area, street, type and
     * the form inputs.
     */
    private UserReceiveAddressDetailBean userReceiveAddressDetaiBeans;

    @OnClick({R.id.rl_back, R.id.tv_right, R.id.tv_type, R.id.tv_region, R.id.tv_detailedAddress})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_right:
                // Reads the four required inputs. Province, city, area and street are not read
                // from the form; they come from the loaded record or the picker.
                addressee = edt_addressee.getText().toString();
                mobile = edt_mobile.getText().toString();
                detail_address = edt_detail_address.getText().toString();
                region = tv_region.getText().toString();
                // The empty check runs before the format check, so a partly blank form shows the
                // first hint rather than the mobile-number hint.
                if (TextUtils.isEmpty(addressee) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(region) || TextUtils.isEmpty(detail_address)) {
                    showToast(getString(R.string.hint18));
                } else if (!PsqUtils.isMobileNO(mobile)) {
                    showToast(getString(R.string.hint19));
                } else {
                    getUserReceiveAddressEditImpl();
                }
                break;
            case R.id.tv_type:
                // type is only set once the detail response arrives, so tapping the switch before
                // then does nothing.
                if ("0".equals(type)) {
                    // Switching from off to on shows the on image. The string value is sent
                    // unchanged with the edit request.
                    type = "1";
                    tv_type.setBackgroundResource(R.mipmap.switch_control);
                } else if ("1".equals(type)) {
                    type = "0";
                    tv_type.setBackgroundResource(R.mipmap.switch_off);
                }
                break;
            case R.id.tv_region:
                // Every open starts over at the province level from the root id "0", whatever was
                // picked before.
                PsqUtils.hideSoftKeyboard(mActivity);
                cityType = 1;
                assId = "0";
                provinceBeanList.clear();
                getCityImpl();
                choiceCityDialog(mActivity);
                break;
            case R.id.tv_detailedAddress:
                // The confirm dialog reports back through onSure with type 1, which triggers
                // deletion.
                PsqUtils.tipDialog(mActivity, mContext, this, getString(R.string.deleteAddress), getString(R.string.hint20), 1);
                break;
        }
    }

    /**
     * Asks for the children of assId. The response comes back to onUpdateView under code 1.
     */
    private void getCityImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("time", time));
        list.add(new SignBean("assId", assId));
        list.add(new SignBean("accesstoken", token));
        // The same list feeds both the parameter map and the signature, so any new field must be
        // added to the list before both calls.
        presenter.getCity(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 1);
    }

    /**
     * Fetches the record for id. The answer arrives under code 18.
     */
    private void getUserReceiveAddressDetailImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("id", id));
        list.add(new SignBean("time", time));
        presenter.getUserReceiveAddressDetail(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 18);
    }

    /**
     * Sends every field of the record. The answer arrives under code 19, which shows a toast and
     * closes the screen.
     */
    private void getUserReceiveAddressEditImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("id", id));
        list.add(new SignBean("addressee", addressee));
        list.add(new SignBean("mobile", mobile));
        list.add(new SignBean("province", province));
        list.add(new SignBean("city", city));
        list.add(new SignBean("area", area));
        list.add(new SignBean("street", street));
        list.add(new SignBean("detail_address", detail_address));
        list.add(new SignBean("type", type));
        list.add(new SignBean("time", time));
        presenter.getUserReceiveAddressEdit(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 19);
    }

    /**
     * Deletes the record for id. The answer arrives under code 20, which shows a toast and closes
     * the screen.
     */
    private void getUserReceiveAddressDelImpl() {
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("id", id));
        list.add(new SignBean("time", time));
        presenter.getUserReceiveAddressDel(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 20);
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_addlocation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        token = PsqSavePreference.getString("token");
        tv_detailedAddress.setVisibility(View.VISIBLE);
        in_tvTitle.setText(getString(R.string.editAddress));
        tv_right.setText(getString(R.string.sure));
        // Precondition: the Intent must carry extras holding an id, because getExtras() is
        // dereferenced directly.
        id = getIntent().getExtras().getString("id");
        getUserReceiveAddressDetailImpl();
    }

    @Override
    public void onUpdateView(int requestType, Object object) {
        super.onUpdateView(requestType, object);
        switch (requestType) {
            case 1:
                bs = (BaseResponse) object;
                // Replaces the list object rather than filling it, so from here on
                // provinceBeanList refers to the response list.
                provinceBeanList = (List<ProvinceBean>) bs.data;
                // A non-empty reply shows the next level. An empty reply means the last chosen
                // entry has no children, so the selection is final.
                if (provinceBeanList.size() > 0) {
                    choiceCityAdapter.setNewData(provinceBeanList);
                } else {
                    // Example: province "A", city "B", area "C" and street null give "ABCnull",
                    // and stripping "null" leaves "ABC".
                    region = province + city + area + street;
                    region = region.replace("null", "");
                    tv_region.setText(region);
                    // The dialog closes with dismiss, not cancel, so the cancel listener does not
                    // restore the old names and the new selection is kept for saving.
                    dialog.dismiss();
                }
                break;
            case 18:
                bs = (BaseResponse) object;
                userReceiveAddressDetaiBeans = (UserReceiveAddressDetailBean) bs.data;
                province = userReceiveAddressDetaiBeans.getProvince();
                city = userReceiveAddressDetaiBeans.getCity();
                area = userReceiveAddressDetaiBeans.getArea();
                street = userReceiveAddressDetaiBeans.getStreet();
                edt_addressee.setText(userReceiveAddressDetaiBeans.getAddressee());
                edt_mobile.setText(userReceiveAddressDetaiBeans.getMobile());
                edt_detail_address.setText(userReceiveAddressDetaiBeans.getDetail_address());
                // The names are joined with spaces, e.g. "A B C D", whereas a completed picker
                // writes them with no separator.
                tv_region.setText(userReceiveAddressDetaiBeans.getProvince() + " " + userReceiveAddressDetaiBeans.getCity() + " " +
                        userReceiveAddressDetaiBeans.getArea() + " " + street);
                // type is stored as a string so the switch handler can compare it with "0" and
                // "1". Any other value leaves the switch image unchanged.
                type = String.valueOf(userReceiveAddressDetaiBeans.getType());
                if (type.equals("0")) {
                    tv_type.setBackgroundResource(R.mipmap.switch_off);
                } else if (type.equals("1")) {
                    tv_type.setBackgroundResource(R.mipmap.switch_control);
                }
                break;
            case 19:
                bs = (BaseResponse) object;
                showToast("修改成功");
                finish();
                break;
            case 20:
                bs = (BaseResponse) object;
                showToast("删除成功");
                finish();
                break;
        }
    }

    /**
     * Creates the picker dialog and its adapter. choiceCityAdapter and dialog are assigned here
     * and later used by the code-1 response branch.
     */
    public void choiceCityDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.choicecity_dialog, null);
        dialog = builder.create();
        // show() comes first so the dialog's own content is installed before setContentView
        // replaces it with the picker layout.
        dialog.show();
        dialog.getWindow().setContentView(v);
        // The picker is full width, 386 dp tall, anchored to the bottom, with a transparent
        // background.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 386));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Captures the names as they are when the dialog opens. Cancelling by back press or an
        // outside tap restores them, discarding a half-finished selection.
        final String oldProvince = province, oldCity = city, oldArea = area, oldStreet = street;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                province = oldProvince;
                city = oldCity;
                area = oldArea;
                street = oldStreet;
            }
        });

        TextView tv_province = v.findViewById(R.id.tv_province);
        TextView tv_city = v.findViewById(R.id.tv_city);
        TextView tv_area = v.findViewById(R.id.tv_area);
        TextView tv_street = v.findViewById(R.id.tv_street);
        RecyclerView recycler_city = v.findViewById(R.id.recycler_city);

        // Header taps re-list a level that has already been chosen. A header is ignored while it
        // still shows the prompt text; otherwise it highlights itself and requests its level's
        // list from the parent's id, which is "0" for provinces.
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_province.getText().toString().equals(getString(R.string.choicePlease))) {
                    tv_province.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    assId = "0";
                    provinceBeanList.clear();
                    cityType = 1;
                    getCityImpl();
                }
            }
        });
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_city.getText().toString().equals(getString(R.string.choicePlease))) {
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    // Re-listing cities needs the chosen province's id as the parent.
                    assId = provinceAssId;
                    provinceBeanList.clear();
                    cityType = 2;
                    getCityImpl();
                }
            }
        });
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_area.getText().toString().equals(getString(R.string.choicePlease))) {
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    // Re-listing areas needs the chosen city's id as the parent.
                    assId = cityAssId;
                    provinceBeanList.clear();
                    cityType = 3;
                    getCityImpl();
                }
            }
        });
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tv_street.getText().toString().equals(getString(R.string.choicePlease))) {
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.colorFA));
                    // Re-listing streets needs the chosen area's id as the parent.
                    assId = areaAssId;
                    provinceBeanList.clear();
                    cityType = 4;
                    getCityImpl();
                }
            }
        });

        choiceCityAdapter = new ChoiceCityAdapter(provinceBeanList);
        recycler_city.setLayoutManager(new LinearLayoutManager(activity));
        recycler_city.setAdapter(choiceCityAdapter);
        choiceCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.rl:
                        // Marks only the tapped entry as chosen so the adapter can highlight it.
                        for (int j = 0; j < provinceBeanList.size(); j++) {
                            if (i == j) {
                                provinceBeanList.get(j).setIsChoice(true);
                            } else {
                                provinceBeanList.get(j).setIsChoice(false);
                            }
                        }
                        choiceCityAdapter.setNewData(provinceBeanList);
                        // Each level stores the chosen name and id, clears the names below it,
                        // shows the prompt on the next header and advances cityType. The single
                        // fetch after the branches then loads the next level.
                        if (cityType == 1) {
                            // Example: picking a province at level 1 empties city, area and
                            // street, sets assId to the province's id and moves to level 2.
                            tv_city.setText("");
                            tv_area.setText("");
                            tv_street.setText("");
                            city = "";
                            area = "";
                            street = "";
                            province = provinceBeanList.get(i).getAssDis();
                            tv_province.setText(provinceBeanList.get(i).getAssDis());
                            tv_province.setTextColor(getResources().getColor(R.color.colorFA));
                            tv_city.setText(getString(R.string.choicePlease));
                            provinceAssId = provinceBeanList.get(i).getAssId();
                            assId = provinceAssId;
                            provinceBeanList.clear();
                            cityType = 2;
                        } else if (cityType == 2) {
                            tv_area.setText("");
                            tv_street.setText("");
                            area = "";
                            street = "";
                            city = provinceBeanList.get(i).getAssDis();
                            tv_city.setText(provinceBeanList.get(i).getAssDis());
                            tv_city.setTextColor(getResources().getColor(R.color.colorFA));
                            tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                            tv_area.setText(getString(R.string.choicePlease));
                            cityAssId = provinceBeanList.get(i).getAssId();
                            assId = cityAssId;
                            provinceBeanList.clear();
                            cityType = 3;
                        } else if (cityType == 3) {
                            tv_street.setText("");
                            street = "";
                            area = provinceBeanList.get(i).getAssDis();
                            tv_area.setText(provinceBeanList.get(i).getAssDis());
                            tv_area.setTextColor(getResources().getColor(R.color.colorFA));
                            tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                            tv_street.setText(getString(R.string.choicePlease));
                            areaAssId = provinceBeanList.get(i).getAssId();
                            assId = areaAssId;
                            cityType = 4;
                            provinceBeanList.clear();
                        } else if (cityType == 4) {
                            street = provinceBeanList.get(i).getAssDis();
                            tv_street.setText(provinceBeanList.get(i).getAssDis());
                            tv_street.setTextColor(getResources().getColor(R.color.colorFA));
                            tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                            streetAssId = provinceBeanList.get(i).getAssId();
                            assId = streetAssId;
                        }
                        // One fetch serves every branch and uses the assId just set.
                        getCityImpl();
                        break;
                }
            }
        });
    }

    @Override
    public void onSure(int type) {
        if (type == 1) {
            getUserReceiveAddressDelImpl();
        }
    }
}
