package com.pelvinex.pstr.deployment.ui.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.common.app.ApiResult;
import com.pelvinex.pstr.deployment.impl.consumer.base.DeploymentsConsumerBaseActivity;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponse;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

/**
 * Implementation of the Deployment Navigator interface in the deployment SDK.
 * Provides methods to get deployment details, navigate to specific outlets,
 * and open deployment, merchant setup activities.
 */
public final class DeploymentNavigatorImpl implements DeploymentNavigator {

    @NonNull
    private final DeploymentUseCase deploymentUseCase;
    @NonNull
    private final DeploymentDao deploymentLocalRepository;
    @NonNull
    private final MasterDataQueries masterDataRepository;
    @NonNull
    private final UserSessionApi userExportApi;

    /**
     * Constructs a new instance of DeploymentNavigatorImpl.
     *
     * @param deploymentLocalRepository The local repository for deployment data.
     * @param masterDataRepository      The repository for master data.
     * @param userExportApi             The API for user session management.
     */
    public DeploymentNavigatorImpl(@NonNull DeploymentUseCase deploymentUseCase,
                                   @NonNull DeploymentDao deploymentLocalRepository,
                                   @NonNull MasterDataQueries masterDataRepository,
                                   @NonNull UserSessionApi userExportApi) {
        this.deploymentUseCase = deploymentUseCase;
        this.deploymentLocalRepository = deploymentLocalRepository;
        this.masterDataRepository = masterDataRepository;
        this.userExportApi = userExportApi;
    }

    /**
     * Retrieves details of a specific deployment.
     *
     * @param deploymentResponse Deployment response object containing details of the deployment to retrieve
     * @return A DeploymentListItemDetails object that contains the details of the specified deployment
     */
    @Override
    public Object loadDeploymentDetails(DeploymentResponse deploymentResponse, Continuation<? super DeploymentListItemDetails> continuation) throws JSONException {
        // The conversion runs directly, and its result is returned as is. A JSONException raised
        // while converting propagates to the caller.
        return deploymentUseCase.toDeploymentListItemDetails(deploymentResponse);
    }

    /**
     * Checks the master data against the current user's metadata.
     */
    @Override
    @Nullable
    public Object checkSessionValid(Continuation<? super Boolean> continuation) {
        // Checks master data against the metadata of the current session user. The Object return
        // follows the Kotlin suspend convention: it may be the suspension marker rather than a
        // Boolean, with the Boolean later passed to the continuation.
        return masterDataRepository.isMasterDataAvailable(userExportApi.getUserMetaData(), continuation);
    }

    /**
     * Opens the Deplyment activity with the specified bundle.
     *
     * @param activity The current activity from wherein the deployment activity is launched.
     * @param bundle A Bundle containing necessary bundle to start the deployment activity.
     */
    @Override
    public void openDeployment(@NonNull Activity activity, @NonNull Bundle bundle) {
        // The bundle's extras are copied onto an explicit intent for CreateDeploymentActivity. The
        // caller chooses the keys, and nothing is validated here.
        Intent intent = new Intent(activity, CreateDeploymentActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Retrieves navigation arguments for a specific outlet of a deployment.
     *
     * @param deploymentRecord A Deployment object containing details of the deployment
     * @param site An Outlet object representing the specific outlet within the deployment
     * @return A bundle that can be used to navigate to the specified outlet
     */
    @NonNull
    @Override
    public Bundle buildOutletArguments(@Nullable Deployment deploymentRecord, Outlet site) {
        // deploymentRecord may be null and is handed to the launcher unchanged. The returned
        // Bundle can later be passed to openDeployment.
        return CreateDeploymentActivity.Launcher.buildArgs(
                deploymentRecord,
                site
        );
    }

    /**
     * Navigates to a specific outlet within a deployment.
     *
     * @param context The current context from which navigation is initiated
     * @param deploymentRecord A Deployment object containing details of the deployment
     * @param site An Outlet object representing the specific outlet within the deployment
     */
    @Override
    public void navigateToOutlet(@NonNull Context context, @Nullable Deployment deploymentRecord, Outlet site) {
        // The intent comes entirely from the launcher. Starting it from a non-Activity context
        // requires FLAG_ACTIVITY_NEW_TASK on the intent, and this method adds no flags itself.
        Intent intent = CreateDeploymentActivity.Launcher.createIntent(
                context,
                deploymentRecord,
                site
        );
        context.startActivity(intent);
    }

    /**
     * Opens the merchant setup activity with the specified bundle.
     *
     * @param activity The current activity from wherein the merchant activity is launched.
     * @param bundle A Bundle containing necessary bundle to start the merchant setup activity.
     */
    @Override
    public void openMerchantSetup(@NonNull Activity activity, @NonNull Bundle bundle) {
        // Same pattern as openDeployment, but it targets DeploymentsConsumerBaseActivity.
        Intent intent = new Intent(activity, DeploymentsConsumerBaseActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Fetch deployment details through the deployment use case.
     *
     * @param deploymentId The ID of the deployment to fetch
     * @return DeploymentResponse containing the deployment details
     */
    @Nullable
    @Override
    public Object fetchDeploymentResponse(String deploymentId, Continuation<? super ApiResult<DeploymentResponse>> continuation) {
        // The use case's suspend result is returned unchanged, including the suspension marker
        // when the call suspends.
        return deploymentUseCase.getDeploymentDetails(deploymentId, continuation);
    }

    /**
     * Reports whether navigation is enabled; always true.
     */
    @Override
    public boolean isNavigationEnabled() {
        return true;
    }
}
