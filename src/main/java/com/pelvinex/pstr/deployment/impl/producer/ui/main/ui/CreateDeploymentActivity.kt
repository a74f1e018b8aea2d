/*
 * Shows a form for creating or editing a deployment draft, with merchant, point of sale and
 * competitor sections, and lets the user save or publish it. onCreate takes the draft from the
 * intent, or makes a new one, and hands it to DeploymentMainViewModel.initDraft. Once that view
 * model's initialized value turns true, it builds three sub-view models and wires up the views,
 * observers, toolbar and a session-timeout handler. Save and publish check the photos first, show
 * a progress dialog and then call the view model, which runs asynchronously. Results come back
 * through LiveData observers that dismiss the dialog and show toasts, confirm dialogs or the login
 * screen.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pelvinex.pstr.appholder.AppContextHolder
import com.pelvinex.pstr.common.app.BaseActivity
import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.deployment.draft.model.Deployment
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorFragment
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorViewModel
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorViewModelFactory
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantInfoViewModel
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantViewModelFactory
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoResolveStatus
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoViewItem
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.PosItemSelectionFragment
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModel
import com.pelvinex.pstr.deployment.ui.form.ProducerInfoBinding
import com.pelvinex.pstr.ids.secondary.MenuIds
import com.pelvinex.pstr.ids.secondary.ColorResources
import com.pelvinex.pstr.ids.secondary.LayoutIds
import com.pelvinex.pstr.ids.secondary.StringResources
import com.pelvinex.pstr.ids.secondary.ViewIds
import com.pelvinex.pstr.iokit.api.AnalyticsTracker
import com.pelvinex.pstr.iokit.api.EventAttributes
import com.pelvinex.pstr.user.api.LoginValidator
import com.pelvinex.pstr.user.api.UserSessionApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.map.ApiKeyMapProvider
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.UUID

class CreateDeploymentActivity : BaseActivity() {

    /**
     * Cancelled in onDestroy, which also cancels every coroutine started in uiScope, the scope
     * handed to the merchant info view.
     */
    private val job = Job()
    /**
     * Runs on the main thread, so anything launched here may touch views directly.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Koin resolves these lazily, on first access. This factory builds DeploymentMainViewModel,
     * while the fully qualified positem factory below builds the positem DeploymentViewModel.
     */
    private val deploymentViewModelFactory: DeploymentViewModelFactory by inject()
    private val merchantInfoViewModelFactory: MerchantViewModelFactory by inject()
    private val posInfoViewModelFactory: com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModelFactory by inject()
    private val competitorInfoViewModelFactory: CompetitorViewModelFactory by inject()
    private val localRepository: MasterDataQueries by inject()
    private val userSessionManager: UserSessionApi by inject()
    private val mapProvider: ApiKeyMapProvider by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val analyticsPropertyBuilder: EventAttributes by inject()
    /**
     * Assigned only inside the initialized observer in onCreate, which is why onDestroy checks
     * isInitialized before removing it.
     */
    private lateinit var userSessionTimeoutListener: LoginValidator
    private lateinit var deploymentMainViewModel: DeploymentMainViewModel
    /**
     * Together with the two fields below, assigned only after DeploymentMainViewModel reports
     * ready. Code that reads them before then throws UninitializedPropertyAccessException.
     */
    private lateinit var merchantInfoViewModel: MerchantInfoViewModel
    private lateinit var visaPosInfoViewModel: DeploymentViewModel
    private lateinit var competitorInfoViewModel: CompetitorViewModel
    /**
     * Stays null until the first showProgress call. The same dialog is then reused for every save
     * and publish.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Resolved once in onCreate before any dialog can open, so the dialog helpers can use it
     * without calling getString again.
     */
    private lateinit var okButtonText: String

    private lateinit var apiGenericError: String
    private lateinit var serviceUnavailableError: String
    /**
     * Built in onCreate from the generic error text. For example, a generic text "Error" gives
     * "Error - (Network Issue)".
     */
    private lateinit var networkIssueError: String
    private lateinit var loginButtonText: String
    private lateinit var activityViewBinding: ProducerInfoBinding

    /**
     * Asks the map provider for a map and passes it to the merchant view model only when it is
     * non-null. A null map leaves the merchant location unchanged. Called from the change
     * listeners of both photo grids.
     */
    private fun initMapLocation() {
        mapProvider.createMap(this, false) { map ->
            if (map != null) {
                merchantInfoViewModel.onLocationResolved(map)
            }
        }
    }

    /**
     * Factory helpers that put the draft and outlet under the extra keys that onCreate reads back.
     */
    companion object Launcher {

        /**
         * Builds an intent that starts CreateDeploymentActivity.
         * A new draft with a random id is used when no draft is given.
         *
         * @param draft deployment model
         * @param draftOutlet optional merchant information
         *
         * @return intent
         */
        fun createIntent(context: Context, draft: Deployment?, draftOutlet: Outlet?): Intent {
            val intent = Intent(context, CreateDeploymentActivity::class.java)
            // A missing draft is replaced by a new Deployment with a random UUID draftId, so the
            // activity never starts without a draft.
            val mDraft = draft ?: Deployment().apply { draftId = UUID.randomUUID().toString() }
            // Deployment is stored as a Parcelable extra, so the activity gets a rebuilt copy
            // rather than the caller's object.
            intent.putExtra("EXTRA_DRAFT", mDraft)
            // The outlet key is written only when an outlet exists, which matches the hasExtra
            // check in onCreate.
            if (draftOutlet != null) intent.putExtra("EXTRA_DRAFT_OUTLET", draftOutlet)

            return intent
        }

        /**
         * Builds the arguments holding the deployment draft and an optional
         * merchant outlet.
         *
         * @param draft [Deployment] deployment model
         * @param draftOutlet [Outlet]  optional merchant location
         */
        fun buildArgs(draft: Deployment?, draftOutlet: Outlet?): Bundle {
            // Uses the same keys as createIntent, but a null draft is stored as is rather than
            // replaced. A reader of these keys must then supply its own fallback, as onCreate
            // does.
            return Bundle().apply {
                putParcelable("EXTRA_DRAFT", draft)
                if (draftOutlet != null) {
                    putParcelable("EXTRA_DRAFT_OUTLET", draftOutlet)
                }
            }
        }
    }

    /**
     * Must run after the sub-views are bound. It is called only from the ready branch in onCreate,
     * after setupViews.
     */
    private fun observeViewModel() {

        // The merchant-create, outlet-create and outlet-update failures all end in the same
        // publish error toast.
        listOf(deploymentMainViewModel.merchantCreateFailed, deploymentMainViewModel.outletCreateFailed, deploymentMainViewModel.updateOutletFailed).forEach { it.observe(this) { showPublishErrorToast() } }

        deploymentMainViewModel.draftConflict.observe(this) { showSaveErrorToast() }

        deploymentMainViewModel.validationErrorEvent.observe(this) { showValidationToast() }


        // Each observer from here on dismisses the progress dialog opened by onSaveClicked or
        // startPublish before it reacts to the result.
        deploymentMainViewModel.publishSuccess.observe(this) {
            hideProgressDialog()
            // Shows a success toast and then finishes the activity, so the user goes back to the
            // previous screen.
            onSaveRemotelySuccess()
        }

        deploymentMainViewModel.remoteSaveResult.observe(this) {
            hideProgressDialog()
            handlePublishResult(it)
        }

        deploymentMainViewModel.localSaveResult.observe(this) {
            hideProgressDialog()
            handleSaveResult(it)
        }

        deploymentMainViewModel.saveLocalFailed.observe(this) {
            hideProgressDialog()
            onSaveLocallyFailed()
        }

        deploymentMainViewModel.offlineEvent.observe(this) {
            hideProgressDialog()
            showOfflineToast()

        }
    }

    private fun showPublishErrorToast() {
        Toast.makeText(
                this,
            getString(StringResources.publish_error_message),
                Toast.LENGTH_LONG
        ).show()
    }

    private fun showSaveErrorToast() {
        Toast.makeText(
                this,
            getString(StringResources.save_error_message),
                Toast.LENGTH_LONG
        ).show()
    }

    private fun showOfflineToast() {
        Toast.makeText(
            this,
            getString(StringResources.offline_message),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showValidationToast() {
        Toast.makeText(
            this,
            getString(StringResources.validation_error_message),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun hideProgressDialog() {
        // Does nothing when no progress dialog has been created yet.
        progressDialog?.dismiss()
    }

    /**
     * Creates the dialog on first use and makes it non-cancelable, so the user cannot dismiss it
     * while a save or publish runs. Later calls only change the title and show it again.
     */
    private fun showProgress(title: String) {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setCancelable(false)
        }
        progressDialog!!.setTitle(title)
        progressDialog!!.setMessage(resources.getString(StringResources.please_wait_message))
        progressDialog!!.show()
    }

    private fun onSaveRemotelySuccess() {
        Timber.d("onSaveDeploymentRemotelySuccess ~~~")

        Toast.makeText(
                this,
            getString(StringResources.save_success_message),
                Toast.LENGTH_LONG
        ).show()

        finish()
    }

    private fun onSaveLocallyFailed() {
        Timber.d("onSaveDeploymentLocallyFailed ~~~")
    }


    /**
     * In an offline session the "saved locally" note is shown whatever the result holds. Online,
     * an errorCode of 0 or more goes to showStageError and a negative code shows nothing.
     */
    private fun handleSaveResult(result: DeploymentStagesRecord) {

        when (userSessionManager.isOfflineSession()) {
            true -> {
                showConfirmDialog(
                        getString(StringResources.save_draft_title),

                        getString(StringResources.saved_draft_locally_in_offline),
                        okButtonText) { }
            }
            else -> if(result.errorCode>=0)
                showStageError(result)
        }
    }

    private fun handlePublishResult(result: DeploymentStagesRecord) {
        // A result whose start stage is PUBLISH is always shown as a stage error. Any other start
        // stage means the draft reached the server, so a plain confirmation is shown.
        if (result.startStage == DeploymentTarget.PUBLISH) {
            showStageError(result)
        } else {
            showConfirmDialog(
                getString(StringResources.save_draft_title),
                getString(StringResources.saved_draft_in_server),
                okButtonText) {
            }
        }
    }

    /**
     * Builds the title from the stage the operation started at and the message from the stage it
     * ended at. For example, start PUBLISH, end SAVE_REMOTELY and errorCode 2 gives the publish
     * title, the generic error followed on a new line by the remote-save failure text, and a login
     * button that opens the login screen.
     */
    private fun showStageError(result: DeploymentStagesRecord) {
        val title = when (result.startStage) {
            DeploymentTarget.PUBLISH -> getString(StringResources.publish_deployment_title)
            else -> getString(StringResources.save_draft_title)
        }
        @StringRes val rootMessageId: Int
        rootMessageId = when (result.endStage) {
            DeploymentTarget.SAVE_REMOTELY -> StringResources.save_remotely_failed_message
            DeploymentTarget.SAVE_LOCALLY -> StringResources.save_locally_failed_message
            else -> 0
        }

        val message = if (rootMessageId != 0) "$apiGenericError\n${getString(rootMessageId)}" else apiGenericError
        // Error code 2 requires the user to log in again
        val buttonText = when (result.errorCode) {
            2 -> loginButtonText
            else -> okButtonText
        }
        showConfirmDialog(title, message, buttonText) {
            // Any error code other than 2 gives a button that only closes the dialog.
            when (result.errorCode) {
                2 -> {
                    directToLoginScreen()
                }
            }
        }
    }

    private fun directToLoginScreen() {
        userSessionManager.openLogin(this)
    }


    /**
     * Passed as the OK action of the publish validation note, so the event is logged only when the
     * user taps OK.
     */
    private fun logPublishValidationEvent() {
        analyticsTracker.logEvent(
            "Publish deployment validation dialog - clicked ok",
            analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
        )
    }


    private fun logSaveValidationEvent() {
        analyticsTracker.logEvent(
            "Save deployment validation dialog - clicked ok",
            analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
        )
    }

    /**
     * The three sub-view models must already exist. Each one gets the original and the draft
     * deployment entries so it can compare them and fill in its section.
     */
    private fun setupViews() {
        // Set before bind, so the merchant view already has the scope while it binds.
        activityViewBinding.merchantInfoView.uiScope = uiScope
        // Pass to all the sub-components
        activityViewBinding.merchantInfoView.bind(this, merchantInfoViewModel)
        activityViewBinding.visaPosInfoView.bindViewModel(this, visaPosInfoViewModel)
        activityViewBinding.competitorInfoView.bindViewModel(competitorInfoViewModel, this)

        merchantInfoViewModel.init(
            deploymentMainViewModel.originalDeploymentEntry,
            deploymentMainViewModel.draftDeploymentEntry
        )
        competitorInfoViewModel.loadDeployment(
            deploymentMainViewModel.originalDeploymentEntry,
            deploymentMainViewModel.draftDeploymentEntry
        )
        visaPosInfoViewModel.loadDeployment(
            deploymentMainViewModel.originalDeploymentEntry,
            deploymentMainViewModel.draftDeploymentEntry
        )

        with(activityViewBinding) {
            // The first button saves and the second publishes. Each logs its analytics event with
            // the draft id before it acts.
            firstButton.setOnClickListener {
                analyticsTracker.logEvent(
                    "Save deployment clicked",
                    analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
                )
                onSaveClicked()
            }

            secondButton.setOnClickListener {
                analyticsTracker.logEvent(
                    "Publish deployment clicked",
                    analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
                )
                onPublishClicked()
            }


            // An offline session can only save, so the publish button is removed from the layout.
            if (userSessionManager.isOfflineSession()) {
                secondButton.visibility = View.GONE
            }
        }
    }


    /**
     * Has two buttons, confirm and cancel. Because the dialog is cancelable, the back key or a tap
     * outside closes it without logging either event.
     */
    private fun showExitDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val viewGroup =
            layoutInflater.inflate(LayoutIds.dialog_confirm, null) as ViewGroup
        FontManager.applyRegularFontToChildren(viewGroup)
        dialogBuilder.setView(viewGroup)
        dialogBuilder.setCancelable(true)
        val alertDialog = dialogBuilder.create()

        val exitActivity = View.OnClickListener {
            analyticsTracker.logEvent(
                "Create deployment back arrow confirmation dialog - clicked yes to go back",
                analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
            )
            alertDialog.dismiss()
            // Calls the base class's back handling directly, so this activity's onBackPressed is
            // not re-entered and the unsaved-changes check does not run again.
            super.onBackPressed()
            finish() //close this activity
        }

        val cancel = View.OnClickListener {
            analyticsTracker.logEvent(
                "Create deployment back arrow confirmation dialog - clicked no to save data",
                analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
            )
            alertDialog.dismiss()
        }

        CustomDialogBinder(this).bindDialogContent(
            viewGroup,
            getString(StringResources.exit_dialog_title),
            getString(StringResources.exit_dialog_message),
            getString(StringResources.exit_dialog_confirm),
            getString(StringResources.exit_dialog_cancel),
            exitActivity,
            cancel)

        alertDialog.show()
    }

    /**
     * getPhotoStatus returns a pair of a status and the index of the item it concerns. Any status
     * other than OK stops the save. CORRUPTION also shows a toast naming the item at that index,
     * using the status hint as the format.
     */
    private fun onSaveClicked() {
        val isPhotoValid =
            merchantInfoViewModel.getPhotoStatus(activityViewBinding.merchantInfoView.viewBinding.photoGrid)

        if (isPhotoValid.first != PhotoResolveStatus.OK) {
            if (isPhotoValid.first == PhotoResolveStatus.CORRUPTION) {
                val photoStatus = isPhotoValid.first as PhotoResolveStatus
                val photoViewItem = (activityViewBinding.merchantInfoView.viewBinding.photoGrid.viewItemList[isPhotoValid.second]) as PhotoViewItem
                Toast.makeText(
                        this,
                    getString(photoStatus.hint, photoViewItem.title),
                        Toast.LENGTH_LONG
                ).show()
            }

            // Shown for every non-OK status. Tapping OK logs the save validation event.
            showConfirmDialog(
                getString(StringResources.note_text),
                getString(StringResources.save_note_text),
                okButtonText, ::logSaveValidationEvent)
            return
        }

        // The dialog stays up until a save result, failure or offline observer dismisses it.
        showProgress(getString(StringResources.saving_text))

        val mPhotoGroup = activityViewBinding.merchantInfoView.viewBinding.photoGrid
        val cPhotoGroup = activityViewBinding.competitorInfoView.viewBinding.photoGrid
        // ASYNC called, success/failure communicated by observables
        deploymentMainViewModel.saveDraft(mPhotoGroup, cPhotoGroup)
    }

    /**
     * Called only from the publish preview's confirm listener, after validation has passed.
     */
    private fun startPublish() {
        showProgress(getString(StringResources.publishing_text))
        val mPhotoGroup = activityViewBinding.merchantInfoView.viewBinding.photoGrid
        val cPhotoGroup = activityViewBinding.competitorInfoView.viewBinding.photoGrid
        deploymentMainViewModel.publish(mPhotoGroup, cPhotoGroup)
    }

    /**
     * Runs every check even after one has failed, by clearing canContinue instead of returning
     * early. The photo grid marks its mandatory errors, and the merchant and point of sale checks
     * still run.
     */
    private fun onPublishClicked() {
        var canContinue = true

        val photoStatus =
            activityViewBinding.merchantInfoView.viewBinding.photoGrid.validatePhotos()
        if (photoStatus.first != PhotoResolveStatus.OK) {
            if (photoStatus.first == PhotoResolveStatus.CORRUPTION) {
                val status = photoStatus.first as PhotoResolveStatus
                val photoViewItem =
                    (activityViewBinding.merchantInfoView.viewBinding.photoGrid
                        .viewItemList[photoStatus.second]) as PhotoViewItem
                Toast.makeText(
                        this,
                    getString(status.hint, photoViewItem.title),
                        Toast.LENGTH_LONG
                ).show()
            }
            activityViewBinding.merchantInfoView.viewBinding.photoGrid.markMandatoryErrors()
            canContinue = false
        }

        if (!merchantInfoViewModel.validateDraft()) {
            canContinue = false
        }
        if (!visaPosInfoViewModel.isValid()) {
            canContinue = false
        }

        if (!canContinue) {
            showConfirmDialog(
                getString(StringResources.note_text),
                getString(StringResources.publish_note_text),
                okButtonText, ::logPublishValidationEvent)
            return
        }

        // Once validation passes, a preview of the draft is shown, built with the local
        // repository. Publishing starts only from its confirm listener. Cancel only logs.
        val preview = PublishConfirmDialog(this, deploymentMainViewModel.draftDeploymentEntry, localRepository)

        preview.confirmListener = (object: PublishConfirmDialog.ConfirmListener {
            override fun onConfirm() {
                val screenName = "Publish deployment preview dialog - clicked yes to proceed"
                analyticsTracker.logEvent(
                    screenName,
                    analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
                )
                startPublish()
            }
        })
        val screenNamePreview = "Publish deployment preview dialog - clicked cancel"

        preview.cancelListener = (object: PublishConfirmDialog.CancelListener {
            override fun onCancel() {
                analyticsTracker.logEvent(
                    screenNamePreview,
                    analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
                )
            }
        })
        preview.show()
    }

    /**
     * Shows a single-button dialog: the second button gets empty text and no listener. The action
     * runs before the dialog is dismissed.
     */
    private fun showConfirmDialog(title: String, message: String, okButtonString: String,
                                  action: () -> Unit) {

        // Showing a window for an activity that is finishing can fail, so no dialog is built once
        // finishing has begun.
        if (isFinishing) {
            return
        }
        val dialogBuilder = AlertDialog.Builder(this)
        val viewGroup: ViewGroup =
            layoutInflater.inflate(LayoutIds.dialog_confirm, null) as ViewGroup
        FontManager.applyRegularFontToChildren(viewGroup)
        dialogBuilder.setView(viewGroup)

        val alertDialog = dialogBuilder.create()
        val confirmListener = View.OnClickListener {
            action()
            alertDialog.dismiss()
        }

        // The binder is passed only this button's listener, and the action is wrapped so it runs
        // before the dialog closes.
        CustomDialogBinder(this).bindDialogContent(viewGroup, title, message, okButtonString, "", confirmListener, null)

        // check it again
        if (isFinishing) {
            return
        }
        alertDialog.show()
    }


    /**
     * Called after the merchant photo grid handles an activity result. It opens the location
     * settings dialog, tagged "requestGPS", only while the merchant view model has no location.
     */
    private fun requestLocationIfNeeded() {
        if (!merchantInfoViewModel.isLocationSet()) {
            val dialogFragment = LocationSettingsDialogFragment()

            dialogFragment.show(supportFragmentManager, "requestGPS")
        }
    }

    /**
     * Get the fragment that is on top of the backstack if any.
     * If none, then return null
     */
    private fun currentFragment(): Fragment? {
        // Finds the fragment only when it was added to the back stack under an entry name equal to
        // its tag. Otherwise findFragmentByTag returns null.
        val fm = supportFragmentManager
        if (fm.backStackEntryCount == 0) return null

        val entry = fm.getBackStackEntryAt(fm.backStackEntryCount - 1)
        return fm.findFragmentByTag(entry.name)
    }


    /**
     * Builds the login arguments with application context strings and passes the given message, so
     * the user sees why they were signed out.
     */
    private fun launchLogin(message: String) {
        val app = AppContextHolder.getApplication()
        val signInIntent = userSessionManager.buildLoginArgs("LoginActivity",
            true,
            app.getString(android.R.string.ok),
            message,
            app.getString(StringResources.session_timeout_title))
        userSessionManager.startRedirection(this, signInIntent)
    }

    /**
     * Public entry point; a null intent is ignored. isRestore is passed unchanged to the
     * competitor view.
     */
    fun handleCompetitorResult(data: Intent?, isRestore: Boolean) {
        data?.let {
            activityViewBinding.competitorInfoView.loadFromIntent(it, isRestore)
        }
    }

    /**
     * Same as handleCompetitorResult, but for the point of sale view.
     */
    fun handlePosItemResult(data: Intent?, isRestore: Boolean) {
        data?.let {
            activityViewBinding.visaPosInfoView.loadFromIntent(it, isRestore)
        }
    }

    /**
     * Passes results of child activities to the photo groups first,
     * then to the point of sale and competitor views.
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The merchant photo grid gets the first chance at each result. When it handles one, the
        // location prompt may follow and nothing else sees the result.
        if (activityViewBinding.merchantInfoView.viewBinding.photoGrid.handleActivityResult(requestCode, resultCode, data)) {
            requestLocationIfNeeded()
            return
        }
        // The competitor photo grid is checked next, so a result taken by either grid never
        // reaches the request-code routing below.
        if (activityViewBinding.competitorInfoView.viewBinding.photoGrid.handleActivityResult(requestCode, resultCode, data)) {
            return
        }

        // Only successful results are routed: code 3000 goes to the point of sale view and code
        // 4000 to the competitor view. Other codes are dropped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                3000 -> handlePosItemResult(data, false)
                4000 -> handleCompetitorResult(data, false)
            }
        }
    }

    override fun onBackPressed() {
        // If either competitor or visa pos screen
        val currentFrag = currentFragment()
        // A point of sale or competitor selection fragment on top of the back stack is popped
        // first, so back leaves that fragment before the form.
        if (currentFrag is PosItemSelectionFragment ||
            currentFrag is CompetitorFragment
        ) { supportFragmentManager.popBackStack() }
        // If any updates then prompt
        else if (deploymentMainViewModel.hasUnsavedChanges()) {
                showExitDialog()
            } else {
                super.onBackPressed()
            }
    }

    /**
     * Strings are loaded first because the dialogs and observers read these lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ok_text is loaded once here and used as the button text for every confirm dialog.
        okButtonText = getString(StringResources.ok_text)

        apiGenericError = getString(StringResources.web_service_generic_error)
        serviceUnavailableError = "$apiGenericError - (Service Unavailable)"
        networkIssueError = "$apiGenericError - (Network Issue)"
        loginButtonText = getString(StringResources.login_text)


        // The binding must be set before any photo grid or sub-view is used, including in
        // onActivityResult.
        activityViewBinding = ProducerInfoBinding.inflate(layoutInflater)
        setContentView(activityViewBinding.rootView)

        // Activity scoped view model
        deploymentMainViewModel =
            ViewModelProvider(this, deploymentViewModelFactory).get(
                DeploymentMainViewModel::class.java
            )


        // Draft passed in the intent, or a new draft with a random id
        val deploymentDraft =
            if (intent == null || intent.getParcelableExtra<Parcelable>("EXTRA_DRAFT") == null) {
                // Same fallback as createIntent: a new draft with a random UUID draftId when the
                // intent carries none.
                Deployment().apply { draftId = UUID.randomUUID().toString() }
            } else {
                // Safe to force-unwrap: the branch above has already checked that this extra is
                // non-null.
                intent.getParcelableExtra<Deployment>("EXTRA_DRAFT")!!
            }

        // Optional outlet passed in the intent
        val merchantLocation: Outlet? = if (intent == null || !intent.hasExtra("EXTRA_DRAFT_OUTLET")) null
        else intent.getParcelableExtra("EXTRA_DRAFT_OUTLET")

        // An outlet passed in the intent replaces any outlet the draft already had.
        if (merchantLocation != null) deploymentDraft.outlet=merchantLocation

        /// wait for the view model to be ready
        deploymentMainViewModel.initialized.observe(
            this
        ) { isReady ->
            if (isReady) {
                /// construct other view models dependent on above data
                merchantInfoViewModel =
                    ViewModelProvider(this, merchantInfoViewModelFactory).get(
                        MerchantInfoViewModel::class.java
                    )
                // All three sub-view models are created only after DeploymentMainViewModel is
                // ready, because setupViews gives them its original and draft entries.
                visaPosInfoViewModel =
                    ViewModelProvider(this, posInfoViewModelFactory).get(
                        DeploymentViewModel::class.java
                    )
                competitorInfoViewModel =
                    ViewModelProvider(this, competitorInfoViewModelFactory).get(
                        CompetitorViewModel::class.java
                    )


                val fmToolbar = findViewById<View>(
                    ViewIds.toolbar) as Toolbar
                // The activity's own toolbar is used as the action bar. Its up arrow logs an event
                // and then goes through onBackPressed, so the fragment and unsaved-change rules
                // apply to it too.
                fmToolbar.setTitleTextColor(getColor(ColorResources.toolbar_title))
                setSupportActionBar(fmToolbar)
                supportActionBar?.title = getString(StringResources.create_deployment_title)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                supportActionBar?.setHomeActionContentDescription(getString(StringResources.create_deployment_title))
                fmToolbar.setNavigationOnClickListener {
                    val screenName = "Create deployment back arrow clicked"
                    analyticsTracker.logEvent(
                        screenName,
                        analyticsPropertyBuilder.putAttr("Draft ID", deploymentMainViewModel.draftDeploymentEntry.draftId)
                    )
                    onBackPressed()
                }
                // setupViews must run before observeViewModel and the listeners below, so the
                // views are bound before any result arrives.
                setupViews()
                observeViewModel()

                // On session timeout, the draft is saved locally only if the merchant photos pass
                // validation. An open selection fragment first commits its selection so the save
                // includes it. Both branches then open login with a message that says whether the
                // draft was saved, and return true.
                userSessionTimeoutListener = object : LoginValidator() {
                    override fun onSessionTimeout(): Boolean {
                        val msg: String
                        if (activityViewBinding.merchantInfoView.viewBinding.photoGrid.validatePhotos().first == PhotoResolveStatus.OK) {
                            Timber.d("SAVE: Auto save drafts locally ~~~ success - when session timeout")
                            val currentFragment = currentFragment()
                            when (currentFragment) {
                                is PosItemSelectionFragment -> {
                                    currentFragment.submitSelection()
                                }
                                is CompetitorFragment -> {
                                    currentFragment.confirmSelection()
                                }
                            }

                            deploymentMainViewModel.saveDeploymentDraftLocally(
                                activityViewBinding.merchantInfoView.viewBinding.photoGrid,
                                activityViewBinding.competitorInfoView.viewBinding.photoGrid
                            )
                            msg = getString(StringResources.session_timeout_draft_saved_message)
                        } else {
                            Timber.d("SAVE: Auto save drafts locally ~~~ failed - since required photos not attached")
                            msg = getString(StringResources.session_timeout_message)
                        }
                        launchLogin(msg)
                        return true
                    }
                }
                userSessionManager.addValidator(userSessionTimeoutListener)

                // Any change in either photo grid asks for the map again, so a new photo can lead
                // to a merchant location.
                activityViewBinding.merchantInfoView.viewBinding.photoGrid.setChangeListener {
                    initMapLocation()
                }

                activityViewBinding.competitorInfoView.viewBinding.photoGrid.setChangeListener {
                    initMapLocation()
                }
            }
        }
        // Loading is completed through isReady, observed above first: a new draft reports ready at
        // once. The sub-view models, toolbar, views, observers and timeout listener are all set up
        // only once it reports true.
        deploymentMainViewModel.initDraft(deploymentDraft)
    }

    /**
     * The menu holds the note item handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(MenuIds.create_deployment_menu, menu)
        return true
    }

    /**
     * Cancels the coroutine job first, then removes the timeout validator and stops location
     * updates, before the base class destroys the activity.
     */
    override fun onDestroy() {

        job.cancel()
        // The listener only exists once the view model was ready
        if (::userSessionTimeoutListener.isInitialized) {
            userSessionManager.removeValidator(userSessionTimeoutListener)
        }
        mapProvider.stopLocationUpdates(this)

        super.onDestroy()
    }

    /**
     * Shows the save and publish notes.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any selected item other than the note is also reported as handled, because the method
        // returns true for every item.
        when (item.itemId) {
            ViewIds.menu_note -> {
                // Joins the save and publish rules with a blank line between them, so one dialog
                // shows both notes.
                val forwardRule =
                    getString(StringResources.save_note_text) + "\n\n" + getString(StringResources.publish_note_text)
                showConfirmDialog(
                    getString(StringResources.note_text),
                    forwardRule,
                    okButtonText) { }
            }
        }
        return true
    }

    /**
     * Tags the screen for analytics on every resume, not only the first time the activity is
     * created.
     */
    override fun onResume() {
        super.onResume()

        analyticsTracker.tagScreen(this, "Create deployment")

    }
}
