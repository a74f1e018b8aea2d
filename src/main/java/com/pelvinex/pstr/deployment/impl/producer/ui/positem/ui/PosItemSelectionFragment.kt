/*
 * Shows a screen where the user sets counts of point-of-sale items for one location, with one tab
 * per item group, and hands the chosen items back to the hosting CreateDeploymentActivity. The
 * location id and the assigned items arrive as arguments. Once the view model's locationItems
 * emits the groups, the view model merges the passed items, and the fragment builds one shared
 * PosItemSelectionAdapter and gives it to a PosItemListFragment for each group in a ViewPager. The
 * TabLayout is linked so that a tab change tells the adapter which group to show. The confirm
 * button, or a call to submitSelection, sends the view model's non-zero items and the location id
 * to the activity.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemGroup
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CreateDeploymentActivity
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.tabs.TabPagerAdapter
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.data.model.DeployedPOSItem
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.adapter.PosItemSelectionAdapter
import com.pelvinex.pstr.ids.secondary.R

import org.koin.android.ext.android.inject
import timber.log.Timber

class PosItemSelectionFragment : Fragment() {

    /**
     * Created in onCreate, so it is ready before onViewCreated starts observing it.
     */
    private lateinit var viewModel: DeployedItemsViewModel

    /**
     * One adapter is shared by every tab page and is rebuilt each time locationItems emits.
     */
    private var adapter: PosItemSelectionAdapter? = null

    /**
     * Read from arguments in setupAdapter, so it stays null until the groups first arrive, and
     * returnResult sends nothing while it is null.
     */
    private var locationId: String? = null
    private lateinit var viewPager: ViewPager
    private var confirmButton: Button? = null


    private val viewModelFactory: DeployedItemsViewModelFactory by inject()

    /**
     * The confirm button passes false and submitSelection passes true. The host must be a
     * CreateDeploymentActivity or the cast throws.
     */
    private fun returnResult(hasMultiple: Boolean) {
        val fetchedIntent = Intent()
        val bundle = Bundle()
        locationId?.let { locationId ->
            bundle.putSerializable("posList", viewModel.getNonZeroItems())
            bundle.putString(locationIdKey, locationId)
            fetchedIntent.putExtras(bundle)
            (activity as CreateDeploymentActivity).handlePosItemResult(fetchedIntent, hasMultiple)
        }
    }

    //region Constructors

    companion object {
        /**
         * The same key is used for the arguments, the saved state and the result bundle.
         */
        val locationIdKey = "locationID"

        /**
         * @param locationId is the @[String] id of the location to set the deployed items to.
         * @param itemList a list of [DeployedPOSItem] items that are currently
         * assigned to the location.
         */
        fun newInstance(
            locationId: String,
            itemList: ArrayList<DeployedPOSItem>
        ): PosItemSelectionFragment {
            PosItemSelectionFragment()
            // setupAdapter reads the item list back under "deployedPosLocations".
            return PosItemSelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("deployedPosLocations", itemList)
                    putString(locationIdKey, locationId)
                }
            }
        }
    }

//endregion

    //region Initializers

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the location id is saved; setupAdapter takes it again from arguments, not from
        // savedInstanceState.
        outState.putString(locationIdKey, locationId)
        Timber.d("onSaveInstanceState ~~~ locationId - %s", locationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment with the injected factory, so the view model and its edited
        // counts outlive a view rebuild.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DeployedItemsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_pos_item_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupConfirmButton()

        // The order matters: the adapter must exist before the pages are given this.adapter, and
        // viewPager must be set before setupTabs binds to it, since reading an unset lateinit
        // throws.
        viewModel.locationItems.observe(viewLifecycleOwner) { groups ->
            setupAdapter(groups)
            setupViewPager(groups)
            setupTabs()
            styleContainer()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow runs the back press and then finishes the whole activity.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region TabLayout changes
    private fun setupAdapter(groups: LinkedHashMap<String, ItemGroup>) {
        locationId = arguments?.getString(locationIdKey, null)
        // The cast yields null if the argument is missing, and the view model's merged list is
        // edited in place by the adapter.
        val itemsList = viewModel.mergeItems(
            arguments?.getSerializable("deployedPosLocations") as? ArrayList<DeployedPOSItem>
        )

        adapter = PosItemSelectionAdapter(
            requireActivity(),
            itemsList,
            groups
        )
    }

    private fun setupViewPager(groups: LinkedHashMap<String, ItemGroup>) {
        val adapter = TabPagerAdapter(childFragmentManager)
        // Pages follow the LinkedHashMap insertion order, the same order selectGroup indexes, so
        // tab n maps to the nth group.
        for (group in groups.values) {
            adapter.addFragment(
                PosItemListFragment.Companion.newInstance(
                    this.adapter
                ),
                group.groupName
            )
        }
        viewPager = requireView().findViewById(R.id.vp_selection_container)
        viewPager.setAdapter(adapter)
    }

    private fun setupConfirmButton() {
        confirmButton = requireView().findViewById(R.id.confirmButton)
        // Sends a single result and then pops this fragment off the back stack.
        confirmButton!!.setOnClickListener {
            returnResult(false)
            fragmentManager?.popBackStack()
        }
    }

    private fun styleContainer() {
        FontManager.applyRegularFontToChildren(requireView().findViewById(R.id.posItemsContainer))
    }

    private fun setupTabs() {
        (requireView().findViewById<View>(R.id.posItemsPager) as TabLayout).apply {
            setupWithViewPager(viewPager)
            setSelectedTabIndicatorColor(ContextCompat.getColor(requireActivity(), R.color.colorDark))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(tab: TabLayout.Tab) {}
                override fun onTabReselected(tab: TabLayout.Tab) {}
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab position is used as an index into the adapter's group keys.
                    adapter?.selectGroup(tab.position)
                }
            })
        }
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<View>(R.id.toolbar) as Toolbar
        // The casts below assume the host is an AppCompatActivity.
        if (activity is AppCompatActivity) (activity as AppCompatActivity).setSupportActionBar(toolbar)

        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(getString(R.string.pos_item_selection_title))
        }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }
    //endregion

    //region Public utility functions

    fun submitSelection() {
        // Lets the host send the result with hasMultiple true, without popping this fragment.
        returnResult(true)
    }

//endregion
}
