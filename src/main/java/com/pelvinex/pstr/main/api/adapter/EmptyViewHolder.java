package com.pelvinex.pstr.main.api.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.main.api.overview.OverviewListItemEmptyBinding;

/**
 * The type Empty view holder.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {

    private final OverviewListItemEmptyBinding binding;

    /**
     * Instantiates a new Empty view holder.
     *
     * @param binding the binding
     */
    public EmptyViewHolder(OverviewListItemEmptyBinding binding) {
        // The binding's root becomes the holder's item view, so the binding must already be
        // inflated before this constructor runs.
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Gets binding.
     *
     * @return the binding
     */
    public final OverviewListItemEmptyBinding getBinding() {
        return binding;
    }

}
