/*
 * Banner that tells the reader how many free articles the metered paywall still allows and offers
 * a clickable call to action. setData turns a MeteredPaywallEntity into an info sentence and a CTA
 * through getInfoStrings, joins them as HTML, and makes the CTA text a link. A click on that link
 * records an analytics event and then calls the metered paywall banner listener from the SDK
 * preferences. setViewMode recolours the background and text for the reader theme. Both rely on
 * the binding, which every constructor inflates first.
 */
package com.calnovo.sdk.presentation.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import analytics2.AnalyticsManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.databinding.ZsdkFreeArticlesAvailableViewBinding
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.model.external.MeteredPeriodType
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import extensions.fromHtml
import extensions.linkify
import java.util.IllegalFormatException

internal class FreeArticlesAvailableView : RelativeLayout {
    private var _binding: ZsdkFreeArticlesAvailableViewBinding? = null
    /**
     * Throws if read before inflation, so the inflate call in each constructor must come first.
     */
    private val binding get() = _binding!!

    constructor(context: Context) : super(context) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initializeView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initializeView(context)
    }

    /**
     * Returns the info sentence and the CTA text. The info sentence depends on access, on how many
     * free articles are left and on the length of the period.
     */
    @SuppressLint("StringFormatInvalid")
    private fun getInfoStrings(entity: MeteredPaywallEntity): Pair<String, String> {
        val hasAccess = entity.hasAccess
        val totalFreeArticles = entity.freeArticlesLeft
        val maxNumberFreeArticles = entity.maxNumberFreeArticles
        val periodUnit = entity.periodUnit
        val periodValue = entity.periodValue
        // Plural unit word for periodValue, for example the weeks plural for 1. An unknown
        // periodUnit falls back to months.
        val periodUnitString: String = when {
            periodUnit == MeteredPeriodType.DAY.value -> resources.getQuantityString(R.plurals.days, periodValue)
            periodUnit == MeteredPeriodType.WEEK.value -> resources.getQuantityString(R.plurals.weeks, periodValue)
            periodUnit == MeteredPeriodType.MONTH.value -> resources.getQuantityString(R.plurals.months, periodValue)
            periodUnit == MeteredPeriodType.YEAR.value -> resources.getQuantityString(R.plurals.years, periodValue)
            else -> resources.getQuantityString(R.plurals.months, periodValue)
        }

        // Three cases. With access and articles left, it shows the count left. With access and
        // zero left, it shows the last-article message. Anything else, including no access or a
        // negative count, shows the reached-limit message.
        val infoText =
            when {
                hasAccess && totalFreeArticles > 0 -> {
                    when {
                        // A one-day period gets a "today" wording with no unit word. For example,
                        // DAY with periodValue 1, 3 left and a maximum of 5 gives
                        // articles_left_today formatted with "3" and "5".
                        periodUnit == MeteredPeriodType.DAY.value && periodValue == 1 -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_articles_left_today,
                                totalFreeArticles.toString(),
                                maxNumberFreeArticles.toString()
                            )
                        }
                        // Any other single-unit period adds the unit word. For example, WEEK with
                        // periodValue 1 passes the weeks plural for 1 as the third argument. When
                        // periodValue is larger than 1, the else branch drops the unit word
                        // entirely.
                        periodValue == 1 -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_articles_left_period,
                                totalFreeArticles.toString(),
                                maxNumberFreeArticles.toString(),
                                periodUnitString
                            )
                        }
                        else -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_articles_left,
                                totalFreeArticles.toString(),
                                maxNumberFreeArticles.toString()
                            )
                        }
                    }
                }
                // Reached only when access is granted and exactly zero articles are left. The
                // wording then follows the same day, single-period and general split as above.
                hasAccess && totalFreeArticles == 0 -> {
                    when {
                        periodUnit == MeteredPeriodType.DAY.value && periodValue == 1 -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_last_article_today,
                                maxNumberFreeArticles.toString()
                            )
                        }
                        periodValue == 1 -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_last_article_period,
                                maxNumberFreeArticles.toString(),
                                periodUnitString
                            )
                        }
                        else -> {
                            context.getString(
                                R.string.readersdk_meteredpaywall_last_article,
                                maxNumberFreeArticles.toString()
                            )
                        }
                    }
                }
                else -> {
                    // The reached-limit text takes no arguments.
                    context.getString(
                        R.string.readersdk_meteredpaywall_reached_limit
                    )
                }
            }

        // A null or empty CTA from the entity falls back to the default CTA string.
        val animatedCta = when (entity.actionCtaText.isNullOrEmpty()) {
            true -> context.getString(R.string.readersdk_meteredpaywall_cta)
            false -> entity.actionCtaText!!
        }

        // The CTA is used as a format pattern with the issue name as its argument. A CTA that is
        // not a valid pattern is shown as it is.
        val ctaText = try {
            // Format arguments that are not used are ignored, so a CTA with no placeholder comes
            // back unchanged.
            animatedCta.format(entity.issueName)
        } catch (e: IllegalFormatException) {
            animatedCta
        }
        return Pair(infoText, ctaText)
    }

    /**
     * The info line and the CTA are separated by a line break, and the CTA is rendered bold and
     * underlined.
     */
    private fun convertToHtml(infoText: String, ctaText: String): String =
        """$infoText<br><u><b>$ctaText</b></p>"""

    /**
     * mainAlpha applies to the whole background view, so a low value turns mainColor into a faint
     * tint behind the text.
     */
    private fun changeAppearance(@ColorRes mainColor: Int, mainAlpha: Float, @ColorRes textColor: Int) = with(binding) {
        freeArticlesBackground.setBackgroundColor(ContextCompat.getColor(context, mainColor))
        freeArticlesBackground.alpha = mainAlpha
        freeArticlesText.setTextColor(ContextCompat.getColor(context, textColor))
    }

    private fun getViews(context: Context) {
        _binding = ZsdkFreeArticlesAvailableViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initializeView(context: Context) {
        getViews(context)
    }

    /**
     * publicationId and articleId are not used for display. They are only forwarded to the banner
     * listener when the CTA is clicked.
     */
    fun setData(
        meteredPaywallEntity: MeteredPaywallEntity,
        publicationId: Int,
        articleId: Int
    ) = with(binding) {
        val (infoText, ctaText) = getInfoStrings(meteredPaywallEntity)

        // A movement method is required for clickable spans in a TextView to react to taps.
        freeArticlesText.linksClickable = true
        freeArticlesText.movementMethod = LinkMovementMethod.getInstance()
        freeArticlesText.text = convertToHtml(infoText, ctaText).fromHtml()

        // The block records the analytics event first and then notifies the preferences listener,
        // if one is set, with the view's context and the two ids.
        freeArticlesText.linkify(ctaText, true) {
            trackCTAEvent(
                meteredPaywallEntity.hasAccess,
                meteredPaywallEntity.freeArticlesLeft,
                meteredPaywallEntity.sourceScreen
            )

            CalnovoPro.sdk().preferences.meteredPaywallBannerActionListener?.onMeteredPaywallBannerClicked(
                freeArticlesText.context,
                publicationId,
                articleId
            )
        }
    }

    /**
     * Only the light theme uses a partial alpha (4% of the primary colour). The other themes use
     * an opaque soft colour, and grey and dark both use the sepia background colour for the text.
     */
    fun setViewMode(viewMode: ReaderTheme) {
        when (viewMode) {
            ReaderTheme.LIGHT -> {
                changeAppearance(R.color.primary, 0.04f, R.color.zsdk_reader_toolbar_text_light)
            }
            ReaderTheme.SEPIA -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_sepia_soft, 1f, R.color.zsdk_reader_toolbar_text_sepia)
            }
            ReaderTheme.GREY -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_grey_soft, 1f, R.color.zsdk_sepia_mode_bkg)
            }
            ReaderTheme.DARK -> {
                changeAppearance(R.color.zsdk_reader_toolbar_text_dark_soft, 1f, R.color.zsdk_sepia_mode_bkg)
            }
            else -> { /* Do Nothing */ }
        }
    }

    /**
     * accessMethod is the entity's hasAccess flag. The status mirrors the three info text cases:
     * available, last article, or no articles.
     */
    private fun trackCTAEvent(accessMethod: Boolean, freeArticlesLeft: Int, sourceScreen: String?) {
        val status = when {
            accessMethod && freeArticlesLeft > 0 -> R.string.zsdk_an_param_article_counter_cta_status_available
            accessMethod && freeArticlesLeft == 0 -> R.string.zsdk_an_param_article_counter_cta_status_last
            else -> R.string.zsdk_an_param_article_counter_cta_status_no_articles
        }

        // A null source screen is sent as an empty string, so the attribute map never holds null.
        val source = if (sourceScreen.isNullOrEmpty()) {
            ""
        } else {
            sourceScreen
        }

        // Both attribute keys and the event name come from string resources, so the reported names
        // follow those resources.
        val attributes = mapOf(Pair(context.getString(R.string.zsdk_an_param_article_counter_cta_status), context.getString(status)), Pair(context.getString(R.string.zsdk_an_param_article_counter_cta_source), source))
        AnalyticsManager.trackEvent(
            context.getString(R.string.zsdk_an_click_article_counter_cta),
            attributes
        )
    }
}
