/*
 * Declares the deployment navigation and loading operations that callers use without knowing the
 * implementation: whether navigation is on, argument bundles for an outlet, and screens to open.
 * The Object-returning methods that take a Continuation are Kotlin suspend functions as seen from
 * Java.
 */
package com.pelvinex.pstr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.pelvinex.pstr.common.app.ApiResult;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponse;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet;

import kotlin.coroutines.Continuation;

import org.json.JSONException;

public interface DeploymentNavigator  {
    boolean isNavigationEnabled();
    Bundle buildOutletArguments(Deployment deployment, Outlet outlet);

    void navigateToOutlet(Context context, Deployment deployment, Outlet outlet);

    /**
     * Suspends; the details arrive through the continuation, and the Object return is either the
     * result or a suspension marker.
     */
    Object loadDeploymentDetails(DeploymentResponse deploymentResponse, Continuation<? super DeploymentListItemDetails> continuation) throws JSONException;
    void openMerchantSetup(Activity activity, Bundle bundle);
    void openDeployment(Activity activity, Bundle bundle);

    /**
     * Suspends; the deployment response is delivered wrapped in an ApiResult.
     */
    Object fetchDeploymentResponse(String deploymentId, Continuation<? super ApiResult<DeploymentResponse>> continuation);

    /**
     * Suspends and resumes with the session-validity answer.
     */
    Object checkSessionValid(Continuation<? super Boolean> continuation);
}
