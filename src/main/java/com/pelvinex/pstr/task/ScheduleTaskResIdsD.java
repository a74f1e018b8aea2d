package com.pelvinex.pstr.task;

/**
 * Icons of the map toggle button: addButtonEmptyIcon while the map fills the screen.
 */
public final class ScheduleTaskResIdsD {
    public static final int addButtonEmptyIcon = R.drawable.ic_map_collapse;
    public static final int addButtonIcon = R.drawable.ic_map_expand;
}
