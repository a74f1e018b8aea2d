/*
 * Groups the deployed POS items chosen for one location, which is known by a name and an id, and
 * carries them across a Parcel. Parcel writing and reading both go name, id, then a typed list of
 * DeployedPOSItem rebuilt through that class's CREATOR. Equality and hash code depend only on the
 * location name and ignore the id and the items, while DeploymentViewModel keys its map by id.
 * toString lists each item's name and count under the location name.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DeployedPOSItemLocation implements Parcelable, Cloneable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public DeployedPOSItemLocation createFromParcel(Parcel in) {
            return new DeployedPOSItemLocation(in);
        }

        @Override
        public DeployedPOSItemLocation[] newArray(int size) {
            return new DeployedPOSItemLocation[size];
        }
    };

    private String locationName;
    private String locationID;
    private ArrayList<DeployedPOSItem> itemList;

    /**
     * Reads the name, the id, then the typed item list. This is the same order writeToParcel uses.
     */
    private DeployedPOSItemLocation(Parcel in) {
        locationName = in.readString();
        locationID = in.readString();
        ArrayList<DeployedPOSItem> items = new ArrayList<>();
        // readTypedList fills the list it is given, so a fresh list is created first; each element
        // is built by DeployedPOSItem.CREATOR.
        in.readTypedList(items, DeployedPOSItem.CREATOR);
        setItemList(items);
    }

    public DeployedPOSItemLocation(String locationName, String locationID,
                                   ArrayList<DeployedPOSItem> itemList) {
        // Delegates the id and list to the two-argument constructor, then adds the name; the list
        // is stored as given, not copied, so later changes the caller makes to it show up here.
        this(locationID, itemList);
        this.locationName = locationName;
    }

    /**
     * Leaves locationName null, and equals and hashCode call methods on the name, so a location
     * built here needs setLocationName before it is compared or hashed.
     */
    public DeployedPOSItemLocation(String locationID, ArrayList<DeployedPOSItem> itemList) {
        this.locationID = locationID;
        this.itemList = itemList;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same item list object with the
     * original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof lets subclass instances compare equal by name, unlike the exact class check
        // in DeployedPOSItem.
        if (obj instanceof DeployedPOSItemLocation)
            return ((DeployedPOSItemLocation) obj).getLocationName().equals(this.getLocationName());
        return false;
    }

    public ArrayList<DeployedPOSItem> getItemList() {
        return itemList;
    }

    public String getLocationID() {
        return locationID;
    }

    public String getLocationName() {
        return locationName;
    }

    @Override
    public int hashCode() {
        return getLocationName().hashCode();
    }

    public void setItemList(ArrayList<DeployedPOSItem> itemList) {
        this.itemList = itemList;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Location Name:" + locationName + "\n");
        // A null or empty list yields only the name line; one item named Cola with count 3 at
        // location Bar gives "Location Name:Bar\n-Cola : 3\n".
        if (itemList != null && itemList.size() > 0) {
            for (DeployedPOSItem deployedItem : itemList) {
                stringBuilder.append("-" + deployedItem.getPosItemName() + " : "
                        + deployedItem.getCount() + "\n");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(locationName);
        dest.writeString(locationID);
        dest.writeTypedList(itemList);
    }
}
