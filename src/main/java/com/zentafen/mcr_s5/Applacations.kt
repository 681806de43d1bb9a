/*
 * At startup installs multidex, then loads the preferences helper, caches the screen width and
 * starts JPush; the companion holds shared state that stays unset until onCreate runs.
 */
package com.zentafen.mcr_s5

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zentafen.mcr_s5.bean.RecordingBean
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils

class Applacations : Application() {


    companion object {
        var prefs: SharedPreferencesUtils? = null
            private set
        var count: Int = 0
            private set
        var callObjectId: String? = null
        var callObjectName: String? = null
        var callObjectType: String? = null
        var appKey: String? = null

        var selectedNames: MutableList<String> = ArrayList()
            private set
        var selectedPaths: MutableList<String> = ArrayList()
            private set
        var screenWidth: Int = 0
            private set

    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes in secondary dex files can load during startup.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        prefs = SharedPreferencesUtils.getInstance(this)
        screenWidth = resources.displayMetrics.widthPixels
        // A missing "firstRun" key also reads as "true", so collection authorization is switched
        // off before JPush is initialized.
        if (prefs?.getString("firstRun", "true") == "true") {
            JCollectionAuth.setAuth(this, false)
        }
        JPushInterface.setDebugMode(true)
        JPushInterface.init(this)     		// 初始化 JPush
    }


    fun getRecords(): List<RecordingBean> {
        val jsonListData = prefs?.getString("record_list", "")
        // A null prefs or a stored value that parses to null yields an empty list rather than
        // null.
        return Gson().fromJson(jsonListData, object : TypeToken<List<RecordingBean>>() {}.type) ?: emptyList()
    }

}
