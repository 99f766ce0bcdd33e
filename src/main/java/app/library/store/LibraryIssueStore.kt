/*
 * Declares persistence for library issues, their categories and languages, and the current
 * newsstand, mostly as suspending calls. Issues are addressed by an integer id paired with a
 * language id, while deleteIssues takes string ids and removeIssues integer ids. Methods marked
 * with SQLException surface it as a checked exception to Java callers.
 */
package app.library.store

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.dao.LibraryIssueTable
import com.calnovo.database_app.model.ddo.CategoryDdo
import com.calnovo.database_app.model.ddo.NewsstandInfoDdo
import java.sql.SQLException

interface LibraryIssueStore {
  @Throws(SQLException::class)
  suspend fun getIssues(): List<LibraryIssueTable>

  suspend fun saveIssue(libraryIssueTable: LibraryIssueTable): Boolean

  suspend fun hasIssues(): Boolean

  suspend fun getDownloadedIssues(): List<LibraryIssueTable>

  suspend fun getPendingIssues(): List<LibraryIssueTable>

  @Throws(SQLException::class)
  suspend fun getCategories(): List<CategoryTable>

  suspend fun getCurrentNewsstand(): NewsstandInfoDdo

  suspend fun saveNewsstandInfo(currentNewsstand: NewsstandInfoDdo)

  suspend fun hasCurrentNewsstand(): Boolean

  @Throws(SQLException::class)
  suspend fun getLanguages(): List<LanguageTable>

  @Throws(SQLException::class)
  suspend fun saveCategories(list: List<CategoryDdo>)

  /**
   * Unlike most members this is not a suspend function, so callers may invoke it from plain,
   * non-coroutine code, and they must handle a null result.
   */
  @Throws(SQLException::class)
  fun getIssue(id: Int, languageId: Int): LibraryIssueTable?

  suspend fun isIssueDownloaded(issueId: Int, languageId: Int): Boolean

  @Throws(SQLException::class)
  suspend fun deleteIssues(issueIds: List<String>)

  @Throws(SQLException::class)
  suspend fun isIssueAvailable(issueId: Int): Boolean

  @Throws(SQLException::class)
  suspend fun getIssuesToSync(): List<LibraryIssueTable>

  suspend fun removeIssues(issueIds: List<Int>): Boolean

  @Throws(SQLException::class)
  suspend fun countIssuesByCategory(categoryId: Int, newsstandId: Int, languageId: Int): Int

  @Throws(SQLException::class)
  fun countIssues(category: Int, newsstandId: Int, isArchived: Boolean): Int

  /**
   * Non-suspending like countIssues; takes the same category, newsstand and archive arguments plus
   * a nullable isHidden.
   */
  @Throws(SQLException::class)
  fun updateIssues(
    category: Int,
    newsstandId: Int,
    isArchived: Boolean,
    isHidden: Boolean?,
  ): Int
}
