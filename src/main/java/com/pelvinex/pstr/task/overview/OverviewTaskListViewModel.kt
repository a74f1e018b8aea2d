/*
 * Backs a screen that lists today's scheduled tasks, postpones a task and loads deployment
 * details. Each public call starts a coroutine in viewModelScope, runs the remote work on
 * Dispatchers.IO, then posts the outcome to LiveData on the main thread. The shared loading event
 * is set true at the start and reset in finally, so it clears on success, failure and early
 * return. setUseCases must run before refresh or postponeScheduledTasksList, because both read the
 * lateinit use cases field.
 */
package com.pelvinex.pstr.task.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.DeploymentNavigator
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails
import com.pelvinex.pstr.task.core.model.ScheduleDate
import com.pelvinex.pstr.task.draft.ScheduleTaskUsecases
import com.pelvinex.pstr.task.model.ScheduleTaskItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class OverviewTaskListViewModel(
    private val deploymentAPI: DeploymentNavigator,
) : ViewModel() {

    /**
     * If this is read before setUseCases, the UninitializedPropertyAccessException is caught by
     * the surrounding catch, so the failure shows up only as an empty list or a null postpone
     * result.
     */
    private lateinit var scheduleTaskUseCases: ScheduleTaskUsecases
    val scheduleTasks = MutableLiveData<List<ScheduleTaskItem>>()
    /**
     * Holds one of three outcomes: the first postponed entry on success, the literal "4004" when
     * the limit is hit, or null for any other failure.
     */
    val postponeResult = MutableLiveData<String?>()
    val deploymentDetails = SingleLiveEvent<DeploymentListItemDetails?>()
    /**
     * Each exception posts a new Any(), so observers get an error event with no details.
     */
    val detailsError = SingleLiveEvent<Any>()
    val loading = SingleLiveEvent<Boolean>()

    private fun setScheduleTasks(tasks: List<ScheduleTaskItem>) {
        scheduleTasks.value = tasks
    }

    /**
     * A successful response is turned into details and posted. An unsuccessful response posts null
     * to deploymentDetails. A thrown exception posts to detailsError instead, so observers can
     * tell a failed response from a thrown error.
     */
    fun getDeployedDetailRemotely(deploymentId: String) {
        viewModelScope.launch {
            loading.value = true
            try {
                val result = withContext(Dispatchers.IO) {
                    deploymentAPI.fetchDeploymentResponse(deploymentId)
                }
                if (result.isSuccessful) {
                    Timber.d("Get deployment details ~~~ successful")
                    // The conversion runs on the main dispatcher, outside the IO block.
                    val details = deploymentAPI.loadDeploymentDetails(result.data)
                    deploymentDetails.value = details
                } else {
                    Timber.d("Get deployment details ~~~ failed")
                    deploymentDetails.value = null
                }
            } catch (e: Exception) {
                Timber.d("Get deployment details ~~~ failed - %s", e.message)
                detailsError.value = Any()
            } finally {
                loading.value = false
            }
        }
    }

    fun postponeScheduledTasksList(taskId: String, date: ScheduleDate) {
        viewModelScope.launch {
            try {
                loading.value = true
                val result = withContext(Dispatchers.IO) {
                    val request = scheduleTaskUseCases.buildPostponeRequest(
                        date.year,
                        date.month,
                        date.dayOfMonth,
                        taskId
                    )
                    scheduleTaskUseCases.postponeScheduleTask(request)
                }
                if (result.isSuccessful) {
                    Timber.d("Postpone schedule tasks ~~~ successful")
                    val postponed = result.data
                    // If several tasks are postponed, only the first returned entry is published.
                    if (!postponed.isNullOrEmpty()) {
                        postponeResult.value = postponed[0]
                        return@launch
                    }
                }
                // A successful call without postponed tasks is still checked for the limit error
                if (result.errorCode.contains("4004")){
                    Timber.d("Postpone schedule tasks ~~~ limit exceed")
                    postponeResult.value = "4004"
                    return@launch
                }
                Timber.d("Postpone schedule tasks ~~~ failed")
                postponeResult.value = null
            } catch (e: Exception) {
                Timber.d("Postpone schedule tasks ~~~ failed - %s", e.message)
                postponeResult.value = null
            } finally {
                loading.value = false
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            try {
                loading.value = true
                val result = withContext(Dispatchers.IO) {
                    val request = scheduleTaskUseCases.todayListRequest()
                    scheduleTaskUseCases.getScheduleTasksListRemotely(request)
                }
                if (result.isSuccessful) {
                    // Success with null data returns without touching scheduleTasks, so the
                    // previous list stays on screen; finally still clears loading.
                    val response = result.data ?: return@launch
                    Timber.d("Fetch schedule tasks list ~~~ successful")
                    if (response.tsks.isNotEmpty()) {
                        setScheduleTasks(response.tsks)
                    } else {
                        Timber.d("Fetch schedule tasks list ~~~ empty")
                        setScheduleTasks(listOf())
                    }
                } else {
                    Timber.d("Fetch schedule tasks list ~~~ failed - %s",
                        result.errorCode + " " + result.errorMessage
                    )
                    // Failed responses and exceptions both clear the list, so an observer sees the
                    // same empty list as a successful empty response.
                    setScheduleTasks(listOf())
                }
            } catch (e: Exception) {
                Timber.d("Fetch schedule tasks list ~~~ failed - %s", e.message)
                setScheduleTasks(listOf())
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Call this before refresh or postponeScheduledTasksList; calling it again replaces the use
     * cases for later calls.
     */
    fun setUseCases(scheduleTaskUseCases: ScheduleTaskUsecases) {
        this.scheduleTaskUseCases = scheduleTaskUseCases
    }

}
