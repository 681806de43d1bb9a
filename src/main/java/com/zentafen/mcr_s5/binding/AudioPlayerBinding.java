/*
 * Binds the audio player layout's views to typed fields so callers reach them without repeated
 * lookups. Either inflate overload inflates R.layout.audio_player without attaching it, optionally
 * adds the result to the parent, and hands the root to bind. bind looks up each required child in
 * a fixed order, stops at the first one not found and throws a NullPointerException naming it.
 * Only when every lookup succeeds does it call the private constructor, and the object then keeps
 * the root and the child views.
 */
package com.zentafen.mcr_s5.binding;

import com.zentafen.mcr_s5.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class AudioPlayerBinding implements ViewBinding {

  private final RelativeLayout root;

  public final SeekBar audioProgress;

  public final LinearLayout lineDetailsPlay;

  public final LinearLayout lineRobotContent;

  public final TextView tvAudioLength;

  public final TextView tvAudioName;

  public final TextView tvAudioSale;

  public final TextView tvContentVoice;

  public final ImageView tvDetailsPlay;

  public final TextView tvTimeProgress;

  public final TextView tvTimeTotal;

  /**
   * Only bind calls this, so every argument has already passed its null check; the parameters are
   * positional and must stay in the order bind passes them.
   */
  private AudioPlayerBinding(RelativeLayout rootView, SeekBar audioProgress,
      LinearLayout lineDetailsPlay, LinearLayout lineRobotContent, TopToolbarBinding llTitle,
      TextView tvAudioLength, TextView tvAudioName, TextView tvAudioSale, TextView tvContentVoice,
      ImageView tvDetailsPlay, TextView tvTimeProgress, TextView tvTimeTotal) {
    this.root = rootView;
    this.audioProgress = audioProgress;
    this.lineDetailsPlay = lineDetailsPlay;
    this.lineRobotContent = lineRobotContent;
    this.tvAudioLength = tvAudioLength;
    this.tvAudioName = tvAudioName;
    this.tvAudioSale = tvAudioSale;
    this.tvContentVoice = tvContentVoice;
    this.tvDetailsPlay = tvDetailsPlay;
    this.tvTimeProgress = tvTimeProgress;
    this.tvTimeTotal = tvTimeTotal;
  }

  public static AudioPlayerBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, (ViewGroup) null, false);
  }

  public static AudioPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // attaching is done by hand below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.audio_player, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AudioPlayerBinding bind(View rootView) {
    // Each step records the name reported if its view turns out to be missing.
    String missingId;
    // Any break jumps past the return to the throw below, carrying whichever name was stored last;
    // for example, if tvAudioName is absent, missingId is "tvAudioName" at the break and the
    // message ends with that name.
    missingId: {
      missingId = "audioProgress";
      SeekBar audioProgress = rootView.findViewById(R.id.audioProgress);
      if (audioProgress == null) {
        break missingId;
      }
      missingId = "lineDetailsPlay";
      LinearLayout lineDetailsPlay = rootView.findViewById(R.id.lineDetailsPlay);
      if (lineDetailsPlay == null) {
        break missingId;
      }
      missingId = "lineRobotContent";
      LinearLayout lineRobotContent = rootView.findViewById(R.id.lineRobotContent);
      if (lineRobotContent == null) {
        break missingId;
      }
      missingId = "llTitle";
      View llTitle = rootView.findViewById(R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its container is found and before the remaining
      // lookups, so it has already been created if a later view is missing.
      TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);
      missingId = "tvAudioLength";
      TextView tvAudioLength = rootView.findViewById(R.id.tvAudioLength);
      if (tvAudioLength == null) {
        break missingId;
      }
      missingId = "tvAudioName";
      TextView tvAudioName = rootView.findViewById(R.id.tvAudioName);
      if (tvAudioName == null) {
        break missingId;
      }
      missingId = "tvAudioSale";
      TextView tvAudioSale = rootView.findViewById(R.id.tvAudioSale);
      if (tvAudioSale == null) {
        break missingId;
      }
      missingId = "tvContentVoice";
      TextView tvContentVoice = rootView.findViewById(R.id.tvContentVoice);
      if (tvContentVoice == null) {
        break missingId;
      }
      missingId = "tvDetailsPlay";
      ImageView tvDetailsPlay = rootView.findViewById(R.id.tvDetailsPlay);
      if (tvDetailsPlay == null) {
        break missingId;
      }
      missingId = "tvTimeProgress";
      TextView tvTimeProgress = rootView.findViewById(R.id.tvTimeProgress);
      if (tvTimeProgress == null) {
        break missingId;
      }
      missingId = "tvTimeTotal";
      TextView tvTimeTotal = rootView.findViewById(R.id.tvTimeTotal);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AudioPlayerBinding((RelativeLayout) rootView, audioProgress, lineDetailsPlay,
          lineRobotContent, binding_llTitle, tvAudioLength, tvAudioName, tvAudioSale,
          tvContentVoice, tvDetailsPlay, tvTimeProgress, tvTimeTotal);
    }
    // Reached only through a break, so missingId names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
