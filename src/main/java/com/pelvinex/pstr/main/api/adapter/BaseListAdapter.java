package com.pelvinex.pstr.main.api.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.main.api.OverviewResourceIds;
import com.pelvinex.pstr.main.api.overview.OverviewListItemBinding;
import com.pelvinex.pstr.main.api.overview.OverviewListItemEmptyBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

/**
 * Base class for list adapters.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One Calendar is shared by every bindItem call and by getCalendar, so each call overwrites
     * the time set by the previous one.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Any other view type, including the default 0 held by contentViewType, inflates the item
     * layout in onCreateViewHolder.
     */
    private final int emptyViewType = 1;
    private int contentViewType;
    private Function1<? super Boolean, Unit> emptyStateListener;
    private Function2<? super Boolean, ? super List<? extends T>, Unit> dataListener;
    /**
     * Bind data to the supplied host.
     *
     * @param fragment the host to bind data to
     */
    public abstract void bindFragment(FragmentActivity fragment);

    /**
     * Clear internal state.
     */
    public abstract void onReset();

    /**
     * Get the resource id for the empty view text.
     *
     * @return the empty state text resource id
     */
    public abstract int getEmptyTextRes();

    /**
     * Get content count.
     *
     * @return the content count
     */
    public abstract int getContentCount();

    /**
     * Get the items shown by this adapter.
     *
     * @return the items
     */
    public abstract List<T> getItems();

    /**
     * Bind a generic item.
     *
     * @param binding the item view binding
     * @param detail  the detail text
     * @param title   the title text
     * @param date    the epoch representing the calendar date
     */
    protected final void bindItem(OverviewListItemBinding binding, String detail, String title, long date) {
        // Null detail or title text is shown as an empty string rather than passed to the view.
        binding.detailView.setText((detail == null) ? "" : detail);
        binding.titleView.setText((title == null) ? "" : title);
        calendar.setTimeInMillis(date);
        final String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // Calendar.MONTH is zero-based and indexes the default locale's short month names
        // directly; a date on the 7th of April yields subtitle "7" and value "Apr" followed by the
        // year.
        final String month = new DateFormatSymbols().getShortMonths()[calendar.get(Calendar.MONTH)];
        final int year = calendar.get(Calendar.YEAR);
        binding.subtitleView.setText(day);
        binding.valueView.setText(month + " " + year);
    }

    /**
     * Get the calendar used for formatting item dates.
     *
     * @return a Calendar instance
     */
    protected final Calendar getCalendar() {
        return calendar;
    }

    public final void setEmptyStateListener(Function1<? super Boolean, Unit> listener) {
        emptyStateListener = listener;
    }

    public final void setDataListener(Function2<? super Boolean, ? super List<? extends T>, Unit> listener) {
        dataListener = listener;
    }

    @Override
    public int getItemCount() {
        // No items give one row for the empty view, 1 to 3 items give that many rows, and anything
        // larger is capped, so 5 items show 3 rows.
        final int size = getItems().size();
        // One row for the empty view, otherwise at most three items
        final int length =
                (size == 0) ? 1 : ((1 <= size) && (size <= 3) ? getItems().size() : 3);
        return length;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on getContentCount alone, not on position, so every row gets the same
        // type.
        if (getContentCount() == 0) {
            return emptyViewType;
        }
        return contentViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows only get fonts here; this method sets no item text.
        if (holder instanceof ItemViewHolder) {
            final ViewDataBinding binding = ((ItemViewHolder) holder).getBinding();
            FontManager.applyRegularFontToChildren((ViewGroup) binding.getRoot());
            FontManager.applyHighlightFont(((ItemViewHolder) holder).getBinding().detailView);
            FontManager.applyHighlightFont(((ItemViewHolder) holder).getBinding().subtitleView);
        } else if (holder instanceof EmptyViewHolder) {
            ((EmptyViewHolder) holder).getBinding().messageView.setText(getEmptyTextRes());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final RecyclerView.ViewHolder viewHolder;
        // Only emptyViewType inflates the empty layout; every other value falls through to the
        // item layout.
        if (viewType == emptyViewType) {
            final ViewDataBinding binding = DataBindingUtil.inflate(
                layoutInflater, OverviewResourceIds.overviewListItemEmptyLayout, parent, false);
            viewHolder = new EmptyViewHolder((OverviewListItemEmptyBinding) binding);
        } else {
            final ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, OverviewResourceIds.overviewListItemLayout, parent, false);
            viewHolder = new ItemViewHolder((OverviewListItemBinding) binding);
        }

        return viewHolder;
    }

// ------------------------------------------------------------------------------------------------
// Protected and Private Members
// ------------------------------------------------------------------------------------------------

    /**
     * Get the empty state listener for this adapter.
     *
     * @return the listener for empty state changes
     */
    protected final Function1<Boolean, Unit> getEmptyStateListener() {
        // Returns null until a listener is set; the cast is unchecked.
        return (Function1<Boolean, Unit>) emptyStateListener;
    }

    /**
     * Get the data listener for this adapter.
     *
     * @return the listener for data changes
     */
    protected final Function2<Boolean, List<? extends T>, Unit> getDataListener() {
        return (Function2<Boolean, List<? extends T>, Unit>) (Function2) dataListener;
    }

}
