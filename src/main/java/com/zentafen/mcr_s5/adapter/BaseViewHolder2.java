/*
 * A RecyclerView holder that wraps one inflated row and caches its child views by id in a
 * SparseArray. create either inflates a new row or recovers the holder that the constructor stored
 * in a recycled view's tag. getView does the cached lookup, and the setters go through it and
 * return this so calls can be chained.
 */
package com.zentafen.mcr_s5.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {
    private View rootView;
    private SparseArray<View> views;
    private int viewType;
    // Hook called on bind; does nothing by default
    public void bindPosition(int position){
    }
    public BaseViewHolder2(Context context, View itemView, ViewGroup parent, int viewType) {
        super(itemView);
        this.rootView = itemView;
        this.views = new SparseArray<>();
        // create relies on this tag to get the holder back from a convertView.
        rootView.setTag(this);
    }
    public static BaseViewHolder2 create(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            BaseViewHolder2 holder = new BaseViewHolder2(context, itemView, parent, position);
            return holder;
        } else {
            // A convertView must carry a BaseViewHolder2 tag set by the constructor, or this cast
            // fails.
            BaseViewHolder2 holder = (BaseViewHolder2) convertView.getTag();
            holder.viewType = position;
            return holder;
        }
    }
    /**
     * The first call for an id searches the view tree and caches the result; later calls read the
     * cache. A missing id stores null, so the next call searches again.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so a wrong target type only fails with ClassCastException where
        // the caller assigns the result.
        return (T) view;
    }
    /**
     * The view must be an ImageView, or the cast throws.
     */
    public BaseViewHolder2 setImageResource(int viewId, int resId) {
        View v = getView(viewId);
        ((ImageView) v).setImageResource(resId);
        return this;
    }
    public BaseViewHolder2 setTextColor(int viewId, int color) {
        View v = getView(viewId);
        ((TextView) v).setTextColor(color);
        return this;
    }
    public BaseViewHolder2 setVisible(int viewId, boolean visible) {
        View v = getView(viewId);
        // Hiding uses GONE, so the view gives up its layout space instead of leaving a gap.
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
    public View getRootView() {
        return rootView;
    }

    /**
     * The view must be a TextView. Because it returns this, calls chain, for example setText2(a,
     * "x").setVisible(b, true).
     */
    public BaseViewHolder2 setText2(int resId, String text) {
        TextView v = getView(resId);
        v.setText(text);
        return this;
    }
    public BaseViewHolder2 setOnClickListener3(int resId, View.OnClickListener listener) {
        getView(resId).setOnClickListener(listener);
        return this;
    }
}
