/*
 * Backs a screen that lists schedule tasks for one selected day, pages through them from a remote
 * source, postpones tasks and fetches deployment details. Day changes go through shiftDate into
 * currDate, and currentDateTitle watches currDate. Each title update starts a fresh load that runs
 * on the IO dispatcher, and updateTasks then posts the result to tasks or moreTasks. A generation
 * counter discards results from loads that a newer fresh load has replaced, and two atomic flags
 * gate load-more requests. Because a MediatorLiveData only follows its sources while it is
 * observed, no title update or load happens until something observes currentDateTitle.
 */
package com.pelvinex.pstr.task.list

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.DeploymentNavigator
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails
import com.pelvinex.pstr.task.TaskStringResources
import com.pelvinex.pstr.task.core.model.ScheduleDate
import com.pelvinex.pstr.task.draft.ScheduleTaskUsecases
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ScheduleTaskListViewModel(private val scheduleTaskUseCase: ScheduleTaskUsecases, private val deploymentExportApi: DeploymentNavigator) : ViewModel() {

    /**
     * Page index sent with each list request; load-more increments it and a fresh load sets it
     * back to zero.
     */
    var page = 0
        private set
    /**
     * Shared scratch calendar: shiftDate and updateDateTitle each reset it from currDate before
     * reading it, so neither depends on what the other left in it.
     */
    private val selectedCalendar = GregorianCalendar()
    private val todayCalendar = GregorianCalendar()
    val currDate = MutableLiveData<ScheduleDate>()
    val currentDateTitle = MediatorLiveData<String>()
    val loading = MutableLiveData<Boolean>(false)
    val tasks = MutableLiveData<List<ScheduleTaskItem>>()
    val moreTasks = MutableLiveData<List<ScheduleTaskItem>>()
    /**
     * Receives the first string the postpone call returned, the literal "4004", or null on any
     * other failure.
     */
    val postponeResult = MutableLiveData<String>()
    /**
     * Posted null when the deployment call is unsuccessful; a thrown exception goes to
     * deploymentError instead.
     */
    val deploymentDetails = SingleLiveEvent<DeploymentListItemDetails>()
    val deploymentError = SingleLiveEvent<Any>()
    val endReached = MutableLiveData<Boolean>(false)
    val loadingIndicator = MutableLiveData<Boolean>(false)
    val mapFullScreenMode = MutableLiveData<Boolean>(false)
    val reloading = MutableLiveData<Boolean>(false)
    /**
     * Read synchronously by the load-more guard, while endReached carries the same state to the UI
     * through the asynchronous postValue.
     */
    private val endOfListReached = AtomicBoolean(false)
    private val loadInProgress = AtomicBoolean(false)
    /**
     * Incremented by every fresh load; each coroutine compares its captured copy against it before
     * publishing anything.
     */
    private var loadGeneration = 0
    /**
     * A response shorter than this marks the end of the list.
     */
    val pageSize = 99
    // yyyymmdd key of the initial date
    private var dateKey = 0

    init {
        // Calendar months are zero-based, so one is added to store a one-based month.
        val today = ScheduleDate(
                selectedCalendar[Calendar.YEAR],
                selectedCalendar[Calendar.MONTH] + 1,
                selectedCalendar[Calendar.DAY_OF_MONTH])
        currDate.value = today
        // The mediator also fires when it first becomes active, so the first observer of the title
        // triggers the initial load for today.
        currentDateTitle.addSource(currDate) { updateDateTitle() }
        dateKey = today.year * 10000 + today.month * 100 + today.dayOfMonth
    }

    /**
     * Builds a new calendar on each call, so a date counts as today according to the clock when
     * the title is refreshed, not when the view model was created.
     */
    private fun isToday(date: ScheduleDate): Boolean {
        val now: Calendar = GregorianCalendar()
        return now[Calendar.YEAR] == date.year && now[Calendar.MONTH] + 1 == date.month &&
                now[Calendar.DAY_OF_MONTH] == date.dayOfMonth
    }

    private fun updateDateTitle() {
        val date = currDate.value ?: return
        currentDateTitle.value = if (isToday(date)) {
            AppContextHolder.getApplication().getString(TaskStringResources.today)
        } else {
            // Converts the month back to zero-based so it can index shortMonths; for example,
            // month 3 reads index 2 and gives that month's short name in the default locale.
            selectedCalendar[date.year, date.month - 1] = date.dayOfMonth
            val monthInfo = DateFormatSymbols()
            val monthName = monthInfo.shortMonths[selectedCalendar[Calendar.MONTH]]
            "${date.dayOfMonth} $monthName"
        }
        // Every date change ends here as a non-more load, which resets paging for the new day.
        loadDataOfCurrentDate()
    }

    /**
     * With pageSize 99, a page of 40 items marks the end; a full page of 99 allows another
     * load-more, and if that returns empty, the end is marked then.
     */
    private fun updateTasks(more: Boolean, tasks: List<ScheduleTaskItem>) {
        (if (more) moreTasks else this.tasks).postValue(tasks)

        if (tasks.size < pageSize) {
            endOfListReached.set(true)
            endReached.postValue(true)
        }
    }

    /**
     * Calendar.add carries across month and year boundaries; for example, the 31st plus one day
     * becomes the 1st of the next month. It sets currDate.value directly, so it must run on the
     * main thread.
     */
    private fun shiftDate(addDay: Int) {
        val currentDate = this.currDate.value ?: return
        selectedCalendar[currentDate.year, currentDate.month - 1] = currentDate.dayOfMonth
        selectedCalendar.add(Calendar.DAY_OF_MONTH, addDay)
        this.currDate.value = ScheduleDate(
                selectedCalendar[Calendar.YEAR],
                selectedCalendar[Calendar.MONTH] + 1,
                selectedCalendar[Calendar.DAY_OF_MONTH])
    }

    private fun resetPaging() {
        page = 0
        endOfListReached.set(false)
        endReached.postValue(false)
    }

    fun nextDay() {
        shiftDate(1)
    }

    fun previousDay() {
        shiftDate(-1)
    }

    /**
     * A fresh load always proceeds and supersedes any running load. A load-more is skipped once
     * the end is reached or while another load is running.
     */
    fun loadDataOfCurrentDate(loadMore: Boolean = false) {
        if (loadMore && endOfListReached.get()) {
            return
        }

        // A load-more call made while a load is running is dropped, not queued.
        if (loadMore && loadInProgress.get()) {
            return
        }

        loadInProgress.set(true)

        if (loadMore) {
            page++
        } else {
            loadGeneration++
            resetPaging()
            loadingIndicator.postValue(true)
        }
        // Captured so the coroutine can tell whether a newer fresh load started while it was
        // waiting.
        val generation = loadGeneration

        viewModelScope.launch {
            try {
                val taskResult = withContext(Dispatchers.IO) {
                    // The date and page are read when the IO block runs, not when the call was
                    // made.
                    val date = currDate.value!!
                    val req = scheduleTaskUseCase.buildListRequest(date.year, date.month, date.dayOfMonth,
                            page, pageSize)
                    scheduleTaskUseCase.getScheduleTasksListRemotely(req)
                }
                // A result from a superseded load is dropped, so a slow response for the previous
                // day cannot overwrite the new day's list.
                if (generation != loadGeneration) return@launch
                if (taskResult.isSuccessful) {
                    // Null data publishes nothing, but the finally block still clears the flags.
                    val scheduleTaskData = taskResult.data ?: return@launch
                    Timber.d("Fetch schedule tasks list ~~~ successful")
                    val scheduleTaskList = scheduleTaskData.tsks
                    if (scheduleTaskList.isNotEmpty()) {
                        updateTasks(loadMore, scheduleTaskList)
                    } else {
                        Timber.d("Fetch schedule tasks list ~~~ empty")
                        updateTasks(loadMore, emptyList())
                    }
                } else {
                    Timber.d("Fetch schedule tasks list ~~~ failed - %s",
                            "${taskResult.errorCode} ${taskResult.errorMessage}")
                    updateTasks(loadMore, emptyList())
                }
            } catch (e: Exception) {
                Timber.d("Fetch schedule tasks list ~~~ failed - %s", e.message)
                if (generation == loadGeneration) updateTasks(loadMore, emptyList())
            } finally {
                // Only the current generation clears the flags, because a superseded load does not
                // own them.
                if (generation == loadGeneration) {
                    loadingIndicator.postValue(false)
                    // Cleared on every path of the current load, including exceptions, or no later
                    // load could ever start.
                    loadInProgress.set(false)
                }
            }
        }
    }

    /**
     * Success with a non-empty result returns early. An unsuccessful call and a successful call
     * with empty data both fall through to the error-code check.
     */
    fun postponeScheduledTasksList(taskId: String, date: ScheduleDate) {
        viewModelScope.launch {
            try {
                loadingIndicator.postValue(true)
                val taskResult = withContext(Dispatchers.IO) {
                    val req = scheduleTaskUseCase.buildPostponeRequest(date.year, date.month, date.dayOfMonth, taskId)
                    scheduleTaskUseCase.postponeScheduleTask(req)
                }
                if (taskResult.isSuccessful) {
                    Timber.d("Postpone schedule tasks ~~~ successful")
                    val postponeTaskList = taskResult.data
                    if (!postponeTaskList.isNullOrEmpty()) {
                        postponeResult.postValue(postponeTaskList[0])
                        return@launch
                    }
                }
                // error code 4004: postpone limit exceeded
                if (taskResult.errorCode?.contains("4004") == true) {
                    Timber.d("Postpone schedule tasks ~~~ limit exceed")
                    postponeResult.postValue("4004")
                } else {
                    Timber.d("Postpone schedule tasks ~~~ failed")
                    postponeResult.postValue(null)
                }
            } catch (e: Exception) {
                Timber.d("Postpone schedule tasks ~~~ failed - %s", e.message)
                postponeResult.postValue(null)
            } finally {
                loadingIndicator.postValue(false)
            }
        }
    }

    /**
     * On success, the response goes through loadDeploymentDetails on the main dispatcher after the
     * IO call returns. The exception path signals deploymentError with a fresh marker object
     * rather than a payload.
     */
    fun getDeployedDetailRemotely(deploymentId: String) {
        viewModelScope.launch {
            loadingIndicator.postValue(true)
            try {
                val deploymentResult = withContext(Dispatchers.IO) {
                    deploymentExportApi.fetchDeploymentResponse(deploymentId)
                }
                if (deploymentResult.isSuccessful) {
                    Timber.d("Get deployment details ~~~ successful")
                    val deploymentResponse = deploymentResult.data
                    val deploymentDetail = deploymentExportApi.loadDeploymentDetails(deploymentResponse)
                    deploymentDetails.postValue(deploymentDetail)
                } else {
                    Timber.d("Get deployment details ~~~ failed")
                    deploymentDetails.postValue(null)
                }
            } catch (e: Exception) {
                Timber.d("Get deployment details ~~~ failed - %s", e.message)
                deploymentError.postValue(Any())
            } finally {
                loadingIndicator.postValue(false)
            }
        }
    }
}
