/*
 * Builds lists of Datadict entries, each pairing a name in C_NAME with a code in C_VOUCHERID,
 * either from given strings or from rows BaseDao returns for a C_TYPECODE value. Some overloads
 * put a caller-given head or an entry named 全部 with an empty code in front. getArarys turns such a
 * list into an array of names or codes.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.text.TextUtils
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao

class DatadictUtils {

    companion object {

        fun getDatadicList(names: List<String>, ids: List<String>): MutableList<Datadict> {
            val arrayList = ArrayList<Datadict>()
            // names and ids are paired by index, so ids must be at least as long as names.
            for (i in names.indices) {
                arrayList.add(getDatadict(names[i], ids[i]))
            }
            return arrayList
        }

        fun getDatadict(typeName: String?, typeCode: String?): Datadict {
            val datadict = Datadict()
            datadict.C_NAME = typeName
            datadict.C_VOUCHERID = typeCode
            return datadict
        }

        fun getDatadict(typeName: String?): Datadict {
            return getDatadict(typeName, null)
        }

        fun getDatadictName(list: List<Datadict>, id: String): String {
            // Returns the name of the first entry whose code equals id, or "" if none does. A null
            // name comes back as "null" through the string template.
            for (dicData in list) {
                if (dicData.C_VOUCHERID.equals(id)) {
                    return "${dicData.C_NAME}"
                }
            }
            return ""
        }

        fun getTypeList(context: Context, typeCode: String): MutableList<Datadict> {
            val dao = BaseDao(context, Datadict::class.java)
            val list = ArrayList<Datadict>()
            list.addAll(dao.query("C_TYPECODE", typeCode)!!)
            return list
        }

        fun getTypeList(context: Context, typeCode: String, isTop: Boolean): List<Datadict> {
            val typeList = getTypeList(context, typeCode)
            if (isTop) {
                typeList.add(0, getDatadict("全部", ""))
            }
            return typeList
        }

        fun getTypeList(context: Context, head: String, typeCode: String): List<Datadict> {
            return getTypeList(context, head, typeCode, true)
        }

        /**
         * Here isTop true means no 全部 entry, so the result is head followed by the rows. With
         * false, 全部 sits between head and the rows.
         */
        fun getTypeList(context: Context, head: String, typeCode: String, isTop: Boolean): List<Datadict> {

            val dao = BaseDao(context, Datadict::class.java)
            val list = ArrayList<Datadict>()

            list.add(getDatadict(head))
            if (!isTop) {
                list.add(getDatadict("全部", ""))
            }
            list.addAll(dao.query("C_TYPECODE", typeCode)!!)
            return list
        }

        fun getArarys(popupList: MutableList<Datadict>, isAdd: Boolean, flag: Int): Array<String> {

            if (isAdd && popupList.isNotEmpty()) {
                // 全部 is only prepended when the first item has a non-empty code, so a list already
                // headed by an empty-code entry doesn't get a second one. This changes popupList
                // itself.
                if (!TextUtils.isEmpty(popupList[0].C_VOUCHERID)) {
                    popupList.add(0, getDatadict("全部", ""))
                }
            }
            val arrays = popupList.size

            val stringArray = Array(arrays) { "" }

            for (i in 0 until arrays) {
                // flag 0 yields names and any other value yields codes. Null fields become "null".
                stringArray[i] = if (flag == 0) "${popupList[i].C_NAME}" else "${popupList[i].C_VOUCHERID}"

            }
            return stringArray
        }
    }
}
