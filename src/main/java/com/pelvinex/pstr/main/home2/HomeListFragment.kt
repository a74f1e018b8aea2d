/*
 * Runs a home screen with up to three lists, for schedule tasks, deployments and drafts, each
 * paired with a count label, and reports metadata download state. onCreateView gets the view model
 * and binding, then calls setupViews, which creates the loading dialog, wires clicks and hides
 * sections. It then attaches each adapter with setupList and only then subscribes to the view
 * model's LiveData. That order matters because the observers use loadingDialog. Adapters come
 * lazily from Koin, and onResume and pull-to-refresh reset them, skipping tasks and deployments in
 * an offline session.
 */
package com.pelvinex.pstr.main.home2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvinex.pstr.DeploymentNavigator
import com.pelvinex.pstr.deployment.listing.DeploymentListItem
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.common.app.LoadingDialog
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.CustomDialogBinder
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.iokit.api.AnalyticsTracker
import com.pelvinex.pstr.iokit.api.EventAttributes
import com.pelvinex.pstr.main.R
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter
import com.pelvinex.pstr.main.binding.OverviewBaseBinding
import com.pelvinex.pstr.task.api.ActivityAttacher
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import com.pelvinex.pstr.user.api.UserSessionApi
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import timber.log.Timber

class HomeListFragment : Fragment() {

    /**
     * Resolved from Koin on first access; used for every navigation out of this screen: outlet,
     * merchant setup.
     */
    private val app: DeploymentNavigator by lazy {
        getKoin().get<DeploymentNavigator>()
    }
    /**
     * The Koin definition qualified "MyDraft" receives 1 as its parameter; the deployments adapter
     * is requested the same way under "Deployment".
     */
    private val drafts: BaseListAdapter<Deployment> by lazy {
        getKoin().get<BaseListAdapter<Deployment>>(named("MyDraft")) { parametersOf(1) }
    }
    private val deployments: BaseListAdapter<DeploymentListItem> by lazy {
        getKoin().get<BaseListAdapter<DeploymentListItem>>(named("Deployment")) { parametersOf(1) }
    }
    /**
     * Requested without parameters, unlike the other two adapters.
     */
    private val scheduleTasks: BaseListAdapter<ScheduleTaskItem> by lazy {
        getKoin().get<BaseListAdapter<ScheduleTaskItem>>(named("ScheduleTask"))
    }
    private val userApi by lazy { getKoin().get<UserSessionApi>() }
    private val taskApi by lazy { getKoin().get<ActivityAttacher>() }
    private val ioKitDeviceApi: AnalyticsTracker by lazy { getKoin().get<AnalyticsTracker>() }
    private val ioKitApi: EventAttributes by lazy { getKoin().get<EventAttributes>() }
    private val homeListVMFactory by lazy {
        getKoin().get<DeploymentViewModelFactory>()
    }
    /**
     * Assigned in onCreateView before any observer or listener reads it.
     */
    private lateinit var viewModel : MetaDataViewModel
    private lateinit var viewBinding : OverviewBaseBinding
    /**
     * Created in setupViews; onLoadingStateChanged and hideLoadingDialog dismiss it, so they must
     * not run before setupViews.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Bound to the main looper so the timeout runnable dismisses the dialog on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val refreshRunnable = Runnable {
        hideLoadingDialog()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment rather than its view, so a recreated view gets the same view
        // model while the fragment lives.
        viewModel = ViewModelProviders.of(this, homeListVMFactory)
            .get(MetaDataViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.home_list_fragment,
            container,
            false
        )
        // Lets LiveData used in the layout's binding expressions update with the view lifecycle.
        viewBinding.lifecycleOwner = this
        viewBinding.setModel(viewModel)
        setupViews()
        // Offline sessions attach only the drafts adapter; the other two lists are also hidden in
        // setupViews.
        if (!userApi.isOfflineSession) {
            setupList(
                scheduleTasks,
                viewBinding.sectionThreeList,
                viewBinding.sectionThreeCountText
            )
            setupList(deployments, viewBinding.sectionOneList, viewBinding.sectionOneCount)
        }
        setupList(drafts, viewBinding.sectionTwoList, viewBinding.sectionTwoCount)
        observeViewModel()
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending ten-second timeout so it cannot dismiss the dialog after the fragment is
        // gone.
        handler.removeCallbacks(refreshRunnable)
        }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so lists reload after returning from screens
        // opened here.
        refreshLists()
    }

    private fun refreshLists() {
        // only when user is logged in
        if (!userApi.isOfflineSession) {
            scheduleTasks.onReset()
            deployments.onReset()
        }
        drafts.onReset()
    }

    /**
     * Observers use viewLifecycleOwner, so they detach with the view and are re-added for each new
     * view.
     */
    private fun observeViewModel(){
        viewModel.successState.observe(viewLifecycleOwner, ::handleMetaDataResult)
        viewModel.loadingState.observe(viewLifecycleOwner,::onMetaDataUpdated)
        viewModel.busyState.observe(viewLifecycleOwner, ::onLoadingStateChanged)
    }

    private fun handleMetaDataResult(success: Boolean) {
        // Only a failed result opens the retry dialog; success does nothing here.
        if (!success) {
            showMetaDataRetryDialog()
        }
    }

    private fun onMetaDataUpdated(progress: Boolean) {
        Timber.d("metadata")
        // true adds 1 to the pending count and false adds -1, the same convention setupList uses
        // for empty states.
        viewModel.updatePendingCount(if (progress) 1 else -1)
    }

    // Shows the loading dialog and hides it again after ten seconds at the latest.
    private fun onLoadingStateChanged(loading: Boolean) {
        if (loading) {
            loadingDialog.show()
            // Clearing before posting makes a repeated true restart the window rather than queue a
            // second timeout.
            handler.removeCallbacks(refreshRunnable)
            handler.postDelayed(refreshRunnable, 10000L)
        } else {
            loadingDialog.dismiss()
            handler.removeCallbacks(refreshRunnable)
        }
    }

    private fun hideLoadingDialog() {
        loadingDialog.dismiss()
    }

    /**
     * The downloading text goes into showAlertDialog's message argument, while the failure text
     * and retry label travel in the action. Its button calls downloadMetaData again.
     */
    private fun showMetaDataRetryDialog() {
        showAlertDialog(
            getString(R.string.downloading_text),
            AlertDialogAction(
                message = getString(R.string.master_data_downloading_failed),
                buttonLabel = getString(R.string.retry_text),
                action = ::downloadMetaData
            )
        )
    }

    private fun downloadMetaData() {
        viewModel.getMetaData()
    }

    /**
     * Builds the dialog from a custom layout with regular fonts applied. With a null action the
     * button only dismisses.
     */
    private fun showAlertDialog(message: String, action: AlertDialogAction?) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.custom_alert_dialog, null) as ViewGroup
        FontManager.applyRegularFontToChildren(dialogView)
        dialogBuilder.setView(dialogView)
        val alertDialog = dialogBuilder.create()
        val customDialogBinder = CustomDialogBinder(requireContext())
        val dialogButtonClickListener = View.OnClickListener {
            // The action runs before dismissal, so a retry is started even though the dialog
            // closes.
            action?.let { it.action() }
            alertDialog.dismiss() // Close the dialog
        }
        customDialogBinder.bindDialogContent(
            dialogView,
            message,
            action?.message,
            action?.buttonLabel,
            "",
            dialogButtonClickListener,
            null
        )
        alertDialog.show()
    }

    data class AlertDialogAction(
        val message: String,
        val buttonLabel: String,
        val action: () -> Unit
    )

    /**
     * One setup serves all three adapters. Each data change rewrites the count label from
     * getContentCount. An empty state adds 1 to the view model's pending count and a non-empty
     * state adds -1.
     */
    private fun setupList(adapter: BaseListAdapter<*>, list: RecyclerView, count: TextView) {
        adapter.bindFragment(requireActivity())
        adapter.setDataListener { _, _ ->
            count.text = "${adapter.getContentCount()}"
        }
        adapter.setEmptyStateListener { isEmpty ->
            Timber.d(adapter.javaClass.name)
            viewModel.updatePendingCount(if(isEmpty)1 else -1)
        }
        /**
         * Each list gets its own vertical LinearLayoutManager; a RecyclerView cannot share one.
         */
        val layoutManager = LinearLayoutManager(requireActivity())
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        list.setAdapter(adapter)
        list.setLayoutManager(layoutManager)
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(requireContext())

        viewBinding.leadingIcon.setOnClickListener { onCreateDeploymentClicked(it) }
        viewBinding.sectionThreeCountText.setOnClickListener { onScheduleTasksClicked(it) }
        viewBinding.sectionTwoCount.setOnClickListener { openDeploymentTypeZero(it) }
        viewBinding.sectionOneCount.setOnClickListener { openDeploymentTypeOne(it) }
        // Only the two count labels and section one's title get the medium font.
        viewBinding.sectionThreeCountText.typeface = FontManager.mediumFont
        viewBinding.sectionTwoCount.typeface = FontManager.mediumFont
        viewBinding.sectionOneTitle.typeface = FontManager.mediumFont


        /**
         * for an offline session we need to hide section1 and section3
         */
        if(userApi.isOfflineSession){
            viewBinding.sectionOneLayout.visibility =View.GONE
            viewBinding.sectionThreeLayout.visibility =View.GONE
        }else{
            // Staff-scheduling users see every section; others lose section three. An offline
            // session loses sections one and three, as above.
            if(!userApi.isStaffSchedulingEnabled){
                viewBinding.sectionThreeLayout.visibility =View.GONE
            }
            // Metadata is requested only for online sessions; the outcome arrives through
            // successState and busyState.
            downloadMetaData()
        }

        viewBinding.refreshLayout.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // Pull-to-refresh resets the adapters the same way onResume does.
        viewBinding.refreshLayout.setOnRefreshListener { onPullToRefresh() }
    }

    private fun onCreateDeploymentClicked(view: View) {
        // Logs the click with the injected attributes before navigating.
        ioKitDeviceApi.logEvent("Create deployment clicked", ioKitApi)
        // Null deployment and outlet start creation without a preselected item.
        navigateToDeployment(null, null)
    }

    private fun navigateToDeployment(deployment: Deployment?,outlet: Outlet?) {
        // Skips navigation silently when the fragment is no longer attached.
        context?.let{
            app.navigateToOutlet(it,deployment,outlet)
        }
    }

    private fun onScheduleTasksClicked(view: View) {
        // Hands the hosting activity to the task API instead of navigating here.
        taskApi.attachActivity(requireActivity())
    }

    private fun openDeploymentTypeZero(view: View) {
        val bundle = Bundle()
        // Type 0 is opened from sectionTwoCount, the drafts count label; type 1 from
        // sectionOneCount.
        bundle.putInt("deploymentType", 0)

        app.openMerchantSetup(requireActivity(),bundle)
    }

    private fun openDeploymentTypeOne(view: View) {
        val bundle = Bundle()
        bundle.putInt("deploymentType", 1)
        app.openMerchantSetup(requireActivity(),bundle)
    }

    private fun onPullToRefresh() {
        refreshLists()
        // The spinner stops right after the resets are issued, without waiting for any adapter to
        // finish loading.
        viewBinding.refreshLayout.isRefreshing = false
    }
}
