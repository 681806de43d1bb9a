/*
 * Drives a home screen with a user header, a tabbed grid of pending-task counts, a grid of
 * shortcut apps and a row of receipt tiles, each of which opens another activity. The initData,
 * initListener and initView hooks wire the views once. onResume resets to the first tab and
 * refetches both the pending counts and the approval and message badges. The shared selectedTab
 * value ties the parts together: tab taps set it, getPendingList sends it as the pending type,
 * NextCountAdapter colours counts by it, and the count grid's click handler picks each launched
 * list's filters from it. onActivityResult reacts to result codes by rebuilding the app grid or by
 * forwarding returned extras to PickupDetailsActivity.
 */
package com.zentafen.mcr_s5.fragment.main

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.approve.ApprovalManagerActivity
import com.zentafen.mcr_s5.activity.carsource.CarSourceListActivity
import com.zentafen.mcr_s5.activity.clue.ClueListActivity
import com.zentafen.mcr_s5.activity.customer.CustomerListActivity
import com.zentafen.mcr_s5.activity.customer.FollowListActivity
import com.zentafen.mcr_s5.activity.flow.FlowListActivity
import com.zentafen.mcr_s5.activity.main.GroupStatementActivity
import com.zentafen.mcr_s5.activity.main.GroupStatementsActivity
import com.zentafen.mcr_s5.activity.main.MoreApplicationActivity
import com.zentafen.mcr_s5.activity.main.ReceiptActivity
import com.zentafen.mcr_s5.activity.member.MemberListActivity
import com.zentafen.mcr_s5.activity.nows.NowsListActivity
import com.zentafen.mcr_s5.activity.old.AfterSaleActivity
import com.zentafen.mcr_s5.activity.old.OldListActivity
import com.zentafen.mcr_s5.activity.old.OldReturnVisitActivity
import com.zentafen.mcr_s5.activity.order.OrderListActivity
import com.zentafen.mcr_s5.activity.pickup.PickupDetailsActivity
import com.zentafen.mcr_s5.activity.pickup.ScanMergeActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationListActivity
import com.zentafen.mcr_s5.base.BaseFragment
import com.zentafen.mcr_s5.bean.HomeAppsEntity
import com.zentafen.mcr_s5.bean.NextCountItemEntity
import com.zentafen.mcr_s5.binding.HomeBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.ChangeActivity
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

/**
 * The binding is nullable and most view access goes through safe calls, but several spots use !!
 * and throw if the view or context is not there yet.
 */
class HomeFragment : BaseFragment<HomeBinding?>() {
    /**
     * Replaced on every setupCountGrid call, so it always wraps the list that countItems held at
     * that moment.
     */
    private var countAdapter: NextCountAdapter? = null
    /**
     * Starts empty, so the first grid built by initData shows nothing until getPendingList swaps
     * in the fetched list.
     */
    private var countItems: MutableList<NextCountItemEntity> = ArrayList()
    override fun createBinding(): HomeBinding {
        return HomeBinding.inflate(layoutInflater)
    }

    /**
     * Order matters only for setupCountGrid, which must run before any response can call setList
     * on countAdapter.
     */
    override fun initData() {
        loadUserData()
        setupCountGrid()
        myAdapter()
    }

    override fun initListener() {
        // Adds one click listener per child of tabGroup, and the !! throws if the binding or the
        // group is missing.
        var i = 0
        val count = binding?.tabGroup?.childCount!!
        while (i < count) {
            // Copying i into a val gives each lambda its own index. A Kotlin lambda that captured
            // the var i itself would read its final value, count, on every tap.
            val index = i
            binding?.tabGroup?.getChildAt(index)?.setOnClickListener { v: View? ->
                if (index != selectedTab - 1) {
                    // The fourth child (index 3) only sets selectedTab to 4 and shows a toast. No
                    // request is sent, and getPendingList would skip rebuilding the grid for that
                    // value anyway.
                    if (index == 3) {
                        selectedTab = 4
                        toastUtils?.show(mContext!!, "未完成!!")
                    } else {
                        // For example, tapping index 1 sets selectedTab to 2, and getPendingList
                        // then sends pendingType=1.
                        selectedTab = index + 1
                        getPendingList()
                        // The request has only just been sent, so this reads the list from the
                        // previous tab. The response handler sets the visibility again once new
                        // data arrives.
                        binding?.homeTaskText?.visibility = if (countItems.size == 0) View.VISIBLE else View.GONE
                        val sb = StringBuffer()
                        binding?.homeTaskText?.let {
                            // The cast assumes every child of tabGroup is a RadioButton. The
                            // tapped tab's label is placed between two fixed phrases.
                            it.text = sb.append("未设置")
                                .append((binding?.tabGroup?.getChildAt(index) as RadioButton).text.toString())
                                .append(",请点击设置")
                        }
                    }
                }
            }
            i += 1
        }
        // Opens the approval manager with isApply set to false.
        binding?.topBinding?.conLeft?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("isApply", false)
            intent.setClass(mContext!!, ApprovalManagerActivity::class.java)
            startActivity(intent)
        }
        binding?.topBinding?.conRight?.setOnClickListener { v: View? -> startActivity(Intent(mContext, NowsListActivity::class.java)) }
        // All five receipt tiles open ReceiptActivity and differ only in the integer "type" extra,
        // 0 through 4 in the order written here.
        binding?.bangdanBinding?.ivReceiptInvite?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("type",0)
            startActivityWithPermission(ReceiptActivity::class.java, intent)
        }
        binding?.bangdanBinding?.ivReceiptFollow?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("type",1)
            startActivityWithPermission(ReceiptActivity::class.java, intent)
        }
        binding?.bangdanBinding?.ivReceiptPerformance?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("type",2)
            startActivityWithPermission(ReceiptActivity::class.java, intent)
        }
        binding?.bangdanBinding?.ivReceiptResource?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("type",3)
            startActivityWithPermission(ReceiptActivity::class.java, intent)
        }
        binding?.bangdanBinding?.ivReceiptOverdue?.setOnClickListener { v: View? ->
            val intent = Intent()
            intent.putExtra("type",4)
            startActivityWithPermission(ReceiptActivity::class.java, intent)
        }

    }

    override fun initView() {
        // Switches the whole title bar on the stored C_ISGROUP value. Any value other than this
        // fixed code, including a missing one, takes the first branch.
        if ("U03100_C_ISGROUP_0001" != sharedPreferences?.getString("C_ISGROUP")) {
            // The title comes from the host activity's launch intent, not from preferences.
            binding?.titleText?.text = requireActivity().intent.getStringExtra("C_A40300_C_NAME")
            binding?.rightImage?.visibility = View.GONE
            binding?.rightText?.text = "选择门店"
            // Both title-bar buttons in this branch start another activity and then finish the
            // host activity, so the user does not come back to this screen with Back.
            binding?.rightText?.setOnClickListener { v: View? ->
                startActivity(
                    Intent(
                        context, GroupStatementActivity::class.java
                    )
                )
                requireActivity().finish()
            }
            binding?.leftImage?.visibility = View.VISIBLE
            binding?.leftLayout?.visibility = View.VISIBLE
            binding?.leftLayout?.setOnClickListener { v: View? ->
                startActivity(
                    Intent(
                        context, GroupStatementsActivity::class.java
                    )
                )
                requireActivity().finish()
            }
        } else {
            binding?.titleText?.text = sharedPreferences?.getString("C_LOCNAME")
            // The scan icon is shown only when getStoreCode returns true for this key. Otherwise
            // it stays hidden and has no listener.
            if (sharedPreferences != null && sharedPreferences!!.getStoreCode("crm:a837:list")) {
                binding?.rightImage?.visibility = View.VISIBLE
                binding?.rightImage?.setImageResource(R.mipmap.icon_scan)
                binding?.rightImage?.setOnClickListener { v: View? ->
                    val intent = Intent()
                    intent.putExtra("searchType", "2")
                    // Request code 333 and searchType "2" go to ScanMergeActivity. Results are
                    // handled by resultCode in onActivityResult, not by this request code.
                    startActivityForResultWithPermission(
                        ScanMergeActivity::class.java, 333, intent
                    )
                }
            } else {
                binding?.rightImage?.visibility = View.GONE
            }
        }
    }

    private fun loadUserData() {
        // Loads the avatar only when the stored URL is neither empty nor one fixed value. In both
        // of those cases the app logo is shown instead.
        if ("" != sharedPreferences?.getString("C_HEADIMGURL") && sharedPreferences?.getString("C_HEADIMGURL") != "http://cdn.example/") {
            // The image gets a 10-pixel corner radius and shows default_user while loading. The !!
            // on headImage throws if the binding is gone.
            Glide.with(mContext!!).load(sharedPreferences?.getString("C_HEADIMGURL"))
                .placeholder(R.mipmap.default_user).apply(RequestOptions.bitmapTransform(RoundedCorners(10))).into(binding?.headImage!!)
        } else {
            binding?.headImage?.setImageResource(R.mipmap.logo)
        }
        binding?.homeNameText?.text = sharedPreferences?.getString("C_NAME")
        binding?.homeLnameText?.text = sharedPreferences?.getString("C_LOCNAME")
    }

    private fun setupCountGrid() {
        // The count grid is four columns wide, which is why getPendingList pads its list to a
        // multiple of four.
        val layoutManager = GridLayoutManager(context, 4)
        // The adapter is built on the same list object as countItems. The click handler below
        // indexes countItems, so the two have to stay in step, and getPendingList keeps them in
        // step by calling this method again after it reassigns the field.
        countAdapter = NextCountAdapter(R.layout.item_home_next, countItems)
        countAdapter?.addChildClickViewIds(R.id.card_view)
        binding?.homeTaskList?.layoutManager = layoutManager
        binding?.homeTaskList?.setHasFixedSize(true)
        binding?.homeTaskList?.adapter = countAdapter
        countAdapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.card_view) {
                val intent = Intent()
                // Each count code chooses a target list activity. Its extras mostly depend on
                // selectedTab: tab 1 is today from 00:00:00 to 23:59:59, tab 2 is tomorrow through
                // getTodayDateAddThree, and tab 3 runs from a fixed early start to yesterday
                // 23:59:59. A code that matches no case starts nothing.
                when (countItems[position].code) {
                    "A47500_C_SYTXXSSZ_0001" -> {
                        // No branch here covers tab 2 or tab 4, so in those cases ClueListActivity
                        // opens with an empty intent.
                        if (selectedTab ==1){
                            intent.putExtra("LEAD_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("LEAD_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                            intent.putExtra("C_STATUS_DD_ID", "1")
                        }else if (selectedTab ==3){
                            intent.putExtra("LEAD_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("LEAD_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                            intent.putExtra("C_STATUS_DD_ID", "2")
                        }
                        startActivityWithPermission(ClueListActivity::class.java, intent)

                    }
                    "A47500_C_SYTXXSSZ_0002" -> {
                        // These two extras are sent on every tab. Code 0014 below sends the same
                        // extras except that I_SORTIDX is "1".
                        intent.putExtra("IS_ARRIVE_SHOP", "未到店")
                        intent.putExtra("I_SORTIDX", "0")
                        if (selectedTab ==1){
                            intent.putExtra("BOOK_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==2){
                            intent.putExtra("BOOK_START_TIME", CalendarUtils.getTomorrowDate() +  " 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getTodayDateAddThree() + " 23:59:59")
                        }else if (selectedTab ==3){
                            intent.putExtra("BOOK_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                        }
                        startActivityWithPermission(ReservationListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0003" -> {
                        // Unlike the explicit time windows, this code and several below send a
                        // single time-type string per tab.
                        if (selectedTab ==1){
                            intent.putExtra("CREATE_TIME_TYPE", "1")

                        }else if (selectedTab ==2){
                            intent.putExtra("CREATE_TIME_TYPE", "inThreeDays")
                        }else if (selectedTab ==3){
                            intent.putExtra("CREATE_TIME_TYPE", "yq")
                        }
                        startActivityWithPermission(OldReturnVisitActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0004" -> {
                        if (selectedTab ==1){
                            intent.putExtra("C_STATUS_DD_ID", "1")
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==2){
                            intent.putExtra("C_STATUS_DD_ID", "1")
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTomorrowDate() + " 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDateAddThree() + " 23:59:59")
                        }else if (selectedTab ==3){
                            // On tab 3 the status extra is a code string, where tabs 1 and 2 send
                            // "1".
                            intent.putExtra("C_STATUS_DD_ID", "A41500_C_STATUS_0001")
                            intent.putExtra("LASTFOLLOW_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")

                        }
                        startActivityWithPermission(CustomerListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0005" -> {
                        // The status "0" is sent on every tab. The START_TIME_TYPE value changes
                        // with the tab: "1-7", "8-10" or "yq".
                        intent.putExtra("C_STATUS_DD_ID","0")
                        if (selectedTab ==1){
                            intent.putExtra("START_TIME_TYPE", "1-7")
                        }else if (selectedTab ==2){
                            intent.putExtra("START_TIME_TYPE", "8-10")
                        }else if (selectedTab ==3){
                            intent.putExtra("START_TIME_TYPE", "yq")
                        }
                        startActivityWithPermission(OrderListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0006" -> {
                        if (selectedTab==1){
                            intent.putExtra("LASTFOLLOW_TIME_TYPE", "1")
                        }else if (selectedTab ==2){
                            intent.putExtra("LASTFOLLOW_TIME_TYPE", "inThreeDays")
                        }else if (selectedTab ==3){
                            // On tab 3 only an end time is sent, set to yesterday at 00:00:00, and
                            // there is no start time.
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getYesterday() + " 00:00:00")
                        }
                        startActivityWithPermission(OrderListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0007" -> {
                        if (selectedTab==1){
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==2){
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTomorrowDate() + " 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDateAddThree() + " 23:59:59")
                        }else if (selectedTab ==3){
                            intent.putExtra("LASTFOLLOW_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                        }
                        startActivityWithPermission(OldListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0008" -> {
                        // The car source list gets no extras and does not depend on the tab.
                        startActivityWithPermission(CarSourceListActivity::class.java, intent)

                    }
                    "A47500_C_SYTXXSSZ_0009" -> {
                        // The status extra is always sent. The arrival window is set only on tabs
                        // 1 and 3.
                        intent.putExtra("C_STATUS_DD_ID", "A41400_C_STATUS_0001")
                        if (selectedTab==1){
                            intent.putExtra("ARRIVAL_START_TIME", CalendarUtils.getTodayDate()+ " 00:00:00")
                            intent.putExtra("ARRIVAL_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==3){
                            intent.putExtra("ARRIVAL_START_TIME","2000-01-01 00:00:00")
                            intent.putExtra("ARRIVAL_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                        }
                        startActivityWithPermission(FlowListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0000" -> {
                    }
                    "A47500_C_SYTXXSSZ_0012" -> {
                        // The status extra is always sent. NEXTCOMMENT_TIME_TYPE follows the same
                        // "1", "inThreeDays", "yq" pattern used by code 0003.
                        intent.putExtra("C_STATUS_DD_ID", "A81500_C_STATUS_0001")
                        if (selectedTab==1){
                            intent.putExtra("NEXTCOMMENT_TIME_TYPE", "1")
                        }else if (selectedTab ==2){
                            intent.putExtra("NEXTCOMMENT_TIME_TYPE", "inThreeDays")
                        }else if (selectedTab ==3){
                            intent.putExtra("NEXTCOMMENT_TIME_TYPE", "yq")
                        }
                        startActivityWithPermission(AfterSaleActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0013" -> {
                        startActivityWithPermission(FollowListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0014" -> {
                        intent.putExtra("IS_ARRIVE_SHOP", "未到店")
                        intent.putExtra("I_SORTIDX", "1")
                        if (selectedTab==1){
                            intent.putExtra("BOOK_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==2){
                            intent.putExtra("BOOK_START_TIME", CalendarUtils.getTomorrowDate() + " 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getTodayDateAddThree() + " 23:59:59")
                        }else if (selectedTab ==3){
                            intent.putExtra("BOOK_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("BOOK_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                        }
                        startActivityWithPermission(ReservationListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_00011" -> {
                        if (selectedTab==1){
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTodayDate() + " 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }else if (selectedTab ==2){
                            intent.putExtra("LASTFOLLOW_START_TIME", CalendarUtils.getTomorrowDate() +" 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getTodayDateAddThree() + " 23:59:59")
                        }else if (selectedTab ==3){
                            intent.putExtra("LASTFOLLOW_START_TIME", "2000-01-01 00:00:00")
                            intent.putExtra("LASTFOLLOW_END_TIME", CalendarUtils.getYesterday() + " 23:59:59")
                        }
                        startActivityWithPermission(MemberListActivity::class.java, intent)
                    }
                    "A47500_C_SYTXXSSZ_0010" -> {
                        // Only tab 1 adds a window, which runs from the fixed early start to the
                        // end of today. Other tabs send only the status.
                        intent.putExtra("C_STATUS_DD_ID", "A41300_C_STATUS_0002")
                        if (selectedTab==1){
                            intent.putExtra("LEAD_START_TIME",  "2000-01-01 00:00:00")
                            intent.putExtra("LEAD_END_TIME", CalendarUtils.getTodayDate() + " 23:59:59")
                        }
                        startActivityWithPermission(ClueListActivity::class.java, intent)
                    }
                }
            }
        }
    }

    private fun getPendingList() {
        // pendingType is selectedTab minus one, so tab 1 sends 0 and tab 3 sends 2. locCode comes
        // from the base class.
        val stringBuilder = "http://203.0.113.10:70/prod-api/api/crm/portal/pending?pendingType="+(selectedTab -1)+"&C_LOCCODE=" + locCode
        ApiRequestManager.getInstance().getRequest(
            apiService!!, stringBuilder, ResponseObserver(
                mContext!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                        if (flag) {
                            val jsonString = jsonObject.getString("data")
                            // The !! throws if fromJsonList returns null. Reassigning the field
                            // leaves the current adapter on the old list until setupCountGrid
                            // runs.
                            countItems = JsonUtils.fromJsonList(jsonString, NextCountItemEntity::class.java)!!
                            // Pads in place, and the return value is not needed because the same
                            // list object is changed.
                            padToMultipleOfFour(countItems)
                            binding?.homeTaskText?.visibility = if (countItems.size == 0) View.VISIBLE else View.GONE
                            // selectedTab is read when the response arrives. If the user has
                            // switched to the fourth tab by then, countItems is still replaced but
                            // the grid keeps its old adapter.
                            if (selectedTab != 4) {
                                setupCountGrid()
                                countAdapter?.setList(countItems)
                            }
                        }
                    }
                }
            )
        )
    }

    override fun onResume() {
        super.onResume()
        // Setting isChecked from code does not fire the click listeners from initListener, so
        // selectedTab and the fetch are set here directly. The cast assumes the first child is a
        // RadioButton.
        val radioButton = binding?.tabGroup?.getChildAt(0) as RadioButton
        radioButton.isChecked = true
        selectedTab = 1
        getPendingList()
        initReviewData()
    }

    private fun initReviewData() {
        val stringBuilder = "http://203.0.113.10:70/prod-api/api/crm/portal/approvalAndMessageCount"
        ApiRequestManager.getInstance().getRequest(
            apiService!!, stringBuilder, ResponseObserver(
                mContext!!, object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, flag: Boolean) {
                        if (flag) {
                            val dataObject = jsonObject.getJSONObject("data")
                            // Both counts are shown as the raw strings from the "data" object. A
                            // missing key makes getString throw inside the callback.
                            binding?.topBinding?.tvApproveNumber?.text = dataObject.getString("approvalCount")
                            binding?.topBinding?.tvMessageNumber?.text = dataObject.getString("messageCount")
                        }
                    }
                }
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branches on resultCode and ignores requestCode, so any activity returning 78
        // rebuilds the app grid from the stored app_default list.
        if (resultCode == 78) {
            myAdapter()
        }
        // Result 192 is forwarded to PickupDetailsActivity with request 333. searchType "1" copies
        // plate and vehicle type, "2" copies the full vehicle fields, and any other value does
        // nothing.
        if (resultCode == 192) {
            if ("1" == data?.getStringExtra("searchType")) {
                val intent = Intent()
                intent.putExtra("searchType", data.getStringExtra("searchType"))
                intent.putExtra("licensePlateNumber", data.getStringExtra("licensePlateNumber"))
                intent.putExtra("vehicleType", data.getStringExtra("vehicleType"))
                startActivityForResultWithPermission(PickupDetailsActivity::class.java, 333, intent)
            } else if ("2" == data?.getStringExtra("searchType")) {
                val intent = Intent()
                intent.putExtra("searchType", data.getStringExtra("searchType"))
                intent.putExtra("vinCode", data.getStringExtra("vinCode"))
                intent.putExtra("licensePlateNumber", data.getStringExtra("licensePlateNumber"))
                intent.putExtra("name", data.getStringExtra("name"))
                intent.putExtra("yeartype", data.getStringExtra("yeartype"))
                intent.putExtra("brand", data.getStringExtra("brand"))
                intent.putExtra("typename", data.getStringExtra("typename"))
                intent.putExtra("displacement", data.getStringExtra("displacement"))
                intent.putExtra("sizetype", data.getStringExtra("sizetype"))
                intent.putExtra("seatnum", data.getStringExtra("seatnum"))
                startActivityForResultWithPermission(PickupDetailsActivity::class.java, 333, intent)
            }
        }
    }

    /**
     * For example, 6 items give a remainder of 2, so two empty entities are added and the list
     * reaches 8. An empty list stays empty, which keeps homeTaskText visible.
     */
    private fun padToMultipleOfFour(list: MutableList<NextCountItemEntity>): MutableList<NextCountItemEntity> {
        val remainder = list.size % 4
        if (remainder != 0) {
            val itemsToAdd = 4 - remainder
            for (i in 0 until itemsToAdd) {
                list.add(NextCountItemEntity())
            }
        }
        return list
    }

    private fun myAdapter(){
        // Builds the list from the stored app_default entries and always appends one fixed app as
        // the last tile.
        val myAppList = ChangeActivity.getMyApps(sharedPreferences!!.getList("app_default"), 1)
        myAppList.add(ChangeActivity.getApp("A40300_X_HOTAPP_1000"))
        // Vertical scrolling is turned off, so the grid does not scroll by itself.
        val gridLayoutManager = object : GridLayoutManager(context, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding?.myAppList?.layoutManager = gridLayoutManager
        val adapter = MyAppAdapter(R.layout.item_home_apps, myAppList)
        adapter.addChildClickViewIds(R.id.card_item)
        binding?.myAppList?.adapter = adapter
        adapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (view.id == R.id.card_item) {
                // Indexes the local myAppList captured by this lambda, which is the same list the
                // adapter shows.
                openAppEntity(myAppList[position])
            }
        }
    }

    private fun openAppEntity(entity: HomeAppsEntity) {
        // A title equal to this fixed label opens MoreApplicationActivity for a result with
        // request code 0. Every other title is handed to ChangeActivity.JumpActivity by its title.
        if ("更多应用" == entity.TitleName) {
            startActivityForResultWithPermissions(
                MoreApplicationActivity::class.java, 0
            )
        } else {
            ChangeActivity.JumpActivity(mContext!!, entity.TitleName)
        }
    }

    /**
     * A nested, not inner, class, so it cannot reach fragment fields. It reads selectedTab through
     * the companion object instead.
     */
    private class NextCountAdapter(
        layoutResId: Int,
        data: MutableList<NextCountItemEntity>
    ) : BaseQuickAdapter<NextCountItemEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: NextCountItemEntity) {
            // The last four positions get border_layout and all earlier ones get border_left. With
            // 8 items, positions 0-3 are left-bordered and 4-7 are not. Padding makes those four
            // exactly the final grid row.
            val res =
                if (helper.layoutPosition < data.size - 4) R.drawable.border_left else R.drawable.border_layout
            helper.setBackgroundResource(R.id.card_bg, res)
            helper.setText(R.id.txtCount, item.count.toString())
            // 名称为空且数量为0时不显示
            if (TextUtils.isEmpty(item.name) && item.count == 0) {
                helper.setText(R.id.txtCount, "")
                // Clearing the name writes back into the entity, so later rebinds of that item see
                // an empty name.
                item.name = ""
            }
            helper.setText(R.id.txtName, item.name)
            // Tab 1 colours counts with color_danger and tab 2 with color_warning. Tab 3 and the
            // fourth tab's value 4 both use color_success.
            if (selectedTab ==1) {
                helper.setTextColor(R.id.txtCount, context.resources.getColor(R.color.color_danger, null))
            } else if (selectedTab ==2) {
                helper.setTextColor(R.id.txtCount, context.resources.getColor(R.color.color_warning, null))
            } else {
                helper.setTextColor(R.id.txtCount, context.resources.getColor(R.color.color_success, null))
            }

        }
    }

    class MyAppAdapter(layoutResId: Int, data: MutableList<HomeAppsEntity>) :
        BaseQuickAdapter<HomeAppsEntity, BaseViewHolder>(layoutResId, data),
        LoadMoreModule {
        override fun convert(helper: BaseViewHolder, item: HomeAppsEntity) {
            helper.setText(R.id.item_home_apps_text, item.TitleName)
            helper.setImageResource(R.id.item_home_apps_img, item.gridResourseUrl)
            // This transparent background is replaced by logo_background below, so each tile ends
            // up with logo_background.
            helper.setBackgroundResource(R.id.card_item, R.color.colorTransparent)
            // Resource 0 clears both overlay images, and the vip view is also hidden.
            helper.setImageResource(R.id.item_home_new_img, 0)
            helper.setImageResource(R.id.item_home_apps_vip, 0)
            helper.setGone(R.id.item_home_apps_vip, true)
            helper.setBackgroundResource(R.id.card_item, R.drawable.logo_background)
        }
    }
    companion object {
        /**
         * Holds 1 to 4 and is shared by every HomeFragment instance, because it lives in the
         * companion object. onResume resets it to 1.
         */
        private var selectedTab = 1
    }
}
