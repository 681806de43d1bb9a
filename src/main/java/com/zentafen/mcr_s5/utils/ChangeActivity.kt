/*
 * Maps app codes to display titles, and titles to screens, image resources and permission codes,
 * then turns these into home-grid entries and navigation. The code-to-title map is the entry
 * point, and the title it yields is the join key into the image, screen and permission maps, so a
 * module needs a matching title in every map it should appear in. getMyApps and getApps build
 * HomeAppsEntity lists from code lists, getApp and getAppImage answer single lookups, and
 * JumpActivity opens the screen for a title after permission checks. saveApps writes chosen codes
 * to prefs, and getMyApps reads a code list back under "match_base". All state sits in companion
 * fields filled when the companion is first used.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.content.Intent

import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.calendar.WorkCalendarActivity
import com.zentafen.mcr_s5.activity.carsource.CarSourceListActivity
import com.zentafen.mcr_s5.activity.clock.TaskClockListActivity
import com.zentafen.mcr_s5.activity.coupons.CouponListActivity
import com.zentafen.mcr_s5.activity.drive.TestDriveListActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoListActivity
import com.zentafen.mcr_s5.activity.ink.PassengerFlowActivity
import com.zentafen.mcr_s5.activity.main.ModulePerformanceActivity
import com.zentafen.mcr_s5.activity.old.AfterSaleActivity
import com.zentafen.mcr_s5.activity.old.OldConsultListActivity
import com.zentafen.mcr_s5.activity.old.OldListActivity
import com.zentafen.mcr_s5.activity.order.other.OrderBoutiqueListActivity
import com.zentafen.mcr_s5.activity.order.other.OrderInsuranceListActivity
import com.zentafen.mcr_s5.activity.order.other.OrderMortgageListActivity
import com.zentafen.mcr_s5.activity.order.other.OrderOnTheCardListActivity
import com.zentafen.mcr_s5.activity.order.other.OrderWarrantyListActivity
import com.zentafen.mcr_s5.activity.pickup.PickupListActivity
import com.zentafen.mcr_s5.activity.recording.RecordingListActivity
import com.zentafen.mcr_s5.activity.work.WorkSaleListActivity
import com.zentafen.mcr_s5.bean.HomeAppsEntity
import com.zentafen.mcr_s5.custom.ToastHelper

class ChangeActivity {
    /**
     * The properties below are initialized in declaration order when the companion is first
     * accessed, so every map is filled before any public function runs; the private builder
     * functions are called only from those initializers.
     */
    companion object{
        /**
         * Copies the keys of codeMap into a new list, which getMyApps uses only as a membership
         * test; because codeMap is a HashMap, the order of this list is not specified.
         */
        private fun getAllApps():List<String>{
            var list = mutableListOf<String>()
            codeMap.keys.forEach {
                list.add(it)
            }
            return list
        }

        /**
         * Builds one entity per code in the order of the given list and tags each with its code
         * and the given type. A code with no title in codeMap still gets an entity built from an
         * empty title.
         */
        private fun getApps(it:List<String>, type:Int): MutableList<HomeAppsEntity> {
            var releaseAppsList = mutableListOf<HomeAppsEntity>()
            it.forEach {
                val temp = HomeAppsEntity(codeMap[it]?:"")
                temp.appCode = it
                temp.type = type
                // The labeled return acts as a continue: when urlMap has no entry for the entity's
                // TitleName, the entity is skipped instead of being added with image 0, which
                // differs from getApp.
                temp.gridResourseUrl = urlMap[temp.TitleName]?:return@forEach
                releaseAppsList.add(temp)
            }
            return releaseAppsList
        }

        /**
         * Full code-to-title map covering the store modules, the dealer modules and the more-apps
         * code; getAllApps, getApps, getApp and getAppImage all resolve codes through it.
         */
        var codeMap = getData()
        /**
         * The base, enhance and dealer maps are ordered subsets of codeMap: each of their keys
         * also appears in codeMap with the same title, and LinkedHashMap keeps the insertion order
         * written below. A code added to one of them but not to codeMap gets an empty title when
         * resolved here.
         */
        var baseCodeMap = getBaseData()
        var enhanceCodeMap = getEnhanceData()
        var dealerCodeMap = getDealerData()
        /**
         * Reverse map from title to permission code, read only by JumpActivity.
         */
        var permissionMap = getPermissionData()
        /**
         * Title-to-image map; a missing title yields 0 in getApp and getAppImage and drops the
         * entry in getApps.
         */
        private var urlMap = getImage()
        /**
         * Title-to-Activity map used by JumpActivity; a title absent here cannot be opened and
         * shows a toast instead.
         */
        private var classMap = getClassMapData()

        /**
         * Four store codes, kept in the order written.
         */
        private fun getBaseData():LinkedHashMap<String,String>{
            val maps = LinkedHashMap<String,String>()
            maps["crm:calendarl:list"] = "工作日历"
            maps["crm:a416_yuyue:list"] = "预约管理"
            maps["crm:a477:list"] = "老客户管理"
            maps["crm:work_total:list"] = "工作统计"
            return maps
        }

        /**
         * Keys are titles rather than codes, so they must match codeMap's titles character for
         * character; several dealer titles, such as 门店维护, have images and permission codes but no
         * screen here.
         */
        private fun getClassMapData(): HashMap<String, Class<*>> {
            val maps = HashMap<String, Class<*>>()
            maps["预约管理"] = com.zentafen.mcr_s5.activity.reserve.ReservationListActivity::class.java
            maps["客流分析"] = PassengerFlowActivity::class.java
            maps["通话记录"] = RecordingListActivity::class.java
            maps["售后管理"] = AfterSaleActivity::class.java
            maps["客服反馈"] = OldConsultListActivity::class.java
            maps["绩效进度"] = ModulePerformanceActivity::class.java
            maps["审批管理"] = com.zentafen.mcr_s5.activity.approve.ApprovalManagerActivity::class.java
            maps["工作日历"] = WorkCalendarActivity::class.java
            maps["工作统计"] = WorkSaleListActivity::class.java
            maps["老客户管理"] = OldListActivity::class.java
            maps["桩脚管理"] = com.zentafen.mcr_s5.activity.member.MemberListActivity::class.java
            maps["车源管理"] = CarSourceListActivity::class.java
            maps["任务打卡"] = TaskClockListActivity::class.java
            maps["试乘试驾"] = TestDriveListActivity::class.java
            maps["精品管理"] = OrderBoutiqueListActivity::class.java
            maps["上牌管理"] = OrderOnTheCardListActivity::class.java
            maps["保险管理"] = OrderInsuranceListActivity::class.java
            maps["按揭管理"] = OrderMortgageListActivity::class.java
            maps["质保管理"] = OrderWarrantyListActivity::class.java
            maps["卡券核销"] = CouponListActivity::class.java
            maps["接车单"] = PickupListActivity::class.java
            maps["报价"] = AutoListActivity::class.java

            // 厂家端
            maps["渠道管理"] = com.zentafen.mcr_s5.activity.factory.dealer.DealerListActivity::class.java
            maps["客户报备"] = com.zentafen.mcr_s5.activity.factory.customer.FCustomerListActivity::class.java
            maps["成交报备"] = com.zentafen.mcr_s5.activity.factory.order.FOrderListActivity::class.java
            maps["线索管理"] = com.zentafen.mcr_s5.activity.factory.clue.FClueListActivity::class.java
            maps["厂家桩脚"] = com.zentafen.mcr_s5.activity.factory.member.FMemberListActivity::class.java
            return maps
        }

        /**
         * The only map that holds the more-apps code; it is a HashMap, so iteration order is not
         * kept.
         */
        private fun getData(): HashMap<String,String>{
            val maps = HashMap<String,String>()
            maps["A40300_X_HOTAPP_1000"] = "更多应用"

            maps["crm:a830:list"] = "试乘试驾"
            maps["crm:a477_zj:list"] = "桩脚管理"
            maps["crm:a477:list"] = "老客户管理"
            maps["crm:calendarl:list"] = "工作日历"
            maps["crm:work_total:list"] = "工作统计"
            maps["home:jixiaojindu"] = "绩效进度"
            maps["crm:a416_yuyue:list"] = "预约管理"
            maps["crm:a823:list"] = "车源管理"
            maps["crm:a464:list"] = "任务打卡"
            maps["crm:a815:list"] = "售后管理"
            maps["crm:a814:list"] = "客服反馈"
            maps["crm:a806:list"] = "精品管理"
            maps["crm:a805:list"] = "上牌管理"
            maps["crm:a803:list"] = "保险管理"
            maps["crm:a802:list"] = "按揭管理"
            maps["crm:a804:list"] = "质保管理"
            maps["crm:coupon:list"] = "卡券核销"
            maps["crm:a831:list"] = "通话记录"
            maps["crm:a837:list"] = "接车单"
            maps["crm:gcr_order:list"] = "报价"


            maps["crm_dealer_list"] = "渠道管理"
            maps["crm_dealer_list1"] = "门店维护"
            maps["crm_dealer_list2"] = "销量采集"
            maps["crm_dealer_list3"] = "销售预测"
            maps["crm_dealer_list4"] = "厂家桩脚"
            maps["crm_dealer_list5"] = "线索管理"
            maps["crm_dealer_list6"] = "客户报备"
            maps["crm_dealer_list7"] = "成交报备"
            maps["crm_dealer_list8"] = "销售合同"
            maps["crm_dealer_list9"] = "生产计划"
            maps["crm_dealer_list10"] = "排产单"
            maps["crm_dealer_list11"] = "出厂PDI"
            maps["crm_dealer_list12"] = "厂家车源"
            maps["crm_dealer_list13"] = "个性订单"
            maps["crm_dealer_list14"] = "售后工单"
            return maps
        }
        /**
         * Fifteen dealer codes, crm_dealer_list followed by crm_dealer_list1 through
         * crm_dealer_list14, in numeric order.
         */
        private fun getDealerData(): LinkedHashMap<String,String>{
            val maps = LinkedHashMap<String,String>()

            maps["crm_dealer_list"] = "渠道管理"
            maps["crm_dealer_list1"] = "门店维护"
            maps["crm_dealer_list2"] = "销量采集"
            maps["crm_dealer_list3"] = "销售预测"
            maps["crm_dealer_list4"] = "厂家桩脚"
            maps["crm_dealer_list5"] = "线索管理"
            maps["crm_dealer_list6"] = "客户报备"
            maps["crm_dealer_list7"] = "成交报备"
            maps["crm_dealer_list8"] = "销售合同"
            maps["crm_dealer_list9"] = "生产计划"
            maps["crm_dealer_list10"] = "排产单"
            maps["crm_dealer_list11"] = "出厂PDI"
            maps["crm_dealer_list12"] = "厂家车源"
            maps["crm_dealer_list13"] = "个性订单"
            maps["crm_dealer_list14"] = "售后工单"

            return maps
        }

        /**
         * Sixteen store codes, kept in the order written.
         */
        private fun getEnhanceData(): LinkedHashMap<String,String>{
            val maps = LinkedHashMap<String,String>()
            maps["crm:a830:list"] = "试乘试驾"
            maps["crm:a464:list"] = "任务打卡"
            maps["home:jixiaojindu"] = "绩效进度"
            maps["crm:a477_zj:list"] = "桩脚管理"

            maps["crm:a803:list"] = "保险管理"
            maps["crm:a802:list"] = "按揭管理"
            maps["crm:a804:list"] = "质保管理"
            maps["crm:a806:list"] = "精品管理"
            maps["crm:a823:list"] = "车源管理"
            maps["crm:a805:list"] = "上牌管理"
            maps["crm:a815:list"] = "售后管理"
            maps["crm:a814:list"] = "客服反馈"
            maps["crm:coupon:list"] = "卡券核销"
            maps["crm:a831:list"] = "通话记录"
            maps["crm:a837:list"] = "接车单"
            maps["crm:gcr_order:list"] = "报价"
            return maps
        }

        /**
         * Titles missing here, such as 工作日历 or 渠道管理, reach JumpActivity's checks with an empty
         * permission code even though both have screens in classMap.
         */
        private fun getPermissionData(): HashMap<String,String>{
            val maps = HashMap<String,String>()
            maps["预约管理"] = "crm:a416_yuyue:list"
            maps["人脸识别"] = "APP010_0001"
            maps["新增流量"] = "crm:a414:add"
            maps["车源管理"] = "crm:a823:list"
            maps["任务打卡"] = "crm:a464:list"
            maps["绩效进度"] = "home:jixiaojindu"
            maps["桩脚管理"] = "crm:a477_zj:list"
            maps["售后管理"] = "crm:a815:list"
            maps["客服反馈"] = "crm:a814:list"
            maps["精品管理"] = "crm:a806:list"
            maps["上牌管理"] = "crm:a805:list"
            maps["保险管理"] = "crm:a803:list"
            maps["按揭管理"] = "crm:a802:list"
            maps["质保管理"] = "crm:a804:list"
            maps["卡券核销"] = "crm:coupon:list"
            maps["通话记录"] = "crm:a831:list"
            maps["接车单"] = "crm:a837:list"
            maps["报价"] = "crm:gcr_order:list"

            maps["门店维护"] = "crm_dealer_list1"
            maps["销量采集"] = "crm_dealer_list2"
            maps["销售预测"] = "crm_dealer_list3"
            maps["销售合同"] = "crm_dealer_list8"
            maps["生产计划"] = "crm_dealer_list9"
            maps["排产单"] = "crm_dealer_list10"
            maps["出厂PDI"] = "crm_dealer_list11"
            maps["厂家车源"] = "crm_dealer_list12"
            maps["个性订单"] = "crm_dealer_list13"
            maps["售后工单"] = "crm_dealer_list14"
            return maps
        }

        /**
         * Resource ids from R are plain Ints, so drawable and mipmap ids share one map. Several
         * titles here have no code in codeMap, and two titles can share one image, as 报价 and 订单列表
         * do.
         */
        private fun getImage(): HashMap<String,Int>{
            val maps = HashMap<String,Int>()
            maps["更多应用"] = R.drawable.ic_more_app

            maps["工作日历"] = R.drawable.home_newgrid_job_date
            maps["工作统计"] = R.drawable.home_newgrid_job_statistics
            maps["任务管理"] = R.drawable.home_newgrid_task_manager
            maps["考勤"] = R.drawable.home_newgrid_attendance
            maps["话术模板"] = R.drawable.home_newgrid_speech_template
            maps["工作汇报"] = R.drawable.home_newgrid_job_report
            maps["客户视图"] = R.drawable.home_newgrid_customer_view
            maps["协助客户"] = R.drawable.home_newgrid_help_customer
            maps["公司公告"] = R.drawable.home_newgrid_company_nonce
            maps["休假排班"] = R.drawable.home_newgrid_holiday_arrange
            maps["流量报表"] = R.drawable.home_newgrid_pedestrian_flow
            maps["到店报表"] = R.drawable.home_newgrid_expire_append
            maps["潜客报表"] = R.drawable.home_newgrid_potential_customer
            maps["交易报表"] = R.drawable.home_newgrid_transaction
            maps["市场报表"] = R.drawable.home_newgrid_market_report
            maps["绩效榜单"] = R.drawable.home_newgrid_performance_rank
            maps["日报报表"] = R.drawable.home_newgrid_daily_report
            maps["考勤报表"] = R.drawable.home_newgrid_attendance_report
            maps["积分报表"] = R.drawable.home_newgrid_score_report
            maps["预约管理"] = R.drawable.home_newgrid_yuyue_manager
            maps["客流识别"] = R.drawable.home_newgrid_pedestrian_flow
            maps["门店流量"] = R.drawable.home_newgrid_person_flow
            maps["线索来电"] = R.drawable.home_newgrid_clue_call
            maps["推广素材"] = R.drawable.home_newgrid_spread_meterial
            maps["活动管理"] = R.drawable.home_newgrid_activity_manager
            maps["商品管理"] = R.drawable.home_newgrid_goods_manager
            maps["AI外呼"] = R.drawable.home_newgrid_ai_call
            maps["积分商城"] = R.drawable.home_newgrid_jifen_mall
            maps["核销中心"] = R.drawable.home_newgrid_course_center
            maps["我的二维码"] = R.drawable.home_newgrid_my_qrcode
            maps["订单收入"] = R.drawable.home_newgrid_order_income
            maps["其他收入"] = R.drawable.home_newgrid_other_income
            maps["费用报销"] = R.drawable.home_newgrid_report_expense
            maps["付款申请"] = R.drawable.home_newgrid_pay_apply
            maps["审批管理"] = R.drawable.home_newgrid_approve_manager
            maps["财务看板"] = R.drawable.home_newgrid_finance_dashboard
            maps["订单报表"] = R.drawable.home_newgrid_transaction
            maps["工作圈"] = R.drawable.home_newgrid_work_circle
            maps["打卡签到"] = R.drawable.home_newgrid_clock
            maps["老客户管理"] = R.drawable.home_newgrid_old_customer
            maps["公海"] = R.drawable.home_newgrid_gonghai
            maps["意向客户"] = R.drawable.home_newgrid_intention_customer
            maps["订单列表"] = R.drawable.home_newgrid_order_list
            maps["订单协助"] = R.drawable.home_newgrid_order_help
            maps["社群营销"] = R.drawable.home_newgrid_community_customer
            maps["社群访客"] = R.drawable.home_newgrid_community_view
            maps["共享文档"] = R.drawable.home_newgrid_share_document
            maps["车源管理"] = R.drawable.home_newgrid_car_manager
            maps["库存管理"] = R.drawable.home_newgrid_stock_manager
            maps["私域线索"] = R.drawable.home_newgrid_private_clue
            maps["私域潜客"] = R.drawable.home_newgrid_private_customer
            maps["外呼记录"] = R.drawable.home_newgrid_call_record
            maps["任务打卡"] = R.drawable.home_newgrid_task_clock
            maps["抽检管理"] = R.drawable.home_newgrid_check_manager
            maps["售后管理"] = R.drawable.home_newgrid_sale_after
            maps["客流分析"] = R.drawable.home_newgrid_flow_pedestrian
            maps["接待分析"] = R.drawable.home_newgrid_receive_pedestrian
            maps["监控视频"] = R.drawable.home_newgrid_monitor
            maps["通话记录"] = R.drawable.home_newgrid_call_record1
            maps["客服反馈"] = R.drawable.home_newgrid_consult
            maps["绩效进度"] = R.drawable.home_newgrid_job_scheudle
            maps["桩脚管理"] = R.drawable.home_newgrid_member
            maps["精品管理"] = R.drawable.home_newgrid_boutique
            maps["上牌管理"] = R.drawable.home_newgrid_on_the_card
            maps["试乘试驾"] = R.drawable.home_newgrid_test_drive
            maps["保险管理"] = R.drawable.home_newgrid_insurance
            maps["按揭管理"] = R.drawable.home_newgrid_mortgage
            maps["质保管理"] = R.drawable.home_newgrid_warranty
            maps["卡券核销"] = R.drawable.home_newgrid_coupon
            maps["接车单"] = R.drawable.home_newgrid_ex_ant
            maps["报价"] = R.drawable.home_newgrid_order_list

            // 渠道管理
            maps["渠道管理"] = R.drawable.home_newgrid_dealer_factory
            // Some values below are R.mipmap images rather than R.drawable ones.
            maps["门店维护"] = R.drawable.home_newgrid_ai_call
            maps["销量采集"] = R.mipmap.icon_module_collection
            maps["销售预测"] = R.mipmap.icon_module_prediction
            maps["厂家桩脚"] = R.drawable.home_newgrid_member
            maps["线索管理"] = R.drawable.home_newgrid_clue_call
            maps["客户报备"] = R.drawable.home_newgrid_intention_customer
            maps["成交报备"] = R.drawable.home_newgrid_customer_view
            maps["厂家车源"] = R.mipmap.icon_module_car_source
            maps["销售合同"] = R.mipmap.icon_module_sale_contract
            maps["出厂PDI"] = R.drawable.home_newgrid_pdi
            maps["生产计划"] = R.drawable.home_newgrid_produce_plan
            maps["排产单"] = R.drawable.home_newgrid_order_item
            maps["个性订单"] = R.drawable.dealer_component_part
            maps["售后工单"] = R.drawable.chat_img_add

            return maps
        }

        /**
         * Opens the screen registered for a title. A title missing from classMap only shows a
         * toast. Otherwise both Permission checks must pass, and because && short-circuits, check
         * runs only after checkStock returns true. If either check fails, no Intent is started
         * here.
         */
        fun JumpActivity(context: Context, title: String) {

            // Null when the title has no permission code; it is replaced by an empty string at the
            // checks below.
            var mPermission = permissionMap[title]
            var mPermissionMap = classMap
            val permission = Permission(context)
            val intent = Intent()
            val activity = mPermissionMap[title]
            // For example, 门店维护 has a code and an image but no class, so it lands in this branch,
            // while 工作日历 has a class and goes on to the checks.
            if (activity == null){
                ToastHelper.getInstance().show(context,"暂未开放")
            }else{
                if (permission.checkStock(mPermission?:"") && permission.check(mPermission?:"")){
                    intent.setClass(context,activity)
                    context.startActivity(intent)
                }
            }
        }

        /**
         * Single-code lookup that returns an entity even for an unknown code. The image is 0 when
         * the title has none, and unlike getApps it sets no type.
         */
        fun getApp(code:String): HomeAppsEntity {
            val temp = HomeAppsEntity(codeMap[code]?:"")
            temp.appCode = code
            temp.gridResourseUrl = urlMap[temp.TitleName]?:0
            return temp
        }

        /**
         * Two-step lookup from code to title to image id. For example, "crm:a837:list" gives 接车单,
         * which gives R.drawable.home_newgrid_ex_ant. A null or unknown code finds no title, the
         * fallback lookup finds no image in urlMap as built above, and the result is 0.
         */
        fun getAppImage(code:String?): Int {
            return urlMap[codeMap[code]?:""]?:0
        }

        /**
         * Returns the saved selection when one exists and the given default apps otherwise; both
         * paths go through getApps with the same type, so entries whose title lacks an image are
         * dropped either way.
         */
        fun getMyApps(apps:List<String>, type:Int):MutableList<HomeAppsEntity>{
            var releaseAppsList = mutableListOf<HomeAppsEntity>()
            // This reads the saved code list stored under "match_base". The value is null when
            // either prefs or the list is missing.
            val selectes = Applacations.prefs?.getList("match_base")
            // A missing or empty saved list falls back to the apps passed in.
            if (selectes == null || selectes.size==0){
                releaseAppsList.addAll(getApps(apps, type))
            }else{
                // Saved codes are checked against codeMap's keys so that codes the maps no longer
                // know are dropped before entities are built.
                val appsList = getAllApps()
                val temp = mutableListOf<String>()
                selectes?.forEach {
                    // indexOf scans the 36 known codes once per saved code, and -1 means the code
                    // is unknown.
                    val localPos = appsList.indexOf(it)
                    // Unknown codes are collected first and removed after the loop, because
                    // removing elements from the list that forEach is iterating is not allowed for
                    // the standard mutable lists.
                    if (localPos == -1) temp.add(it)
                }
                // removeAll drops every occurrence of each collected code and changes the list in
                // place. For example, a saved list ["crm:a830:list", "gone"] becomes
                // ["crm:a830:list"], which getApps turns into one entity if urlMap has an image
                // for that entity's title.
                selectes?.removeAll(temp)
                // selectes is a local val already checked for null above, so !! cannot throw here,
                // and the remaining saved codes keep their saved order.
                releaseAppsList.addAll(getApps(selectes!!, type))
            }
            return releaseAppsList
        }

        /**
         * Stores only the app codes, in list order, and drops type and image; when key is
         * "match_base", getMyApps rebuilds the rest from the maps.
         */
        fun saveApps(appsEntities: List<HomeAppsEntity>, key:String){
            val assNames = mutableListOf<String>()
            appsEntities.forEach {
                assNames.add(it.appCode)
            }
            // Nothing is saved when prefs is null.
            Applacations.prefs?.putString(key, assNames)
        }

    }
}
