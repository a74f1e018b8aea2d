package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelvinex.pstr.core.common.feature.data.remote.merchant.source.repository.MerchantRemoteRepository;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataRepository;
import com.pelvinex.pstr.iokit.api.IoKitApi;
import com.pelvinex.pstr.user.api.UserExportApi;

import f.e0.d.k_2;

/**
 * This is the Factory for MerchantInfoViewModel
 */
public final class MerchantViewModelFactory implements ViewModelProvider.Factory {

    private final MerchantRemoteRepository merchantRemoteRepository;
    private final MasterDataRepository masterDataRepository;
    private final DeploymentUseCase deploymentUseCase;
    private final UserExportApi userExportApi;
    private final IoKitApi ioKitApi;

    /**
     * Every view model this factory builds gets these same dependency instances.
     */
    public MerchantViewModelFactory(MerchantRemoteRepository merchantRemoteRepository, MasterDataRepository masterDataRepository, DeploymentUseCase deploymentUseCase,
                                    UserExportApi userExportApi, IoKitApi ioKitApi) {

        k_2.e(merchantRemoteRepository, "merchantRemoteRepository");
        k_2.e(masterDataRepository, "masterDataRepository");
        k_2.e(deploymentUseCase, "deploymentUseCase");
        k_2.e(userExportApi, "userExportApi");
        k_2.e(ioKitApi, "ioKitApi");
        this.merchantRemoteRepository = merchantRemoteRepository;
        this.masterDataRepository = masterDataRepository;
        this.deploymentUseCase = deploymentUseCase;
        this.userExportApi = userExportApi;
        this.ioKitApi = ioKitApi;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        k_2.e(modelClass, "modelClass");
        // modelClass is not consulted: a MerchantInfoViewModel is always returned. The cast to T
        // is unchecked, so asking for any other ViewModel type throws ClassCastException where the
        // caller uses the result.
        return (T) new MerchantInfoViewModel(merchantRemoteRepository, masterDataRepository,
                deploymentUseCase, userExportApi, ioKitApi);
    }
}
