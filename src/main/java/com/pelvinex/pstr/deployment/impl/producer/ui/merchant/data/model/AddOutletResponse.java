/*
 * Result of adding an outlet: the base response's success flag and error details, plus the outlet
 * it carries, which is fixed once built.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model;

import com.pelvinex.pstr.common.app.BaseResponse;

public final class AddOutletResponse extends BaseResponse {
    private final Outlet outlet;

    public AddOutletResponse(Outlet outlet, boolean success, String errorCode, String errorMessage) {
        super(success, errorCode, errorMessage);
        this.outlet = outlet;
    }

    public final Outlet getOutlet() {
        return this.outlet;
    }
}
