/*
 * Five schedule task statuses, each with a short lookup code, a display label and a color from
 * TaskColors. A static map is built once at class load and links each code to its constant.
 * getByCode reads that map, either as a static call or through Companion.
 */
package com.pelvinex.pstr.task.model;

import com.pelvinex.pstr.task.api.TaskColors;

import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import java.util.LinkedHashMap;
import java.util.Map;

public enum ScheduleTaskStatus {
	NOT_STARTED("NW", "Not started", TaskColors.STATUS_NOT_STARTED),
	IN_PROGRESS("INPRGRS", "In Progress", TaskColors.STATUS_IN_PROGRESS),
	OVERDUE("OVERDUE", "Overdue", TaskColors.STATUS_OVERDUE),
	POSTPONED("POSTPONED", "Postponed", TaskColors.STATUS_POSTPONED),
	COMPLETED("COMPLTD", "Completed", TaskColors.STATUS_COMPLETED);

	public static final Companion Companion = new Companion();

	private static final Map<String, ScheduleTaskStatus> map;

	private final String code;
	private final int color;

	private final String value;

	ScheduleTaskStatus(String code, String value, int color) {
		this.code = code;
		this.value = value;
		this.color = color;
	}

	public final String getCode() {
		return this.code;
	}

	public final int getColor() {
		return this.color;
	}

	public final String getValue() {
		return this.value;
	}

	static {
		ScheduleTaskStatus[] values = values();
		// The capacity is floored at 16, so this floor applies for the five codes and the map
		// never needs to grow.
		Map<String, ScheduleTaskStatus> destination = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(values.length), 16));

		for (ScheduleTaskStatus status : values) {
			// The codes are distinct, so no entry replaces another; a repeated code would keep
			// only the later constant.
			destination.put(status.code, status);
		}

		map = destination;
	}

	/**
	 * Static form of Companion.getByCode for Kotlin callers.
	 */
	public static ScheduleTaskStatus getByCode(String code) {
		return Companion.getByCode(code);
	}

	public static final class Companion {

		private Companion() {
		}

		/**
		 * Returns null for a null or unknown code, including a display label such as "Completed".
		 * Only the codes, such as "COMPLTD", match.
		 */
		public final ScheduleTaskStatus getByCode(String code) {
			return map.get(code);
		}
	}
}
