package com.zentafen.mcr_s5.custom

/**
 * Holds the name ReturnSelector.SelectListener, which is SelectDialog.SelectListener.
 */
class ReturnSelector {
    interface SelectListener : SelectDialog.SelectListener
}
