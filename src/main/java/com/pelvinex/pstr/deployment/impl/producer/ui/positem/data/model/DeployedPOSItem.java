/*
 * A PosItem with a deploy count attached, which can travel in a Parcel and compares by POS item id
 * alone. The Parcel constructor and writeToParcel must agree on field order: user name, item id,
 * item name, enabled flag as one byte, group id, then count.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

public class DeployedPOSItem extends PosItem implements Parcelable, Cloneable {

    /**
     * DeployedPOSItemLocation passes this creator to readTypedList to rebuild each item of its
     * list.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public DeployedPOSItem createFromParcel(Parcel in) {
            return new DeployedPOSItem(in);
        }

        @Override
        public DeployedPOSItem[] newArray(int size) {
            return new DeployedPOSItem[size];
        }
    };

    private int count;

    private DeployedPOSItem(Parcel in) {
        // Java evaluates the super call's arguments left to right, so these reads consume the
        // Parcel in the order writeToParcel wrote the fields.
        super(in.readString(), in.readString(), in.readString(), in.readByte() != 0, in.readString());
        setCount(in.readInt());
    }

    public DeployedPOSItem(String userName, String posItemId, String posItemName, boolean isEnabled,
                           String itemGroupId, int count) {
        super(userName, posItemId, posItemName, isEnabled, itemGroupId);
        this.count = count;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 4;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj.getClass() == this.getClass())
            return ((DeployedPOSItem) obj).getPosItemId().equals(this.getPosItemId());
        return false;
    }

    public int getCount() {
        return count;
    }

    @Override
    public int hashCode() {
        return getPosItemId().hashCode();
    }

    public void setCount(int count) {
        this.count = count;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by the Parcel constructor
        dest.writeString(getUserName());
        dest.writeString(getPosItemId());
        dest.writeString(getPosItemName());
        // The flag travels as a byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte((byte) (isEnabled() ? 1 : 0));
        dest.writeString(getItemGroupId());
        dest.writeInt(count);
    }

}
