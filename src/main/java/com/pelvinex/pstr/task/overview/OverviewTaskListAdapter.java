/*
 * Backs a RecyclerView list of scheduled tasks, keeping its own copy of the items and refilling it
 * from an OverviewTaskListViewModel. bindFragment must run before rows are bound or the list is
 * reset, because it sets the context, the postpone dialog and the view model, and it registers the
 * observers that replace the list, show deployment details, report postpone results and forward
 * loading state. Each bound row shows outlet, status and schedule date, and offers edit and
 * postpone swipe actions chosen by task status and session type. Edit either fetches remote
 * deployment details or opens a local draft, and a successful postpone removes the row by task id.
 */
package com.pelvinex.pstr.task.overview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.common.app.MenuItemType;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeployDetailsDialogFragment;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;
import com.pelvinex.pstr.main.api.adapter.ItemViewHolder;
import com.pelvinex.pstr.main.api.overview.OverviewListItemBinding;
import com.pelvinex.pstr.task.core.model.ScheduleDate;
import com.pelvinex.pstr.task.TaskStringResources;
import com.pelvinex.pstr.task.draft.ScheduleTaskUsecases;
import com.pelvinex.pstr.task.draft.TaskDraftMapper;
import com.pelvinex.pstr.task.list.postpone.PostponeDialog;
import com.pelvinex.pstr.task.model.ScheduleTaskItem;
import com.pelvinex.pstr.task.model.ScheduleTaskStatus;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public final class OverviewTaskListAdapter extends BaseListAdapter<ScheduleTaskItem> {

    private final ScheduleTaskUsecases scheduleTaskUseCases;
    private final UserSessionApi userExportApi;
    private final DeploymentNavigator deploymentApi;
    /**
     * Created in bindFragment and null before it, so onReset and every row action depend on that
     * call having run first.
     */
    private OverviewTaskListViewModel viewModel;
    /**
     * Backing list returned by getItems and read by position in onBindViewHolder; each
     * schedule-task emission replaces its whole content.
     */
    private final List<ScheduleTaskItem> items = new ArrayList<>();

    private Context context;
    /**
     * Adapter position of the row whose swipe menu is open, or -1 when no row is open.
     */
    private int openedPosition = -1;

    private PostponeDialog postponeDialog;

    public OverviewTaskListAdapter(ScheduleTaskUsecases scheduleTaskUseCases,
        UserSessionApi userExportApi, DeploymentNavigator deploymentApi) {
        this.scheduleTaskUseCases = scheduleTaskUseCases;
        this.userExportApi = userExportApi;
        this.deploymentApi = deploymentApi;
    }

    /**
     * Rebinds the open row so that onBindViewHolder shuts its swipe layout, then clears the
     * marker; with no open row it does nothing.
     */
    private void closeOpenedItem() {
        try {
            if (openedPosition >= 0) {
                notifyItemChanged(openedPosition);
                openedPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public void bindFragment(FragmentActivity context) {
        // The activity serves as the Context for toasts and is later cast to Activity in
        // openTaskDetail.
        this.context = context;

        postponeDialog = new PostponeDialog(context);

        // The view model is scoped to the activity, and the factory supplies the
        // DeploymentNavigator its constructor needs.
        viewModel = new ViewModelProvider(
            context,
            new OverviewTaskListViewModelFactory(deploymentApi)
        ).get(OverviewTaskListViewModel.class);
        viewModel.setUseCases(scheduleTaskUseCases);

        // Each emission replaces the list and redraws every row, then tells the data listener
        // whether the new list is empty.
        viewModel.getScheduleTasks().observe(context, (it) -> {
            items.clear();
            items.addAll(it);
            notifyDataSetChanged();

            boolean isEmpty = it.isEmpty();
            Function2 dataListener = getDataListener();
            if (dataListener != null) {
                dataListener.invoke(isEmpty, it);
            }
        });

        // A null details value shows the generic failure toast instead of the details dialog.
        viewModel.getDeploymentDetails().observe(context, (it) -> {
            if (it != null) {
                DeployDetailsDialogFragment.Factory.newInstance(it)
                        .show(context.getSupportFragmentManager(), "publishDialog");
            } else {
                Toast.makeText(context, context.getResources().getString(TaskStringResources.request_failed), Toast.LENGTH_SHORT).show();
            }
        });
        viewModel.getDetailsError().observe(context, (it) -> {
                    Toast.makeText(context, TaskStringResources.request_failed, Toast.LENGTH_SHORT).show();
        });

        // Null means the request failed; any value other than the rejection code is taken as the
        // id of the task to remove from the list.
        viewModel.getPostponeResult().observe(context, (taskId) -> {
            int errorMessageResId;
            if (taskId == null) {
                errorMessageResId = TaskStringResources.request_failed;
                Toast.makeText(context, errorMessageResId, Toast.LENGTH_SHORT).show();
            } else if (Intrinsics.areEqual("4004", taskId)) {
                // The server answers with code 4004 when the task cannot be postponed
                errorMessageResId = TaskStringResources.postpone_rejected;
                Toast.makeText(context, errorMessageResId, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, TaskStringResources.task_postponed, Toast.LENGTH_SHORT).show();
                removeItem(taskId);
            }
        });

        // Loading state goes to the empty-state listener, not to the data listener.
        viewModel.getLoading().observe(context, (it) -> {
            Function1<Boolean, Unit> emptyStateListener = getEmptyStateListener();
            if (emptyStateListener != null) {
                emptyStateListener.invoke(it);
            }
        });
    }

    @Override
    public int getEmptyTextRes() {
        return TaskStringResources.empty_task_list;
    }

    @Override
    public void onReset() {
        // Relies on bindFragment, since viewModel is only assigned there.
        viewModel.refresh();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Flushes pending data binding so it cannot overwrite the texts set below.
            itemViewHolder.getBinding().executePendingBindings();
            OverviewListItemBinding binding = itemViewHolder.getBinding();
            final ScheduleTaskItem item = items.get(position);
            binding.detailView.setTypeface(FontManager.getTypeface());
            binding.detailView.setText(item.getOutlt().getMrchNm());
            binding.titleView.setText(item.getOutlt().getOutltNm() + " - " + item.getStaCd());
            // The time is set first and the zone then switched to GMT, so the fields are read in
            // GMT; for example, a schedule value of 0 gives day "1", month index 0 and year
            // "1970".
            getCalendar().setTimeInMillis(item.getSchdDt());
            getCalendar().setTimeZone(TimeZone.getTimeZone("GMT"));
            String day = String.valueOf(getCalendar().get(Calendar.DAY_OF_MONTH));
            // Calendar.MONTH runs 0 to 11 and indexes the short month names of the default locale.
            String month = new DateFormatSymbols().getShortMonths()[getCalendar().get(Calendar.MONTH)];
            String year = "" + getCalendar().get(Calendar.YEAR);

            binding.subtitleView.setText(day);
            binding.valueView.setText(month + " " + year);
            // Handle swipe menu items interaction
            binding.swipeLayout.close(false);
            binding.swipeLayout.setOnOpenListener(() -> {
                // Reads the position when the menu opens rather than the bound position, since
                // rows can shift after binding; opening a different row first closes the one
                // already open.
                int currentPosition = holder.getAdapterPosition();
                if (openedPosition != currentPosition) {
                    closeOpenedItem();
                }
                openedPosition = currentPosition;
            });

            // Adjust menu items depending on the ScheduleTask status
            List<MenuItemType> types = new ArrayList<>();
            // Edit is offered for every status except completed; postpone only in an online
            // session and only for not-started or postponed tasks.
            if (!Intrinsics.areEqual(item.getStaCd(), ScheduleTaskStatus.COMPLETED.getCode())) {
                types.add(MenuItemType.EDIT);
            }
            if (!userExportApi.isOfflineSession() &&
                    (Intrinsics.areEqual(item.getStaCd(), ScheduleTaskStatus.NOT_STARTED.getCode())
                            || Intrinsics.areEqual(item.getStaCd(), ScheduleTaskStatus.POSTPONED.getCode()))) {
                types.add(MenuItemType.POSTPONE);
            }

            // INVISIBLE keeps the footer's layout space when a row has no actions.
            if (types.isEmpty()) {
                binding.footerView.setVisibility(View.INVISIBLE);
            } else {
                binding.footerView.setVisibility(View.VISIBLE);
            }
            binding.menuGroup.setSupportMenuTypes(types);
            // Listeners are set again on every bind so they capture the item now shown in this
            // recycled row.
            binding.menuGroup.setMenuClickListener(MenuItemType.EDIT, (it) -> {
                handleTaskAction(item);
                binding.swipeLayout.close(false);
                return Unit.INSTANCE;
            });

            binding.menuGroup.setMenuClickListener(MenuItemType.POSTPONE, (it) -> {
                showPostponeDialog(item);
                binding.swipeLayout.close(false);
                return Unit.INSTANCE;
            });

            // Tapping the row body runs the same action as edit but leaves the swipe layout as it
            // is.
            binding.actionContainer.setOnClickListener((view) -> {
                handleTaskAction(item);
            });

        }
    }

    @Override
    public List<ScheduleTaskItem> getItems() {
        return items;
    }

    private void handleTaskAction(ScheduleTaskItem item) {
        // getByCode can return null for an unknown code, which counts as having no deployment.
        ScheduleTaskStatus status = ScheduleTaskStatus.Companion.getByCode(item.getStaCd());

        // Remote details are fetched only for completed tasks with a non-empty task id and a
        // deployment id; a completed task with a null deployment id, for example, opens the local
        // draft instead.
        boolean hasDeployment = item.getTskId().length() > 0
                && item.getDploymtId() != null && status != null;
        if (hasDeployment && status == ScheduleTaskStatus.COMPLETED) {
            viewModel.getDeployedDetailRemotely(item.getDploymtId());
        } else {
            openTaskDetail(item);
        }
    }

    private void openTaskDetail(ScheduleTaskItem item) {
        // Builds a deployment draft from the task and the user metadata, then opens it through the
        // navigator; the cast needs context to be an Activity, which the FragmentActivity from
        // bindFragment is.
        Deployment draft = new TaskDraftMapper()
                .createDraft(item, userExportApi.getUserMetaData());

        Bundle arguments = deploymentApi.buildOutletArguments(draft, draft.getOutlet());
        deploymentApi.openDeployment((Activity) context, arguments);
    }

    private void showPostponeDialog(ScheduleTaskItem item) {
        // A task with an empty id cannot be postponed, so the failure toast is shown instead of
        // the dialog.
        if (item.getTskId().length() > 0) {
            postponeDialog.show(item.getSchdDt(), item.getOutlt().getOutltNm(), item.getTskId(),
                    new OverviewTaskListAdapter.PostponeDateCallback() {
                        @Override
                        public void postponeTask(String taskId, ScheduleDate date) {
                            // The outcome comes back through the postpone-result observer
                            // registered in bindFragment.
                            viewModel.postponeScheduledTasksList(taskId, date);
                        }
                    });
        } else {
            Toast.makeText(context, TaskStringResources.request_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Finds the first item whose task id equals id; when none matches, the list stays unchanged
     * but the data listener is still notified.
     */
    private void removeItem(String id) {

        int position = -1;
        int index = 0;
        for (ScheduleTaskItem item : items) {
            boolean matches = item.getTskId() != null && Intrinsics.areEqual(item.getTskId(), id);
            if (matches) {
                position = index;
                break;
            }
            index++;
        }

        if (position >= 0) {
            items.remove(position);
            // An emptied list gets a full refresh; otherwise only the removed row is announced.
            if (items.size() == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(position);
            }
        }

        Function2 dataListener = getDataListener();
        if (dataListener != null) {
            dataListener.invoke(items.isEmpty(), getItems());
        }
    }

    // Kotlin function type taken by the postpone dialog, forwarding to postponeTask
    private interface PostponeDateCallback extends Function2<String, ScheduleDate, Unit> {
        /**
         * Implemented by the anonymous class in showPostponeDialog.
         */
        void postponeTask(String taskId, ScheduleDate date);

        @Override
        default Unit invoke(String taskId, ScheduleDate date) {
            postponeTask(taskId, date);
            return Unit.INSTANCE;
        }
    }

}
