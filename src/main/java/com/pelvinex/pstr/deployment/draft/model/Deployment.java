/*
 * Holds one deployment draft: merchant and contact details, location, notes, chosen contactless
 * payment options, POS items grouped by location, competitor entries and a no-deploy reason. Its
 * builder methods turn those lists into Gson JsonArrays with short request keys. Drafts are copied
 * with clone, which deep-copies each list element, the outlet and the reason. They are compared
 * with equals, which compares the full Gson JSON of both objects. Parcel transport carries only
 * the scalar and string fields, written and read in one fixed order. On the receiving side the
 * lists, outlet and reason come fresh from the no-arg constructor.
 */
package com.pelvinex.pstr.deployment.draft.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model.DeployedCompetitor;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.NoDeployRsn;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItemLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import timber.log.Timber;

public final class Deployment implements Cloneable, Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; Gson skips
     * static fields by default, so equals ignores it.
     */
    public static final DeploymentCreator CREATOR = new DeploymentCreator();
    private String acceptVisa;

    /**
     * Can become null through setCompList; getCompetitorItemsJson and getCompetitorMap check for
     * that, and clone keeps a null list null.
     */
    private ArrayList<DeployedCompetitor> compList;

    private ArrayList<PaymentOption> contactlessList;

    private ArrayList<DeployedPOSItemLocation> deployedPosLocations;
    /**
     * Empty until setDraftId is called; hashCode returns 0 for an empty id, and the Parcel
     * constructor maps a null read back to empty.
     */
    private String draftId = "";

    /**
     * Not written to the Parcel, so a parceled copy always arrives with false.
     */
    private boolean draftSynced;
    private String feedBack;

    /**
     * Null by default and parceled as-is, so a null survives a Parcel round trip.
     */
    private String imagesLocalStorageJsonArrayString;

    /**
     * Not parceled, and clone copies only the reference, so a clone and its source share one array
     * until setImagesRequestField replaces it on either side.
     */
    private JsonArray imagesRequestField = new JsonArray();

    private Outlet outlet = new Outlet();

    private boolean isContactlessAvailable;

    /**
     * When set and flagged as non-deployed, getPosItemsJson returns an empty array whatever
     * deployedPosLocations holds.
     */
    private NoDeployRsn noDeployRsn;

    private String subMerchantTypeID;

    private String tskId;

    /**
     * Stamped with the current time whenever an object is built, including by the Parcel
     * constructor before the parceled value overwrites it. Because equals compares full JSON, two
     * drafts that differ only here are unequal.
     */
    private long lastModifiedTime = System.currentTimeMillis();

    /**
     * Zero means not yet set; only setCreatedTime or a Parcel read changes it.
     */
    private long createdTime = 0;

    private String userName = "";

    private String deploymentId = "";

    private String merchantName = "";

    private String contactPersonName = "";

    private String designation = "";

    private double latitude = 0.0;

    private double longitude = 0.0;

    private String note = "";

    private String merchantId = "";

    private String merchantTypeId = "";

    private String mrchnContactInfo = "";

    /**
     * Reapplies the field defaults and also gives empty strings to fields with no initializer,
     * such as tskId, acceptVisa and feedBack. After construction the only null string is
     * imagesLocalStorageJsonArrayString, and no list, outlet or reason is null.
     */
    public Deployment() {
        this.lastModifiedTime = System.currentTimeMillis();
        this.createdTime = 0L;
        this.userName = "";
        this.deploymentId = "";
        this.tskId = "";
        this.merchantName = "";
        this.contactPersonName = "";
        this.designation = "";
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.isContactlessAvailable = false;
        this.note = "";
        this.merchantId = "";
        this.merchantTypeId = "";
        this.subMerchantTypeID = "";
        this.acceptVisa = "";
        this.mrchnContactInfo = "";
        this.feedBack = "";
        this.imagesLocalStorageJsonArrayString = null;
        this.deployedPosLocations = new ArrayList();
        this.contactlessList = new ArrayList();
        this.compList = new ArrayList();
        this.outlet = new Outlet();
        this.noDeployRsn = new NoDeployRsn();
    }

    public Deployment(Parcel parcel) {
        // Runs the no-arg constructor first so the fields the Parcel does not carry (lists,
        // outlet, reason, image array, sync flag) hold their defaults.
        this();
        // Reads must follow writeToParcel exactly, field by field and type by type; one swapped
        // pair would shift every later value.
        String draftIdValue = parcel.readString();
        this.draftId = draftIdValue == null ? "" : draftIdValue;
        this.lastModifiedTime = parcel.readLong();
        this.createdTime = parcel.readLong();
        // Unlike draftId, contactPersonName and designation, this and the other plain readString
        // results keep a null if one was written.
        this.userName = parcel.readString();
        this.deploymentId = parcel.readString();
        this.tskId = parcel.readString();
        this.merchantName = parcel.readString();
        String contactPersonNameValue = parcel.readString();
        this.contactPersonName = contactPersonNameValue == null ? "" : contactPersonNameValue;
        String designationValue = parcel.readString();
        this.designation = designationValue == null ? "" : designationValue;
        this.latitude = parcel.readDouble();
        this.longitude = parcel.readDouble();
        // One byte: any nonzero value means true, matching the 1 or 0 written by writeToParcel.
        this.isContactlessAvailable = parcel.readByte() != 0;
        this.note = parcel.readString();
        this.merchantId = parcel.readString();
        this.merchantTypeId = parcel.readString();
        this.subMerchantTypeID = parcel.readString();
        this.acceptVisa = parcel.readString();
        this.mrchnContactInfo = parcel.readString();
        this.feedBack = parcel.readString();
        this.imagesLocalStorageJsonArrayString = parcel.readString();
    }

    public final void setSubMerchantTypeId(String str) {
        this.subMerchantTypeID = str;
    }

    public final JsonArray getImagesRequestField() {
        return this.imagesRequestField;
    }

    public final void setTskId(String str) {
        this.tskId = str;
    }

    public final long getLastModifiedTime() {
        return this.lastModifiedTime;
    }

    public final void setUserName(String str) {
        this.userName = str;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getMerchantId() {
        return this.merchantId;
    }

    public final String getMerchantName() {
        return this.merchantName;
    }

    public final String getMerchantTypeId() {
        return this.merchantTypeId;
    }

    public final String getMrchnContactInfo() {
        return this.mrchnContactInfo;
    }

    public final NoDeployRsn getNoDeployRsn() {
        return this.noDeployRsn;
    }

    public final String getNote() {
        return this.note;
    }

    public final Outlet getOutlet() {
        return this.outlet;
    }

    /**
     * Builds one array element per contactless option holding only its option id, in list order.
     * An empty list gives an empty array, and contactlessList must be non-null because it is
     * iterated without a check.
     */
    public final JsonArray getContactlessOptionIds() {
        JsonArray optionIds = new JsonArray();
        ArrayList<PaymentOption> arrayList = this.contactlessList;
        Iterator<PaymentOption> it = arrayList.iterator();
        while (it.hasNext()) {
            optionIds.add(it.next().getOptionId());
        }
        return optionIds;
    }

    /**
     * Emits one object per contactless option with its id, name and enabled flag; two options give
     * two objects in list order, and contactlessList must be non-null here too.
     */
    public final JsonArray getContactlessPaymentOptionsJson() {
        JsonArray options = new JsonArray();
        ArrayList<PaymentOption> arrayList = this.contactlessList;
        Iterator<PaymentOption> it = arrayList.iterator();
        while (it.hasNext()) {
            PaymentOption option = it.next();
            JsonObject optionJson = new JsonObject();
            optionJson.addProperty("pymtOptnId", option.getOptionId());
            optionJson.addProperty("pymtOptnNm", option.getOptionName());
            optionJson.addProperty("enbld", option.isEnabled());
            options.add(optionJson);
        }
        return options;
    }

    /**
     * Flattens POS items across all locations into one array, tagging each object with its
     * location id. Example: location A with items x (qty 2) and y, and location B with item z,
     * give three objects: x/A, y/A, z/B.
     */
    public final JsonArray getPosItemsJson() {
        JsonArray posItems = new JsonArray();
        NoDeployRsn reason = this.noDeployRsn;
        // Nothing was deployed, so no POS items are reported
        if (reason != null) {
            // A null reason skips this check, so items are still reported.
            if (reason.getNonDploy()) {
                return posItems;
            }
        }
        ArrayList<DeployedPOSItemLocation> arrayList = this.deployedPosLocations;
        Iterator<DeployedPOSItemLocation> it = arrayList.iterator();
        while (it.hasNext()) {
            DeployedPOSItemLocation location = it.next();
            // Each location's item list is iterated without a null check, so every location must
            // hold a non-null list.
            ArrayList<DeployedPOSItem> itemList = location.getItemList();
            Iterator<DeployedPOSItem> itemIterator = itemList.iterator();
            while (itemIterator.hasNext()) {
                DeployedPOSItem item = itemIterator.next();
                JsonObject itemJson = new JsonObject();
                itemJson.addProperty("posItmId", item.getPosItemId());
                itemJson.addProperty("itmQty", item.getCount());
                itemJson.addProperty("locnId", location.getLocationID());
                posItems.add(itemJson);
            }
        }
        return posItems;
    }

    public final String getSubMerchantTypeId() {
        return this.subMerchantTypeID;
    }

    public final String getTskId() {
        return this.tskId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isContactlessAvailable() {
        return this.isContactlessAvailable;
    }

    public final boolean isDraftSynced() {
        return this.draftSynced;
    }

    /**
     * Blanks the same four merchant fields that applyMerchant fills. Contact person, contact info,
     * outlet and location are left unchanged.
     */
    public final void clearMerchantDetails() {
        this.merchantId = "";
        this.merchantName = "";
        this.merchantId = "";
        this.merchantTypeId = "";
        this.subMerchantTypeID = "";
    }

    /**
     * Replaces the outlet with a new instance rather than mutating it, so a clone or a caller
     * holding the old outlet keeps its values.
     */
    public final void resetOutlet() {
        this.outlet = new Outlet();
    }

    public final void setAcceptVisa(String str) {
        this.acceptVisa = str;
    }

    public final void setCompList(ArrayList<DeployedCompetitor> arrayList) {
        this.compList = arrayList;
    }

    public final String getAcceptVisa() {
        return this.acceptVisa;
    }

    public final void setContactPersonName(String str) {
        this.contactPersonName = str;
    }

    public final void setContactlessAvailable(boolean available) {
        this.isContactlessAvailable = available;
    }

    public final ArrayList<DeployedCompetitor> getCompList() {
        return this.compList;
    }

    public final void setContactlessList(ArrayList<PaymentOption> arrayList) {
        this.contactlessList = arrayList;
    }

    /**
     * Starts from Object.clone's field-by-field copy, then swaps in new lists in which each
     * element is its own clone, plus a cloned outlet and reason. Edits to the copy's options,
     * locations or competitors therefore do not reach the source. Strings are immutable and stay
     * shared, and imagesRequestField stays shared as well.
     */
    @Override
    public Object clone() {
        try {
            Deployment copy = (Deployment) super.clone();
            // A null list is left null in the copy rather than replaced by an empty one.
            if (this.contactlessList != null) {
                ArrayList<PaymentOption> copiedOptions = new ArrayList<>();
                ArrayList<PaymentOption> options = this.contactlessList;
                Iterator<PaymentOption> it = options.iterator();
                while (it.hasNext()) {
                    copiedOptions.add((PaymentOption) it.next().clone());
                }
                copy.contactlessList = copiedOptions;
            }
            if (this.deployedPosLocations != null) {
                ArrayList<DeployedPOSItemLocation> copiedLocations = new ArrayList<>();
                ArrayList<DeployedPOSItemLocation> locations = this.deployedPosLocations;
                Iterator<DeployedPOSItemLocation> locationIterator = locations.iterator();
                while (locationIterator.hasNext()) {
                    copiedLocations.add((DeployedPOSItemLocation) locationIterator.next().clone());
                }
                copy.deployedPosLocations = copiedLocations;
            }
            Outlet currentOutlet = this.outlet;
            if (currentOutlet != null) {
                copy.outlet = (Outlet) currentOutlet.clone();
            }
            if (this.compList != null) {
                ArrayList<DeployedCompetitor> copiedCompetitors = new ArrayList<>();
                ArrayList<DeployedCompetitor> competitors = this.compList;
                Iterator<DeployedCompetitor> competitorIterator = competitors.iterator();
                while (competitorIterator.hasNext()) {
                    copiedCompetitors.add((DeployedCompetitor) competitorIterator.next().clone());
                }
                copy.compList = copiedCompetitors;
            }
            NoDeployRsn reason = this.noDeployRsn;
            if (reason != null) {
                copy.noDeployRsn = (NoDeployRsn) reason.clone();
            }
            return copy;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Produces one object per competitor POS item, or a single id-only object when the competitor
     * has no item list. Example: competitor C1 with items p and q, and C2 with a null list, give
     * three objects: C1/p, C1/q and C2. A competitor with an empty, non-null list contributes
     * nothing.
     */
    public final JsonArray getCompetitorItemsJson() {
        JsonArray competitorItems = new JsonArray();
        ArrayList<DeployedCompetitor> arrayList = this.compList;
        if (arrayList != null) {
            for (DeployedCompetitor competitor : arrayList) {
                // getCompetitor must be non-null for every entry, since its id is read
                // unconditionally.
                String competitorId = competitor.getCompetitor().getCompetitorId();
                if (competitor.getPosItem() != null) {
                    ArrayList<PosItem> posItem = competitor.getPosItem();
                    Iterator<PosItem> it = posItem.iterator();
                    while (it.hasNext()) {
                        PosItem item = it.next();
                        JsonObject itemJson = new JsonObject();
                        itemJson.addProperty("comptrId", competitorId);
                        itemJson.addProperty("itmId", item.getPosItemId());
                        competitorItems.add(itemJson);
                    }
                } else {
                    JsonObject competitorJson = new JsonObject();
                    competitorJson.addProperty("comptrId", competitorId);
                    competitorItems.add(competitorJson);
                }
            }
        }
        return competitorItems;
    }

    public final void setCreatedTime(long time) {
        this.createdTime = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keys competitors by id in list order. If two entries share an id, the later value wins but
     * the key keeps the first one's position, because LinkedHashMap keeps insertion order on
     * re-insertion. A null compList gives an empty map.
     */
    public final LinkedHashMap<String, DeployedCompetitor> getCompetitorMap() {
        LinkedHashMap<String, DeployedCompetitor> linkedHashMap = new LinkedHashMap<>();
        ArrayList<DeployedCompetitor> arrayList = this.compList;
        if (arrayList == null) {
            return linkedHashMap;
        }
        Iterator<DeployedCompetitor> it = arrayList.iterator();
        while (it.hasNext()) {
            DeployedCompetitor competitor = it.next();
            String competitorId = competitor.getCompetitor().getCompetitorId();
            linkedHashMap.put(competitorId, competitor);
        }
        return linkedHashMap;
    }

    public final void setDeployedPosLocations(ArrayList<DeployedPOSItemLocation> arrayList) {
        this.deployedPosLocations = arrayList;
    }

    // Two deployments are equal when their Gson serializations match
    @Override
    public boolean equals(Object obj) {
        // Also returns false for null, since instanceof is false for null.
        if (!(obj instanceof Deployment)) {
            return false;
        }
        Deployment other = (Deployment) obj;
        // A new Gson is built on each call and serializes every non-static field by reflection,
        // including lastModifiedTime, draftSynced and all lists. Any field difference therefore
        // makes two drafts unequal.
        Gson gson = new Gson();
        String originalJson = gson.toJson(this);
        String draftJson = gson.toJson(other);
        // Both JSON strings are logged at debug level on every comparison.
        Timber.d("original >>> %s", originalJson);
        Timber.d("Draft >>> %s", draftJson);
        return originalJson.equals(draftJson);
    }

    public final void setDeploymentId(String str) {
        this.deploymentId = str;
    }

    public final String getContactPersonName() {
        return this.contactPersonName;
    }

    public final void setDesignation(String str) {
        this.designation = str;
    }

    public final void setDraftId(String str) {
        this.draftId = str;
    }

    public final ArrayList<PaymentOption> getContactlessList() {
        return this.contactlessList;
    }

    public final void setFeedBack(String str) {
        this.feedBack = str;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    public final ArrayList<DeployedPOSItemLocation> getDeployedPosLocations() {
        return this.deployedPosLocations;
    }

    public final void setImagesLocalStorageJsonArrayString(String str) {
        this.imagesLocalStorageJsonArrayString = str;
    }

    public final void setImagesRequestField(JsonArray images) {
        this.imagesRequestField = images;
    }

    public final void setLastModifiedTime(long time) {
        this.lastModifiedTime = time;
    }

    public final String getDeploymentId() {
        return this.deploymentId;
    }

    public final void setLatitude(double value) {
        this.latitude = value;
    }

    public final void setLongitude(double value) {
        this.longitude = value;
    }

    /**
     * Copies name, id, type and subtype from merchant into the four merchant fields, leaving
     * contact details and outlet untouched; merchant must be non-null.
     */
    public final void applyMerchant(Merchant merchant) {
        this.merchantName = merchant.getMerchantName();
        this.merchantId = merchant.getMerchantId();
        this.merchantTypeId = merchant.getMerchantType();
        this.subMerchantTypeID = merchant.getMerchantSubtype();
    }

    public final void setMerchantId(String str) {
        this.merchantId = str;
    }

    public final String getDesignation() {
        return this.designation;
    }

    public final String getDraftId() {
        return this.draftId;
    }

    public final void setMerchantName(String str) {
        this.merchantName = str;
    }

    public final String getFeedBack() {
        return this.feedBack;
    }

    public final void setMerchantTypeId(String str) {
        this.merchantTypeId = str;
    }

    public final void setMrchnContactInfo(String str) {
        this.mrchnContactInfo = str;
    }

    public final String getImagesLocalStorageJsonArrayString() {
        return this.imagesLocalStorageJsonArrayString;
    }

    public final void setNoDeployRsn(NoDeployRsn reason) {
        this.noDeployRsn = reason;
    }

    public final void setNote(String str) {
        this.note = str;
    }

    public final void setOutlet(Outlet newOutlet) {
        this.outlet = newOutlet;
    }

    public final void setDraftSynced(boolean synced) {
        this.draftSynced = synced;
    }

    @Override
    public int hashCode() {
        // Hashes on draftId alone and gives 0 for an empty id. This agrees with equals, since
        // identical JSON implies an identical draftId. draftId must be non-null, because length is
        // called on it.
        int i = 0;
        if (this.draftId.length() > 0) {
            i = 1;
        }
        if (i != 0) {
            return this.draftId.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        // Prints every field, nested objects through their own toString, so the output can be
        // long.
        return "DeploymentEntry(draftId='" + this.draftId + "', lastModifiedTime=" + this.lastModifiedTime + ", createdTime=" + this.createdTime + ", userName=" + this.userName + ", deploymentId=" + this.deploymentId + ", tskId=" + this.tskId + ", merchantName=" + this.merchantName + ", contactPersonName='" + this.contactPersonName + "', designation='" + this.designation + "', latitude=" + this.latitude + ", longitude=" + this.longitude + ", isContactlessAvailable=" + this.isContactlessAvailable + ", note=" + this.note + ", merchantID=" + this.merchantId + ", merchantTypeID=" + this.merchantTypeId + ", subMerchantTypeID=" + this.subMerchantTypeID + ", acceptVisa=" + this.acceptVisa + ", mrchnContactInfo=" + this.mrchnContactInfo + ", feedBack=" + this.feedBack + ", imagesLocalStorageJsonArrayString=" + this.imagesLocalStorageJsonArrayString + ", imagesRequestField=" + this.imagesRequestField + ", noDeployRsn=" + this.noDeployRsn + ", outlet=" + this.outlet + ", deployedPosLocations=" + this.deployedPosLocations + ", contactlessList=" + this.contactlessList + ", compList=" + this.compList + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This write order is the contract the Parcel constructor reads back; a new field must go
        // in at the same position in both. Lists, outlet, reason, image array and draftSynced are
        // not written.
        parcel.writeString(this.draftId);
        parcel.writeLong(this.lastModifiedTime);
        parcel.writeLong(this.createdTime);
        parcel.writeString(this.userName);
        parcel.writeString(this.deploymentId);
        parcel.writeString(this.tskId);
        parcel.writeString(this.merchantName);
        parcel.writeString(this.contactPersonName);
        parcel.writeString(this.designation);
        parcel.writeDouble(this.latitude);
        parcel.writeDouble(this.longitude);
        parcel.writeByte(this.isContactlessAvailable ? (byte) 1 : 0);
        parcel.writeString(this.note);
        parcel.writeString(this.merchantId);
        parcel.writeString(this.merchantTypeId);
        parcel.writeString(this.subMerchantTypeID);
        parcel.writeString(this.acceptVisa);
        parcel.writeString(this.mrchnContactInfo);
        parcel.writeString(this.feedBack);
        parcel.writeString(this.imagesLocalStorageJsonArrayString);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as it is. The RuntimeException return type only lets
        // callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    /**
     * Its constructor is private, so CREATOR is the only instance.
     */
    public static final class DeploymentCreator implements Parcelable.Creator<Deployment> {
        private DeploymentCreator() {
        }

        @Override
        public Deployment createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, which reads the fields in writeToParcel order.
            return new Deployment(parcel);
        }

        @Override
        public Deployment[] newArray(int i) {
            // Returns an array of the requested length with every slot null.
            return new Deployment[i];
        }
    }
}
