/*
 * Gives typed access to the camera layout: a back icon, three text labels and a CameraX
 * PreviewView. The inflate overloads create the view tree and pass its root to bind. bind resolves
 * each view by ID in a fixed sequence and either returns a binding holding all five or throws,
 * naming the first one absent. getRoot returns the RelativeLayout at the top of that same tree.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class CameraBinding3 implements ViewBinding {
    @NonNull
    public final ImageView cameraBack;

    @NonNull
    public final TextView cameraAlbum;

    @NonNull
    public final TextView cameraContent;

    @NonNull
    public final TextView cameraVin;

    /**
     * The CameraX preview surface. It is found like any other view, so it must be declared in the
     * layout under the ID viewFinder.
     */
    @NonNull
    public final PreviewView viewFinder;

    private final RelativeLayout rootView;

    private CameraBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView cameraBack,
            @NonNull TextView cameraAlbum, @NonNull TextView cameraContent,
            @NonNull TextView cameraVin, @NonNull PreviewView viewFinder) {
        this.rootView = rootView;
        this.cameraBack = cameraBack;
        this.cameraAlbum = cameraAlbum;
        this.cameraContent = cameraContent;
        this.cameraVin = cameraVin;
        this.viewFinder = viewFinder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached view tree with no parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to addView rather than the inflater, but parent is still passed so
        // that layout parameters come from it. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraBinding3 bind(@NonNull View rootView) {
        String missingId;
        // The labelled block lets any lookup jump straight to the throw. missingId already holds
        // that lookup's name, so the lookup order decides which missing view gets reported when
        // several are absent.
        missingId: {
            missingId = "ivCameraBack";
            ImageView cameraBack = rootView.findViewById(R.id.iv_camera_back);
            if (cameraBack == null) {
                break missingId;
            }

            missingId = "tvCameraAlbum";
            TextView cameraAlbum = rootView.findViewById(R.id.tv_camera_album);
            if (cameraAlbum == null) {
                break missingId;
            }

            missingId = "tvCameraContent";
            TextView cameraContent = rootView.findViewById(R.id.tv_camera_content);
            if (cameraContent == null) {
                break missingId;
            }

            missingId = "tvCameraVin";
            TextView cameraVin = rootView.findViewById(R.id.tv_camera_vin);
            if (cameraVin == null) {
                break missingId;
            }

            missingId = "viewFinder";
            PreviewView viewFinder = rootView.findViewById(R.id.viewFinder);
            if (viewFinder == null) {
                break missingId;
            }

            // Reached only when all five lookups found their view. The root must be a
            // RelativeLayout for this cast to succeed.
            return new CameraBinding3((RelativeLayout) rootView, cameraBack, cameraAlbum,
                    cameraContent, cameraVin, viewFinder);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
