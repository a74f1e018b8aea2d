package com.pelvinex.pstr.task.remote;

import com.pelvinex.pstr.task.core.model.ScheduleTaskListReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskListResponseWrapper;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeReq;
import com.pelvinex.pstr.task.core.model.ScheduleTaskPostponeResponseWrapper;

import coroutine.context.d_2;

import j.a0.a;
import j.a0.k_2;
import j.a0.o;
import j.a0.p;

import java.util.List;

/**
 * The request paths are "task/list" for fetching and "task" for postponing.
 */
public interface ScheduleTaskRemoteAPI {

    @o("task/list")
    Object fetchTaskList(@a ScheduleTaskListReq scheduleTaskListReq, d_2<? super ScheduleTaskListResponseWrapper> coroutine);

    /**
     * Postponing sends a list in one body. Only this call declares an explicit JSON Content-Type
     * header.
     */
    @p("task")
    @k_2(value = {"Content-Type: application/json"})
    Object postponeTasks(@a List<ScheduleTaskPostponeReq> declineReqList, d_2<? super ScheduleTaskPostponeResponseWrapper> coroutine);

}
