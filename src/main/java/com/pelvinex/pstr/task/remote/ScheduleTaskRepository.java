/*
 * Wraps ScheduleTaskRemoteAPI behind one Retrofit instance supplied by ApiEnvironment. Calls pass
 * straight to the service; postponeTask puts its single request into a list because the endpoint
 * takes a list.
 */
package com.pelvinex.pstr.task.remote;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.task.core.model.ScheduleTaskListReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskListResponseWrapper;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeResponseWrapper;

import kotlin.coroutines.Continuation;

import retrofit2.Retrofit;

import java.util.ArrayList;

public final class ScheduleTaskRepository {

    private final Retrofit retrofit;

    private final ScheduleTaskRemoteAPI remoteApi;


    public ScheduleTaskRepository(ApiEnvironment posDataStore) {
        // The service is created from the client returned by getDebugClient, and that client is
        // kept in the retrofit field.
        Retrofit debugClient = posDataStore.getDebugClient();
        this.retrofit = debugClient;
        // Retrofit builds the implementation from the interface annotations.
        Object create = debugClient.create(ScheduleTaskRemoteAPI.class);
        this.remoteApi = (ScheduleTaskRemoteAPI) create;
    }

    public final Object fetchTaskList(ScheduleTaskListReq scheduleTaskListReq, Continuation<? super ScheduleTaskListResponseWrapper> coroutine) {
        // Returns the suspension marker or the response wrapper unchanged, so callers resume
        // through the same continuation.
        return remoteApi.fetchTaskList(scheduleTaskListReq, coroutine);
    }

    public final Object postponeTask(ScheduleTaskPostponeReq declineTaskList, Continuation<? super ScheduleTaskPostponeResponseWrapper> continuation) {
        // A one-element list wraps the single request for the list-based PUT body.
        ArrayList<ScheduleTaskPostponeReq> declineReqList = new ArrayList<>();
        declineReqList.add(declineTaskList);
        return remoteApi.postponeTasks(declineReqList, continuation);
    }
}
