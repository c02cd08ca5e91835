/*
 * Reports user actions to a remote recommendation engine and fetches recommended issues from it,
 * using one client configured at construction. Each event method builds an event with createEvent,
 * adds its own name/value pairs, and passes it to sendEvent, which prints and swallows I/O
 * failures. getIssueRecommendations instead builds a request context, turns client failures into
 * domain error types and maps the returned items to DTOs through parseItems.
 */
package app.recommendation2

import android.util.Log
import com.gravityrd.receng.web.webshop.jsondto.GravityEvent
import com.gravityrd.receng.web.webshop.jsondto.GravityItem
import com.gravityrd.receng.web.webshop.jsondto.GravityNameValue
import com.gravityrd.recengclient.webshop.GravityClient
import com.gravityrd.recengclient.webshop.GravityRecommendationContextBuilder
import com.calnovo.core.domain.exception.CalnovoErrorType
import java.io.IOException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException
import recommendation.RecommendationService
import app.recommendation.RecommendationItemDto
import user.UserSession

internal class RecommendationRepository @Inject constructor(private val userManager: UserSession) :
    RecommendationService {
    /**
     * Nullable only in type: init always assigns it, and nothing resets it afterwards.
     */
    private var client: GravityClient? = null

    companion object {
        private const val GRAVITY_URL = "https://recommendation-service.example/grrec-war/WebshopServlet"
        private const val GRAVITY_USERNAME = "GRAVITY_USERNAME_PLACEHOLDER"
        private const val GRAVITY_PASSWORD = "GRAVITY_PASSWORD_PLACEHOLDER"
    }

    /**
     * Constant names are sent verbatim as the event type string.
     */
    enum class EventType {
        VIEW, SHOW_RECOMMENDATION, TRACK, BUY, SUBSCRIBE, BUY_INIT, REC_CLICK
    }

    /**
     * key is the wire name used in name/value pairs and differs from the constant name; for
     * example, PUBLICATION_IDS goes out as "itemIds".
     */
    enum class EventParam(val key: String) {
        ISSUE_ID("issueId"), PUBLICATION_IDS("itemIds"), SCENARIO_ID(
            "scenarioId"
        ),
        RECOMMENDATION_ID(
            "recId"
        ),
        ISSUEPRICE_ID("priceIssue"), CURRENCYCODE_ID("currencyCode"), CREDITS_ID("credits"), PRICESUBSCRIPTION_ID(
            "priceSubscription"
        ),
        PRODUCTTYPE_ID("productType");
    }

    /**
     * The user id is always sent as a string, even for users who are not logged in. time is Unix
     * seconds truncated to Int, so 5999 ms gives 5. An item id is set only when one is passed.
     */
    private fun createEvent(eventType: EventType, itemId: Int? = null): GravityEvent {
        val event = GravityEvent().apply {
            this.eventType = eventType.name
            this.cookieId = userManager.getDeviceId()
            this.userId = "${userManager.getUserId()}"
            this.time = (System.currentTimeMillis() / 1000).toInt()
        }
        itemId?.let {
            event.itemId = it.toString()
        }

        return event
    }

    init {
        client = GravityClient().apply {
            setRemoteUrl(GRAVITY_URL)
            setUserName(GRAVITY_USERNAME)
            setPassword(GRAVITY_PASSWORD)
        }
    }

    /**
     * first throws if an item lacks latestIssueId, subtitle or imageUrl, and toInt throws on a
     * non-numeric latestIssueId. This runs outside the try in getIssueRecommendations, so such
     * errors reach the caller unconverted. Every DTO carries the same recommendationId.
     */
    private fun parseItems(items: Array<GravityItem>, recommendationId: String): List<RecommendationItemDto> =
        items.map { item ->
            RecommendationItemDto(
                id = item.nameValues.first { it.name == "latestIssueId" }.value.toInt(),
                name = item.nameValues.first { it.name == "subtitle" }.value,
                publicationId = item.itemId,
                publicationName = item.title,
                coverImage = item.nameValues.first { it.name == "imageUrl" }.value,
                recommendationId = recommendationId
            )
        }

    /**
     * Returns nothing, so callers cannot tell whether the event was delivered.
     */
    private fun sendEvent(event: GravityEvent) {
        try {
            client?.addEvents(arrayOf(event), true)
        } catch (e: SSLHandshakeException) {
            // Handshake and other I/O failures are caught here; any other exception from addEvents
            // reaches the caller.
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a TRACK event whose only pair is the issue id.
     */
    override suspend fun getReaderPages(itemId: Int, issueId: Int) {
        sendEvent(createEvent(EventType.TRACK, itemId).apply {
            nameValues = arrayOf(
                GravityNameValue(EventParam.ISSUE_ID.key, issueId.toString())
            )
        })
    }

    /**
     * Sends SUBSCRIBE with the currency, the credits, and the price via Double.toString, so 5.0
     * goes out as "5.0".
     */
    override suspend fun logPurchaseEvent(itemId: Int, price: Double, currencyCode: String, credits: Int) {
        sendEvent(createEvent(EventType.SUBSCRIBE, itemId).apply {
            nameValues = arrayOf(
                GravityNameValue(EventParam.CURRENCYCODE_ID.key, currencyCode),
                GravityNameValue(EventParam.PRICESUBSCRIPTION_ID.key, price.toString()),
                GravityNameValue(EventParam.CREDITS_ID.key, credits.toString())
            )
        })
    }

    override suspend fun trackSearch(scenarioId: String?, itemId: Int, recommendationId: String?) {
        // A null recommendationId sends no event at all.
        if (recommendationId == null) {
            return
        }

        sendEvent(createEvent(EventType.REC_CLICK, itemId).apply {
            // The scenario pair is added only when scenarioId is non-null, so the array may be
            // empty.
            nameValues = listOfNotNull(scenarioId?.let {
                GravityNameValue(EventParam.SCENARIO_ID.key, it)
            }).toTypedArray()

            this.recommendationId = recommendationId
        })
    }

    /**
     * Ids are joined with commas and no spaces, so [3, 7] becomes "3,7" and an empty list sends an
     * empty string.
     */
    override suspend fun saveRecommendationFilter(scenarioId: String, publicationIds: List<Int>) {
        sendEvent(createEvent(EventType.SHOW_RECOMMENDATION).apply {
            nameValues = arrayOf(
                GravityNameValue(EventParam.PUBLICATION_IDS.key, publicationIds.joinToString(",")),
                GravityNameValue(EventParam.SCENARIO_ID.key, scenarioId)
            )
        })
    }

    /**
     * Records a VIEW event for the item and returns nothing.
     */
    override suspend fun getIssueStatus(itemId: Int) {
        sendEvent(createEvent(EventType.VIEW, itemId))
    }

    /**
     * Sends BUY_INIT; the issue pair is dropped when issueId is null, so the array holds one or
     * two pairs.
     */
    override suspend fun updateIssueRating(itemId: Int, issueId: Int?, productType: Int) {
        sendEvent(createEvent(EventType.BUY_INIT, itemId).apply {
            nameValues = listOfNotNull(
                issueId?.let { GravityNameValue(EventParam.ISSUE_ID.key, it.toString()) },
                GravityNameValue(EventParam.PRODUCTTYPE_ID.key, productType.toString())
            ).toTypedArray()
        })
    }

    override suspend fun getIssueRecommendations(
        itemCount: Int,
        pagination: Int,
        scenarioId: String,
        itemId: Int?,
        categoryId: Int?
    ): List<RecommendationItemDto> {
        // parseItems reads latestIssueId, subtitle and imageUrl from the returned name/values,
        // plus the item's own id and title.
        val resultParams = listOf("itemId", "subtitle", "latestIssueId", "title", "imageUrl")

        val contextBuilder = GravityRecommendationContextBuilder(scenarioId, itemCount)
            .addNameValue("type", "recommendation")
            .addNameValue("mode", recommendationMode())
            .addNameValue("page", pagination.toString())
            .addNameValue("countryCode", userManager.getSubscriptionToken())
            .addNameValue("newsstandId", "${userManager.newsstandId}")
            .addResultNameValues(resultParams)

        // Optional context values are added only when they are non-null.
        itemId?.let { contextBuilder.addNameValue("currentItemId", it.toString()) }
        categoryId?.let { contextBuilder.addNameValue("categoryId", it.toString()) }

        val recommendationContext = contextBuilder.build()

        val recommendation = try {
            // Users who are not logged in send a null user id and are known by device id alone.
            val userId = if (userManager.isUserLogged()) "${userManager.getUserId()}" else null
            val deviceId = userManager.getDeviceId()

            client?.getItemRecommendation(userId, deviceId, recommendationContext)
        } catch (e: Exception) {
            // A null message becomes an empty string for both the log and the error.
            val errorMessage = e.message ?: ""
            Log.e(LogTag.getTag(), errorMessage)
            if (e is UnknownHostException) {
                throw CalnovoErrorType.NetworkError(errorMessage)
            } else if (e is SSLHandshakeException) {
                throw CalnovoErrorType.NetworkError(errorMessage)
            } else {
                throw CalnovoErrorType.InternalError(errorMessage)
            }
        }

        // A null result or an empty item array yields an empty list rather than an error.
        return if (recommendation != null && recommendation.items.isNotEmpty()) {
            parseItems(recommendation.items, recommendation.recommendationId)
        } else {
            arrayListOf()
        }
    }

    /**
     * Sends BUY with the issue id, the price as Double.toString, and the currency.
     */
    override suspend fun sendAnalyticsEvent(itemId: Int, issueId: Int, issuePrice: Double, currencyCode: String) {
        sendEvent(createEvent(EventType.BUY, itemId).apply {
            nameValues = arrayOf(
                GravityNameValue(EventParam.ISSUE_ID.key, issueId.toString()),
                GravityNameValue(EventParam.ISSUEPRICE_ID.key, issuePrice.toString()),
                GravityNameValue(EventParam.CURRENCYCODE_ID.key, currencyCode)
            )
        })
    }

    /**
     * Every recommendation request carries this value as its mode.
     */
    private fun recommendationMode(): String {
        return "PROD"
    }
}
