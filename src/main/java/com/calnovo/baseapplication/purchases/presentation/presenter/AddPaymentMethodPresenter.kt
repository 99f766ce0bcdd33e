/*
 * Drives an add-payment-method form: it loads country, province and card-expiry selectors, loads
 * the user's saved payment profile with a Braintree token, and submits a new payment method. Each
 * load runs through runTask with a background block, a success callback and an error callback on
 * the given dispatchers, and results go to PaymentInfoView. Three fields carry state between
 * calls: selectedCountryCode, paymentProfileId and deviceData. Only after
 * isPaymentMethodBraintreeSupported has loaded a valid profile and collected device data does a
 * later addPaymentMethod delete the old profile and send device data; before that both values are
 * still null.
 */
package com.calnovo.baseapplication.purchases.presentation.presenter

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PaymentMethodNonce
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toPaymentInfoForm
import com.calnovo.baseapplication.domain.mapper.toUserPaymentProfileView
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.domain2.ExpirationDateProvider
import com.calnovo.baseapplication.domain2.RegionsProvider
import com.calnovo.baseapplication.payment.model.region.Region
import com.calnovo.baseapplication.payment.view.PaymentInfoPresenter
import com.calnovo.baseapplication.payment.view.PaymentInfoView
import com.calnovo.baseapplication.payment.view.convertUserPaymentProfileDtoToView
import com.calnovo.baseapplication.payment.profile.PaymentInfoForm as PaymentInfoFormView
import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.response.UserPaymentProfileBodyDto
import app.library.store.KeyValueStore
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import f.k.d.c.ui.TextUtils
import payments.interactors.AddPaymentMethodInteractor
import payments.interactors.ConfigurationFlags
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.PaymentInfoStorageInteractor
import app.network.api.PaymentApi

import java.util.Locale

class AddPaymentMethodPresenter(
	private val paymentInfoView: PaymentInfoView,
	private val paymentInfoInteractor: AddPaymentMethodInteractor,
	private val newsstandsInteractor: NewsstandsInteractor,
	private val projectConfigurationRepository: KeyValueStore,
	private val countryCurrencyInteractor: CountryCurrencyInteractor,
	private val regionsInteractor: RegionsProvider,
	private val commerceService: PaymentApi,
	private val paymentInfoStorageInteractor: PaymentInfoStorageInteractor,
	private val timeInteractor: ExpirationDateProvider,
	private val paymentMethodsInteractor: ConfigurationFlags,
	private val projectId: Int,
	private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : TaskManager(), PaymentInfoPresenter {

    /**
     * Country code of the current form selection, written by updateProvinceSelector and by
     * setRegionsAsSelected; it can be null.
     */
    private var selectedCountryCode: String? = null
    /**
     * Id of the user's saved profile; it is set only when a valid profile loads, and a non-null
     * value makes addPaymentMethod delete that profile first.
     */
    private var paymentProfileId: Long? = null
    /**
     * Device data from Braintree; it is filled after the token arrives and goes into every
     * submitted profile body, as null if collection has not finished or failed.
     */
    internal var deviceData: String? = null

	override fun fetchRegions() {
		// Once countries load, setSelectors shows them and then looks up a start position from the
		// device's country codes.
		runTask(
				{ regionsInteractor.countries() },
				null,
				{ setSelectors(it) },
				{ paymentInfoView.onUnexpectedError() },
				calnovoCoroutineDispatchers
		)
	}

    /**
     * The year text is parsed with toInt inside the background block, so a non-numeric year fails
     * the task rather than the caller.
     */
    override fun fetchExpirationMonths(selectedYear: String, selectedMonth: String?) {
        runTask(
                { timeInteractor.getExpirationCreditCardMonths(selectedYear.toInt()) },
                null,
                { months ->
                    // Preselects the month matching the given one, or the first month otherwise
                    var currentMonth = months.indexOfFirst {
                        it.equals(selectedMonth, true)
                    }
                    // For example, with months ["01","02"] and selectedMonth null or "13",
                    // indexOfFirst gives -1 and the first entry, index 0, is shown.
                    if (currentMonth == -1) {
                        currentMonth = 0
                    }
                    paymentInfoView.showExpirationMonthSelector(months, currentMonth)
                },
                { paymentInfoView.onUnexpectedError() },
                calnovoCoroutineDispatchers
        )
    }

    override fun updateProvinceSelector(region: Region?) {
        // The code is stored even when region is null, and the checks that follow then treat it as
        // neither US nor Canada.
        setSelectedCountryCode(region?.code)
        if (isUSOrCanada(selectedCountryCode)) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            runTask({ getCanadaOrUSStates(selectedCountryCode) },
					null,
					{ regions -> paymentInfoView.showProvincesSelector(regions) },
					{ paymentInfoView.onUnexpectedError() },
					calnovoCoroutineDispatchers)
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    override fun isPaymentMethodPaypalSupported() {
        // The PayPal option's visibility follows isNewsstandEnabled.
        if (paymentMethodsInteractor.isNewsstandEnabled()) {
            paymentInfoView.showPaymentMethodPaypal()
        } else {
            paymentInfoView.hidePaymentMethodPaypal()
        }
    }

    override fun isPaymentMethodBraintreeSupported() {
        // Enabling Braintree starts two separate tasks, the profile and token load and the
        // expiry-year load, and their callbacks may arrive in either order.
        if (paymentMethodsInteractor.isSubscriptionEnabled()) {
            paymentInfoView.showPaymentMethodBraintree()
            fetchUserPaymentProfile()
            fetchExpirationYears()
        } else {
            paymentInfoView.hidePaymentMethodBraintree()
        }
    }

    override fun fetchRegionsAlphaThree() {
        // The issuing-country check in isCorrectCountryOfIssuance reads the view's
        // alphaThreeCountryCodes map; without that map the check returns false.
        runTask(
			{ regionsInteractor.countriesAlphaThree() },
			null,
			{ paymentInfoView.onCountryAlphaThreeCodesReceived(it) },
			{ paymentInfoView.onUnexpectedError() },
			calnovoCoroutineDispatchers
		)
    }

    override fun addPaymentMethod(
		nonce: PaymentMethodNonce?,
		paymentInfoFormView: PaymentInfoFormView,
		paymentProfileAction: String
    ) {
        // A PayPal nonce only updates the PayPal info on the view and submits nothing here. Card
        // and other nonces re-read the form from the view with getPaymentInfoFormView(false) and
        // use the view's source screen.
        when (nonce) {
            is PayPalAccountNonce -> paymentInfoView.updatePaypalInfo(nonce)
            is CardNonce -> if (!paymentMethodsInteractor.isPaymentEnabled() &&
				!isCorrectCountryOfIssuance(nonce)) {
                // Because of the && short-circuit, the issuance check, and any move of the country
                // selector, happens only when isPaymentEnabled is false.
                paymentInfoView.showDifferentCountryOfIssuanceDialog()
            } else {
                addPaymentMethod(nonce.nonce, paymentInfoView.getPaymentInfoFormView(false),
					paymentProfileAction, paymentInfoView.getSourceScreen())
            }
            else -> addPaymentMethod(nonce?.nonce, paymentInfoView.getPaymentInfoFormView(false),
				paymentProfileAction, paymentInfoView.getSourceScreen())
        }
    }

	override fun addPaymentMethod(
		nonce: String?,
		paymentInfoFormView: PaymentInfoFormView,
		paymentProfileAction: String,
		sourceScreen: String
	) {
		// Loading is shown here and hidden in both callbacks.
		paymentInfoView.showLoading()

		// Deletion and creation run in one background block, so the old profile is removed before
		// the new one is sent. If the delete throws, no add is made. If it returns false, the add
		// still goes ahead.
		runTask({
			// An existing payment profile is replaced by the new one
			if (paymentProfileId != null) {
				val paymentId = paymentProfileId!!
				deletePaymentInformation(paymentId)
			}

			val userPaymentProfileDto =
				constructAddPaymentProfileBodyDtoWith(constructPaymentProfileBodyDto(nonce, paymentInfoFormView))
			paymentInfoInteractor.addPaymentProfile(userPaymentProfileDto, paymentProfileAction, sourceScreen)
		},
		null,
		{ paymentInfoDto ->
			paymentInfoView.hideLoading()
			// The server's result is converted and handed to the view as the updated payment
			// method.
			val userPaymentProfileView = convertUserPaymentProfileDtoToView(paymentInfoDto)
	 		paymentInfoView.onPaymentMethodUpdated(userPaymentProfileView)
		},
		{
			paymentInfoView.hideLoading()
			if (it is CalnovoException) {
				// Only CalnovoException errors are routed by kind; anything else is reported as
				// unexpected.
				handleError(
						it,
						OnErrorFunction(paymentInfoView),
						UnexpectedErrorFunction(paymentInfoView),
						NetworkErrorFunction(paymentInfoView)
				)
			} else {
				paymentInfoView.onUnexpectedError()
			}
		},
		calnovoCoroutineDispatchers)
	}

    override fun trackClickPaymentMethod(paymentProfileAction: String, sourceScreen: String, paymentProfileType: String) {
        paymentInfoInteractor.trackClickPaymentMethod(paymentProfileAction, sourceScreen, paymentProfileType)
    }

    override fun getSelectedCountryCode(): String? = selectedCountryCode

	/**
	 * Device codes are tried in their own order, and the first one that matches any region wins.
	 * For example, codes ["fr","CA"] with regions [US, CA] give index 1. With no match the result
	 * is -1, which setSelectors passes on unchanged.
	 */
	private fun getPositionOfSelectedCountry(countries: Array<Region>, countryLocale: Array<out String?>): Int {
		for (country in countryLocale) {
			var count = 0
			for (region in countries) {
				if (country.equals(region.code, true)) return count
				count++
			}
		}
		return -1
	}

	/**
	 * The country code is compared case-insensitively, and the first region is used when nothing
	 * matches. For example, "" against [US, CA] gives 0.
	 */
	private fun getCountrySelectedPositionByLocale(
		countries: Array<Region>,
		countryCodeLocale: String?
	): Int {
		for (i in countries.indices) {
			val country = countries[i]
			if (country.code.equals(countryCodeLocale, ignoreCase = true)) return i
		}
		return 0
	}

	/**
	 * The country list is shown at once, and the preselection is worked out in a second task.
	 */
	private fun setSelectors(countries: Array<Region>) {
		paymentInfoView.showCountrySelector(countries)
		runTask(
				{ getPositionOfSelectedCountry(countries, regionsInteractor.getCountryCodesFromDevice()) },
				null,
				{ paymentInfoView.setCountrySelectorAtPosition(it) },
				{ paymentInfoView.onUnexpectedError() },
				calnovoCoroutineDispatchers
		)
	}

	/**
	 * When no province code matches, including a null code, the selector is left where it was.
	 */
	private fun setProvinceSpinnerByProvinceCode(
		provinces: Array<Region>,
		provinceCodeToSelect: String?
	) {
		for (i in provinces.indices) {
			val province = provinces[i]
			if (province.code.equals(provinceCodeToSelect, ignoreCase = true)) {
				paymentInfoView.setProvinceSelectorAtPosition(i)
				break
			}
		}
	}

	// Checks that the card was issued in the selected country; if not, the country selector
	// is moved to the issuing country
	private fun isCorrectCountryOfIssuance(cardNonce: CardNonce): Boolean {
		// The card's issuing country is looked up in the view's alphaThreeCountryCodes map, which
		// gives a selector position.
		val countryCode = cardNonce.binData.countryOfIssuance
		val countrySpinnerPositionSelected = paymentInfoView.getCountrySpinnerPositionSelected()
		val selectedRegion = paymentInfoView.getRegionByPosition(countrySpinnerPositionSelected)
		val selectedRegionCode = selectedRegion?.code
		val regionCodeIso = paymentInfoView.alphaThreeCountryCodes
		if (regionCodeIso != null && countrySpinnerPositionSelected < regionCodeIso!!.size) {
			val position = regionCodeIso[countryCode]
			if (position != null) {
				if (position >= 0) {
					val region = paymentInfoView.getRegionByPosition(position)
					val isSameCountry = region?.code == selectedRegionCode
					if (!isSameCountry) {
						paymentInfoView.setCountrySelectorAtPosition(position)
					}
					return isSameCountry
				}
			}
		}
		// A missing map, an unknown issuing country or a negative position all count as a
		// mismatch, so addPaymentMethod shows the different-country dialog.
		return false
	}

    /**
     * Plain setter, also reachable from outside the class.
     */
    fun setSelectedCountryCode(countryCode: String?) {
        selectedCountryCode  = countryCode
    }

	/**
	 * Any code that is not Canada falls through to the US list, so callers check isUSOrCanada
	 * first.
	 */
	private fun getCanadaOrUSStates(regionCode: String?): Array<Region> {
		return if (isCanada(regionCode)) regionsInteractor.canadaStates()
		else regionsInteractor.uSStates()
	}

	private fun isCanada(regionCode: String?): Boolean {
		return Locale.CANADA.country.equals(regionCode, ignoreCase = true)
	}

	private fun isUSOrCanada(regionCode: String?): Boolean {
		// Compares case-insensitively with the Locale country codes "CA" and "US"; a null code
		// matches neither.
		return (Locale.CANADA.country.equals(regionCode, ignoreCase = true)
				|| Locale.US.country.equals(regionCode, ignoreCase = true))
	}

    /**
     * Both outcomes hide the loading that fetchUserPaymentProfile started. On failure deviceData
     * keeps its previous value.
     */
    private fun getDeviceData(braintreeFragment: BraintreeFragment) {
        runTask(GetDeviceDataCoroutine(braintreeFragment),
                null,
                {
                    deviceData = it
                    paymentInfoView.hideLoading()
                },
                { paymentInfoView.hideLoading() },
                calnovoCoroutineDispatchers
        )
    }

    fun fetchExpirationYears() {
        runTask({ timeInteractor.getExpirationCreditCardYears() },
				null,
				{
					paymentInfoView.showExpirationYearSelector(it)
				},
				{ paymentInfoView.onUnexpectedError() },
				calnovoCoroutineDispatchers)
    }

    /**
     * A missing user, profile or token throws at its !!. Network errors then reach the view as
     * onNetworkError and any other error as onUnexpectedError.
     */
    private fun fetchUserPaymentProfile() {
        paymentInfoView.showLoading()

        runTask(
				{
					val user = paymentInfoInteractor.getCurrentUserTable()!!
					val userId = user.id
					val userPaymentProfileBodyDto = paymentInfoInteractor.getUserPaymentProfile(userId)!!
					val countryCode = userPaymentProfileBodyDto.countryCode
					// Without a profile country the currency of the current newsstand is used
					val defaultCurrencyForCountry = if (TextUtils.isEmpty(countryCode)) {
						val currentNewsstand = newsstandsInteractor.getCurrentNewsstand()
						currentNewsstand.currencyCode
					} else {
						// The currency comes from the configuration value stored under the country
						// code, passed with that code to CountryCurrencyInteractor.
						getDefaultCurrencyForCountry(countryCode ?: "")
					}

					// The token is requested for the fixed handler "braintree" and the currency
					// chosen above.
					val token = paymentInfoInteractor.getBraintreeToken(
							userId,
							"braintree",
							defaultCurrencyForCountry
					)!!
					PaymentWrapper(token, userPaymentProfileBodyDto.toUserPaymentProfileView())
				},
				null,
				{ paymentWrapper->
					val userPaymentProfileView = paymentWrapper.userPaymentProfileView
					// Only a valid profile records its id and restores its country and province.
					// An invalid one is still passed to the view, but paymentProfileId stays
					// unchanged.
					if (userPaymentProfileView.isValid()) {
						paymentProfileId = userPaymentProfileView.id.toLong()
						setRegionsAsSelected(userPaymentProfileView.countryCode ?: "", userPaymentProfileView.provinceCode)
					}
					paymentInfoView.onPaymentProfileReceived(userPaymentProfileView)
					val braintreeToken = paymentWrapper.braintreeToken
					// The view may return no fragment, and then loading ends here. Otherwise it
					// ends when device data collection finishes.
					val fragment: BraintreeFragment? = paymentInfoView.onBrainTreeTokenReceived(braintreeToken)
					if (fragment != null) {
						getDeviceData(fragment)
					} else {
						paymentInfoView.hideLoading()
					}
				},

				{
					paymentInfoView.hideLoading()
					if (it.isNetworkError()) {
						paymentInfoView.onNetworkError()
					} else {
						paymentInfoView.onUnexpectedError()
					}
				},
				calnovoCoroutineDispatchers
		)
    }

    /**
     * The countries are loaded again so the saved country can be selected. A null code from the
     * profile has already become "" and so falls back to position 0.
     */
    private fun setRegionsAsSelected(
        userCountryCode: String?,
        userProvinceCode: String?
    ) {
        runTask({ regionsInteractor.countries() }, null, {
            setSelectedCountryCode(userCountryCode)
            val selectedPosition = getCountrySelectedPositionByLocale(it, userCountryCode)
            paymentInfoView.showCountrySelector(it)
            paymentInfoView.setCountrySelectorAtPosition(selectedPosition)
            // The region at the chosen position decides whether provinces are loaded. With the
            // fallback this is the first country, not the saved one.
            val selectedRegion = it[selectedPosition]
            fetchProvincesAndSelect(selectedRegion, userProvinceCode)
        }, null, calnovoCoroutineDispatchers)
    }

    /**
     * Provinces are loaded and the saved one preselected only for US and Canada; for any other
     * country the province selector is hidden.
     */
    private fun fetchProvincesAndSelect(
        selectedRegion: Region,
        userProvinceCode: String?
    ) {
        val region = selectedRegion.code
        val canadaOrUS = isUSOrCanada(region)
        if (canadaOrUS) {
            paymentInfoView.setProvinceSelectorVisibility(true)
            runTask(
                    { getCanadaOrUSStates(region) },
                    null,
                    { regions: Array<Region> ->
                        fillAndSelectProvinceBy(regions, userProvinceCode)
                    },

                    {
                        if (it.isNetworkError()) {
							paymentInfoView.onNetworkError()
						} else {
							paymentInfoView.onUnexpectedError()
						}
                    },
					calnovoCoroutineDispatchers
            )
        } else {
            paymentInfoView.setProvinceSelectorVisibility(false)
        }
    }

    private fun fillAndSelectProvinceBy(
        provinces: Array<Region>,
        provinceCodeToSelect: String?
    ) {
        // The provinces are shown before the selection is set, so the position refers to the list
        // just displayed.
        paymentInfoView.showProvincesSelector(provinces)
        setProvinceSpinnerByProvinceCode(provinces, provinceCodeToSelect)
    }

	private fun constructPaymentProfileBodyDto(
		nonce: String?,
        paymentInfoFormView: PaymentInfoFormView
	): UserPaymentProfileBodyDto {
		// The body combines the converted form, the nonce and the current deviceData; the user
		// fields are added later in constructAddPaymentProfileBodyDtoWith.
		val userPaymentProfileDto =
			UserPaymentProfileBodyDto(paymentInfoFormView.toPaymentInfoForm(), nonce, deviceData)
        userPaymentProfileDto.paymentHandler = "braintree"
        userPaymentProfileDto.projectId = projectId

        return userPaymentProfileDto
    }

	/**
	 * Local payment info is cleared only when the service reports the profile as deleted.
	 */
	private suspend fun deletePaymentInformation(id: Long) {
		val deleted = commerceService.deletePaymentProfile(id)
		if (deleted) {
			paymentInfoStorageInteractor.clearPaymentInfo()
		}
	}

	/**
	 * Adds the current user's id and email to the same body object it receives and returns it; a
	 * missing user throws at the !!.
	 */
	private suspend fun constructAddPaymentProfileBodyDtoWith(
		userPaymentProfileDto: UserPaymentProfileBodyDto
	): UserPaymentProfileBodyDto {
		val user = paymentInfoInteractor.getCurrentUserTable()!!

		userPaymentProfileDto.userId = user.id
		userPaymentProfileDto.email = user.email
		return userPaymentProfileDto
	}

	private suspend fun getDefaultCurrencyForCountry(countryCode: String): String {
		// A missing configuration value is passed on as an empty string.
		val paypalCountryCurrency = projectConfigurationRepository.readValue(countryCode)
		return countryCurrencyInteractor.getAssociatedCountryCurrency(countryCode, paypalCountryCurrency.orEmpty())
	}

    /**
     * Carries both results of the profile task, the token and the profile view, from the
     * background block to its success callback.
     */
    private data class PaymentWrapper(
			val braintreeToken: String,
			val userPaymentProfileView: UserPaymentProfileView
	)
}
