/*
 * Carries a list of address results as a response payload, alongside the BaseResponse status and
 * error fields.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetAddressRespWrapper extends BaseResponse {
   /**
    * Never null once constructed, since the constructor rejects a null payload; the list may be
    * empty.
    */
   private final List<GetAddressResp> payload;

   public GetAddressRespWrapper(List<GetAddressResp> payload, boolean status, String errorCode, String errorMessage) {
      super(status, errorCode, errorMessage);
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      this.payload = payload;
   }

   public final List<GetAddressResp> getPayload() {
      return payload;
   }
}
