/*
 * Each field copies an R.id of the task module. One id name can be declared in several task
 * layouts, so the view a field finds depends on which layout root the lookup starts from.
 */
package com.pelvinex.pstr.task;

/**
 * View ids of the schedule task screen, its swipe item and its empty state.
 */
public final class ViewIds {
    public static final int contentContainer = R.id.contentContainer;
    public static final int separator = R.id.separator;
    public static final int actionButton = R.id.actionButton;
    public static final int taskCard = R.id.taskCard;
    public static final int topDivider = R.id.topDivider;
    public static final int bottomDivider = R.id.bottomDivider;
    public static final int taskSubtitleText = R.id.taskSubtitleText;
    public static final int taskList = R.id.taskList;
    public static final int backgroundView = R.id.backgroundView;
    /**
     * ScheduleTaskAdapter fills this text with TaskStringResources.empty_task_list through the
     * empty-state binding's field of the same name.
     */
    public static final int emptyMessage = R.id.emptyMessage;
    public static final int menuGroup = R.id.menuGroup;
    public static final int foregroundLayout = R.id.foregroundLayout;
    public static final int itemCard = R.id.itemCard;
    public static final int titleText = R.id.titleText;
    public static final int deleteLabel = R.id.deleteLabel;
    public static final int divider = R.id.divider;
    public static final int subtitleText = R.id.subtitleText;
}
