/*
 * Holds the state of a screen for choosing counts of POS items: a live map of item groups loaded
 * once at construction, and the list that mergeItems builds. mergeItems lays a deployment's saved
 * counts over the full master item list. getNonZeroItems then filters that same list for counts
 * above zero, so it reflects only the last mergeItems call plus any setCount calls made on the
 * returned items.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui;

import androidx.lifecycle.ViewModel;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DeployedItemsViewModel extends ViewModel {

    /**
     * Keyed by string in insertion order and filled only in the constructor through setValue, so
     * the view model must be created on the main thread.
     */
    private final androidx.lifecycle.MutableLiveData<LinkedHashMap<String, ItemGroup>> locationItems;
    private final MasterDataQueries masterDataRepository;
    private final UserSessionApi userExportApi;
    /**
     * Replaced by each mergeItems call and empty until the first one, so getNonZeroItems returns
     * an empty list before then.
     */
    private ArrayList<DeployedPOSItem> selectedItems;

    public DeployedItemsViewModel(MasterDataQueries masterDataRepository, UserSessionApi userExportApi) {
        super();

        this.masterDataRepository = masterDataRepository;
        this.userExportApi = userExportApi;
        locationItems = new androidx.lifecycle.MutableLiveData<>();
        selectedItems = new ArrayList<>();

        locationItems.setValue(masterDataRepository.getPosItemGroupMap(userExportApi.getUserMetaData()));
    }

    private List<PosItem> loadPosItems() {

      // Queried again on every call, using the current user's metadata.
      return  masterDataRepository.getPosItems(userExportApi.getUserMetaData());
    }

    /**
     * The result follows master list order and holds every master item. Entries in
     * deployedItemList that match no master item are left out. Each call starts a new
     * selectedItems, so a repeated call does not add the items twice.
     */
    public final ArrayList<DeployedPOSItem> mergeItems(List<? extends DeployedPOSItem> deployedItemList) {
        selectedItems = new ArrayList<>();


        List<PosItem> tmpList = loadPosItems();
        // Null and empty both mean there are no saved counts, so every master item starts at zero.
        if ((deployedItemList != null && !deployedItemList.isEmpty()) != true) {

            // POS list empty
            for ( final PosItem item : tmpList) {
                DeployedPOSItem deployedPOSItem = new DeployedPOSItem(item.getUserName(), item.getPosItemId(), item.getPosItemName(),
                        item.isEnabled(), item.getItemGroupId(), 0);
                selectedItems.add(deployedPOSItem);
            }

        } else {

            // Existing POS list
            for (final PosItem item : tmpList) {
                // Looks for the master item among the saved items; on a hit only the saved count
                // is carried over, onto a fresh object built from master data, so the name, flag
                // and group come from the master list.
                int index = CollectionsKt.indexOf(deployedItemList, item);
                if( index >= 0) {
                    DeployedPOSItem deployedPOSItem = new DeployedPOSItem(item.getUserName(), item.getPosItemId(), item.getPosItemName(),
                            item.isEnabled(), item.getItemGroupId(), deployedItemList.get(index).getCount());
                    selectedItems.add(deployedPOSItem);
                } else {
                    DeployedPOSItem deployedPOSItem = new DeployedPOSItem(item.getUserName(), item.getPosItemId(), item.getPosItemName(),
                            item.isEnabled(), item.getItemGroupId(), 0);
                    selectedItems.add(deployedPOSItem);
                }
            }
        }
        return selectedItems;
    }

    public final ArrayList<DeployedPOSItem> getNonZeroItems() {
        ArrayList<DeployedPOSItem> nonZeroItems = new ArrayList<>();

        // Walks the objects mergeItems returned, so counts set on them afterwards are seen here;
        // counts 0, 2, 0, 5 give a list of two items.
        for (final DeployedPOSItem item : selectedItems) {
            if (item.getCount() > 0) {
                nonZeroItems.add(item);
            }
        }
        return nonZeroItems;
    }

    public final androidx.lifecycle.MutableLiveData<LinkedHashMap<String, ItemGroup>> getLocationItems() {
        return locationItems;
    }

}
