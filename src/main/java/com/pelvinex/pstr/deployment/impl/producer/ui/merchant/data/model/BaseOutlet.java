/*
 * Holds an outlet's name, country, zone, address and postal code, mapped to JSON by their
 * serialized keys, and moves them between Android components as a Parcel. writeToParcel and the
 * Parcel constructor handle the five strings in one fixed order, and CREATOR rebuilds an instance
 * from that stream. Subclasses append their own fields after these.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BaseOutlet implements Cloneable, Parcelable {

    public static final Creator<BaseOutlet> CREATOR = new Creator<BaseOutlet>() {
        @Override
        public BaseOutlet createFromParcel(Parcel source) {
            return new BaseOutlet(source);
        }

        @Override
        public BaseOutlet[] newArray(int size) {
            return new BaseOutlet[size];
        }
    };

    @SerializedName("outltNm")
    private String outletName;

    @SerializedName("ctryId")
    private String country;

    @SerializedName("zoneId")
    private String zone;

    @SerializedName("addr")
    private String address;

    @SerializedName("pstlCd")
    private String postalCode;

    public BaseOutlet() {
    }

    /**
     * Reads the strings in the exact order writeToParcel writes them; changing one order without
     * the other shifts every later field into the wrong place.
     */
    protected BaseOutlet(Parcel in) {
        this.outletName = in.readString();
        this.country = in.readString();
        this.zone = in.readString();
        this.address = in.readString();
        this.postalCode = in.readString();
    }

    public BaseOutlet(String outletName, String ctryId, String zoneId, String address, String pstlCd) {
        this.outletName = outletName;
        this.country = ctryId;
        this.zone = zoneId;
        this.address = address;
        this.postalCode = pstlCd;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCountry() {
        return this.country;
    }

    public String getOutletName() {
        return this.outletName;
    }

    public String getPostalCode() {
        return this.postalCode;
    }

    public String getZone() {
        return this.zone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCountry(String ctryId) {
        this.country = ctryId;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        // Returns the name alone, so an outlet turned to text shows only its name, or null when
        // none is set.
        String outltNm = outletName;
        return outltNm;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.outletName);
        dest.writeString(this.country);
        dest.writeString(this.zone);
        dest.writeString(this.address);
        dest.writeString(this.postalCode);
    }
}
