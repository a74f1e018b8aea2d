package com.pelvinex.pstr.main.home

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.pstr.common.app.SingleLiveEvent
import com.pelvinex.pstr.iokit.api.ErrorHandlingType
import com.pelvinex.pstr.iokit.api.ErrorListener
import com.pelvinex.pstr.setting.api.AppNavigator
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MainActivityViewModel(
    private val settingsApi: AppNavigator,
    private val userExportApi: UserSessionApi,
    private val apiErrorHandler: ErrorListener
) : ViewModel() {

    public val loading = SingleLiveEvent<Boolean>()

    /**
     * Passes the activity to the settings API; invalid-argument failures are only printed.
     */
    public fun applySettings(activity: Activity) {
        try {
            // Only IllegalArgumentException is caught here; any other exception reaches the
            // caller.
            settingsApi.checkForUpdate(activity)
        } catch (error: IllegalArgumentException) {
            error.printStackTrace()
        }
    }

    /**
     * Logs out through the user API, reporting failures to the error handler and
     * toggling the loading flag around the call.
     */
    public fun logout() {
        // Set before the launch so observers see loading before the IO work starts.
        loading.postValue(true)

        // postValue is used for the flag because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                userExportApi.logout()
            } catch (error: Exception) {
                // Failures go to the shared error handler rather than crashing the scope.
                apiErrorHandler.onError(error, listOf(ErrorHandlingType.ALL))
            } finally {
                // Cleared on both success and failure, so loading never stays true.
                loading.postValue(false)
            }

        }
    }
}
