/*
 * Converts newsstand API responses into database objects and maps conditional-banner type and
 * resource strings to sealed types. All helpers live in the companion object, so callers use them
 * without an instance. Condition checks read only the first list entry. Null lists, empty lists
 * and unknown strings fall back to Empty or None.
 */
package com.calnovo.services.model.mapper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import com.calnovo.services.model.response.CategoryDto
import com.calnovo.services.model.response.CompactListItemDto
import com.calnovo.services.model.response.CompactListItemDto.CompactListMetaDto
import com.calnovo.services.model.response.CompactListItemDto.ConditionalBannerDto
import com.calnovo.services.model.response.NewsstandInfoDto

class NewsstandsApiConverter {

	companion object {
		/**
		 * Marks every condition as validated in place, and does nothing when conditions is null.
		 */
		fun CompactListMetaDto.validateCondition() {
			conditions?.forEach {
				it.validated = true
			}
		}

		fun List<NewsstandInfoDto>.transformNewsstandInfo(): List<NewsstandInfoDdo> = this
				.map { it.transformNewsstandInfo() }

		// Only the first condition's validated flag counts
		fun CompactListItemDto<*>.isValidated(): Boolean = when(this.meta?.conditions?.iterator()?.hasNext()) {
			// Reached only with a non-empty list. Null meta, null conditions or an empty list all
			// land in else and give false.
			true -> this.meta?.conditions?.first()?.validated ?: false
			else -> false
		}

		fun NewsstandInfoDto.transformNewsstandInfo(): NewsstandInfoDdo = NewsstandInfoDdo(
				id = id,
				projectId = projectId,
				type = type,
				name = name,
				internalName = internalName,
				catalogId = catalogId,
				currencyCode = currencyCode,
				localeCode = localeCode,
				languageCode = languageCode)

		/**
		 * The output is sorted by name, not kept in response order. Equal names keep their
		 * relative order because sortedBy is stable.
		 */
		fun List<CategoryDto>.transformCategories(): List<CategoryDdo> = this
				.map { transformCategory(it) }
				.sortedBy { it.name }

		private fun transformCategory(value: CategoryDto): CategoryDdo = CategoryDdo(id = value.id,
				name = value.name,
				image = value.image)

        /**
         * Only the first banner counts. For example, a list starting with type "signedIn" gives
         * SignedIn whatever follows, while a null or empty list gives Empty.
         */
        fun toConditionType(conditionals: List<ConditionalBannerDto>?): ConditionType {
            conditionals?.let {
                if (it.isNotEmpty()) {
                    return toConditionType(it[0])
                }
            }
            return ConditionType.Empty
        }

        /**
         * Matching is exact and case-sensitive, so "SignedIn" or a null type falls through to
         * Empty.
         */
        fun toConditionType(conditionalBannerDto: ConditionalBannerDto?): ConditionType {
            return when (conditionalBannerDto?.type) {
                "subscribed" -> ConditionType.Subscribed
                "signedIn" -> ConditionType.SignedIn
                "signedOut" -> ConditionType.SignedOut
                "notSubscribed" -> ConditionType.NotSubscribed
                else -> ConditionType.Empty
            }
        }

        /**
         * Mirrors toConditionType: it reads only the first element and gives None for a null or
         * empty list.
         */
        fun toResource(conditionals: List<ConditionalBannerDto>?): ConditionTypeResource =
                conditionals?.let {
                    if (it.isNotEmpty()) {
                        toResource(it[0])
                    } else {
                        ConditionTypeResource.None
                    }
                } ?: ConditionTypeResource.None

        fun toResource(conditionalBannerDto: ConditionalBannerDto?): ConditionTypeResource =
                when (conditionalBannerDto?.resource) {
                    "publication" -> ConditionTypeResource.Publication
                    "product" -> ConditionTypeResource.Product
                    "issue" -> ConditionTypeResource.Issue
                    else -> ConditionTypeResource.None
                }
    }

	/**
	 * Parcelable, so a condition can be put in a Bundle. ConditionTypeResource is not Parcelable.
	 */
	sealed class ConditionType : Parcelable {
        @Parcelize
        object SignedOut : ConditionType()

        @Parcelize
        object SignedIn : ConditionType()

        @Parcelize
        object Subscribed : ConditionType()

        @Parcelize
        object NotSubscribed : ConditionType()

        @Parcelize
        object Empty : ConditionType()
    }

    sealed class ConditionTypeResource {
        object Product : ConditionTypeResource()

        object Publication : ConditionTypeResource()

        object Issue : ConditionTypeResource()

        object None : ConditionTypeResource()
    }
}
