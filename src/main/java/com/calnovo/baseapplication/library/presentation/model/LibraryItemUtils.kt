/*
 * Filters, looks up and sorts library entries, and turns sorted results into selectable views.
 * getSortingFrom maps a stored index to a SortOption, and sort dispatches on that option. Each
 * sorter wraps issues and bookmarks in views built from copies, dropping other entry kinds.
 * Filters and lookups act on the unwrapped entries, and getOriginalItem matches by key fields
 * rather than by reference.
 */
package com.calnovo.baseapplication.library.presentation.model

private const val BY_ISSUE_PUBLISH_DATE_NAME = "publish_date"
/**
 * Index 0 is also the fallback for any unknown index in getSortingFrom.
 */
private const val BY_ISSUE_PUBLISH_DATE_VALUE = 0

private const val BY_PURCHASE_DATE_NAME = "added_date"
private const val BY_PURCHASE_DATE_VALUE = 1

private const val BY_TITLE_NAME = "title"
private const val BY_TITLE_VALUE = 2

private const val UNARCHIVED_VALUE = 1
private const val ARCHIVED_VALUE = 0
private const val BOTH_VALUE = 2

/**
 * Keeps only issues in one of the listed download states; bookmarks and other entries never pass.
 */
val filterDownloaded: (LibraryItem) -> Boolean = object : (LibraryItem) -> Boolean {
    override fun invoke(item: LibraryItem): Boolean {
        return item is IssueItem &&
            listOf(
                DownloadState.Requested,
                DownloadState.Downloaded,
                DownloadState.InProgress,
                DownloadState.JustDownloaded,
                DownloadState.DownloadError,
            ).contains(item.downloadStatus)
    }
}

/**
 * Non-issue entries fail both this and filterNotArchived, so together the two don't split a mixed
 * list.
 */
val filterArchived: (LibraryItem) -> Boolean = object : (LibraryItem) -> Boolean {
    override fun invoke(item: LibraryItem): Boolean {
        return item is IssueItem && item.isArchived
    }
}

val filterNotArchived: (LibraryItem) -> Boolean = object : (LibraryItem) -> Boolean {
    override fun invoke(item: LibraryItem): Boolean {
        return item is IssueItem && !item.isArchived
    }
}

fun List<LibraryItem>.filterBy(
    searchQuery: String,
    publicationId: Int? = null,
): List<LibraryItem> {
    // The publication filter runs first; a null publicationId keeps every publication.
    return filter {
        publicationId == null ||
            it.publicationId == publicationId
    }.filter {
        // An empty query keeps all; otherwise a case-insensitive substring of the publication name
        // or item name matches, so "week" matches "Weekend Edition".
        searchQuery.isEmpty() ||
            it.publicationName.contains(searchQuery, true) ||
            it.name.contains(searchQuery, true)
    }
}

inline fun <reified L : LibraryItem> List<LibraryItem>.getItemById(issueId: Int): L? {
    // Returns the first entry of type L with that issueId; entries of other types sharing the id
    // are skipped.
    return filterIsInstance<L>().firstOrNull { it.issueId == issueId }
}

inline fun <reified L : LibraryItem> List<LibraryItem>.getOriginalItem(libraryItem: L): L? {
    // Issues match on issueId, and bookmarks on issueId, storyId and pdfIndex, so two bookmarks in
    // one issue stay distinct; other kinds never match.
    return firstOrNull {
        when (it) {
            is IssueItem ->
                libraryItem is IssueItem &&
                    it.issueId == libraryItem.issueId
            is BookmarkItem ->
                libraryItem is BookmarkItem &&
                    it.issueId == libraryItem.issueId &&
                    it.storyId == libraryItem.storyId &&
                    it.pdfIndex == libraryItem.pdfIndex
            else -> false
        }
    } as L?
}

fun getSortingFrom(index: Int): SortOption {
    return when (index) {
        BY_ISSUE_PUBLISH_DATE_VALUE -> SortOption.PublishDateSortOption
        BY_PURCHASE_DATE_VALUE -> SortOption.AddedDateSortOption
        BY_TITLE_VALUE -> SortOption.TitleSortOption
        else -> SortOption.PublishDateSortOption
    }
}

/**
 * Only the title option can return null; the other options always produce a list.
 */
inline fun <reified I : LibraryItem, V : SelectableItem> List<I>.sort(sortBy: SortOption): List<V>? {
    return when (sortBy) {
        SortOption.PublishDateSortOption -> sortByPublishDate()
        SortOption.AddedDateSortOption -> sortByPurchaseDate()
        SortOption.TitleSortOption -> sortByTitle()
    }
}

inline fun <I : LibraryItem, V : SelectableItem> List<I>.sortByPublishDate(): List<V> {
    // Newest publishDate first; the sort is stable, so equal dates keep input order.
    return sortedByDescending { it.publishDate }.mapNotNull {
        when (it) {
            is IssueItem -> SingleIssueView(it.copy())
            is BookmarkItem -> LibraryBookmarkView(it.copy())
            else -> null
        }
    } as List<V>
}

/**
 * The date key comes from the declared element type I, or from each element when I is the general
 * type. Issues sort by entitlement date and bookmarks by creation date, newest first.
 */
inline fun <reified I : LibraryItem, V : SelectableItem> List<I>.sortByPurchaseDate(): List<V> {
    return when (I::class) {
        IssueItem::class -> {
            sortedByDescending { (it as IssueItem).entitledAt }
        }
        BookmarkItem::class -> {
            sortedByDescending { (it as BookmarkItem).createdAt }
        }
        else -> sortedByDescending {
            // Entries with neither date key yield null, which sorts last in descending order.
            when (it) {
                is IssueItem -> it.entitledAt
                is BookmarkItem -> it.createdAt
                else -> null
            }
        }
    }.mapNotNull {
        when (it) {
            is IssueItem -> SingleIssueView(it.copy())
            is BookmarkItem -> LibraryBookmarkView(it.copy())
            else -> null
        }
    } as List<V>
}

// Groups the items by publication; returns null when the sorted result is not a list.
inline fun <reified I : LibraryItem, V : SelectableItem> List<I>.sortByTitle(): List<V>? {
    // Produces one view per publicationId and item kind, so a list of the general type gives an
    // issues view and a bookmarks view for a publication holding both. Items inside a group keep
    // their input order, and groups are ordered by publication name.
    return groupBy { it.publicationId to it.javaClass }.map {
        // The group key includes the class, so the first element's kind holds for the whole group.
        when (it.value.first()) {
            is IssueItem -> {
                PublicationIssuesView((it.value as List<IssueItem>).map { it.copy() })
            }
            is BookmarkItem -> {
                PublicationBookmarksView((it.value as List<BookmarkItem>).map { it.copy() })
            }
            else -> null
        }
    }.filterNotNull().sortedBy { it.publicationName } as? List<V>
}
