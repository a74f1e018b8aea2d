/*
 * Keeps the competitor selection for one draft deployment, along with the LiveData the screen
 * watches. loadDeployment must run first, because it stores the draft and fills
 * selectedCompetitors from it, and every method that touches the draft depends on that. A change
 * to the selection or to a competitor's POS items goes into the map, fires an added, removed or
 * updated event, and is then copied into the draft's competitor list by syncSelectedCompetitors.
 * The available competitors come from master data, filtered by the current user's metadata, and
 * their order sets the order of the selection.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pelvinex.pstr.common.app.SingleLiveEvent;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model.DeployedCompetitor;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CompetitorViewModel extends ViewModel {

  private final DeploymentUseCase deploymentUseCase;

  private final SingleLiveEvent<Boolean> hasCompetitors = new SingleLiveEvent<>();

  private final MasterDataQueries masterDataRepository;
  private final UserSessionApi userExportApi;

  private final SingleLiveEvent<String> feedback = new SingleLiveEvent<String>();

  // LinkedHashMap to maintain order
  private LinkedHashMap<String, DeployedCompetitor> selectedCompetitors = new LinkedHashMap<>();

  private final MutableLiveData<String> imageListLiveData = new MutableLiveData<>();
  private final SingleLiveEvent<DeployedCompetitor> competitorAddedEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<DeployedCompetitor> competitorRemovedEvent = new SingleLiveEvent<>();
  private final SingleLiveEvent<DeployedCompetitor> competitorUpdatedEvent = new SingleLiveEvent<>();
  private final MutableLiveData<LinkedHashMap<String, DeployedCompetitor>> selectedCompetitorsLiveData = new MutableLiveData<>();

  private Deployment draftDeployment;
  private Deployment originalDeployment;

  public CompetitorViewModel(
      MasterDataQueries masterDataRepository,
      UserSessionApi userExportApi,
      DeploymentUseCase deploymentUseCase) {
    super();
    Intrinsics.checkNotNullParameter(masterDataRepository, "masterDataRepository");
    Intrinsics.checkNotNullParameter(userExportApi, "userExportApi");
    Intrinsics.checkNotNullParameter(deploymentUseCase, "deploymentUseCase");
    this.masterDataRepository = masterDataRepository;
    this.userExportApi = userExportApi;
    this.deploymentUseCase = deploymentUseCase;
  }

  public final SingleLiveEvent<DeployedCompetitor> getCompetitorAddedEvent() {
    return this.competitorAddedEvent;
  }

  public final List<Competitor> getAvailableCompetitors() {
    // Queried afresh on each call, so the list follows whatever metadata the session returns at
    // that moment.
    var metaData = userExportApi.getUserMetaData();
    return masterDataRepository.getCompetitors(metaData);
  }

  public final DeploymentUseCase getDeploymentUseCase() {
    return deploymentUseCase;
  }

  public final String getDraftName() {
    // Throws if loadDeployment has not run, since draftDeployment is only assigned there.
    return draftDeployment.getDraftId();
  }

  // convert into HashMap
  public final HashMap<String, Competitor> getSelectedCompetitorMap() {
    // The map is rebuilt on each call from the competitors' own IDs, so changing it does not touch
    // the selection.
    HashMap<String, Competitor> result = new HashMap<>();
    for (Map.Entry<String, DeployedCompetitor> entry : selectedCompetitors.entrySet()) {
      result.put(entry.getValue().getCompetitor().getCompetitorId(), entry.getValue().getCompetitor());
    }

    return result;
  }

  public final SingleLiveEvent<String> getFeedbackLiveData() {
    return feedback;
  }

  public final MutableLiveData<LinkedHashMap<String, DeployedCompetitor>> getSelectedCompetitorsLiveData() {
    return selectedCompetitorsLiveData;
  }

  public final MutableLiveData<String> getImageListLiveData() {
    return imageListLiveData;
  }

  public final SingleLiveEvent<DeployedCompetitor> getCompetitorUpdatedEvent() {
    return this.competitorUpdatedEvent;
  }

  public final SingleLiveEvent<DeployedCompetitor> getCompetitorRemovedEvent() {
    return this.competitorRemovedEvent;
  }

  public final ArrayList<PosItem> getPosItems(String competitorID) {
    Intrinsics.checkNotNullParameter(competitorID, "competitorID");
    DeployedCompetitor dc = selectedCompetitors.get(competitorID);
    // An unselected competitor and a selected one with null POS items both give an empty list.
    // Otherwise the result is a new list holding the same items, so callers can change the list
    // without changing the stored one.
    var it = dc == null ? null : dc.getPosItem();

    List<PosItem> po = new ArrayList<PosItem>();
    if (it != null) {
      po.addAll(it);
    }
    return new ArrayList<PosItem>(po);
  }

  public final SingleLiveEvent<Boolean> getHasCompetitors() {
    return this.hasCompetitors;
  }

  public final void loadDeployment(Deployment originalDeployment, Deployment draftDeployment) {
    Intrinsics.checkNotNullParameter(originalDeployment, "originalDeployment");
    Intrinsics.checkNotNullParameter(draftDeployment, "draftDeployment");
    this.originalDeployment = originalDeployment;
    this.draftDeployment = draftDeployment;
      // Example: the draft map holds C and A and master data lists A, B, C, so the selection
      // becomes A then C.
      Map<String, DeployedCompetitor> draftMap = draftDeployment.getCompetitorMap();
      Iterable availableCompetitors = getAvailableCompetitors();
      selectedCompetitors = new LinkedHashMap<>();

    // keep only the draft's competitors that are still available, in master data order
    for (Object element : availableCompetitors) {
        Competitor it = (Competitor) element;
        var currentID = it.getCompetitorId();
        if (draftMap.containsKey(currentID)) {
            selectedCompetitors.put(currentID, draftMap.get(currentID));
        }
    }
    // reload the UI
    selectedCompetitorsLiveData.setValue(selectedCompetitors);
    // This flag comes from the draft's stored competitor list, not from the filtered selection
    // built above.
    hasCompetitors.setValue(!draftDeployment.getCompList().isEmpty());
    var currentFeedback = draftDeployment.getFeedBack();
    getFeedbackLiveData().setValue(currentFeedback);
    // postValue hands the value over asynchronously, unlike the setValue calls above, which
    // deliver it at once.
    imageListLiveData.postValue(draftDeployment.getImagesLocalStorageJsonArrayString());
  }

  // writes the selection back into the draft; temporary updates do not notify
  private final void syncSelectedCompetitors(boolean isTemp) {
    // Copying the values into a new list means later changes to the map do not alter the draft's
    // list until the next sync.
    draftDeployment.setCompList(new ArrayList<DeployedCompetitor>(selectedCompetitors.values()));
    if (!isTemp) {
        hasCompetitors.setValue(!draftDeployment.getCompList().isEmpty());
    }
  }

  public final void clearPosItems(String competitorID) {
    Intrinsics.checkNotNullParameter(competitorID, "competitorID");
    // A blank ID skips the update, but the draft is still synced and hasCompetitors still fires.
    if (!kotlin.text.StringsKt.isBlank(competitorID)) {
      var dc = selectedCompetitors.get(competitorID);
      if (dc != null) {
        // Null rather than an empty list, so getPosItems returns an empty copy for this competitor
        // afterwards.
        dc.setPosItem(null);
        var event = getCompetitorUpdatedEvent();
        event.setValue(dc);
      }
    }

    syncSelectedCompetitors(false);
  }

  public final void updatePosItems(String competitorID, boolean isTemp, ArrayList<PosItem> p) {
    // A null ID or list, or an unselected ID, changes nothing except the sync below. Temporary
    // updates store the items but post no updated event and leave hasCompetitors untouched.
    if (competitorID != null && p != null) {
      var dc = selectedCompetitors.get(competitorID);
      if (dc != null) {
        dc.setPosItem(p);
        if (!isTemp) {
          var event = getCompetitorUpdatedEvent();
          event.postValue(dc);
        }
      }
    }

    syncSelectedCompetitors(isTemp);
  }

  public final void updateFeedback(String feedback) {
    Intrinsics.checkNotNullParameter(feedback, "feedback");
    draftDeployment.setFeedBack(feedback);
  }

  public final void updateSelectedCompetitors(HashMap<String, Competitor> selected) {
    Intrinsics.checkNotNullParameter(selected, "selected");

      // check removed
      Iterator<Map.Entry<String, DeployedCompetitor>> iterator = selectedCompetitors.entrySet().iterator();
      Map.Entry<String, DeployedCompetitor> item;
      // Example: the selection holds A and B, and selected has keys B and C. A is removed with a
      // removed event, then C is appended with an added event, leaving B, C.
      var newCompetitorIDs = new ArrayList<>(selected.keySet());
      Iterable availableCompetitors = getAvailableCompetitors();
      while(iterator.hasNext()) {
          item = iterator.next();
          var currentCompetitor = item.getValue();
          if (!newCompetitorIDs.contains(item.getKey())) {
              // Removing through the iterator is what allows deletion while walking the entry set.
              // Removing from the map directly would make the next iterator call fail.
              iterator.remove();

              competitorRemovedEvent.setValue(currentCompetitor);
          }
      }

      // check added
      for (Object element : availableCompetitors) {
          var it = (Competitor) element;
          var currentID = it.getCompetitorId();
          if (newCompetitorIDs.contains(currentID) &&
              !selectedCompetitors.containsKey(currentID))  {
              DeployedCompetitor newItem = new DeployedCompetitor(it, null);

              selectedCompetitors.put(currentID, newItem);
              getCompetitorAddedEvent().setValue(newItem);
          }
      }
    syncSelectedCompetitors(false);
  }
}
