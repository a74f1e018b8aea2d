/*
 * Shows each competitor as a labelled checkbox and tracks which ones are chosen. The constructor
 * copies the given selection into an internal map keyed by competitorId. getView reads that map to
 * set each box's checked state and installs a listener that adds or removes the competitor when
 * the box is toggled. Callers read the result back through getSelectedCompetitors, which hands out
 * that internal map itself.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.CompoundButton
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Competitor
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.ViewIds

class ChooseCompetitorListAdapter(
    context: Context,
    resource: Int,
    options: List<Competitor>,
    selectedCompetitors: HashMap<String, Competitor>
) : ArrayAdapter<Competitor>(context, resource, options) {

    private class ViewHolder {
        lateinit var checkBox: CheckBox
    }

    private val items: List<Competitor> = options
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Insertion-ordered, so selections come back in the order they were added; it is filled from
     * the constructor map in init, so toggles never touch the caller's map.
     */
    private val selectedCompetitors: HashMap<String, Competitor> = LinkedHashMap<String, Competitor>()


    init {
        this.selectedCompetitors.putAll(selectedCompetitors)
    }

    private fun onCompetitorChecked(competitor: Competitor, buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            selectedCompetitors[competitor.competitorId] = competitor
        } else {
            selectedCompetitors.remove(competitor.competitorId)
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val competitor = getItem(position)
        val holder: ViewHolder
        var currentView = convertView
        if (currentView == null) {
            // Inflate view
            holder = ViewHolder()
            currentView = inflater.inflate(LayoutIds.competitorItem, parent, false)

            // Bind member variables
            holder.checkBox = currentView.findViewById(ViewIds.competitorCheckBox)
            currentView.tag = holder
        } else {
            // View already exists, get tag
            holder = currentView.tag as ViewHolder
            // Must run before isChecked is set below, because the recycled view's listener is
            // still bound to its previous competitor and would otherwise add or remove that
            // competitor.
            holder.checkBox.setOnCheckedChangeListener(null)
        }
        FontManager.applyMediumFont(currentView)
        if (competitor == null) {
            return currentView
        }

        /*
        Bind competitor.
        set checked state from the selected competitors
        add listener that updates the selection
        */
        holder.checkBox.text = competitor.competitorName
        // A competitor absent from the map gets null here and shows unchecked.
        holder.checkBox.isChecked = selectedCompetitors[competitor.competitorId] != null
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCompetitorChecked(competitor, buttonView, isChecked)
        }

        return currentView
    }

    fun getSelectedCompetitors(): HashMap<String, Competitor> {
        return selectedCompetitors
    }

    /**
     * Counts the constructor list directly, the same list passed to the base adapter.
     */
    override fun getCount(): Int = items.size
}
