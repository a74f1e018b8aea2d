/*
 * Lets ViewModelProvider create a DeploymentViewModel with the master data queries and user
 * session passed to this factory. create never looks at modelClass and returns a
 * DeploymentViewModel whatever is requested, so the cast to T holds only when that class is the
 * one asked for.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.user.api.UserSessionApi;

public final class DeploymentViewModelFactory implements ViewModelProvider.Factory {

    private final MasterDataQueries masterDataRepository;
    private final UserSessionApi userExportApi;

    public DeploymentViewModelFactory(MasterDataQueries masterDataRepository, UserSessionApi userExportApi) {
        super();
        this.masterDataRepository = masterDataRepository;
        this.userExportApi = userExportApi;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new DeploymentViewModel(masterDataRepository, userExportApi);
    }
}
