/*
 * Presenter for one story in the reader, which also listens to the reader web view's events.
 * setStoryViewItem stores the item, and the item must be set before loadStory, the gallery
 * handler, the hyperlink handler or the image-path helpers run. loadStory first colours the views
 * from the reader theme and then picks a loading path by item type. Issue stories go through a
 * background task that checks the download first, while featured and preview stories load straight
 * away. The web view callbacks open the gallery, follow links, toggle the paywall header, show the
 * conversion box and recolour on theme change.
 */
package com.calnovo.sdk.presentation.reader

import android.net.Uri
import android.util.Log
import app.coroutine.CoroutineDispatchers
import app.coroutine.TaskLauncher
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.sdk.R
import com.calnovo.sdk.data.database.entity.StoriesImageTable
import com.calnovo.sdk.domain.interactor.StoryViewInteractor
import com.calnovo.sdk.domain.model.external.MeteredPaywallEntity
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.StoryType
import com.calnovo.sdk.presentation.reader.model.ArticleViewItem
import com.calnovo.sdk.presentation.reader.model.BaseStoryViewItem
import com.calnovo.sdk.presentation.reader.model.GalleryImage
import com.calnovo.sdk.presentation.reader.model.PreviewArticleViewItem
import com.calnovo.sdk.presentation.reader.model.StoryViewItem
import com.calnovo.sdk.presentation.reader.view.StoryViewContract
import com.calnovo.sdk.presentation.reader.view.custom.ReadMode
import com.calnovo.sdk.presentation.reader.view.custom.ReaderTheme
import com.calnovo.sdk.presentation.reader.view.custom.ReaderWebView
import com.calnovo.sdk.presentation.utils.StringUtils
import java.net.MalformedURLException
import java.net.URL
import java.sql.SQLException

private val TAG = StoryViewPresenter::class.java.simpleName

class StoryViewPresenter(
  private val view: StoryViewContract.View,
  private val interactor: StoryViewInteractor,
  private val sdkNavigator: SdkNavigator,
  private val fileSystemRepository: FileSystemRepository,
  private val calnovoCoroutineDispatchers: CoroutineDispatchers
) : StoryViewContract.ViewActions, ReaderWebView.ReaderWebViewListener {

  /**
   * A null item or an unknown item type makes loadStory return without loading anything; helpers
   * that dereference it with !! throw NullPointerException instead.
   */
  private var storyViewItem: BaseStoryViewItem? = null

  fun setStoryViewItem(storyViewItem: BaseStoryViewItem?) {
    this.storyViewItem = storyViewItem
  }

  /**
   * Queries the stored image rows that match this URL for the current issue and story and builds
   * each row's local file path; when several rows match, the last one wins. On a SQL or URL error
   * both paths stay empty strings and an item is still returned.
   */
  private fun createGalleryImageItem(imageUrl: String): GalleryImage {
    var imageFullUrl = ""
    var imageLocalUrl = ""

    try {
      interactor.getStoryImageByImageUrl(
        storyViewItem!!.issueId,
        storyViewItem!!.storyId,
        imageUrl
      ).forEach { image ->
        imageFullUrl = getImageLocalUrl(image)
        imageLocalUrl = getImageLocalUrl(image)
      }
    } catch (e: SQLException) {
      Log.e(TAG, "Error generating gallery", e)
    } catch (e: MalformedURLException) {
      Log.e(TAG, "Error generating gallery", e)
    }

    return GalleryImage(getImageNameFromUrl(imageUrl), imageUrl, imageFullUrl, imageLocalUrl)
  }

  /**
   * Destructures each GalleryImage to its second component, the image URL given at construction,
   * and matches by substring.
   */
  private fun galleryImageListContains(imageName: String, list: List<GalleryImage>) =
    list.any { (_, url) -> url.contains(imageName) }

  /**
   * Builds one gallery item per stored image row, keeping the row order.
   */
  private fun generateGalleryImages(storiesImageTables: List<StoriesImageTable>) =
    storiesImageTables.map { createGalleryImageItem(it.imageUrl) }

  /**
   * Joins the story directory for the current publication, issue and story with the file name from
   * the URL. For example, a directory path "/d" and a file name "a.jpg" give "/d/a.jpg". The URL
   * constructor throws MalformedURLException for an unparseable URL.
   */
  @Throws(MalformedURLException::class)
  private fun getImageLocalUrl(table: StoriesImageTable): String {
    val imageName = fileSystemRepository.getFileNameFromUrl(URL(table.imageUrl))
    return fileSystemRepository.getStoryDir(
      storyViewItem!!.publicationId,
      storyViewItem!!.issueId,
      storyViewItem!!.storyId
    ).path + "/" + imageName
  }

  /**
   * Returns the first piece of the URL's last path segment. When the URL has no last segment, the
   * NullPointerException from !! is caught and an empty string is returned, which onGalleryClicked
   * treats as "no specific image".
   */
  private fun getImageNameFromUrl(imageUrl: String): String {
    try {
      return Uri.parse(imageUrl).lastPathSegment!!.split("\\.")[0]
    } catch (e: NullPointerException) {
      Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
    } catch (e: IndexOutOfBoundsException) {
      Log.e(TAG, "Error getting imageName from Image url: $imageUrl")
    }
    return ""
  }

  /**
   * Only issue stories check the download state first. A story not on disk fails with a content
   * error that is logged, and the loader is not hidden: its availability event loads it again.
   * Any other failure hides the loader and shows an error.
   */
  private fun loadArticle(item: StoryViewItem) {
    view.showLoading()

    TaskLauncher.launchTask(
      {
        // The download check runs inside the task, so a missing story surfaces through the error
        // callback as a ContentError.
        val isDownloaded = interactor.isStoryDownloaded(item.publicationId, item.issueId, item.storyId)
        if (!isDownloaded) {
          throw CalnovoErrorType.ContentError("Story ${item.storyId} not downloaded")
        }
        interactor.getStoryUrl(StoryType.ISSUE_PAGE, item.publicationId, item.issueId, item.storyId)
      },
      null,
      null,
      { url: String ->
        view.loadStory(url, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
        view.hideLoading()
      },
      {
        Log.w(TAG, it.message.orEmpty())
        if (it !is CalnovoErrorType.ContentError) {
          view.hideLoading()
          view.showUnexpectedError()
        }
      },
      calnovoCoroutineDispatchers

    )
  }

  /**
   * Featured and preview stories skip the download check and call the interactor on the calling
   * thread, with no loader shown first.
   */
  private fun loadFeaturedArticle(item: ArticleViewItem) {
    val storyUrl = interactor.getStoryUrl(StoryType.FEATURED, item.publicationId, item.issueId, item.storyId)
    view.loadStory(storyUrl, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
    view.hideLoading()
  }

  private fun loadPreviewArticle(item: PreviewArticleViewItem) {
    val storyUrl = interactor.getStoryUrl(StoryType.PREVIEW, item.publicationId, item.issueId, item.storyId)
    view.loadStory(storyUrl, interactor.getReaderThemeFromPreferences(), interactor.getFontSizeFromPreferences())
    view.hideLoading()
  }

  /**
   * A null theme falls back to the stored preference. The four known themes map to background
   * colours, and any other value leaves the views unchanged.
   */
  private fun setViewsViewMode(theme: ReaderTheme? = null) =
    when (theme ?: interactor.getReaderThemeFromPreferences()) {
      ReaderTheme.LIGHT -> view.setViewsViewMode(android.R.color.white)
      ReaderTheme.SEPIA -> view.setViewsViewMode(R.color.zsdk_sepia_mode_bkg)
      ReaderTheme.GREY -> view.setViewsViewMode(R.color.zsdk_grey_mode_bkg)
      ReaderTheme.DARK -> view.setViewsViewMode(android.R.color.black)
      else -> {}
    }

  override fun loadStory() {
    // Colours the views before any content is requested, so the background matches the theme while
    // the story loads.
    setViewsViewMode()
    when (val item = storyViewItem) {
      is StoryViewItem -> loadArticle(item)
      is ArticleViewItem -> loadFeaturedArticle(item)
      is PreviewArticleViewItem -> loadPreviewArticle(item)
      else -> return
    }
  }

  /**
   * Rotation is blocked between onDefinitionBSOpened and onDefinitionBSClosed.
   */
  override fun onDefinitionBSClosed() {
    view.allowRotation()
  }

  override fun onDefinitionBSOpened() {
    view.blockRotation()
  }

  /**
   * Works only for issue stories. The image list is built in a task, and then the clicked URL
   * decides the outcome.
   */
  override fun onGalleryClicked(url: String) {
    if (storyViewItem is StoryViewItem) {
      TaskLauncher.launchTask(
        {
          generateGalleryImages(interactor.getImageList(storyViewItem!!.issueId, storyViewItem!!.storyId))
        },
        null,
        null,
        { imageList: List<GalleryImage> ->
          val imageName = getImageNameFromUrl(url)
          // If the name is non-empty and found in a gallery URL, the gallery opens at that image.
          // If the name is empty but images exist, the gallery opens with the empty name.
          // Otherwise, for example when a non-empty name matches no gallery URL, an error is
          // shown.
          if (!StringUtils.isEmptyOrNull(imageName) && galleryImageListContains(imageName, imageList)) {
            sdkNavigator.navigateToGalleryActivity(imageList, imageName)
          } else if (StringUtils.isEmptyOrNull(imageName) && imageList.isNotEmpty()) {
            sdkNavigator.navigateToGalleryActivity(imageList, imageName)
          } else {
            view.showUnexpectedError()
            Log.e(TAG, "Error opening gallery: imageName not found")
          }
        },
        {
          view.showUnexpectedError()
          Log.e(TAG, "Error opening gallery", it)
        },
        calnovoCoroutineDispatchers
      )
    }
  }

  override fun onHyperLinkClickedEvent(url: String) {
    // Only non-empty absolute URLs are opened and tracked as text-mode clicks; relative or empty
    // links are ignored.
    if (!StringUtils.isEmptyOrNull(url) && StringUtils.isAbsoluteUrl(url)) {
      sdkNavigator.navigateToUrl(url)
      view.trackClickReaderHyperlink(
        storyViewItem!!, view.getCurrentStoryIndex(), url, ReadMode.TEXT, false
      )
    }
  }

  override fun onHyperLinkMailToClickedEvent(mailTo: String) {
    if (StringUtils.isEmail(mailTo.split("mailto:")[1])) {
      sdkNavigator.sendEmailToRecipients(mailTo.split("mailto:")[1])
    }
  }

  override fun onLoadingError() {
    view.hideLoading()
  }

  override fun onMeteredPaywallLoaded(entity: MeteredPaywallEntity?, item: BaseStoryViewItem?) {
    // The free-articles header needs both the paywall data and an item; if either is null, the
    // header is hidden.
    if (entity != null && item != null) {
      view.showFreeArticlesAvailableHeader(entity, item.publicationId, item.issueId)
    } else {
      view.hideFreeArticlesAvailableHeader()
    }
  }

  override fun onScroll() {
    view.onScrollHtmlBody()
  }

  override fun onScrollEndReached() {
    // Only featured articles get the conversion box, which is shown and tracked on every call.
    if (storyViewItem is ArticleViewItem) {
      view.showConversionBox(storyViewItem as ArticleViewItem)
      view.trackConversionBoxOpened(storyViewItem as ArticleViewItem)
    }
  }

  override fun onThemeChanged(newTheme: ReaderTheme) {
    setViewsViewMode(newTheme)
  }

  override fun onWebViewClicked() {
    view.onWebViewClicked()
  }
}
