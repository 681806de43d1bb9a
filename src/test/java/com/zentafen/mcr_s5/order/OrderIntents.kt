package com.zentafen.mcr_s5.order

import android.content.Intent
import org.robolectric.RuntimeEnvironment

/** The Intent a caller builds to open [cls] with string extras. */
fun intentOf(cls: Class<*>, vararg extras: Pair<String, String>): Intent =
    Intent(RuntimeEnvironment.getApplication(), cls).apply { for ((k, v) in extras) putExtra(k, v) }
