/*
 * Builds a fixed settings menu whose contents depend on the "title" extra: "个人设置" yields three
 * personal entries, and any other title yields groups of entries, each group led by a header row.
 * Rows are HomeGridEntity objects in which an empty appCode marks a header; convert switches
 * layout on that, and a tap on an item's content view maps its appCode to an activity opened
 * through startActivityIfPermitted, always with one permission string. initView must set
 * settingsType before initListener builds the rows, and initAuthApi must fill mAllList before
 * initApi attaches the adapter that wraps it.
 */
package com.zentafen.mcr_s5.activity.setting

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.setting.account.SettingAccountActivity
import com.zentafen.mcr_s5.bean.HomeGridEntity
import com.zentafen.mcr_s5.binding.SettingBinding2

/**
 * 程序名：设置>》常规设置
 */
class SettingListActivity : BaseActivity<SettingBinding2>() {

    /**
     * 注释内容：标题
     */
    private var title: String? = null

    /**
     * 注释内容：设置选择类型
     */
    private var settingsType = 0
    /**
     * Built in initApi as an anonymous adapter over mAllList.
     */
    private var adapter: BaseQuickAdapter<HomeGridEntity, BaseViewHolder>? = null
    /**
     * Backs the adapter and is indexed by position in handleChildClick, so its order must match
     * what is displayed.
     */
    private val mAllList: ArrayList<HomeGridEntity> = ArrayList()
    /**
     * Collects the rows built by initAuthApi before they are copied into mAllList.
     */
    private val list: MutableList<HomeGridEntity> = ArrayList()

    /**
     * 注释内容：热门应用
     */
    private val hotApps: MutableList<String?> = ArrayList()

    /**
     * 注释内容：应用分组的数据
     */
    private val appGroups = ArrayList<String>()

    /**
     * 初始化设置条目
     */
    private fun initAuthApi() {
        // settingsType 0 comes only from the title "个人设置"; every other title, including a missing
        // one, takes the grouped branch.
        if (settingsType == 0) {
            list.add(
                HomeGridEntity(
                    "潜客列表排序设置",
                    R.mipmap.iv_sz_customer_sort,
                    "APP008_0001"
                )
            )
            list.add(HomeGridEntity("首页设置", R.mipmap.iv_sz_customer_sort, "APP008_0029"))
            list.add(HomeGridEntity("应用设置", R.mipmap.iv_sz_customer_sort, "APP008_0032"))
        } else {
            // Header rows use icon 0 and an empty appCode; convert renders them as section titles,
            // and handleChildClick matches no branch for them.
            list.add(HomeGridEntity("潜客管理相关", 0, ""))
            list.add(HomeGridEntity("潜客跟进周期设置", R.mipmap.iv_sz_customer_level,  "APP008_0002"))
            list.add(HomeGridEntity("客资质量设置", R.mipmap.iv_sz_customer_leve,  "APP008_0003"))
            list.add(HomeGridEntity("潜客标签设置", R.mipmap.iv_label_setting,  "APP008_0004"))
            list.add(HomeGridEntity("渠道细分设置", R.mipmap.iv_channel_setting,  "APP008_0005"))
            list.add(HomeGridEntity("潜客查重设置", R.mipmap.iv_sz_customer_add,  "APP008_0006"))
            list.add(HomeGridEntity("潜客必填项设置", R.mipmap.iv_customer_fill,  "APP008_0007"))
            list.add(HomeGridEntity("公海流转规则设置", R.mipmap.iv_auth_pond,  "APP008_0008"))
            list.add(HomeGridEntity("审批设置", R.mipmap.iv_sz_auth,  "APP008_0009"))
            list.add(HomeGridEntity("订单管理相关", 0, ""))
            list.add(HomeGridEntity("促销活动设置", R.mipmap.iv_promotion_setting,  "APP008_0010"))
            list.add(HomeGridEntity("目标销量设置", R.mipmap.iv_promotion_setting,  "APP008_0017"))
            list.add(HomeGridEntity("消息推送相关", 0, ""))
            list.add(HomeGridEntity("内部消息推送设置", R.mipmap.iv_member_push,  "APP008_0011"))
            list.add(HomeGridEntity("外部消息推送设置", R.mipmap.iv_customer_push,  "APP008_0012"))
            list.add(HomeGridEntity("审批推送设置", R.mipmap.iv_sz_auth,  "APP008_0013"))
            list.add(HomeGridEntity("硬件设备相关", 0, ""))
            list.add(HomeGridEntity("打印机设置", R.mipmap.iv_printer_setting,  "APP008_0014"))
            list.add(HomeGridEntity("账号安全相关", 0, ""))
            list.add(HomeGridEntity("安全设置", R.mipmap.iv_security_setting,  "APP008_0015"))
            list.add(HomeGridEntity("员工账号设置", R.mipmap.iv_customer_account,  "APP008_0016"))
        }
        // Both lists are only appended to, so calling initAuthApi again would add a second copy of
        // every row.
        for (entity in list) {
            mAllList.add(entity)
        }
    }

    /**
     * 初始化列表
     */
    private fun initApi() {

        // 设置布局管理器
        binding.rvSetting.layoutManager = LinearLayoutManager(context)
        // 创建适配器
        adapter = object : BaseQuickAdapter<HomeGridEntity, BaseViewHolder>(R.layout.item_grid_setting_main, mAllList) {
            override fun convert(helper: BaseViewHolder, item: HomeGridEntity) {
                // An empty appCode picks the header layout. Example: "订单管理相关" with code "" shows
                // only its title, while "促销活动设置" shows the item layout with icon and arrow.
                if (TextUtils.isEmpty(item.appCode)) {
                    // setGone with false shows a view and with true hides it, so exactly one of
                    // the two layouts is visible per row; both are set every time because recycled
                    // holders keep the previous row's state.
                    helper.setGone(R.id.tv_module_type, false)
                    helper.setGone(R.id.cl_item_module, true)
                    helper.setText(R.id.tv_module_type, item.TitleName)
                } else {
                    helper.setGone(R.id.tv_module_type, true)
                    helper.setGone(R.id.cl_item_module, false)
                    helper.setText(R.id.tv_home_grid_type, item.TitleName)
                    // Places the row's icon on the left and an arrow on the right; gridResourseUrl
                    // must be a valid drawable id for every non-header row, since 0 appears only
                    // on headers, which never reach this branch.
                    helper.getView<TextView>(R.id.tv_home_grid_type).setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(item.gridResourseUrl, null), null, resources.getDrawable(R.mipmap.iv_arrow_right, null), null)

                }

            }
        }
        // Only taps on this view are delivered to handleChildClick.
        adapter?.addChildClickViewIds(R.id.cl_item_module_content)
        binding.rvSetting.adapter = adapter

        // 根据所选条目类型执行不同的逻辑
        adapter?.setOnItemChildClickListener { ad: BaseQuickAdapter<*, *>, view: View, i: Int -> handleChildClick(ad, view, i) }
    }

    /**
     * 根据所选条目类型执行不同的逻辑
     */
    private fun handleChildClick(ad: BaseQuickAdapter<*, *>, view: View, i: Int) {
        if (view.id == R.id.cl_item_module_content) {
            // Dispatch goes by appCode rather than by position, so reordering rows in initAuthApi
            // does not change where a tap leads; codes with no branch, including the empty header
            // code, do nothing.
            when (mAllList[i].appCode) {
                "APP008_0001" -> { //潜客列表排序设置
                    // Every branch passes the same permission string, so access to each screen is
                    // decided by startActivityIfPermitted with that one key.
                    startActivityIfPermitted(
                        SettingCustomerSortActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                "APP008_0002" -> { //潜客跟进周期设置
                    // SettingLevelActivity reads a "type" extra and uses 0 when it is absent; here
                    // only the class and the permission string are given.
                    startActivityIfPermitted(
                        SettingLevelActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                "APP008_0003" -> { //客资质量设置
                    startActivityIfPermitted(
                        SettingQualityActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                "APP008_0004" -> { //潜客标签设置
                    startActivityIfPermitted(
                        SettingLabelActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0005" -> { //渠道细分设置
                    startActivityIfPermitted(
                        SettingChannelActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0006" -> { //潜客查重设置
                    startActivityIfPermitted(
                        SettingDuplicateActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0007" -> { //潜客必填项设置
                    startActivityIfPermitted(
                        SettingCustomerFillActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0008" -> { //公海流转规则设置
                    startActivityIfPermitted(
                        SettingPondActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0009" -> { //审批设置
                    startActivityIfPermitted(
                        SettingApprovalActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0010" -> { //促销活动设置
                    startActivityIfPermitted(
                        SettingOrderActionActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0017" -> { //目标销量设置
                    // Branch order does not affect matching, since each code is distinct.
                    startActivityIfPermitted(
                        PerformanceActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                "APP008_0011" -> { //内部消息推送设置
                    startActivityIfPermitted(
                        SettingPushActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0012" -> { //外部消息推送设置
                    startActivityIfPermitted(
                        SettingCustomerPushActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0013" -> { //审批推送设置
                    startActivityIfPermitted(
                        SettingApprovalPushActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0014" -> { //打印机设置
                    startActivityIfPermitted(
                        SettingPrinterListActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0015" -> { //安全设置
                    startActivityIfPermitted(
                        SettingSecurityActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0016" -> { //员工账号设置
                    startActivityIfPermitted(
                        SettingAccountActivity::class.java,
                        "crm:setting:permission"
                    )

                }
                "APP008_0029" -> { // 首页设置
                    startActivityIfPermitted(
                        SettingHomeActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                "APP008_0032" -> { // 应用设置
                    startActivityIfPermitted(
                        SettingApplicationActivity::class.java,
                        "crm:setting:permission"
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun initListener() {
        // The !! assumes preferencesUtils is already set; each stored list is appended in key
        // order, with appGroups gathering four keys in sequence.
        hotApps.addAll(preferencesUtils!!.getList("hotapps"))
        appGroups.addAll(preferencesUtils!!.getList("app_base"))
        appGroups.addAll(preferencesUtils!!.getList("app_report"))
        appGroups.addAll(preferencesUtils!!.getList("app_mjk"))
        appGroups.addAll(preferencesUtils!!.getList("app_mzg"))
        // Rows must exist before initApi hands mAllList to the adapter, or the first layout would
        // be empty until a refresh.
        initAuthApi()
        initApi()
    }

    override fun initView() {
        // A missing extra leaves title null, which shows an empty toolbar title and selects
        // settingsType 1.
        title = intent.getStringExtra("title")
        // 设置标题内容
        binding.headtoolbarTitle.text = title
        settingsType = if (title == "个人设置") { // 个人设置
            0
        } else {
            1
        }
    }

    override fun initData() {}
    override fun createBinding(): SettingBinding2 {
        return SettingBinding2.inflate(
            layoutInflater
        )
    }
}
