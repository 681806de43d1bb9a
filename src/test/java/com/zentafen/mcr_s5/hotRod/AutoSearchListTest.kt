package com.zentafen.mcr_s5.hotRod

import android.view.inputmethod.EditorInfo
import com.zentafen.mcr_s5.activity.hotRod.AutoSearchListActivity
import com.zentafen.mcr_s5.old.shows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The catalogue's search lists the matching parts of the model. */
class AutoSearchListTest : QuoteTest() {
    @Test
    fun searchListsTheMatchingPart() {
        tap(catalogue().binding!!.llTopContent.tvSearch)
        val screen = follow() as AutoSearchListActivity
        val input = screen.binding!!.searchInput
        assertTrue(top(input) < top(screen.binding!!.llBottomContent.buyButton))   // the cart bar below the search box
        type(input, "前唇")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shows(screen, "运动前唇")
    }
}
