/*
 * Shows published deployments from MyDeploymentsViewModel in a read-only list: rows get no menu
 * actions, and tapping a row loads that deployment's details. bindFragment must run first. It
 * creates the view model and registers observers that refill and re-sort the list, forward the
 * loading state to the empty-state listener, and show a details dialog or an error toast when
 * details arrive. The sort order and the detail text color follow listType the same way as in the
 * drafts list.
 */
package com.pelvinex.pstr.deployment.published;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.deployment.impl.consumer.base.DeploymentListAdapter;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeployDetailsDialogFragment;
import com.pelvinex.pstr.ids.secondary.ColorResources;
import com.pelvinex.pstr.ids.secondary.StringResources;
import com.pelvinex.pstr.deployment.listing.DeploymentListItem;
import com.pelvinex.pstr.main.api.adapter.ItemViewHolder;
import com.pelvinex.pstr.main.api.overview.OverviewListItemBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

public final class PublishedAdapter extends DeploymentListAdapter<DeploymentListItem> {
    public PublishedAdapter(int listType, PublishedViewModelFactory viewModelFactory) {
        super(listType);
        this.listType = listType;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public int getContentCount() {
        return items.size();
    }

    public MyDeploymentsViewModel viewModel;
    private final PublishedViewModelFactory viewModelFactory;

    @Override
    public void bindFragment(FragmentActivity context) {
        // Scoped to the activity, so repeated calls from the same activity get the same view model
        // from viewModelFactory.
        viewModel = new ViewModelProvider(context, viewModelFactory).get(MyDeploymentsViewModel.class);

        textColor = context.getResources().getColor(ColorResources.default_text_color);
        viewModel.getLoadingState().observe(context, isRefreshing -> {
            Function1<Boolean, Unit> callback = getEmptyStateListener();
            if (callback != null) {
                callback.invoke(isRefreshing);
            }
        });
        // Replaces all rows on each emission; listType 1 sorts by publish date, any other value by
        // merchant name. The data listener gets the list as delivered.
        viewModel.getDeploymentList().observe(context, list -> {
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
        // A null value shows the error toast instead of the dialog; the dialog is added to the
        // activity's fragment manager under the tag "publishDialog".
        viewModel.getDeploymentDetail().observe(context, details -> {
            if (details != null) {
                DeployDetailsDialogFragment.Factory.newInstance(details)
                        .show(context.getSupportFragmentManager(), "publishDialog");
            } else {
                Toast.makeText(context, StringResources.errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Black until bindFragment reads the themed color; applied to detail text only for listType 0.
     */
    private int textColor = Color.BLACK;

    @Override
    public void onReset() {
        // New data arrives through the deployment-list observer.
        getViewModel().loadDeploymentList();
    }

    @NonNull
    private final List<DeploymentListItem> items = new ArrayList<>();

    private final int listType;

    @Override
    public void sortByDate() {
        // Newest publish date first: dates 10, 30, 20 become 30, 20, 10.
        CollectionsKt.sortWith(items, (a, b) -> Intrinsics.compare(b.getPublishDate(), a.getPublishDate()));
        notifyDataSetChanged();
    }

    @Override
    public void sortByMerchantName() {
        // Case-insensitive, so "beta" sorts before "Gamma".
        CollectionsKt.sortWith(items,
                (a, b) -> StringsKt.compareTo(a.getMerchantName(), b.getMerchantName(), true));
        notifyDataSetChanged();
    }

    /**
     * Fails with Kotlin's uninitialized-property error before bindFragment has run.
     */
    public MyDeploymentsViewModel getViewModel() {
        MyDeploymentsViewModel deploymentsViewModel = viewModel;
        if (deploymentsViewModel != null) {
            return deploymentsViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    public void setViewModel(MyDeploymentsViewModel deploymentsViewModel) {
        Intrinsics.checkNotNullParameter(deploymentsViewModel, "<set-?>");
        this.viewModel = deploymentsViewModel;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ItemViewHolder) {
            final DeploymentListItem entry = items.get(position);
            final OverviewListItemBinding binding = ((ItemViewHolder) holder).getBinding();
            bindItem(binding, entry.getMerchantName(), entry.getOutletName(), entry.getPublishDate());
            // The hidden footer and the empty menu list leave published rows with no swipe
            // actions.
            binding.footerView.setVisibility(View.INVISIBLE);
            // The listener captures the entry bound at this time.
            binding.actionContainer.setOnClickListener((view) ->
                onEntryClicked(entry)
            );
            binding.menuGroup.setSupportMenuTypes(CollectionsKt.emptyList());
            if (listType == 0) {
                binding.detailView.setTextColor(textColor);
            }
        }
    }

    private void onEntryClicked(DeploymentListItem entry) {
        // The result arrives through the deployment-detail observer set up in bindFragment.
        getViewModel().loadDeploymentDetail(entry.getDeployId());
    }

    @Override
    public List<DeploymentListItem> getItems() {
        // Returns the backing list itself, not a copy.
        return items;
    }

    @Override
    public int getEmptyTextRes() {
        return StringResources.emptyPublishedRes;
    }
}
