/*
 * Supplies the merchant screen's view model. The constructor null-checks and stores five
 * collaborators, and every create call passes those same instances into a new
 * MerchantInfoViewModel. The requested class is only checked for null; it is not used to choose
 * what gets built.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is the Factory for MerchantInfoViewModel
 */
public final class MerchantViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Held for the factory's lifetime and shared by every view model it creates; none of them are
     * replaced after construction.
     */
    private final MerchantApi merchantRemoteRepository;
    private final MasterDataQueries masterDataRepository;
    private final DeploymentUseCase deploymentUseCase;
    private final UserSessionApi userExportApi;
    private final ApiEnvironment ioKitApi;

    public MerchantViewModelFactory(MerchantApi merchantRemoteRepository, MasterDataQueries masterDataRepository, DeploymentUseCase deploymentUseCase,
                                    UserSessionApi userExportApi, ApiEnvironment ioKitApi) {

        // Each check throws, naming the parameter, before any field is assigned, so a factory
        // never exists with a missing dependency.
        Intrinsics.checkNotNullParameter(merchantRemoteRepository, "merchantRemoteRepository");
        Intrinsics.checkNotNullParameter(masterDataRepository, "masterDataRepository");
        Intrinsics.checkNotNullParameter(deploymentUseCase, "deploymentUseCase");
        Intrinsics.checkNotNullParameter(userExportApi, "userExportApi");
        Intrinsics.checkNotNullParameter(ioKitApi, "ioKitApi");
        this.merchantRemoteRepository = merchantRemoteRepository;
        this.masterDataRepository = masterDataRepository;
        this.deploymentUseCase = deploymentUseCase;
        this.userExportApi = userExportApi;
        this.ioKitApi = ioKitApi;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // A new instance is built on each call; ViewModelProvider caches the result, so this runs
        // once per store and key.
        return (T) new MerchantInfoViewModel(merchantRemoteRepository, masterDataRepository,
                deploymentUseCase, userExportApi, ioKitApi);
    }
}
