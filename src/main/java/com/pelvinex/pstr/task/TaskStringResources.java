package com.pelvinex.pstr.task;

/**
 * String ids used by the task list and the task overview.
 */
public final class TaskStringResources {
    public static final int today = R.string.today;
    public static final int request_failed = R.string.request_failed;
    public static final int postpone_rejected = R.string.postpone_rejected;
    public static final int task_postponed = R.string.task_postponed;
    public static final int empty_task_list = R.string.empty_task_list;
}
