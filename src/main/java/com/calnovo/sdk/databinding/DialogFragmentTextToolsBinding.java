/*
 * Holds typed references to the seventeen views of the text tools dialog layout, including four
 * TextToolsThemeButton instances, two seek bars and a constraint Group. inflate produces the
 * layout and passes its root to bind. bind resolves every id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws with the name of the first missing
 * id. All fields are final, so one binding refers to exactly one inflated layout.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsThemeButton;

/**
 * Binds the text tools dialog: brightness, text size, the four theme buttons and the listen option.
 */
public final class DialogFragmentTextToolsBinding implements ViewBinding {
  /**
   * This is the layout's outer ConstraintLayout, returned by getRoot. It is a different view from
   * textToolsContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar brightnessSeekBar;

  /**
   * The field name follows the id brigthness_big_icon exactly, so code referring to it must use
   * this spelling, as with brigthnessSmallIcon.
   */
  @NonNull
  public final ImageView brigthnessBigIcon;

  @NonNull
  public final ImageView brigthnessSmallIcon;

  /**
   * TextToolsThemeButton is a custom view. bind only finds it and casts it, so the button's own
   * setup runs when the layout is inflated, not here.
   */
  @NonNull
  public final TextToolsThemeButton darkMode;

  /**
   * Typed as a plain View, like vTtsArea, so only View methods apply to it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView fontBigIcon;

  @NonNull
  public final ImageView fontSmallIcon;

  @NonNull
  public final TextToolsThemeButton greyMode;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to the views it
   * references, and the layout defines which views those are.
   */
  @NonNull
  public final Group groupTts;

  @NonNull
  public final ImageView icTts;

  @NonNull
  public final TextToolsThemeButton lightMode;

  @NonNull
  public final TextToolsThemeButton sepiaMode;

  @NonNull
  public final SeekBar textSizeSeekBar;

  /**
   * A second ConstraintLayout nested inside the root. Changes made to it do not affect rootView.
   */
  @NonNull
  public final ConstraintLayout textToolsContainer;

  @NonNull
  public final TextView tvTts;

  @NonNull
  public final View vTtsArea;

  private DialogFragmentTextToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SeekBar brightnessSeekBar,
      @NonNull ImageView brigthnessBigIcon,
      @NonNull ImageView brigthnessSmallIcon,
      @NonNull TextToolsThemeButton darkMode,
      @NonNull View divider,
      @NonNull ImageView fontBigIcon,
      @NonNull ImageView fontSmallIcon,
      @NonNull TextToolsThemeButton greyMode,
      @NonNull Group groupTts,
      @NonNull ImageView icTts,
      @NonNull TextToolsThemeButton lightMode,
      @NonNull TextToolsThemeButton sepiaMode,
      @NonNull SeekBar textSizeSeekBar,
      @NonNull ConstraintLayout textToolsContainer,
      @NonNull TextView tvTts,
      @NonNull View vTtsArea) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.brigthnessBigIcon = brigthnessBigIcon;
    this.brigthnessSmallIcon = brigthnessSmallIcon;
    this.darkMode = darkMode;
    this.divider = divider;
    this.fontBigIcon = fontBigIcon;
    this.fontSmallIcon = fontSmallIcon;
    this.greyMode = greyMode;
    this.groupTts = groupTts;
    this.icTts = icTts;
    this.lightMode = lightMode;
    this.sepiaMode = sepiaMode;
    this.textSizeSeekBar = textSizeSeekBar;
    this.textToolsContainer = textToolsContainer;
    this.tvTts = tvTts;
    this.vTtsArea = vTtsArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTextToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout's own root. bind can then cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_text_tools, parent, false);
    // The root is added to the parent before bind runs, so the returned binding refers to views
    // that are already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTextToolsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step. After a break, it identifies the missing view for
    // the error message.
    int id;
    // Every lookup shares this one exit. The first absent view breaks out, and the remaining views
    // are never looked up.
    missingId: {
      id = R.id.brightness_seek_bar;
      SeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.brigthness_big_icon;
      ImageView brigthnessBigIcon = rootView.findViewById(id);
      if (brigthnessBigIcon == null) {
        break missingId;
      }

      id = R.id.brigthness_small_icon;
      ImageView brigthnessSmallIcon = rootView.findViewById(id);
      if (brigthnessSmallIcon == null) {
        break missingId;
      }

      id = R.id.dark_mode;
      TextToolsThemeButton darkMode = rootView.findViewById(id);
      if (darkMode == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.font_big_icon;
      ImageView fontBigIcon = rootView.findViewById(id);
      if (fontBigIcon == null) {
        break missingId;
      }

      id = R.id.font_small_icon;
      ImageView fontSmallIcon = rootView.findViewById(id);
      if (fontSmallIcon == null) {
        break missingId;
      }

      id = R.id.grey_mode;
      TextToolsThemeButton greyMode = rootView.findViewById(id);
      if (greyMode == null) {
        break missingId;
      }

      id = R.id.group_tts;
      // The Group is required like any drawn view, so a layout without group_tts fails here.
      Group groupTts = rootView.findViewById(id);
      if (groupTts == null) {
        break missingId;
      }

      id = R.id.ic_tts;
      ImageView icTts = rootView.findViewById(id);
      if (icTts == null) {
        break missingId;
      }

      id = R.id.light_mode;
      TextToolsThemeButton lightMode = rootView.findViewById(id);
      if (lightMode == null) {
        break missingId;
      }

      id = R.id.sepia_mode;
      TextToolsThemeButton sepiaMode = rootView.findViewById(id);
      if (sepiaMode == null) {
        break missingId;
      }

      id = R.id.text_size_seek_bar;
      SeekBar textSizeSeekBar = rootView.findViewById(id);
      if (textSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.text_tools_container;
      ConstraintLayout textToolsContainer = rootView.findViewById(id);
      if (textToolsContainer == null) {
        break missingId;
      }

      id = R.id.tv_tts;
      TextView tvTts = rootView.findViewById(id);
      if (tvTts == null) {
        break missingId;
      }

      id = R.id.v_tts_area;
      View vTtsArea = rootView.findViewById(id);
      if (vTtsArea == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when every id was found.
      return new DialogFragmentTextToolsBinding((ConstraintLayout) rootView, brightnessSeekBar, brigthnessBigIcon, brigthnessSmallIcon, darkMode, divider, fontBigIcon, fontSmallIcon, greyMode, groupTts, icTts, lightMode, sepiaMode, textSizeSeekBar, textToolsContainer, tvTts, vTtsArea);
    }
    // The checks follow declaration order. If both sepia_mode and tv_tts are missing, sepia_mode
    // is reported, because it is checked first and the block stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
