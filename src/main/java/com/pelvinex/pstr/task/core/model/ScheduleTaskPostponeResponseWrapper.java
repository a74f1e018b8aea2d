/*
 * Holds the postpone response: a list of strings as payload plus the success, message and code
 * kept by BaseResponse.
 */
package com.pelvinex.pstr.task.core.model;

import com.pelvinex.pstr.common.app.BaseResponse;

import java.util.List;

public final class ScheduleTaskPostponeResponseWrapper extends BaseResponse {

    private final List<String> payload;

    public ScheduleTaskPostponeResponseWrapper(List<String> payload, boolean success, String message, String code) {
        super(success, message, code);
        this.payload = payload;
    }

    public final List<String> getPayload() {
        return this.payload;
    }
}
