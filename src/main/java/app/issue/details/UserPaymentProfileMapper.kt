/*
 * Converts payment profiles from the services response model into the Parcelable
 * UserPaymentProfileDdo, either one at a time or as a whole list. toPaymentProfile starts from a
 * default-constructed profile and copies fields across one by one. toPaymentProfileList simply
 * applies it to each element. The JvmName annotation gives Java callers the class name
 * UserPaymentProfileMapper for these top-level functions.
 */
@file:JvmName("UserPaymentProfileMapper")

package app.issue.details

import com.calnovo.services.model.response.UserPaymentProfileDto

fun toPaymentProfile(userPaymentProfileDto: UserPaymentProfileDto): UserPaymentProfileDdo {
	// countryName and stateName are never copied, so they keep their null defaults; a result with
	// a non-empty country code therefore reports needsFormatting() as true.
	val userPaymentProfileDdo = UserPaymentProfileDdo()

	userPaymentProfileDdo.id = userPaymentProfileDto.id
	userPaymentProfileDdo.userId = userPaymentProfileDto.userId
	userPaymentProfileDdo.email = userPaymentProfileDto.email
	userPaymentProfileDdo.firstName = userPaymentProfileDto.firstName
	userPaymentProfileDdo.lastName = userPaymentProfileDto.lastName
	userPaymentProfileDdo.address = userPaymentProfileDto.address
	userPaymentProfileDdo.city = userPaymentProfileDto.city
	userPaymentProfileDdo.postalCode = userPaymentProfileDto.postalCode
	// orEmpty turns a null into an empty string because both target fields are non-null; an empty
	// countryCode makes needsFormatting() false.
	userPaymentProfileDdo.countryCode = userPaymentProfileDto.countryCode.orEmpty()
	userPaymentProfileDdo.provinceCode = userPaymentProfileDto.provinceCode.orEmpty()
	userPaymentProfileDdo.paymentHandler = userPaymentProfileDto.paymentHandler
	userPaymentProfileDdo.type = userPaymentProfileDto.type
	userPaymentProfileDdo.provider = userPaymentProfileDto.provider
	userPaymentProfileDdo.last4 = userPaymentProfileDto.last4
	userPaymentProfileDdo.projectId = userPaymentProfileDto.projectId
	userPaymentProfileDdo.version = userPaymentProfileDto.version
	userPaymentProfileDdo.createdAt = userPaymentProfileDto.createdAt
	userPaymentProfileDdo.lastUsedAt = userPaymentProfileDto.lastUsedAt
	userPaymentProfileDdo.cardHolderName = userPaymentProfileDto.cardHolderName
	userPaymentProfileDdo.expirationMonth = userPaymentProfileDto.expirationMonth
	userPaymentProfileDdo.expirationYear = userPaymentProfileDto.expirationYear
	userPaymentProfileDdo.emailPaypal = userPaymentProfileDto.emailPaypal
	userPaymentProfileDdo.paymentMethodNonce = userPaymentProfileDto.paymentMethodNonce
	userPaymentProfileDdo.paymentBin = userPaymentProfileDto.paymentBin

	return userPaymentProfileDdo
}

/**
 * Returns a new list in the same order as the input, with one profile per element; an empty input
 * yields an empty list.
 */
fun toPaymentProfileList(userPaymentProfileDtoList: List<UserPaymentProfileDto>): List<UserPaymentProfileDdo> {
	val userPaymentProfileDdoList = ArrayList<UserPaymentProfileDdo>()
	for (userPaymentDto in userPaymentProfileDtoList) {
		userPaymentProfileDdoList.add(toPaymentProfile(userPaymentDto))
	}
	return userPaymentProfileDdoList
}
