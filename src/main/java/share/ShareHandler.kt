/*
 * Contract for sharing an article's data with a given Android Context.
 */
package share

import android.content.Context

interface ShareHandler {

    fun share(context: Context, articleShareInfo: ShareArticleData)
}
