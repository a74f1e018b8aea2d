/*
 * Carries one draft as a response payload, while status, errorCode and errorMessage go to
 * BaseResponse.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

import kotlin.jvm.internal.Intrinsics;

public final class DraftResponseWrapper extends BaseResponse {
   // draft
   private final DraftResponse payload;

   public DraftResponseWrapper(DraftResponse payload, boolean status, String errorCode, String errorMessage) {
      super(status, errorCode, errorMessage);
      // These checks run after super, so a null argument throws only after the base fields are
      // set.
      Intrinsics.checkNotNullParameter(payload, "payload");
      Intrinsics.checkNotNullParameter(errorCode, "errorCode");
      Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
      this.payload = payload;
   }

   public final DraftResponse getPayload() {
      return payload;
   }
}
