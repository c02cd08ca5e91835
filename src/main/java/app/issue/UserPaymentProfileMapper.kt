/*
 * Maps server payment-profile responses into the parcelable UserPaymentProfileDdo model. The list
 * function walks the input in order and hands each element to the single-item mapper, so the
 * output has the same size and order as the input.
 */
package app.issue

import com.calnovo.services.model.response.UserPaymentProfileDto

/**
 * An empty input gives an empty ArrayList; duplicate entries are each mapped separately, not
 * merged.
 */
fun toUserPaymentProfileModels(userPaymentProfileDtoList: List<UserPaymentProfileDto>): List<UserPaymentProfileDdo> {
    return ArrayList<UserPaymentProfileDdo>().apply {
        for (userPaymentProfileDto in userPaymentProfileDtoList) {
            add(toUserPaymentProfileModel(userPaymentProfileDto))
        }
    }
}

/**
 * Fields are copied one-to-one, except that a null countryCode or provinceCode becomes an empty
 * string, e.g. a DTO with countryCode null yields countryCode "" in the model.
 */
fun toUserPaymentProfileModel(userPaymentProfileDto: UserPaymentProfileDto): UserPaymentProfileDdo {
    // countryName and stateName are not passed here, so they keep their null defaults.
    return UserPaymentProfileDdo(
            id = userPaymentProfileDto.id,
            userId = userPaymentProfileDto.userId,
            email = userPaymentProfileDto.email,
            firstName = userPaymentProfileDto.firstName,
            lastName = userPaymentProfileDto.lastName,
            address = userPaymentProfileDto.address,
            city = userPaymentProfileDto.city,
            postalCode = userPaymentProfileDto.postalCode,
            countryCode = userPaymentProfileDto.countryCode ?: "",
            provinceCode = userPaymentProfileDto.provinceCode ?: "",
            paymentHandler = userPaymentProfileDto.paymentHandler,
            type = userPaymentProfileDto.type,
            provider = userPaymentProfileDto.provider,
            last4 = userPaymentProfileDto.last4,
            projectId = userPaymentProfileDto.projectId,
            version = userPaymentProfileDto.version,
            createdAt = userPaymentProfileDto.createdAt,
            lastUsedAt = userPaymentProfileDto.lastUsedAt,
            cardHolderName = userPaymentProfileDto.cardHolderName,
            expirationMonth = userPaymentProfileDto.expirationMonth,
            expirationYear = userPaymentProfileDto.expirationYear,
            emailPaypal = userPaymentProfileDto.emailPaypal,
            paymentMethodNonce = userPaymentProfileDto.paymentMethodNonce,
            paymentBin = userPaymentProfileDto.paymentBin
    )
}
