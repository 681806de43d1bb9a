package com.zentafen.mcr_s5.hotRod

import android.content.Intent
import android.view.inputmethod.EditorInfo
import com.zentafen.mcr_s5.activity.hotRod.AutoSearchListActivity
import org.junit.Test

/** Job 102: a typed search lists the matching parts of the model. */
class AutoSearchListTest : QuoteTest() {
    @Test
    fun searchListsTheMatchingPart() {
        startQuote()
        val screen = launch(AutoSearchListActivity::class.java,
            Intent().putExtra("customerId", "CU1").putExtra("modelId", "M1"))
        val input = screen.binding!!.searchInput
        input.setText("前唇")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { shows(screen, "运动前唇") }
    }
}
