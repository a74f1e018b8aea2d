/*
 * Keeps its own copy of the tasks plus two row positions: openPosition for the swiped-open row and
 * highlightPosition for the highlighted one, each -1 when no row has it. Callers feed pages
 * through replaceItems, addItems and setEndReached. Row actions go back through
 * TaskActionListener, and taps do nothing until a listener is set. sessionExpired is fixed at
 * construction; its only effect is to keep POSTPONE out of the row menus.
 */
package com.pelvinex.pstr.task.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.common.app.MenuItemType
import com.pelvinex.pstr.task.R
import com.pelvinex.pstr.task.TaskStringResources
import com.pelvinex.pstr.task.binding.EmptyStateBinding
import com.pelvinex.pstr.task.binding.SwipeItemBinding
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import com.pelvinex.pstr.task.model.ScheduleTaskStatus

/**
 * Day list of the schedule task screen. Each row swipes open to its EDIT/POSTPONE menu (at most
 * one row open at a time); a row can be highlighted from the map. Once the last page has loaded
 * and nothing came, one empty-state row is shown.
 */
class ScheduleTaskAdapter(
    items: List<ScheduleTaskItem>,
    private val sessionExpired: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface TaskActionListener {
        fun onDetailsClick(item: ScheduleTaskItem)
        fun onPostponeRequested(item: ScheduleTaskItem)
        fun onRowClick(item: ScheduleTaskItem)
        fun onEditRequested(item: ScheduleTaskItem)
    }

    private class ItemHolder(val binding: SwipeItemBinding) : RecyclerView.ViewHolder(binding.root)
    private class EmptyHolder(val binding: EmptyStateBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The list is copied into a new ArrayList, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val items = ArrayList(items)
    private var listener: TaskActionListener? = null
    private var endReached = false
    private var openPosition = -1
    private var highlightPosition = -1

    fun setListener(listener: TaskActionListener) {
        this.listener = listener
    }

    fun getItems(): List<ScheduleTaskItem> = items

    fun replaceItems(newItems: List<ScheduleTaskItem>) {
        items.clear()
        items.addAll(newItems)
        // Both positions refer to the old list, so they are reset before the full rebind.
        openPosition = -1
        highlightPosition = -1
        notifyDataSetChanged()
    }

    fun addItems(moreItems: List<ScheduleTaskItem>) {
        // Appending keeps openPosition and highlightPosition valid, because existing rows keep
        // their indices.
        items.addAll(moreItems)
        notifyDataSetChanged()
    }

    fun setEndReached(endReached: Boolean) {
        // Toggling this flag can add or remove the empty-state row, so the whole list is
        // refreshed.
        this.endReached = endReached
        notifyDataSetChanged()
    }

    fun removeTask(taskId: String) {
        // An unknown id leaves everything untouched. A removal shifts later rows up by one, so
        // both stored positions are dropped.
        val position = items.indexOfFirst { it.tskId == taskId }
        if (position >= 0) {
            items.removeAt(position)
            openPosition = -1
            highlightPosition = -1
            notifyDataSetChanged()
        }
    }

    /** Highlights the row of the task whose marker was tapped (the marker's id is the task id); returns its position or -1. */
    fun highlightTask(address: String): Int {
        // Clearing first rebinds the previously highlighted row. If no task matches, -1 is stored
        // and no row ends up highlighted.
        clearHighlight()
        highlightPosition = items.indexOfFirst { it.tskId == address }
        if (highlightPosition >= 0) {
            notifyItemChanged(highlightPosition)
        }
        return highlightPosition
    }

    fun clearHighlight() {
        val previous = highlightPosition
        highlightPosition = -1
        if (previous >= 0) {
            notifyItemChanged(previous)
        }
    }

    fun clearOpenPosition() {
        val previous = openPosition
        openPosition = -1
        if (previous >= 0) {
            notifyItemChanged(previous)
        }
    }

    /**
     * The empty row appears only once nothing is loaded and endReached is set. With 0 items and
     * endReached false the count is 0, so nothing shows while pages are still pending.
     */
    override fun getItemCount(): Int = if (items.isEmpty() && endReached) 1 else items.size

    /**
     * items is empty only when the count above is 1, so the single position is then the empty row.
     */
    override fun getItemViewType(position: Int): Int = if (items.isEmpty()) VIEW_EMPTY else VIEW_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_EMPTY) {
            EmptyHolder(DataBindingUtil.inflate(inflater, R.layout.task_list_empty, parent, false))
        } else {
            ItemHolder(DataBindingUtil.inflate(inflater, R.layout.task_list_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyHolder) {
            holder.binding.emptyMessage.setText(TaskStringResources.empty_task_list)
            return
        }
        val binding = (holder as ItemHolder).binding
        val item = items[position]
        val status = ScheduleTaskStatus.getByCode(item.staCd)
        binding.titleText.text = item.outlt.outltNm
        binding.subtitleText.text = item.outlt.addr
        // An unknown status code shows the raw staCd and keeps the label's current text colour.
        binding.deleteLabel.text = status?.value ?: item.staCd
        binding.deleteLabel.setTextColor(status?.color ?: binding.deleteLabel.currentTextColor)
        // The swipe background serves as the highlight. Each bind recomputes it, so
        // notifyItemChanged is enough to move it.
        binding.swipeBackground.visibility = if (position == highlightPosition) View.VISIBLE else View.INVISIBLE

        // EDIT unless completed; POSTPONE for not started or postponed tasks while the session is live.
        val types = ArrayList<MenuItemType>()
        // A null status, from an unknown code, is not COMPLETED, so it still gets EDIT but never
        // gets POSTPONE.
        if (status != ScheduleTaskStatus.COMPLETED) {
            types.add(MenuItemType.EDIT)
        }
        if (!sessionExpired && (status == ScheduleTaskStatus.NOT_STARTED || status == ScheduleTaskStatus.POSTPONED)) {
            types.add(MenuItemType.POSTPONE)
        }
        binding.menuGroup.setSupportMenuTypes(types)
        // Listeners for both menu types are registered on every bind, whatever types were added to
        // the list above.
        binding.menuGroup.setMenuClickListener(MenuItemType.EDIT) {
            binding.swipeLayout.close(false)
            listener?.onEditRequested(item)
        }
        binding.menuGroup.setMenuClickListener(MenuItemType.POSTPONE) {
            binding.swipeLayout.close(false)
            listener?.onPostponeRequested(item)
        }

        // Views are recycled, so each bind closes the row before it is shown. openPosition is not
        // changed here.
        binding.swipeLayout.close(false)
        binding.swipeLayout.setOnOpenListener {
            // Opening a different row calls clearOpenPosition, which rebinds the old open row and
            // so closes it. adapterPosition is read when the row opens, because the row's position
            // may have changed since it was bound.
            if (openPosition != holder.adapterPosition) {
                clearOpenPosition()
            }
            openPosition = holder.adapterPosition
        }
        binding.itemCard.setOnClickListener { listener?.onRowClick(item) }
        binding.subtitleText.setOnClickListener { listener?.onDetailsClick(item) }
    }

    private companion object {
        const val VIEW_ITEM = 0
        const val VIEW_EMPTY = 1
    }
}
