/*
 * Binds the video_list layout, a LinearLayout root holding a LinearLayout line_activity and a
 * player from the jcvideoplayer library. bind looks up line_activity and then player_list_video,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public final class VideoListBinding implements ViewBinding {
    private final LinearLayout root;
    public final LinearLayout lineActivity;
    /**
     * Uses the same id player_list_video as AutoDetailsBinding; findViewById searches only the
     * given root's tree, so each binding gets the player in its own hierarchy.
     */
    public final JCVideoPlayerStandard playerListVideo;

    private VideoListBinding(LinearLayout linearLayout, LinearLayout lineActivity, JCVideoPlayerStandard playerListVideo) {
        this.root = linearLayout;
        this.lineActivity = lineActivity;
        this.playerListVideo = playerListVideo;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static VideoListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoListBinding bind(View rootView) {
        String missingId;
        LinearLayout lineActivity = (LinearLayout) rootView.findViewById(R.id.line_activity);
        if (lineActivity != null) {
            JCVideoPlayerStandard playerListVideo = (JCVideoPlayerStandard) rootView.findViewById(R.id.player_list_video);
            if (playerListVideo != null) {
                // rootView must be a LinearLayout; the cast runs only after both lookups succeed.
                return new VideoListBinding((LinearLayout) rootView, lineActivity, playerListVideo);
            }
            missingId = "playerListVideo";
        } else {
            missingId = "lineActivity";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
