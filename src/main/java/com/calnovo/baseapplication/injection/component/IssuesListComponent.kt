package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.category.presentation.activity.CategoryIssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.CampaignIssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.FollowedItemsListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.IssuesListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.MagazineProfileActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.PublicationIssueListActivity
import com.calnovo.baseapplication.issue.presentation.view.activity.RecommendedIssuesListActivity

/**
 * This is a container for all dependency providing methods that belongs to the issue list
 * activities.
 */
interface IssuesListComponent {
  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: CategoryIssueListActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: CampaignIssueListActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: FollowedItemsListActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: IssuesListActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: MagazineProfileActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: PublicationIssueListActivity)

  /**
   * Injects the dependencies in the given activity.
   *
   * @param activity to be injected.
   */
  fun inject(activity: RecommendedIssuesListActivity)
}
