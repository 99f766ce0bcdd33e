/*
 * Presents an issue's stories in a text reader as one paged list and turns each user action into
 * view updates, navigation, saved preferences or analytics events. loadStories builds the ordered
 * list of view items on a background task and stores it in viewItems. Almost every later handler
 * reads that list by the view's current position or by an id, then branches on the item's concrete
 * type (story, ad, cover, thank-you). Until loading succeeds the list is null, so those handlers
 * quietly do nothing, except navigateToStory, which reports an error and closes the reader. The
 * issue can be swapped later through setUpdatedIssueInformation, and later calls then use the new
 * issue.
 */
package com.calnovo.sdk.presentation.reader

import android.util.SparseArray
import app.coroutine.CoroutineDispatchers
import app.coroutine.Task
import app.coroutine.TaskLauncher.launchTask
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.sdk.R
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.data.database.entity.StoriesTable
import com.calnovo.sdk.data.database.entity.StoryPdfTable
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor
import com.calnovo.sdk.domain.model.external.IssueInformation
import com.calnovo.sdk.domain.model.external.StoryBookmark
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.CoverImageViewItem
import com.calnovo.sdk.presentation.reader.model.StoryAdViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.model.ThankYouViewItem
import com.calnovo.sdk.presentation.reader.util.StoryViewItemCreator
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderFontSize
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.utils.StringUtils
import java.sql.SQLException
import java.util.Calendar
import java.util.Date

/**
 * Bookmark lookup, creation and removal come from the BookmarksPresenter base; this class decides
 * which of them to call. The storyId given to the constructor is used only when tracking font and
 * theme changes.
 */
class HtmlReaderPresenter(private var issueInformation: IssueInformation,
                          private val view: HtmlReaderContract.View,
                          private val interactor: HtmlReaderInteractor,
                          bookmarkInteractor: BookmarkInteractor,
                          private val sdkNavigator: SdkNavigator,
                          private val engineManager: CalnovoProEngine,
                          private val hasThankYouPage: Boolean,
                          private val storyId: Int,
                          private val calnovoAnalyticsRepository: EventTracker,
                          private val userRepository: UserRepository,
                          private val storyViewItemCreator: StoryViewItemCreator,
                          private val coroutineDispatchers: CoroutineDispatchers) :
    BookmarksPresenter(bookmarkInteractor, coroutineDispatchers),
    HtmlReaderContract.Presenter {

  /**
   * Null until the loadStories background block finishes; the positions in this list are the
   * reader's page positions.
   */
  private var viewItems: ArrayList<BaseStoryViewItem>? = null
  /**
   * Kept so that a new ad-to-PDF page lookup can cancel one that is still running.
   */
  private var onPdfReaderModeClickedTask: Task? = null

  override fun loadViewMode() = view.loadTextToolsPreferences(interactor.getFontSizeFromPreferences(),
      interactor.getReaderThemeFromPreferences(),
      interactor.getScreenBrightnessFromPreferences())

  /**
   * The database reads and list building run inside the launched task; the view is touched only in
   * onSuccess. Completion data is read only while the issue is still downloading; otherwise null
   * is passed, which makes every story count as completed.
   */
  override fun loadStories() {
    launchTask({
      val issueId = issueInformation.issueId
      val publicationId = issueInformation.publicationId
      val storiesFromDb = interactor.getStoriesByIssueFromDb(issueId)
      val storyPageTables = interactor.getStoryPageTablesPerIssue(issueId)
      val areStoriesDownloading = interactor.areStoriesDownloading(publicationId, issueId)
      val completedStories = if (areStoriesDownloading) interactor.getCompletedStories(issueId) else null
      viewItems = createStoryViewItems(storiesFromDb, storyPageTables, completedStories)
    }, onSuccess = {
      if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf) {
        view.showSwitchToPdfOption()
      } else {
        view.disableSwitchToPdfOption()
      }
      viewItems?.run {
        view.loadStories(this)
        view.setTitle(issueInformation.publicationName, issueInformation.issueName)
      }
    }, onError = StoriesLoadErrorLogger, dispatchers = coroutineDispatchers)
  }

  override fun getArticleNameByStoryId(storyId: Int): String = interactor.getArticleNameByStoryId(issueInformation.issueId, storyId)

  override fun navigateToHowTo(trackingSourceScreenParam: String) {
    trackNavigateToHowTo(trackingSourceScreenParam)
    sdkNavigator.navigateToHowTo()
  }

  /**
   * Finds the first item whose storyId (for stories) or adId (for ads) equals the given id, then
   * navigates to that item's position in the list.
   */
  override fun navigateToStory(storyId: Int) {
    val firstItem = viewItems?.firstOrNull { item ->
      when (item) {
        is StoryViewItem -> storyId == item.storyId
        is StoryAdViewItem -> storyId == item.adId
        else -> false
      }
    }
    when (firstItem) {
      is StoryViewItem -> navigateToStory(viewItems?.indexOf(firstItem) ?: 0, firstItem.storyId, firstItem.storyIndex)
      is StoryAdViewItem -> navigateToStoryAd(viewItems?.indexOf(firstItem) ?: 0, firstItem.adIndex)
      else -> if (viewItems == null || viewItems!!.isEmpty()) {
        view.showUnexpectedError()
        view.closeReader()
      } else {
        navigateToStoryCover(0)
      }
    }
  }

  /**
   * Positions at or beyond the list size, or a list not yet loaded, are ignored rather than
   * throwing.
   */
  override fun onPageScrolled(position: Int) {
    val storyViewItem = viewItems?.takeIf { it.size > position }?.get(position)
    storyViewItem?.let { item ->
      view.trackChangeArticle(issueInformation.publicationId, issueInformation.issueId, item.storyId)
    }
  }

  /**
   * Toggles the bookmark of the story under the current position, and only story items are
   * handled. An existing bookmark marked deleted is revived, an existing active one is
   * soft-deleted, and a missing one is created from the view item.
   */
  override fun onBookmarkSelected() {
    val currentStoryIndex = view.getCurrentStoryIndex()
    val storyViewItem = viewItems?.takeIf { it.size > currentStoryIndex }?.let {
      it[currentStoryIndex]
    }

    (storyViewItem as? StoryViewItem)?.let { storyViewItem ->
      try {
        getBookmarkStory(issueInformation.publicationId,
            issueInformation.issueId,
            storyViewItem.storyId)?.let {
          if (it.isDeleted) addBookmark(it) else removeBookmark(it)
        } ?: addBookmark(storyViewItem)
      } catch (exception: SQLException) {
        view.showUnexpectedError()
      }
    }
  }

  /**
   * Works out which PDF page matches the current item and opens the PDF reader there. Other item
   * types, such as the thank-you page, do nothing.
   */
  override fun onPdfReaderModeClicked() {
    val currentStoryIndex = view.getCurrentStoryIndex()
    val viewItem = viewItems?.takeIf { it.size > currentStoryIndex }?.let {
      it[currentStoryIndex]
    }
    when (viewItem) {
      is StoryAdViewItem -> {
        // Cancel a still-running page lookup before starting a new one
        onPdfReaderModeClickedTask?.cancel()
        onPdfReaderModeClickedTask = launchTask({
          // -1 signals an ad without a folio page
          viewItem.folio?.let { folio ->
            val issueId = issueInformation.issueId
            interactor.getPageByAdFolio(issueId, folio)
          } ?: -1
        }, onSuccess = { page: Int ->
          if (page != -1) {
            view.close()
            sdkNavigator.navigateToPdfReader(issueInformation, page + 1, view.isShowingError())
          }
        }, onError = {
          view.showUnexpectedError()
        }, dispatchers = coroutineDispatchers)
      }

      is StoryViewItem -> {
        // A story without a page index opens page 1; pageIndex 4 opens page 5.
        val page = (viewItem.pageIndex ?: 0) + 1
        view.close()
        sdkNavigator.navigateToPdfReader(issueInformation, page, view.isShowingError())
      }
      is CoverImageViewItem -> {
        view.close()
        // The cover opens the PDF reader at page 0, with no shift.
        sdkNavigator.navigateToPdfReader(issueInformation, 0, view.isShowingError())
      }
    }
  }

  /**
   * Mobile-data download refusals get their own error message; any other failure shows the retry
   * view.
   */
  override fun onDownloadError(exception: Exception) =
      if (exception is MobileDataDownloadNotAllowed)
        view.showForbiddenDownloadError(exception) else
        view.showRetryView()

  /**
   * The result depends only on whether the first two arguments match the current publication and
   * issue.
   */
  override fun setAdCompleted(activityId: Int, activityBlockId: Int, activityPageId: Int, orderBlock: Int, adPosition: Int) =
      issueInformation.publicationId == activityId && issueInformation.issueId == activityBlockId

  /**
   * For the current issue, the item at position storyId is marked completed when it is a story,
   * and true is returned; for any other issue nothing changes and false is returned.
   */
  override fun setStoryCompleted(publicationId: Int, issueId: Int, storyId: Int): Boolean {
    return if (issueInformation.publicationId == publicationId && issueInformation.issueId == issueId) {
      (viewItems?.get(storyId) as? StoryViewItem)?.run {
        isCompleted = true
      }
      true
    } else {
      false
    }

  }

  override fun trackChangeArticle(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_change_article, bundle)

  override fun trackActionAdIsShown(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_event_text_ad_displayed, bundle)

  override fun trackClickHyperlink(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_click_reader_hyperlink, bundle)

  override fun trackChangeToPdfAction(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_action_change_text_to_pdf, bundle)

  override fun trackArticleBookmarkAdded(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_add_article_bookmark, bundle)

  override fun trackArticleBookmarkRemoved(bundle: SparseArray<String>) =
      calnovoAnalyticsRepository.trackAction(R.string.zsdk_an_action_delete_article_bookmark, bundle)

  /**
   * Gives a percentage of the issue's story count; for example, index 3 of 12 stories gives 25.0.
   * With a story count of zero, float division gives Infinity, or NaN for index 0.
   */
  override fun getReadingProgress(storyIndex: Int): Float {
    val numberOfStories = issueInformation.numStories
    return storyIndex.toFloat() / numberOfStories * 100
  }

  /**
   * Only an ad item with a non-empty URL opens the link, and the click is then tracked in text
   * read mode.
   */
  override fun onAdLinkClicked() {
    val currentStoryIndex = view.getCurrentStoryIndex()
    val storyViewItem = viewItems?.takeIf { it.size > currentStoryIndex }?.let {
      it[currentStoryIndex]
    }

    (storyViewItem as? StoryAdViewItem)?.let { item ->
      val url = item.url
      if (!StringUtils.isEmptyOrNull(url)) {
        sdkNavigator.navigateToUrl(url!!)
        view.trackClickReaderHyperlink(
            issueInformation,
            item.adIndex,
            item.storyId,
            url,
            ReadMode.TEXT,
            true)
      }
    }
  }

  override fun onTextToolsClicked() {
    view.showTextTools()
    view.trackOnTextToolsClicked()
  }

  override fun onTextToSpeechClicked() {
    // Does nothing when the view has no current story.
    view.getStory()?.let {
      sdkNavigator.navigateToTextToSpeech(
          StoryType.ISSUE_PAGE,
          issueInformation.publicationId,
          issueInformation.issueId,
          it.storyId,
          issueInformation.publicationName,
          issueInformation.issueName,
          it.storyName,
          issueInformation.issueCover)
    }
  }

  /**
   * Saves the new size before tracking and applying it, so the preference holds even if the view
   * change fails.
   */
  override fun onFontSizeChanged(oldFontSize: ReaderFontSize, newFontSize: ReaderFontSize) {
    interactor.saveFontSizeOnPreferences(newFontSize)
    view.trackChangeFontSize(issueInformation.publicationId, issueInformation.issueId, this.storyId, oldFontSize, newFontSize)
    view.changeFontSize(newFontSize)
  }

  override fun onReaderThemeChanged(oldViewMode: ReaderTheme, newViewMode: ReaderTheme) {
    interactor.saveReaderThemeOnPreferences(newViewMode)
    view.trackChangeMode(issueInformation.publicationId, issueInformation.issueId, this.storyId, oldViewMode, newViewMode)
    view.changeThemeMode(oldViewMode, newViewMode)
  }

  /**
   * Stores the value exactly as saveScreenBrightnessValue does.
   */
  override fun setScreenBrightness(brightnessValue: Int) =
      interactor.saveScreenBrightnessOnPreferences(brightnessValue)

  override fun saveScreenBrightnessValue(brightnessValue: Int) =
      interactor.saveScreenBrightnessOnPreferences(brightnessValue)

  /**
   * Download errors reported by the engine become either the forbidden-download message or a
   * generic error.
   */
  override fun startDownloader() =
      engineManager.startDownloader { e: CalnovoException? ->
        if (e is MobileDataDownloadNotAllowed) view.showForbiddenDownloadError(e) else view.showUnexpectedError()
      }

  /**
   * Positions outside the loaded list return without updating the progress; every valid position
   * updates the progress bar after the type-specific handling.
   */
  override fun onStorySelected(position: Int) {
    val storyViewItem = viewItems?.takeIf { it.size > position }?.let {
      it[position]
    } ?: return

    when(storyViewItem) {
      is StoryViewItem -> onStoryViewSelected(storyViewItem)
      is StoryAdViewItem -> onStoryAdSelected(storyViewItem)
      is CoverImageViewItem -> onCoverViewSelected(storyViewItem)
      is ThankYouViewItem -> onThankYouViewSelected()
      else -> {
        interactor.saveCurrentPageAndMode(issueInformation, storyViewItem.storyId, false)
        view.disableBottomBarButtons()
      }
    }
    view.setReadingProgress(getReadingProgress(position))
  }

  override fun setUpdatedIssueInformation(updatedIssueInformation: IssueInformation) {
    issueInformation = updatedIssueInformation
  }

  /**
   * The first argument receives the list position from navigateToStory, not a publication id; the
   * bookmark state is looked up from the current issue.
   */
  private fun navigateToStory(publicationId: Int, storyId: Int, storyIndex: Int) =
      view.navigateToStory(publicationId, storyIndex, isStoryBookmark(issueInformation.publicationId, issueInformation.issueId, storyId))

  private fun navigateToStoryAd(publicationId: Int, storyId: Int) =
      view.navigateToAd(publicationId, storyId)

  private fun navigateToStoryCover(publicationId: Int) =
      view.navigateToCoverImage(publicationId)

  /**
   * Turns on story features with the current bookmark state, and shows the PDF switch only when
   * the story is tied to a PDF page. The position is saved as a non-ad page.
   */
  private fun onStoryViewSelected(storyViewItem: StoryViewItem) {
    try {
      val isStoryBookmarkFlag = isStoryBookmark(issueInformation.publicationId,
          issueInformation.issueId,
          storyViewItem.storyId)
      view.toggleStoryDependantFeatures(
          storyViewItem.storyId,
          isStoryBookmarkFlag,
          false,
          false,
          false
      )
      if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf && isAssignedToPage(storyViewItem)) {
        view.showSwitchToPdfOption()
      } else {
        view.disableSwitchToPdfOption()
      }
      interactor.saveCurrentPageAndMode(issueInformation, storyViewItem.storyId, false)
    } catch (exception: SQLException) {
      view.showUnexpectedError()
    }

  }

  /**
   * An ad without a folio is flagged as having no microsite, and the last flag tells whether it
   * has a link. The position is saved by adId with the ad flag set.
   */
  private fun onStoryAdSelected(storyViewItem: StoryAdViewItem) {
    val noMicrosite = storyViewItem.folio == null
    view.toggleStoryDependantFeatures(
        storyViewItem.storyId,
        false,
        true,
        noMicrosite,
        !StringUtils.isEmptyOrNull(storyViewItem.url)
    )
    view.trackActionAdIsShown(issueInformation)
    interactor.saveCurrentPageAndMode(issueInformation, storyViewItem.adId, true)
  }

  private fun onCoverViewSelected(storyViewItem: CoverImageViewItem) {
    interactor.saveCurrentPageAndMode(issueInformation, storyViewItem.storyId, false)
    if (interactor.isPdfModeEnable() && issueInformation.isAllowPdf) {
      view.showSwitchToPdfOption()
    } else {
      view.disableSwitchToPdfOption()
    }
    view.hideAdvertBadge()
  }

  private fun onThankYouViewSelected() {
    view.hideAdvertBadge()
  }

  /**
   * Both the page id and the page index are needed before a story can be opened in the PDF reader.
   */
  private fun isAssignedToPage(storyViewItem: StoryViewItem) =
      storyViewItem.pageId != null && storyViewItem.pageIndex != null

  /**
   * Revives an existing bookmark by clearing its deleted flag before saving it.
   */
  private fun addBookmark(bookmark: StoryBookmark) {
    bookmark.isDeleted = false
    createStoryBookmark(bookmark)
    view.toggleBookmarkMenu(true)
    view.animateBookmarkSet()
  }

  private fun addBookmark(storyViewItem: StoryViewItem) {
    createStoryBookmarkFromStoryView(storyViewItem, false).apply {
      createStoryBookmark(this)
      view.toggleBookmarkMenu(true)
      view.animateBookmarkSet()
    }
  }

  /**
   * A soft delete: the bookmark is kept and flagged deleted, so a later toggle can revive it
   * through addBookmark.
   */
  private fun removeBookmark(bookmark: StoryBookmark) {
    bookmark.isDeleted = true
    removeStoryBookmark(bookmark)
    view.toggleBookmarkMenu(false)
  }

  /**
   * The id -1 marks a bookmark not yet stored, and created and updated share one timestamp. A
   * missing thumbnail becomes an empty string, and a missing publish date becomes the epoch.
   */
  private fun createStoryBookmarkFromStoryView(storyViewItem: StoryViewItem, deleted: Boolean): StoryBookmark {
    val timestamp = Calendar.getInstance().time
    val fingerprint = getBookmarkFingerprint(storyViewItem.storyId)
    return StoryBookmark(
        -1,
        issueInformation.publicationId,
        issueInformation.issueId,
        storyViewItem.storyId,
        storyViewItem.storyName,
        storyViewItem.storyThumbnail.orEmpty(),
        issueInformation.publicationName,
        issueInformation.issueName,
        issueInformation.issueCover,
        timestamp,
        timestamp,
        issueInformation.publishDate ?: Date(0),
        deleted,
        userRepository.userId,
        fingerprint)
  }

  /**
   * Hashes the user, the literal TEXT, the project, publication, issue and story ids, joined with
   * no separators. For example, user 7, project 2, publication 10, issue 5 and story 3 give the
   * input 7TEXT21053.
   */
  private fun getBookmarkFingerprint(storyId: Int): String {
    return StringUtils.convertToMD5(
        userRepository.userId.toString() +
            "TEXT" +
            userRepository.projectId.toString() +
            issueInformation.publicationId.toString() +
            issueInformation.issueId.toString() +
            storyId)
  }

  /**
   * The order matters because list positions are reader pages: the cover built from the first
   * story, then for each story its before-ads, the story and its after-ads, and finally an
   * optional thank-you page. Null or empty stories give an empty list, with no cover.
   */
  private fun createStoryViewItems(
      issueStories: List<StoriesTable>?,
      storyPageTables: List<StoryPdfTable>?,
      completedStories: List<StoriesTable>?
  ): ArrayList<BaseStoryViewItem> {
    val items = ArrayList<BaseStoryViewItem>()
    issueStories?.takeIf { it.isNotEmpty() }?.let {
      val cover = storyViewItemCreator.createCoverViewItem(issueInformation, it[0])
      items.add(cover)
      for (story in it) {
        items += storyViewItemCreator.createBeforeAdViewItemList(issueInformation, story)
        val storyViewItem = storyViewItemCreator.createStoryViewItem(issueInformation, story, storyPageTables.orEmpty(),
            completedStories == null || completedStories.contains(story))
        items.add(storyViewItem)
        items += storyViewItemCreator.createAfterAdViewItemList(issueInformation, story)
      }
      if (hasThankYouPage) items += storyViewItemCreator.createThankYouViewItem(issueInformation)
    }
    return items
  }

  /**
   * The analytics bundle is keyed by string resource id, with the source screen stored as the
   * value.
   */
  private fun trackNavigateToHowTo(param: String) {
    calnovoAnalyticsRepository.trackClick(R.string.zsdk_an_click_howto_navigate, SparseArray<String>().apply {
      put(R.string.zsdk_an_param_sourcescreen, param)
    })
  }
}
