/*
 * Builds CompetitorViewModel instances for the ViewModelProvider, passing in the master data,
 * session and deployment use case objects given to this factory.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

public final class CompetitorViewModelFactory implements ViewModelProvider.Factory {

  private final MasterDataQueries masterDataRepository;
  private final UserSessionApi userExportApi;
  private final DeploymentUseCase deploymentUseCase;

  public CompetitorViewModelFactory(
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

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // modelClass is only null-checked, never compared. Because the cast is unchecked, the caller
    // must request CompetitorViewModel or a supertype, or a ClassCastException follows where the
    // result is used.
    return (T) (new CompetitorViewModel(masterDataRepository, userExportApi, deploymentUseCase));
  }
}
