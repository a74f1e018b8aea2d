/*
 * Three draft states for a schedule task, each with a fixed string code that getCode returns.
 */
package com.pelvinex.pstr.task.model;

public enum DraftStatusForScheduleTask {
	NOT_FROM_TASK("NOT_FROM_TASK"),
	FROM_TASK_BEFORE_SAVE("BEFORE_SAVE"),
	FROM_TASK_AFTER_SAVE_ONCE("AFTER_SAVE_ONCE");

	private final String code;

	DraftStatusForScheduleTask(String code) {
		this.code = code;
	}

	public final String getCode() {
		return this.code;
	}
}
