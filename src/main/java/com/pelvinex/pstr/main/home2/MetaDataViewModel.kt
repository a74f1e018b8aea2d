/*
 * Exposes the outcome of a session check and a pending-work busy flag to observers through
 * LiveData. getMetaData runs checkSessionValid off the main thread, turns the result into
 * successState, and wraps the call with loadingState set to true and then false.
 * updatePendingCount keeps a running total that drives busyState.
 */
package com.pelvinex.pstr.main.home2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.DeploymentNavigator
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MetaDataViewModel(
    private val deploymentApi: DeploymentNavigator
) : ViewModel() {
    private val pendingCount = AtomicInteger(0)

    val busyState = MutableLiveData<Boolean>()
    val successState = MutableLiveData<Boolean>()
    val loadingState = MutableLiveData<Boolean>()

    fun getMetaData() {
        viewModelScope.launch {
            // Set before switching to IO, so observers see loading before the check starts.
            loadingState.value = true
            try {
                val deploymentResult =
                    withContext(Dispatchers.IO) {
                        deploymentApi.checkSessionValid()
                    }
                if (deploymentResult) {
                    Timber.d("Master data downloading ~~~ successful")
                    successState.value = true
                }
                else {
                    successState.value = false
                    Timber.d("Master data downloading ~~~ failed")
                }
            } catch (error: Exception) {
                Timber.d("Master data downloading ~~~ failed - %s", error.message)
                successState.value = false
            } finally {
                // Runs on success, on failure and on exception, so loading is always cleared.
                loadingState.value = false
            }
        }
    }

    // Busy while the running total of pending work is not zero
    @Synchronized
    fun updatePendingCount(delta: Int) {
        pendingCount.addAndGet(delta)
        // For example, deltas of +1, +1 and -1 leave 1, so the flag stays busy. One more -1 brings
        // the total to 0 and clears it.
        busyState.value = pendingCount.get() != 0
    }
}
