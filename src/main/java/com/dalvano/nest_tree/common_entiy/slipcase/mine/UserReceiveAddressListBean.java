/*
 * Holds one entry of the user's address list: a numeric id plus the same recipient, phone, region,
 * detail and type fields as UserReceiveAddressDetailBean. It has no logic beyond getters and
 * setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

/**
 * One receiving address of the user.
 */
public class UserReceiveAddressListBean {

    /**
     * The only field that tells one stored address from another; as an int it reads 0 when never
     * set, so a missing id and an id of 0 look the same.
     */
    private int id;
    private String addressee;
    private String mobile;
    private String province;
    private String city;
    private String area;
    private String street;
    private String detail_address;
    /**
     * Defaults to 0 when never set, the same as the type in the detail bean.
     */
    private int type;//0 或 1，由地址页的开关切换

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
