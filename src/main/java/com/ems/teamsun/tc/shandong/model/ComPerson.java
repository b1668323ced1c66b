/*
 * Holds one saved contact: an id, the province, city and county names with their codes, a user
 * type, a street address, a phone, a name and the owning account. It is filled through setters and
 * passed between components as a Parcelable. writeToParcel writes twelve strings, and the Parcel
 * constructor reads them back in the same order. getRanger joins the three region names with
 * single spaces for display.
 */
package com.ems.teamsun.tc.shandong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 常用联系人(寄件人/收件人),经 Intent 在列表、编辑和下单页面之间传递
 */
public class ComPerson implements Parcelable {

    private String sid;
    private String prov;
    private String city;
    private String county;
    private String provCode;
    private String cityCode;
    private String countyCode;
    private String userType; //寄件人或收件人
    private String address;
    private String userTel;
    private String userName;
    private String mobile; //所属用户(登录名)

    /**
     * Empty constructor for building a contact through setters; the Parcel constructor is the
     * other entry point.
     */
    public ComPerson() {
    }

    /**
     * 所在地区,省 市 区
     */
    public String getRanger() {
        // Plain concatenation: prov "A", city "B", county "C" gives "A B C". A null part appears
        // as the text null, so prov "A" with no city or county gives "A null null".
        return prov + " " + city + " " + county;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getProv() {
        return prov;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvCode() {
        return provCode;
    }

    public void setProvCode(String provCode) {
        this.provCode = provCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Reads in exactly the order writeToParcel writes. The three region codes follow the three
     * names, so moving one line shifts every later value into the wrong field.
     */
    protected ComPerson(Parcel in) {
        sid = in.readString();
        prov = in.readString();
        city = in.readString();
        county = in.readString();
        provCode = in.readString();
        cityCode = in.readString();
        countyCode = in.readString();
        userType = in.readString();
        address = in.readString();
        userTel = in.readString();
        userName = in.readString();
        mobile = in.readString();
    }

    /**
     * Android looks up this static field by name when reading a ComPerson back from a Parcel or
     * Intent extra.
     */
    public static final Creator<ComPerson> CREATOR = new Creator<ComPerson>() {
        @Override
        public ComPerson createFromParcel(Parcel in) {
            return new ComPerson(in);
        }

        @Override
        public ComPerson[] newArray(int size) {
            return new ComPerson[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parceled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 顺序须与上面的读取一致
        dest.writeString(sid);
        dest.writeString(prov);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(provCode);
        dest.writeString(cityCode);
        dest.writeString(countyCode);
        dest.writeString(userType);
        dest.writeString(address);
        dest.writeString(userTel);
        dest.writeString(userName);
        // The final write pairs with the final read, mobile; any new field must be appended to
        // both methods at the same position.
        dest.writeString(mobile);
    }
}
