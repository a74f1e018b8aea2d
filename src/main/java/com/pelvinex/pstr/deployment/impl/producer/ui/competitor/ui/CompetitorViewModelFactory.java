package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui;

import androidx.lifecycle.f0;
import androidx.lifecycle.h0;

import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.d.k_2;

/**
 * Every ViewModel it creates shares the same three dependencies.
 */
public final class CompetitorViewModelFactory implements h0.b_2 {

  private final MasterDataQueries masterDataRepository;
  private final UserSessionApi userExportApi;
  private final DeploymentUseCase deploymentUseCase;

  public CompetitorViewModelFactory(
      MasterDataQueries masterDataRepository,
      UserSessionApi userExportApi,
      DeploymentUseCase deploymentUseCase) {
    super();
    k_2.e(masterDataRepository, "masterDataRepository");
    k_2.e(userExportApi, "userExportApi");
    k_2.e(deploymentUseCase, "deploymentUseCase");
    this.masterDataRepository = masterDataRepository;
    this.userExportApi = userExportApi;
    this.deploymentUseCase = deploymentUseCase;
  }

  @Override
  public <T extends f0> T a(Class<T> modelClass) {
    k_2.e(modelClass, "modelClass");
    // modelClass is only checked for null, so this always returns a CompetitorViewModel cast to T.
    return (T) (new CompetitorViewModel(masterDataRepository, userExportApi, deploymentUseCase));
  }
}
