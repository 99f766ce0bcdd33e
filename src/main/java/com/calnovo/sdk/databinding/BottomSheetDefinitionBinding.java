/*
 * Holds typed references to the views of the definition bottom sheet, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which checks the ten required ids in a fixed
 * order and throws on the first one that is absent. A layout edit that drops or renames any of
 * these ids therefore fails at bind time rather than at first use.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

/**
 * Binds the bottom sheet that shows the definition of a selected word.
 */
public final class BottomSheetDefinitionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. Its type has to match the layout root, because bind casts to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Typed as a WebView, so callers fill it through WebView methods rather than TextView ones.
   */
  @NonNull
  public final WebView definitionTv;

  @NonNull
  public final LinearLayout definitionWrapper;

  @NonNull
  public final TextView errorTv;

  /**
   * Typed as a LinearLayout, so click handling is set on the container, which holds goToWikiIv and
   * goToWikiTv as separate fields.
   */
  @NonNull
  public final LinearLayout goToWikiBtn;

  @NonNull
  public final ImageView goToWikiIv;

  @NonNull
  public final TextView goToWikiTv;

  @NonNull
  public final ProgressBar loadingPb;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView wordTv;

  private BottomSheetDefinitionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn,
      @NonNull WebView definitionTv,
      @NonNull LinearLayout definitionWrapper,
      @NonNull TextView errorTv,
      @NonNull LinearLayout goToWikiBtn,
      @NonNull ImageView goToWikiIv,
      @NonNull TextView goToWikiTv,
      @NonNull ProgressBar loadingPb,
      @NonNull View titleLine,
      @NonNull TextView wordTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.definitionTv = definitionTv;
    this.definitionWrapper = definitionWrapper;
    this.errorTv = errorTv;
    this.goToWikiBtn = goToWikiBtn;
    this.goToWikiIv = goToWikiIv;
    this.goToWikiTv = goToWikiTv;
    this.loadingPb = loadingPb;
    this.titleLine = titleLine;
    this.wordTv = wordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the sheet's root is created detached and
    // without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root rather than the
    // parent, which bind needs in order to cast the root to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDefinitionBinding bind(@NonNull View rootView) {
    // Tracks the id of the view currently being looked up, so the error path can report exactly
    // which one was missing.
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.definition_tv;
      // findViewById casts to the declared type at this assignment. If definition_tv is not a
      // WebView in the layout, this line throws ClassCastException instead of reaching the
      // missing-view path.
      WebView definitionTv = rootView.findViewById(id);
      if (definitionTv == null) {
        break missingId;
      }

      id = R.id.definition_wrapper;
      LinearLayout definitionWrapper = rootView.findViewById(id);
      if (definitionWrapper == null) {
        break missingId;
      }

      id = R.id.error_tv;
      TextView errorTv = rootView.findViewById(id);
      if (errorTv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_btn;
      LinearLayout goToWikiBtn = rootView.findViewById(id);
      if (goToWikiBtn == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_iv;
      ImageView goToWikiIv = rootView.findViewById(id);
      if (goToWikiIv == null) {
        break missingId;
      }

      id = R.id.go_to_wiki_tv;
      TextView goToWikiTv = rootView.findViewById(id);
      if (goToWikiTv == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = rootView.findViewById(id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = rootView.findViewById(id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.word_tv;
      TextView wordTv = rootView.findViewById(id);
      if (wordTv == null) {
        break missingId;
      }

      // The binding is built only after all ten views are found, so every public field is
      // non-null.
      return new BottomSheetDefinitionBinding((LinearLayout) rootView, closeBtn, definitionTv, definitionWrapper, errorTv, goToWikiBtn, goToWikiIv, goToWikiTv, loadingPb, titleLine, wordTv);
    }
    // The checks stop at the first failure. If both close_btn and word_tv are missing, only
    // close_btn is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
