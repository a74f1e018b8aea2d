/*
 * Gives the POS item screen the item groups and POS items from master data, both filtered by the
 * current user's metadata.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.user.api.UserSessionApi;

import java.util.LinkedHashMap;
import java.util.List;

public final class PosItemViewModel extends ViewModel {

  private MasterDataQueries masterDataRepository;

  private UserSessionApi userExportApi;

  /**
   * Holds the map loaded in the constructor, and nothing in this class writes to it again.
   */
  private MutableLiveData<LinkedHashMap<String, ItemGroup>> posItemsLiveData;

  public PosItemViewModel(MasterDataQueries masterDataRepository, UserSessionApi userExportApi) {
    this.masterDataRepository = masterDataRepository;
    this.userExportApi = userExportApi;
    // The group map is loaded once, for the current user's metadata.
    posItemsLiveData = new MutableLiveData<>(masterDataRepository.getPosItemGroupMap(userExportApi.getUserMetaData()));
  }

  /**
   * Unlike the group map, this list is queried again on every call.
   */
  public final List<PosItem> getPosItems() {
    var metaData = userExportApi.getUserMetaData();

    return masterDataRepository.getPosItems(metaData);
  }

  public final MutableLiveData<LinkedHashMap<String, ItemGroup>> getPosItemsLiveData() {
    return posItemsLiveData;
  }

}
