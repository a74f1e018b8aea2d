/*
 * Feeds a swipeable RecyclerView of saved deployment drafts from MyDraftsViewModel, keeping its
 * own sorted copy of the drafts. bindFragment must run first: it creates the view model and
 * registers observers that refill and re-sort the list, forward the loading state and report
 * deletes. Each row offers an edit action and, depending on the session, a delete action behind a
 * swipe, and openedPosition lets the adapter close the previously opened row when another one
 * opens. A confirmed delete goes to the view model, and its result comes back through the
 * deleted-key observer, which removes the row or shows an error toast.
 */
package com.pelvinex.pstr.deployment.drafts;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.common.app.MenuItemType;
import com.pelvinex.pstr.deployment.impl.consumer.base.DeploymentListAdapter;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity;
import com.pelvinex.pstr.ids.secondary.ColorResources;
import com.pelvinex.pstr.ids.secondary.StringResources;
import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.main.api.adapter.ItemViewHolder;
import com.pelvinex.pstr.main.api.overview.OverviewListItemBinding;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class DraftsAdapter extends DeploymentListAdapter<Deployment> {


    // Position of the row whose swipe menu is open, -1 when none
    private int openedPosition = -1;

    /**
     * Null until bindFragment runs; getViewModel fails if it is called before then.
     */
    public MyDraftsViewModel viewModel;
    private final DraftsViewModelFactory viewModelFactory;
    /**
     * Chooses the sort applied on each data update (1 sorts by date, any other value by merchant
     * name) and whether detail text gets the themed color (only 0).
     */
    private final int listType;
    /**
     * Taken from userApi.isOfflineSession() in the constructor; the DELETE menu entry is added
     * only when this is false.
     */
    private final boolean canDelete;
    @NonNull
    private final List<Deployment> items = new ArrayList<>();
    private final UserSessionApi userApi;

    @Override
    public int getContentCount() {
        return items.size();
    }

    @Override
    public void bindFragment(FragmentActivity context) {
        // Scoped to the activity, so repeated binds from the same activity get the same
        // MyDraftsViewModel built by viewModelFactory.
        viewModel = ViewModelProviders.of(context, viewModelFactory).get(MyDraftsViewModel.class);

        // Replaces the black default; it is applied to detail text only in list type 0.
        textColor = context.getResources().getColor(ColorResources.default_text_color);
        viewModel.getLoading().observe(context, isRefreshing -> {
            Function1<Boolean, Unit> callback = getEmptyStateListener();
            if (callback != null) {
                callback.invoke(isRefreshing);
            }
        });
        // Replaces the whole list on every emission; either sort calls notifyDataSetChanged, so
        // the view refreshes here too. The data listener receives the list as delivered, not the
        // sorted copy.
        viewModel.getDrafts().observe(context, list -> {
            items.clear();
            items.addAll(list);
            if (listType == 1) {
                sortByDate();
            } else {
                sortByMerchantName();
            }
            boolean empty = list.isEmpty();
            Function2 callback = getDataListener();
            if (callback != null) {
                callback.invoke(empty, list);
            }
        });
        viewModel.getDeletedDraftKey().observe(context, draftId -> {
            // "-1" marks a failed delete
            if (!draftId.equals("-1")) {
                // Removes the row whose draft id matches; an id that matches no row still fires
                // the data listener.
                removeItemById(draftId);
            } else {
                Toast.makeText(context, StringResources.errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Black until bindFragment loads the themed color.
     */
    private int textColor = Color.BLACK;

    @Override
    public void onReset() {
        // The reloaded drafts arrive through the drafts observer registered in bindFragment.
        getViewModel().loadDrafts();
    }

    @Override
    public void sortByDate() {
        // Sorts descending by last-modified time, so the newest draft comes first: times 100, 300,
        // 200 become 300, 200, 100. Kotlin's sortWith keeps equal times in their previous order.
        CollectionsKt.sortWith(items, (a, b) -> Intrinsics.compare(b.getLastModifiedTime(), a.getLastModifiedTime()));
        notifyDataSetChanged();
    }

    /**
     * Orders by merchant name ignoring case, so "acme" and "Acme" compare equal; a null name on
     * either side fails the non-null check.
     */
    private int compareByName(Deployment a, Deployment b) {
        String name1 = a.getMerchantName();
        Intrinsics.checkNotNull(name1);
        String name2 = b.getMerchantName();
        Intrinsics.checkNotNull(name2);
        return StringsKt.compareTo(name1, name2, true);
    }

    @Override
    public void sortByMerchantName() {
        CollectionsKt.sortWith(items,
                (a, b) -> compareByName(a, b));
        notifyDataSetChanged();
    }

    /**
     * Fails with Kotlin's uninitialized-property error when called before bindFragment has set the
     * view model.
     */
    public MyDraftsViewModel getViewModel() {
        MyDraftsViewModel myDraftsViewModel = viewModel;
        if (myDraftsViewModel != null) {
            return myDraftsViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public void setViewModel(MyDraftsViewModel myDraftsViewModel) {
        Intrinsics.checkNotNullParameter(myDraftsViewModel, "<set-?>");
        this.viewModel = myDraftsViewModel;
    }

    public DraftsAdapter(int listType, UserSessionApi userApi, DraftsViewModelFactory viewModelFactory) {
        super(listType);
        Intrinsics.checkNotNullParameter(userApi, "userAPI");
        Intrinsics.checkNotNullParameter(viewModelFactory, "viewModelFactory");

        this.listType = listType;
        this.userApi = userApi;
        this.viewModelFactory = viewModelFactory;
        // Fixed at construction, so a later change in session type does not change which menu
        // entries rows get.
        canDelete = userApi.isOfflineSession();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The base class binds first; only ItemViewHolder rows carry a draft, and their position
        // indexes straight into items.
        super.onBindViewHolder(holder, position);
        if (holder instanceof ItemViewHolder) {
            final Deployment item = items.get(position);
            final OverviewListItemBinding binding = ((ItemViewHolder) holder).getBinding();

            String merchantName = item.getMerchantName();
            Intrinsics.checkNotNull(merchantName);
            bindItem(binding, merchantName, item.getOutlet().getOutletName(), item.getLastModifiedTime());

            if (listType == 0) {
                binding.detailView.setTextColor(textColor);
            }

            // Closing without animation on every bind keeps a recycled view from showing a
            // previous row's open menu; closeOpenItem depends on this by rebinding the open row.
            binding.swipeLayout.close(false);
            // Reads the row's current position when it opens; openedPosition tracks which row to
            // close when another one opens.
            binding.swipeLayout.setOnOpenListener(() -> onSwipeOpened(holder.getAdapterPosition()));
            List<MenuItemType> menuTypes = new ArrayList<>();
            menuTypes.add(MenuItemType.EDIT);
            if (!canDelete) {
                menuTypes.add(MenuItemType.DELETE);
            }

            if (menuTypes.isEmpty()) {
                binding.footerView.setVisibility(View.INVISIBLE);
            } else {
                binding.footerView.setVisibility(View.VISIBLE);
            }
            binding.menuGroup.setSupportMenuTypes(menuTypes);

            // The listeners capture the draft bound at this time; both actions close the swipe
            // menu after acting.
            binding.menuGroup.setMenuClickListener(MenuItemType.EDIT, new Function1<View, Unit>(){
                @Override
                public Unit invoke(View view) {
                    onEditRequested(binding.getRoot().getContext(), item);
                    binding.swipeLayout.close(false);
                    return Unit.INSTANCE;
                }
            });

            binding.menuGroup.setMenuClickListener(MenuItemType.DELETE, new Function1<View, Unit>(){
                @Override
                public Unit invoke(View view) {
                    onDeleteRequested(binding.getRoot().getContext(), item);
                    binding.swipeLayout.close(false);
                    return Unit.INSTANCE;
                }
            });

            // Tapping the row body opens the same editor as the EDIT action.
            binding.actionContainer.setOnClickListener(view -> onItemClicked(binding, item));
        }
    }

    /**
     * notifyItemChanged rebinds the open row, and onBindViewHolder then closes its swipe layout,
     * which is how the menu gets shut. Any exception is printed and swallowed, leaving
     * openedPosition unchanged.
     */
    private void closeOpenItem() {
        try {
            if (openedPosition >= 0) {
                notifyItemChanged(openedPosition);
                openedPosition = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reopening the same row closes nothing; opening a different row first closes the previous one
     * and then records the new position.
     */
    private void onSwipeOpened(int position) {
        if (openedPosition != position) {
            closeOpenItem();
        }
        openedPosition = position;
    }

    private void onItemClicked(OverviewListItemBinding binding, Deployment item) {
        openEditor(binding.getRoot().getContext(), item);
    }

    private void onDeleteRequested(Context context, Deployment entry) {
        showDeleteDialog(context, entry);
    }

    private void onEditRequested(Context context, Deployment entry) {
        openEditor(context, entry);
    }

    private void showDeleteDialog(Context context, Deployment entry) {
        // Only the positive button deletes. The dialog never touches the list itself, which waits
        // for the view model to report the deleted key.
        new AlertDialog.Builder(context)
            .setTitle(StringResources.deleteDialogTitle)
            .setMessage(StringResources.deleteDialogMessage)
            .setPositiveButton(StringResources.deleteButtonText, (di, which) -> onDeleteConfirmed(entry, di, which))
            .setNegativeButton(StringResources.cancelButtonText, this::onDeleteCancelled)
            .create().show();
    }

    private void onDeleteConfirmed(Deployment entry, DialogInterface di, int which) {
        // The outcome comes back through getDeletedDraftKey: the draft id on success, "-1" on
        // failure.
        getViewModel().deleteDraft(entry);
        di.dismiss();
    }

    private void onDeleteCancelled(DialogInterface di, int which) {
        di.dismiss();
    }

    private void openEditor(Context context, Deployment entry) {
        // Passes both the draft and its outlet to the intent built by CreateDeploymentActivity's
        // launcher.
        context.startActivity(CreateDeploymentActivity.Launcher.createIntent(context, entry, entry.getOutlet()));

    }

    private void removeItemById(String id) {
        int index = -1;
        // A linear scan for the first draft with a matching non-null id; any later draft with the
        // same id stays in the list.
        for (int i = 0; i < items.size(); i++) {
            Deployment deployment = items.get(i);
            if (deployment.getDraftId() != null && deployment.getDraftId().equals(id)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            items.remove(index);
            // When the last row goes, the whole list is refreshed instead of notifying a single
            // removal.
            if (items.size() == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRemoved(index);
            }
        }
        // Runs whether or not a row was removed, passing whether the list is empty along with the
        // current items.
        Function2 callback = getDataListener();
        if (callback != null) {
            callback.invoke(items.isEmpty(), getItems());
        }
    }

    @Override
    public List<Deployment> getItems() {
        // Returns the backing list itself, so changes made by callers show up directly in the
        // adapter.
        return items;
    }

    @Override
    public int getEmptyTextRes() {
        return StringResources.emptyDraftsRes;
    }
}
