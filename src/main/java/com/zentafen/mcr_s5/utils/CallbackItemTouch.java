/*
 * Reports a dragged item's old and new adapter positions to its receiver.
 */
package com.zentafen.mcr_s5.utils;

public interface CallbackItemTouch {
    void itemTouchOnMove(int oldPosition, int newPosition);
}
