/*
 * A callback that receives a row's clicks and long clicks with the parent, view, item and
 * position.
 */
package com.zentafen.mcr_s5.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemClickListener2<T> {
    void onItemClick(ViewGroup parent, View v, T bean, int position);
    boolean onItemLongClick(ViewGroup parent, View v, T bean, int position);
}
