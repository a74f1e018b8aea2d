/*
 * Forwards deployment, draft, merchant, outlet, address and master-data calls to a
 * Retrofit-generated DeploymentServiceApi, which the constructor builds once from the Retrofit
 * instance the ApiEnvironment supplies. Most methods pass their arguments straight through. A few
 * first wrap a plain value into a request object, and getAddress spreads its request into separate
 * query values. Each method takes a Kotlin Continuation and returns Object, so callers use it as a
 * suspend function: the return is either the value itself or the coroutine suspension marker, with
 * the response delivered later through the continuation.
 */
package com.pelvinex.pstr.deployment.data.remote;

import androidx.annotation.NonNull;

import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftListResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressReq;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressRespWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetDeploymentDetailReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetMasterDataRequest;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.GetMerchantByKeywordRequest;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

import java.util.List;

/**
 * Serves as the data source for calls to the remote deployment service.
 */
public final class DeploymentRemoteDataSource {
    /**
     * Generated proxy that performs every request; it is created once and shared by all methods.
     */
    private final DeploymentServiceApi deploymentService;
    /**
     * Its base URL and converters decide where the relative endpoint paths resolve and how request
     * bodies are serialized.
     */
    private final Retrofit retrofit;

    public DeploymentRemoteDataSource(@NonNull ApiEnvironment posDataStore){
        retrofit = posDataStore.getDebugClient();
        deploymentService = retrofit.create(DeploymentServiceApi.class);
    }
    public Object searchMerchants(String keyword, Continuation<? super ResponseBody> continuation) {
        // The keyword travels inside a request body object rather than in the URL.
        GetMerchantByKeywordRequest payload = new GetMerchantByKeywordRequest(keyword);
        return deploymentService.searchMerchant(payload,continuation);
    }

    public Object createOutlet(CreateOutletReqPayload request, Continuation<? super ResponseBody> continuation) {
        return deploymentService.createOutlet(request,continuation);
    }

    public Object createMerchant(CreateMerchantReqPayload request, Continuation<? super ResponseBody> continuation){
        return deploymentService.createMerchant(request,continuation);
    }

    public Object updateOutlet(UpdateOutletReq request, Continuation<? super ResponseBody> continuation) {
        return deploymentService.updateOutlet(request,continuation);

    }

    public Object searchOutletsByMerchant(String merchantId, Continuation<? super ResponseBody> continuation) {
        return deploymentService.searchOutletsByMerchant(merchantId,continuation);
    }

    public Object getAddress(GetAddressReq request, Continuation<? super GetAddressRespWrapper> continuation) {
        // Only latitude, longitude and the country code are read from the request. For example,
        // 1.5, 103.8 and "SGP" produce a GET to
        // utility/reverseGeocode?latitude=1.5&longitude=103.8&countryCode3=SGP.
        return deploymentService.reverseGeocode(request.getLatitude(), request.getLongitude(), request.getCountryCode3(),continuation);
    }
    public Object getDraftImage(String imgKey, Continuation<? super ResponseBody> continuation) {
        return deploymentService.getDraftImage(imgKey,continuation);
    }

    /**
     * Each image goes as a separate multipart part, and the deployment itself goes as the part
     * named deploymentJson.
     */
    public Object createDeployment(@NonNull List<MultipartBody.Part> imgList, @NonNull RequestBody jsonString, Continuation<? super DeploymentResponseWrapper> continuation) {
        return deploymentService.createDeployment(imgList,jsonString,continuation);
    }

    public Object getDraftList(Continuation<? super DraftListResponseWrapper> continuation){
        return deploymentService.getDraftList(continuation);
    }

    public Object getUserMobileDeployments(Continuation<? super DeploymentListResponseWrapper> continuation){
        return deploymentService.getUserMobileDeployments(continuation);
    }
    /**
     * Same multipart shape as createDeployment, but the JSON part is named json and the reply is
     * parsed as a DraftResponseWrapper.
     */
    public Object createDraft(@NonNull List<MultipartBody.Part> imgList, @NonNull RequestBody jsonString, Continuation<? super DraftResponseWrapper> continuation) {
        return deploymentService.createDraft(imgList,jsonString,continuation);
    }

    public Object deleteDraft(String draftId, Continuation<? super ResponseBody> continuation){
        return deploymentService.deleteDraft(draftId,continuation);
    }

    public Object getFullMasterData(String imgKey, Continuation<? super ResponseBody> continuation) {
        // The request object's second argument is fixed at true for every call through this
        // method.
        GetMasterDataRequest payload = new GetMasterDataRequest(imgKey, true);
        return deploymentService.getFullMasterData(payload,continuation);
    }

    public Object getDeploymentDetail(String deploymentId, Continuation<? super DeploymentResponseWrapper> continuation){
        // The id is sent inside a request body, not as a path segment the way deleteDraft sends
        // its id.
        GetDeploymentDetailReqPayload payload = new GetDeploymentDetailReqPayload(deploymentId);
        return deploymentService.getDeploymentDetail(payload,continuation);
    }
}
