/*
 * Shows each payment option from the given map as a checkbox row and writes toggles back into that
 * same map, which callers read through checkedOptions or getCheckedOptionsMap. The items are
 * copied into optionList once at construction, in the map's insertion order, while the row count
 * is read from the map itself. A second index keyed by optionName lets the checkbox listener turn
 * a label back into its option.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PaymentOption
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.ViewIds

class PaymentOptionAdapter(
    context: Context,
    resource: Int,
    paymentOptionList: LinkedHashMap<PaymentOption, Boolean>
) : ArrayAdapter<PaymentOption>(context, resource) {

    private val inflater = LayoutInflater.from(context)
    /**
     * This is the same map object as the constructor argument, so toggles made in the list are
     * visible to whoever passed it in.
     */
    val checkedOptions = paymentOptionList
    private val optionsByLabel: HashMap<String, PaymentOption> = LinkedHashMap()
    private val optionList = ArrayList<PaymentOption>()

    init {
        for (i in paymentOptionList.entries) {
            // If two options share an optionName, the later one in map order replaces the earlier
            // one here and owns that label.
            optionsByLabel[i.key.optionName] = i.key
            optionList.add(i.key)
        }
    }


    fun getCheckedOptionsMap(): HashMap<PaymentOption, Boolean> {
        return checkedOptions
    }

    override fun getItem(position: Int): PaymentOption? {
        return optionList[position]
    }

    override fun getCount(): Int {
        return checkedOptions.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = null

        // Get the item we are working with
        val item = getItem(position)
        var holder = ViewHolder()

        // If we are recycling old view holder, extract it
        if (convertView == null) {
            view = inflater.inflate(LayoutIds.item_contactless_list, parent, false)

            holder.checkBox = view!!.findViewById(ViewIds.cb_contactless_item)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // Insert the data of each data model object into corresponding view.
        if (item?.optionName != null) {
            holder.checkBox.text = item.optionName
        }

        if ((checkedOptions.get(item)) != null) {
            // The text is set before this line, so if a recycled view's old listener fires here,
            // its lookup uses the new label and stores the value just read.
            holder.checkBox.isChecked = (checkedOptions.get(item)!!)
        }

        // The option is looked up by the checkbox label
        holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            val menuItemName = buttonView.text.toString()
            val paymentOption: PaymentOption? = optionsByLabel[menuItemName]
            if (paymentOption != null) {
                checkedOptions[paymentOption] = isChecked
            }
        }

        // Return view like normal
        return view!!
    }


    private class ViewHolder {
        lateinit var checkBox: CheckBox
    }

}
