/*
 * Parses a deep link URI into a DeepLinkResponse, an integer type code plus an arguments object
 * the presenter reads. openScreenWith matches the path, and each branch reads query parameters,
 * converts numbers with toIntOrNull or toLongOrNull so malformed values count as missing, and
 * fills the matching arguments class. When required parameters are missing, a branch reports the
 * URI through the error reporter and returns the storefront response instead, so a bad link still
 * opens a screen. Only the abandoned-cart branch reads stored user state.
 */
package com.calnovo.baseapplication.deeplink

import android.net.Uri
import com.calnovo.baseapplication.logging.ErrorReporter
import app.paywall.config.user.UserPreferences

class DeepLinkRouterImpl(
    private val userManagerRepository: UserPreferences,
    private val errorLogRepository: ErrorReporter
) : DeepLinkRouter {

    // Unknown or missing paths are reported and fall back to the storefront.
    override suspend fun openScreenWith(uri: Uri): DeepLinkResponse {
        // Matching is exact and case-sensitive: /signup and /signUp lead to different screens, a
        // trailing slash such as /library/ misses, and a null path from an opaque URI falls to
        // else.
        return when (uri.path) {
            "/signup" -> openSignUpScreen()
            "/signUp" -> openSignUpWithEmailPrefilledWith(uri)
            "/storefront" -> openStorefrontScreen()
            "/reader" -> openReaderWith(uri)
            "/issueProfile" -> openIssueProfileScreenWith(uri)
            "/search" -> openSearchScreenWith(uri)
            "/subscriptionPage" -> openSubscriptionPageScreenWith(uri)
            "/abandonedCart" -> openLastIssueProfileToPurchase()
            "/fhSignUp" -> openFhSignUp()
            "/explore" -> openExploreScreenWith(uri)
            "/preferences" -> openPreferences()
            "/issueList" -> openIssueListScreenWith(uri)
            "/explore/trending" -> openExploreTabWith(uri)
            "/productPage" -> openProductPageScreenWith(uri)
            "/library" -> openLibraryScreen()
            "/campaign" -> openCampaignListScreenWith(uri)
            "/category" -> openCategoryScreenWith(uri)
            "/FHsignin" -> openFhSignIn()
            "/latestnews" -> openLatestsNewsScreen()
            "/explore/free" -> openExploreTabWith(uri)
            "/explore/most_read" -> openExploreTabWith(uri)
            else -> {
                errorLogRepository.sendError(
                    TAG,
                    "The URI $uri is not a valid Newsstand DeepLink URI. " +
                        "Check: https://wiki.example/deep-links-format"
                )
                openStorefrontScreen()
            }
        }
    }

    private fun openCampaignListScreenWith(uri: Uri): DeepLinkResponse {
        // Missing parameters become empty strings, so every /campaign link yields a campaign
        // response with all three keys set, and nothing is reported.
        val campaignListId = uri.getQueryParameter("listId") ?: ""
        val campaignListName = uri.getQueryParameter("listTitle") ?: ""
        val campaignCode = uri.getQueryParameter("code") ?: ""
        return CampaignArguments()
            .apply {
                addCampaignCode(campaignCode)
                addListId(campaignListId)
                addListTitle(campaignListName)
            }
            .let { DeepLinkResponse(13, it) }
    }

    private fun openFhSignIn(): DeepLinkResponse {
        // This response, like the storefront one, carries empty reader arguments; only its type
        // code matters.
        return DeepLinkResponse(16, DeepLinkReaderArguments())
    }

    private fun openLatestsNewsScreen(): DeepLinkResponse {
        return DeepLinkResponse(19, DeepLinkArguments())
    }

    private fun openCategoryScreenWith(uri: Uri): DeepLinkResponse {
        // A non-numeric id such as categoryId=abc becomes null; a present but empty categoryName
        // is rejected too, and either case takes the error path.
        val categoryId = uri.getQueryParameter("categoryId")?.toIntOrNull()
        val categoryName = uri.getQueryParameter("categoryName")
        return if (categoryId != null && categoryName != null && categoryName.isNotEmpty()) {
            CategoryArguments()
                .apply {
                    addCategoryId(categoryId)
                    addCategoryName(categoryName)
                }
                .let { DeepLinkResponse(4, it) }
        } else {
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openLibraryScreen(): DeepLinkResponse {
        return DeepLinkResponse(5, DeepLinkArguments())
    }

    private fun openProductPageScreenWith(uri: Uri): DeepLinkResponse {
        // Parsed as Long, so a value like 12x or one past the Long range becomes null and is
        // reported.
        val productId = uri.getQueryParameter("productId")?.toLongOrNull()
        return if (productId != null) {
            ProductArguments()
                .apply { addProducId(productId) }
                .let { DeepLinkResponse(8, it) }
        } else {
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openExploreTabWith(uri: Uri): DeepLinkResponse {
        // Both ids are optional here: each key is added only when its value parses, so
        // ExploreArguments returns null for the others.
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()
        // The tab name is the final segment of the matched path, e.g. /explore/most_read gives
        // most_read.
        val tab = uri.lastPathSegment
        return ExploreArguments()
            .apply {
                issueId?.let { addIssueId(it) }
                articleId?.let { addArticleId(it) }
                tab?.let { addExploreTab(tab) }
            }
            .let { DeepLinkResponse(6, it) }
    }

    private fun openExploreScreenWith(uri: Uri): DeepLinkResponse {
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()
        // Both ids are required for the article response; with one or neither, the plain response
        // with empty ExploreArguments is returned and, unlike other branches, nothing is reported.
        return if (issueId != null && articleId != null) {
            ExploreArguments()
                .apply {
                    addIssueId(issueId)
                    addArticleId(articleId)
                }
                .let { DeepLinkResponse(7, it) }
        } else {
            DeepLinkResponse(6, ExploreArguments())
        }
    }

    private fun openSignUpScreen(): DeepLinkResponse {
        return DeepLinkResponse(11, DeepLinkArguments())
    }

    private fun openFhSignUp(): DeepLinkResponse {
        return DeepLinkResponse(12, DeepLinkReaderArguments())
    }

    private fun openSignUpWithEmailPrefilledWith(uri: Uri): DeepLinkResponse {
        // A link without email yields EmailArguments with no email key, and nothing is reported.
        val email = uri.getQueryParameter("email")
        return EmailArguments()
            .apply { email?.let { addEmail(it) } }
            .let { DeepLinkResponse(9, it) }
    }

    private fun openStorefrontScreen(): DeepLinkResponse {
        // Shared fallback for unknown paths, failed validation and an abandoned cart with nothing
        // stored.
        return DeepLinkResponse(1, DeepLinkReaderArguments())
    }

    private fun openReaderWith(uri: Uri): DeepLinkResponse {
        // Example: ?issueId=5&articleId=9 with no publicationId reaches openArticle; adding
        // publicationId=3 yields the reader response instead, with article 9 kept.
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val publicationId = uri.getQueryParameter("publicationId")?.toIntOrNull()
        val articleId = uri.getQueryParameter("articleId")?.toIntOrNull()
        val pageIndex = uri.getQueryParameter("pageIndex")?.toIntOrNull()

        // Publication plus issue is tested first, so it wins whenever both are present, whatever
        // article or page values come with it.
        return if (publicationId != null && issueId != null) {
            createMagazineProfileOrOpenReaderDeepLinkResponse(
                publicationId = publicationId,
                issueId = issueId,
                pageIndex = pageIndex,
                articleId = articleId
            )
        } else if (articleId != null && issueId != null) {
            openArticle(issueId, articleId)
        } else {
            // Reached when the issue id is missing or non-numeric, or when neither publication nor
            // article id parses.
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openArticle(issueId: Int, articleId: Int): DeepLinkResponse {
        // The caller's check guarantees both ids, so both keys are always set.
        return DeepLinkReaderArguments()
            .apply {
                addIssueId(issueId)
                addArticleId(articleId)
            }
            .let { DeepLinkResponse(18, it) }
    }

    private fun createMagazineProfileOrOpenReaderDeepLinkResponse(
        publicationId: Int,
        issueId: Int,
        pageIndex: Int?,
        articleId: Int?
    ): DeepLinkResponse {
        // Article id and page index keys are written only when parsed; the source screen is always
        // the literal Deeplink.
        return DeepLinkReaderArguments()
            .apply {
                addIssueId(issueId)
                addPublicationId(publicationId)
                articleId?.let { addArticleId(it) }
                pageIndex?.let { addPageIndex(it) }
                addSourceScreen("Deeplink")
            }
            .let {
                DeepLinkResponse(10, it)
            }
    }

    private fun openIssueProfileScreenWith(uri: Uri): DeepLinkResponse {
        // Only publicationId is required; without a numeric issueId the arguments lack that key,
        // and the presenter then opens the profile by publication alone.
        val issueId = uri.getQueryParameter("issueId")?.toIntOrNull()
        val publicationId = uri.getQueryParameter("publicationId")?.toIntOrNull()
        return if (publicationId != null) {
            DeepLinkIssueProfileArguments()
                .apply {
                    issueId?.let { addIssueId(it) }
                    addPublicationId(publicationId)
                    addSourceScreen("Deeplink")
                }
                .let { DeepLinkResponse(2, it) }
        } else {
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openIssueListScreenWith(uri: Uri): DeepLinkResponse {
        val listId = uri.getQueryParameter("listId")
        val listName = uri.getQueryParameter("listTitle")
        val listType = uri.getQueryParameter("listType") ?: ""
        val sortBy = uri.getQueryParameter("sort")
        // Both listId and listTitle must be present and non-empty; listType defaults to an empty
        // string, and sort is stored even when null.
        return if (listId != null && listId.isNotEmpty() && listName != null && listName.isNotEmpty()) {
            DeepLinkIssueListArguments()
                .apply {
                    addListId(listId)
                    addListTitle(listName)
                    addListType(listType)
                    addSortBy(sortBy)
                }
                .let { DeepLinkResponse(3, it) }
        } else {
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openSubscriptionPageScreenWith(uri: Uri): DeepLinkResponse {
        // Parsed as Long; a missing or non-numeric publicationId is reported and falls back to the
        // storefront.
        val publicationId = uri.getQueryParameter("publicationId")?.toLongOrNull()
        return if (publicationId != null) {
            DeepLinkSubscriptionArguments()
                .apply { addPublicationId(publicationId) }
                .let { DeepLinkResponse(14, it) }
        } else {
            errorLogRepository.sendError(
                TAG,
                "The URI $uri is not a valid Newsstand DeepLink URI. " +
                    "Check: https://wiki.example/deep-links-format"
            )
            openStorefrontScreen()
        }
    }

    private fun openSearchScreenWith(uri: Uri): DeepLinkResponse {
        // This branch cannot fail: a missing keyword is stored as an empty search term.
        val searchTerm = uri.getQueryParameter("keyword")
        return DeepLinkSearchArguments()
            .apply { addSearchParam(searchTerm ?: "") }
            .let { DeepLinkResponse(15, it) }
    }

    private fun openLastIssueProfileToPurchase(): DeepLinkResponse {
        // The stored pair is read as first = publication id, second = issue id.
        val lastIssueToPurchase = userManagerRepository.getLastIssueToPurchase()
        val publicationId = lastIssueToPurchase.first
        val issueId = lastIssueToPurchase.second
        // Storefront is chosen only when both are -1; a pair like (-1, 42) still builds an issue
        // profile for issue 42 with publication -1.
        if (publicationId == -1 && issueId == -1) {
            return openStorefrontScreen()
        }
        // Unlike the /issueProfile branch, nothing is validated here and no error is reported.
        return DeepLinkIssueProfileArguments()
            .apply {
                addIssueId(issueId)
                addPublicationId(publicationId)
                addSourceScreen("Deeplink")
            }
            .let { DeepLinkResponse(2, it) }
    }

    private fun openPreferences(): DeepLinkResponse {
        return DeepLinkResponse(17, DeepLinkArguments())
    }
}
