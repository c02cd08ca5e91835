/*
 * Handles follow, unfollow and follow-status calls against the remote catalog API, scoping every
 * request by the newsstand id read from the local database and the current user id. Responses come
 * back as lists of items, which are turned into followed entities. Adding and deleting also report
 * to the analytics tracker after the remote call.
 */
package com.calnovo.baseapplication.issue.domain.followitem

import com.calnovo.services.model.response.GenericResourceRequestDto
import data.NewsstandsDatabaseRepository
import app.magazine.FollowItemEntity
import app.magazine.FollowItemRequest
import kotlinx.coroutines.delay
import app.network.api.CatalogApi
import app.follow.FollowAnalyticsTracker
import user.UserSession
import javax.inject.Inject

class FollowItemInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val userManagerRepository: UserSession,
    private val followItemTracker: FollowAnalyticsTracker
) {

    suspend fun addFollowItem(followType: FollowItemRequest, resource: Int): List<FollowItemEntity> {
        val list = listOf(GenericResourceRequestDto(followType.type, resource))
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        val userId = userManagerRepository.getUserId()
        return newsstandsService.addFollowedItem(
            newsstandId,
            userId,
            list
        ).orEmpty().map {
            // Tracking runs inside map, so it fires once per returned item, and not at all when
            // nothing comes back.
            followItemTracker.trackFollowItem(followType, resource)
            FollowItemEntity(
                id = it.id,
                resourceId = it.resourceId,
                followed = true
            )
        }
    }

    suspend fun deleteFollowItem(
        ids: List<String>,
        followType: FollowItemRequest,
        resourceId: List<Int>? = null
    ): Boolean {
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        val userId = userManagerRepository.getUserId()
        // Deletes in batches of 50, pausing briefly after each full batch
        ids.chunked(50).forEach {
            newsstandsService.deleteFollowedItem(
                newsstandId,
                userId,
                it
            )
            // For 120 ids the chunks are 50, 50 and 20, so the pause follows the first two
            // requests only.
            if (it.size >= 50) {
                delay(200L)
            }
        }
        // Tracks once for the whole call with only the first resource id, passing null when
        // resourceId is null or empty, even if ids was empty.
        followItemTracker.trackUnfollowItem(followType, resourceId?.firstOrNull())
        // Reached only after every chunk's request returns, since any exception from the service
        // propagates.
        return true
    }

    suspend fun getFollowStatus(followType: FollowItemRequest, resourceId: Int?): List<FollowItemEntity> {
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        val userId = userManagerRepository.getUserId()
        return newsstandsService.getFollowedItems(newsstandId, userId, followType.type, resourceId).orEmpty().map {
            // Every returned item counts as followed.
            FollowItemEntity(
                id = it.id,
                resourceId = it.resourceId,
                followed = true
            )
        }
    }

    suspend fun getFollowStatusForList(followType: FollowItemRequest, resourceIds: List<Int>): List<FollowItemEntity> {
        // Sends one request per resource id and joins the results in input order; an empty list
        // makes no requests.
        return resourceIds.flatMap { resourceId ->
            val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
            val userId = userManagerRepository.getUserId()
            newsstandsService.getFollowedItems(newsstandId, userId, followType.type, resourceId).orEmpty().map {
                FollowItemEntity(
                    id = it.id,
                    resourceId = it.resourceId,
                    followed = true
                )
            }
        }
    }
}
