/*
 * Passes every touch event the RecyclerView delivers through a gesture detector. A long press over
 * an item calls onLongClick with that item's ViewHolder, which subclasses override. A single tap
 * finds the holder but takes no action on it.
 */
package com.zentafen.mcr_s5.utils.recyclerviewutils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

public class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView recyclerView;
    private GestureDetectorCompat mGestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mGestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new ItemTouchHelperGestureListener());
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false lets the RecyclerView and its children keep handling the gesture while
        // the detector only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Does nothing by default. Subclasses override it to react to long presses.
     */
    public void onLongClick(RecyclerView.ViewHolder vh){

    };

    private class ItemTouchHelperGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(child != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // findChildViewUnder returns null when the press lands outside every item, and then no
            // callback is made.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if(child != null){
                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(child);
                onLongClick(vh);
            }
        }
    }

}
