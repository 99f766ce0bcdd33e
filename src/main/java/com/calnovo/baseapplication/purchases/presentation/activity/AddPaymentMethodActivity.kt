/*
 * Lets the user add or edit a stored payment method, either by typing card and billing details or
 * by linking a PayPal account through Braintree, and passes the result to PaymentInfoPresenter.
 * onCreate injects the presenter, binds the layout, wires listeners and asks the presenter which
 * methods and regions are available. The PaymentInfoView overrides then fill the spinners, show or
 * hide sections and supply the Braintree token. Saving with the card radio checked validates the
 * required fields, tokenizes the card and forwards the nonce with the form data from
 * onPaymentMethodNonceCreated; with PayPal checked it forwards the nonce stored by
 * updatePaypalInfo. Success finishes with RESULT_OK and the updated profile, while Braintree
 * errors or cancels restore the PayPal button and may show a snackbar.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ScrollView
import android.widget.Toast
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.exceptions.ErrorWithResponse
import com.braintreepayments.api.exceptions.InvalidArgumentException
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.AddPaymentMethodBinding
import com.calnovo.baseapplication.binding.CardFormViewExpiresCvvBinding
import com.calnovo.baseapplication.binding.PaymentInfoFooterBinding
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.injection.component.DaggerAddPaymentMethodComponent
import com.calnovo.baseapplication.injection.factory.ActivityModule
import com.calnovo.baseapplication.injection.factory.PaymentModule
import com.calnovo.baseapplication.payment.model.region.Region
import com.calnovo.baseapplication.payment.view.DefaultTextWatcher
import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter
import com.calnovo.baseapplication.payment.view.PaymentInfoView
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.baseapplication.library.presentation.view.model.BraintreeErrorView
import com.calnovo.baseapplication.navigation.adapters.RegionAdapter
import com.calnovo.baseapplication.shared.presentation.payment.view.watcher.CardNumberTextWatcher
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics.Analytics
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import java.lang.ref.WeakReference
import com.calnovo.baseapplication.purchases.presentation.activity.AddPaymentMethodLog.TAG
import javax.inject.Inject

/**
 * The activity registers itself as the check listener for both radios and as the Braintree nonce,
 * cancel and error listener, so the results of card tokenization and the PayPal flow all come back
 * through its own overrides.
 */
class AddPaymentMethodActivity :
    ErrorViewActivity(),
    PaymentInfoView,
    CompoundButton.OnCheckedChangeListener,
    PaymentMethodNonceCreatedListener,
    BraintreeCancelListener,
    BraintreeErrorListener {

    /**
     * Injected by setupComponent at the start of onCreate; any call before that throws because the
     * lateinit property is still unset.
     */
    @Inject override lateinit var presenter: PaymentInfoPresenter

    private lateinit var activityBinding: AddPaymentMethodBinding
    /**
     * Bound to the same root as activityBinding, so it gives a second typed handle on the expiry
     * spinners and CVV views inside the inflated layout.
     */
    private lateinit var cardFormViewExpiresCvvBinding: CardFormViewExpiresCvvBinding
    private lateinit var paymentInfoFooterBinding: PaymentInfoFooterBinding

    private var countryAdapter: RegionAdapter? = null
    private var provinceAdapter: RegionAdapter? = null
    /**
     * The month and year adapters stay null until the showExpiration*Selector callbacks run;
     * addCardDataTo and getCreditCardNonceFromBraintree skip or pass null expiry values while they
     * are unset.
     */
    private var monthAdapter: ArrayAdapter<String>? = null
    private var yearAdapter: ArrayAdapter<String>? = null
    /**
     * Null until updatePaypalInfo stores a linked account; managePaypalProcess does nothing while
     * it is null.
     */
    private var paypalNonce: PayPalAccountNonce? = null
    /**
     * Null until onBrainTreeTokenReceived gets a token it can build from; both the card and PayPal
     * flows are guarded on it.
     */
    private var braintreeFragment: BraintreeFragment? = null
    private lateinit var toolbar: CalnovoToolbar
    /**
     * Assigned only in managePaypalProcess, so getSourceScreen returns an empty string until the
     * PayPal save path has run.
     */
    private var sourceScreenFromIntent: String? = null

    /**
     * Written only through onCountryAlphaThreeCodesReceived; the private setter keeps other
     * classes from replacing the map.
     */
    override var alphaThreeCountryCodes: Map<String, Int>? = null
        private set

    /**
     * Keeps the two radios mutually exclusive by hand. Unchecking the other radio fires this
     * listener again with isChecked false, and the outer if ignores that call, so the switch
     * happens once. The card branch also re-enables the billing fields, and the PayPal branch
     * hides them because PayPal supplies its own billing address.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView?.id) {
                R.id.radio_cards -> {
                    activityBinding.radioPaypal.isChecked = false
                    activityBinding.cardFormContainer.show()
                    activityBinding.paypalFormContainer.hide()
                    activityBinding.billingInfoRl.show()
                    enableBillingAddressInfo()
                }
                R.id.radio_paypal -> {
                    activityBinding.radioCards.isChecked = false
                    activityBinding.cardFormContainer.hide()
                    activityBinding.paypalFormContainer.show()
                    activityBinding.billingInfoRl.hide()
                }
            }
        }
    }

    private fun enableBillingAddressInfo() {
        activityBinding.billingInfoFormViewId.run {
            spCountry.isEnabled = true
            zipPostCodeField.isEnabled = true
            addressField.isEnabled = true
            cityField.isEnabled = true
        }
    }

    /**
     * Stores the map so it can be read through the PaymentInfoView property.
     */
    override fun onCountryAlphaThreeCodesReceived(
        alphaThreeCountriesCodes: Map<String, Int>
    ) {
        this.alphaThreeCountryCodes = alphaThreeCountriesCodes
    }

    /**
     * Order matters here: the presenter must be injected before any listener can call it,
     * setContentView must run before setToolbar looks up R.id.toolbar, and the presenter requests
     * go last so the views they update already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupComponent()
        activityBinding = AddPaymentMethodBinding.inflate(layoutInflater)
        cardFormViewExpiresCvvBinding = CardFormViewExpiresCvvBinding.bind(activityBinding.root)
        paymentInfoFooterBinding = PaymentInfoFooterBinding.bind(activityBinding.root)
        setContentView(activityBinding.root)
        setToolbar(getString(R.string.payment_info_title))
        initListeners()
        initTextWatchers()
        initRadioButtons()
        checkPaymentMethodsAvailable()
    }

    private fun setupComponent() {
        DaggerAddPaymentMethodComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(ActivityModule(this))
            .addPaymentMethodModule(PaymentModule(this))
            .build()
            .inject(this)
    }

    /**
     * Pairs the layout that shows the error message with the edit text whose content is checked.
     */
    private class RequiredFieldPair(
        val textInputLayout: TextInputLayout,
        val textInputEditText: TextInputEditText
    )

    /**
     * The list order sets the priority for scrolling. For example, if the last name and city are
     * both blank, both get the error text, but lastNameTip is returned and becomes the scroll
     * target.
     */
    private fun getFirstCardFieldEmpty(): TextInputLayout? {
        val requiredFields = listOf(
            RequiredFieldPair(
                (activityBinding.cardFormViewId.cardFirstNameTip),
                (activityBinding.cardFormViewId.cardFirstNameField)
            ),
            RequiredFieldPair(
                (activityBinding.cardFormViewId.lastNameTip),
                (activityBinding.cardFormViewId.cardLastNameField)
            ),
            RequiredFieldPair(
                (activityBinding.cardFormViewId.cardNumberTip),
                (activityBinding.cardFormViewId.cardNumberField)
            ),
            RequiredFieldPair(
                (cardFormViewExpiresCvvBinding.cardCvvTip),
                (cardFormViewExpiresCvvBinding.cardCvvField)
            ),
            RequiredFieldPair(
                (activityBinding.billingInfoFormViewId.addressTip),
                (activityBinding.billingInfoFormViewId.addressField)
            ),
            RequiredFieldPair(
                (activityBinding.billingInfoFormViewId.cityTip),
                (activityBinding.billingInfoFormViewId.cityField)
            ),
            RequiredFieldPair(
                (activityBinding.billingInfoFormViewId.zipPostCodeTip),
                (activityBinding.billingInfoFormViewId.zipPostCodeField)
            )
        )
        return obtainFirstEmptyFieldFrom(requiredFields)
    }

    /**
     * Walks the whole list rather than stopping at the first hit, so every empty field is flagged
     * in a single save attempt. It returns null only when all fields have text.
     */
    private fun obtainFirstEmptyFieldFrom(requiredFieldPair: List<RequiredFieldPair>): TextInputLayout? {
        var firstCardFieldEmpty: TextInputLayout? = null
        requiredFieldPair.forEach {
            if (isEmptyField(it.textInputEditText)) {
                it.textInputLayout.error = getString(R.string.obligatory_field_cannot_be_empty)
                if (firstCardFieldEmpty == null) {
                    firstCardFieldEmpty = it.textInputLayout
                }
            }
        }
        return firstCardFieldEmpty
    }

    /**
     * Only a zero-length string counts as empty; a field holding just a space passes.
     */
    private fun isEmptyField(text: TextInputEditText): Boolean = text.text.toString().isEmpty()

    /**
     * The scroll is posted to the ScrollView's message queue instead of run inline, so it happens
     * after any pending layout pass, such as the one triggered by the error text just set on the
     * field.
     */
    private fun focusOn(field: TextInputLayout) {
        with(activityBinding.scrollView) {
            post(ScrollToFieldTask(this, field))
        }
    }

    private fun initCardNumberTextWatcher() {
        activityBinding.cardFormViewId.cardNumberField.addTextChangedListener(CardNumberTextWatcher())
    }

    /**
     * Does nothing if the layout is null or has no child edit text.
     */
    private fun addDefaultTextWatcher(textInputLayout: TextInputLayout?) {
        val editText = textInputLayout?.editText
        editText?.addTextChangedListener(DefaultTextWatcher(textInputLayout))
    }

    /**
     * The listeners are attached before the card radio is checked, so that checking it runs
     * onCheckedChanged and shows the card form and billing section on first display.
     */
    private fun initRadioButtons() {
        activityBinding.radioCards.setOnCheckedChangeListener(this)
        activityBinding.radioPaypal.setOnCheckedChangeListener(this)
        activityBinding.radioCards.isChecked = true
    }

    private fun initListeners() {
        // Cancelling returns RESULT_CANCELED with no data to the calling activity.
        paymentInfoFooterBinding.btnCancel.setOnClickListener {
            setResult(Activity.RESULT_CANCELED, null)
            finish()
        }
        paymentInfoFooterBinding.btnSave.setOnClickListener {
            savePaymentConfiguration()
        }
        activityBinding.paypalFormViewId.btnPaypal.setOnClickListener {
            showPayPalConfiguration()
        }
    }

    /**
     * Errors from the previous attempt are cleared first, so after validation only fields that are
     * still empty show a message.
     */
    private fun savePaymentConfiguration() {
        resetFormErrors()

        if (activityBinding.radioCards.isChecked) {
            manageCreditCardProcess()
        } else {
            managePaypalProcess()
        }
    }

    /**
     * The profile action extra becomes an empty string whether it is missing or null. The source
     * screen is read before the tracking call because getSourceScreen returns that field.
     */
    private fun managePaypalProcess() {
        paypalNonce?.run {
            val paymentProfileAction: String =
                if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
                    intent.getStringExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION") ?: ""
                } else {
                    ""
                }

            sourceScreenFromIntent = intent.getStringExtra("EXTRA_PARAM_PAYMENT_SOURCE_SCREEN")

            presenter.addPaymentMethod(
                paypalNonce?.nonce,
                getPaymentInfoFormView(true, paypalNonce),
                paymentProfileAction,
                sourceScreenFromIntent ?: ""
            )

            presenter.trackClickPaymentMethod(
                "ClickSavePaymentMethod",
                getSourceScreen(),
                getString(R.string.an_value_payment_method_type_paypal)
            )
        }
    }

    /**
     * If a required field is empty, the method scrolls to it and skips tokenization. Otherwise the
     * card is sent to Braintree and the outcome arrives later in onPaymentMethodNonceCreated or
     * onError. The click is tracked in both cases.
     */
    private fun manageCreditCardProcess() {
        getFirstCardFieldEmpty()?.let {
            focusOn(it)
        } ?: run {
            getCreditCardNonceFromBraintree()
        }
        presenter.trackClickPaymentMethod(
            "ClickSavePaymentMethod",
            getSourceScreen(),
            getString(R.string.an_value_payment_method_type_creditcard)
        )
    }

    /**
     * The spinner replaces the button until onCancel, onError or updatePaypalInfo restores or
     * finalizes the PayPal section. Without a Braintree fragment, a generic error is shown
     * instead.
     */
    private fun showPayPalConfiguration() {
        braintreeFragment?.let {
            activityBinding.paypalFormViewId.paypalProgress.show()
            activityBinding.paypalFormViewId.btnPaypal.hide()
            startBillingAgreement()
        } ?: onUnexpectedError()
    }

    /**
     * Holds the views only weakly, so a pending scroll does not keep a destroyed activity's views
     * alive; if either view has been collected, run does nothing.
     */
    private class ScrollToFieldTask(
        scrollView: ScrollView,
        textInputLayout: TextInputLayout
    ) : Runnable {
        private val scrollViewRef: WeakReference<ScrollView> = WeakReference(scrollView)
        private val textInputLayoutRef: WeakReference<TextInputLayout> = WeakReference(textInputLayout)

        override fun run() {
            val scrollView = scrollViewRef.get()
            val textInputLayout = textInputLayoutRef.get()
            if (scrollView != null && textInputLayout != null) {
                // Scrolls to the field's bottom edge and then gives it focus.
                scrollView.scrollTo(0, textInputLayout.bottom)
                textInputLayout.requestFocus()
            }
        }
    }

    /**
     * The result reflects the last token that built successfully. It is null if no call has
     * succeeded yet, in which case both payment flows stay inert.
     */
    override fun onBrainTreeTokenReceived(braintreeToken: String): BraintreeFragment? {
        try {
            braintreeFragment = BraintreeFragment.newInstance(this, braintreeToken)
        } catch (exception: InvalidArgumentException) {
            // an invalid token keeps the previous fragment
        }
        return braintreeFragment
    }

    override fun showPaymentMethodBraintree() {
        activityBinding.creditCardRl.show()
    }

    override fun showPaymentMethodPaypal() {
        activityBinding.paypalRl.show()
    }

    override fun hidePaymentMethodBraintree() {
        activityBinding.creditCardRl.hide()
    }

    override fun hidePaymentMethodPaypal() {
        activityBinding.paypalRl.hide()
    }

    /**
     * Builds the form from the card and billing fields (isPaymentPal false) and, unlike the PayPal
     * path, passes no source screen argument to the presenter.
     */
    override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce?) {
        val paymentProfileAction: String =
            if (intent.hasExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION")) {
                intent.getStringExtra("EXTRA_PARAM_PAYMENT_PROFILE_ACTION") ?: ""
            } else {
                ""
            }

        presenter.addPaymentMethod(
            paymentMethodNonce,
            getPaymentInfoFormView(false, null),
            paymentProfileAction
        )
    }

    /**
     * Fields that are not set stay at the defaults of PaymentInfoForm. In the PayPal branch every
     * value comes from the nonce and its billing address, so a null nonce gives a form with all of
     * these values null.
     */
    override fun getPaymentInfoFormView(
        isPaymentPal: Boolean,
        payPalAccountNonce: PayPalAccountNonce?
    ): PaymentInfoForm {
        val paymentInfoForm = PaymentInfoForm()
        var region: Region? = null
        if (isPaymentPal) {
            paymentInfoForm.paypalEmail = payPalAccountNonce?.email
            paymentInfoForm.address = payPalAccountNonce?.billingAddress?.streetAddress
            paymentInfoForm.zipCode = payPalAccountNonce?.billingAddress?.postalCode
            paymentInfoForm.city = payPalAccountNonce?.billingAddress?.locality
            paymentInfoForm.countryCode = payPalAccountNonce?.billingAddress?.countryCodeAlpha2
            paymentInfoForm.firstName = payPalAccountNonce?.firstName
            paymentInfoForm.lastName = payPalAccountNonce?.lastName
        } else {
            paymentInfoForm.address = activityBinding.billingInfoFormViewId.addressField.text.toString()
            paymentInfoForm.zipCode = activityBinding.billingInfoFormViewId.zipPostCodeField.text.toString()
            paymentInfoForm.city = activityBinding.billingInfoFormViewId.cityField.text.toString()
            // The visibility check matters because setProvinceSelectorVisibility hides the spinner
            // with INVISIBLE, so a hidden spinner can still hold a stale selection that must not
            // be sent.
            if (provinceAdapter != null &&
                activityBinding.billingInfoFormViewId.spProvince.visibility == View.VISIBLE
            ) {
                val province = provinceAdapter?.getItem(activityBinding.billingInfoFormViewId.spProvince.selectedItemPosition)
                if (province != null) { paymentInfoForm.state = province.code }
            }

            // Sends the code of the selected country Region, or leaves countryCode unset when no
            // country adapter or item exists.
            region = countryAdapter?.getItem(activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition)

            if (region != null) { paymentInfoForm.countryCode = region.code }
            addCardDataTo(paymentInfoForm)
        }

        return paymentInfoForm
    }

    /**
     * The CVV is not copied into the form; it goes only to Braintree in
     * getCreditCardNonceFromBraintree.
     */
    private fun addCardDataTo(paymentInfoForm: PaymentInfoForm) {
        paymentInfoForm.firstName = activityBinding.cardFormViewId.cardFirstNameField.text.toString()
        paymentInfoForm.lastName = activityBinding.cardFormViewId.cardLastNameField.text.toString()
        paymentInfoForm.cardNumber = activityBinding.cardFormViewId.cardNumberField.text.toString()

        monthAdapter?.let {
            val selectedMonth = it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)
            // The spinner items must be numeric strings: "07" becomes 7. A non-numeric item throws
            // NumberFormatException, and a missing item fails the !! check.
            paymentInfoForm.expirationMonth = selectedMonth!!.toInt()
        }

        yearAdapter?.let {
            val selectedYear = it.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition)
            paymentInfoForm.expirationYear = selectedYear!!.toInt()
        }
    }

    /**
     * Shows a toast, returns the updated profile to the caller under "PAYMENT_INFO_RESULT" and
     * closes the screen.
     */
    override fun onPaymentMethodUpdated(userPaymentProfileView: UserPaymentProfileView) {
        Toast.makeText(this, R.string.payment_info_updated, Toast.LENGTH_SHORT).show()
        val returnIntent = Intent()
        returnIntent.putExtra("PAYMENT_INFO_RESULT", userPaymentProfileView)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    /**
     * A cancelled PayPal flow only restores the PayPal button; no message is shown.
     */
    override fun onCancel(requestCode: Int) {
        resetPaypalUi()
    }

    /**
     * Every Braintree failure, card errors included, resets the PayPal spinner and button. Only
     * ErrorWithResponse carries a body that can be parsed.
     */
    override fun onError(error: Exception?) {
        Log.e(TAG, "Braintree error", error)
        resetPaypalUi()
        if (error is ErrorWithResponse) {
            handleBraintreeError(error)
        } else {
            showError(getString(R.string.unexpected_error))
        }
    }

    /**
     * Reads only the legacy code of the first error in the JSON body. Malformed JSON, an empty
     * errors list or a missing field all throw and fall back to the generic message. Any other
     * code shows the exception's own message.
     */
    private fun handleBraintreeError(error: ErrorWithResponse) {
        try {
            val braintreeError = Gson().fromJson(error.errorResponse, BraintreeErrorView::class.java)
            when (braintreeError.errors[0].extensions.legacyCode) {
                // legacy code of a rejected CVV
                81707 ->
                    cardFormViewExpiresCvvBinding.cardCvvTip.error = getString(R.string.incorrect_cvv)
                else -> showError(error.message)
            }
        } catch (exception: Exception) {
            showError(getString(R.string.unexpected_error))
        }
    }

    override fun onUnexpectedError() {
        showError(getString(R.string.unexpected_error))
    }

    override fun onNetworkError() {
        showError(getString(R.string.network_error))
    }

    /**
     * A null message is ignored. createSnackBar may return null, in which case nothing is shown.
     * Line wrapping is capped by the snackbar_max_lines integer resource.
     */
    private fun showError(message: String?) {
        message?.let {
            createSnackBar(
                this,
                it,
                Snackbar.LENGTH_LONG,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    /**
     * A year selection sends the presenter the new year plus the current month selection. The
     * month is null when no month adapter exists yet.
     */
    override fun showExpirationYearSelector(years: Array<String>) {
        yearAdapter = ArrayAdapter(this,
            R.layout.simple_payment_info_item, years)
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.adapter = yearAdapter
        cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                    val year = yearAdapter?.getItem(position)
                    val month = monthAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition)
                    presenter.fetchExpirationMonths(year!!, month)
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) { }
            }
    }

    /**
     * The month adapter is replaced each time, and the selection is applied after the adapter is
     * set, because setSelection needs the new items to be present.
     */
    override fun showExpirationMonthSelector(monthsArray: Array<String>, position: Int) {
        monthAdapter = ArrayAdapter(
            this,
            R.layout.simple_payment_info_item,
            monthsArray
        )
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.adapter = monthAdapter
        cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.setSelection(position)
    }

    /**
     * Hides the whole form behind the progress bar; hideLoading reverses both steps.
     */
    override fun showLoading(showCard: Boolean) {
        activityBinding.mainContent.hide()
        activityBinding.progressBar.show()
    }

    override fun setCountrySelectorAtPosition(position: Int) {
        activityBinding.billingInfoFormViewId.spCountry.setSelection(position)
    }

    override fun setProvinceSelectorAtPosition(position: Int) {
        activityBinding.billingInfoFormViewId.spProvince.setSelection(position)
    }

    /**
     * A country selection asks the presenter to rebuild the province list. The spinner also
     * reports its first selection once it is laid out, so provinces load for the initial country
     * without any user action.
     */
    override fun showCountrySelector(countries: Array<Region>) {
        countryAdapter = RegionAdapter(this, R.layout.simple_payment_info_item, countries.toList())
        activityBinding.billingInfoFormViewId.spCountry.adapter = countryAdapter
        activityBinding.billingInfoFormViewId.spCountry.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parentView: AdapterView<*>?,
                    selectedItemView: View?,
                    position: Int,
                    id: Long
                ) {
                    val country = countryAdapter?.getItem(position)
                    presenter.updateProvinceSelector(country)
                }
                override fun onNothingSelected(parentView: AdapterView<*>?) { }
            }
    }

    override fun getCountrySpinnerPositionSelected(): Int = activityBinding.billingInfoFormViewId.spCountry.selectedItemPosition

    override fun setProvinceSelectorVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the spinner's space in the layout, so the form does not shift when
        // provinces appear or disappear.
        activityBinding.billingInfoFormViewId.spProvince.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    override fun showProvincesSelector(provinces: Array<Region>) {
        provinceAdapter = RegionAdapter(this, R.layout.simple_payment_info_item, provinces.toList())
        activityBinding.billingInfoFormViewId.spProvince.adapter = provinceAdapter
    }

    override fun hideLoading() {
        activityBinding.mainContent.show()
        activityBinding.progressBar.hide()
    }

    override fun getSourceScreen(): String =
        sourceScreenFromIntent ?: ""

    /**
     * Returns null when no country list has been shown yet or the position has no item.
     */
    override fun getRegionByPosition(position: Int): Region? = countryAdapter?.getItem(position)

    /**
     * A valid profile fills only the names and the billing address; the card number, expiry and
     * CVV must be entered again.
     */
    override fun onPaymentProfileReceived(userPaymentProfileView: UserPaymentProfileView) {
        // An invalid profile is treated as adding a new method and triggers a region
        // fetch; a valid one pre-fills the form and tracks an edit.
        userPaymentProfileView?.takeIf { it.isValid() }?.apply {
            trackScreen("TRACK_ANALYTICS_EDIT")
            activityBinding.cardFormViewId.cardFirstNameField.setText(firstName)
            activityBinding.cardFormViewId.cardLastNameField.setText(lastName)
            activityBinding.billingInfoFormViewId.addressField.setText(address)
            activityBinding.billingInfoFormViewId.zipPostCodeField.setText(postalCode)
            activityBinding.billingInfoFormViewId.cityField.setText(city)
            checkProvider(userPaymentProfileView)
        } ?: run {
            trackScreen("TRACK_ANALYTICS_ADD")
            presenter.fetchRegions()
        }
    }

    /**
     * The match ignores case, so "paypal" or "PAYPAL" checks the PayPal radio, and
     * onCheckedChanged then hides the card form.
     */
    private fun checkProvider(userPaymentProfileView: UserPaymentProfileView) {
        if (!userPaymentProfileView.provider.isNullOrEmpty() &&
            userPaymentProfileView.provider.equals("PayPal", ignoreCase = true)
        ) {
            activityBinding.radioPaypal.isChecked = true
        }
    }

    /**
     * Maps the error code to a localized message; if the mapping gives null or an empty string,
     * nothing is shown.
     */
    override fun onError(errorCode: String, errorMessage: String) {
        val errorMessageResource = getErrorFromResource(this, errorCode, errorMessage)
        if (!errorMessageResource.isNullOrEmpty()) {
            showError(errorMessageResource)
        }
    }

    /**
     * The OK button has no listener, so tapping it just dismisses the dialog.
     */
    override fun showDifferentCountryOfIssuanceDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.different_country_dialog_title)
            .setMessage(R.string.different_country_dialog_description)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * The card number field gets CardNumberTextWatcher instead of a DefaultTextWatcher; the other
     * six required fields each get a DefaultTextWatcher bound to their layout.
     */
    private fun initTextWatchers() {
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.addressTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.cityTip)
        addDefaultTextWatcher(cardFormViewExpiresCvvBinding.cardCvvTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.cardFirstNameTip)
        addDefaultTextWatcher(activityBinding.cardFormViewId.lastNameTip)
        addDefaultTextWatcher(activityBinding.billingInfoFormViewId.zipPostCodeTip)
        initCardNumberTextWatcher()
    }

    /**
     * Uses the presenter's selected country code as the PayPal locale. It is only reached through
     * showPayPalConfiguration, which has already checked that the fragment is not null.
     */
    private fun startBillingAgreement() {
        val request = PayPalRequest()
        request.localeCode(presenter.getSelectedCountryCode())
        PayPal.requestBillingAgreement(braintreeFragment, request)
    }

    /**
     * Storing the nonce is what makes a later save take the PayPal path; the linked email replaces
     * the connect button.
     */
    override fun updatePaypalInfo(payPalAccountNonce: PayPalAccountNonce) {
        activityBinding.paypalFormViewId.run {
            paypalProgress.hide()
            paypalNonce = payPalAccountNonce
            tvEmailPaypal.text = payPalAccountNonce.email
            tvEmailPaypal.show()
            btnPaypal.hide()
        }
    }

    private fun resetPaypalUi() {
        activityBinding.paypalFormViewId.paypalProgress.hide()
        activityBinding.paypalFormViewId.btnPaypal.show()
    }

    /**
     * Sends three requests to the presenter: whether the Braintree and PayPal methods are
     * supported, and the alpha-three country codes. The view methods above handle the answers.
     */
    private fun checkPaymentMethodsAvailable() {
        presenter.isPaymentMethodBraintreeSupported()
        presenter.isPaymentMethodPaypalSupported()
        presenter.fetchRegionsAlphaThree()
    }

    /**
     * Clears the same seven layouts that getFirstCardFieldEmpty flags, including the CVV error set
     * by handleBraintreeError.
     */
    private fun resetFormErrors() {
        activityBinding.cardFormViewId.cardFirstNameTip.error = null
        activityBinding.cardFormViewId.lastNameTip.error = null
        activityBinding.cardFormViewId.cardNumberTip.error = null
        cardFormViewExpiresCvvBinding.cardCvvTip.error = null
        activityBinding.billingInfoFormViewId.addressTip.error = null
        activityBinding.billingInfoFormViewId.cityTip.error = null
        activityBinding.billingInfoFormViewId.zipPostCodeTip.error = null
    }

    /**
     * Expiry values go to Braintree as the selected strings, not parsed numbers. Without a
     * fragment nothing is tokenized and no callback follows.
     */
    private fun getCreditCardNonceFromBraintree() {
        val builder = CardBuilder()
                .cardNumber(activityBinding.cardFormViewId.cardNumberField.text.toString())
                .cvv(cardFormViewExpiresCvvBinding.cardCvvField.text.toString())
                .firstName(activityBinding.cardFormViewId.cardFirstNameField.text.toString())
                .lastName(activityBinding.cardFormViewId.cardLastNameField.text.toString())
                .expirationMonth(monthAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnMonth.selectedItemPosition))
                .expirationYear(yearAdapter?.getItem(cardFormViewExpiresCvvBinding.spinnerExpiresOnYear.selectedItemPosition))
        braintreeFragment?.let {
            Card.tokenize(it, builder)
        }
    }

    private fun setToolbar(title: String) {
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(title)
    }

    /**
     * Reads only the first argument; keys other than the two listed are ignored.
     */
    fun trackScreen(vararg params: String?) {
        when (params[0]) {
            "TRACK_ANALYTICS_ADD" -> {
                Analytics.logScreen(getString(R.string.an_more), getString(R.string.an_add_payment_method))
            }
            "TRACK_ANALYTICS_EDIT" -> {
                Analytics.logScreen(getString(R.string.an_more), getString(R.string.an_edit_payment_method))
            }
        }
    }
}
