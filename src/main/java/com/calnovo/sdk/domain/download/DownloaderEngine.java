/*
 * Downloads publication issues one issue at a time on a single background worker thread.
 * addNewDownloads creates the issue's folders and story HTML files, then in one database
 * transaction writes the publication, issue, page, story, image and ad rows, plus one download
 * metadata row per file. It also stamps the issue's priority row with the current time. The worker
 * asks the database for the most prioritized issue, splits that issue's pending files into PDF and
 * HTML queues, and hands them to a MultipleDownloadManager. The manager's callbacks update the
 * issue status, count remaining files per page and per story, and report progress through the
 * status callback. The queues, counters, current key and cancelled flag are shared between caller
 * threads and the worker.
 */
package com.calnovo.sdk.domain.download;

import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.calnovo.core.domain.exception.CalnovoErrorType.MobileDataDownloadNotAllowed;
import com.calnovo.core.domain.exception.CalnovoErrorType.NetworkError;
import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.data.webservice.model.AdDto;
import com.calnovo.sdk.data.webservice.model.ImageDto;
import com.calnovo.sdk.data.webservice.model.PageDto;
import com.calnovo.sdk.data.webservice.model.SectionDto;
import com.calnovo.sdk.data.webservice.model.StoryDto;
import com.calnovo.sdk.data.webservice.model.StorySectionDto;
import com.calnovo.sdk.domain.model.ConcurrentDownloadQueues;
import com.calnovo.sdk.domain.model.DownloadIssueKey;
import com.calnovo.sdk.domain.model.DownloadStatus;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.presentation.download.PausedStatus;
import com.calnovo.sdk.presentation.download.model.DownloadIssueRequest;
import com.calnovo.sdk.presentation.utils.StringUtils;
import com.calnovo.sdk.reader.ReaderFilesWritterKt;

import app.analytics.Analytics;

import java.io.File;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import javax.inject.Inject;

public class DownloaderEngine {

  /**
   * Mode values passed to changeCurrentIssueModeAndPage and stored with setPriorityMode: PDF gives
   * priority to the page queue and HTML to the story queue.
   */
  public static final int PDF = 0;
  public static final int HTML = 1;
  static final String TAG = DownloaderEngine.class.getSimpleName();

  private final DatabaseRepository databaseRepository;
  private final ConnectivityRepository connectivityRepository;
  private final FileSystemRepository fileSystemRepository;
  private final ReaderSearchRepository searchRepository;

  /**
   * These objects are built once in the constructor and handed to every MultipleDownloadManager
   * the worker creates, so all issues share the same queues and downloader.
   */
  private Downloader downloader;
  private Thread workerThread;
  private MultipleDownloadManager multipleDownloadManager;
  private ConcurrentDownloadQueues queues;
  /**
   * Number of still-pending files for each PDF page index (page plus thumbnail) and for each story
   * id. Both are filled in createDownloadQueues and counted down as items finish, so a page or
   * story is reported complete when its last file arrives.
   */
  private SparseIntArray itemsPerPdfPage;
  private SparseIntArray itemsPerStoryId;
  private boolean cancelled;
  /**
   * Read without synchronization by waitUntilEngineStops, which joins the worker only while this
   * is true.
   */
  private volatile boolean isRunning;
  private DownloadIssueKey currentDownloadKey;
  private DownloaderStatusCallback statusCallback;
  /**
   * Mode and page requested for an issue that was not the current one. They are applied once when
   * that issue's queues are built and then reset to null; a null value means 0.
   */
  private Integer nextModeToUse;
  private Integer nextPageToUse;

  @Inject public DownloaderEngine(DatabaseRepository databaseRepository,
      ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository,
      ReaderSearchRepository searchRepository) {
    this.databaseRepository = databaseRepository;
    this.connectivityRepository = connectivityRepository;
    this.fileSystemRepository = fileSystemRepository;
    this.searchRepository = searchRepository;

    itemsPerPdfPage = new SparseIntArray();
    itemsPerStoryId = new SparseIntArray();
    queues = new ConcurrentDownloadQueues();

    downloader = new Downloader();
  }

  /**
   * Returns Void so it can run as the callable given to databaseRepository.callInTransaction. Each
   * DownloadMetadataTable gets a type code as its last argument: 0 PDF page, 1 page thumbnail, 2
   * story thumbnail or image, 3 ad, 4 cover, 5 CSS, 6 font, 7 template image. The argument before
   * it is the page index for PDF items, or the story's item index for HTML items.
   */
  private Void createData(DownloadIssueRequest request) throws Exception {
    PublicationsTable publicationsTable =
        new PublicationsTable(request.getPublicationId(), request.getPublicationName(),
            request.allowPDF(), request.allowXML());
    databaseRepository.createOrUpdatePublication(publicationsTable);

    IssuesTable issuesTable =
        new IssuesTable(request.getIssueId(), request.getIssueLegacyId(), publicationsTable,
            request.getIssueName(), request.getCoverImage(), request.hasPDF(), request.hasXML(),
            request.allowPDF(), request.allowXML(),
            fileSystemRepository.getIssueDir(request.getPublicationId(), request.getIssueId())
                .getAbsolutePath(), request.isRightToLeft(), request.getPublishDate(),
            request.getOwnerUserID(), request.getOwnerAuthType(),
            DownloadStatus.DOWNLOADING.ordinal());

    // Any earlier rows for this issue are removed before it is recreated. A failed delete is only
    // logged, and the rest of the data is still written.
    try {
      databaseRepository.deleteIssueByIssueId(request.getIssueId());
    } catch (SQLException e) {
      Log.e(TAG, "Error while trying to delete issue before starting download: " + e
          .getLocalizedMessage());
    }

    databaseRepository.createOrUpdateIssue(issuesTable);

    Map<String, PdfTable> pdfPages = new HashMap<>();
    List<DownloadMetadataTable> downloadItems = new ArrayList<>();
    // Each page adds two files, the page PDF (type 0) and its thumbnail (type 1), both keyed by
    // the page index. This is why itemsPerPdfPage later counts two per page.
    if (request.allowPDF() && request.hasPDF()) {
      for (PageDto pageDto : request.getPages()) {
        downloadItems.add(
            new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                pageDto.getSrc(),
                fileSystemRepository.getPdfFile(request.getPublicationId(), request.getIssueId(),
                    pageDto.getIndex()).toString(), null, null, pageDto.getIndex(), 0));
        String folioNumber = pageDto.getFolioNumber().trim();
        PdfTable page =
            new PdfTable(pageDto.getIndex(), folioNumber, pageDto.getThumbnail(),
                issuesTable);
        databaseRepository.createOrUpdatePage(page);
        // Only pages with a non-blank trimmed folio go into the folio map used below to link
        // stories to pages. A later page with the same folio replaces an earlier one.
        if (!folioNumber.isEmpty()) {
          pdfPages.put(pageDto.getFolioNumber().trim(), page);
        }
        downloadItems.add(
            new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                pageDto.getThumbnail(),
                fileSystemRepository.getPdfThumbFile(request.getPublicationId(),
                    request.getIssueId(), pageDto.getIndex()).toString(), null, null,
                pageDto.getIndex(), 1));
      }
    }

    if (request.allowXML() && request.hasXML()) {
      // A malformed cover URL is not caught here, so the exception leaves createData and
      // addNewDownloads returns false.
      File coverImage = new File(
          fileSystemRepository.getIssueDir(request.getPublicationId(), request.getIssueId()),
          fileSystemRepository.getFileNameFromUrl(new URL(request.getCoverImage())));
      downloadItems.add(
          new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
              issuesTable.getCoverImage(), coverImage.toString(), null, null, 0, 4));
      // Ads are grouped by the story id they are attached to. Position "before" goes into first
      // and any other value into second. The TreeSets keep each group in the ads' natural order
      // and drop ads that compare as equal.
      SparseArray<Pair<TreeSet<AdDto>, TreeSet<AdDto>>> storyAds = new SparseArray<>();
      if (request.getAds() != null) {
        for (AdDto ad : request.getAds()) {
          Pair<TreeSet<AdDto>, TreeSet<AdDto>> beforeAfterAds =
              storyAds.get(ad.getRelativeObjectId());
          if (beforeAfterAds == null) {
            beforeAfterAds = new Pair<>(new TreeSet<AdDto>(), new TreeSet<AdDto>());
            storyAds.put(ad.getRelativeObjectId(), beforeAfterAds);
          }
          if (ad.getPosition().equals("before")) {
            beforeAfterAds.first.add(ad);
          } else {
            beforeAfterAds.second.add(ad);
          }
        }
      }
      // itemIndex starts at 1 because the cover uses 0. Before-ads, the story itself and after-ads
      // each take the next index. Example: a story with two before-ads and one after-ad gives ads
      // 1 and 2, story 3, ad 4, and the next story starts at 5.
      int itemIndex = 1;
      for (StoryDto story : request.getStories()) {
        File storyBaseDir =
            fileSystemRepository.getStoryDir(request.getPublicationId(), request.getIssueId(),
                story.getId());
        // The story is saved first with index 0 so its row can be referenced by ads, images and
        // search content. It is saved again once its real index is known.
        StoriesTable storiesTable =
            new StoriesTable(0, story.getId(), issuesTable, story.getThumbnail(), story.getTitle(),
                story.getIntro(), story.getPageRange(),
                getStorySectionName(request.getSections(), story.getId()));
        databaseRepository.createOrUpdateStory(storiesTable);
        searchRepository.saveSearchableContent(storiesTable, story.getContent());

        Pair<TreeSet<AdDto>, TreeSet<AdDto>> beforeAfterAds = storyAds.get(story.getId());
        if (beforeAfterAds != null) {
          for (AdDto ad : beforeAfterAds.first) {
            try {
              String adName = fileSystemRepository.getFileNameFromUrl(
                  new URL(ad.getIssuePdfImageAdDto().getLocalFileUrl()));
              // Ads, thumbnails, images, CSS, fonts and template images whose URL yields no file
              // name are skipped without being queued. A malformed URL only drops that one file.
              if (!StringUtils.isEmptyOrNull(adName)) {
                File adFile =
                    new File(fileSystemRepository.getAdsDir(request.getPublicationId(),
                        request.getIssueId()), adName);
                downloadItems.add(
                    new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                        ad.getIssuePdfImageAdDto().getLocalFileUrl(), adFile.toString(), story.getId(),
                        ad.getId(), itemIndex, 3));
                databaseRepository.createOrUpdateAd(
                    new AdsTable(ad.getId(), itemIndex, adName, null,
                        ad.getIssuePdfImageAdDto().getClickThroughUrl(), storiesTable,
                        ad.getFolio()));
                // Only ads that were actually queued consume an index, so skipped ads leave no
                // gaps.
                itemIndex++;
              }
            } catch (MalformedURLException ex) {
              Log.e(TAG, "Invalid URL", ex);
            }
          }
        }

        if (!StringUtils.isEmptyOrNull(story.getThumbnail())) {
          try {
            String thumbName = fileSystemRepository.getFileNameFromUrl(
                new URL(story.getThumbnail()));
            if (!StringUtils.isEmptyOrNull(thumbName)) {
              File thumbnailFile = new File(storyBaseDir, thumbName);
              // Thumbnails, images, CSS, fonts and template images all carry the story's own
              // itemIndex, so createDownloadQueues counts them under the story id and the story
              // completes when the last of them lands.
              downloadItems.add(
                  new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                      story.getThumbnail(), thumbnailFile.toString(), story.getId(), null,
                      itemIndex, 2));
            }
          } catch (MalformedURLException ex) {
            Log.e(TAG, "Invalid URL", ex);
          }
        }
        if (story.getImage() != null) {
          for (ImageDto imageDto : story.getImage()) {
            try {
              String storyImageName = fileSystemRepository.getFileNameFromUrl(
                  new URL(imageDto.getImageUrl()));
              if (!StringUtils.isEmptyOrNull(storyImageName)) {
                File storyImage = new File(storyBaseDir, storyImageName);
                downloadItems.add(
                    new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                        imageDto.getImageUrl(), storyImage.toString(), story.getId(), null,
                        itemIndex, 2));
                StoriesImageTable storiesImageTable = new StoriesImageTable();
                storiesImageTable.setImageUrl(imageDto.getImageUrl());
                storiesImageTable.setStory(storiesTable);
                databaseRepository.createOrUpdateStoryImage(storiesImageTable);
              }
            } catch (MalformedURLException ex) {
              Log.e(TAG, "Invalid URL", ex);
            }
          }
        }

        for (String cssUrl : story.getTemplate().getCssList()) {
          try {
            String cssName = fileSystemRepository.getFileNameFromUrl(new URL(cssUrl));
            if (!StringUtils.isEmptyOrNull(cssName)) {
              File cssFile = new File(storyBaseDir, cssName);
              downloadItems.add(
                  new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                      cssUrl, cssFile.toString(), story.getId(), null, itemIndex, 5));
            }
          } catch (MalformedURLException ex) {
            Log.e(TAG, "Invalid URL", ex);
          }
        }

        for (String fontUrl : story.getTemplate().getFontList()) {
          try {
            String cssName = fileSystemRepository.getFileNameFromUrl(new URL(fontUrl));
            if (!StringUtils.isEmptyOrNull(cssName)) {
              // Fonts go to one shared fonts directory and template images to one shared template
              // images directory, not to the story folder. Several stories can therefore point at
              // the same destination file.
              File fontFile = new File(fileSystemRepository.getFontsDir(), cssName);
              downloadItems.add(
                  new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                      fontUrl, fontFile.toString(), story.getId(), null, itemIndex, 6));
            }
          } catch (MalformedURLException ex) {
            Log.e(TAG, "Invalid URL", ex);
          }
        }
        if (!story.getTemplate().getImagesList().isEmpty()) {
          // The shared template images directory is created only when this story actually lists
          // template images.
          if (!fileSystemRepository.getTemplateImagesDir().exists()) {
            fileSystemRepository.getTemplateImagesDir().mkdirs();
          }
        }
        for (String templateImageUrl : story.getTemplate().getImagesList()) {
          try {
            String imageName = fileSystemRepository.getFileNameFromUrl(new URL(templateImageUrl));
            if (!StringUtils.isEmptyOrNull(imageName)) {
              File imageFile = new File(fileSystemRepository.getTemplateImagesDir(), imageName);
              downloadItems.add(
                  new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                      templateImageUrl, imageFile.toString(), story.getId(), null, itemIndex, 7));
            }
          } catch (MalformedURLException ex) {
            Log.e(TAG, "Invalid URL", ex);
          }
        }
        // Position of the story among the issue's items
        storiesTable.setIndex(itemIndex);
        databaseRepository.createOrUpdateStory(storiesTable);
        //if story_pdf contains pages of this story, establish relation
        String[] pages = new String[0];
        // The page list comes from the page range, or from the starting page when the range is
        // empty. Example: "3, 4" splits into "3" and " 4", which are trimmed and looked up by
        // folio. When PDF pages were not added, the map is empty and no links are made.
        String pageRangeStr = StringUtils.firstNotEmptyOrNull(story.getPageRange(), story.getStartingPage());
        if (pageRangeStr != null) {
          pages = pageRangeStr.split(",");
        }
        for (String pageNo : pages) {
          pageNo = pageNo.trim();
          if (pdfPages.containsKey(pageNo)) {
            PdfTable pdfTable = pdfPages.get(pageNo);
            StoryPdfTable storyPdfTable = new StoryPdfTable(pdfTable, storiesTable);
            databaseRepository.createStoryPdfRelation(storyPdfTable);
          }
        }
        // The story's own index is consumed here, after its links are made, so its after-ads
        // follow it in order.
        itemIndex++;
        Pair<TreeSet<AdDto>, TreeSet<AdDto>> storyAdAfters = storyAds.get(story.getId());
        if (storyAdAfters != null) {
          for (AdDto ad : storyAdAfters.second) {
            try {
              String adName = fileSystemRepository.getFileNameFromUrl(
                  new URL(ad.getIssuePdfImageAdDto().getLocalFileUrl()));
              if (!StringUtils.isEmptyOrNull(adName)) {
                File adFile =
                    new File(fileSystemRepository.getAdsDir(request.getPublicationId(),
                        request.getIssueId()), adName);
                downloadItems.add(
                    new DownloadMetadataTable(request.getPublicationId(), request.getIssueId(),
                        ad.getIssuePdfImageAdDto().getLocalFileUrl(), adFile.toString(), story.getId(),
                        ad.getId(), itemIndex, 3));
                databaseRepository.createOrUpdateAd(
                    new AdsTable(ad.getId(), itemIndex, adName, null,
                        ad.getIssuePdfImageAdDto().getClickThroughUrl(), storiesTable,
                        ad.getFolio()));
                itemIndex++;
              }
            } catch (MalformedURLException ex) {
              Log.e(TAG, "Invalid URL", ex);
            }
          }
        }
      }
      databaseRepository.createOrUpdatePublication(publicationsTable);
    }

    // Every metadata row is written inside the same transaction, and then the issue's priority is
    // set to now so the worker can choose it.
    if (downloadItems.size() > 0) {
      for (DownloadMetadataTable item : downloadItems) {
        databaseRepository.createDownloadMetadataTable(item);
      }
      setDownloadItemMaxPriority(request.getPublicationId(), request.getIssueId());
      return null;
    }

    // An issue with nothing to fetch makes the transaction call fail, so addNewDownloads returns
    // false.
    throw new Exception("No data to download. Rollback created data.");
  }

  /**
   * Priority is the creation time in milliseconds, so a newer request gets a larger value than an
   * older one.
   */
  private void createDownloadItemMaxPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable priority =
          new DownloadPriorityTable(publicationId, issueId, System.currentTimeMillis());
      databaseRepository.createOrUpdatePriority(priority);
    } catch (SQLException ex) {
      Log.e(TAG, "Error creating/updating database", ex);
    }
  }

  private void createStoryHtmlFiles(int publicationId, int issueId, List<StoryDto> stories) {
    for (StoryDto story : stories) {
      fileSystemRepository.createStoryHtmlFile(publicationId, issueId, story);
    }
  }

  /**
   * Returns the name of the last section whose story list contains storyId, or an empty string
   * when no section does.
   */
  private String getStorySectionName(List<SectionDto> sections, int storyId) {
    String sectionName = "";
    for (SectionDto section : sections) {
      for (StorySectionDto story : section.getStories()) {
        if (story.getId() == storyId) {
          sectionName = section.getName();
        }
      }
    }
    return sectionName;
  }

  /**
   * Refreshes an existing priority row to the current time, or creates one when none exists.
   * Database errors are logged and not rethrown.
   */
  private void setDownloadItemMaxPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable priority =
          databaseRepository.getPriorityDownload(publicationId, issueId);
      if (priority != null) {
        priority.setPriority(System.currentTimeMillis());
        databaseRepository.createOrUpdatePriority(priority);
      } else {
        createDownloadItemMaxPriority(publicationId, issueId);
      }
    } catch (SQLException ex) {
      Log.e(TAG, "Error creating/updating database", ex);
    }
  }

  /**
   * Drops the issue's priority to 0 after an error, but only when a priority row exists; no row is
   * ever created here.
   */
  private void setDownloadItemMinPriority(int publicationId, int issueId) {
    try {
      DownloadPriorityTable priority =
          databaseRepository.getPriorityDownload(publicationId, issueId);
      if (priority != null) {
        priority.setPriority(0l);
        databaseRepository.createOrUpdatePriority(priority);
      }
    } catch (SQLException ex) {
      Log.e(TAG, "Error creating/updating database", ex);
    }
  }

  /**
   * Acts only while a worker thread exists and a manager has been created; otherwise this does
   * nothing.
   */
  private void stopCurrentDownload() {
    if (workerThread != null) {
      if (multipleDownloadManager != null) {
        multipleDownloadManager.shutdown();
      }
    }
  }

  /**
   * Files and story HTML are created before the transaction, so a failed transaction leaves them
   * on disk. The current manager is shut down only after the data is committed and the new issue's
   * priority is stamped.
   */
  public synchronized boolean addNewDownloads(final DownloadIssueRequest request) {
    try {
      fileSystemRepository.createIssueStructure(request.getPublicationId(), request.getIssueId(),
          request.getStories());
      createStoryHtmlFiles(request.getPublicationId(), request.getIssueId(),
          request.getStories());
      databaseRepository.callInTransaction(() -> createData(request));
      stopCurrentDownload();
      return true;
    } catch (Exception e) {
      Log.e(TAG, "Error creating download", e);
      return false;
    }
  }

  /**
   * When the issue is the one downloading, the live queues are reprioritized in place. A mode
   * other than PDF or HTML changes only the priority mode. For any other issue, its priority is
   * raised, the mode and page are kept for when its queues are built, and the current manager is
   * shut down.
   */
  public synchronized void changeCurrentIssueModeAndPage(int publicationId, int issueId, int mode,
      int position) {
    String infoLabel = "issueId: " + issueId;
    String modeLabel = "mode: " + mode;
    String pageLabel = "page: " + position;
    DownloadIssueKey key = new DownloadIssueKey(publicationId, issueId);
    if (key.equals(currentDownloadKey)) {
      queues.setPriorityMode(mode);
      switch (mode) {
        case PDF:
          if (queues.getPrioritizedPositionPdf() != position) {
            queues.setPrioritizedPositionPdf(position);
          }
          break;
        case HTML:
          if (queues.getPrioritizedPositionHtml() != position) {
            queues.setPrioritizedPositionHtml(position);
          }
          break;
      }
    } else {
      setDownloadItemMaxPriority(key.getPublicationId(), key.getIssueId());
      nextPageToUse = position;
      nextModeToUse = mode;
      stopCurrentDownload();
    }
  }

  public void setStatusCallback(DownloaderStatusCallback statusCallback) {
    this.statusCallback = statusCallback;
  }

  /**
   * Clearing cancelled lets a stopped engine run again. A second worker is never started while
   * workerThread is still set.
   */
  public synchronized void startEngine() {
    cancelled = false;
    if (workerThread == null) {
      workerThread = new Thread(new DownloadWorker());
      workerThread.start();
    }
  }

  /**
   * Setting cancelled makes the worker loop stop before it picks another issue. Always returns
   * true.
   */
  public boolean stopEngine() {
    cancelled = true;
    stopCurrentDownload();
    return true;
  }

  /**
   * Blocks the caller until the worker's run method returns. When no worker is running, it returns
   * at once.
   */
  public void waitUntilEngineStops() {
    if (workerThread != null && isRunning) {
      try {
        workerThread.join();
      } catch (InterruptedException ex) {
        Log.e(TAG, "Error stopping DownloaderEngine", ex);
      }
    }
  }

  /**
   * Runs the main loop on workerThread. completedFiles and factor drive the progress percentage,
   * and retryIssueCount counts generic errors since the last completed issue.
   */
  class DownloadWorker implements Runnable {
    private int MAX_ISSUE_RETRIES = 3;
    long completedFiles;
    float factor;
    private int retryIssueCount;

    private void createDownloadQueues(DownloadIssueKey key) {
      try {
        // Clearing first means an SQLException below leaves the queues empty, and run then deletes
        // this issue's priority row.
        queues.clearAll();
        itemsPerPdfPage.clear();
        itemsPerStoryId.clear();

        List<DownloadMetadataTable> pdfItems = new ArrayList<>();
        List<DownloadMetadataTable> htmlItems = new ArrayList<>();
        for (DownloadMetadataTable item : databaseRepository.getPendingDownloadFiles(
            key.getPublicationId(), key.getIssueId())) {
          switch (item.getType()) {
            case 0:
            case 1:
              pdfItems.add(item);
              // SparseIntArray.get returns 0 for a missing key, so the first item for a page or
              // story stores 1.
              int count = itemsPerPdfPage.get(item.getPageNumber());
              itemsPerPdfPage.put(item.getPageNumber(), count + 1);
              break;
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
              htmlItems.add(item);
              int page = itemsPerStoryId.get(item.getStoryId());
              itemsPerStoryId.put(item.getStoryId(), page + 1);
              break;
            // The cover has no story id, so it is queued but not counted toward any story.
            case 4:
              htmlItems.add(item);
          }
        }
        queues.addAllPdfItems(pdfItems);
        queues.addAllHtmlItems(htmlItems);

        queues.setPrioritizedPositionPdf(nextPageToUse !=null?nextPageToUse:0);
        queues.setPrioritizedPositionHtml(nextPageToUse !=null?nextPageToUse:0);
        queues.setPriorityMode(nextModeToUse !=null?nextModeToUse:0);
        nextPageToUse =null;
        nextModeToUse =null;

      } catch (SQLException ex) {
        Log.e(TAG, "Error querying downloads metadata", ex);
      }
    }

    /**
     * A database error is swallowed here and yields a null key.
     */
    private DownloadIssueKey getNextIssueToDownload() {
      DownloadIssueKey key = null;
      try {
        DownloadPriorityTable issue = databaseRepository.getMostPriorityDownload();
        key = new DownloadIssueKey(issue.getPublicationId(), issue.getIssueId());
      } catch (SQLException ex) {
      }
      return key;
    }

    private long getPendingDownloadsCount() {
      long total = 0;
      try {
        total = databaseRepository.getPriorityDownloadsCount();
      } catch (SQLException ex) {
        Log.e(TAG, "Error querying database", ex);
      }
      return total;
    }

    /**
     * factor is the percentage one file is worth. Example: 40 files give 2.5. It stays 0 when the
     * total is 0 or the query fails.
     */
    private long getTotalFilesToDownload(DownloadIssueKey key) {
      factor = 0;
      long total = 0;
      try {
        total = databaseRepository.getTotalDownloads(key.getPublicationId(), key.getIssueId());
        if (total > 0) {
          factor = 100f / (total * 1f);
        }
      } catch (SQLException ex) {
        Log.e(TAG, "Error querying database", ex);
      }
      return total;
    }

    /**
     * Resetting the counter means retries are counted per run of consecutive failures, not over
     * the engine's lifetime.
     */
    private void handleIssueCompleted(DownloadIssueKey key) {
      retryIssueCount = 0;
      if (statusCallback != null) {
        statusCallback.onIssueCompleted(key.getPublicationId(), key.getIssueId(),
            getPendingDownloadsCount());
      }
    }

    /**
     * Network and mobile-data errors pause the whole engine. Other errors lower the issue's
     * priority to 0 and mark it ERROR. With MAX_ISSUE_RETRIES at 3, the fourth consecutive such
     * error also cancels the engine (0 to 3 by increments, then 3 < 3 fails).
     */
    private void handleIssueError(DownloadIssueKey key, Exception exception) {
      if (exception instanceof NetworkError) {
        cancelled = true;
        updateDownloadStatus(key.getIssueId(), DownloadStatus.PAUSED);
        if (statusCallback != null) {
          statusCallback.onPaused(key.getPublicationId(), key.getIssueId(),
              PausedStatus.NO_INTERNET_CONNECTION);
        }
      } else if (exception instanceof MobileDataDownloadNotAllowed) {
        cancelled = true;
        updateDownloadStatus(key.getIssueId(), DownloadStatus.NOT_ALLOWED);
        if (statusCallback != null) {
          statusCallback.onPaused(key.getPublicationId(), key.getIssueId(),
              PausedStatus.MOBILE_DATA_NOT_ENABLED);
        }
      } else {
        sendNonFatalToErrorRepository(key, exception);
        if (retryIssueCount < MAX_ISSUE_RETRIES) {
          retryIssueCount++;
        } else {
          cancelled = true;
        }

        setDownloadItemMinPriority(key.getPublicationId(), key.getIssueId());
        updateDownloadStatus(key.getIssueId(), DownloadStatus.ERROR);
        if (statusCallback != null) {
          statusCallback.onError(key.getPublicationId(), key.getIssueId(), exception);
        }
      }
    }

    private void handleIssueStarted(DownloadIssueKey key) {
      if (statusCallback != null) {
        statusCallback.onIssueStarted(key.getPublicationId(), key.getIssueId(),
            getPendingDownloadsCount());
      }
    }

    /**
     * When the engine was cancelled, the stop is not reported, because the pause or error path has
     * already notified the callback.
     */
    private void handleIssueStopped(DownloadIssueKey key) {
      if (!cancelled && statusCallback != null) {
        statusCallback.onIssueStopped(key.getPublicationId(), key.getIssueId());
      }
    }

    /**
     * Progress is (completedFiles + 1) * factor, taken before the increment. Example: 10 done with
     * factor 2.5 reports 27.5, and the counter becomes 11. Counters are updated only when a
     * callback is set. Cover items (type 4) touch no counter.
     */
    private void handleItemDownloaded(DownloadMetadataTable item) {
      if (statusCallback != null) {
        if (!cancelled) {
          statusCallback.onProgressChanged(item.getPublicationId(), item.getIssueId(),
              (completedFiles++) * factor + (factor * 100 / 100f), item.getPath());
        }
        switch (item.getType()) {
          case 0:
          case 1:
            updatePdfPagePendingItems(item);
            break;
          case 2:
          case 7:
          case 6:
            updateStoryPendingItems(item);
            break;
          case 5:
            replaceRelativePaths(item);
            updateStoryPendingItems(item);
            break;
          case 3:
            statusCallback.onStoryAdCompleted(item.getPublicationId(), item.getIssueId(),
                item.getStoryId(), item.getAdId(), item.getPageNumber());
            updateStoryPendingItems(item);
            break;
        }
      }
    }

    /**
     * Only CSS items (type 5) reach here. The downloaded file's path decides whether fonts or
     * image references inside it are rewritten.
     */
    private void replaceRelativePaths(DownloadMetadataTable item) {
      if (ReaderFilesWritterKt.isFontsFile(item.getPath())) {
        File fontFile = new File(item.getPath());
        ReaderFilesWritterKt.replaceFontsIn(fontFile);
      } else if (ReaderFilesWritterKt.isStyleFile(item.getPath())) {
        File cssFile = new File(item.getPath());
        ReaderFilesWritterKt.replaceImagesIn(cssFile);
      }
    }

    /**
     * Socket exceptions are not sent to analytics; every other error is logged with the
     * publication and issue ids.
     */
    private void sendNonFatalToErrorRepository(DownloadIssueKey key, Exception exception) {
      if (exception instanceof SocketException) return;
      String message =
          "PublicationId: " + key.getPublicationId() + "/" + "IssueId: " + key.getIssueId();
      Analytics.INSTANCE.logError(TAG, message, exception);
    }

    private void updateDownloadStatus(int issueId, DownloadStatus status) {
      try {
        databaseRepository.updateDownloadStatus(issueId, status);
      } catch (SQLException ex) {
        Log.e(TAG, "Error querying database", ex);
      }
    }

    /**
     * When the last pending file of a page arrives, the page is reported complete. If the PDF
     * queue is also empty by then, all pages are reported complete too.
     */
    private void updatePdfPagePendingItems(DownloadMetadataTable item) {
      int count = itemsPerPdfPage.get(item.getPageNumber());
      if (count == 1) {
        itemsPerPdfPage.delete(item.getPageNumber());
        statusCallback.onPdfPageCompleted(item.getPublicationId(), item.getIssueId(),
            item.getPageNumber());
        if (queues.sizePdf() <= 0) {
          statusCallback.onAllPdfPagesCompleted(item.getPublicationId(), item.getIssueId());
        }
      } else {
        itemsPerPdfPage.put(item.getPageNumber(), count - 1);
      }
    }

    /**
     * Mirrors the PDF page count per story id. The final item of a story reports the story, and
     * all stories are reported when the HTML queue is empty.
     */
    private void updateStoryPendingItems(DownloadMetadataTable item) {
      int count = itemsPerStoryId.get(item.getStoryId());
      if (count == 1) {
        itemsPerStoryId.delete(item.getStoryId());
        statusCallback.onStoryCompleted(item.getPublicationId(), item.getIssueId(),
            item.getStoryId(), item.getPageNumber());
        if (queues.sizeHtml() <= 0) {
          statusCallback.onAllStoriesCompleted(item.getPublicationId(), item.getIssueId());
        }
      } else {
        itemsPerStoryId.put(item.getStoryId(), count - 1);
      }
    }

    @Override public void run() {
      isRunning = true;
      // The loop runs until the engine is cancelled or no priority rows remain.
      while (!cancelled && getPendingDownloadsCount() > 0) {
        currentDownloadKey = getNextIssueToDownload();
        createDownloadQueues(currentDownloadKey);
        // Files already downloaded count as done up front. Example: 40 total with 30 queued starts
        // the progress at 10 files.
        completedFiles = getTotalFilesToDownload(currentDownloadKey) - queues.size();
        if (queues.size() > 0) {
          multipleDownloadManager =
              new MultipleDownloadManager(currentDownloadKey, fileSystemRepository,
                  databaseRepository, connectivityRepository, downloader, queues,
                  new MultipleDownloadManagerCallback() {
                    @Override public void notifyIssueCompleted(DownloadIssueKey key) {
                      // A completed issue is marked DOWNLOADED in the database before the callback
                      // is told.
                      updateDownloadStatus(key.getIssueId(), DownloadStatus.DOWNLOADED);
                      handleIssueCompleted(key);
                    }

                    @Override
                    public void notifyIssueError(DownloadIssueKey key, Exception exception) {
                      handleIssueError(key, exception);
                    }

                    @Override public void notifyIssueStarted(DownloadIssueKey key) {
                      updateDownloadStatus(key.getIssueId(), DownloadStatus.DOWNLOADING);
                      handleIssueStarted(key);
                    }

                    @Override public void notifyIssueStopped(DownloadIssueKey key) {
                      updateDownloadStatus(key.getIssueId(), DownloadStatus.PAUSED);
                      handleIssueStopped(key);
                    }

                    @Override public void notifyItemDownloaded(DownloadMetadataTable item) {
                      handleItemDownloaded(item);
                    }
                  });
          multipleDownloadManager.start();
        } else {
          // No pending files, e.g. a priority set on an issue already downloaded: its priority row
          // is dropped so the loop moves on.
          try {
            databaseRepository.deletePriorityDownload(currentDownloadKey.getPublicationId(),
                currentDownloadKey.getIssueId());
          } catch (SQLException ex) {
            Log.e(TAG, "Error querying database", ex);
          }
        }
      }
      // onFinished is sent only when every priority row is gone, not when the loop ended through
      // cancellation with work left.
      if (getPendingDownloadsCount() == 0) {
        if (statusCallback != null) {
          statusCallback.onFinished();
        }
      }
      // Clearing workerThread lets a later startEngine create a new worker. isRunning set to false
      // ends waitUntilEngineStops' interest in joining.
      workerThread = null;
      isRunning = false;
      currentDownloadKey = null;
    }
  }
}
