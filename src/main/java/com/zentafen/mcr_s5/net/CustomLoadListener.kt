package com.zentafen.mcr_s5.net

import android.content.Context
import com.zentafen.mcr_s5.network.ResponseObserver

/**
 * The parts-quotation screens' observer: the same envelope handling as ResponseObserver.
 */
class CustomLoadListener(context: Context, listener: OnResponseListener) : ResponseObserver(context, listener) {

    abstract class OnResponseListener : ResponseListener
}
