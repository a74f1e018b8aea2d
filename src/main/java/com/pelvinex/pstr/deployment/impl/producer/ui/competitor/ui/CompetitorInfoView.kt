package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.data.model.DeployedCompetitor
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.adapter.ChooseCompetitorListAdapter
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CustomDialogBinder
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoViewItem
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.ItemCounterView
import com.pelvinex.pstr.ids.secondary.DrawableIds
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.StringResources
import com.pelvinex.pstr.ids.secondary.ViewIds
import com.pelvinex.pstr.deployment.ui.form.PhotoFormBinding
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList
import java.util.HashMap

/**
 * A custom view used to represent the competitor information
 */
class CompetitorInfoView : MaterialCardView {

    /**
     * A reference to the bound ViewModel for this view
     */
    private lateinit var competitorInfoViewModel: CompetitorViewModel

    /**
     * A reference to the bound LifecycleOwner for this view
     */
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Map linking the competitors to their view instance
     */
    private val itemViews = HashMap<String, ItemCounterView>()

    /**
     * Reference to the fragment manager used in this view
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Assigned in initViews during construction, so it is ready once the constructor returns,
     * before bindViewModel runs.
     */
    lateinit var viewBinding: PhotoFormBinding

    /**
     * initViews runs here, so the context must be an AppCompatActivity; competitorInfoViewModel
     * stays unset until bindViewModel, and nothing that touches it may run before then.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    /**
     * The adapter starts from the view model's available competitors and the current selection
     * map. The selection is only sent back when OK is pressed; closing the dialog any other way
     * leaves the view model unchanged.
     */
    private fun showPickerDialog() {
        val builder = AlertDialog.Builder(context)
        val layout = LayoutInflater.from(context).inflate(LayoutIds.competitorPickerDialog, null)
        val listView = layout.findViewById<ListView>(ViewIds.competitorList)
        val adapter = ChooseCompetitorListAdapter(
            context,
            LayoutIds.competitorPickerItem,
            competitorInfoViewModel.availableCompetitors,
            competitorInfoViewModel.selectedCompetitorMap
        )
        listView.adapter = adapter
        builder.setView(layout)

        // Created before the OK listener is attached so that the listener can capture it and close
        // it.
        var alertDialog = builder.create()
        var okButton = layout.findViewById<Button>(ViewIds.okButton)

        okButton.setOnClickListener {
            // Read at click time, so it reflects every tick made in the list while the dialog was
            // open.
            competitorInfoViewModel.updateSelectedCompetitors(adapter.getSelectedCompetitors())
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    /**
     * Confirming clears the POS items for this competitor id. This method never touches itemViews
     * or the button bar; rows are only removed in the competitorRemovedEvent handler.
     */
    private fun showRemoveDialog(competitor: DeployedCompetitor) {
        val builder = AlertDialog.Builder(context)
        val layout = LayoutInflater.from(context).inflate(LayoutIds.removeCompetitorDialog, null)

        builder.setView(layout)
        builder.setCancelable(true)

        var alertDialog = builder.create()

        val onOkButtonClickListener = View.OnClickListener {
            competitorInfoViewModel.clearPosItems(competitor.competitor.competitorId)
            alertDialog.dismiss()
        }

        val onCancelButtonClickListener = View.OnClickListener {
            alertDialog.dismiss()
        }

        val dialogBinder = CustomDialogBinder(context)

        dialogBinder.bindDialogContent(
            layout,
            context.getString(StringResources.removeDialogTitle),
            context.getString(StringResources.removeDialogMessage),
            context.getString(StringResources.removeDialogConfirm),
            context.getString(StringResources.removeDialogCancel),
            onOkButtonClickListener,
            onCancelButtonClickListener
        )

        alertDialog.show()
    }

    /**
     * Adds an [ItemCounterView] to this view for the given [competitor]
     */
    private fun addCompetitorView(competitor: DeployedCompetitor) {
        val competitorView = ItemCounterView(context, competitor.competitor.competitorName)
        competitorView.setOnAddButtonClickListener {
            // start the competitorfragment
            val items = competitorInfoViewModel.getPosItems(competitor.competitor.competitorId)
            // The competitor's current POS items travel as the fragment's "selectedList" argument,
            // so the fragment opens with them already selected.
            val dialog =
                CompetitorFragment.newInstance(competitor.competitor.competitorId, items)
            // The canonical class name is the same for every competitor, so this tag cannot tell
            // two competitors' fragments apart.
            val tag = dialog::class.java.canonicalName
            fragmentManager.beginTransaction().apply {
                add(ViewIds.fragmentContainer, dialog, tag)
                addToBackStack(tag)
            }.commit()
        }
        competitorView.setOnDeleteButtonClickListener {
            showRemoveDialog(competitor)
        }
        // and add this view to the layout
        viewBinding.buttonBar.addView(competitorView)
        // and update the counter
        competitorView.setCount(competitor?.posItem?.size ?: 0)
        // record it in our map
        itemViews[competitor.competitor.competitorId] = competitorView
        // and then make sure the grid is visible
        viewBinding.photoGrid.visibility = View.VISIBLE
    }

    /**
     * Loads a fixed selection of competitor photo slots into the grid
     */
    private fun  loadSamplePhotos() {
        // A fixed list of three slots, CP1 to CP3, not taken from the view model. That is why it
        // can run from initViews before bindViewModel.
        val photoList = listOf(
            PhotoViewItem(
                null,
                context.getString(StringResources.competitorPhoto),
                "CP1",
                "cp1.jpeg",
                3216,
                4216,
                isMandatory = false,
                errorAlert = false
            ),
            PhotoViewItem(
                null,
                context.getString(StringResources.competitorPhoto),
                "CP2",
                "cp2.jpeg",
                3217,
                4217,
                isMandatory = false,
                errorAlert = false
            ),
            PhotoViewItem(
                null,
                context.getString(StringResources.competitorPhoto),
                "CP3",
                "cp3.jpeg",
                3218,
                4218,
                isMandatory = false,
                errorAlert = false
            )
            )

        viewBinding.photoGrid.setupItems(photoList)
    }

    /**
     * Initializes all of the views of this form
     */
    private fun initViews(context: Context) {
        // todo - this requires that we can coerce down to a fragment activity
        fragmentManager = (context as AppCompatActivity).supportFragmentManager
        // inflate and get the layout
        viewBinding = PhotoFormBinding.inflate(LayoutInflater.from(context), this, true)

        // when someone clicks add - add a new competitor
        viewBinding.actionButton.setOnClickListener { view ->
            showPickerDialog()
        }

        // when someone clicks to "expand" this view
        viewBinding.secondLayout.setOnClickListener { view ->
            viewBinding.leadImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (viewBinding.firstLayout.visibility == View.VISIBLE) DrawableIds.expandIcon else DrawableIds.collapseIcon
                )
            )
            // The icon above was chosen from the old visibility. A visible section gets expandIcon
            // and is then hidden; any state other than GONE, INVISIBLE included, becomes GONE.
            viewBinding.firstLayout.visibility =
                if (viewBinding.firstLayout.visibility == View.GONE) View.VISIBLE else View.GONE
        }

        // Only afterTextChanged acts: each edit sends the whole text to the view model, so
        // bindViewModel must have run first.
        viewBinding.categoryInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                competitorInfoViewModel.updateFeedback(p0.toString())
            }

        })

        // Runs last because it needs viewBinding, which is inflated above.
        loadSamplePhotos()
    }

    /**
     * The extras keys match the ones CompetitorFragment.returnResult writes: competitorIdKey and
     * "selectedList". competitorId is null when that extra is absent.
     */
    fun loadFromIntent(intent: Intent, hasPictures: Boolean) {
        val competitorId =
            intent.extras?.getString(CompetitorFragment.competitorIdKey)
        // get the list of selected items
        val selectedList =
            intent.extras?.getSerializable("selectedList") as? ArrayList<PosItem> ?: return
        // and update the item list
        competitorInfoViewModel.updatePosItems(competitorId, hasPictures, selectedList)
    }

    /**
     * Binds this view to the given [competitorInfoViewModel]
     */
    fun bindViewModel(competitorInfoViewModel: CompetitorViewModel, lifecycleOwner: LifecycleOwner) {
        // record these for later
        this.competitorInfoViewModel = competitorInfoViewModel
        this.lifecycleOwner = lifecycleOwner
        // listen for updates to the draft item list
        competitorInfoViewModel.imageListLiveData.observe(lifecycleOwner) { imageList ->
            viewBinding.photoGrid.bindDeployment(
                competitorInfoViewModel.draftName,
                competitorInfoViewModel.deploymentUseCase
            )
            // The thumbnail context is set before the list on every update, so the images use the
            // draft name current at that moment.
            viewBinding.photoGrid.setImageList(imageList)
        }
        // listen for updates to the set of selected competitors
        this.competitorInfoViewModel.selectedCompetitorsLiveData.observe(lifecycleOwner) { items ->
            items.forEach {
                if (!itemViews.containsKey(it.value.competitor.competitorId)) addCompetitorView(it.value)
            }
        }
        // and listen for updates when a competitor is added
        this.competitorInfoViewModel.competitorAddedEvent.observe(lifecycleOwner) { competitor ->
            addCompetitorView(competitor)
        }
        // and listen for updates when a competitor is removed
        this.competitorInfoViewModel.competitorRemovedEvent.observe(lifecycleOwner) { competitor ->
            // remove the view
            viewBinding.buttonBar.removeView(itemViews[competitor.competitor.competitorId])
            // and remove our reference to it
            itemViews.remove(competitor.competitor.competitorId)
            // and if we're empty, lets hide the grid
            if (itemViews.isEmpty()) viewBinding.photoGrid.visibility = View.GONE
        }
        // and listen for updates when a competitor is changed
        this.competitorInfoViewModel.competitorUpdatedEvent.observe(lifecycleOwner) { competitor ->
            // count the number of filled positem positions
            val positems = competitor.posItem
            // and update the visual counter
            itemViews[competitor.competitor.competitorId]?.setCount(positems?.size ?: 0)
        }
        // and then just listen for general enabled/disabled status
        competitorInfoViewModel.hasCompetitors.observe(lifecycleOwner) { hasItems ->
            viewBinding.secondImage.isEnabled = hasItems
        }
        // and observe the feedback
        competitorInfoViewModel.feedbackLiveData.observe(lifecycleOwner) { feedback ->
            viewBinding.categoryInput.setText(feedback)
        }
    }
}
