/*
 * Binds the auto_files layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which finds the toolbar container and the RecyclerView by id and stores them
 * in one final holder. The toolbar container is itself bound through TopToolbarBinding, so callers
 * reach its children via title. A missing view stops binding with a NullPointerException that
 * names it.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class AutoFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final TopToolbarBinding title;

    @NonNull
    public final RecyclerView rcvAutoFiles;

    private AutoFilesBinding(@NonNull LinearLayout root, @NonNull TopToolbarBinding title,
                             @NonNull RecyclerView rcvAutoFiles) {
        this.root = root;
        this.title = title;
        this.rcvAutoFiles = rcvAutoFiles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AutoFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutoFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view; the add happens below only when asked, so attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.auto_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AutoFilesBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break reports exactly the view that came back
        // null: no rcvAutoFiles gives "Missing required view with ID: rcvAutoFiles".
        missingId:
        {
            missingId = "llTitle";
            View title = rootView.findViewById(R.id.llTitle);
            if (title == null) {
                break missingId;
            }
            TopToolbarBinding titleBinding = TopToolbarBinding.bind(title);

            missingId = "rcvAutoFiles";
            RecyclerView rcvAutoFiles = rootView.findViewById(R.id.rcvAutoFiles);
            if (rcvAutoFiles == null) {
                break missingId;
            }

            // The root itself must be a LinearLayout; any other root type fails here with
            // ClassCastException rather than the missing-view error.
            return new AutoFilesBinding((LinearLayout) rootView, titleBinding, rcvAutoFiles);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
