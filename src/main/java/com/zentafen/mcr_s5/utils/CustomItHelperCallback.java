/*
 * Lets RecyclerView items be dragged to reorder them, passing each move to a CallbackItemTouch.
 * Grids drag in four directions and other layouts drag vertically; swiping is off.
 */
package com.zentafen.mcr_s5.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class CustomItHelperCallback extends ItemTouchHelper.Callback {
    CallbackItemTouch callbackItemTouch;

    public CustomItHelperCallback(CallbackItemTouch callbackItemTouch) {
        this.callbackItemTouch = callbackItemTouch;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * With long-press dragging disabled, a drag starts only when ItemTouchHelper.startDrag is
     * called for a holder.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }//禁用长按开启拖动

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        else
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move is done; reordering the data is left to
        // the receiver.
        callbackItemTouch.itemTouchOnMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
