/*
 * Inflates the fragment_file_list layout and holds its single RecyclerView, with the LinearLayout
 * root exposed through getRoot. inflate creates the tree and passes it to bind.
 */
package com.zentafen.mcr_s5.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentafen.mcr_s5.R;

public final class FileListBinding implements ViewBinding {
    public final RecyclerView fileList;
    private final LinearLayout root;

    private FileListBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.root = linearLayout;
        this.fileList = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static FileListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is false so that the layout's own root is returned. The result is added to
     * viewGroup only when z is true.
     */
    public static FileListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_file_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * With only one child to check, there is no chain of branches. A missing rl_file_list throws
     * immediately with the message ending in "rlFileList".
     */
    public static FileListBinding bind(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_file_list);
        if (recyclerView != null) {
            // The cast to LinearLayout runs only after the RecyclerView is found, so a wrong root
            // type fails with ClassCastException.
            return new FileListBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat("rlFileList"));
    }
}
