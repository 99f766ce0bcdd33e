/*
 * Builds and holds typed references to the reader screen's views. inflate creates the tree from
 * zsdk_activity_html_reader without attaching it, adds it to the parent when asked, and passes the
 * root to bind. bind looks up each required child by id and wraps the two included sub-layouts in
 * their own bindings. It then passes everything to the private constructor, so an instance exists
 * only once every view was found. The root is a TocLayout and is kept twice, as rootView and as
 * tocLayout.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.calnovo.core.presentation.view.CalnovoToolbar;
import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.common.view.ConversionBoxView;
import com.calnovo.sdk.presentation.reader.view.custom.AdvertisementBadge;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkAnimation;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

public final class ZsdkActivityHtmlReaderBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final AdvertisementBadge advertBadge;

  /**
   * Binding of the included preview-unlock layout rather than a plain view; its own child views
   * and model are reached through this object.
   */
  @NonNull
  public final ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock;

  @NonNull
  public final BookmarkAnimation bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  @NonNull
  public final ConversionBoxView conversionBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Binding of the included table-of-contents list layout; like articlePreviewUnlock, it is built
   * from the child view found under this id.
   */
  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this id.
   */
  @NonNull
  public final TocLayout tocLayout;

  @NonNull
  public final CalnovoToolbar toolbar;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has succeeded.
   */
  private ZsdkActivityHtmlReaderBinding(@NonNull TocLayout rootView,
      @NonNull AdvertisementBadge advertBadge,
      @NonNull ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock,
      @NonNull BookmarkAnimation bookmarkAnimation, @NonNull ReaderBottomBar bottomBar,
      @NonNull ConversionBoxView conversionBox, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull NavViewTocListBinding navViewTocListId, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout rlBottom, @NonNull TocLayout tocLayout, @NonNull CalnovoToolbar toolbar,
      @NonNull FrameLayout viewPagerContainer, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.advertBadge = advertBadge;
    this.articlePreviewUnlock = articlePreviewUnlock;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
    this.conversionBox = conversionBox;
    this.coordinatorLayout = coordinatorLayout;
    this.navViewTocListId = navViewTocListId;
    this.relativeLayout = relativeLayout;
    this.rlBottom = rlBottom;
    this.tocLayout = tocLayout;
    this.toolbar = toolbar;
    this.viewPagerContainer = viewPagerContainer;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    // Returns the TocLayout at the top of the inflated tree, which is also the object held in
    // tocLayout.
    return rootView;
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters from the XML have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout parameters; attaching is done by
    // hand below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.zsdk_activity_html_reader, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.advert_badge;
      AdvertisementBadge advertBadge = rootView.findViewById(id);
      if (advertBadge == null) {
        break missingId;
      }

      id = R.id.article_preview_unlock;
      View articlePreviewUnlock = rootView.findViewById(id);
      if (articlePreviewUnlock == null) {
        break missingId;
      }
      // The nested binding checks its own children and throws on its own if one is absent, before
      // any of the remaining lookups here run.
      ZsdkArticlePreviewUnlockViewBinding binding_articlePreviewUnlock = ZsdkArticlePreviewUnlockViewBinding.bind(articlePreviewUnlock);

      id = R.id.bookmark_animation;
      BookmarkAnimation bookmarkAnimation = rootView.findViewById(id);
      if (bookmarkAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ReaderBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.conversion_box;
      ConversionBoxView conversionBox = rootView.findViewById(id);
      if (conversionBox == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_view_toc_list_id;
      View navViewTocListId = rootView.findViewById(id);
      if (navViewTocListId == null) {
        break missingId;
      }
      NavViewTocListBinding binding_navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a TocLayout fails with
      // ClassCastException instead of the missing-view message.
      TocLayout tocLayout = (TocLayout) rootView;

      id = R.id.toolbar;
      CalnovoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = rootView.findViewById(id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view, which is why every constructor
      // argument can be marked non-null.
      return new ZsdkActivityHtmlReaderBinding((TocLayout) rootView, advertBadge,
          binding_articlePreviewUnlock, bookmarkAnimation, bottomBar, conversionBox,
          coordinatorLayout, binding_navViewTocListId, relativeLayout, rlBottom, tocLayout, toolbar,
          viewPagerContainer, viewpager);
    }
    // id still holds the id of the failed lookup. For example, if bottom_bar is absent,
    // advert_badge through bookmark_animation were found, id equals R.id.bottom_bar, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
