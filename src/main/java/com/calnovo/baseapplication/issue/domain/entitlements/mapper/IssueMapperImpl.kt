/*
 * Converts between the service-layer issue, publication, product and subscription DTOs and the
 * app's view models. The public detail mapping first builds a base IssueDetailView from the issue
 * DTO, with the price chosen by distribution platform and the product converted. It then overlays
 * publication data: description fallback, publisher info, subscriptions, issue count, latest
 * issue, sibling issues split by classification, and categories. The reverse direction turns a
 * SubscriptionView back into a SubscriptionDto with one price.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.mapper

import com.calnovo.baseapplication.domain.mapper.toPriceDdo
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.domain.mapper.toSubscriptionView
import com.calnovo.payments.domain.mapper.PriceMapper
import com.calnovo.payments.domain.mapper.SubscriptionMapper
import com.calnovo.services.model.response.IssueDetailsDto
import com.calnovo.services.model.response.ProductDto
import com.calnovo.services.model.response.PublicationDetailsDto
import com.calnovo.services.model.response.PublicationIssueDto
import com.calnovo.services.model.response.SubscriptionDto
import app.issue.SubscriptionType
import app.magazine.CategoryEntity
import config.ConfigurationRepository
import app.subscription.IssueDetailView
import app.subscription.IssueItem
import app.subscription.ProductView
import app.subscription.SubscriptionView
import ui.extensions.StringUtils2

internal class IssueMapperImpl(
    private val priceMapper: PriceMapper,
    private val configurationRepository: ConfigurationRepository,
    private val subscriptionMapper: SubscriptionMapper
): IssueDetailMapper {

    /**
     * Each price is converted from DTO to DDO to view, and the first whose distributionPlatform
     * equals the configured one becomes the price. If none match, price is null, which later
     * forces numIssues to 0.
     */
    private suspend fun mapToIssueDetailView(issue: IssueDetailsDto): IssueDetailView {
        val price = issue.priceDtos.map {
            priceMapper.mapToPriceDdo(it).toPriceView()
        }.firstOrNull { it.distributionPlatform ==  configurationRepository.getDistributionPlatform() }

        return IssueDetailView(
            issueName = issue.name,
            issueDescription = issue.description,
            coverImage = issue.coverImage,
            price = price,
            productView = mapToProductView(issue.productDto),
            type = issue.type,
            issueId = issue.id,
            issueLegacyId = issue.legacyIssueId
        )
    }

    private fun mapToIssueView(issue: PublicationIssueDto, publicationDetails: PublicationDetailsDto): IssueItem = IssueItem(
        issueId = issue.id,
        publicationId = publicationDetails.publicationId,
        issueName = issue.name,
        coverImage = issue.coverImage,
        publicationName = publicationDetails.name
    )

    /**
     * Builds a DTO with exactly one price: the view's single price is converted from view to DDO
     * to DTO, and productId is widened to Long.
     */
    override fun mapToSubscriptionDto(subscriptionView: SubscriptionView): SubscriptionDto {
        return SubscriptionDto().apply {
            this.productId = subscriptionView.productId.toLong()
            this.product = mapToProductDto(subscriptionView.product)
            this.prices = listOf(priceMapper.mapToPriceDto(subscriptionView.price.toPriceDdo()))
            this.isAllowFreeTrial = subscriptionView.isAllowFreeTrial
            this.promotionType = subscriptionView.promotionType()
        }
    }

    /**
     * Calls the private single-argument overload first, so the fields set here overwrite or extend
     * that base view. The order matters because the description fallback and numIssues read values
     * the base view already set.
     */
    override suspend fun mapToIssueDetailView(dto: IssueDetailsDto, publicationDetails: PublicationDetailsDto): IssueDetailView {
        return mapToIssueDetailView(dto).apply {

            this.publicationId = publicationDetails.publicationId
            this.publicationName = publicationDetails.name
            // Keeps the issue's own description only when it is non-empty and not the placeholder
            // text; otherwise the publication description is used instead.
            this.issueDescription = if (!StringUtils2.isEmpty(this.issueDescription) && this.issueDescription != "Please type the description of the issue") {
                this.issueDescription
            } else {
                publicationDetails.description
            }
            this.country = publicationDetails.country.name.orEmpty()
            this.language = publicationDetails.locale.name
            this.frequency = publicationDetails.frequency
            this.publisher = publicationDetails.publisher.name

            val subscriptionViews = subscriptionMapper.mapToSubscriptionDdos(publicationDetails.subscriptionDtos).map { it.toSubscriptionView() }

            this.subscriptionViews = subscriptionViews

            // The first subscription flagged defaultProduct becomes the default, or null when none
            // is flagged. The numIssues step below then prefers the amountOne of a coupon of type
            // 3, so 5.0 gives 5. Otherwise it uses this default's product credits, so 12 gives 12,
            // and otherwise 0.
            this.defaultSubscriptionView = this.subscriptionViews.firstOrNull { it.defaultProduct }

            // Without a price there are no issues to count
            this.numIssues = this.price?.let { price ->
                price.coupon?.takeIf { it.type == 3 }?.amountOne?.toInt() ?: this.defaultSubscriptionView?.product?.credits ?: 0
            } ?: 0

            this.latestIssueId = publicationDetails.latestIssue.id
            this.latestIssueName = publicationDetails.latestIssue.name
            this.latestIssueCover = publicationDetails.latestIssue.coverImage

            val special = mutableListOf<IssueItem>()
            val recent = mutableListOf<IssueItem>()

            // The issue being shown is excluded by id, and the remaining issues keep their order.
            // Classification 1 goes to special, 0 goes to recent, and any other value is left out
            // of both lists.
            publicationDetails.issues.filter { it.id != dto.id }.forEach {
                val issueItem = mapToIssueView(it, publicationDetails)
                when (it.classification) {
                    1 -> {
                        special.add(issueItem)
                    }

                    0 -> {
                        recent.add(issueItem)
                    }
                }
            }

            this.specialIssueList = special
            this.recentIssueList = recent

            this.categories = publicationDetails.categories.map {
                CategoryEntity(id = it.id, name = it.name, image = it.image)
            }
        }
    }

    /**
     * Reverse of mapToProductView: a field-for-field copy, with the enum type stored back as its
     * code.
     */
    private fun mapToProductDto(product: ProductView): ProductDto = ProductDto().apply {
        this.id = product.id
        this.description = product.description
        this.code = product.code
        this.type = product.type.code
        this.name = product.name
        this.publicationId = product.publicationId
        this.issueId = product.issueId
        this.status = product.status
        this.availabilityDate = product.availabilityDate
        this.credits = product.credits
    }

    /**
     * The product id is narrowed with toInt and the type code is resolved through
     * SubscriptionType.fromCode; the other fields copy across unchanged.
     */
    private fun mapToProductView(product: ProductDto): ProductView = ProductView().apply {
        this.id = product.id.toInt()
        this.description = product.description
        this.code = product.code
        this.type = SubscriptionType.fromCode(product.type)
        this.name = product.name
        this.publicationId = product.publicationId
        this.issueId = product.issueId
        this.status = product.status
        this.availabilityDate = product.availabilityDate
        this.credits = product.credits
    }
}
