/*
 * Lets ViewModelProvider construct OverviewTaskListViewModel with the DeploymentNavigator passed
 * to this factory.
 */
package com.pelvinex.pstr.task.overview;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.DeploymentNavigator;

public final class OverviewTaskListViewModelFactory implements ViewModelProvider.Factory {

    private final DeploymentNavigator deploymentApi;

    public OverviewTaskListViewModelFactory(DeploymentNavigator deplAPI) {
        this.deploymentApi = deplAPI;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class that OverviewTaskListViewModel cannot be assigned to is rejected
        // with IllegalArgumentException.
        if (modelClass.isAssignableFrom(OverviewTaskListViewModel.class)) {
            return (T) new OverviewTaskListViewModel(deploymentApi);
        }
        throw new IllegalArgumentException("Unknow ViewModel class");
    }
}
