/*
 * Gives typed access to the views of the story_recycler_item_horizontal layout, whose root is a
 * MaterialCardView. It holds a cover image with a placeholder and wrapper, a reading time icon,
 * and text views for the excerpt, heading separation, title, section, issue, publication and
 * reading time. Both inflate overloads inflate the layout and call bind, which also works on an
 * already inflated view. bind looks up eleven children by id in declaration order and returns a
 * binding with all of them set, or throws naming the first one missing.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.sew.news.R;
import com.calnovo.core.presentation.view.ImageViewCroppedTop;

public final class StoryRecyclerItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView readingTimeIv;

  /**
   * This is declared as ImageViewCroppedTop, so the story_cover view must be of that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageViewCroppedTop storyCover;

  @NonNull
  public final ImageView storyCoverPlaceholder;

  /**
   * This is held as a FrameLayout, so bind fails with ClassCastException, not the missing-view
   * error, if story_cover_wrapper is another view type.
   */
  @NonNull
  public final FrameLayout storyCoverWrapper;

  @NonNull
  public final TextView storyExcerpt;

  @NonNull
  public final TextView storyHeadingSeparation;

  @NonNull
  public final TextView storyIssueName;

  @NonNull
  public final TextView storyPublicationName;

  @NonNull
  public final TextView storyReadingTime;

  @NonNull
  public final TextView storySection;

  @NonNull
  public final TextView storyTitle;

  private StoryRecyclerItemHorizontalBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView readingTimeIv, @NonNull ImageViewCroppedTop storyCover,
      @NonNull ImageView storyCoverPlaceholder, @NonNull FrameLayout storyCoverWrapper,
      @NonNull TextView storyExcerpt, @NonNull TextView storyHeadingSeparation,
      @NonNull TextView storyIssueName, @NonNull TextView storyPublicationName,
      @NonNull TextView storyReadingTime, @NonNull TextView storySection,
      @NonNull TextView storyTitle) {
    this.rootView = rootView;
    this.readingTimeIv = readingTimeIv;
    this.storyCover = storyCover;
    this.storyCoverPlaceholder = storyCoverPlaceholder;
    this.storyCoverWrapper = storyCoverWrapper;
    this.storyExcerpt = storyExcerpt;
    this.storyHeadingSeparation = storyHeadingSeparation;
    this.storyIssueName = storyIssueName;
    this.storyPublicationName = storyPublicationName;
    this.storyReadingTime = storyReadingTime;
    this.storySection = storySection;
    this.storyTitle = storyTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while still using parent for layout params.
    // Attaching happens only below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.story_recycler_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryRecyclerItemHorizontalBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, so when several views are missing only the first one is named in
    // the exception, for example reading_time_iv before story_cover.
    missingId: {
      id = R.id.reading_time_iv;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever view it reaches first.
      ImageView readingTimeIv = rootView.findViewById(id);
      if (readingTimeIv == null) {
        break missingId;
      }

      id = R.id.story_cover;
      ImageViewCroppedTop storyCover = rootView.findViewById(id);
      if (storyCover == null) {
        break missingId;
      }

      id = R.id.story_cover_placeholder;
      ImageView storyCoverPlaceholder = rootView.findViewById(id);
      if (storyCoverPlaceholder == null) {
        break missingId;
      }

      id = R.id.story_cover_wrapper;
      FrameLayout storyCoverWrapper = rootView.findViewById(id);
      if (storyCoverWrapper == null) {
        break missingId;
      }

      id = R.id.story_excerpt;
      TextView storyExcerpt = rootView.findViewById(id);
      if (storyExcerpt == null) {
        break missingId;
      }

      id = R.id.story_heading_separation;
      TextView storyHeadingSeparation = rootView.findViewById(id);
      if (storyHeadingSeparation == null) {
        break missingId;
      }

      id = R.id.story_issue_name;
      TextView storyIssueName = rootView.findViewById(id);
      if (storyIssueName == null) {
        break missingId;
      }

      id = R.id.story_publication_name;
      TextView storyPublicationName = rootView.findViewById(id);
      if (storyPublicationName == null) {
        break missingId;
      }

      id = R.id.story_reading_time;
      TextView storyReadingTime = rootView.findViewById(id);
      if (storyReadingTime == null) {
        break missingId;
      }

      id = R.id.story_section;
      TextView storySection = rootView.findViewById(id);
      if (storySection == null) {
        break missingId;
      }

      id = R.id.story_title;
      TextView storyTitle = rootView.findViewById(id);
      if (storyTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds, so a root that is not a
      // MaterialCardView throws ClassCastException instead of returning a binding.
      return new StoryRecyclerItemHorizontalBinding((MaterialCardView) rootView, readingTimeIv,
          storyCover, storyCoverPlaceholder, storyCoverWrapper, storyExcerpt, storyHeadingSeparation,
          storyIssueName, storyPublicationName, storyReadingTime, storySection, storyTitle);
    }
    // This is reached only through a break, with id still holding the id that failed.
    // getResourceName turns it into a readable package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
