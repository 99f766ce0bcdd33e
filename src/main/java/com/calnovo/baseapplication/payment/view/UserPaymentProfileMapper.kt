/*
 * Turns payment profile transfer objects from the services layer into view objects, either one at
 * a time or as a whole list. The list version calls the single version for each element and keeps
 * their order. The single version copies fields across one by one, changing only the id type and
 * how two codes handle null.
 */
package com.calnovo.baseapplication.payment.view

import com.calnovo.baseapplication.payment.profile.UserPaymentProfileView
import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * Converter Payment Profile List Dto To View Object
 */
fun convertUserPaymentProfileDtoToView(userPaymentProfileDtoList: List<UserPaymentProfileDto>):
        List<UserPaymentProfileView> {
    // An empty input list gives an empty result list, not null.
    val paymentProfileList: MutableList<UserPaymentProfileView> = arrayListOf()
    userPaymentProfileDtoList.forEach { paymentProfileList.add(convertUserPaymentProfileDtoToView(it)) }
    return paymentProfileList
}

/**
 * Converter Payment Profile from Dto To View Object
 */
fun convertUserPaymentProfileDtoToView(userPaymentProfileDto: UserPaymentProfileDto): UserPaymentProfileView {
    val paymentProfile = UserPaymentProfileView()
    // The view keeps the id as a Long, so it is converted here.
    paymentProfile.id = userPaymentProfileDto.id.toLong()
    paymentProfile.userId = userPaymentProfileDto.userId
    paymentProfile.email = userPaymentProfileDto.email
    paymentProfile.firstName = userPaymentProfileDto.firstName
    paymentProfile.lastName = userPaymentProfileDto.lastName
    paymentProfile.address = userPaymentProfileDto.address
    paymentProfile.city = userPaymentProfileDto.city
    paymentProfile.postalCode = userPaymentProfileDto.postalCode
    // A missing country code becomes an empty string, so the view never holds null here. The
    // province code below is treated the same way.
    paymentProfile.countryCode = userPaymentProfileDto.countryCode ?: ""
    paymentProfile.provinceCode = userPaymentProfileDto.provinceCode ?: ""
    paymentProfile.paymentHandler = userPaymentProfileDto.paymentHandler
    paymentProfile.type = userPaymentProfileDto.type
    paymentProfile.provider = userPaymentProfileDto.provider
    paymentProfile.last4 = userPaymentProfileDto.last4
    paymentProfile.projectId = userPaymentProfileDto.projectId
    paymentProfile.version = userPaymentProfileDto.version
    paymentProfile.createdAt = userPaymentProfileDto.createdAt
    paymentProfile.lastUsedAt = userPaymentProfileDto.lastUsedAt
    paymentProfile.cardHolderName = userPaymentProfileDto.cardHolderName
    paymentProfile.expirationMonth = userPaymentProfileDto.expirationMonth
    paymentProfile.expirationYear = userPaymentProfileDto.expirationYear
    paymentProfile.emailPaypal = userPaymentProfileDto.emailPaypal
    paymentProfile.paymentMethodNonce = userPaymentProfileDto.paymentMethodNonce
    paymentProfile.paymentBin = userPaymentProfileDto.paymentBin
    return paymentProfile
}
