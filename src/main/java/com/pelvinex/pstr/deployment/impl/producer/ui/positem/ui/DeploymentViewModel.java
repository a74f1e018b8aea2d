/*
 * Backs a screen that assigns POS items to locations, or marks a deployment as not deployed with a
 * reason and a remark. loadDeployment must run first: it stores the draft, builds a map of every
 * master location keyed by id with the draft's saved items laid over it, and copies the no-deploy
 * fields into LiveData. Item changes go through setLocationItems or clearLocationItems, which edit
 * the map and then write back to the draft only the locations that still hold items. isValid and
 * updateValidity report what they find through events the screen observes.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui;

import androidx.lifecycle.ViewModel;

import com.pelvinex.pstr.common.app.SingleLiveEvent;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosLocation;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.NoDeployRsn;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItemLocation;
import com.pelvinex.pstr.user.api.UserSessionApi;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DeploymentViewModel extends ViewModel {

    /**
     * Starts false; loadDeployment overwrites it with the draft's flag, or with null when the
     * draft has no no-deploy record.
     */
    private final androidx.lifecycle.MutableLiveData<Boolean> nonDeployFlag;
    private final androidx.lifecycle.MutableLiveData<String> reasonLiveData;
    private final androidx.lifecycle.MutableLiveData<String> remarkLiveData;
    private final androidx.lifecycle.MutableLiveData<HashMap<String, DeployedPOSItemLocation>> locationMap;
    private final androidx.lifecycle.MutableLiveData<List<ItemTag>> itemGroups;

    /**
     * locationUpdateEvent carries a location whose items changed; the three Boolean events below
     * carry validation outcomes.
     */
    private final SingleLiveEvent<DeployedPOSItemLocation> locationUpdateEvent;
    private final SingleLiveEvent<Boolean> noItemsEvent;
    private final SingleLiveEvent<Boolean> invalidReasonEvent;
    private final SingleLiveEvent<Boolean> hasItemsEvent;

    private final MasterDataQueries masterDataRepository;
    private final UserSessionApi userExportApi;

    private Deployment originalDeployment;
    /**
     * Edited in place by the setters and by saveLocations. setNonDeploy is the only setter that
     * checks it for null; the other setters, clearLocationItems and isValid dereference it
     * directly, so they require loadDeployment to have run.
     */
    private Deployment draftDeployment;

    public DeploymentViewModel(final MasterDataQueries masterDataRepository,
                               final UserSessionApi userExportApi) {
        super();

        this.masterDataRepository = masterDataRepository;
        this.userExportApi = userExportApi;

        nonDeployFlag = new androidx.lifecycle.MutableLiveData<>(false);
        reasonLiveData = new androidx.lifecycle.MutableLiveData<>();
        remarkLiveData = new androidx.lifecycle.MutableLiveData<>();
        itemGroups = new androidx.lifecycle.MutableLiveData<>();
        locationMap = new androidx.lifecycle.MutableLiveData<>();
        locationUpdateEvent = new SingleLiveEvent<>();
        noItemsEvent = new SingleLiveEvent<>();
        invalidReasonEvent = new SingleLiveEvent<>();
        hasItemsEvent = new SingleLiveEvent<>();
    }

    private final void updateValidity() {
        Collection<DeployedPOSItemLocation> locations = draftDeployment.getDeployedPosLocations();

        // When the list is null or empty only hasItemsEvent fires, with false, and noItemsEvent
        // keeps its last value; when locations exist both events are set.
        if ((locations != null && !locations.isEmpty()) != true)
            hasItemsEvent.setValue(false);
        else {
            noItemsEvent.setValue(false);
            hasItemsEvent.setValue(true);
        }
    }

    /**
     * Rebuilds the draft's location list from the map, keeping only locations with a non-empty
     * item list, in the map's iteration order, which after loadDeployment is master order. While
     * the map is unset the draft is left alone, but validity is still rechecked unless
     * ignoreValidation is true.
     */
    private final void saveLocations(boolean ignoreValidation) {

        ArrayList<DeployedPOSItemLocation> deployedItemLocations = new ArrayList<>();

        Map locMap = locationMap.getValue();
        if (locMap != null) {

            for (Map.Entry<String, DeployedPOSItemLocation> location : ((HashMap<String, DeployedPOSItemLocation>) locMap).entrySet()) {
                Collection<DeployedPOSItem> items = location.getValue().getItemList();

                if (items != null && !items.isEmpty()) {
                    deployedItemLocations.add(location.getValue());
                }
            }
            // The draft gets a new list on each save, so a location emptied by clearLocationItems
            // drops out of it.
            draftDeployment.setDeployedPosLocations(deployedItemLocations);
        }

        if (!ignoreValidation)
            updateValidity();
    }

    public final androidx.lifecycle.MutableLiveData<HashMap<String, DeployedPOSItemLocation>> getLocationMap() {
        return locationMap;
    }

    public final SingleLiveEvent<DeployedPOSItemLocation> getLocationUpdates() {
        return locationUpdateEvent;
    }

    public final androidx.lifecycle.MutableLiveData<List<ItemTag>> getItemGroups() {
        return itemGroups;
    }

    public final androidx.lifecycle.MutableLiveData<String> getReason() {
        return reasonLiveData;
    }

    public final androidx.lifecycle.MutableLiveData<String> getRemark() {
        return remarkLiveData;
    }

    /**
     * Returns the list the location holds, not a copy, or null when the map is unset or the id is
     * unknown.
     */
    public final List<DeployedPOSItem> getItemsForLocation(String posItemLocationID) {
        List<DeployedPOSItem> posItemList = null;
        Map locMap = locationMap.getValue();
        if (locMap != null) {
            DeployedPOSItemLocation location = (DeployedPOSItemLocation) ((HashMap<String, DeployedPOSItemLocation>) locMap).get(posItemLocationID);
            if (location != null) {
                posItemList = location.getItemList();
            }
        }
        return posItemList;
    }

    public final SingleLiveEvent<Boolean> getHasItemsEvent() {
        return hasItemsEvent;
    }

    public final SingleLiveEvent<Boolean> getInvalidReasonEvent() {
        return invalidReasonEvent;
    }

    public final SingleLiveEvent<Boolean> getNoItemsEvent() {
        return noItemsEvent;
    }

    public final void loadDeployment(Deployment originalDeployment, Deployment draftDeployment) {
        List<PosLocation> tmpLoc;
        List<DeployedPOSItemLocation> liveLoc;
        HashMap<String, DeployedPOSItemLocation> tmpMap;

        this.originalDeployment = originalDeployment;
        this.draftDeployment = draftDeployment;

        // Loading location
        tmpLoc = masterDataRepository.getItemLocations(userExportApi.getUserMetaData());

        // A LinkedHashMap keeps master location order for saveLocations even though the field is
        // typed HashMap; each location starts with its own empty list.
        tmpMap = new LinkedHashMap<>();
        for (PosLocation location : tmpLoc) {
            tmpMap.put(location.getLocationId(),
                    new DeployedPOSItemLocation(location.getLocationName(),
                            location.getLocationId(), new ArrayList<>()));
        }

        // Saved locations whose id is not in the master list are dropped from the map; matched
        // ones share their item list object with the draft instead of copying it.
        liveLoc = draftDeployment.getDeployedPosLocations();
        for (DeployedPOSItemLocation location : liveLoc) {
            DeployedPOSItemLocation location2 = tmpMap.get(location.getLocationID());
            if( location2 != null) {
                location2.setItemList(location.getItemList());
            }
        }
        locationMap.setValue(tmpMap);

        // The no-deploy record is read three times; a null record leaves all three LiveData values
        // null, including the flag that started as false.
        NoDeployRsn deployRsn = draftDeployment.getNoDeployRsn();
        getNonDeploy().setValue(deployRsn == null ? null : deployRsn.getNonDploy());
        NoDeployRsn deployRsn1 = draftDeployment.getNoDeployRsn();
        getReason().setValue(deployRsn1 == null ? null : deployRsn1.getReason());
        NoDeployRsn deployRsn2 = draftDeployment.getNoDeployRsn();
        getRemark().setValue(deployRsn2 == null ? null : deployRsn2.getRemark());

        // Loading Item Groups
        itemGroups.setValue(masterDataRepository.getDropDownValuesByGroup(userExportApi.getUserMetaData()));

        // Checks the draft as loaded, before any edit, so hasItemsEvent reflects the saved
        // locations, including any that matched no master location.
        updateValidity();
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getNonDeploy() {
        return nonDeployFlag;
    }

    /**
     * Writes only to the draft's no-deploy record and does not update nonDeployFlag; nothing is
     * written when the draft or its record is null.
     */
    public final void setNonDeploy(boolean value) {
        if (draftDeployment != null) {

            NoDeployRsn deployRsn = draftDeployment.getNoDeployRsn();
            if(deployRsn != null) {
                deployRsn.setNonDploy(value);
            }
        }
    }

    public final void setRemark(String value) {
        NoDeployRsn deployRsn = draftDeployment.getNoDeployRsn();
        if(deployRsn != null) {
            deployRsn.setRemark(value);
        }
    }

    public final void setReason(String value) {
        NoDeployRsn deployRsn = draftDeployment.getNoDeployRsn();
        if(deployRsn != null) {
            deployRsn.setReason(value);
        }
        // postValue queues the update for the main thread, so any earlier invalid-reason signal is
        // cleared once a new reason is entered.
        invalidReasonEvent.postValue(false);
    }

    /**
     * Swaps in a new empty list instead of clearing the old one, so a list shared with the draft
     * or a caller stays intact; the location then drops out of the draft on save, and validation
     * always runs.
     */
    public final void clearLocationItems(String posItemLocationID) {
        Collection<DeployedPOSItemLocation> liveLoc = draftDeployment.getDeployedPosLocations();

        Map locMap = locationMap.getValue();
        if (locMap != null) {
            DeployedPOSItemLocation location = (DeployedPOSItemLocation) ((HashMap<String, DeployedPOSItemLocation>) locMap).get(posItemLocationID);
            if (location != null) {
                location.setItemList(new ArrayList<>());
                getLocationUpdates().setValue(location);
            }
        }

        saveLocations(false);
    }

    public final void setLocationItems(String posItemLocationID,
                                       List<? extends DeployedPOSItem> items,
                                       boolean ignoreValidation) {
        Map locMap = locationMap.getValue();
        if (locMap != null) {
            DeployedPOSItemLocation location = (DeployedPOSItemLocation) ((HashMap<String, DeployedPOSItemLocation>) locMap).get(posItemLocationID);
            if (location != null) {
                // Copies the items into a new list, so later changes to the caller's list do not
                // reach the location; with ignoreValidation true, neither the update event nor the
                // validity check fires.
                location.setItemList(new ArrayList<>(items));
                if (!ignoreValidation) {
                    getLocationUpdates().setValue(location);
                }
            }
        }

        saveLocations(ignoreValidation);
    }

    /**
     * When the draft is marked not deployed only the reason matters: a null or blank reason posts
     * true to invalidReasonEvent and returns false, and locations are not checked. Otherwise at
     * least one saved location is needed, so a draft with zero locations sets noItemsEvent true
     * and returns false.
     */
    public final boolean isValid() {
        boolean invalidReason = false;
        if (draftDeployment.getNoDeployRsn() != null && draftDeployment.getNoDeployRsn().getNonDploy()) {
            String reason = draftDeployment.getNoDeployRsn().getReason();
            if ((reason == null || kotlin.text.StringsKt.isBlank(reason))) {
                invalidReason = true;
            }

            if (invalidReason) {
                invalidReasonEvent.postValue(true);
            }
            return !invalidReason;
        }

        Collection<DeployedPOSItemLocation> locations = draftDeployment.getDeployedPosLocations();
        if ((locations != null && !locations.isEmpty()) != true) {
            noItemsEvent.setValue(true);
            return false;
        }

        noItemsEvent.setValue(false);
        return true;
    }
}
