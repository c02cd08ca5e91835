/*
 * Builds TOC list models from catalog entries, keeping their order and picking one portrait and
 * one landscape image per article.
 */
package mapper

import app.magazine.IssueTocInformationList
import app.magazine.TocArticle
import com.calnovo.services.model.response.IssueTocInformationDto

/**
 * Maps the catalog's table of contents to the profile and TOC list models: the portrait image
 * goes to phones and the landscape one to tablets, each falling back to the other.
 */
object IssueTocMapper {

    fun transformToIssueTocList(tocIssue: List<IssueTocInformationDto>): IssueTocInformationList =
        IssueTocInformationList(tocIssue.map { it.toTocArticle() })

    private fun IssueTocInformationDto.toTocArticle(): TocArticle {
        val portrait = images.firstOrNull { it.portrait == true }
        // An image whose portrait flag is false or null counts as landscape.
        val landscape = images.firstOrNull { it.portrait != true }
        val image = portrait ?: landscape
        // Example: only a landscape image L gives L's address for both images and L's size; no
        // images give empty addresses and null size fields.
        return TocArticle(
            id = id,
            title = name,
            section = section,
            excerpt = excerpt.orEmpty(),
            imageLandscape = (landscape ?: portrait)?.imageUrl.orEmpty(),
            imagePortrait = image?.imageUrl.orEmpty(),
            readingTime = readingTime.toString(),
            width = image?.width,
            height = image?.height,
            aspectRatio = image?.aspectRatio
        )
    }
}
