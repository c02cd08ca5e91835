/*
 * Closed, Parcelable set of three promotion kinds, each a stateless singleton object that can be
 * passed between Android components.
 */
package com.calnovo.services.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PromotionType : Parcelable {

    @Parcelize
    object SinglePaymentIntroductoryOffer : PromotionType()

    @Parcelize
    object RecurrentPaymentIntroductoryOffer : PromotionType()

    @Parcelize
    object FreeTrialOffer : PromotionType()
}
