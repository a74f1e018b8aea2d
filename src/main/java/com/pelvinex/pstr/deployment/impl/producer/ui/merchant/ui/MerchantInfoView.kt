/*
 * A card view that inflates the merchant form, wires its inputs, spinners, switch and dialogs to
 * push user edits into MerchantInfoViewModel, and mirrors the view model's LiveData back into
 * those widgets. Construction runs initView, which inflates the binding and registers listeners.
 * The view model arrives later through bind, which registers every observer in observeViewModel.
 * Data therefore loops: a watcher forwards typed text to a setter, and an observer that writes
 * text back fires the same watcher again. The payment and address dialogs report their results to
 * the view model, while the outlet dialog writes its result into the text fields.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.card.MaterialCardView

import com.pelvinex.pstr.common.app.FontManager
import com.pelvinex.pstr.core.res.R
import com.pelvinex.pstr.deployment.ui.form.MerchantFormBinding
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Country
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.ItemTag
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.MerchantType
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.entity.Zone
import com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model.GetAddressResp
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.BaseMerchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.BaseOutlet
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Merchant
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model.Outlet
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter.ListArrayAdapter
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter.PaymentOptionAdapter
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.ByteLimitTextWatcher
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.CustomOptionalSpinner
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.CustomSpinner
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.OutletDialogs
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model.PhotoViewItem

import kotlinx.coroutines.CoroutineScope

/**
 * Widgets are looked up once during construction and kept in lateinit fields. viewModel and
 * lifecycleOwner stay unset until bind, so a listener that reaches viewModel before bind throws
 * UninitializedPropertyAccessException; only the merchant-name watcher checks for that.
 */
class MerchantInfoView(context: Context, attrs: AttributeSet) : MaterialCardView(context, attrs) {

    private lateinit var viewModel: MerchantInfoViewModel
    private lateinit var lifecycleOwner: LifecycleOwner
    /**
     * Both autocomplete adapters start empty and are refilled in place by the merchant and outlet
     * list observers. The selection handlers read items from them by position, so they must remain
     * the adapters attached to the text views.
     */
    private lateinit var merchantAutoCompleteAdapter: ArrayAdapter<BaseMerchant>
    private lateinit var outletAutoCompleteAdapter: ArrayAdapter<BaseOutlet>

    var uiScope: CoroutineScope? = null

    lateinit var viewBinding: MerchantFormBinding
    private lateinit var spinnerMerchantType: CustomSpinner<MerchantType>
    private lateinit var spinnerSubMerchantType: CustomSpinner<MerchantType>
    private lateinit var inputMerchantName: AutoCompleteTextView
    private lateinit var inputOutlet: AutoCompleteTextView
    private lateinit var spinnerCountry: CustomSpinner<Country>
    private lateinit var spinnerZone: CustomSpinner<Zone>
    private lateinit var spinnerContactDesignation: CustomOptionalSpinner<ItemTag>
    private lateinit var inputAddress: EditText
    private lateinit var inputContactLess: EditText
    private lateinit var buttonMerchantDelete: ImageView
    /**
     * Limit handed to ByteLimitTextWatcher for the merchant name, outlet and address inputs.
     */
    val threshold255: Int = 255


    init {
        initView(context)
    }

    /**
     * Fills the photo grid with six fixed slots: store front and cashier counter are mandatory,
     * and the four other slots are optional and share one title. Each slot's preview request code
     * is its capture code plus 1000, so 3210 pairs with 4210 and 3215 pairs with 4215. Identifiers
     * and file names differ for every slot.
     */
    private fun loadPhotoItems(){
        val items = arrayListOf<PhotoViewItem>(
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.store_front_photo),
                    identifier = "SF",
                    fileName = "sf.jpeg",
                    photoTakenRequestCode = 3210,
                    photoPreviewRequestCode = 4210,
                    isMandatory = true,
                    errorAlert = false
            ),
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.cashier_counter_photo),
                    identifier = "CC",
                    fileName = "cc.jpeg",
                    photoTakenRequestCode = 3211,
                    photoPreviewRequestCode = 4211,
                    isMandatory = true,
                    errorAlert = false
            ),
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.others_photo),
                    identifier = "OT",
                    fileName = "ot.jpeg",
                    photoTakenRequestCode = 3212,
                    photoPreviewRequestCode = 4212,
                    isMandatory = false,
                    errorAlert = false
            ),
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.others_photo),
                    identifier = "OT2",
                    fileName = "ot2.jpeg",
                    photoTakenRequestCode = 3213,
                    photoPreviewRequestCode = 4213,
                    isMandatory = false,
                    errorAlert = false
            ),
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.others_photo),
                    identifier = "OT3",
                    fileName = "ot3.jpeg",
                    photoTakenRequestCode = 3214,
                    photoPreviewRequestCode = 4214,
                    isMandatory = false,
                    errorAlert = false
            ),
            PhotoViewItem(
                    path = null,
                    title = context.getString(R.string.others_photo),
                    identifier = "OT4",
                    fileName = "ot4.jpeg",
                    photoTakenRequestCode = 3215,
                    photoPreviewRequestCode = 4215,
                    isMandatory = false,
                    errorAlert = false
            )
        )
        // This runs from initView before bind, so every slot has a null path; the saved image list
        // arrives later through the images observer.
        viewBinding.photoGrid.setupItems(items)
    }

    /**
     * Opens the payment-option picker built from the view model's current option map. Only the
     * button found as btn_done commits: it passes the adapter's checked map to
     * onPaymentOptionsChanged and then dismisses. Closing the dialog any other way leaves the view
     * model untouched.
     */
    private fun showContactlessDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val view: View =
            inflater.inflate(R.layout.dialog_payment_options, null)
        // Set up the ListView
        val listView = view.findViewById<ListView>(R.id.list_payment_options)

        val itemsMap = viewModel.buildPaymentOptionMap()
        val adapter = PaymentOptionAdapter(context, R.layout.dialog_payment_item, itemsMap)
        listView.adapter = adapter
        builder.setView(view)
        val dialog = builder.create()
        val cancelButton = view.findViewById<Button>(R.id.btn_done)
        cancelButton.setOnClickListener {
            viewModel.onPaymentOptionsChanged(adapter.getCheckedOptionsMap())
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Inflates the form into this card, attaching it as a child, and then runs the setup steps.
     * viewBinding must be assigned first because loadPhotoItems and every setup method read it.
     * The view model is not available yet, so these steps only register listeners and seed empty
     * spinner lists.
     */
    private fun initView(context: Context) {
        viewBinding = MerchantFormBinding.inflate(LayoutInflater.from(context), this, true)
        val view = viewBinding.rootView
        // photoPreview starts disabled and is enabled only by the merchant-name-required observer
        // after bind.
        viewBinding.photoPreview.isEnabled = false
        // Tapping the header row toggles headerLayout between GONE and VISIBLE. The icon is chosen
        // from the visibility before the toggle: a visible section, which is about to collapse,
        // gets ic_expand, and a hidden one gets ic_collapse.
        viewBinding.spinnerLayout.setOnClickListener {
            viewBinding.logoImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    when (viewBinding.headerLayout.visibility) {
                        View.VISIBLE -> R.drawable.ic_expand
                        else -> R.drawable.ic_collapse
                    }
                )
            )
            viewBinding.headerLayout.visibility = when (viewBinding.headerLayout.visibility) {
                View.GONE -> View.VISIBLE
                else -> View.GONE
            }
        }

        loadPhotoItems()
        setupMerchantName(view)
        setupParentMerchantTypeSpinner(view)
        setupChildMerchantTypeSpinner(view)
        setupOutletInput(view)
        setupCountrySpinner(view)
        setupZoneSpinner(view)
        setupAddress(view)
        setUpPostalCode(view)
        setupContactInput()
        setupDesignationSpinner(view)
        setupSwitch(view)
        setupAdditionalInputs()
    }

    /**
     * Forwards the taxIdInput text to setPostalCode after every change. This includes text written
     * by the postal-code observer and by the outlet dialog callback, not only typing.
     */
    private fun setUpPostalCode(view: View) {
        // Register the listener to the EditText
        viewBinding.taxIdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setPostalCode(s.toString())
            }
        })
    }


    /**
     * Stores the address field and registers two watchers. The first forwards the text to
     * setOutletAddress, and the second is the ByteLimitTextWatcher with the 255 limit. Both run on
     * each edit, in the order they were added.
     */
    private fun setupAddress(view: View) {
        inputAddress = view.findViewById<EditText>(R.id.input_address)
        // Register the listener to the EditText
        inputAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setOutletAddress(s.toString())
            }
        })
        inputAddress.addTextChangedListener(
            ByteLimitTextWatcher(
                threshold255,
                inputAddress
            )
        )
    }

    /**
     * Forwards each pick from the sub-type spinner to selectSubMerchantType. The item list is
     * filled by the sub-type list observer, which may substitute a placeholder entry.
     */
    private fun setupChildMerchantTypeSpinner(view: View) {
        spinnerSubMerchantType = view.findViewById<CustomSpinner<MerchantType>>(R.id.merchant_sub_type_spinner)
        spinnerSubMerchantType.setOnItemClickListener(object :
            CustomSpinner.OnItemClickListener<MerchantType> {
            override fun onItemClick(item: MerchantType) {
                viewModel.selectSubMerchantType(item)
            }
        })
    }

    /**
     * Seeds the country spinner with an empty list so it has items before bind; the real countries
     * come from the country list observer.
     */
    private fun setupCountrySpinner(view: View) {
        val countries = ArrayList<Country>()
        spinnerCountry = view.findViewById<CustomSpinner<Country>>(R.id.spinner_country)
        spinnerCountry.setOnItemClickListener(object : CustomSpinner.OnItemClickListener<Country> {
            override fun onItemClick(item: Country) {
                viewModel.selectCountry(item)
            }
        })
        spinnerCountry.setItems(countries)
    }

    /**
     * Forwards designation picks to selectDesignation. The items, including a leading prompt
     * entry, are supplied by the designation observer.
     */
    private fun setupDesignationSpinner(view: View) {
        spinnerContactDesignation = view.findViewById<CustomOptionalSpinner<ItemTag>>(R.id.spinner_contact_destination)
        spinnerContactDesignation.setOnItemClickListener(object :
            CustomOptionalSpinner.OnItemClickListener<ItemTag> {
            override fun onItemClick(item: ItemTag) {
                viewModel.selectDesignation(item)
            }
        })
    }


    /**
     * Sets up the merchant name autocomplete. Typing asks the view model to search, picking a
     * suggestion selects that merchant, and the delete icon clears the selection.
     */
    private fun setupMerchantName(view: View) {
        val merchantNames = ArrayList<BaseMerchant>()
        // Adapters for the autocomplete
        merchantAutoCompleteAdapter =
            ListArrayAdapter(context.applicationContext, R.layout.item_autocomplete, merchantNames)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) { /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()

                // Prevent triggering the search if the autocompletion is being performed
                if (inputMerchantName.isPerformingCompletion) return
                // Text changes that arrive before bind are dropped here instead of reaching the
                // uninitialized view model.
                if (::viewModel.isInitialized) {
                    viewModel.onMerchantNameTyped(text)
                }
            }
        }
        inputMerchantName = view.findViewById(R.id.input_merchant_name)
        inputMerchantName.setAdapter(merchantAutoCompleteAdapter)
        inputMerchantName.threshold = 1 // Show suggestions after 1 character
        inputMerchantName.addTextChangedListener(textWatcher)
        inputMerchantName.addTextChangedListener(
            ByteLimitTextWatcher(
                threshold255,
                inputMerchantName
            )
        )
        // Choosing a suggestion fills the text through completion, which the watcher skips via
        // isPerformingCompletion. The selection goes through onMerchantSelected instead, with the
        // adapter item cast to Merchant.
        inputMerchantName.setOnItemClickListener { parent, _, position, _ ->
            val selectedMerchant = merchantAutoCompleteAdapter.getItem(position)
            viewModel.onMerchantSelected(selectedMerchant as Merchant)
        }
        // Replaces any earlier focus listener with one that does nothing.
        inputMerchantName.setOnFocusChangeListener { _, _ -> }
        buttonMerchantDelete = view.findViewById(R.id.ic_merchant_delete)
        // The visibility of the delete icon is driven by the outlet-selectable observer; tapping
        // it calls onMerchantUnselected.
        buttonMerchantDelete.setOnClickListener {
            viewModel.onMerchantUnselected()
        }
    }

    /**
     * Wires the outlet section. The submit button opens the outlet dialog, and inputOutlet becomes
     * an autocomplete over the outlet list that reports picks and typed text to the view model.
     */
    private fun setupOutletInput(view: View) {
        viewBinding.submitButton.setOnClickListener {
            // The dialog is seeded with the current surnameInput and taxIdInput text and calls
            // back with the name and postal code it returns.
            OutletDialogs.factory.createDialog(
                context,
                viewBinding.surnameInput.text.toString(),
                viewBinding.taxIdInput.text.toString(),
                { outletName, outletPostalCode ->
                    val selectedOutletName = viewBinding.surnameInput.text.toString()
                    val selectedOutletCode = viewBinding.taxIdInput.text.toString()
                    // The callback acts only when a trimmed value differs. Current "Cafe " and
                    // "1234" against returned "Cafe" and "1234" change nothing. A returned "Cafe
                    // 2" writes the trimmed name into surnameInput and inputOutlet, writes the
                    // code into taxIdInput, and calls markDraftLocked.
                    if (selectedOutletName.trim() != outletName.trim() || selectedOutletCode.trim() != outletPostalCode.trim()) {
                        viewBinding.surnameInput.setText(outletName.trim())
                        // Setting inputOutlet and taxIdInput fires their watchers, so
                        // setOutletName and setPostalCode receive the new values before
                        // markDraftLocked runs.
                        inputOutlet.setText(outletName.trim())
                        viewBinding.taxIdInput.setText(outletPostalCode.trim())
                        viewModel.markDraftLocked()
                    }

                }
            ).show()
        }
        val outletNames = ArrayList<BaseOutlet>()
        // Adapters for the autocomplete
        outletAutoCompleteAdapter =
            ListArrayAdapter(context.applicationContext, R.layout.item_autocomplete, outletNames)

        inputOutlet = view.findViewById(R.id.input_outlet)
        inputOutlet.setAdapter(outletAutoCompleteAdapter)
        inputOutlet.threshold = 1 // Show suggestions after 1 character
        // On gaining focus, the dropdown is opened directly with showDropDown instead of waiting
        // for the one-character threshold.
        inputOutlet.setOnFocusChangeListener { eu, hasFocus ->
            if (hasFocus && context != null) {
                if (inputOutlet.adapter != null) { // Ensure adapter is not null
                    inputOutlet.showDropDown()
                }
            }
        }
        // The picked adapter item is cast to Outlet and passed to onOutletSelected.
        inputOutlet.setOnItemClickListener { parent, _, position, _ ->
            val selectedMerchant = outletAutoCompleteAdapter.getItem(position)
            viewModel.onOutletSelected(selectedMerchant as Outlet)
        }

        // Register the listener to the EditText
        inputOutlet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every outlet text change is forwarded here, whether it was typed, picked, or
                // written by the outlet-name observer or the outlet dialog.
                viewModel.setOutletName(s.toString())
            }
        })
        inputOutlet.addTextChangedListener(
            ByteLimitTextWatcher(
                threshold255,
                inputOutlet
            )
        )
    }

    /**
     * Parent merchant type picks go to updateMerchantType. The list, the current selection and the
     * enabled state are set by observers after bind.
     */
    private fun setupParentMerchantTypeSpinner(view: View) {
        spinnerMerchantType = view.findViewById<CustomSpinner<MerchantType>>(R.id.merchant_type_spinner)
        spinnerMerchantType.setOnItemClickListener(object :
            CustomSpinner.OnItemClickListener<MerchantType> {
            override fun onItemClick(item: MerchantType) {
                viewModel.updateMerchantType(item)
            }
        })
    }

    /**
     * When the switch is on, countryLayout is shown and the divider is hidden. Turning it off
     * reverses that and calls clearPaymentOptions first, and setFlagged receives the new state in
     * both cases. Tapping the contactless field opens the payment dialog.
     */
    private fun setupSwitch(view: View) {
        inputContactLess = view.findViewById<EditText>(R.id.input_contactless)
        val typeface = FontManager.getBoldFont() // Get typeface from FontManager
        // When FontManager returns null, the switch keeps its default typeface.
        if (typeface != null) {
            viewBinding.enabledSwitch.typeface = typeface // Apply the typeface
        }
        // This listener also fires when the contactless observer sets isChecked, so a false value
        // from the view model clears the payment options as well. CompoundButton notifies only
        // when the checked state actually changes.
        viewBinding.enabledSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                viewBinding.headerDivider.visibility = View.GONE
                viewBinding.countryLayout.visibility = View.VISIBLE
            } else {
                viewBinding.headerDivider.visibility = View.VISIBLE
                viewBinding.countryLayout.visibility = View.GONE
                viewModel.clearPaymentOptions()
            }
            viewModel.setFlagged(isChecked)
        }
        inputContactLess.setOnClickListener {
            showContactlessDialog()
        }
    }

    /**
     * Seeds the zone spinner with an empty list before bind and forwards picks to selectZone; the
     * real zones come from the zone list observer.
     */
    private fun setupZoneSpinner(view: View) {

        val zones = ArrayList<Zone>()
        // Set items to the spinner
        spinnerZone = view.findViewById<CustomSpinner<Zone>>(R.id.spinner_zone)
        spinnerZone.setItems(zones)
        spinnerZone.setOnItemClickListener(object : CustomSpinner.OnItemClickListener<Zone> {
            override fun onItemClick(item: Zone) {
                viewModel.selectZone(item)
            }
        })

    }

    /**
     * Forwards the emailInput text as the contact name; the contact-person observer writes back
     * into the same field.
     */
    private fun setupContactInput() {
        viewBinding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setContactName(s.toString())
            }
        })
    }

    /**
     * Forwards three free-text fields: websiteInput to setNote, nameInput to setAcceptVisa and
     * descriptionInput to setInputNote. Each field is also written by an observer, namely
     * getNoteLive, getAcceptVisaLive and getMerchantContactInfoLive respectively.
     */
    private fun setupAdditionalInputs() {
        viewBinding.websiteInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setNote(s.toString())
            }
        })
        viewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setAcceptVisa(s.toString())
            }
        })

        viewBinding.descriptionInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                /* No-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                /* No-op */
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.setInputNote(s.toString())
            }
        })
    }

    /**
     * Registers one LiveData observer per view-model stream, all tied to lifecycleOwner so they
     * stop with it. Observers that call setText fire the watchers from setup, so each value
     * written here is sent back to the matching setter. This method also wires cancelButton's
     * click, so that button does nothing before bind.
     */
    private fun observeViewModel() {

        // On each image update, the grid is first rebound to the current draft reference (empty
        // when null) and to the deployment use case, and only then given the new list.
        viewModel.getImagesJsonLive().observe(lifecycleOwner) { text ->
            viewBinding.photoGrid.bindDeployment(
                viewModel.getDraftReference().orEmpty(),
                viewModel.getDeploymentUseCase()
            )
            viewBinding.photoGrid.setImageList(text)
        }
        viewModel.getMerchantNameLive().observe(lifecycleOwner) { text ->
            inputMerchantName.setText(text)
        }
        viewModel.getMerchantNameEditable().observe(lifecycleOwner) { flag ->
            inputMerchantName.isEnabled = flag
        }

        // The dropdown opens only when there are results and the delete icon is not visible. Three
        // matches with the icon INVISIBLE open the list, while the same matches with the icon
        // VISIBLE, or an empty list, close it. The list opens before the adapter is refilled, and
        // notifyDataSetChanged then refreshes the open dropdown.
        viewModel.getMerchantsResult().observe(lifecycleOwner) { addresses ->
            if (addresses.isNotEmpty() && buttonMerchantDelete.visibility != View.VISIBLE) {
                inputMerchantName.showDropDown()
            } else {
                inputMerchantName.dismissDropDown()
            }
            merchantAutoCompleteAdapter.apply {
                clear()
                addAll(addresses)
                notifyDataSetChanged()  // Ensure UI is updated
            }

        }
        viewModel.getOutletSelectable().observe(lifecycleOwner) { flag ->
            buttonMerchantDelete.visibility = if (flag) View.VISIBLE else View.INVISIBLE
        }
        viewModel.getMerchantTypeListLive().observe(lifecycleOwner) { merchants ->
            spinnerMerchantType.setItems(merchants)
        }
        viewModel.getMerchantTypeLive().observe(lifecycleOwner) { merchant ->
            spinnerMerchantType.setSelection(merchant)
        }
        viewModel.getMerchantTypeEditable().observe(lifecycleOwner) { visible ->
            spinnerMerchantType.setSelectionEnable(visible)
        }
        // An empty sub-type list becomes a single placeholder with an empty second field. It is
        // selected only when a merchant name is present, so a blank form shows no sub-type
        // selection. A non-empty list is shown as given, with no selection change here.
        viewModel.getMerchantSubTypeListLive().observe(lifecycleOwner) { merchants ->
            val mutableListMerchant: MutableList<MerchantType> = merchants.toMutableList()
            if (merchants.isEmpty()) {
                val noOption =
                    MerchantType(context.getString(R.string.merchant_type_none), "")
                mutableListMerchant.add(noOption)
                spinnerSubMerchantType.setItems(mutableListMerchant)
                if (!inputMerchantName.text.isNullOrBlank()) {
                    spinnerSubMerchantType.setSelection(noOption)
                }

            } else {
                spinnerSubMerchantType.setItems(mutableListMerchant)
            }
        }
        viewModel.getMerchantSubTypeLive().observe(lifecycleOwner) { merchant ->
            spinnerSubMerchantType.setSelection(merchant)
        }
        viewModel.getMerchantSubTypeEnabled().observe(lifecycleOwner) { visible ->
            spinnerSubMerchantType.setSelectionEnable(visible)
        }
        // Both outlet fields show the same name, and writing inputOutlet calls setOutletName again
        // through its watcher.
        viewModel.getOutletNameLive().observe(lifecycleOwner) { text ->
            inputOutlet.setText(text)
            viewBinding.surnameInput.setText(text)
        }
        viewModel.getOutletNameEditable().observe(lifecycleOwner) { flag ->
            inputOutlet.isEnabled = flag
        }
        viewModel.getOutletListLive().observe(lifecycleOwner) { outlets ->
            outletAutoCompleteAdapter.apply {
                clear()
                addAll(outlets)
                notifyDataSetChanged()  // Ensure UI is updated
            }
        }

        viewModel.getOutletAddressRequired().observe(lifecycleOwner) { flag ->
        }
        viewModel.getCountryListLive().observe(lifecycleOwner) { countries ->
            spinnerCountry.setItems(countries)
        }
        viewModel.getCountryLive().observe(lifecycleOwner) { id ->
            spinnerCountry.setSelection(id)
        }
        viewModel.getCountryEditable().observe(lifecycleOwner) { flag ->
            spinnerCountry.setSelectionEnable(flag)
        }
        viewModel.getZoneListLive().observe(lifecycleOwner) { zones ->
            spinnerZone.setItems(zones)
        }
        viewModel.getZoneLive().observe(lifecycleOwner) { id ->
            spinnerZone.setSelection(id)
        }
        viewModel.getZoneEditable().observe(lifecycleOwner) { flag ->
            spinnerZone.setSelectionEnable(flag)
        }
        viewModel.getOutletAddressLive().observe(lifecycleOwner) { text ->
            inputAddress.setText(text)
        }
        // Address editability follows this flag. refreshGeoState is posted to the view's message
        // queue, so it runs after this observer returns instead of inside it.
        viewModel.getOutletManualEnable().observe(lifecycleOwner) { flag ->
            inputAddress.isEnabled = flag
            viewBinding.rootView.post { viewModel.refreshGeoState() }
        }


        // The payload is ignored, and every emission shows the same short toast.
        viewModel.getAddressNotFound().observe(lifecycleOwner) { error ->
            Toast.makeText(context, context.getString(R.string.merchant_error), Toast.LENGTH_SHORT)
                .show()
        }

        // Each result batch opens a single-choice dialog of formatted street addresses with the
        // first row preselected. OK applies the entry at checkedItemPosition, so pressing OK
        // without tapping applies addresses[0]. Tapping another row moves the checked position.
        // Cancel applies nothing.
        viewModel.getAddressResults().observe(lifecycleOwner) { addresses: List<GetAddressResp> ->

            val addressLines = addresses.map { it.formattedStreetAddress }.toTypedArray()

            AlertDialog.Builder(context)
                .setTitle(R.string.merchant_select_address)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    // The selected entry is read from the dialog's list
                    val checkedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                    viewModel.applyAddressResponse(addresses[checkedPosition])
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setSingleChoiceItems(addressLines, 0) { _, _ -> }
                .create()
                .show()

        }
        // cancelButton starts the geocode address lookup; its visibility comes from the
        // geo-enabled observer.
        viewBinding.cancelButton.setOnClickListener {
            viewModel.fetchAddressByGeoCode()
        }

        viewModel.getPostalCodeLive().observe(lifecycleOwner) { text ->
            viewBinding.taxIdInput.setText(text)
        }
        viewModel.getPostalCodeEditable().observe(lifecycleOwner) { flag ->
            viewBinding.taxIdInput.isEnabled = flag
        }
        viewModel.getContactPersonNameLive().observe(lifecycleOwner) { text ->
            viewBinding.emailInput.setText(text)
        }
        // A placeholder whose label is the designation prompt string is inserted at index 0. The
        // list handed to the spinner is therefore one item longer than the options, and the real
        // options start at index 1.
        viewModel.getDesignationOptions().observe(lifecycleOwner) { designations  ->
            val mutableListDesignation: MutableList<ItemTag> = designations.toMutableList()
            val noOptionUnit = ItemTag("", "","", context.getString(R.string.contact_person_designation),false)
            mutableListDesignation.add(0, noOptionUnit)
            spinnerContactDesignation.setItems(mutableListDesignation)
        }
        viewModel.getSelectedDesignation().observe(lifecycleOwner) { designation  ->
            spinnerContactDesignation.setSelection(designation)
        }

        viewModel.getMerchantContactInfoLive().observe(lifecycleOwner) { text ->
            viewBinding.descriptionInput.setText(text)
        }
        viewModel.getContactlessAvailableLive().observe(lifecycleOwner) { flag ->
            viewBinding.enabledSwitch.isChecked = flag
        }
        // Joins the names of options whose value is true with ", ", in the map's iteration order.
        // index counts only appended names, so a separator precedes every included name except the
        // first: {A=true, B=false, C=true} gives "A, C", and a map with no true entries gives an
        // empty field.
        viewModel.getPaymentOptionsLive().observe(lifecycleOwner) { map ->
            val stringBuilder = StringBuilder()
            var index = 0

            // Loop through the map and append keys where the value is true
            for ((key, value) in map) {
                if (value) {  // Only if the value is true
                    if (index != 0) {
                        stringBuilder.append(", ")
                    }
                    stringBuilder.append(key.optionName)
                    index++
                }
            }

            // Convert StringBuilder to a final string
            val result = stringBuilder.toString()
            // inputContactLess has only a click listener, so writing the summary here does not
            // call back into the view model.
            inputContactLess.setText(
                result,
                TextView.BufferType.EDITABLE
            )
        }
        viewModel.getNoteLive().observe(lifecycleOwner) { text ->
            viewBinding.websiteInput.setText(text)
        }
        viewModel.getAcceptVisaLive().observe(lifecycleOwner) { text ->
            viewBinding.nameInput.setText(text)
        }
        // The merchant-name-required flag enables photoPreview, which initView disabled.
        viewModel.getMerchantNameRequired().observe(lifecycleOwner) { flag ->
            viewBinding.photoPreview.isEnabled = flag
        }
        // A required flag turns the hint red and applies HintTextError; otherwise the hint goes
        // back to text_hint with HintText. countryLayout and surnameLayout below follow the same
        // pattern for payment options and country.
        viewModel.getOutletNameRequired().observe(lifecycleOwner) { flag ->
            if (flag) {
                viewBinding.phoneLayout.setDefaultHintTextColor(ColorStateList.valueOf(Color.RED))
                viewBinding.phoneLayout.setHintTextAppearance(R.style.HintTextError)
            } else {
                viewBinding.phoneLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.text_hint)
                    )
                )
                viewBinding.phoneLayout.setHintTextAppearance(R.style.HintText)
            }
        }
        // The flag value is not used; each emission only makes the spinner reapply its text
        // appearance, as do the sub-type and zone observers.
        viewModel.getMerchantTypeRequired().observe(lifecycleOwner) { flag ->
            spinnerMerchantType.applyTextAppearance()
        }
        viewModel.getMerchantSubTypeRequired().observe(lifecycleOwner) { flag ->
            spinnerSubMerchantType.applyTextAppearance()
        }
        viewModel.getPaymentOptionsRequired().observe(lifecycleOwner) { flag ->
            if (flag) {
                viewBinding.countryLayout.setDefaultHintTextColor(ColorStateList.valueOf(Color.RED))
                viewBinding.countryLayout.setHintTextAppearance(R.style.HintTextError)
            } else {
                viewBinding.countryLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.text_hint)
                    )
                )
                viewBinding.countryLayout.setHintTextAppearance(R.style.HintText)
            }
        }
        viewModel.getCountryRequired().observe(lifecycleOwner) { flag ->
            if (flag) {
                viewBinding.surnameLayout.setDefaultHintTextColor(ColorStateList.valueOf(Color.RED))
                viewBinding.surnameLayout.setHintTextAppearance(R.style.HintTextError)
            } else {
                viewBinding.surnameLayout.setDefaultHintTextColor(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.text_hint)
                    )
                )
                viewBinding.surnameLayout.setHintTextAppearance(R.style.HintText)
            }
        }
        // submitButton, which opens the outlet dialog, is shown only while this flag is true.
        viewModel.getHasTaskLive().observe(lifecycleOwner) { flag ->
            viewBinding.submitButton.visibility=if (flag) View.VISIBLE else View.GONE
        }
        viewModel.getZoneRequired().observe(lifecycleOwner) { flag ->
            spinnerZone.applyTextAppearance()
        }
        viewModel.getGeoEnabledLive().observe(lifecycleOwner) { flag ->
            viewBinding.cancelButton.visibility = if (flag) View.VISIBLE else View.GONE
        }


    }

    // Attaches the view model and starts observing it
    fun bind(lifecycleOwner: LifecycleOwner, viewModel: MerchantInfoViewModel) {
        // Stores the owner and the view model before observeViewModel, which reads both. Calling
        // bind again adds a second full set of observers alongside the first.
        this.viewModel = viewModel
        this.lifecycleOwner = lifecycleOwner
        observeViewModel()
    }
}
