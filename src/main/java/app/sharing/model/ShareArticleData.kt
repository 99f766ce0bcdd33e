/*
 * Bundles an article's names, ids, explore tab and thumbnail, with an optional author and external
 * URL, for handing to a sharer.
 */
package app.sharing.model

data class ShareArticleData(
    val articleName: String,
    val issueName: String,
    val publicationName: String,
    val publicationId: Int,
    val issueId: Int,
    val articleId: Int,
    val listId: ShareExploreTab,
    val articleThumbnail: String,
    val authorName: String? = null,
    val externalUrl: String? = null
)
