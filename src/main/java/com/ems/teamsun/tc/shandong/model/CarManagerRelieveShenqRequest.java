/*
 * Holds one signature Bitmap and three Strings, set through plain accessors with no checks, and
 * passes them between components as a Parcelable. writeToParcel writes the bitmap first and then
 * staffPhone, car and clientSignature. The Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.ems.teamsun.tc.shandong.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class CarManagerRelieveShenqRequest implements Parcelable {

    private Bitmap signImg;
    private String staffPhone;
    private String car;
    private String clientSignature;

    public CarManagerRelieveShenqRequest() {
    }

    public Bitmap getSignImg() {
        return signImg;
    }

    public void setSignImg(Bitmap signImg) {
        this.signImg = signImg;
    }

    public String getStaffPhone() {
        return staffPhone;
    }

    public void setStaffPhone(String staffPhone) {
        this.staffPhone = staffPhone;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getClientSignature() {
        return clientSignature;
    }

    public void setClientSignature(String clientSignature) {
        this.clientSignature = clientSignature;
    }

    /**
     * The reads must match writeToParcel one for one. Reading a string before the bitmap would
     * make the first string read consume the bitmap's data.
     */
    protected CarManagerRelieveShenqRequest(Parcel in) {
        // A null signImg was written as a null marker and comes back as null.
        signImg = in.readParcelable(Bitmap.class.getClassLoader());
        staffPhone = in.readString();
        car = in.readString();
        clientSignature = in.readString();
    }

    public static final Creator<CarManagerRelieveShenqRequest> CREATOR = new Creator<CarManagerRelieveShenqRequest>() {
        @Override
        public CarManagerRelieveShenqRequest createFromParcel(Parcel in) {
            return new CarManagerRelieveShenqRequest(in);
        }

        @Override
        public CarManagerRelieveShenqRequest[] newArray(int size) {
            return new CarManagerRelieveShenqRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bitmap goes first, ahead of the three strings, to match the constructor's read
        // order.
        dest.writeParcelable(signImg, flags);
        dest.writeString(staffPhone);
        dest.writeString(car);
        dest.writeString(clientSignature);
    }
}
