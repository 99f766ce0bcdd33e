/*
 * Binds the issue details screen layout to typed view references, so callers do not repeat id
 * lookups. Callers get an instance from either inflate overload, which inflates the layout and
 * hands the root to bind, or they call bind on a root that is already inflated. bind resolves
 * every child by id once, and the private constructor stores the results in public final fields,
 * so all of them are non-null for the life of the instance. A layout lacking any listed id makes
 * bind throw instead of returning a partial binding.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.core.presentation.view.CalnovoToolbar;

public final class ActivityIssueMoreInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the root it is given, so
   * the layout's top element must be a ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group categoryContainer;

  @NonNull
  public final ImageView categoryIcon;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView frequency;

  @NonNull
  public final TextView issueMoreInfoIssueName;

  @NonNull
  public final TextView issueMoreInfoPublicationName;

  @NonNull
  public final TextView language;

  @NonNull
  public final TextView publisher;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final View view;

  private ActivityIssueMoreInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group categoryContainer, @NonNull ImageView categoryIcon,
      @NonNull TextView categoryLabel, @NonNull TextView country, @NonNull TextView description,
      @NonNull TextView frequency, @NonNull TextView issueMoreInfoIssueName,
      @NonNull TextView issueMoreInfoPublicationName, @NonNull TextView language,
      @NonNull TextView publisher, @NonNull CalnovoToolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.categoryIcon = categoryIcon;
    this.categoryLabel = categoryLabel;
    this.country = country;
    this.description = description;
    this.frequency = frequency;
    this.issueMoreInfoIssueName = issueMoreInfoIssueName;
    this.issueMoreInfoPublicationName = issueMoreInfoPublicationName;
    this.language = language;
    this.publisher = publisher;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so root layout attributes that need a parent are not turned
    // into layout parameters; use the three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout
    // parameters; attaching is done by addView below. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_issue_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIssueMoreInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was not found.
    // The order below decides which id is reported when several are missing: with country and
    // language both absent, the message names country.
    missingId: {
      id = R.id.category_container;
      Group categoryContainer = rootView.findViewById(id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_icon;
      ImageView categoryIcon = rootView.findViewById(id);
      if (categoryIcon == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = rootView.findViewById(id);
      if (categoryLabel == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.frequency;
      TextView frequency = rootView.findViewById(id);
      if (frequency == null) {
        break missingId;
      }

      id = R.id.issue_more_info_issue_name;
      TextView issueMoreInfoIssueName = rootView.findViewById(id);
      if (issueMoreInfoIssueName == null) {
        break missingId;
      }

      id = R.id.issue_more_info_publication_name;
      TextView issueMoreInfoPublicationName = rootView.findViewById(id);
      if (issueMoreInfoPublicationName == null) {
        break missingId;
      }

      id = R.id.language;
      TextView language = rootView.findViewById(id);
      if (language == null) {
        break missingId;
      }

      id = R.id.publisher;
      TextView publisher = rootView.findViewById(id);
      if (publisher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The lookup result is assigned straight to CalnovoToolbar. A view with this id of another
      // type fails with ClassCastException, not the missing-view exception.
      CalnovoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast still throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityIssueMoreInfoBinding((ConstraintLayout) rootView, categoryContainer,
          categoryIcon, categoryLabel, country, description, frequency, issueMoreInfoIssueName,
          issueMoreInfoPublicationName, language, publisher, toolbar, view);
    }
    // Turns the numeric id into its resource name for the message; a missing view is reported as a
    // NullPointerException carrying that name, never as a null return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
