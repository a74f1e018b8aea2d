package com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.PosItem
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.adapter.CompetitorItemAdapter
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.StringResources
import com.pelvinex.pstr.ids.secondary.ViewIds
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * A fragment for choosing Competitor items for selection
 */
class CompetitorFragment : Fragment() {
    /**
     * A reference to the done button - used to handle when the dialog is complete
     */
    private var doneButton: Button? = null
    /**
     * The adapter used to back the list view
     */
    private var adapter: CompetitorItemAdapter? = null
    /**
     * A reference to the current competitor this view is operating on
     */
    private var competitorId: String? = null
    /**
     * Our reference to the view model
     */
    private val viewModel: PosItemViewModel by inject()

    /**
     * The factory used to create new [CompetitorFragment] instances safely
     */
    companion object Factory {
        /**
         * This is the key used to resolve the "returning" competitor for values coming from this
         * dialog
         */
        val competitorIdKey = "competitorID"

        /**
         * Create a unique instance of a view that manages selection from the POS item catalog,
         * as well as a unique [competitorId] to associate these selected POS Items with
         */
        fun newInstance(competitorId: String, itemList: ArrayList<PosItem>) : CompetitorFragment {
            CompetitorFragment()
            // setupList reads these keys back. returnResult writes the same keys into its Intent,
            // and loadFromIntent reads them from there.
            val args = Bundle()
            args.putSerializable("selectedList", itemList)
            args.putString(competitorIdKey, competitorId)
            // Arguments are attached before the fragment is added, so setupList can read them once
            // the view exists.
            return CompetitorFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Notifies the parent activity accordingly so we can pass up the results of this selection
     */
    private fun returnResult(shouldFinish: Boolean) {
        // This Intent is never started; it only carries the result. The host must be a
        // CreateDeploymentActivity, or the cast below throws.
        val data = Intent()
        data.putExtra("selectedList", adapter?.getSelectedItems())
        data.putExtra(competitorIdKey, competitorId)

        ((activity) as CreateDeploymentActivity).handleCompetitorResult(data, shouldFinish)
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.competitorFragment, container, false)
    }

    /**
     * Creates the list adapter and attaches it to the list view
     */
    private fun setupList(posItemMap: LinkedHashMap<String, ItemGroup>) {
        // grab the competitor id

        competitorId = arguments?.getString(competitorIdKey, null)
        // grab the selected items that came in with us
        val selectedItems =
            arguments?.getSerializable("selectedList") as? ArrayList<PosItem>
        // create an adapter representing all the items the user can choose
        adapter = CompetitorItemAdapter(requireActivity(), ArrayList<PosItem>(viewModel.posItems), selectedItems, posItemMap)
        // and create our layout manager
        val llm = LinearLayoutManager(requireActivity())
        llm.setOrientation(LinearLayoutManager.VERTICAL)
        with(requireView().findViewById<RecyclerView>(ViewIds.itemList)) {
            // Qualified because inside with() a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@CompetitorFragment.adapter
            layoutManager = llm
        }
    }

    /**
     * Initializes the button that gets us back
     */
    private fun setupDoneButton() {
        // find and stash the done button
        doneButton = requireView().findViewById(ViewIds.doneButton)
        // and then listen for click events so we can navigate back
        doneButton!!.setOnClickListener {
            // notify the activity of the selection
            returnResult(false)
            // and then navigate back
            fragmentManager?.popBackStack()
        }
    }

    /**
     * Only the regular font is applied here, to the children of contentLayout.
     */
    private fun setupLayoutTransition() {
        FontManager.applyRegularFontToChildren(requireView().findViewById(ViewIds.contentLayout))
    }

    /**
     * Sets up the tabs and associates callbacks to manage movement with this group
     */
    private fun setupTabs(posItemMap: LinkedHashMap<String, ItemGroup>) {
        // Tabs are added in the LinkedHashMap's insertion order, the same map the adapter
        // receives. Group n therefore becomes tab n.
        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.groupTabs)
        // and attach entries for the groups into our tabs
        for (item in posItemMap)
            tabLayout.addTab(
                tabLayout.newTab().setText(item.value.groupName)
            )

        // listen for tab change events
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // scroll to the group associated with this position item
                adapter?.selectGroup(tab.position)
            }
        })
    }

    /**
     * The toolbar and done button need requireView(), which is valid from here. The list and tabs
     * wait until the grouped item map is emitted.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initialize any views we need
        setupToolbar()
        setupDoneButton()
        // listen for updates to the groups and associated items
        viewModel.posItemsLiveData.observe(viewLifecycleOwner) { posItemMap ->
            // set up the items list
            setupList(posItemMap)
            // and set up the tabs mapped to the items
            setupTabs(posItemMap)
        }
        // and apply the font to the layout
        setupLayoutTransition()
    }

    /**
     * Attach the toolbar, so we get some navigation up
     */
    private fun setupToolbar() {
        // setSupportActionBar must run before supportActionBar is configured below, or those calls
        // act on no bar.
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.let {
            it.setSupportActionBar(toolbar)
        }
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.run {
            setTitle(getString(StringResources.competitorsTitle))
        }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // listen for click events so we can navigate back
        toolbar.setNavigationOnClickListener {
            // Unlike the done button, this path never calls returnResult, so the activity receives
            // no selection.
            activity?.onBackPressed()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId)  {
            // The home item both goes back and finishes the whole host activity, not just this
            // fragment.
            android.R.id.home -> {
                activity?.onBackPressed()
                activity?.finish()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Capture the hook to confirm the selection
     */
    fun confirmSelection() {
        // Passes true, where the done button passes false. What the flag does is decided by
        // handleCompetitorResult.
        returnResult(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same competitorIdKey that is used for the arguments and the result
        // Intent.
        outState.putString(competitorIdKey, competitorId)
        Timber.d("onSaveInstanceState ~~~ competitorId - %s", competitorId)
    }
}
