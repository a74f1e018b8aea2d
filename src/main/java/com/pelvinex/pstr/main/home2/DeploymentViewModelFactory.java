/*
 * Creates this screen's view model from one DeploymentNavigator given at construction, which
 * ViewModelFactoryDefinition supplies from Koin.
 */
package com.pelvinex.pstr.main.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.DeploymentNavigator;

import kotlin.jvm.internal.Intrinsics;

public final class DeploymentViewModelFactory implements ViewModelProvider.Factory {
    private final DeploymentNavigator deploymentApi;

    public DeploymentViewModelFactory(DeploymentNavigator deploymentApi) {
        Intrinsics.checkNotNullParameter(deploymentApi, "deploymentApi");
        this.deploymentApi = deploymentApi;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The requested class is only null-checked; a new MetaDataViewModel is returned whatever
        // is asked for.
        return (T) new MetaDataViewModel(deploymentApi);
    }
}
