/*
 * Turns navigation requests into intents and starts every one of them from the single Context
 * given to the constructor. Most methods name a fixed activity class and put their arguments as
 * extras under literal string keys. Each intent that gets started carries FLAG_ACTIVITY_NEW_TASK,
 * which Android requires when the starting context is not an Activity. navigateToReader alone
 * picks its target at runtime, from the last reader mode, the allowed formats and the default-mode
 * preference, and it may start nothing. navigateToUrl and sendEmailToRecipients use implicit
 * intents that the system resolves.
 */
package com.calnovo.sdk.presentation.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoPro
import com.calnovo.sdk.domain.model.external.ArticleInformation
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.PreviewArticleInformation
import com.calnovo.sdk.presentation.dagger.ApplicationComponentSingleton
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.view.activity.ArticleReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.ExternalArticleActivity
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity
import com.calnovo.sdk.presentation.reader.view.activity.HowToNavigateActivity
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.tts.presentation.view.activity.ArticlePlayerActivity

class SdkNavigatorImpl(private val context: Context) : SdkNavigator {

    override fun navigateToArticle(articleInformation: ArticleInformation) {
        // A target activity gets an argument only under the exact key string used here. Assigning
        // flags replaces any flags set earlier instead of adding to them.
        val intent = Intent(context, ArticleReaderActivity::class.java)
        intent.putExtra("EXTRA_ARTICLE_INFORMATION", articleInformation)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToExternalArticle(title: String, url: String, authorName: String) {
        val intent = Intent(context, ExternalArticleActivity::class.java)
        intent.putExtra("EXTRA_TITLE", title)
        intent.putExtra("EXTRA_AUTHOR", authorName)
        intent.putExtra("EXTRA_URL", url)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToGalleryActivity(galleryImageArrayList: List<GalleryImage>, imageName: String) {
        val intent = Intent(context, GalleryActivity::class.java)
        intent.putExtra("EXTRA_IMAGE_NAME", imageName)
        // putParcelableArrayListExtra accepts only an ArrayList, so the List is copied into a new
        // one, and GalleryImage must be Parcelable.
        intent.putParcelableArrayListExtra("EXTRA_GALLERY_IMAGE_LIST",
                ArrayList(galleryImageArrayList))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToHowTo() {
        val intent = Intent(context, HowToNavigateActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToHtmlReader(storyId: Int, issueInformation: IssueInformation, showError: Boolean) {
        val intent = Intent(context, HtmlReaderActivity::class.java)
        intent.putExtra("EXTRA_STORY_ID", storyId)
        intent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
        intent.putExtra("EXTRA_SHOW_ERROR", showError)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToPdfReader(issueInformation: IssueInformation, currentRelativePage: Int, showError: Boolean) {
        val intent = Intent(context, PdfReaderActivity::class.java)
        intent.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
        intent.putExtra("EXTRA_CURRENT_RELATIVE_PAGE", currentRelativePage)
        intent.putExtra("EXTRA_SHOW_ERROR", showError)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToPreviewArticle(previewArticleInformation: PreviewArticleInformation) {
        val intent = Intent(context, PreviewArticleReaderActivity::class.java)
        intent.putExtra("EXTRA_PREVIEW_ARTICLE_INFORMATION", previewArticleInformation)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToReader(issueInformation: IssueInformation) {
        // The !! throws NullPointerException if no application component is set, so one must exist
        // before this call. Its app() context builds the intent, while this.context still starts
        // it.
        val component = ApplicationComponentSingleton.getApplicationComponent()!!
        val intent: Intent?
        // Without a last used mode, pick the reader from the allowed formats and the default preference
        if (issueInformation.lastReaderMode == null) {
            // For example, with no last mode, both formats allowed and a default preference other
            // than PDF, HtmlReaderActivity opens. With neither format allowed, the intent stays
            // null.
            if (issueInformation.isAllowHtml && issueInformation.isAllowPdf) {
                val mode = CalnovoPro.sdk().preferences.defaultReaderMode
                intent = if (mode == ReadMode.PDF)
                    Intent(component.app(), PdfReaderActivity::class.java)
                else
                    Intent(component.app(), HtmlReaderActivity::class.java)
            } else if (issueInformation.isAllowHtml && !issueInformation.isAllowPdf) {
                intent = Intent(component.app(), HtmlReaderActivity::class.java)
            } else if (issueInformation.isAllowPdf && !issueInformation.isAllowHtml) {
                intent = Intent(component.app(), PdfReaderActivity::class.java)
            } else {
                intent = null
            }
        } else {
            // Once a last mode exists, the allowed-format flags are not checked: PDF opens
            // PdfReaderActivity and any other mode opens HtmlReaderActivity.
            if (issueInformation.lastReaderMode === ReadMode.PDF)
                intent = Intent(component.app(), PdfReaderActivity::class.java)
            else
                intent = Intent(component.app(), HtmlReaderActivity::class.java)
        }
        // The safe calls skip setting extras and flags when intent is null, and startActivity is
        // skipped as well.
        intent?.putExtra("EXTRA_ISSUE_INFORMATION", issueInformation)
        // Only this method puts EXTRA_OPEN, so readers opened through navigateToHtmlReader or
        // navigateToPdfReader do not receive it.
        intent?.putExtra("EXTRA_OPEN", true)
        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (intent != null) context.startActivity(intent)
    }

    override fun navigateToTextToSpeech(storyType: StoryType, publicationId: Int, issueId: Int, storyId: Int,
                                        publicationTitle: String, issueTitle: String, storyTitle: String,
                                        coverImage: String) {
        val intent = Intent(context, ArticlePlayerActivity::class.java)
        // StoryType must fit one of Intent's putExtra overloads, such as Serializable or
        // Parcelable, for this call to compile.
        intent.putExtra("EXTRA_STORY_TYPE", storyType)
        intent.putExtra("EXTRA_PUBLICATION_ID", publicationId)
        intent.putExtra("EXTRA_ISSUE_ID", issueId)
        intent.putExtra("EXTRA_STORY_ID", storyId)
        intent.putExtra("EXTRA_PUBLICATION_TITLE", publicationTitle)
        intent.putExtra("EXTRA_ISSUE_TITLE", issueTitle)
        intent.putExtra("EXTRA_STORY_TITLE", storyTitle)
        intent.putExtra("EXTRA_COVER_IMAGE", coverImage)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun navigateToUrl(url: String) {
        val intent: Intent
        // Uri.parse does not check the text. If no installed app handles ACTION_VIEW for the URI,
        // startActivity throws ActivityNotFoundException.
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    override fun sendEmailToRecipients(vararg recipients: String) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "vnd.android.cursor.item/email"
        // The vararg arrives as a String array, the form EXTRA_EMAIL takes; with no recipients the
        // array is empty.
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        val chooserIntent = Intent.createChooser(intent, context.getString(R.string.zsdk_send_email_using))
        // The chooser is the intent that gets started, so it needs the new-task flag rather than
        // the inner intent.
        chooserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(chooserIntent)
    }
}
