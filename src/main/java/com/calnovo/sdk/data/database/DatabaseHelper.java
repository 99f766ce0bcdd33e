/*
 * Manages the SDK's SQLite database through ORMLite: it creates twelve entity tables on a fresh
 * install, migrates older schemas step by step, and hands out one cached DAO per table. Android
 * calls onConfigure on every open, then either onCreate or onUpgrade. The migration helpers fetch
 * their DAOs through the same lazy getters the rest of the SDK uses, so they share the cached
 * instances. close() drops those caches, and the next getter call asks ORMLite for a fresh DAO.
 */
package com.calnovo.sdk.data.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calnovo.sdk.data.database.entity.AdsTable;
import com.calnovo.sdk.data.database.entity.BookmarkPdfTable;
import com.calnovo.sdk.data.database.entity.BookmarkStoryTable;
import com.calnovo.sdk.data.database.entity.DownloadMetadataTable;
import com.calnovo.sdk.data.database.entity.DownloadPriorityTable;
import com.calnovo.sdk.data.database.entity.IssuesTable;
import com.calnovo.sdk.data.database.entity.PdfTable;
import com.calnovo.sdk.data.database.entity.PublicationsTable;
import com.calnovo.sdk.data.database.entity.StoriesImageTable;
import com.calnovo.sdk.data.database.entity.StoriesTable;
import com.calnovo.sdk.data.database.entity.StoryPdfTable;
import com.calnovo.sdk.data.database.entity.StorySearchableContentsTable;
import com.calnovo.sdk.domain.model.DownloadStatus;

import java.sql.SQLException;
import java.util.Calendar;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = DatabaseHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "ziniosdk.db";
    /**
     * onUpgrade receives the previously stored version and only knows migration steps up to this
     * value, so raising it needs a matching guarded step there.
     */
    private static final int DATABASE_VERSION = 18;
    /**
     * Only read during the bookmark migration, where it seeds each existing bookmark's default
     * fingerprint.
     */
    private final int projectId;
    // The DAOs for every table
    private Dao<DownloadMetadataTable, Integer> downloadMetadataDao;
    /**
     * Each field stays null until its getter first runs, and close() resets it to null.
     */
    private Dao<DownloadPriorityTable, Integer> downloadPriorityDao;
    private Dao<PublicationsTable, Integer> publicationsDao;
    private Dao<IssuesTable, Integer> issuesDao;
    private Dao<StoriesTable, Integer> storiesDao;
    private Dao<PdfTable, Integer> pdfTableDao;
    private Dao<StoryPdfTable, Integer> storyPdfDao;
    private Dao<BookmarkStoryTable, Integer> bookmarkStoryDao;
    private Dao<BookmarkPdfTable, Integer> bookmarkPdfDao;
    private Dao<AdsTable, Integer> adsDao;
    private Dao<StoriesImageTable, Integer> storiesImageDao;
    private Dao<StorySearchableContentsTable, Integer> storySearchableContentsDao;

    public DatabaseHelper(Context context, int projectId) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.projectId = projectId;
    }

    /**
     * Backfills every existing issue with NOT_DOWNLOADED's ordinal, one row at a time, so no row
     * keeps a null status; reordering the DownloadStatus constants would change what stored values
     * mean.
     */
    private void addDownloadStatusToIssues() throws SQLException {
        Dao<IssuesTable, Integer> dao = getIssuesDao();
        dao.executeRaw("ALTER TABLE `issues` ADD COLUMN download_status INTEGER");
        for (IssuesTable issue : dao.queryForAll()) {
            issue.setDownloadStatus(DownloadStatus.NOT_DOWNLOADED.ordinal());
            dao.update(issue);
        }
    }

    /**
     * Only adds the column; existing ads keep a null folio.
     */
    private void addFolioNumberToAdsTable() throws SQLException {
        Dao<AdsTable, Integer> dao = getAdsDao();
        dao.executeRaw("ALTER TABLE `ads` ADD COLUMN folio STRING");
    }

    /**
     * Existing stories get an empty intro, so reads return "" instead of null.
     */
    private void addStoryIntroField(SQLiteDatabase db) throws SQLException {
        Dao<StoriesTable, Integer> dao = getStoriesDao();
        dao.executeRaw("ALTER TABLE `stories` ADD COLUMN intro STRING");

        for (final StoriesTable story : dao.queryForAll()) {
            story.setIntro("");
            dao.update(story);
        }

    }

    /**
     * The ALTER sits in its own try because the column may already exist from an earlier upgrade;
     * any SQLException from it is logged and the backfill still runs.
     */
    private void addLastTimeOpenedToIssues() throws SQLException {
        try {
            getIssuesDao().executeRaw("ALTER TABLE `issues` ADD COLUMN last_opened_date DATE");
        } catch (SQLException e) {
            Log.i(TAG, "Coming from DB version upgrade where column issues.last_opened_date was already "
                    + "created. Skipping ALTER command.");
        }

        Dao<IssuesTable, Integer> issuesTableDao = getIssuesDao();

        // One UPDATE stamps the current time only on rows whose date is null, so dates that
        // already exist are kept and all backfilled rows share the same timestamp.
        UpdateBuilder<IssuesTable, Integer> updateBuilder = issuesTableDao.updateBuilder();
        updateBuilder.updateColumnValue("last_opened_date", Calendar.getInstance().getTime());
        updateBuilder.where().isNull("last_opened_date");
        updateBuilder.update();
    }

    private void addStorySearchableContent() throws SQLException {
        TableUtils.createTable(connectionSource, StorySearchableContentsTable.class);
    }

    /**
     * All eight ALTERs must run before the loops, because the DAOs read and write these columns
     * for every row. Each existing bookmark then becomes status 1 and unsynchronized, and its
     * created_at is copied from its modification date.
     */
    private void addSyncedStateToBookmarks() throws SQLException {
        Dao<BookmarkStoryTable, Integer> bookmarkStoryDao = getBookmarkStoryDao();
        Dao<BookmarkPdfTable, Integer> bookmarkPdfDao = getBookmarkPdfDao();

        bookmarkStoryDao.executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN fingerprint STRING");
        bookmarkStoryDao.executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN status INTEGER");
        bookmarkStoryDao.executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN synchronized BOOLEAN");
        bookmarkStoryDao.executeRaw("ALTER TABLE `bookmarkstory` ADD COLUMN created_at DATE");
        bookmarkPdfDao.executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN fingerprint STRING");
        bookmarkPdfDao.executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN status INTEGER");
        bookmarkPdfDao.executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN synchronized BOOLEAN");
        bookmarkPdfDao.executeRaw("ALTER TABLE `bookmarkpdf` ADD COLUMN created_at DATE");

        for (final BookmarkPdfTable bookmark : bookmarkPdfDao.queryForAll()) {
            bookmark.setFingerprintByDefault(projectId);
            bookmark.setStatus(1);
            bookmark.setIsSynchronized(false);
            bookmark.setCreatedAt(bookmark.getModificationDate());
            bookmarkPdfDao.update(bookmark);
        }

        for (final BookmarkStoryTable bookmark : bookmarkStoryDao.queryForAll()) {
            // Story bookmarks also have their folio number cleared; PDF bookmarks keep theirs.
            bookmark.setFolioNumber(null);
            bookmark.setFingerprintByDefault(projectId);
            bookmark.setStatus(1);
            bookmark.setIsSynchronized(false);
            bookmark.setCreatedAt(bookmark.getModificationDate());
            bookmarkStoryDao.update(bookmark);
        }
    }

    /**
     * Removes child rows that no longer point at a story, in the three story-linked tables, after
     * the cascade rewrite.
     */
    private void cleanupNullStoryReferences(SQLiteDatabase db) {
        final String[] storyReferenceTables =
                {"story_pdf", "stories_image", "stories_searchable_content"};

        for (final String table : storyReferenceTables) {
            db.execSQL("DELETE FROM " + table + " WHERE story_id IS NULL");
        }
    }

    /**
     * Edits the stored CREATE statements directly instead of rebuilding tables. It is a plain,
     * case-sensitive text replace, so only the exact lowercase phrase changes. For example,
     * "`story_id` integer references stories(id) on delete restrict" becomes "... on delete
     * cascade". Tables without the phrase are written back unchanged.
     */
    private void modifyRestrictToCascade(SQLiteDatabase db) throws SQLException {

        final String restrict = "on delete restrict";
        final String cascade = "on delete cascade";

        final String[] referenceTables = {
                "issues",
                "story_pdf",
                "pages",
                "ads",
                "stories_image",
                "stories_searchable_content",
                "stories"};

        for (final String table : referenceTables) {
            final String selectSql =
                    "SELECT sql FROM sqlite_master WHERE type='table' AND name='" + table + "';";

            final Cursor cursor = db.rawQuery(selectSql, null);

            // A table absent from sqlite_master yields an empty cursor and is skipped, so
            // databases that never had one of these tables pass through.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst() && cursor.getColumnCount() > 0) {
                final String oldSql = cursor.getString(0);
                final String newSql = oldSql.replace(restrict, cascade);

                // Each table gets its own transaction, so turning writable_schema on, the UPDATE,
                // and turning it off again commit or roll back together.
                db.beginTransaction();

                try {
                    db.execSQL("PRAGMA writable_schema=1;");
                    // Single quotes inside the schema text must be doubled to stay inside the SQL literal
                    db.execSQL("UPDATE sqlite_master SET sql = '" + newSql.replace("'", "''") + "' WHERE type='table' AND name='" + table + "'");
                    db.execSQL("PRAGMA writable_schema=0;");

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
        }

        // Runs after every schema rewrite, once deletes can cascade.
        cleanupNullStoryReferences(db);
    }

    /**
     * Rebuilds stories_image through a backup table: create it with an explicit schema, copy the
     * rows, drop the original, then rename. SELECT * copies by column position, so the old table's
     * columns must match these four in order. The recreated reference uses restrict, and the
     * version 17 step later turns it into cascade. That ordering is why an upgrade from before 15
     * ends up with cascade.
     */
    private void updateStoriesImageTable() throws SQLException {
        getStoriesImageDao().executeRaw("CREATE TABLE `stories_image_backup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT , `imageUrl` VARCHAR , `story_id` integer references stories(id) on delete restrict , `modified` BIGINT)");
        getStoriesImageDao().executeRaw("INSERT INTO `stories_image_backup` SELECT * FROM `stories_image`");
        getStoriesImageDao().executeRaw("DROP TABLE `stories_image`");
        getStoriesImageDao().executeRaw("ALTER TABLE `stories_image_backup` RENAME TO `stories_image`");
    }

    @Override
    public void close() {
        // The parent closes the connection first; the DAOs are cleared afterwards so later getter
        // calls rebuild them.
        super.close();
        downloadMetadataDao = null;
        downloadPriorityDao = null;
        publicationsDao = null;
        issuesDao = null;
        storiesDao = null;
        pdfTableDao = null;
        storyPdfDao = null;
        bookmarkPdfDao = null;
        bookmarkStoryDao = null;
        adsDao = null;
        storiesImageDao = null;
        storySearchableContentsDao = null;
    }

    /**
     * Each getter follows the same pattern: the first call asks ORMLite for the DAO, and later
     * calls return the cached one until close().
     */
    public Dao<AdsTable, Integer> getAdsDao() throws SQLException {
        if (adsDao == null) adsDao = getDao(AdsTable.class);
        return adsDao;
    }

    public Dao<BookmarkPdfTable, Integer> getBookmarkPdfDao() throws SQLException {
        if (bookmarkPdfDao == null) bookmarkPdfDao = getDao(BookmarkPdfTable.class);
        return bookmarkPdfDao;
    }

    public Dao<BookmarkStoryTable, Integer> getBookmarkStoryDao() throws SQLException {
        if (bookmarkStoryDao == null) bookmarkStoryDao = getDao(BookmarkStoryTable.class);
        return bookmarkStoryDao;
    }

    public Dao<DownloadMetadataTable, Integer> getDownloadMetadataDao() throws SQLException {
        if (downloadMetadataDao == null) downloadMetadataDao = getDao(DownloadMetadataTable.class);
        return downloadMetadataDao;
    }

    public Dao<DownloadPriorityTable, Integer> getDownloadPriorityDao() throws SQLException {
        if (downloadPriorityDao == null) downloadPriorityDao = getDao(DownloadPriorityTable.class);
        return downloadPriorityDao;
    }

    public Dao<IssuesTable, Integer> getIssuesDao() throws SQLException {
        if (issuesDao == null) issuesDao = getDao(IssuesTable.class);
        return issuesDao;
    }

    public Dao<PdfTable, Integer> getPdfTableDao() throws SQLException {
        if (pdfTableDao == null) pdfTableDao = getDao(PdfTable.class);
        return pdfTableDao;
    }

    public Dao<PublicationsTable, Integer> getPublicationsDao() throws SQLException {
        if (publicationsDao == null) publicationsDao = getDao(PublicationsTable.class);
        return publicationsDao;
    }

    public Dao<StoriesTable, Integer> getStoriesDao() throws SQLException {
        if (storiesDao == null) storiesDao = getDao(StoriesTable.class);
        return storiesDao;
    }

    public Dao<StoriesImageTable, Integer> getStoriesImageDao() throws SQLException {
        if (storiesImageDao == null) storiesImageDao = getDao(StoriesImageTable.class);
        return storiesImageDao;
    }

    public Dao<StoryPdfTable, Integer> getStoryPdfDao() throws SQLException {
        if(storyPdfDao == null) storyPdfDao = getDao(StoryPdfTable.class);
        return storyPdfDao;
    }

    public Dao<StorySearchableContentsTable, Integer> getStorySearchableContentsDao() throws SQLException {
        if(storySearchableContentsDao == null) storySearchableContentsDao = getDao(StorySearchableContentsTable.class);
        return storySearchableContentsDao;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // SQLite leaves foreign keys off per connection unless enabled, and the restrict and
        // cascade clauses only take effect with this setting.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DownloadMetadataTable.class);
            TableUtils.createTable(connectionSource, DownloadPriorityTable.class);
            TableUtils.createTable(connectionSource, PublicationsTable.class);
            TableUtils.createTable(connectionSource, IssuesTable.class);
            TableUtils.createTable(connectionSource, StoriesTable.class);
            TableUtils.createTable(connectionSource, PdfTable.class);
            TableUtils.createTable(connectionSource, StoryPdfTable.class);
            TableUtils.createTable(connectionSource, BookmarkStoryTable.class);
            TableUtils.createTable(connectionSource, BookmarkPdfTable.class);
            TableUtils.createTable(connectionSource, AdsTable.class);
            TableUtils.createTable(connectionSource, StoriesImageTable.class);
            TableUtils.createTable(connectionSource, StorySearchableContentsTable.class);
        } catch (SQLException e) {
            // Creation errors are only logged, unlike in onUpgrade. Opening then continues with
            // whatever tables were created before the failure.
            Log.e(TAG, "Error creating initial DDBB tables", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            if (oldVersion < 8) addSyncedStateToBookmarks();
            if (oldVersion < 11) addLastTimeOpenedToIssues();
            if (oldVersion < 12) addDownloadStatusToIssues();
            if (oldVersion < 13) addStorySearchableContent();
            if (oldVersion < 15) updateStoriesImageTable();
            if (oldVersion < 16) addFolioNumberToAdsTable();
            if (oldVersion < 17) modifyRestrictToCascade(db);
            if (oldVersion < 18) addStoryIntroField(db);
        } catch (SQLException e) {
            Log.e(TAG, "Error upgrading from oldVersion " + oldVersion, e);
            // Rethrowing makes the open fail. Android runs onUpgrade inside a transaction, so that
            // transaction is not committed and the stored version stays at oldVersion instead of
            // pairing version 18 with a half-migrated schema.
            throw new IllegalStateException("Error upgrading from oldVersion " + oldVersion, e);
        }
    }
}
