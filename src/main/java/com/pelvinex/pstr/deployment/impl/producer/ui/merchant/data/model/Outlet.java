/*
 * Extends the base outlet with an id, the owning merchant's id, a map position and an enabled
 * flag, and carries all of them through Parcel and through a field-by-field copy. Equality
 * compares ids, text fields and coordinates. The hash uses the id alone, which keeps the two
 * consistent because equal outlets have equal ids.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Outlet extends BaseOutlet implements Cloneable, Parcelable {

    /**
     * Rebuilds an Outlet rather than a BaseOutlet, so the extra fields are read back as well.
     */
    public static final Creator<Outlet> CREATOR = new Creator<Outlet>() {
        @Override
        public Outlet createFromParcel(Parcel source) {
            return new Outlet(source);
        }

        @Override
        public Outlet[] newArray(int size) {
            return new Outlet[size];
        }
    };

    @SerializedName("outltId")
    private String outletId;

    /**
     * Package-private, like the coordinates and flag, so classes in this package can set them
     * directly; copy does so for merchantId, which has no setter.
     */
    String merchantId;

    double latitude;
    double longitude;

    boolean enabledStatus;

    public Outlet() {
    }

    protected Outlet(Parcel in) {
        // The base fields come first, matching writeToParcel. It writes the base part before the
        // id, the merchant id, the coordinates and the flag.
        super(in);
        this.outletId = in.readString();
        this.merchantId = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0.
        this.enabledStatus = in.readByte() != 0;
    }

    /**
     * Leaves outletId null. Such outlets all hash to 0, and they match each other only if every
     * other compared field matches.
     */
    public Outlet(String outletName, String ctryId, String zoneId, String address, String pstlCd,
            String mrchId, double latitude, double longitude, boolean enabledStatus) {
        super(outletName, ctryId, zoneId, address, pstlCd);
        this.merchantId = mrchId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.enabledStatus = enabledStatus;
    }

    public Outlet(String outletName, String outletId, String ctryId, String zoneId, String address, String pstlCd,
            String mrchId, double latitude, double longitude, boolean enabledStatus) {
        super(outletName, ctryId, zoneId, address, pstlCd);
        this.outletId = outletId;
        this.merchantId = mrchId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.enabledStatus = enabledStatus;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Builds a new outlet through setters instead of clone, copying every field of both classes,
     * so later changes to the copy leave this outlet untouched.
     */
    public Outlet copy() {
        Outlet newOutlet = new Outlet();
        newOutlet.setPostalCode(getPostalCode());
        newOutlet.setLongitude(this.longitude);
        newOutlet.setLatitude(this.latitude);
        newOutlet.setOutletId(this.outletId);
        newOutlet.setEnabledStatus(this.enabledStatus);
        newOutlet.setOutletId(this.outletId);
        newOutlet.merchantId = this.merchantId;
        newOutlet.setAddress(getAddress());
        newOutlet.setZone(getZone());
        newOutlet.setCountry(getCountry());
        newOutlet.setOutletName(getOutletName());
        return newOutlet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Outlet)) {
            return false;
        }
        Outlet t = (Outlet) o;

        // Each text field matches when both sides are null or both are equal, so a null on one
        // side only makes the outlets differ.
        if (this.outletId != null ? !outletId.equals(t.getOutletId()) : t.getOutletId() != null) {
            return false;
        }

        if (this.merchantId != null ?
                !merchantId.equals(t.getMerchantId()) :
                t.getMerchantId() != null) {
            return false;
        }

        if (this.getCountry() != null ?
                !getCountry().equals(t.getCountry()) :
                t.getCountry() != null) {
            return false;
        }
        if (this.getOutletName() != null ?
                !getOutletName().equals(t.getOutletName()) :
                t.getOutletName() != null) {
            return false;
        }
        if (this.getZone() != null ? !getZone().equals(t.getZone()) : t.getZone() != null) {
            return false;
        }
        if (this.getAddress() != null ?
                !getAddress().equals(t.getAddress()) :
                t.getAddress() != null) {
            return false;
        }
        if (this.getPostalCode() != null ?
                !getPostalCode().equals(t.getPostalCode()) :
                t.getPostalCode() != null) {
            return false;
        }
        // Coordinates compare with !=, so two NaN values count as different while 0.0 and -0.0
        // count as the same. enabledStatus is never compared, so outlets that differ only in it
        // are equal.
        if (this.longitude != t.longitude) {
            return false;
        }
        if (this.latitude != t.latitude) {
            return false;
        }
        return true;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public String getOutletId() {
        return this.outletId;
    }

    @Override
    public int hashCode() {
        // Outlets not yet saved have no id
        return this.getOutletId() == null ? 0 : this.getOutletId().hashCode();
    }

    public boolean isEnabledStatus() {
        return enabledStatus;
    }

    public void setEnabledStatus(boolean enabledStatus) {
        this.enabledStatus = enabledStatus;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOutletId(String outletId) {
        this.outletId = outletId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.outletId);
        dest.writeString(this.merchantId);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeByte(this.enabledStatus ? (byte) 1 : (byte) 0);
    }
}
