/*
 * These are literal ARGB ints with full alpha, not resource ids. Pass them straight to
 * setTextColor, not to getColor. They do not follow the theme or night mode.
 */
package com.pelvinex.pstr.task.api;

/**
 * ARGB colours of the schedule task statuses.
 */
public final class TaskColors {
    public static final int STATUS_NOT_STARTED = 0xFF1A73E8;
    public static final int STATUS_IN_PROGRESS = 0xFF8A6100;
    public static final int STATUS_OVERDUE = 0xFFD32F2F;
    public static final int STATUS_POSTPONED = 0xFF757575;
    public static final int STATUS_COMPLETED = 0xFF388E3C;
}
