/*
 * Shows one day's scheduled tasks as a list next to a map, with markers for each task's outlet.
 * onCreate sets up the view model, the binding and the date controls, then adds the map fragment.
 * The list adapter, the postpone dialog, the view-model observers and the first load are all
 * created only once the map reports it has loaded. LiveData from the view model fills the adapter
 * and rebuilds the markers. Adapter callbacks lead either back into the view model (postpone,
 * deployment details) or out through the navigator and map provider.
 */
package com.pelvinex.pstr.task.list

import android.app.DatePickerDialog
import android.app.Fragment
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import app.map.ApiKeyMapProvider
import app.map.MapType
import app.map.MapView
import app.map.MapMarker
import app.map.SimpleLocation

import com.pelvinex.pstr.DeploymentNavigator
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeployDetailsDialogFragment
import com.pelvinex.pstr.task.R
import com.pelvinex.pstr.task.binding.TaskItemBinding
import com.pelvinex.pstr.task.core.model.ScheduleDate
import com.pelvinex.pstr.task.draft.TaskDraftMapper
import com.pelvinex.pstr.task.list.postpone.PostponeDialog
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import com.pelvinex.pstr.task.model.ScheduleTaskStatus
import com.pelvinex.pstr.user.api.UserSessionApi

import org.koin.android.ext.android.inject

class ScheduleTaskListActivity : BaseActivity() {
    private lateinit var viewModel: ScheduleTaskListViewModel
    private lateinit var binding: TaskItemBinding
    private lateinit var datePickerDialog: DatePickerDialog
    private lateinit var map: MapView
    /**
     * Set in onCreate from R.dimen.schedule_map_height. toggleMapFullScreen applies it when the
     * current mode is true.
     */
    private var fullScreenHeight: Int = 0
    private lateinit var adapter: ScheduleTaskAdapter
    private lateinit var postponeDialog: PostponeDialog

    private val viewModelFactory: ScheduleTaskViewModelFactory by inject()
    private val userRepository: UserSessionApi by inject()
    private val navigator: DeploymentNavigator by inject()
    private val locationRepo: ApiKeyMapProvider by inject()

    /**
     * Flips the content container between two heights. If the mode is false, the container takes
     * the root view's height and the mode becomes true; the next press sets fullScreenHeight and
     * the mode goes back to false. The !! needs the view model to have given mapFullScreenMode a
     * value.
     */
    private fun toggleMapFullScreen() {
        val isFullScreen = viewModel.mapFullScreenMode.value!!
        val layoutParams = binding.contentContainer.layoutParams
        layoutParams.height = if (isFullScreen) fullScreenHeight else binding.root.height
        binding.contentContainer.layoutParams = layoutParams
        viewModel.mapFullScreenMode.setValue(!isFullScreen)
    }

    /**
     * Clears and rebuilds every marker on each call, so it always takes the adapter's full list.
     * Each marker uses the task id, and its title joins outlt.mrchNm and outlt.addr with a hyphen.
     */
    private fun updateMapMarkers(list: List<ScheduleTaskItem>) {
        map.clear()
        val markerList = ArrayList<MapMarker>(list.size)
        list.forEach { TaskItem ->
            markerList.add(MapMarker(TaskItem.tskId,
                    TaskItem.outlt.latitd,
                    TaskItem.outlt.longitd,
                    TaskItem.outlt.mrchNm + "-" + TaskItem.outlt.addr, "", 0))
        }
        map.addMarkers(markerList)

        // Centres on the first task's outlet. With no tasks it falls back to the location that
        // createMap hands its callback; a null location leaves the camera where it is.
        if (!list.isEmpty()) {
            map.moveToLocation(SimpleLocation(list[0].outlt.latitd,
                    list[0].outlt.longitd,
                    list[0].outlt.mrchNm), -1f)
        } else {
            locationRepo.createMap(this, false) {
                it?.let {
                    map.moveToLocation(it, -1f)
                }
            }
        }
    }

    /**
     * Only a completed task that has both a task id and a deployment id fetches deployment
     * details; the reply comes back through the deploymentDetails observer. An unknown status code
     * makes getByCode return null, which opens the deployment flow instead.
     */
    private fun handleTaskClick(item: ScheduleTaskItem) {
        val taskStatus = ScheduleTaskStatus.getByCode(item.staCd)
        if (item.tskId.isNotEmpty() && item.dploymtId != null && (taskStatus != null && taskStatus == ScheduleTaskStatus.COMPLETED)) {
            viewModel.getDeployedDetailRemotely(item.dploymtId!!)
        } else {
            openTaskDetails(item)
        }
    }

    /**
     * Builds a task draft from the item and the current user's metadata, then opens the deployment
     * screen with outlet arguments built from that draft.
     */
    private fun openTaskDetails(item: ScheduleTaskItem) {
        val currentUser = userRepository.userMetaData
        val newDraft = TaskDraftMapper().createDraft(item, currentUser)
        val newOutletArgs = navigator.buildOutletArguments(newDraft, newDraft.outlet)
        navigator.openDeployment(this@ScheduleTaskListActivity, newOutletArgs)
    }

    /**
     * The dialog's callback forwards the task id and chosen date to the view model, and the
     * outcome comes back through postponeResult. A task with an empty id shows the generic error
     * instead.
     */
    private fun showPostponeDialog(item: ScheduleTaskItem) {
        if (item.tskId.isNotEmpty()) {
            postponeDialog.show(
                    item.schdDt,
                    item.outlt.outltNm,
                    item.tskId,
                    { taskId, date -> viewModel.postponeScheduledTasksList(taskId, date) }
            )
        } else {
            Toast.makeText(this, R.string.common_error, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setupClickListeners() {
        datePickerDialog = DatePickerDialog(this).apply {
            setTitle(getString(R.string.select_date))
            setOnDateSetListener { _, year, month, dayOfMonth ->
                viewModel.currDate.setValue(ScheduleDate(year, month + 1, dayOfMonth))
            }
        }

        binding.titleText.setOnClickListener {
            // If currDate has no value yet, tapping the title does nothing.
            val scheduleDate = viewModel.currDate.value as ScheduleDate?
            if (scheduleDate != null) {
                datePickerDialog.datePicker.updateDate(
                        scheduleDate.year,
                        scheduleDate.month - 1,
                        scheduleDate.dayOfMonth)
                datePickerDialog.show()
            }
        }

        binding.primaryIcon.setOnClickListener { viewModel.previousDay() }

        binding.secondaryIcon.setOnClickListener { viewModel.nextDay() }
        viewModel.currentDateTitle
                .observe(this, Observer<String?> {
                    binding.titleText.text = it
                    // The title can be emitted before the map-loaded callback has assigned the
                    // lateinit adapter. Touching it then throws, and that exception is caught and
                    // printed here.
                    try {
                        adapter.clearHighlight()
                        adapter.clearOpenPosition()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })
    }

    private fun observeViewModel() {
        // Created here, so postponing only works after the map has loaded.
        postponeDialog = PostponeDialog(this)
        // A full reload replaces the adapter's contents with a copy of the list. An empty or null
        // list shows the subtitle as the empty state; otherwise the list scrolls back to the top.
        viewModel.tasks.observe(this, Observer<List<ScheduleTaskItem>> {
            adapter.replaceItems(ArrayList(it))
            if (it.isNullOrEmpty()) {
                binding.subtitleText.visibility = View.VISIBLE
            } else {
                binding.subtitleText.visibility = View.GONE
                binding.taskList.scrollToPosition(0)
            }
            updateMapMarkers(adapter.getItems())
        })

        // Appends a page of tasks, then rebuilds the markers for the whole accumulated list.
        viewModel.moreTasks.observe(this, Observer<List<ScheduleTaskItem>> {
            adapter.addItems(it)
            updateMapMarkers(adapter.getItems())
        })

        viewModel.endReached.observe(this, Observer<Boolean> { adapter.setEndReached(it) })

        viewModel.deploymentDetails.observe(this, Observer<DeploymentListItemDetails?> {
            if (it != null) {
                val dialog = DeployDetailsDialogFragment.newInstance(it)
                dialog.show(supportFragmentManager, "publishDialog")
            } else {
                Toast.makeText(
                        this,
                        resources.getString(R.string.common_error),
                        Toast.LENGTH_SHORT
                ).show()
            }
        })

        viewModel.deploymentError.observe(this, Observer {
            Toast.makeText(this, R.string.common_error, Toast.LENGTH_SHORT).show()
        })

        // Null shows the generic error and "4004" shows the rejection text. Any other string is
        // taken as the postponed task's id: that row is removed and success is shown.
        viewModel.postponeResult.observe(this, Observer<String?> {
            val msgId = when (it) {
                null -> {
                    R.string.common_error
                }
                "4004" -> {
                    R.string.postpone_rejected
                }
                else -> {
                    adapter.removeTask(it)
                    R.string.postpone_success
                }
            }
            Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * Everything that needs the adapter waits for the map-loaded listener. When a map address is
     * picked, the matching row is highlighted and scrolled to, then redrawn 300 ms later. Any
     * exception from that is printed and ignored.
     */
    private fun initMap() {
        map = locationRepo.mapView
        map.setOnMapLoadedListener {
            setupRecyclerView()
            observeViewModel()
            viewModel.loadDataOfCurrentDate(false)
            map.setOnAddressListener {
                try {
                    val pos = adapter.highlightTask(it)
                    binding.taskList.smoothScrollToPosition(pos)
                    binding.taskList.postDelayed({ adapter.notifyItemChanged(pos) }, 300)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // The map must be a framework android.app.Fragment, or this cast throws.
        // commitAllowingStateLoss lets the commit run even after the state has been saved, but the
        // transaction can then be lost on restore.
        fragmentManager.beginTransaction().apply {
            replace(R.id.map_container, map as Fragment)
            commitAllowingStateLoss()
        }
    }

    private fun setupRecyclerView() {
        val list: List<ScheduleTaskItem> = ArrayList()
        // The adapter starts empty, and the offline-session flag is read only once, here.
        adapter = ScheduleTaskAdapter(list, userRepository.isOfflineSession())
        adapter.setListener(object : ScheduleTaskAdapter.TaskActionListener {
            override fun onDetailsClick(item: ScheduleTaskItem) {
                // If navigation to the outlet fails, a toast names the provider: the AMap string
                // when getProviderName matches MapType.AMAP, otherwise the Google Maps string.
                if (!locationRepo.navigateTo(this@ScheduleTaskListActivity,
                                item.outlt.latitd,
                                item.outlt.longitd)
                ) {
                    val value = if (locationRepo.getProviderName() == MapType.AMAP.name) {
                        R.string.amap
                    } else {
                        R.string.google_map
                    }
                    val providerString = getString(value)
                    val finalString = getString(R.string.invalid_location_prefix) + providerString
                    Toast.makeText(this@ScheduleTaskListActivity, finalString, Toast.LENGTH_SHORT)
                            .show()
                }
            }

            override fun onPostponeRequested(item: ScheduleTaskItem) {
                showPostponeDialog(item)
            }

            override fun onRowClick(item: ScheduleTaskItem) {
                handleTaskClick(item)
            }

            // Editing and tapping a row go through the same completed-or-open decision.
            override fun onEditRequested(item: ScheduleTaskItem) {
                handleTaskClick(item)
            }
        })

        val linearLayoutManager = LinearLayoutManager(this)
        binding.taskList.apply {
            layoutManager = linearLayoutManager
            adapter = this@ScheduleTaskListActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                        recyclerView: RecyclerView,
                        dx: Int,
                        dy: Int,
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    this@ScheduleTaskListActivity.adapter.clearOpenPosition()
                    // Reaching the last row asks the view model for the next page. With 20 items,
                    // a last visible position of 19 triggers loadDataOfCurrentDate(true). With an
                    // empty adapter both sides are -1, so a scroll callback then requests more as
                    // well.
                    val lastVisibleItemPosition =
                            (recyclerView.layoutManager as LinearLayoutManager)
                                    .findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == this@ScheduleTaskListActivity.adapter.getItems().size - 1) {
                        viewModel.loadDataOfCurrentDate(true)
                    }
                }
            })
            // Returning false lets the touch reach the RecyclerView's own scrolling after the
            // highlight is cleared.
            setOnTouchListener { _, _ ->
                this@ScheduleTaskListActivity.adapter.clearHighlight()
                false
            }
        }
    }

    /**
     * Order matters here. viewModel and binding must exist before setupClickListeners observes and
     * wires them, and initMap runs last. Setting the lifecycle owner lets LiveData bound in the
     * layout update the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullScreenHeight = resources.getDimensionPixelSize(R.dimen.schedule_map_height)
        viewModel = ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(ScheduleTaskListViewModel::class.java)
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.schedule_task_activity
        )

        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        binding.actionButton.setOnClickListener {
            finish()
        }
        binding.addButton.setOnClickListener {
            toggleMapFullScreen()
        }
        setupClickListeners()
        initMap()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates that the map provider keeps for this activity.
        locationRepo.stopLocationUpdates(this)
    }

    private var isFirstResume = true

    // Tasks are loaded once the map is ready; later resumes reload them.
    override fun onResume() {
        super.onResume()
        // The first resume skips loading because the map-loaded callback already calls
        // loadDataOfCurrentDate(false). Calling it here too would load twice. Later resumes reload
        // the same date from the start, not as an appended page.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            viewModel.loadDataOfCurrentDate(false)
        }
    }
}
