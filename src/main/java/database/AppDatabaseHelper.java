/*
 * Creates, configures and migrates the app's SQLite file through OrmLite, and hands out one DAO
 * per entity table. The framework calls onConfigure on each connection, then onCreate for a file
 * that does not exist yet, or onUpgrade when the stored version is older than DATABASE_VERSION.
 * onCreate builds all seven entity tables in one pass. onUpgrade applies cumulative version steps,
 * one of which rewrites every library issue through getLibraryIssueDao.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.calnovo.database_app.model.dao.CategoryTable;
import com.calnovo.database_app.model.dao.CountriesConsentRequiredTable;
import com.calnovo.database_app.model.dao.CountriesDefaultCurrenciesTable;
import com.calnovo.database_app.model.dao.LanguageTable;
import com.calnovo.database_app.model.dao.LibraryIssueTable;
import com.calnovo.database_app.model.dao.NewsstandTable;
import com.calnovo.database_app.model.dao.SyncLibraryTable;
import com.calnovo.database_app.model.dao.UserTable;

import java.sql.SQLException;
import java.util.List;

/**
 * OrmLite helper for database.db. Each DAO is looked up on first use and cached in its field until
 * close() clears it.
 */
public class AppDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = AppDatabaseHelper.class.getSimpleName();
    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this makes the framework call onUpgrade with the stored version, so every new step
     * must be guarded by oldVersion below the new value.
     */
    private static final int DATABASE_VERSION = 8;

    /**
     * Each DAO field stays null until its getter first runs. A getter whose getDao throws never
     * assigns, so its field stays null and the next call looks the DAO up again.
     */
    private Dao<NewsstandTable, Integer> newsstandDao = null;
    private Dao<UserTable, Integer> userDao = null;
    private Dao<CountriesConsentRequiredTable, Integer> countriesConsentRequiredDao = null;
    private Dao<CountriesDefaultCurrenciesTable, Integer> countriesDefaultCurrenciesDao = null;
    private Dao<LibraryIssueTable, Integer> libraryIssueDao = null;
    private Dao<LanguageTable, Integer> languageDao = null;
    private Dao<CategoryTable, Integer> categoryDao = null;

    public AppDatabaseHelper(Context context) {
        // The null cursor factory means the default one is used.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void close() {
        // The helper is closed first, then the cached DAOs are dropped so later getters fetch new
        // ones through getDao.
        super.close();
        newsstandDao = null;
        userDao = null;
        libraryIssueDao = null;
        countriesConsentRequiredDao = null;
        countriesDefaultCurrenciesDao = null;
        languageDao = null;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Runs on every connection before onCreate and onUpgrade, so table creation and migrations
        // already run with foreign keys enforced.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Tables are created in this order. A SQLException is logged and rethrown, so creation is
        // rolled back and tried again on the next open.
        try {
            // A table added here must also get a guarded onUpgrade step, or databases upgraded
            // from older versions will lack it.
            TableUtils.createTable(connectionSource, NewsstandTable.class);
            TableUtils.createTable(connectionSource, UserTable.class);
            TableUtils.createTable(connectionSource, CountriesConsentRequiredTable.class);
            TableUtils.createTable(connectionSource, CountriesDefaultCurrenciesTable.class);
            TableUtils.createTable(connectionSource, LibraryIssueTable.class);
            TableUtils.createTable(connectionSource, LanguageTable.class);
            TableUtils.createTable(connectionSource, CategoryTable.class);
        } catch (SQLException e) {
            // The exception is wrapped in RuntimeException because the overridden onCreate cannot
            // declare the checked SQLException.
            Log.e(TAG, "Error creating initial DDBB tables", e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
                          int oldVersion, int newVersion) {
        try {
            // Steps are cumulative: a database at version 5 runs both blocks in order. The column
            // migration runs while the old sync table still exists.
            if (oldVersion < 7) {
                migrateLibraryIssueSynchronized();
                // With ignoreErrors false, a failed drop throws, and that skips the version 8 step
                // below in this try block.
                TableUtils.dropTable(connectionSource, SyncLibraryTable.class, false);
            }
            // A database already at version 7 skips the first block and runs only this one; one at
            // version 8 runs neither.
            if (oldVersion < 8) {
                // These tables are new in version 8; databases created fresh get them from
                // onCreate instead.
                TableUtils.createTable(connectionSource, LanguageTable.class);
                // createTable fails when the table already exists, so this step relies on the
                // version guard to run it only once per database.
                TableUtils.createTable(connectionSource, CategoryTable.class);
            }
        } catch (SQLException ex) {
            // Failures are printed and rethrown, so the upgrade is rolled back and retried on the next open.
            ex.printStackTrace();
            // Wrapped because onUpgrade cannot declare the checked SQLException either.
            throw new RuntimeException(ex);
        }
        // This log line is reached only when every step above succeeded; an exception leaves the
        // method before it.
        Log.i(TAG, "Upgrading DDBB from version " + oldVersion + " to " + newVersion);
    }

    // Adds the "synchronized" column and marks every existing issue as not yet synchronized.
    private void migrateLibraryIssueSynchronized() throws SQLException {
        // ADD COLUMN leaves existing rows NULL, so each row is then written back with false. This
        // is one update per issue, so the cost grows with the table size.
        getLibraryIssueDao().executeRaw("ALTER TABLE `library_issue` ADD COLUMN synchronized BOOLEAN");
        // The DAO comes from the caching getter, so after this migration libraryIssueDao stays set
        // for later callers.
        Dao<LibraryIssueTable, Integer> dao = getLibraryIssueDao();
        // queryForAll loads every row into memory at once; on an empty table the loop does
        // nothing.
        List<LibraryIssueTable> list = dao.queryForAll();
        for (LibraryIssueTable issue : list) {
            issue.setSynchronized(false);
            // update matches each row by its Integer id and writes the false value into the column
            // added above.
            dao.update(issue);
        }
    }

    /**
     * Lazy getter: the DAO is created on first call and reused until close().
     */
    public Dao<NewsstandTable, Integer> getNewsstandDao() throws SQLException {
        if (newsstandDao == null) {
            newsstandDao = getDao(NewsstandTable.class);
        }
        return newsstandDao;
    }

    public Dao<UserTable, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserTable.class);
        }
        return userDao;
    }

    public Dao<CountriesDefaultCurrenciesTable, Integer> getCountriesDefaultCurrenciesDao() throws SQLException {
        if (countriesDefaultCurrenciesDao == null) {
            countriesDefaultCurrenciesDao = getDao(CountriesDefaultCurrenciesTable.class);
        }
        return countriesDefaultCurrenciesDao;
    }

    public Dao<CountriesConsentRequiredTable, Integer> getCountriesConsentRequiredDao() throws SQLException {
        if (countriesConsentRequiredDao == null) {
            countriesConsentRequiredDao = getDao(CountriesConsentRequiredTable.class);
        }
        return countriesConsentRequiredDao;
    }

    /**
     * The upgrade migration also uses this getter, so it can run before any other caller has asked
     * for the DAO.
     */
    public Dao<LibraryIssueTable, Integer> getLibraryIssueDao() throws SQLException {
        if (libraryIssueDao == null) {
            libraryIssueDao = getDao(LibraryIssueTable.class);
        }
        return libraryIssueDao;
    }

    public Dao<LanguageTable, Integer> getLanguageDao() throws SQLException {
        if (languageDao == null) {
            languageDao = getDao(LanguageTable.class);
        }
        return languageDao;
    }

    public Dao<CategoryTable, Integer> getCategoryDao() throws SQLException {
        if (categoryDao == null) {
            categoryDao = getDao(CategoryTable.class);
        }
        return categoryDao;
    }
}
