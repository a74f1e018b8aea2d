/*
 * Shows items as a checkbox list in a RecyclerView, one group at a time, and records which items
 * are ticked. Every item stays in the adapter; rows whose item group id differs from
 * selectedGroupId are collapsed, not removed. Ticking or unticking a box edits the shared
 * checkedItems list in place, and getSelectedItems hands that list back. selectGroup switches the
 * visible group and rebinds every row.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvinex.pstr.module.deployment.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;
import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class CompetitorItemAdapter extends RecyclerView.Adapter<CompetitorItemAdapter.ItemViewHolder> {

    private LayoutInflater inflater;
    private ArrayList<PosItem> items;
    private ArrayList<PosItem> checkedItems;
    /**
     * Groups kept in insertion order; selectGroup indexes its keys by position.
     */
    private LinkedHashMap<String, ItemGroup> groupsById;
    private String selectedGroupId;

    public CompetitorItemAdapter(Context context, ArrayList<PosItem> i, ArrayList<PosItem> ch,  LinkedHashMap<String, ItemGroup> g) {
        items = i;
        inflater = LayoutInflater.from(context);
        checkedItems = ch;
        groupsById = g;

        // The first group in insertion order is shown at first. With a null or empty map,
        // selectedGroupId stays null, so any row with a non-null group id is hidden.
        if (groupsById != null && groupsById.size() > 0) {
            selectedGroupId = groupsById.get(groupsById.keySet().toArray()[0]).getGroupId();
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // bind runs before setCheckListener. The setChecked call in bind may fire a listener left
        // by an earlier bind, but item is already the new one and the checked state matches list
        // membership, so the contains guards leave checkedItems unchanged.
        holder.bind(items.get(position), position);
        holder.setCheckListener();

        // Only items of the selected group are shown
        if (!holder.getGroupId().equals(selectedGroupId)) {
            holder. hide();
        } else {
            holder.show();
        }


    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(LayoutIds.competitorItem, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void selectGroup(int position) {
        // position counts map keys in insertion order. For example, keys [A, B, C] with position 1
        // picks B, and the selected id is then read from B's group, not from the key itself.
        String groupId = (String) groupsById.keySet().toArray()[position];
        selectedGroupId = groupsById.get(groupId).getGroupId();
        // Rebinds all rows so each one runs hide or show again against the new group.
        notifyDataSetChanged();
    }

    public ArrayList<PosItem> getSelectedItems() {
        // Returns the same list object given to the constructor, which the checkbox listeners keep
        // current.
        return checkedItems;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        PosItem item;
        View itemView;
        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The cast requires the root of the inflated row to be a ViewGroup.
            FontManager.applyRegularFontToChildren((ViewGroup)itemView);

            checkBox = itemView.findViewById(ViewIds.competitorItemCheckBox);

        }


        public String getGroupId() {
            return item.getItemGroupId();
        }

        public void bind(PosItem i, int position) {
            item = i;
            checkBox.setText(i.getPosItemName());
            checkBox.setChecked(checkedItems != null && checkedItems.contains(item) ? true : false);

        }

        /**
         * GONE together with zero width and height leaves the collapsed row no space in the list;
         * show restores both.
         */
        public void hide() {

            itemView.setVisibility(View.GONE);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.height = 0;
            params.width = 0;
        }

        public void setCheckListener() {



            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (isChecked) {
                        if (!checkedItems.contains(item)) {
                            checkedItems.add(item);
                        }
                    } else {
                        // Loops because remove drops only the first equal element, so every
                        // occurrence equal to item is cleared.
                        while (checkedItems.contains(item)) {
                            checkedItems.remove(item);
                        }
                    }

                }
            });


        }

        public void show() {

            itemView.setVisibility(View.VISIBLE);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        }


    }


}
