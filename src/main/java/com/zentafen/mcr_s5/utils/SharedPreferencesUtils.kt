/*
 * Wraps one private preferences file named "mjk" behind a process-wide instance, storing strings,
 * booleans, ints, comma-joined string lists and JSON arrays. The constructor opens the file and
 * keeps one shared editor. Every put method writes through that editor, and most commit at once.
 * putInt and remove only stage changes, which reach disk on the next commit, commitReturn or
 * committing put. JSON lists written by putMap are read back by getJsonArray, and getJsonObject
 * and getValue search them by substring.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Arrays

class SharedPreferencesUtils {
    private var sharedPreferencesUtils: SharedPreferencesUtils? = null
    private var sharedPreferences: SharedPreferences? = null
    private var shareEditor: SharedPreferences.Editor? = null

    private constructor() {};


    constructor(context: Context) : this() {
        sharedPreferences = context.getSharedPreferences("mjk", Context.MODE_PRIVATE)
        shareEditor = sharedPreferences?.edit()
    }

    companion object {
        /**
         * Filled on the first getInstance call and reused afterwards, so a context passed on a
         * later call is not used.
         */
        private var instance: SharedPreferencesUtils? = null
        fun getInstance(context: Context): SharedPreferencesUtils {
            if (instance == null) {
                synchronized(SharedPreferencesUtils::class.java) { instance = SharedPreferencesUtils(context) }
            }
            return instance!!
        }
    }

    fun putString(key: String, value: String) {
        shareEditor!!.putString(key, value)
        shareEditor!!.commit()
    }

    fun getString(s: String?): String {
        return getString(s, "")
    }

    fun getJsonArray(name: String?): JsonArray {
        // A missing key yields "[]", so an unset name parses to an empty array rather than
        // failing.
        val jsonstr = sharedPreferences!!.getString(name, "[]")
        val parser = JsonParser()
        val jsonObj = parser.parse(jsonstr).asJsonArray
        return jsonObj
    }

    fun putMap(key: String, value: List<Map<*, *>>) {
        // Stores the list as JSON text, e.g. "[{"a":1}]", so getJsonArray can parse it.
        val str = Gson().toJson(value)
        val myval = str ?: "[]"
        shareEditor!!.putString(key, myval).commit()
    }

    fun getJsonObject(name: String?, strsplit: String?): JsonObject? {
        val jsonarr = getJsonArray(name)
        val size = jsonarr.size()
        for (i in 0 until size) {
            val jsonObj = jsonarr[i].asJsonObject
            val obj = jsonObj.toString()
            // Matches on the object's serialized text, case-sensitively, so "abc" finds
            // {"k":"abc1"} and can also match key names; the first matching object wins. Each
            // array element must be a JSON object.
            if (obj.indexOf(strsplit!!, 0, false) != -1) {
                return jsonObj
            }
        }
        return null
    }

    fun getBoolean(s: String?): Boolean {
        return sharedPreferences!!.getBoolean(s, false)
    }

    fun putBoolean(key: String?, key1: Boolean) {
        shareEditor!!.putBoolean(key, key1)
        shareEditor!!.commit()
    }

    fun putInt(s: String?, i: Int) {
        // Only staged; it is persisted by a later commit call.
        shareEditor!!.putInt(s, i)
    }

    fun getInt(s: String?, i: Int): Int {
        return sharedPreferences!!.getInt(s, i)
    }

    fun remove(s: String?) {
        shareEditor!!.remove(s)
    }

    fun putString(hashMap: Map<String, String?>) {
        var key = ""
        for (i in hashMap.keys.iterator()) {
            key = i
            shareEditor!!.putString(key, hashMap[key])
        }
        shareEditor!!.commit()
    }

    /**
     * Each item gets a trailing comma, so ["a","b"] is stored as "a,b,", the form getList splits.
     */
    fun putString(key: String, values: List<String>) {
        val sb = StringBuffer()
        for (s in values) {
            sb.append(s)
            sb.append(",")
        }
        shareEditor!!.putString(key, sb.toString())
        shareEditor!!.commit()
    }

    /**
     * 存储List<String>集合
     */
    fun putEnyString(key: String, values: MutableList<String>?) {
        val sb = StringBuffer()
        if (values != null) {
            for (s in values) {
                sb.append(s)
                sb.append(",")
            }
        }
        shareEditor!!.putString(key, sb.toString())
        shareEditor!!.commit()
    }

    /**
     * 获取保存的List<String>集合
     */
    fun getList(key: String): ArrayList<String> {
        val strList = ArrayList<String>()
        val saveStrings = sharedPreferences!!.getString(key, "")
        val ss = saveStrings!!.split(",").toTypedArray()
        strList.addAll(Arrays.asList<String>(*ss))
        // Splitting "a,b," gives ["a","b",""], and an unset key gives [""]; this drops the first
        // empty entry, leaving ["a","b"] or [].
        strList.remove("")
        return strList
    }

    fun putString(key: String) {
        putString(key, "")
    }

    fun getString(s: String?, defaultString: String): String {
        var temp = sharedPreferences!!.getString(s, defaultString)
        // A stored empty string also falls back, so getString("k","x") returns "x" when "k" holds
        // "".
        if (TextUtils.isEmpty(temp)) {
            temp = defaultString
        }
        return temp!!
    }

    fun getValue(keyFrist: String?, keySecond: String?): String? {
        return getValue(keyFrist, keySecond, null)
    }

    fun getIndex(key: String?, index: String?): Boolean? {
        return getValue(key, index) != null
    }


    /**
     * Three outcomes: null when no stored object contains keySecond, "" when one does but val_ind
     * is null, and otherwise that object's val_ind field as a string.
     */
    fun getValue(keyFrist: String?, keySecond: String?, val_ind: String?): String? {
        val jobj = getJsonObject(keyFrist, keySecond)
        var result: String? = null
        if (jobj != null) {
            result = ""
            if (val_ind != null) {
                result = jobj[val_ind].asString
            }
        }
        return result
    }


    fun commit() {
        shareEditor!!.commit()
    }

    fun commitReturn(): Boolean {
        return shareEditor!!.commit()
    }

    fun getAppCode(app: String?): Boolean {
        val app_ = getString("AppCode")
        // Substring check on the stored code list, so "12" is found in "A12,B3"; an unset code
        // gives "", and then only an empty argument matches.
        return app_.contains(app!!)
    }

    fun getStoreCode(store: String?): Boolean {
        val store_ = getString("StoreCode")
        return store_.contains(store!!)
    }


}
