/*
 * Maps payment profile DTOs from the service layer into view models, one at a time or as a whole
 * list. The list overload calls the single overload for each element and keeps the input order, so
 * an empty list gives an empty list. Each field is copied by plain assignment onto a new
 * UserPaymentProfileView.
 */
package app.payment

import com.calnovo.services.model.response.UserPaymentProfileDto
import payment.UserPaymentProfileView

/**
 * Returns a new ArrayList, so the result is a separate list object from the input.
 */
fun convertUserPaymentProfileDtoToView(userPaymentProfileDtoList: List<UserPaymentProfileDto>): List<UserPaymentProfileView> {
    val userPaymentProfileViews = ArrayList<UserPaymentProfileView>()
    for (userPaymentProfileDto in userPaymentProfileDtoList) {
        userPaymentProfileViews.add(convertUserPaymentProfileDtoToView(userPaymentProfileDto))
    }
    return userPaymentProfileViews
}

fun convertUserPaymentProfileDtoToView(userPaymentProfileDto: UserPaymentProfileDto): UserPaymentProfileView {
    // Starts from the no-argument constructor, so any view field not assigned below keeps its
    // default.
    val userPaymentProfileView = UserPaymentProfileView()
    userPaymentProfileView.id = userPaymentProfileDto.id
    userPaymentProfileView.userId = userPaymentProfileDto.userId
    userPaymentProfileView.email = userPaymentProfileDto.email
    userPaymentProfileView.firstName = userPaymentProfileDto.firstName
    userPaymentProfileView.lastName = userPaymentProfileDto.lastName
    userPaymentProfileView.address = userPaymentProfileDto.address
    userPaymentProfileView.city = userPaymentProfileDto.city
    userPaymentProfileView.postalCode = userPaymentProfileDto.postalCode
    // Country and province codes are the only fields given a fallback: a null from the DTO becomes
    // an empty string, while every other field is copied as it is.
    userPaymentProfileView.countryCode = userPaymentProfileDto.countryCode ?: ""
    userPaymentProfileView.provinceCode = userPaymentProfileDto.provinceCode ?: ""
    userPaymentProfileView.paymentHandler = userPaymentProfileDto.paymentHandler
    userPaymentProfileView.type = userPaymentProfileDto.type
    userPaymentProfileView.provider = userPaymentProfileDto.provider
    userPaymentProfileView.last4 = userPaymentProfileDto.last4
    userPaymentProfileView.projectId = userPaymentProfileDto.projectId
    userPaymentProfileView.version = userPaymentProfileDto.version
    userPaymentProfileView.createdAt = userPaymentProfileDto.createdAt
    userPaymentProfileView.lastUsedAt = userPaymentProfileDto.lastUsedAt
    userPaymentProfileView.cardHolderName = userPaymentProfileDto.cardHolderName
    userPaymentProfileView.expirationMonth = userPaymentProfileDto.expirationMonth
    userPaymentProfileView.expirationYear = userPaymentProfileDto.expirationYear
    userPaymentProfileView.emailPaypal = userPaymentProfileDto.emailPaypal
    userPaymentProfileView.paymentMethodNonce = userPaymentProfileDto.paymentMethodNonce
    userPaymentProfileView.paymentBin = userPaymentProfileDto.paymentBin

    return userPaymentProfileView
}
