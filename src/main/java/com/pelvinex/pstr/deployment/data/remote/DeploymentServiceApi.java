/*
 * Declares the HTTP endpoints the deployment data source calls, as Retrofit annotations on
 * interface methods. Retrofit turns each one into a request relative to the base URL of the
 * instance that creates the proxy. Every method ends with a Kotlin Continuation, which Retrofit
 * treats as a suspend function, so the Object return carries either the parsed response or the
 * suspension marker. Parameters marked @Body are serialized by that instance's converter, and
 * ResponseBody results are handed back unparsed for the caller to read.
 */
package com.pelvinex.pstr.deployment.data.remote;

import androidx.annotation.NonNull;

import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateMerchantReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.CreateOutletReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftListResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DraftResponseWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressRespWrapper;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetDeploymentDetailReqPayload;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetMasterDataRequest;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.UpdateOutletReq;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.GetMerchantByKeywordRequest;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

/**
 * API interface for deployment services related to managing deployments,
 * also used for merchant and outlet calls.
 */
public interface DeploymentServiceApi {

    /**
     * The outlet and merchant write requests send their request object as the whole body, and the
     * reply stays an unparsed ResponseBody.
     */
    @POST("outlet/update")
    Object updateOutlet(@NonNull @Body UpdateOutletReq updateOutletPayload, Continuation<? super ResponseBody> continuation);

    @POST("outlet/create")
    Object createOutlet(@NonNull @Body CreateOutletReqPayload createOutletPayload, Continuation<? super ResponseBody> continuation);

    @POST("merchant/create")
    Object createMerchant(@NonNull @Body CreateMerchantReqPayload createMerchantPayload,Continuation<? super ResponseBody> continuation);

    /**
     * imgKey replaces the {imgKey} path segment, URL-encoded by Retrofit. The request is a POST
     * with no body and an octet-stream Content-Type header, and the reply comes back as a raw
     * ResponseBody.
     */
    @POST("deployment/draft/image/{imgKey}")
    @Headers({"Content-Type: application/octet-stream"})
    Object getDraftImage(@Path("imgKey") String imgKey, Continuation<? super ResponseBody> continuation);

    /**
     * This is the only GET here; the three values become query parameters rather than a body.
     */
    @GET("utility/reverseGeocode")
    Object reverseGeocode(@Query(value = "latitude") double latitude, @Query(value = "longitude") double longitude, @Query(value = "countryCode3") String countryCode3, Continuation<? super GetAddressRespWrapper> continuation);

    /**
     * No body is sent, and the form-urlencoded Content-Type is set only through the header
     * annotation.
     */
    @POST("deployment/draft/list")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Object getDraftList(Continuation<? super DraftListResponseWrapper> continuation);

    /**
     * Each element of the list becomes its own multipart part with its own name and headers,
     * followed by the RequestBody under the part name json.
     */
    @POST("deployment/draft/create")
    @Multipart
    Object createDraft(@Part List<MultipartBody.Part> part, @Part("json") @NonNull RequestBody jsonString, Continuation<? super DraftResponseWrapper> continuation);

    @POST("deployment/getDeploymentDetail")
    Object getDeploymentDetail(@NonNull @Body GetDeploymentDetailReqPayload request, Continuation<? super DeploymentResponseWrapper> continuation);

    @POST("deployment/draft/delete/{draftId}")
    @Headers({"Content-Type: application/x-www-form-urlencoded"})
    Object deleteDraft(@Path("draftId") String draftId, Continuation<? super ResponseBody> continuation);

    @POST("deployment/getUserMobileDeployments")
    Object getUserMobileDeployments(Continuation<? super DeploymentListResponseWrapper> continuation);

    @POST("data/getFullMasterData")
    Object getFullMasterData(@NonNull @Body GetMasterDataRequest getMasterDataRequest, Continuation<? super ResponseBody> continuation);

    /**
     * Same layout as createDraft, except the JSON part is named deploymentJson.
     */
    @POST("deployment/create")
    @Multipart
    Object createDeployment(@Part List<MultipartBody.Part> part, @Part("deploymentJson") @NonNull RequestBody jsonString, Continuation<? super DeploymentResponseWrapper> continuation);

    @POST("merchant/search")
    Object searchMerchant(@NonNull @Body GetMerchantByKeywordRequest request, Continuation<? super ResponseBody> continuation);

    /**
     * merchantId is placed in the path and encoded, so an id containing a slash becomes %2F
     * instead of splitting the path.
     */
    @POST("outlet/search/merchant/{merchantId}")
    Object searchOutletsByMerchant(@Path("merchantId") String merchantId,Continuation<? super ResponseBody> continuation);
}
