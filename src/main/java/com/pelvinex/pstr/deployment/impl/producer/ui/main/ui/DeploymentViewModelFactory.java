/*
 * Builds DeploymentMainViewModel instances for ViewModelProvider from four dependencies supplied
 * once at construction. Every created view model receives the same dependency objects.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

public final class DeploymentViewModelFactory implements ViewModelProvider.Factory {
   private final DeploymentUseCase deploymentUseCase;
   private final MerchantApi merchantRepository;
   private final DeploymentDao deploymentLocalRepository;
   private final UserSessionApi userExportApi;

   public DeploymentViewModelFactory(DeploymentUseCase deploymentUseCase, MerchantApi merchantRepository, DeploymentDao deploymentLocalRepository, UserSessionApi userExportApi) {
      // Throws at construction on any null dependency, before any view model is requested.
      Intrinsics.checkNotNullParameter(deploymentUseCase, "deploymentUseCase");
      Intrinsics.checkNotNullParameter(merchantRepository, "merchantRepository");
      Intrinsics.checkNotNullParameter(deploymentLocalRepository, "deploymentLocalRepository");
      Intrinsics.checkNotNullParameter(userExportApi, "userExportApi");
      this.deploymentUseCase = deploymentUseCase;
      this.merchantRepository = merchantRepository;
      this.deploymentLocalRepository = deploymentLocalRepository;
      this.userExportApi = userExportApi;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // modelClass is never consulted: every call builds a DeploymentMainViewModel, so callers
      // must request that class or the unchecked cast fails where the result is used. Each call
      // returns a new instance, and caching across configuration changes is left to
      // ViewModelProvider.
      return (T) new DeploymentMainViewModel(this.deploymentUseCase, this.merchantRepository, this.deploymentLocalRepository, this.userExportApi);
   }
}
