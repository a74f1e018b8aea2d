package com.pelvinex.pstr.launcher

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.CHANGE_NETWORK_STATE
import android.Manifest.permission.CHANGE_WIFI_STATE
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.root.api.RootChecker
import com.pelvinex.pstr.R
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.user.impl.ui.LoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.getKoin
import kotlin.system.exitProcess

class LauncherActivity : BaseActivity() {
    /**
     * Resolved from Koin on first use, which happens on an IO thread inside onPermissionGranted.
     */
    private val deploymentApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RootChecker>()
    }

    companion object {
        private fun navigateToLogin(activity: LauncherActivity) {
            val intent = Intent(activity, LoginActivity::class.java)
            activity.startActivity(intent)
            activity.finish()
        }

        /**
         * Dismisses the dialog, and when exit is true also ends the whole process with status 0.
         */
        private fun dismissAndExit(exit: Boolean, di: DialogInterface, i: Int) {
            di.dismiss()
            if (exit) {
                exitProcess(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.apply {
            if (getBooleanExtra("EXIT", false)) {
                finish()
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity)
        val isLocationPermitted = ContextCompat.checkSelfPermission(
            this,
            ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val isPermittedToWriteExternalStorage = ContextCompat.checkSelfPermission(
            this, WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        // Only fine location and external-storage write are checked here; if both are held, the
        // request dialog is skipped.
        if (isLocationPermitted && isPermittedToWriteExternalStorage) {
            onPermissionGranted()
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    ACCESS_FINE_LOCATION,
                    ACCESS_COARSE_LOCATION,
                    ACCESS_NETWORK_STATE,
                    CHANGE_NETWORK_STATE,
                    CHANGE_WIFI_STATE,
                    WRITE_EXTERNAL_STORAGE,
                    READ_EXTERNAL_STORAGE,
                    CHANGE_WIFI_STATE
                ), 144
            )
        }
    }

    private fun onPermissionGranted() {
        // The root check runs on IO, and any dialog must switch back to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            // A rooted device only gets an error dialog that closes the app
            if (deploymentApi.isRooted()) {
                withContext(Dispatchers.Main) {
                    val alertTitle = getString(R.string.app_name)
                    val alertMessage = getString(R.string.root_error_message)
                    showErrorDialog(alertTitle, alertMessage, true)
                }
            } else {
                // Navigation is posted to the main looper after 300 ms, so the splash layout stays
                // visible that long.
                Handler(Looper.getMainLooper()).postDelayed({
                    navigateToLogin(this@LauncherActivity)
                }, 300)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // One denied permission among the results is enough to show the exiting dialog. An empty
        // grantResults skips the loop and counts as all granted.
        for (result in grantResults) {
            if (result == PackageManager.PERMISSION_DENIED) {
                val message = getString(R.string.permissions_error_message)
                showErrorDialog("", message, true)
                return
            }
        }
        onPermissionGranted()
    }

    private fun showErrorDialog(title: String, message: String, exit: Boolean) {
        // Not cancelable, so OK is the only way out; with exit true, that ends the process.
        val builder = AlertDialog.Builder(this)
            .setCancelable(false)
        // A blank title leaves the dialog without one, as for the permissions error.
        if (title.isNotBlank()) {
            builder.setTitle(title)
        }
        builder.setMessage(message)
        builder.setPositiveButton(R.string.ok_text) { dialogInterface, id ->
            dismissAndExit(exit, dialogInterface, id)
        }
        builder.create().show()
    }
}
