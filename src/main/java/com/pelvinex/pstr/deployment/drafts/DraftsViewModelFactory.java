/*
 * Builds MyDraftsViewModel instances for ViewModelProvider. The four dependencies are null-checked
 * once at construction and handed to every view model it creates.
 */
package com.pelvinex.pstr.deployment.drafts;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

public final class DraftsViewModelFactory implements ViewModelProvider.Factory {
    private final DeploymentDao deploymentLocalRepository;
    private final DeploymentUseCase deploymentUseCase;
    private final UserSessionApi userExportApi;
    private final Gson gson;

    public DraftsViewModelFactory(DeploymentDao deploymentLocalRepository, DeploymentUseCase deploymentUseCase,
                                  UserSessionApi userExportApi, Gson gson) {
        Intrinsics.checkNotNullParameter(deploymentLocalRepository, "deploymentLocalRepository");
        Intrinsics.checkNotNullParameter(deploymentUseCase, "deploymentUseCase");
        Intrinsics.checkNotNullParameter(userExportApi, "userExportApi");
        Intrinsics.checkNotNullParameter(gson, "gson");

        this.deploymentLocalRepository = deploymentLocalRepository;
        this.deploymentUseCase = deploymentUseCase;
        this.userExportApi = userExportApi;
        this.gson = gson;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is ignored: each call returns a new MyDraftsViewModel cast to T. A
        // request for any other view model type therefore gets a ClassCastException where the
        // result is used.
        MyDraftsViewModel viewModel = new MyDraftsViewModel(deploymentLocalRepository, deploymentUseCase, userExportApi, gson);
        return (T) viewModel;
    }
}
