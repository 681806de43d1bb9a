/*
 * Scrolls a RecyclerView that uses a LinearLayoutManager so that a target adapter position ends up
 * at the top edge. The instant variant picks one of three strategies based on the current visible
 * range. The smooth variant either smooth-scrolls by the target view's offset when the target is
 * strictly inside the range, or starts smoothScrollToPosition and attaches a listener that aligns
 * the target once it becomes visible, then removes itself.
 */
package com.zentafen.mcr_s5.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

object RVScrollUtils {

    /**
     * RecyclerView移动到当前位置，
     * @param n 要跳转的位置
     */
    fun rvScrollToPosition(rv: RecyclerView, layoutManager: LinearLayoutManager,  n: Int) {
        //获取第一个可见view的位置
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        //获取最后一个可见view的位置
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // With items 5 to 12 visible: n=3 uses scrollToPosition, n=8 scrolls by the view's top
        // offset, and n=20 uses scrollToPositionWithOffset(n, 0) to pin the item at the top.
        if (n <= firstItem) { //如果跳转位置firstItem 之前(滑出屏幕的条目)
            //滑动到指定位置
            rv.scrollToPosition(n)
        } else if (n <= lastItem) { //如果要跳转的位置在lastItem 之前（显示的条目）
            //跳转位置在屏幕中位移
            val top = layoutManager.findViewByPosition(n)
            // A child's top is its distance from the RecyclerView's top, so scrolling by it lifts
            // the item to the top edge; a null view gives 0, which means no movement.
            rv.scrollBy(0, top?.top ?: 0.toInt())
        } else { //如果要跳转的位置在lastItem 之后（未显示的条目）
            //滑动到指定位置
            layoutManager.scrollToPositionWithOffset(n, 0)
        }

    }

    /**
     * RecyclerView 平滑滚动具体位置
     *
     * @param position 要跳转的位置
     */
    fun rvSmoothScrollToPosition(recyclerView: RecyclerView, layoutManager: LinearLayoutManager, position: Int) {
        // A mutable holder shared with the anonymous listener; true lets the first scroll-state
        // change run the alignment check even when the list is not idle.
        val smoothScrolling = Ref.BooleanRef()
        smoothScrolling.element = true

        //第一个可见view的位置
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        //最后一个可见view的位置
        val lastItem = layoutManager.findLastVisibleItemPosition()
        // With items 5 to 12 visible, positions 5 and 12 and anything outside that range take the
        // listener path, while 6 to 11 are smooth-scrolled directly.
        if (firstItem + 1 > position || position >= lastItem) {
            //如果没有滑到目标位置则
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // The first state change passes because the flag is still true; after that the
                    // flag is cleared, so later changes pass only on SCROLL_STATE_IDLE.
                    if (smoothScrolling.element || newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //取出第一个可见view的位置
                        val firstItem = layoutManager.findFirstVisibleItemPosition()
                        //取出最后一个可见view的位置.
                        val lastItem = layoutManager.findLastVisibleItemPosition()
                        // Once the target lies inside the visible range, its top is aligned and
                        // the listener removes itself. Otherwise the listener stays attached until idle.
                        if (position <= lastItem && firstItem + 1 <= position) {
                            //取出目标位置的view，移动recyclerView到view的Top
                            val top = layoutManager.findViewByPosition(position)

                            recyclerView.scrollBy(0, top?.top ?: 0)
                            //移除滑动监听
                            recyclerView.removeOnScrollListener(this)
                        }
                        // Removal on idle keeps the listener from outliving the scroll even when
                        // the target never came into the alignment range.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            recyclerView.removeOnScrollListener(this)
                        }
                        smoothScrolling.element = false
                    }
                }
            })
            //滑动到指定位置
            recyclerView.smoothScrollToPosition(position)
        } else {
            //直接调用recyclerView.smoothScrollBy
            val top = layoutManager.findViewByPosition(position)
            // The target is already on screen, so its top offset is enough to animate it to the
            // top edge; a null view gives 0.
            recyclerView.smoothScrollBy(0, top?.top ?: 0)
        }
    }
}
