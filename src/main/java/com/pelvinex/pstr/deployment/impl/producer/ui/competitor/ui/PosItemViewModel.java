package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui;

import androidx.lifecycle.f0;
import androidx.lifecycle.x;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.user.api.UserSessionApi;

import java.util.LinkedHashMap;
import java.util.List;

public final class PosItemViewModel extends f0 {

  private MasterDataQueries masterDataRepository;

  private UserSessionApi userExportApi;

  private x<LinkedHashMap<String, ItemGroup>> posItemsLiveData;

  /**
   * Queries master data with the current user's metadata on each call. Nothing is cached.
   */
  public final List<PosItem> getPosItems() {
    var metaData = userExportApi.getUserMetaData();

    return masterDataRepository.getPosItems(metaData);
  }

  public final x<LinkedHashMap<String, ItemGroup>> getPosItemsLiveData() {
    return posItemsLiveData;
  }

}
