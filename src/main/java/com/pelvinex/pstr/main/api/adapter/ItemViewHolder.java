package com.pelvinex.pstr.main.api.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.dme.infrastructure.uikit.list.SwipeRevealLayout;
import com.pelvinex.pstr.main.api.overview.OverviewListItemBinding;

/**
 * The type Item view holder.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final OverviewListItemBinding binding;

    /**
     * Instantiates a new Item view holder.
     *
     * @param binding the binding
     */
    public ItemViewHolder(OverviewListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Tapping the footer toggles the swipe row; the holder is passed in so the static handler
        // reads this row's own layout.
        binding.footerView.setOnClickListener(view -> toggleSwipe(this, view));
    }

    /**
     * Opens the swipe layout if it is closed, closes it otherwise.
     *
     * @param this0 the holder whose row is toggled
     * @param it    the clicked view
     */
    private static final void toggleSwipe(ItemViewHolder this0, View it) {
        final boolean isOpened = this0.getBinding().swipeLayout.isOpened();
        final SwipeRevealLayout swipeLayout = this0.getBinding().swipeLayout;
        // The open state is read once before acting, and both open and close animate.
        if (isOpened) {
            swipeLayout.close(true);
        } else {
            swipeLayout.open(true);
        }
    }

    /**
     * Gets binding.
     *
     * @return the binding
     */
    public final OverviewListItemBinding getBinding() {
        return binding;
    }
}
