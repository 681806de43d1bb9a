/*
 * Holds shared lookup tables that turn string keys into drawable ids, color resource ids, weekday
 * labels and status text. The tables are built once, when the companion object is first touched.
 * Each table is filled by a private builder and stored in a companion property. The public getters
 * look a key up by exact, case-sensitive string match and fall back to a fixed resource or an
 * empty string on a miss. Properties are initialized in declaration order, but no builder reads
 * another property, so that order carries no dependency.
 */
package com.zentafen.mcr_s5.utils

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.HomeGridEntity

class LoadingData {
    companion object {
        /**
         * Two labels in a fixed order: a caller choosing by position gets the camera-upload label
         * at index 0 and the album label at index 1. Being a var, the whole list can be replaced
         * by any caller.
         */
        var TAKEPHOTOS = listOf("拍照上传", "相册选择")
        /**
         * Starts empty, and nothing in this class fills or reads it, so its contents depend
         * entirely on outside writers. Every caller sees the same list.
         */
        var A42000_C_STATUS: MutableList<Datadict> = ArrayList<Datadict>()
        /**
         * Keys mix type and status codes, bare digit strings and literal words in one namespace.
         * Values are R.color ids, not ARGB ints.
         */
        val colors = getStatusColor()
        /**
         * Public so callers can test for a key, and the only table getHomeGridEntity consults.
         */
        val itemDetails: Map<String, Int> = getOperationImg()
        /**
         * Private, so it can only be reached through getItemURL and its fallback.
         */
        private val nowItems: Map<String, Int> = getPushImg()
        var week = getWeekData()
        /**
         * Its digit keys match the digit keys in colors, so one order code yields both a label
         * from getStatus and a color from getColor.
         */
        var autoStatus = getbjOrderStatus()

        /**
         * Builds a new entity on every call. The title is always the key itself, even when no icon
         * matches. For example, "订单" yields R.drawable.dingdan, while an unlisted key yields
         * R.drawable.gongneng.
         */
        fun getHomeGridEntity(key:String):HomeGridEntity{
            val id = itemDetails[key]
            val gridEntity = HomeGridEntity()
            gridEntity.TitleName = key
            if(id != null)
            gridEntity.gridResourseUrl = id
            else
            gridEntity.gridResourseUrl = R.drawable.gongneng
            return gridEntity
        }

        /**
         * Returns a drawable resource id, not a URL. An unmapped key such as "A61700_C_TYPE_0011"
         * falls back to R.drawable.sys_default.
         */
        fun getItemURL(key: String): Int {
            return nowItems[key]?:R.drawable.sys_default
        }
        /**
         * Codes 0009 and 0010 share one icon, and one entry is keyed by a literal label rather
         * than a type code. A repeated key would silently overwrite the earlier value.
         */
        private fun getPushImg(): Map<String, Int> {
            val map: MutableMap<String, Int> = LinkedHashMap<String, Int>()
            map["A61700_C_TYPE_0000"] = R.drawable.message_task_remind
            map["A61700_C_TYPE_0001"] = R.drawable.message_follow_up
            map["A61700_C_TYPE_0002"] = R.drawable.message_task_to_review
            map["A61700_C_TYPE_0003"] = R.drawable.message_task_be_signed
            map["A61700_C_TYPE_0004"] = R.drawable.message_task_return
            map["A61700_C_TYPE_0005"] = R.drawable.message_deliver_report
            map["日报消息"] = R.drawable.daily_nes
            map["A61700_C_TYPE_0006"] = R.drawable.message_remind_share_income
            map["A61700_C_TYPE_0007"] = R.drawable.message_disturb_manually
            map["A61700_C_TYPE_0008"] = R.drawable.message_task_and_billing
            map["A61700_C_TYPE_0009"] = R.drawable.message_task
            map["A61700_C_TYPE_0010"] = R.drawable.message_task
            return map
        }

        /**
         * matchOrder is read once, so the three follow-up and care labels share the same id. Many
         * labels reuse an icon, so one drawable change affects every key mapped to it.
         */
        private fun getOperationImg(): Map<String, Int> {
            val map: MutableMap<String, Int> = LinkedHashMap<String, Int>()
            val matchOrder = R.drawable.matchorder
            map["跟进"] = matchOrder
            map["粉丝关怀"] = matchOrder
            map["预约"] = R.drawable.yuyue
            map["任务"] = R.drawable.renwu
            map["免测"] = R.drawable.renwu
            map["订单"] = R.drawable.dingdan
            map["协助"] = R.drawable.xiezhu
            map["指派"] = R.drawable.zhipai
            map["重新指派"] = R.drawable.zhipai
            map["星标"] = R.drawable.xingbiao
            map["战败"] = R.drawable.zhanbai
            map["成交"] = R.drawable.lslimg1
            map["上架"] = R.drawable.shangjia
            map["订单关怀"] = matchOrder
            map["变更状态"] = R.drawable.bgzt_vphone
            map["收款/退款"] = R.drawable.lsimg13
            map["收退款"] = R.drawable.lsimg13
            map["预约到店"] = R.drawable.yuyue
            map["订单协助"] = R.drawable.gebqqs_vphone
            map["新增任务"] = R.drawable.renwu
            map["延迟完工"] = R.drawable.ycgg_vphone
            map["满意度"] = R.drawable.myd_vphone
            map["转介绍"] = R.drawable.jltb
            map["转出"] = R.drawable.jltb
            map["共享"] = R.drawable.gxgly
            map["积分结算"] = R.drawable.czjfjs
            map["延期交付"] = R.drawable.lsimg14
            map["变更类型"] = R.drawable.clxms
            map["附加产值"] = R.drawable.czzj
            map["面访问卷"] = R.drawable.ldyq
            map["售后"] = R.drawable.shangjia
            map["咨询"] = R.drawable.renwu
            map["客服信息"] = R.drawable.medetail
            map["文件签署"] = R.drawable.medetail
            map["车源关联"] = R.drawable.glbxc
            map["试驾"] = R.drawable.gxgly
            map["锁定"] = R.drawable.glbxc
            map["物流"] = R.drawable.bgzt_vphone
            map["精品"] = R.drawable.clxms
            map["上牌"] = R.drawable.sphzcqk_vphone
            map["发券"] = R.drawable.medetail
            map["报价"] = R.drawable.glbxc
            map["接车单"] = R.drawable.sphzcqk_vphone
            map["联系人"] = R.drawable.gxgly
            map["报备"] = R.drawable.renwu
            return map
        }

        /**
         * Because codes, digits and words share one map, a new key must not equal an existing one
         * or it replaces that entry. For example, "0" and "A83400_C_STATUS_0000" are separate
         * entries even though both give waittiche.
         */
        private fun getStatusColor(): Map<String, Int> {
            val map: MutableMap<String, Int> = LinkedHashMap<String, Int>()
            map["A41600_C_TYPE_0000"] = R.color.daifenpei
            map["A41600_C_TYPE_0001"] = R.color.weihu
            map["A41600_C_TYPE_0002"] = R.color.yibaoshen
            map["A41600_C_TYPE_0003"] = R.color.qianyue
            map["A41600_C_TYPE_0004"] = R.color.chenggong
            map["A41600_C_TYPE_0005"] = R.color.shibai
            map["A41600_C_TYPE_0006"] = R.color.shenqingfenpei
            map["A41600_C_TYPE_0007"] = R.color.weifenjiaofu
            map["A41600_C_TYPE_0008"] = R.color.querenzhong
            map["A41600_C_TYPE_0009"] = R.color.yibaoshen
            map["A41300_C_STATUS_0001"] = R.color.bocqianyue
            map["A41300_C_STATUS_0007"] = R.color.bocqianyi
            map["A41300_C_STATUS_0006"] = R.color.boceshi
            map["A41300_C_STATUS_0005"] = R.color.bocweixia
            map["A41300_C_STATUS_0004"] = R.color.bocshenqing
            map["A41300_C_STATUS_0003"] = R.color.bocyiqianyue
            map["A41300_C_STATUS_0002"] = R.color.bocjiaofu
            map["A41300_C_STATUS_0008"] = R.color.bocshibai
            map["A41300_C_STATUS_0000"] = R.color.yibaoshen
            map["A01200_C_TASKSTATUS_0000"] = R.color.chenggong
            map["A01200_C_TASKSTATUS_0001"] = R.color.weifenjiaofu
            map["A01200_C_TASKSTATUS_0002"] = R.color.renwuqi
            map["INCOME_STATE_0000"] = R.color.bocweixia
            map["INCOME_STATE_0001"] = R.color.bocshenqing
            map["OPERATION_STATE_0000"] = R.color.bocweixia
            map["OPERATION_STATE_0001"] = R.color.renwuqi
            map["OPERATION_STATE_0002"] = R.color.bocshenqing
            map["APPROVE_STATUS_0000"] = R.color.bocweixia
            map["APPROVE_STATUS_0001"] = R.color.renwuqi
            map["APPROVE_STATUS_0002"] = R.color.bocshenqing
            map["A41400_C_STATUS_0001"] = R.color.weishenhe
            map["A41400_C_STATUS_0002"] = R.color.querendingzhong
            map["A41400_C_STATUS_0003"] = R.color.weishangjia
            map["A41400_C_STATUS_0004"] = R.color.weigonghuo
            map["A41400_C_STATUS_0005"] = R.color.downshelf
            map["A42000_C_STATUS_0000"] = R.color.daicl
            map["A42000_C_STATUS_0008"] = R.color.dingguzhong
            map["A42000_C_STATUS_0002"] = R.color.daidianf
            map["A42000_C_STATUS_0006"] = R.color.ddhkz
            map["A42000_C_STATUS_0007"] = R.color.reckon
            map["A42000_C_STATUS_0009"] = R.color.gonghuozhong
            map["A42000_C_STATUS_0001"] = R.color.yitijiao
            map["A42000_C_STATUS_0003"] = R.color.bhghuitui
            map["A47700_C_TYPE_0001"] = R.color.xcbl
            map["A47700_C_TYPE_0002"] = R.color.chenggongfs
            map["A47700_C_TYPE_0003"] = R.color.qianke
            map["A47700_C_TYPE_0004"] = R.color.qrdz
            map["A47700_C_TYPE_0005"] = R.color.zidongshenqinghx
            map["A41500_C_CHANGEINTO_0000"] = R.color.jiaoche
            map["A41500_C_CHANGEINTO_0001"] = R.color.tuiche
            map["A41500_C_CHANGEINTO_0002"] = R.color.orderBack
            map["A41500_C_CHANGEINTO_0003"] = R.color.waittiche
            map["A41500_C_CHANGEINTO_0004"] = R.color.zhongtui
            map["A71000_C_STATUS_0002"] = R.color.weigonghuo
            map["A71000_C_STATUS_0004"] = R.color.reckon
            map["A71000_C_STATUS_0000"] = R.color.jiaoche
            map["A71000_C_STATUS_0001"] = R.color.zhongtui
            map["A46400_C_STATUS_0000"] = R.color.orderBack
            map["A46400_C_STATUS_0001"] = R.color.downshelf
            map["A46400_C_STATUS_0002"] = R.color.zhongtui
            map["A72800_C_BHGYY_0000"] = R.color.waittiche
            map["A72800_C_BHGYY_0001"] = R.color.downshelf
            map["A72800_C_BHGYY_0002"] = R.color.weigonghuo
            map["A72800_C_BHGYY_0003"] = R.color.zhongtui
            map["A47700_C_FSLX_0000"] = R.color.zhongtui
            map["A47700_C_FSLX_0001"] = R.color.qianke
            map["A47700_C_FSLX_0002"] = R.color.jiaoche
            map["已核销"] = R.color.zhongtui
            map["未核销"] = R.color.waittiche
            map["A83400_C_STATUS_0000"] = R.color.waittiche
            map["0"] = R.color.waittiche//待审核
            map["1"] = R.color.downshelf//待签约
            map["3"] = R.color.weigonghuo//已签约
            map["5"] = R.color.zhongtui//已完成
            map["9"] = R.color.daifenpei//已取消
            map["SIGNING"] = R.color.waittiche
            map["COMPLETE"] = R.color.zhongtui
            map["线索"] = R.color.waittiche
            map["潜客"] = R.color.qianke
            return map
        }
        /**
         * The result is a color resource id, so it must be resolved through Resources or
         * ContextCompat before it is used as a paint color. Any unmapped key gives
         * R.color.weifenjiaofu.
         */
        fun getColor(key:String):Int{
            return colors[key]?: R.color.weifenjiaofu
        }
        /**
         * Sunday comes first, so Calendar.DAY_OF_WEEK minus one indexes it. SUNDAY (1) gives index
         * 0 and SATURDAY (7) gives index 6.
         */
        private fun getWeekData(): MutableList<String> {
            val weekData: MutableList<String> = ArrayList<String>()
            weekData.add("周日")
            weekData.add("周一")
            weekData.add("周二")
            weekData.add("周三")
            weekData.add("周四")
            weekData.add("周五")
            weekData.add("周六")
            return weekData
        }
        /**
         * Codes 2, 4, 6, 7 and 8 have no entry, so getStatus returns an empty string for them.
         */
        private fun getbjOrderStatus():Map<String,String>{
            val map = LinkedHashMap<String,String>()
            map["0"] = "待审核"
            map["1"] = "待签约"
            map["3"] = "已签约"
            map["5"] = "已完成"
            map["9"] = "已取消"
            return map
        }
        /**
         * For example, "3" gives "已签约" and "2" gives "". A miss never throws.
         */
        fun getStatus(key:String):String{
            return autoStatus[key]?:""
        }
    }

}
