/*
 * Fetches an article and its issue from their repositories, writes one html file and returns a
 * pair with exactly one side set. The article's isAllowed flag picks the branch: an allowed
 * article becomes an ArticleInformation built from its content and template, any other becomes a
 * PreviewArticleInformation built from its excerpt. Both branches carry the same converted paywall
 * state.
 */
package com.calnovo.sdk.domain.interactor

import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.domain.model.external.Template
import com.calnovo.sdk.domain.model.external.toMeteredPaywall
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.reader.createArticleHtmlFileData
import com.calnovo.sdk.reader.createPreviewStoryHtmlFileData

/**
 * Loads one article of an issue for the current user: the whole article when the user may read
 * it, otherwise its preview, each with the issue and publication it belongs to. Each is written
 * as the html file that the story view loads.
 */
internal class ArticleInteractorImpl(
    private val userRepository: UserRepository,
    private val issueRepository: IssueRepository,
    private val articleRepository: ArticleRepository,
    private val fileSystemRepository: FileSystemRepository
) : ArticleInteractor {

    /**
     * Callers tell the two outcomes apart by which side of the pair is null. Nothing here catches
     * errors, so a failing repository call or file write propagates to the caller.
     */
    override suspend fun getArticleData(issueId: Int, articleId: Int, isMeteredPaywallEnabled: Boolean):
            Pair<ArticleInformation?, PreviewArticleInformation?> {
        val newsstandId = userRepository.newsstandId
        // A user id of -1 means no signed-in user, so the article is asked for without one.
        val userId = if (userRepository.userId != -1L) userRepository.userId else null
        val story = articleRepository.getArticle(newsstandId, issueId, articleId, userId, isMeteredPaywallEnabled)
        // Fetched for both branches, because both the file path and the returned model need the
        // issue's publication id and names.
        val issue = issueRepository.getIssueDetail(newsstandId, issueId)
        // Null when the article has no metered paywall data.
        val paywall = story.meteredPaywallDto?.toMeteredPaywall()
        if (!story.isAllowed) {
            // The authors are joined with the default ", " separator, so ["A", "B"] becomes "A,
            // B". The preview file is keyed by publication and story only, whereas the full
            // article's file also takes the issue id.
            fileSystemRepository.putContentInFile(
                createPreviewStoryHtmlFileData(story.title, story.authors.joinToString(), story.excerpt, story.featureImage),
                fileSystemRepository.getPreviewArticleFile(issue.publication.id, story.id))
            return Pair(null, PreviewArticleInformation(
                id = story.id,
                title = story.title,
                image = story.featureImage,
                excerpt = story.excerpt,
                issueId = issue.id,
                issueName = issue.name,
                publicationId = issue.publication.id,
                publicationName = issue.publication.name,
                meteredPaywallEntity = paywall))
        }
        // Only the style sheets go into the html file; fonts and images reach the caller through
        // the returned Template.
        fileSystemRepository.putContentInFile(createArticleHtmlFileData(story.content, story.template.cssList),
            fileSystemRepository.getArticleFile(issue.publication.id, issue.id, story.id))
        return Pair(ArticleInformation(
            id = story.id,
            title = story.title,
            image = story.featureImage,
            isFeaturedArticle = story.isFeaturedArticle,
            content = story.content,
            template = Template(story.template.cssList, story.template.fontList, story.template.imagesList),
            issueId = issue.id,
            issueName = issue.name,
            issueCover = issue.coverImage,
            publicationId = issue.publication.id,
            publicationName = issue.publication.name,
            meteredPaywallEntity = paywall), null)
    }
}
