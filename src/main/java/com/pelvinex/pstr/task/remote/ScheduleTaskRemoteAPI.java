/*
 * Retrofit service for the task endpoints: posting a list request and putting a list of postpone
 * requests. The trailing Continuation makes each method a Kotlin suspend function, whose Object
 * return is either the wrapper or the coroutine suspension marker.
 */
package com.pelvinex.pstr.task.remote;

import com.pelvinex.pstr.task.core.model.ScheduleTaskListReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskListResponseWrapper;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeResponseWrapper;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import java.util.List;

public interface ScheduleTaskRemoteAPI {

    /**
     * Sends the request object as the POST body to task/list.
     */
    @POST("task/list")
    Object fetchTaskList(@Body ScheduleTaskListReq scheduleTaskListReq, Continuation<? super ScheduleTaskListResponseWrapper> coroutine);

    /**
     * Sends the list as a JSON PUT body; the header states that body type explicitly.
     */
    @PUT("task")
    @Headers(value = {"Content-Type: application/json"})
    Object postponeTasks(@Body List<ScheduleTaskPostponeReq> declineReqList, Continuation<? super ScheduleTaskPostponeResponseWrapper> coroutine);

}
