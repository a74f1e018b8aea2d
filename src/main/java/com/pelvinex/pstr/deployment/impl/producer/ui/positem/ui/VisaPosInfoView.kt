/*
 * A card view that inflates a deployment form and keeps it in step with a DeploymentViewModel.
 * Text typed into the two fields is pushed into the view model, and LiveData from the view model
 * drives per-location counter rows, error colouring, the suggestion list and which sections are
 * shown. Listeners are wired at construction, but observers are attached only when bindViewModel
 * supplies the lifecycle owner and view model. Counter rows are kept in posItemLocationViewMap by
 * location ID, so later updates reach the right row. A row's add button opens
 * PosItemSelectionFragment, and loadFromIntent hands the chosen items back to the view model.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CustomDialogBinder
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem
import com.pelvinex.pstr.ids.secondary.DrawableIds
import com.pelvinex.pstr.ids.secondary.ColorResources
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.StyleIds
import com.pelvinex.pstr.ids.secondary.StringResources
import com.pelvinex.pstr.ids.secondary.ViewIds
import com.pelvinex.pstr.deployment.ui.form.DeploymentFormBinding
import com.google.android.material.card.MaterialCardView

class VisaPosInfoView (
    context: Context,
    attrs: AttributeSet
) : MaterialCardView(context, attrs) {

    lateinit var viewBinding: DeploymentFormBinding
    /**
     * Keys are location IDs. An entry is added when a row is created and is not removed anywhere
     * in this class, so a location gets at most one row.
     */
    private val posItemLocationViewMap = HashMap<String, ItemCounterView>()
    private lateinit var autoCompleteAdapter: ArrayAdapter<ItemTag>
    private lateinit var fragmentManager: FragmentManager
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Stays null until bindViewModel runs. The listeners call it with ?., so text typed before
     * binding never reaches any view model.
     */
    private var viewModel: DeploymentViewModel? = null

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // The cast throws ClassCastException unless the view is inflated with an AppCompatActivity
        // as its context.
        fragmentManager = (context as AppCompatActivity).supportFragmentManager
        viewBinding =
            DeploymentFormBinding.inflate(LayoutInflater.from(context), this, true)

        autoCompleteAdapter =
            ArrayAdapter(context,LayoutIds.autoCompleteItem, ArrayList<ItemTag>())
        viewBinding.instantSearchField.setAdapter(autoCompleteAdapter)
        // A threshold of 1 shows suggestions after the first typed character.
        viewBinding.instantSearchField.threshold = 1
        viewBinding.instantSearchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Blank input is not sent, so clearing the field leaves the last non-blank reason
                // in the view model.
                if (s.isNullOrBlank()) {
                    return
                } else {
                    viewModel?.setReason(s.toString())
                }
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
        // The full suggestion list drops down as soon as the field gains focus, before anything is
        // typed.
        viewBinding.instantSearchField.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && viewBinding.instantSearchField.adapter != null) {
                viewBinding.instantSearchField.showDropDown()
            }
        }
        viewBinding.autoCompleteField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Unlike the reason field, every change is sent, including an empty string.
                viewModel?.setRemark(s.toString())
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // The icon is picked from the visibility before the toggle. A visible section gets the
        // collapsed icon and is then hidden, and a hidden one gets the expanded icon and is then
        // shown.
        viewBinding.sectionTwo.setOnClickListener {
            viewBinding.photoView.setImageDrawable(
                ContextCompat.getDrawable(
                    context, if (viewBinding.sectionOne.visibility == View.VISIBLE)
                        DrawableIds.toggleIconCollapsed else DrawableIds.toggleIconExpanded
                )
            )
            viewBinding.sectionOne.visibility =
                if (viewBinding.sectionOne.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        viewModel?.getHasItemsEvent()?.observe(lifecycleOwner) { isEnabled ->
            viewBinding.logoView.isEnabled = isEnabled
        }

        // Each emission walks the whole map, but rows are created only for location IDs not yet in
        // posItemLocationViewMap. Counts of rows that already exist change only through
        // getLocationUpdates.
        viewModel?.getLocationMap()?.observe(lifecycleOwner) { map ->
            val list = viewBinding.detailsContainer
            for ((_, deployedPOSItem) in map) {
                if (posItemLocationViewMap.containsKey(deployedPOSItem.locationID)) continue
                val itemView = ItemCounterView(context, deployedPOSItem.locationName)
                itemView.setOnAddButtonClickListener {

                    val posItemList = ArrayList<DeployedPOSItem>()
                    // Copies the location's current items, so the fragment starts with what is
                    // already selected there.
                    viewModel?.getItemsForLocation(deployedPOSItem.locationID)?.forEach {
                        posItemList.add(it)
                    }
                    val fragment = PosItemSelectionFragment.newInstance(
                        locationId = deployedPOSItem.locationID,
                        itemList = posItemList
                    )
                    // The canonical class name is used as both the fragment tag and the back-stack
                    // entry name.
                    val clazzName = fragment::class.java.canonicalName
                    fragmentManager.beginTransaction().apply {
                        add(ViewIds.fragmentContainer, fragment, clazzName)
                        addToBackStack(clazzName)
                    }.commit()
                }

                itemView.setOnDeleteButtonClickListener {
                    showDeleteConfirmDialog(deployedPOSItem.locationID)
                }

                list.addView(itemView)
                posItemLocationViewMap[deployedPOSItem.locationID] = itemView
                // The count is set when the row is created, so a location that arrives with three
                // items shows 3 straight away.
                itemView.setCount(deployedPOSItem.itemList.size)
            }
        }

        // called when each location updated or cleared
        viewModel?.getLocationUpdates()?.observe(lifecycleOwner) {
            val locationId = it.locationID
            val posItemList = it.itemList

            // Updates for a location that has no row are ignored. An empty list resets the counter
            // instead of setting it to 0.
            posItemLocationViewMap[locationId]?.apply {
                if (posItemList.size > 0) {
                    setCount(posItemList.size)
                } else {
                    resetCount()
                }
            }
        }

        viewModel?.getNonDeploy()?.observe(lifecycleOwner) {
            viewModel?.setNonDeploy(it)
        }

        viewModel?.getReason()?.observe(lifecycleOwner) {
            viewBinding.instantSearchField.setText(it)
        }

        viewModel?.getRemark()?.observe(lifecycleOwner) {
            viewBinding.autoCompleteField.setText(it)
        }

        // When the event is true, every location row title turns red. Otherwise each title goes
        // back to the default colour.
        viewModel?.getNoItemsEvent()?.observe(lifecycleOwner) { isShow ->
            posItemLocationViewMap.forEach { (_, itemView) ->
                itemView.setTitleColor(
                    if (isShow) Color.RED else
                        ContextCompat
                            .getColor(context, ColorResources.titleDefault)
                )
            }

        }

        viewModel?.getInvalidReasonEvent()?.observe(lifecycleOwner){  isShow ->
            val layout = viewBinding.searchLayout
            // Turns the reason field's hint red and applies the error hint style. The else branch
            // restores the default colour and the normal style.
            if (isShow) {
                layout.setDefaultHintTextColor(ColorStateList.valueOf(Color.RED))
                layout.setHintTextAppearance(StyleIds.hintError)

            } else {
                layout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            context,
                            ColorResources.hintDefault
                        )
                    )
                )
                layout.setHintTextAppearance(
                    StyleIds.hintNormal
                )

            }
        }

        // Replaces the suggestions completely rather than merging them, so the dropdown shows only
        // the latest item groups.
        viewModel?.getItemGroups()?.observe(lifecycleOwner) {
            autoCompleteAdapter.clear()
            autoCompleteAdapter.addAll(it)
        }

        // When nonDeploy is true, the location rows are hidden and the reason field is shown, and
        // the reverse when false. The switch is set to match.
        viewModel?.getNonDeploy()?.observe(lifecycleOwner) { nonDeploy ->
            val list = viewBinding.detailsContainer
            list.visibility = if (nonDeploy) View.GONE else View.VISIBLE
            viewBinding.enabledSwitch.isChecked = nonDeploy
            viewBinding.searchLayout.visibility =
                if (nonDeploy) View.VISIBLE else View.GONE
        }

        // The switch writes straight into the LiveData value, which the observer above then
        // applies to the layout.
        viewBinding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.getNonDeploy()?.value = isChecked
        }
    }

    /**
     * Must be called before the observers can work, because they need lifecycleOwner. Each call
     * registers another full set of observers and another switch listener.
     */
    fun bindViewModel(
        lifecycleOwner: LifecycleOwner,
        visaPosInfoViewModel: DeploymentViewModel
    ) {
        this.lifecycleOwner = lifecycleOwner
        this.viewModel = visaPosInfoViewModel
        observeViewModel()
    }

    fun loadFromIntent(intent: Intent, isEdit: Boolean) {
        val extras = intent.extras
        val locationId = extras?.getString(PosItemSelectionFragment.locationIdKey)
        // The cast does not check element types. A list of another type passes here and fails only
        // when an element is read.
        @Suppress("UNCHECKED_CAST")
        val deployedItems = extras?.getSerializable("posList") as? List<DeployedPOSItem> ?: return
        locationId?.let { viewModel?.setLocationItems(it, deployedItems, isEdit) }

    }

    /**
     * Asks for confirmation before clearing a location's items. Only the OK button calls
     * clearLocationItems.
     */
    private fun showDeleteConfirmDialog(locationId: String) {
        val builder = AlertDialog.Builder(context)
        val dialogView = LayoutInflater.from(context).inflate(LayoutIds.confirmDialog, null)
        builder.setView(dialogView)
        // A cancelable dialog can also be closed with back or an outside tap, which does not clear
        // anything.
        builder.setCancelable(true)
        val dialog = builder.create()

        // set title, content, ok and cancel buttons with their listener.
        val cancelListener = View.OnClickListener { dialog.dismiss() }
        val okListener = View.OnClickListener {
            viewModel?.clearLocationItems(locationId)
            dialog.dismiss()
        }
        CustomDialogBinder(context).bindDialogContent(
            dialogView,
            context.getString(StringResources.deleteDialogTitle),
            context.getString(StringResources.deleteDialogMessage),
            context.getString(StringResources.deleteDialogConfirm),
            context.getString(StringResources.deleteDialogCancel),
            okListener,
            cancelListener
        )
        dialog.show()
    }
}
