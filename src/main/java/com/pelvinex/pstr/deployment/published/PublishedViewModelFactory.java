/*
 * Supplies ViewModelProvider with MyDeploymentsViewModel instances, each built from the one
 * DeploymentUseCase given at construction.
 */
package com.pelvinex.pstr.deployment.published;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class PublishedViewModelFactory implements ViewModelProvider.Factory {
    private final DeploymentUseCase deploymentUseCase;

    public PublishedViewModelFactory(DeploymentUseCase deploymentUseCase) {
        Intrinsics.checkNotNullParameter(deploymentUseCase, "deploymentUseCase");
        this.deploymentUseCase = deploymentUseCase;
    }

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored; a request for any other view model type still gets this one
        // through an unchecked cast.
        MyDeploymentsViewModel viewModel = new MyDeploymentsViewModel(deploymentUseCase);
        return (T) viewModel;
    }
}
