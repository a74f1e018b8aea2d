/*
 * Backs a RecyclerView over a flat list of DeployedPOSItem in which each row edits its item's
 * count in place, by typed text or by the add and delete buttons. Every item is bound, but only
 * rows whose item group id matches the selected group are shown. Other rows are set to GONE and
 * collapsed to zero size. The selection starts as the first group in the map and changes through
 * selectGroup, which rebinds every row. Because counts are written into the shared item objects,
 * whoever holds the same list sees the edits.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem
import com.pelvinex.pstr.ids.secondary.R

class PosItemSelectionAdapter(
    context: Context,
    private val data: ArrayList<DeployedPOSItem>,
    private val groupList: LinkedHashMap<String, ItemGroup>?
) : RecyclerView.Adapter<PosItemSelectionAdapter.PosItemViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Stays null when groupList is null or empty; then only items with a null group id are shown.
     */
    private var selectedGroupId: String? = null

    init {
        groupList?.let {
            if (it.size > 0) {
                // The first key in insertion order, matching tab 0.
                val key = it.keys.toTypedArray()[0]
                selectedGroupId = it[key]!!.groupId
            }
        }
    }

    override fun getItemCount() = data.size

    fun selectGroup(index: Int) {
        // groupList must be non-null, and an index outside its size throws.
        val key = groupList!!.keys.toTypedArray()[index]
        selectedGroupId = groupList[key]!!.groupId
        // A full rebind is needed because visibility is decided per row in onBindViewHolder.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PosItemViewHolder, position: Int) {
        val item = data[position]
        holder.bind(item, position)
        // Listeners attach once per holder and read its current item, so a recycled holder acts on
        // the newly bound item.
        holder.attachListeners()

        // For example, with "G1" selected, an item in group "G2" is collapsed.
        if (holder.getItemGroupId() != selectedGroupId) holder.hide() else holder.show()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosItemViewHolder {
        val itemView = inflater.inflate(R.layout.pos_selection_list_item, parent, false)
        return PosItemViewHolder(itemView)
    }

    inner class PosItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        private val rootView: View = itemView.findViewById(R.id.pos_selection_item_main)
        private var item: DeployedPOSItem? = null
        private val nameText: TextView
        private val quantityEdit: EditText
        private val deleteButton: ImageView
        private val addButton: ImageView
        private var listenersAttached = false

        init {
            FontManager.applyRegularFontToChildren(itemView as ViewGroup)
            nameText = itemView.findViewById(R.id.tv_pos_selection_list_item_name)
            quantityEdit = itemView.findViewById(R.id.et_item_quantity)
            deleteButton = itemView.findViewById(R.id.btn_delete)
            addButton = itemView.findViewById(R.id.btn_add)
        }

        fun bind(item: DeployedPOSItem, index: Int) {
            this.item = item
            nameText.text = item.posItemName
            addButton.contentDescription = this.item?.posItemName
            // Once listeners are attached, this setText fires afterTextChanged, which writes the
            // same count back.
            quantityEdit.setText(item.count.toString())
        }

        private fun refreshQuantity() {
            quantityEdit.setText(item?.count.toString())
        }

        fun show() {
            rootView.visibility = View.VISIBLE
            (rootView.layoutParams as RecyclerView.LayoutParams).apply {
                // Restores the size that hide removed, since recycled holders switch between shown
                // and hidden rows.
                width = RecyclerView.LayoutParams.MATCH_PARENT
                height = RecyclerView.LayoutParams.WRAP_CONTENT
            }
        }

        fun attachListeners() {
            if (listenersAttached) return
            listenersAttached = true
            deleteButton.setOnClickListener(this)
            addButton.setOnClickListener(this)

            quantityEdit.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {
                    try {
                        // For example, "12" gives 12, while an empty field or a lone "-" fails to
                        // parse and sets 0.
                        val quantity = Integer.parseInt(editable.toString())
                        item?.count = quantity
                    } catch (e: NumberFormatException) {
                        item?.count = 0
                    }
                }

                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int, i1: Int, i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            })
        }

        override fun onClick(view: View) {
            val item = this.item ?: return

            val quantity: Int
            when (view.id) {
                R.id.btn_delete -> {
                    // Counts stop at zero: a delete on 0 is ignored, and 1 becomes 0.
                    if (item.count <= 0) return
                    quantity = item.count - 1
                }
                R.id.btn_add -> {
                    quantity = item.count + 1
                }
                else -> return
            }

            item.count = quantity
            // The text change refires the watcher, which stores the same quantity again.
            refreshQuantity()
        }

        fun hide() {
            rootView.visibility = View.GONE
            (rootView.layoutParams as RecyclerView.LayoutParams).apply {
                // Zero size together with GONE keeps hidden rows from taking any space in the
                // list.
                width = 0
                height = 0
            }
        }

        fun getItem(): DeployedPOSItem? {
            return item
        }

        fun getItemGroupId(): String? {
            return item?.itemGroupId
        }
    }

}
