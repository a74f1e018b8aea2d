/*
 * Loads one deployment's detail or the deployment list through DeploymentUseCase and publishes the
 * results as LiveData. Each load runs in viewModelScope, posts true to loadingState, runs the
 * request on Dispatchers.IO, maps successful data through the use case and posts false in a
 * finally block. Failed or throwing detail loads post null, and failed or throwing list loads post
 * an empty list, so observers must handle both. Both loads share loadingState.
 */
package com.pelvinex.pstr.deployment.published

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase
import com.pelvinex.pstr.deployment.listing.DeploymentListItem
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentListItemDetails
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponse
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.DeploymentResponseSimple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MyDeploymentsViewModel constructor(val deploymentUseCase: DeploymentUseCase) : ViewModel() {
    val deploymentList: MutableLiveData<List<DeploymentListItem>> = MutableLiveData()
    val deploymentDetail: MutableLiveData<DeploymentListItemDetails> = MutableLiveData()
    /**
     * Set true when a load begins and false when it ends, on every path.
     */
    val loadingState = SingleLiveEvent<Boolean>()

    //---------------------------------------------------
    //fetch deployment detail using deployment id
    //---------------------------------------------------
    fun loadDeploymentDetail(deploymentId: String) {
        viewModelScope.launch {
            try {
                // postValue may merge rapid posts, so an observer can see only the final false if
                // a request finishes before the main thread handles the true.
                loadingState.postValue(true)

                val itemDetailRes = withContext(Dispatchers.IO) {
                    deploymentUseCase.getDeploymentDetails(deploymentId)
                }

                if (itemDetailRes.isSuccessful) {
                    Timber.d("Get deployment details ~~~ successful")
                    // The data is cast to DeploymentResponse; data of any other type throws, which
                    // the catch turns into a null post.
                    val d = deploymentUseCase.toDeploymentListItemDetails(itemDetailRes.data as DeploymentResponse)
                    deploymentDetail.postValue(d)
                } else {
                    Timber.d("Get deployment details ~~~ failed")
                    // Null tells observers there is no detail to show.
                    deploymentDetail.postValue(null)
                }
            } catch (ex: Exception) {
                Timber.d("Get deployment details ~~~ failed - %s", ex.message)
                deploymentDetail.postValue(null)
            } finally {
                // Runs after success, failure and exceptions alike, so loading never stays true
                // after a finished request.
                loadingState.postValue(false)
            }
        }
    }

    fun loadDeploymentList() {
        viewModelScope.launch {
            try {
                loadingState.postValue(true)

                val itemDetailRes = withContext(Dispatchers.IO) {
                    deploymentUseCase.getDeploymentsList()
                }

                if (itemDetailRes.isSuccessful) {
                    Timber.d("Fetch deployments list ~~~ successful")
                    val res = itemDetailRes.data
                    // Null data posts no update, so observers keep the previous list. Empty data, or
                    // a failed or throwing request, posts an empty list.
                    if(res?.isNotEmpty() == true) {
                        // The cast is not checked per element, so a wrong element type only fails
                        // inside toDeploymentSummaries, where the catch below posts an empty list.
                        val resList = res as List<DeploymentResponseSimple>
                        val dList = deploymentUseCase.toDeploymentSummaries(resList)
                        deploymentList.postValue(dList)
                    } else if (res != null) {
                        deploymentList.postValue(emptyList())
                    }
                } else {
                    Timber.d("Fetch deployments list ~~~ failed")
                    // A failed response posts an empty list, the same value observers get for
                    // empty data.
                    deploymentList.postValue(emptyList())
                }
            } catch (ex: Exception) {
                Timber.d("Fetch deployments list ~~~ failed - %s", ex.message)
                deploymentList.postValue(emptyList())
            } finally {
                loadingState.postValue(false)
            }
        }
    }

}
