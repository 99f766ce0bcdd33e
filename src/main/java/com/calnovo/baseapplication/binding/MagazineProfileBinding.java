/*
 * Binds the magazine profile screen layout, R.layout.activity_magazine_profile, to typed fields.
 * inflate builds the tree and bind walks it by id in a fixed order. bind stores plain views
 * directly and wraps included sub-layouts in their own binding classes through those classes' bind
 * methods. Required views stop the walk at the first missing id with a NullPointerException naming
 * it. Five views are looked up with no check and may stay null: the scroll view, the cover
 * guideline, two separator barriers and the publication name. Callers must null-check those fields
 * before use.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.home.presentation.view.custom.TitledCalnovoRecyclerView;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class MagazineProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @Nullable
  public final ScrollView activityIssueDetailScroll;

  /**
   * A nested binding, not a view: bind wraps the buttons_view subtree with
   * IssueButtonsViewBinding.bind. That subtree's own required views must therefore exist too.
   */
  @NonNull
  public final IssueButtonsViewBinding buttonsView;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root itself rather
   * than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @Nullable
  public final Guideline coverGuideline;

  @NonNull
  public final Barrier descriptionBarrier;

  @Nullable
  public final Barrier informationSeparatorBarrier;

  @NonNull
  public final View informationSeparatorView;

  @Nullable
  public final Barrier informationSeparatorViewBarrier;

  @NonNull
  public final TextView issueCategory;

  @NonNull
  public final LinearLayout issueCategoryContainer;

  @NonNull
  public final ImageView issueCategoryIcon;

  @NonNull
  public final TextView issueDescription;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final TextView issueName;

  @Nullable
  public final TextView issuePublicationName;

  /**
   * Both this field and recommendationsListGhostMode use StorefrontTopSellersGhostModeBinding,
   * each bound over a different id's subtree. The two are separate instances that share one layout
   * shape.
   */
  @NonNull
  public final StorefrontTopSellersGhostModeBinding issuesListGhostMode;

  @NonNull
  public final MagazineProfileInfoGhostModeBinding magazineInfoGhostMode;

  @NonNull
  public final CalnovoToolbar magazineProfileToolbar;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final View promoBoxContainer;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final TitledCalnovoRecyclerView recentIssuesRecyclerview;

  @NonNull
  public final StorefrontTopSellersGhostModeBinding recommendationsListGhostMode;

  @NonNull
  public final Barrier recommendationsListGhostModeBarrier;

  @NonNull
  public final TitledCalnovoRecyclerView recommendedIssuesRecyclerview;

  @NonNull
  public final TitledCalnovoRecyclerView specialIssuesRecyclerview;

  @NonNull
  public final TextView specialTitle;

  @NonNull
  public final TitledCalnovoRecyclerView tocList;

  @NonNull
  public final TocGhostModeBinding tocListGhostMode;

  @NonNull
  public final Barrier tocListGhostModeBarrier;

  @NonNull
  public final RelativeLayout vatBoxContainer;

  @NonNull
  public final TextView vatInfo;

  private MagazineProfileBinding(@NonNull CoordinatorLayout rootView,
      @Nullable ScrollView activityIssueDetailScroll, @NonNull IssueButtonsViewBinding buttonsView,
      @NonNull CoordinatorLayout coordinatorLayout, @Nullable Guideline coverGuideline,
      @NonNull Barrier descriptionBarrier, @Nullable Barrier informationSeparatorBarrier,
      @NonNull View informationSeparatorView, @Nullable Barrier informationSeparatorViewBarrier,
      @NonNull TextView issueCategory, @NonNull LinearLayout issueCategoryContainer,
      @NonNull ImageView issueCategoryIcon, @NonNull TextView issueDescription,
      @NonNull ImageView issueImage, @NonNull TextView issueName,
      @Nullable TextView issuePublicationName,
      @NonNull StorefrontTopSellersGhostModeBinding issuesListGhostMode,
      @NonNull MagazineProfileInfoGhostModeBinding magazineInfoGhostMode,
      @NonNull CalnovoToolbar magazineProfileToolbar, @NonNull TextView moreButton,
      @NonNull View promoBoxContainer, @NonNull TextView promoText,
      @NonNull TitledCalnovoRecyclerView recentIssuesRecyclerview,
      @NonNull StorefrontTopSellersGhostModeBinding recommendationsListGhostMode,
      @NonNull Barrier recommendationsListGhostModeBarrier,
      @NonNull TitledCalnovoRecyclerView recommendedIssuesRecyclerview,
      @NonNull TitledCalnovoRecyclerView specialIssuesRecyclerview, @NonNull TextView specialTitle,
      @NonNull TitledCalnovoRecyclerView tocList, @NonNull TocGhostModeBinding tocListGhostMode,
      @NonNull Barrier tocListGhostModeBarrier, @NonNull RelativeLayout vatBoxContainer,
      @NonNull TextView vatInfo) {
    this.rootView = rootView;
    this.activityIssueDetailScroll = activityIssueDetailScroll;
    this.buttonsView = buttonsView;
    this.coordinatorLayout = coordinatorLayout;
    this.coverGuideline = coverGuideline;
    this.descriptionBarrier = descriptionBarrier;
    this.informationSeparatorBarrier = informationSeparatorBarrier;
    this.informationSeparatorView = informationSeparatorView;
    this.informationSeparatorViewBarrier = informationSeparatorViewBarrier;
    this.issueCategory = issueCategory;
    this.issueCategoryContainer = issueCategoryContainer;
    this.issueCategoryIcon = issueCategoryIcon;
    this.issueDescription = issueDescription;
    this.issueImage = issueImage;
    this.issueName = issueName;
    this.issuePublicationName = issuePublicationName;
    this.issuesListGhostMode = issuesListGhostMode;
    this.magazineInfoGhostMode = magazineInfoGhostMode;
    this.magazineProfileToolbar = magazineProfileToolbar;
    this.moreButton = moreButton;
    this.promoBoxContainer = promoBoxContainer;
    this.promoText = promoText;
    this.recentIssuesRecyclerview = recentIssuesRecyclerview;
    this.recommendationsListGhostMode = recommendationsListGhostMode;
    this.recommendationsListGhostModeBarrier = recommendationsListGhostModeBarrier;
    this.recommendedIssuesRecyclerview = recommendedIssuesRecyclerview;
    this.specialIssuesRecyclerview = specialIssuesRecyclerview;
    this.specialTitle = specialTitle;
    this.tocList = tocList;
    this.tocListGhostMode = tocListGhostMode;
    this.tocListGhostModeBarrier = tocListGhostModeBarrier;
    this.vatBoxContainer = vatBoxContainer;
    this.vatInfo = vatInfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagazineProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. attachToParent is honoured by the explicit addView, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_magazine_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagazineProfileBinding bind(@NonNull View rootView) {
    // Views that only exist in some layout variants are looked up without a null check.
    int id;
    // Each required lookup sets id before calling findViewById. A break therefore leaves id naming
    // the view that was absent.
    missingId: {
      // No null check, because the field is @Nullable. A layout without this id leaves it null and
      // binding continues.
      ScrollView activityIssueDetailScroll = rootView.findViewById(R.id.activity_issue_detail_scroll);

      // buttons_view is the first required id checked. If it is absent, the error names it before
      // anything else is examined.
      id = R.id.buttons_view;
      View buttonsView = rootView.findViewById(id);
      if (buttonsView == null) {
        break missingId;
      }
      // Delegates to the included layout's own bind. A view missing inside that subtree makes this
      // call throw, and it names the inner id, not one of this class's ids.
      IssueButtonsViewBinding binding_buttonsView = IssueButtonsViewBinding.bind(buttonsView);

      // The root is cast to CoordinatorLayout at this point, after only buttons_view has been
      // checked. For example, a FrameLayout root that has buttons_view fails here with
      // ClassCastException before any later id is looked up.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Optional like the scroll view. A layout without cover_guideline yields null here.
      Guideline coverGuideline = rootView.findViewById(R.id.cover_guideline);

      id = R.id.description_barrier;
      Barrier descriptionBarrier = rootView.findViewById(id);
      if (descriptionBarrier == null) {
        break missingId;
      }

      // Optional barrier, left null when absent. The check-free lookups sit between required ones,
      // so they never change which required id the error names.
      Barrier informationSeparatorBarrier = rootView.findViewById(R.id.information_separator_barrier);

      id = R.id.information_separator_view;
      View informationSeparatorView = rootView.findViewById(id);
      if (informationSeparatorView == null) {
        break missingId;
      }

      Barrier informationSeparatorViewBarrier = rootView.findViewById(R.id.information_separator_view_barrier);

      id = R.id.issue_category;
      TextView issueCategory = rootView.findViewById(id);
      if (issueCategory == null) {
        break missingId;
      }

      id = R.id.issue_category_container;
      LinearLayout issueCategoryContainer = rootView.findViewById(id);
      if (issueCategoryContainer == null) {
        break missingId;
      }

      id = R.id.issue_category_icon;
      ImageView issueCategoryIcon = rootView.findViewById(id);
      if (issueCategoryIcon == null) {
        break missingId;
      }

      id = R.id.issue_description;
      TextView issueDescription = rootView.findViewById(id);
      if (issueDescription == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = rootView.findViewById(id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_name;
      TextView issueName = rootView.findViewById(id);
      if (issueName == null) {
        break missingId;
      }

      // Optional text view. issuePublicationName may be null and must be checked by callers.
      TextView issuePublicationName = rootView.findViewById(R.id.issue_publication_name);

      id = R.id.issues_list_ghost_mode;
      View issuesListGhostMode = rootView.findViewById(id);
      if (issuesListGhostMode == null) {
        break missingId;
      }
      // The subtree is wrapped right after its presence check. Errors from inside the storefront
      // ghost layout come from StorefrontTopSellersGhostModeBinding.bind and surface from this
      // method.
      StorefrontTopSellersGhostModeBinding binding_issuesListGhostMode = StorefrontTopSellersGhostModeBinding.bind(issuesListGhostMode);

      id = R.id.magazine_info_ghost_mode;
      View magazineInfoGhostMode = rootView.findViewById(id);
      if (magazineInfoGhostMode == null) {
        break missingId;
      }
      MagazineProfileInfoGhostModeBinding binding_magazineInfoGhostMode = MagazineProfileInfoGhostModeBinding.bind(magazineInfoGhostMode);

      id = R.id.magazine_profile_toolbar;
      CalnovoToolbar magazineProfileToolbar = rootView.findViewById(id);
      if (magazineProfileToolbar == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.promo_box_container;
      View promoBoxContainer = rootView.findViewById(id);
      if (promoBoxContainer == null) {
        break missingId;
      }

      id = R.id.promo_text;
      TextView promoText = rootView.findViewById(id);
      if (promoText == null) {
        break missingId;
      }

      id = R.id.recent_issues_recyclerview;
      TitledCalnovoRecyclerView recentIssuesRecyclerview = rootView.findViewById(id);
      if (recentIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.recommendations_list_ghost_mode;
      View recommendationsListGhostMode = rootView.findViewById(id);
      if (recommendationsListGhostMode == null) {
        break missingId;
      }
      // A second, independent StorefrontTopSellersGhostModeBinding over the recommendations
      // subtree. It is not shared with binding_issuesListGhostMode.
      StorefrontTopSellersGhostModeBinding binding_recommendationsListGhostMode = StorefrontTopSellersGhostModeBinding.bind(recommendationsListGhostMode);

      id = R.id.recommendations_list_ghost_mode_barrier;
      Barrier recommendationsListGhostModeBarrier = rootView.findViewById(id);
      if (recommendationsListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.recommended_issues_recyclerview;
      TitledCalnovoRecyclerView recommendedIssuesRecyclerview = rootView.findViewById(id);
      if (recommendedIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_issues_recyclerview;
      TitledCalnovoRecyclerView specialIssuesRecyclerview = rootView.findViewById(id);
      if (specialIssuesRecyclerview == null) {
        break missingId;
      }

      id = R.id.special_title;
      TextView specialTitle = rootView.findViewById(id);
      if (specialTitle == null) {
        break missingId;
      }

      id = R.id.toc_list;
      TitledCalnovoRecyclerView tocList = rootView.findViewById(id);
      if (tocList == null) {
        break missingId;
      }

      id = R.id.toc_list_ghost_mode;
      View tocListGhostMode = rootView.findViewById(id);
      if (tocListGhostMode == null) {
        break missingId;
      }
      // The table-of-contents ghost subtree is bound with TocGhostModeBinding. An inner view
      // missing there throws from that class's bind.
      TocGhostModeBinding binding_tocListGhostMode = TocGhostModeBinding.bind(tocListGhostMode);

      id = R.id.toc_list_ghost_mode_barrier;
      Barrier tocListGhostModeBarrier = rootView.findViewById(id);
      if (tocListGhostModeBarrier == null) {
        break missingId;
      }

      id = R.id.vat_box_container;
      RelativeLayout vatBoxContainer = rootView.findViewById(id);
      if (vatBoxContainer == null) {
        break missingId;
      }

      id = R.id.vat_info;
      TextView vatInfo = rootView.findViewById(id);
      if (vatInfo == null) {
        break missingId;
      }

      // Reached only when every required id was found. The root is cast again for rootView, and
      // the same reference fills coordinatorLayout. Nested bindings are passed in place of their
      // raw views.
      return new MagazineProfileBinding((CoordinatorLayout) rootView, activityIssueDetailScroll,
          binding_buttonsView, coordinatorLayout, coverGuideline, descriptionBarrier,
          informationSeparatorBarrier, informationSeparatorView, informationSeparatorViewBarrier,
          issueCategory, issueCategoryContainer, issueCategoryIcon, issueDescription, issueImage,
          issueName, issuePublicationName, binding_issuesListGhostMode, binding_magazineInfoGhostMode,
          magazineProfileToolbar, moreButton, promoBoxContainer, promoText, recentIssuesRecyclerview,
          binding_recommendationsListGhostMode, recommendationsListGhostModeBarrier,
          recommendedIssuesRecyclerview, specialIssuesRecyclerview, specialTitle, tocList,
          binding_tocListGhostMode, tocListGhostModeBarrier, vatBoxContainer, vatInfo);
    }
    // Reached only by a break. getResourceName turns the last id set into its resource name; a
    // missing vat_info, for example, gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
