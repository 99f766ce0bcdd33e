/*
 * Holds the views of one story row for a RecyclerView: the root view, title, intro, page number,
 * story image and bookmark icon. Each view is looked up by id once in the constructor. Code that
 * binds the row then uses the public fields instead of searching the layout again.
 */
package com.calnovo.sdk.presentation.reader.view.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovo.sdk.R;

public class StoryOnPageViewHolder extends RecyclerView.ViewHolder {
  public View rootView;
  public TextView tvTitle;
  public TextView tvIntro;
  public TextView tvPageNumber;
  public ImageView ivStoryImage;
  public ImageView ivBookmark;

  public StoryOnPageViewHolder(@NonNull View itemView) {
    super(itemView);
    // The whole row is kept too, for example to attach a click handler.
    rootView = itemView;
    tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
    tvIntro = (TextView) itemView.findViewById(R.id.tv_intro);
    tvPageNumber = (TextView) itemView.findViewById(R.id.tv_page_num);
    ivStoryImage = (ImageView) itemView.findViewById(R.id.iv_story_image);
    ivBookmark = (ImageView) itemView.findViewById(R.id.iv_bookmark);
  }
}
