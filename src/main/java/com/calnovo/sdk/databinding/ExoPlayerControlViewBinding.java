/*
 * Looks up the player's six control views by id under a given root and keeps them as typed fields,
 * failing with an exception that names the first id it cannot find.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

/**
 * Binds the article player's controls, which the player layout merges into the view it is bound from.
 */
public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final ImageButton exoReplay;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final TextView exoVelocity;

  private ExoPlayerControlViewBinding(@NonNull View rootView,
      @NonNull ImageButton exoFfwd,
      @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay,
      @NonNull ImageButton exoReplay,
      @NonNull ImageButton exoRew,
      @NonNull TextView exoVelocity) {
    this.rootView = rootView;
    this.exoFfwd = exoFfwd;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoReplay = exoReplay;
    this.exoRew = exoRew;
    this.exoVelocity = exoVelocity;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding is built through inflate, this is the parent that was passed in, not a view
    // the layout created.
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Given a parent and no attach flag, LayoutInflater adds the inflated views to that parent, so
    // bind then searches the parent.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so that after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block; since the block otherwise returns, the
    // code after it runs only after such a break.
    missingId: {
      id = R.id.exo_ffwd;
      ImageButton exoFfwd = rootView.findViewById(id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = rootView.findViewById(id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = rootView.findViewById(id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageButton exoReplay = rootView.findViewById(id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = rootView.findViewById(id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_velocity;
      TextView exoVelocity = rootView.findViewById(id);
      if (exoVelocity == null) {
        break missingId;
      }

      return new ExoPlayerControlViewBinding(rootView, exoFfwd, exoPause, exoPlay, exoReplay, exoRew, exoVelocity);
    }
    // getResourceName turns the id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
