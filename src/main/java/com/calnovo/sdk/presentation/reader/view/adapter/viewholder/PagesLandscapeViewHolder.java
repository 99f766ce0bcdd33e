/*
 * Shows one landscape spread in a thumbnail list. It has a left and a right image slot inside a
 * shared container, plus a folio label. The three bind methods cover a spread with only a left
 * page, only a right page, or both pages. The single-page binds blank the unused slot, so a reused
 * holder doesn't keep an old image there. Every bind then applies the same landscape sizing to
 * both slots and sets the folio text.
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

public class PagesLandscapeViewHolder extends PagesBaseViewHolder {
  public ImageView ivThumbnailLeft;
  public ImageView ivThumbnailRight;
  public ConstraintLayout llThumbNailsCont;

  public PagesLandscapeViewHolder(View itemView) {
    super(itemView);
    // The folio label is stored in the base class through its setter, and the binds read it back
    // with getTvFolioNumber.
    setTvFolioNumber((TextView) itemView.findViewById(R.id.tv_folio_number));
    ivThumbnailLeft = (ImageView) itemView.findViewById(R.id.iv_thumbnail_left);
    ivThumbnailRight = (ImageView) itemView.findViewById(R.id.iv_thumbnail_right);
    llThumbNailsCont = (ConstraintLayout) itemView.findViewById(R.id.ll_landsc_thumbnails_cont);
  }

  /**
   * Clearing the drawable drops any image left from an earlier bind. The white background then
   * shows as an empty page.
   */
  private void bindBlankPage(ImageView ivPage) {
    ivPage.setImageDrawable(null);
    ivPage.setBackgroundColor(Color.WHITE);
  }

  public void bindLeftPage(final ThumbnailItem item, int size) {
    Context ctx = itemView.getContext();
    bindBlankPage(ivThumbnailRight);
    bindContentPage(ctx, ivThumbnailLeft, item);

    // Both slots are always passed to the sizing call, even when one of them was just blanked.
    setImageSizeLandscape(ctx, size, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
    getTvFolioNumber().setText(item.getFolioNumber());
  }

  public void bindRightPage(final ThumbnailItem item, int size) {
    Context ctx = itemView.getContext();
    // Mirror of bindLeftPage: the left slot is blanked and the item fills the right slot.
    bindBlankPage(ivThumbnailLeft);
    bindContentPage(ctx, ivThumbnailRight, item);

    setImageSizeLandscape(ctx, size, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
    getTvFolioNumber().setText(item.getFolioNumber());
  }

  public void bindTwoPages(final ThumbnailItem item1, final ThumbnailItem item2, int size) {
    Context ctx = itemView.getContext();
    bindContentPage(ctx, ivThumbnailLeft, item1);
    bindContentPage(ctx, ivThumbnailRight, item2);

    setImageSizeLandscape(ctx, size, llThumbNailsCont, ivThumbnailLeft, ivThumbnailRight);
    // The label joins both folio numbers through a string resource, while the single-page binds
    // show one number as it is.
    getTvFolioNumber().setText(ctx.getString(R.string.zsdk_overview_folios_two_pages,
        item1.getFolioNumber(), item2.getFolioNumber()));
  }
}
