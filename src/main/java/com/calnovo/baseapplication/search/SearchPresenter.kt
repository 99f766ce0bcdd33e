/*
 * The search presenter contract: it runs a query, reports the result count, receives taps on
 * publication and article results with list name, position and query, and can be destroyed.
 */
package com.calnovo.baseapplication.search

import android.view.View
import f.k.d.c.tasks.Destroyable
import com.calnovo.baseapplication.tabs.StoryView as ArticleItem
import com.calnovo.baseapplication.issue.model.IssueItem

interface SearchPresenter : Destroyable {

    fun getResultsCount(): Int

    fun search(searchText: String)

    fun publicationClicked(view: View, item: IssueItem, list: String, position: Int, query: String)

    fun articleClicked(item: ArticleItem, list: String, position: Int, query: String)
}
