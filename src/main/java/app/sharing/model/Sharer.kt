/*
 * Declares a single operation that shares an article's data using an Android Context.
 */
package app.sharing.model

import android.content.Context

interface Sharer {
    fun share(context: Context, articleData: ShareArticleData)
}
