/*
 * Binds one page cell of the portrait page grid. A ThumbnailItem fills the picture through
 * bindContentPage and the folio label from getFolioNumber, while a null item clears both. Both
 * helpers and the sizing call come from PagesBaseViewHolder, since this class calls them without
 * defining them. Sizing always runs last for the current sheetState, whatever the item.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnovo.sdk.R;
import com.calnovo.sdk.domain.model.ThumbnailItem;

/**
 * Holds one page thumbnail of the portrait overview and its folio label; a page with no item is
 * shown blank.
 */
public class PagesPortraitViewHolder extends PagesBaseViewHolder {
  public ImageView ivThumbnail;
  public ConstraintLayout pageThumbnailContainer;

  public PagesPortraitViewHolder(View itemView) {
    super(itemView);
    // The folio label is stored in the base class through its setter, while the other two views
    // are held here.
    setTvFolioNumber((TextView) itemView.findViewById(R.id.tv_folio_number));
    ivThumbnail = (ImageView) itemView.findViewById(R.id.iv_thumbnail_left);
    pageThumbnailContainer = (ConstraintLayout) itemView.findViewById(R.id.page_thumbnail_container);
  }

  public void bind(Context context, ThumbnailItem item, int sheetState) {
    // Clearing the picture and folio and painting white means nothing from an earlier bind stays
    // visible on an empty page.
    if (item == null) {
      ivThumbnail.setImageDrawable(null);
      ivThumbnail.setBackgroundColor(Color.WHITE);
      getTvFolioNumber().setText(null);
    } else {
      bindContentPage(context, ivThumbnail, item);
      getTvFolioNumber().setText(item.getFolioNumber());
    }
    // Runs in both branches, so empty pages take the same size as filled ones.
    setImageSizePortrait(context, sheetState, pageThumbnailContainer, ivThumbnail);
  }
}
