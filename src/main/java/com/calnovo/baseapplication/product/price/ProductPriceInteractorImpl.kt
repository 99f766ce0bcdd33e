/*
 * Resolves a product's displayed price for the newsstand currently stored locally. Each public
 * method loads the current newsstand and converts its currency code through
 * countryCurrencyInteractor in two chained steps: first the plain currency code, then the currency
 * associated with a country. It then requests product details from NewsstandApi in that currency
 * and maps the first returned price DTO through PriceMapper into a PriceView. The free-trial path
 * takes country and password from UserPreferences, while the other path takes them from the
 * caller.
 */
package com.calnovo.baseapplication.product.price

import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.language.NewsstandInfo
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import app.product.mapper.PriceMapper
import payments.interactors.CountryCurrencyInteractor

/**
 * Holds only its injected dependencies, so every call reads the current newsstand and preferences
 * afresh.
 */
class ProductPriceInteractorImpl(
    private val countryCurrencyInteractor: CountryCurrencyInteractor,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val newsstandsService: NewsstandApi,
    private val userManagerRepository: UserPreferences,
    private val priceMapper: PriceMapper
) : ProductPriceInteractor {
    /**
     * Pairs a newsstand with the currency code chosen so far, so the two currency steps can be
     * chained with let.
     */
    data class NewsstandAndCurrency(
        val newsstandInfo: NewsstandInfo,
        val currencyCode: String
    )

    /**
     * Keeps the newsstand and asks for the currency associated with countryCode, given the
     * currency from the previous step. Both callers run it after getCurrencyCode, so it receives
     * the already converted code.
     */
    private suspend fun getAssociatedCountryCurrencyCode(
        countryCode: String,
        newsstandAndCurrency: NewsstandAndCurrency
    ): NewsstandAndCurrency =
        NewsstandAndCurrency(
            newsstandInfo = newsstandAndCurrency.newsstandInfo,
            currencyCode = countryCurrencyInteractor.getAssociatedCountryCurrency(
                countryCode = countryCode,
                currencyCode = newsstandAndCurrency.currencyCode
            )
        )

    /**
     * Replaces the newsstand's own currency code with the result of getCurrencyCode, keeping the
     * newsstand unchanged.
     */
    private suspend fun getCurrencyCode(
        newsstandInfo: NewsstandInfo
    ): NewsstandAndCurrency = NewsstandAndCurrency(
        newsstandInfo = newsstandInfo,
        currencyCode = countryCurrencyInteractor.getCurrencyCode(newsstandInfo.currencyCode)
    )

    /**
     * The country comes from the stored newsstand locale code and the state code from stored
     * preferences, and the offer code is always empty here.
     */
    override suspend fun getFreeTrialProductPrice(productId: Long): PriceView {
        /**
         * This one countryCode feeds both the currency association and the product details
         * request.
         */
        val countryCode = countryCurrencyInteractor.getCountryCode(userManagerRepository.getNewsstandLocaleCode())
        val newsstand = newsstandsDatabaseRepository
            .getCurrentNewsstand().toNewsstandInfo().let { getCurrencyCode(it) }
            .let { getAssociatedCountryCurrencyCode(countryCode, it) }
            .let {
                // The payment profile state code is sent as the password argument.
                newsstandsService.getProductDetails(
                    newsstandId = it.newsstandInfo.id,
                    productId = productId,
                    countryCode = countryCode,
                    password = userManagerRepository.getPaymentProfileStateCode(),
                    currentCurrencyId = it.currencyCode,
                    offerCode = ""
                )
            }

        /**
         * An empty priceDtos list makes this index throw IndexOutOfBoundsException, and any prices
         * after the first are ignored.
         */
        val priceDto = newsstand.priceDtos[0]  // assuming there's at least one price DTO
        return priceMapper.mapToPriceDdo(priceDto).toPriceView()
    }

    /**
     * password and offerCode default to empty strings in the interface and are passed through
     * unchanged.
     */
    override suspend fun getProductPrice(
        productId: Long,
        countryCode: String,
        password: String,
        offerCode: String
    ): PriceView {
            // Currency is associated with countryCurrencyInteractor.getCountryCode(), not with the
            // countryCode parameter, which only goes into the request, so the two countries can
            // differ.
            val newsstand = newsstandsDatabaseRepository
                .getCurrentNewsstand().toNewsstandInfo().let { getCurrencyCode(it) }
                .let { getAssociatedCountryCurrencyCode(countryCurrencyInteractor.getCountryCode(), it) }
                .let {
                    newsstandsService.getProductDetails(
                        newsstandId = it.newsstandInfo.id,
                        productId = productId,
                        countryCode = countryCode,
                        password = password,
                        currentCurrencyId = it.currencyCode,
                        offerCode = offerCode
                    )
                }

            // Same single-price mapping as the free-trial path, with the same empty-list
            // behaviour.
            val priceDto = newsstand.priceDtos[0]  // assuming there's at least one price DTO
            return priceMapper.mapToPriceDdo(priceDto).toPriceView()
    }
}
