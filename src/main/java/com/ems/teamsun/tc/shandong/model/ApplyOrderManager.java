/*
 * Carries one pickup order: its number, pickup status code and text, the user's phone, and sender
 * and receiver contacts with addresses split into province, city, county and street. Code creates
 * it with the no-argument constructor and fills it field by field through setters, then passes it
 * between components as a Parcelable. writeToParcel writes the eighteen strings in a fixed order,
 * and the Parcel constructor reads them back in that same order, so adding, removing or reordering
 * a field means changing both together. Each field is written as a nullable string, so null values
 * survive the round trip.
 */
package com.ems.teamsun.tc.shandong.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上门揽收订单,由 ApplyOrderListNetTask 逐项填入,经 Intent 传给订单详情
 */
public class ApplyOrderManager implements Parcelable {

    private String txLogisticID; //订单号
    private String collectStatus; //揽收状态码
    private String collectResult; //揽收状态说明
    private String userPhone;
    private String senderName;
    private String senderPhone;
    private String senderMobile;
    private String senderProv;
    private String senderCity;
    private String senderCounty;
    private String senderAddress;
    private String receiverName;
    private String receiverPhone;
    private String receiverMobile;
    private String receiverProv;
    private String receiverCity;
    private String receiverCounty;
    private String receiverAddress;

    /**
     * Needed for the setter-by-setter filling; the Parcel constructor is the only other way to
     * build an instance.
     */
    public ApplyOrderManager() {
    }

    public String getTxLogisticID() {
        return txLogisticID;
    }

    public void setTxLogisticID(String txLogisticID) {
        this.txLogisticID = txLogisticID;
    }

    /**
     * collectStatus has only a setter here, but the value is still written to and read back from
     * the Parcel.
     */
    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getCollectResult() {
        return collectResult;
    }

    public void setCollectResult(String collectResult) {
        this.collectResult = collectResult;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderPhone() {
        return senderPhone;
    }

    public void setSenderPhone(String senderPhone) {
        this.senderPhone = senderPhone;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public void setSenderProv(String senderProv) {
        this.senderProv = senderProv;
    }

    public void setSenderCity(String senderCity) {
        this.senderCity = senderCity;
    }

    public void setSenderCounty(String senderCounty) {
        this.senderCounty = senderCounty;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public void setSenderAddress(String senderAddress) {
        this.senderAddress = senderAddress;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public void setReceiverProv(String receiverProv) {
        this.receiverProv = receiverProv;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCounty(String receiverCounty) {
        this.receiverCounty = receiverCounty;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    /**
     * Reads the fields by position, because a Parcel stores no field names. Each readString takes
     * whatever string comes next, so a mismatch with writeToParcel silently shifts values into the
     * wrong fields instead of failing.
     */
    protected ApplyOrderManager(Parcel in) {
        txLogisticID = in.readString();
        collectStatus = in.readString();
        collectResult = in.readString();
        userPhone = in.readString();
        senderName = in.readString();
        senderPhone = in.readString();
        senderMobile = in.readString();
        senderProv = in.readString();
        senderCity = in.readString();
        senderCounty = in.readString();
        senderAddress = in.readString();
        receiverName = in.readString();
        receiverPhone = in.readString();
        receiverMobile = in.readString();
        receiverProv = in.readString();
        receiverCity = in.readString();
        receiverCounty = in.readString();
        receiverAddress = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds the object, for example from Intent
     * extras; without it, unparceling fails.
     */
    public static final Creator<ApplyOrderManager> CREATOR = new Creator<ApplyOrderManager>() {
        @Override
        public ApplyOrderManager createFromParcel(Parcel in) {
            return new ApplyOrderManager(in);
        }

        @Override
        public ApplyOrderManager[] newArray(int size) {
            // Used for Parcel array reads; every entry starts as null until it is filled.
            return new ApplyOrderManager[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because none of the parceled fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 顺序须与上面的读取一致
        dest.writeString(txLogisticID);
        dest.writeString(collectStatus);
        dest.writeString(collectResult);
        dest.writeString(userPhone);
        dest.writeString(senderName);
        dest.writeString(senderPhone);
        dest.writeString(senderMobile);
        dest.writeString(senderProv);
        dest.writeString(senderCity);
        dest.writeString(senderCounty);
        dest.writeString(senderAddress);
        dest.writeString(receiverName);
        dest.writeString(receiverPhone);
        dest.writeString(receiverMobile);
        dest.writeString(receiverProv);
        dest.writeString(receiverCity);
        dest.writeString(receiverCounty);
        // This last write pairs with the last read, receiverAddress; a new field appended here
        // needs a matching read at the end of the Parcel constructor.
        dest.writeString(receiverAddress);
    }
}
