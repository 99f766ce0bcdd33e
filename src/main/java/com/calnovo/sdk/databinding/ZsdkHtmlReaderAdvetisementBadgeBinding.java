/*
 * Gives typed access to the views of the zsdk_html_reader_advetisement_badge layout. Either
 * inflate overload builds the tree and passes its root to bind, which finds the icon and title
 * children and stores them, with the root card, in final fields. advertContainer and getRoot
 * return the same CardView. If a child is absent, bind throws NullPointerException naming its id
 * rather than returning a partial holder.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkHtmlReaderAdvetisementBadgeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView advertContainer;

  @NonNull
  public final ImageView advertIcon;

  @NonNull
  public final TextView title;

  private ZsdkHtmlReaderAdvetisementBadgeBinding(@NonNull CardView rootView,
      @NonNull CardView advertContainer, @NonNull ImageView advertIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.advertContainer = advertContainer;
    this.advertIcon = advertIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attaching happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_html_reader_advetisement_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkHtmlReaderAdvetisementBadgeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup here: the root is the container, and a root that is not a CardView fails with
      // ClassCastException.
      CardView advertContainer = (CardView) rootView;

      id = R.id.advert_icon;
      ImageView advertIcon = rootView.findViewById(id);
      if (advertIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ZsdkHtmlReaderAdvetisementBadgeBinding((CardView) rootView, advertContainer,
          advertIcon, title);
    }
    // Reached only through a break, so id is the lookup that came back null, for example
    // R.id.title when the icon was found but the title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
