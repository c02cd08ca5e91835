/*
 * Renders a list of SubscriptionView purchase options in a RecyclerView, with one row per item.
 * The adapter builds OptionViewHolders that carry the listener, the two background resources and
 * the isGooglePurchase flag. On each bind it passes the row's item together with the one
 * SubscriptionState that every row shares. bindData first colours the row from defaultProduct,
 * then fills the price and description texts in a Classic or TimeBased layout, and finally
 * installs a click handler that marks the item selected and reports it to the listener.
 * unselectOldOption clears isSelected on the other items and rebinds every row.
 */
package com.calnovo.baseapplication.issue.presentation.view.adapter

import android.graphics.Typeface
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.subscription.PriceView
import app.subscription.SubscriptionView
import app.ui.binding.SubscriptionOptionItemBinding
import extensions.gone
import extensions.visible
import app.issue.withQuantity
import activityutils.formatPrice
import com.audiencemedia.app2445.R
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.SubscriptionState

@Suppress("MagicNumber")
class IssueOptionAdapter(
    val data: List<SubscriptionView>,
    val subscriptionState: SubscriptionState,
    val listener: FilterOptionListener,
    private val backgroundSelected: Int,
    private val backgroundUnselected: Int,
    private val isGooglePurchase: Boolean
) : RecyclerView.Adapter<IssueOptionAdapter.OptionViewHolder>() {

    /**
     * Clears isSelected on every item that is not equal to selectedOption, and only those; map is
     * used for its side effect and its result is discarded. notifyDataSetChanged then rebinds all
     * rows, not only the two that changed.
     */
    fun unselectOldOption(selectedOption: SubscriptionView) {
        data.filter { it != selectedOption }.map { it.isSelected = false }
        notifyDataSetChanged()
    }

    // region adapter
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // The adapter-wide subscriptionState decides the layout for every row, so all rows use
        // either the Classic or the TimeBased layout.
        holder.bindData(data[position], subscriptionState)
    }

    /**
     * Each holder copies the adapter's listener, backgrounds and purchase flag, so changing them
     * after creation does not reach holders that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            listener,
            SubscriptionOptionItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            backgroundSelected,
            backgroundUnselected,
            isGooglePurchase
        )
    }

    override fun getItemCount() = data.size
    // endregion

    @Suppress("MagicNumber", "LongMethod")
    class OptionViewHolder(
        val listener: FilterOptionListener,
        private val itemViewBinding: SubscriptionOptionItemBinding,
        private val backgroundSelected: Int,
        private val backgroundUnselected: Int,
        private val isGooglePurchase: Boolean
    ) : RecyclerView.ViewHolder(itemViewBinding.root) {


        /**
         * Colours are applied before the state branch for any state. For a state that is neither
         * Classic nor TimeBased, the price and description texts are left as the recycled view
         * last had them.
         */
        private fun setupViews(subscription: SubscriptionView, subscriptionState: SubscriptionState) {
            setupColors(subscription)

            when (subscriptionState) {
                is SubscriptionState.Classic -> {
                    setupClassicBasedSubscriptionView(subscription)
                }
                is SubscriptionState.TimeBased -> {
                    setupTimeBaseSubscriptionView(subscription)
                }
                else -> Unit
            }
        }

        /**
         * The order of checks sets precedence: a free trial wins over any introductory offer, and
         * a single-payment offer wins over a recurrent one. For example, an item with both a free
         * trial and an introductory price shows only the free-trial layout.
         */
        private fun setupTimeBaseSubscriptionView(subscription: SubscriptionView) {
            when {
                subscription.hasFreeTrialOffer() -> {
                    showFreeTrialOffer(subscription)
                }
                subscription.hasSinglePaymentIntroductoryOffer() -> {
                    showSinglePaymentOffer(subscription)
                }
                subscription.hasRecurrentPaymentIntroductoryOffer() -> {
                    showRecurrentPaymentOffer(subscription)
                }
                else -> {
                    showSubscriptionWithoutOffer(subscription)
                }
            }
        }

        private fun showSubscriptionWithoutOffer(subscription: SubscriptionView) {
            itemViewBinding.ftPeriod.gone()
            itemViewBinding.tvSubscriptionDesc.gone()
            itemViewBinding.tvSubscriptionPrice.visible()
            // Google purchases show displayPrice; other purchases show the tax-inclusive price.
            val price = if (isGooglePurchase) {
                subscription.price.displayPrice
            } else {
                subscription.price.taxInclusiveDisplayPrice
            }
            val priceTxt = subscription.price.currencyCode?.formatPrice(price)
            val period = subscription.product.termAmount.withQuantity(subscription.subscriptionPeriod)
            itemViewBinding.tvSubscriptionPrice.text =
                itemView.context.getString(R.string.multi_subscription_price, priceTxt, period, "")
        }

        private fun showRecurrentPaymentOffer(subscription: SubscriptionView) {
            itemViewBinding.ftPeriod.gone()
            itemViewBinding.tvSubscriptionPrice.visible()
            // introductoryPrice must be non-null on this path because !! throws otherwise; unlike
            // showSinglePaymentOffer, there is no guard here.
            val price = subscription.price.currencyCode?.formatPrice(subscription.introductoryPrice!!)
            setTimeBasedPriceLabel(
                subscription.price,
                subscription.product.termAmount,
                subscription.subscriptionPeriod
            )

            itemViewBinding.tvSubscriptionDesc.text =
                itemView.context.getString(
                    R.string.issue_profile_time_based_recurrent_payment,
                    price,
                    subscription.subscriptionPeriod,
                    subscription.introductoryOfferPeriod
                )
        }

        private fun showSinglePaymentOffer(subscription: SubscriptionView) {
            // Both introductory fields must be present; otherwise only an error is logged and the
            // row keeps whatever text and visibility it had before.
            if (subscription.introductoryPrice != null && subscription.introductoryOfferPeriod != null) {
                itemViewBinding.ftPeriod.gone()
                itemViewBinding.tvSubscriptionPrice.visible()
                val price = subscription.price.currencyCode?.formatPrice(subscription.introductoryPrice!!)
                setTimeBasedPriceLabel(
                    subscription.price,
                    subscription.product.termAmount,
                    subscription.subscriptionPeriod
                )

                itemViewBinding.tvSubscriptionDesc.text =
                    itemView.context.getString(
                        R.string.multi_subscription_single_payment,
                        price,
                        subscription.introductoryOfferPeriod,
                        ""
                    )
            } else {
                Log.e(TAG, "Google IAP error: Some introductory price fields are missing")
            }
        }

        /**
         * Always formats regularPrice, whatever the value of isGooglePurchase, and uses the empty
         * third argument as the plain-price path does.
         */
        private fun setTimeBasedPriceLabel(
            subscriptionPrice: PriceView,
            subscriptionTermAmount: Int,
            subscriptionPeriod: String?
        ) {
            val price = subscriptionPrice.currencyCode?.formatPrice(subscriptionPrice.regularPrice)
            val period = subscriptionTermAmount.withQuantity(subscriptionPeriod)
            itemViewBinding.tvSubscriptionPrice.text =
                itemView.context.getString(
                    R.string.issue_profile_time_based_price_label,
                    price,
                    period,
                    ""
                )
        }

        /**
         * Changes no visibility, so a recycled row keeps the ftPeriod and price visibility set by
         * an earlier bind.
         */
        private fun setupClassicBasedSubscriptionView(subscription: SubscriptionView) {
            itemViewBinding.tvSubscriptionDesc.text = subscription.product.description
            val priceToDisplay =
                if (isGooglePurchase) {
                    subscription.price.displayPrice
                } else {
                    subscription.price.taxInclusiveDisplayPriceAfterCoupon
                }
            itemViewBinding.tvSubscriptionPrice.text = subscription.price.currencyCode?.formatPrice(priceToDisplay)
        }

        /**
         * Shows the trial period in bold in the description and the post-trial price per period in
         * ftPeriod, and calls gone() on the regular price view.
         */
        private fun showFreeTrialOffer(subscription: SubscriptionView) {
            val currencyCode = subscription.price.currencyCode
            val price = subscription.price.displayPrice
            val freeTrialPeriod = subscription.freeTrialPeriod
            val period = subscription.product.termAmount.withQuantity(subscription.subscriptionPeriod)
            itemViewBinding.ftPeriod.visible()
            itemViewBinding.tvSubscriptionPrice.gone()
            itemViewBinding.tvSubscriptionDesc.text = itemView.context.getString(R.string.multi_subscription_term, freeTrialPeriod)
            itemViewBinding.tvSubscriptionDesc.typeface = Typeface.DEFAULT_BOLD
            itemViewBinding.ftPeriod.text =
                itemView.context.getString(
                    R.string.multi_subscription_free_trial_price,
                    currencyCode?.formatPrice(price),
                    period,
                    ""
                )
            // The typeface is set explicitly on each bind so a recycled view does not keep an
            // earlier typeface.
            itemViewBinding.ftPeriod.typeface = Typeface.DEFAULT
        }

        private fun setupColors(subscription: SubscriptionView) {
            // A defaultProduct row gets the selected background with white text; any other row
            // gets the unselected background with the secondary_label colour. The choice does not
            // depend on isSelected.
            val (background, textColor) = when {
                subscription.defaultProduct -> backgroundSelected to ContextCompat.getColor(itemView.context, android.R.color.white)
                else -> backgroundUnselected to ContextCompat.getColor(itemView.context, com.calnovo.sdk.R.color.secondary_label)
            }
            itemViewBinding.subscOptionContainer.setBackgroundResource(background)
            itemViewBinding.tvSubscriptionPrice.setTextColor(textColor)
            itemViewBinding.tvSubscriptionDesc.setTextColor(textColor)
            itemViewBinding.ftPeriod.setTextColor(textColor)
        }

        /**
         * The handler is replaced on every bind, so a recycled view always reports its current
         * item. It sets isSelected before calling the listener, so the listener sees the item
         * already flagged and can then call unselectOldOption to clear the others.
         */
        private fun setViewListeners(subscription: SubscriptionView) {
            itemView.setOnClickListener {
                subscription.isSelected = true
                listener.onOptionSelected(subscription)
            }
        }

        /**
         * Views are filled before the click listener is attached.
         */
        fun bindData(subscription: SubscriptionView, subscriptionState: SubscriptionState) {
            setupViews(subscription, subscriptionState)
            setViewListeners(subscription)
        }
    }
}
