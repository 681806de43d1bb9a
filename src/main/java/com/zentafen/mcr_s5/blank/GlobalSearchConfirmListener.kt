/*
 * Handles the no-results prompt: a positive answer opens the global search dialog with the
 * fragment's search text, or empty text when it is null, and either answer dismisses the prompt.
 */
package com.zentafen.mcr_s5.blank

import android.app.Dialog
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.GlobalSearchDialog

class GlobalSearchConfirmListener(private val fragment: ClueListFragment) : ButtonDialog.OnResultListener {
    override fun onResult(dialog: Dialog, isPositiveButton: Boolean) {
        if (isPositiveButton) {

            GlobalSearchDialog(fragment.context3!!, fragment.searchText ?: "").show()
        }
        dialog.dismiss() // 无论用户选择哪个选项，都需要关闭对话框
    }
}
