/*
 * Wraps the inflated audio detail layout and exposes its child views as final fields, so callers
 * reach them without their own lookups. Either inflate overload creates the layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first absent one; otherwise it passes all of them to the private
 * constructor. The ll_title child is wrapped through TopToolbarBinding.bind during that walk.
 * Fields are set once and never reassigned, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;
import com.zentafen.mcr_s5.custom.FlowLayout;

public final class AudioDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to RelativeLayout, so the layout's top element must
     * be that type.
     */
    private final RelativeLayout rootView;

    public final SeekBar audioProgress;

    public final FlowLayout flowLayout;

    public final LinearLayout detailsPlayLine;

    public final RecyclerView resultDetailsList;

    public final LinearLayout robotContentLine;

    public final TextView audioLengthText;

    public final TextView audioSaleText;

    public final TextView contentVoiceText;

    /**
     * Filled from the view with id tv_details_play, which is looked up as an ImageView.
     */
    public final ImageView detailsPlayImage;

    public final TextView timeProgressText;

    public final TextView timeTotalText;

    /**
     * Arguments are positional and bind passes them in this order; swapping two of the same type,
     * such as two of the TextViews, would still compile but wire the wrong views to the fields.
     */
    private AudioDetailBinding(RelativeLayout rootView, SeekBar audioProgress,
            FlowLayout flowLayout, LinearLayout detailsPlayLine, LinearLayout robotContentLine,
            TopToolbarBinding llTitle, RecyclerView resultDetailsList, TextView audioLengthText,
            TextView audioSaleText, TextView contentVoiceText, ImageView detailsPlayImage,
            TextView timeProgressText, TextView timeTotalText) {
        this.rootView = rootView;
        this.audioProgress = audioProgress;
        this.flowLayout = flowLayout;
        this.detailsPlayLine = detailsPlayLine;
        this.robotContentLine = robotContentLine;
        this.resultDetailsList = resultDetailsList;
        this.audioLengthText = audioLengthText;
        this.audioSaleText = audioSaleText;
        this.contentVoiceText = contentVoiceText;
        this.detailsPlayImage = detailsPlayImage;
        this.timeProgressText = timeProgressText;
        this.timeTotalText = timeTotalText;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * until the view is added somewhere.
     */
    public static AudioDetailBinding inflate(LayoutInflater inflater) {
        return AudioDetailBinding.inflate(inflater, (ViewGroup) null, false);
    }

    public static AudioDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which is what bind needs; the parent is still passed so layout params are built for it.
        View root = inflater.inflate(R.layout.audio_detail, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return AudioDetailBinding.bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static AudioDetailBinding bind(View rootView) {
        // Each failed lookup leaves the block with the name of the missing view.
        int id;
        String missingId;
        missingId: {
            id = R.id.audio_progress;
            SeekBar audioProgress = rootView.findViewById(id);
            if (audioProgress == null) {
                missingId = "audioProgress";
                break missingId;
            }

            id = R.id.flowLayout;
            FlowLayout flowLayout = rootView.findViewById(id);
            if (flowLayout == null) {
                missingId = "flowLayout";
                break missingId;
            }

            id = R.id.line_details_play;
            LinearLayout lineDetailsPlay = rootView.findViewById(id);
            if (lineDetailsPlay == null) {
                missingId = "lineDetailsPlay";
                break missingId;
            }

            id = R.id.line_robot_content;
            LinearLayout lineRobotContent = rootView.findViewById(id);
            if (lineRobotContent == null) {
                missingId = "lineRobotContent";
                break missingId;
            }

            id = R.id.ll_title;
            // Fetched as a plain View because it is itself a bound sub-layout;
            // TopToolbarBinding.bind runs on it before the later lookups.
            View llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                missingId = "llTitle";
                break missingId;
            }
            TopToolbarBinding binding_llTitle = TopToolbarBinding.bind(llTitle);

            id = R.id.resultDetailsList;
            RecyclerView resultDetailsList = rootView.findViewById(id);
            if (resultDetailsList == null) {
                missingId = "resultDetailsList";
                break missingId;
            }

            id = R.id.tv_audio_length;
            TextView tvAudioLength = rootView.findViewById(id);
            if (tvAudioLength == null) {
                missingId = "tvAudioLength";
                break missingId;
            }

            id = R.id.tv_audio_sale;
            TextView tvAudioSale = rootView.findViewById(id);
            if (tvAudioSale == null) {
                missingId = "tvAudioSale";
                break missingId;
            }

            id = R.id.tv_content_voice;
            TextView tvContentVoice = rootView.findViewById(id);
            if (tvContentVoice == null) {
                missingId = "tvContentVoice";
                break missingId;
            }

            id = R.id.tv_details_play;
            ImageView tvDetailsPlay = rootView.findViewById(id);
            if (tvDetailsPlay == null) {
                missingId = "tvDetailsPlay";
                break missingId;
            }

            id = R.id.tv_time_progress;
            TextView tvTimeProgress = rootView.findViewById(id);
            if (tvTimeProgress == null) {
                missingId = "tvTimeProgress";
                break missingId;
            }

            id = R.id.tv_time_total;
            TextView tvTimeTotal = rootView.findViewById(id);
            if (tvTimeTotal == null) {
                missingId = "tvTimeTotal";
                break missingId;
            }

            // Reached only when every lookup above succeeded; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new AudioDetailBinding((RelativeLayout) rootView, audioProgress, flowLayout,
                    lineDetailsPlay, lineRobotContent, binding_llTitle, resultDetailsList,
                    tvAudioLength, tvAudioSale, tvContentVoice, tvDetailsPlay, tvTimeProgress,
                    tvTimeTotal);
        }
        // Only the first missing view is reported: with flowLayout and tvTimeTotal both absent,
        // the message ends in flowLayout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
