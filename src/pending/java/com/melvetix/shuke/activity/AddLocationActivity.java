/*
 * Collects a new delivery address from a form and sends it in a signed request, with the region
 * picked step by step in a bottom dialog that walks through province, city, area and street. Each
 * pick stores the chosen item's name and id, clears the shared list and calls getCityImpl. The
 * response comes back through onUpdateView with code 1. A non-empty list refills the dialog, and
 * an empty list ends the selection by composing region and closing the dialog. cityType tracks
 * which level the next pick fills, and assId holds the parent id sent to the server. Saving calls
 * the create request (code 16) once every field is filled, including region, and the mobile number
 * passes PsqUtils.isMobileNO.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.ChoiceCityAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.ProvinceBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class AddLocationActivity extends BaseActivity {


    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.edt_addressee)
    EditText edt_addressee;
    @BindView(R.id.edt_mobile)
    EditText edt_mobile;
    @BindView(R.id.tv_region)
    TextView tv_region;
    @BindView(R.id.edt_detail_address)
    EditText edt_detail_address;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Holds "0" or "1"; tv_type toggles it, and it is sent as type in the create request.
     */
    private String type="0";

    /**
     * region stays null until the dialog finishes a selection, and the isEmpty check on save
     * blocks saving until then.
     */
    private String addressee,mobile,province,city,area,region,detail_address,street;

    private String token;
    private BaseResponse bs;
    private String time;
    private ChoiceCityAdapter choiceCityAdapter;
    private AlertDialog dialog;
    /**
     * assId is the parent id for the next getCity request, with "0" meaning the top level; the
     * per-level ids remember each choice so the header labels can reopen a level with the right
     * parent.
     */
    private String assId="0",provinceAssId="0",cityAssId="0",areaAssId="0",streetAssId="0";
    /**
     * Level the next list pick belongs to: 1 province, 2 city, 3 area, 4 street.
     */
    private int cityType=1;
    /**
     * Shared by the dialog's adapter and by onUpdateView, which replaces it with each server list.
     */
    private List<ProvinceBean> provinceBeanList=new ArrayList<>();

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_addlocation;
    }

    @Override
    public void initData(Bundle bundle) {
        // Read once here and sent as accesstoken in every request this screen makes.
        token= PsqSavePreference.getString("token");
        in_tvTitle.setText(getString(R.string.addNewAddress));
        tv_right.setText(R.string.sure);
    }

    @OnClick({R.id.rl_back,R.id.tv_right,R.id.tv_type,R.id.tv_region})
    public void OnClick(View view){
        switch(view.getId()){
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.tv_region://选择地区
                PsqUtils.hideSoftKeyboard(mActivity);
                // Restarts from the top: cityType 1 with parent "0" asks the server for the
                // province list before the dialog is built.
                cityType=1;
                assId="0";
                provinceBeanList.clear();
                getCityImpl();
                choiceCityDialog(mActivity);
                break;
            case R.id.tv_type://设为默认
                // type only ever holds "0" or "1", so each tap flips it and swaps the switch image
                // to match.
                if(type.equals("0")){
                    type="1";
                    tv_type.setBackgroundResource(R.mipmap.switch_control);
                }else if(type.equals("1")){
                    type="0";
                    tv_type.setBackgroundResource(R.mipmap.switch_off);
                }
                break;
            case R.id.tv_right://保存
                 addressee=edt_addressee.getText().toString();
                 mobile=edt_mobile.getText().toString();
                detail_address=edt_detail_address.getText().toString();
                // region counts as filled only after a dialog selection ran until the server
                // returned no further level.
                if(TextUtils.isEmpty(addressee)||TextUtils.isEmpty(mobile)||TextUtils.isEmpty(region)||
                        TextUtils.isEmpty(detail_address)){
                    showToast(getString(R.string.hint18));
                }else{
                    // The format check runs only when every field is present, so each failure
                    // shows its own hint.
                    if(PsqUtils.isMobileNO(mobile)){
                        getUserReceiveAddressCreateImpl();
                    }else{
                        showToast(getString(R.string.hint19));
                    }
                }
                break;
        }
    }

    //获取地区
    private void getCityImpl(){
        // The current time, converted by PsqUtils, goes into the signed parameters next to assId
        // and the token.
        time= PsqUtils.dateTimeStamp(PsqUtils.getNowTime(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList=new ArrayList<>();
        signBeanList.add(new SignBean("time",time));
        signBeanList.add(new SignBean("assId",assId));
        signBeanList.add(new SignBean("accesstoken",token));
        // map and signatureParamCode get the same list, so the sent parameters and the signature
        // cover identical fields; the trailing 1 is the code onUpdateView switches on.
        presenter.getCity(PsqUtils.map(signBeanList),PsqUtils.signatureParamCode(signBeanList),1);

    }

    //新增用户地址请求
    private void getUserReceiveAddressCreateImpl(){
        time= PsqUtils.dateTimeStamp(PsqUtils.getNowTime(),"yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList=new ArrayList<>();
        signBeanList.add(new SignBean("addressee",addressee));
        signBeanList.add(new SignBean("mobile",mobile));
        signBeanList.add(new SignBean("province",province));
        signBeanList.add(new SignBean("city",city));
        signBeanList.add(new SignBean("area",area));
        signBeanList.add(new SignBean("street",street));
        signBeanList.add(new SignBean("detail_address",detail_address));
        signBeanList.add(new SignBean("type",type));
        signBeanList.add(new SignBean("time",time));
        signBeanList.add(new SignBean("accesstoken",token));
        // The trailing 16 routes the server reply to the add-address branch in onUpdateView.
        presenter.getUserReceiveAddressCreate(PsqUtils.map(signBeanList),PsqUtils.signatureParamCode(signBeanList),16);
    }

    /**
     * 选择省市区街道的弹窗
     *
     * @param activity
     */
    public void choiceCityDialog(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.choicecity_dialog, null);
        dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        // Full width, 386 dp tall, transparent background and anchored at the bottom, so the
        // dialog looks like a bottom sheet.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 386));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        TextView tv_province=view.findViewById(R.id.tv_province);//省
        TextView tv_city=view.findViewById(R.id.tv_city);//市
        TextView tv_area=view.findViewById(R.id.tv_area);//区县
        TextView tv_street=view.findViewById(R.id.tv_street);//街道
        RecyclerView recyclerCity=view.findViewById(R.id.recycler_city);
        //省事件
        tv_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A header label does nothing while the province label still shows the
                // choicePlease prompt; once it shows a name, tapping reopens the province level
                // with parent "0".
                if(tv_province.getText().toString().equals(getString(R.string.choicePlease))){
                  
                }else{
                    tv_province.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    assId="0";
                    provinceBeanList.clear();
                    cityType=1;
                    getCityImpl();
                }
            }
        });

        //市的点击事件
        tv_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the city level using the stored province id as parent, and is gated on
                // the province label's text.
                if(tv_province.getText().toString().equals(getString(R.string.choicePlease))){
                  
                }else{
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    assId=provinceAssId;
                    provinceBeanList.clear();
                    cityType=2;
                    getCityImpl();
                }
            }
        });

        //区县的事件
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the area level with the stored city id as parent, and is gated on this
                // label's own text.
                if(tv_area.getText().toString().equals(getString(R.string.choicePlease))){
                  
                }else{
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.colorFA));
                    tv_street.setTextColor(getResources().getColor(R.color.color18D2));
                    assId=cityAssId;
                    provinceBeanList.clear();
                    cityType=3;
                    getCityImpl();
                }
            }
        });
        //街道的事件
        tv_street.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopens the street level with the stored area id as parent, and does nothing
                // while the label still shows the prompt.
                if(tv_street.getText().toString().equals(getString(R.string.choicePlease))){

                }else{
                    tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                    tv_street.setTextColor(getResources().getColor(R.color.colorFA));
                    assId=areaAssId;
                    provinceBeanList.clear();
                    cityType=4;
                    getCityImpl();
                }
            }
        });
        // A new adapter is built each time the dialog opens and works on the current
        // provinceBeanList.
        choiceCityAdapter=new ChoiceCityAdapter(provinceBeanList);
        recyclerCity.setLayoutManager(new LinearLayoutManager(activity));
        recyclerCity.setAdapter(choiceCityAdapter);
        choiceCityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl:
                        // Only the tapped item is marked as chosen, so the adapter highlights
                        // exactly one entry.
                        for(int i=0;i<provinceBeanList.size();i++){
                            if(position==i){
                                provinceBeanList.get(i).setIsChoice(true);
                            }else{
                                provinceBeanList.get(i).setIsChoice(false);
                            }
                        }
                      choiceCityAdapter.setNewData(provinceBeanList);
                      // A new pick invalidates the completed region until the selection ends again.
                      region="";
                      tv_region.setText("");
                      // Each branch stores the name and id of the tapped item, blanks the lower
                      // levels, shows the prompt on the next label, advances cityType and clears
                      // the list before the next request. For example, tapping the province at
                      // position 2 sets province to its getAssDis and assId to its getAssId, and
                      // cityType becomes 2, so getCityImpl fetches that province's cities.
                      if(cityType==1){
                          tv_city.setText("");
                          tv_area.setText("");
                          tv_street.setText("");
                          city="";area="";street="";
                          province=provinceBeanList.get(position).getAssDis();
                          tv_province.setText(provinceBeanList.get(position).getAssDis());
                          tv_province.setTextColor(getResources().getColor(R.color.colorFA));
                          tv_city.setText(getString(R.string.choicePlease));
                          provinceAssId=provinceBeanList.get(position).getAssId();
                          assId=provinceAssId;
                          provinceBeanList.clear();
                          cityType=2;

                      }else if(cityType==2){
                          tv_area.setText("");
                          tv_street.setText("");
                          area="";street="";
                          city=provinceBeanList.get(position).getAssDis();
                          tv_city.setText(provinceBeanList.get(position).getAssDis());
                          tv_city.setTextColor(getResources().getColor(R.color.colorFA));
                          tv_province.setTextColor(getResources().getColor(R.color.color18D2));
                          tv_area.setText(getString(R.string.choicePlease));
                          cityAssId=provinceBeanList.get(position).getAssId();
                          assId=cityAssId;
                          provinceBeanList.clear();
                          cityType=3;
                      }else if(cityType==3){
                          tv_street.setText("");
                          street="";
                          area=provinceBeanList.get(position).getAssDis();
                          tv_area.setText(provinceBeanList.get(position).getAssDis());
                          tv_area.setTextColor(getResources().getColor(R.color.colorFA));
                          tv_city.setTextColor(getResources().getColor(R.color.color18D2));
                          tv_street.setText(getString(R.string.choicePlease));
                          areaAssId=provinceBeanList.get(position).getAssId();
                          assId=areaAssId;
                          cityType=4;
                          provinceBeanList.clear();
                      }else if(cityType==4){
                          street=provinceBeanList.get(position).getAssDis();
                          tv_street.setText(provinceBeanList.get(position).getAssDis());
                          tv_street.setTextColor(getResources().getColor(R.color.colorFA));
                          tv_area.setTextColor(getResources().getColor(R.color.color18D2));
                          streetAssId=provinceBeanList.get(position).getAssId();
                          assId=streetAssId;
                      }
                      // One request per pick; the reply decides whether the dialog shows the next
                      // level or closes.
                      getCityImpl();
                    break;
                }
            }
        });
    }

    @Override
    public void onUpdateView(int i, Object o) {
        super.onUpdateView(i, o);
        switch (i){
            case 1:
                bs=(BaseResponse) o;
                // The field now points at the server's list, and setNewData hands that same list
                // to the adapter.
                provinceBeanList=(List<ProvinceBean>) bs.data;
               // An empty list means the last pick has no sub-level, so the address region is
               // complete.
               if(provinceBeanList.size()>0){
                   choiceCityAdapter.setNewData(provinceBeanList);
               }else{
                   // Concatenating a String field that was never assigned adds the text "null",
                   // which replace removes. For example, province "P", city "C", area "A" and an
                   // unassigned street give "PCAnull", which becomes "PCA".
                   region=province+city+area+street;
                   region=region.replace("null","");
                   tv_region.setText(region);
                   dialog.dismiss();
               }
                break;
            case 16://新增地址
                bs=(BaseResponse) o;
               // The reply is only cast and stored; the screen closes and shows a success toast.
               finish();
               showToast("添加成功");
                break;
        }
    }
}
