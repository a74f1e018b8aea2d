/*
 * Holds the task list response: a single ScheduleTaskItemResponse payload plus the status, message
 * and code handled by BaseResponse.
 */
package com.pelvinex.pstr.task.core.model;

import com.pelvinex.pstr.common.app.BaseResponse;
import com.pelvinex.pstr.task.model.ScheduleTaskItemResponse;

public final class ScheduleTaskListResponseWrapper extends BaseResponse {

    private final ScheduleTaskItemResponse payload;

    /**
     * The boolean is passed to the base class as its status flag.
     */
    public ScheduleTaskListResponseWrapper(ScheduleTaskItemResponse payload, boolean status, String message, String code) {
        super(status, message, code);
        this.payload = payload;
    }

    public final ScheduleTaskItemResponse getPayload() {
        return this.payload;
    }
}
