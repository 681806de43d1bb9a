/*
 * Shows one car source's details and lets the user page through related record lists and open
 * follow-up screens. Startup loads the details by the id passed in the intent. A successful load
 * fills the header views and requests page 1 of the first list into the timeline recycler.
 * `requestUrl` and `pageNum` are shared state: the tab buttons, load-more, the `onActivityResult`
 * branches and `changeStatus` all set them and then call `initApi`. Item clicks also read
 * `requestUrl` to decide where to go. Every screen opened from here uses request code 133, so each
 * returning screen is handled by `onActivityResult` through its result code.
 */
package com.zentafen.mcr_s5.activity.carsource

import android.app.Dialog
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.module.OrderChooseActivity
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.activity.old.OldAfterDetailsActivity
import com.zentafen.mcr_s5.activity.old.OldAfterSaleActivity
import com.zentafen.mcr_s5.activity.order.other.OrderBoutiqueActivity
import com.zentafen.mcr_s5.activity.order.other.OrderOnTheCardActivity
import com.zentafen.mcr_s5.binding.SourceDetailsBinding
import com.zentafen.mcr_s5.bean.CarSourceBean
import com.zentafen.mcr_s5.bean.CarSourceLocusBean
import com.zentafen.mcr_s5.bean.HomeGridEntity
import com.zentafen.mcr_s5.custom.ChooseStatusDialog
import com.zentafen.mcr_s5.custom.ChooseStatusDialog.ChooseStatusListener
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 车源详情
 */
class CarSourceDetailsActivity : BaseActivity<SourceDetailsBinding>() {
    /**
     * Id read from the launching intent. It is sent both as the details query parameter and as
     * `C_A82300_C_ID` in every list and status request.
     */
    private var carSourceId: String? = null
    /**
     * Stays null until `initAuthApi` succeeds, so the click handlers that read it before then pass
     * null extras.
     */
    private var carSourceBean: CarSourceBean? = null
    private var locusAdapter: CarSourceLocusAdapter? = null
    private var gridAdapter: HomeGridAdapter? = null

    /**
     * One-based page of the current list. It is reset to 1 whenever `requestUrl` changes, so page
     * numbers never carry over between lists.
     */
    private var pageNum = 1
    /**
     * Endpoint of the list now shown in `detailRecycler`. Besides choosing what `initApi` fetches,
     * it picks the click behaviour in `initLocusRecycler` and is compared against the captured
     * copy to drop stale responses.
     */
    private var requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a828/list"

    /**
     * Backing list shared by `CarSourceLocusAdapter` and the `initApi` callback. Page 1 clears it
     * and later pages append to it.
     */
    private val locusList: MutableList<CarSourceLocusBean> = ArrayList()
    private val gridList: MutableList<HomeGridEntity> = ArrayList()

    override fun initView() {
        carSourceId = intent.getStringExtra("C_ID")
        findViewById<TextView>(R.id.headtoolbar_title).text = "车源详情"
    }

    /**
     * The details request is sent before the adapters are built. Its response arrives
     * asynchronously, and only then does it call `initApi`.
     */
    override fun initListener() {
        initAuthApi()

        initMoreAdapter()

        initLocusRecycler()
    }

    override fun initData() {
        // Opens the image viewer on the car's photos, starting at the first one. A photo with a
        // null url is passed as an empty string so that indexes still line up.
        binding.headImage.setOnClickListener {
            // Returns early so that `imgList[0]` below always has an element.
            if (carSourceBean?.fileListFp.isNullOrEmpty()) return@setOnClickListener
            val imgList = ArrayList<String>()
            for (i in 0 until (carSourceBean?.fileListFp?.size ?: 0)) {
                imgList.add(carSourceBean?.fileListFp?.get(i)?.url ?: "")
            }

            val intent = Intent(mContext, ShowImageActivity::class.java)
            intent.putExtra("imageList", imgList)
            intent.putExtra("imageUrl", imgList[0])
            startActivity(intent)
        }

        binding.modifyImage.setOnClickListener {
            val intent = Intent()
            intent.putExtra("C_ID", carSourceBean?.C_ID)
            // Result codes 131 and 134 from this screen reload the details in `onActivityResult`.
            startActivityForResultIfPermitted(CarSourceAddActivity::class.java, 133, intent)
        }

        // Each tab swaps the endpoint and restarts at page 1. The `initApi` response then clears
        // `locusList` before filling it again.
        binding.tabGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_gridentity0 -> {
                    requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a828/list"
                    pageNum = 1
                    initApi()
                }
                R.id.rb_gridentity1 -> {
                    requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a829/list"
                    pageNum = 1
                    initApi()
                }
                // 轨迹
                R.id.rb_gridentity4 -> {
                    requestUrl = "api/crm/a823/guijiList"
                    pageNum = 1
                    initApi()
                }
            }
        }
    }

    private fun initLocusRecycler() {
        val manager = LinearLayoutManager(mContext)
        binding.detailRecycler.layoutManager = manager

        locusAdapter = CarSourceLocusAdapter(R.layout.source_details_item, locusList)
        binding.detailRecycler.setHasFixedSize(true)
        binding.detailRecycler.adapter = locusAdapter
        // Load-more asks for the next page of whatever list is current. If that request fails,
        // `initApi` steps `pageNum` back. For example, a failed page 3 returns it to 2, so the
        // next scroll asks for page 3 again.
        locusAdapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum++
            initApi()
        }
        locusAdapter?.loadMoreModule?.isAutoLoadMore = true
        val view = layoutInflater.inflate(
            R.layout.empty_view,
            binding.detailRecycler.parent as ViewGroup, false
        )
        // Shown when `locusList` is empty, such as after a first page that returns nothing.
        locusAdapter?.setEmptyView(view)

        locusAdapter?.addChildClickViewIds(R.id.tv_item_source_details_tracking)
        locusAdapter?.setOnItemChildClickListener { _, v, position ->
            if (v.id == R.id.tv_item_source_details_tracking) {
                // What the tracking button does depends on the active list. On the first list it
                // does nothing.
                when (requestUrl) {
                    "http://203.0.113.10:70/prod-api/api/crm/a829/list" -> {
                        val intent = Intent()
                        intent.putExtra("C_ID", locusList[position].C_ID)
                        launchActivity(CarSourceLogisticsActivity::class.java, intent)
                    }
                    "api/crm/a823/guijiList" -> {
                        // In the track list, each row's `dateType` picks the screen to open. A row
                        // whose `dateType` matches none of the three does nothing.
                        if ("售后" == locusList[position].dateType) {
                            val intent = Intent()
                            intent.putExtra("C_ID", locusList[position].C_ID)
                            intent.putExtra("type", "details")
                            startActivityForResultIfPermitted(OldAfterDetailsActivity::class.java, 133, intent)
                        } else if ("精品" == locusList[position].dateType) {
                            val intent = Intent()
                            intent.putExtra("OBJECT_ID", locusList[position].C_ID)
                            intent.putExtra("type", "details")
                            startActivityForResultIfPermitted(OrderBoutiqueActivity::class.java, 133, intent)
                        } else if ("上牌" == locusList[position].dateType) {
                            val intent = Intent()
                            intent.putExtra("OBJECT_ID", locusList[position].C_ID)
                            startActivityForResultIfPermitted(OrderOnTheCardActivity::class.java, 133, intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a JSON body of id, page and a fixed page size of 10 to the current `requestUrl`.
     */
    private fun initApi() {
        val params = HashMap<String, Any?>()
        params["C_A82300_C_ID"] = carSourceId
        params["pageNum"] = pageNum
        params["pageSize"] = 10

        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        // Copies taken at send time. The callback compares them with the live fields, so a
        // response that arrives after the user switched tabs or moved on a page is ignored. For
        // example, if page 2 of a828 is still pending when the a829 tab is chosen, `url` no longer
        // equals `requestUrl`, so that response is dropped.
        val url = requestUrl
        val page = pageNum
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            requestUrl,
            requestBody,
            ResponseObserver(mContext, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    if (url != requestUrl || page != pageNum) return
                    if (success) {
                        // On page 1 a success replaces the old rows instead of adding to them.
                        if (pageNum == 1) locusList.clear()

                        // The track endpoint returns its array directly under `data`. The other
                        // lists nest it as `data.list`.
                        val dataArray = if (requestUrl.contains("api/crm/a823/guijiList")) jsonObject.getString("data") else jsonObject.getJSONObject("data").getString("list")
                        val beans = JsonUtils.fromJsonList(
                            dataArray,
                            CarSourceLocusBean::class.java
                        )
                        locusList.addAll(beans)
                        // An empty page ends load-more so that scrolling stops asking. If page 1
                        // is empty, the cleared list brings up the empty view.
                        if (beans.isEmpty()) {
                            locusAdapter?.notifyDataSetChanged()
                            locusAdapter?.loadMoreModule?.loadMoreEnd()
                        } else {
                            // On page 1 the adapter is given `locusList` again. Later pages only
                            // need the notify, since the adapter already holds the same list.
                            if (pageNum == 1) locusAdapter?.setList(locusList)
                            locusAdapter?.notifyDataSetChanged()
                            locusAdapter?.loadMoreModule?.loadMoreComplete()
                        }
                    } else if (pageNum > 1) {
                        pageNum--
                        locusAdapter?.loadMoreModule?.loadMoreFail()
                    }
                }
            })
        )
    }

    /**
     * Loads the car source details with a GET request and shows the loading helper until any
     * response arrives.
     */
    private fun initAuthApi() {
        helper?.show(mContext)

        val url = "http://203.0.113.10:70/prod-api/api/crm/a823/info?C_ID=$carSourceId"

        ApiRequestManager.getInstance().getRequest(
            authApiService,
            url,
            ResponseObserver(mContext, object : ResponseListener {
                override fun onResponse(
                    jsonObject: JSONObject,
                    success: Boolean
                ) {
                    // The helper is dismissed on failure too, so the loader never stays on screen.
                    helper?.dismiss()
                    if (success) {
                        val dataString = jsonObject.optString("data")
                        carSourceBean = JsonUtils.fromJsonObject(
                            dataString,
                            CarSourceBean::class.java
                        )
                        // Every successful details load resets the timeline to the first list at
                        // page 1. This includes reloads after results 131 and 134.
                        requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a828/list"
                        pageNum = 1
                        initApi()
                        bindCarSourceViews()
                    }
                }
            })
        )
    }

    /**
     * Fills the header from `carSourceBean`. It shows either the first photo or a one-character
     * text avatar.
     */
    private fun bindCarSourceViews() {
        val sourceFileListFp = carSourceBean?.fileListFp
        binding.headImage.visibility =
            if (sourceFileListFp?.isNullOrEmpty() == true) View.GONE else View.VISIBLE
        binding.contentText.visibility =
            if (sourceFileListFp?.isNullOrEmpty() == true) View.VISIBLE else View.GONE
        if (sourceFileListFp?.isNullOrEmpty() == true) {
            if (!TextUtils.isEmpty(carSourceBean?.C_CAR_TYPE)) {
                // The avatar text is the first character of `C_CAR_TYPE`. The `isEmpty` check
                // above keeps `substring(0, 1)` in range.
                binding.contentText.text = carSourceBean?.C_CAR_TYPE?.substring(0, 1)
            }
        } else {
            // The first photo is loaded with rounded corners of radius 10, and `def_head` is shown
            // while it loads.
            Glide.with(mContext)
                .load(sourceFileListFp?.get(0)?.url)
                .placeholder(R.mipmap.def_head)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                .into(binding.headImage)
        }

        // The two sales names are joined only when `C_A70600_C_NAME` is present. Otherwise this
        // part of the title is empty.
        val saleMan = if (TextUtils.isEmpty(carSourceBean?.C_A70600_C_NAME)) "" else carSourceBean?.C_A70600_C_NAME + carSourceBean?.C_A49600_C_NAME

        binding.memberName.text =
            String.format("%s%s%s", carSourceBean?.C_CAR_TYPE, saleMan, carSourceBean?.C_A80000CJ_C_NAME)
        // Adds the "座" suffix only when a seat count exists.
        val seat = if (TextUtils.isEmpty(carSourceBean?.I_SEAT)) "" else carSourceBean?.I_SEAT + "座"
        binding.phoneText.text = String.format(
            "%s %s/%s %s %s",
            seat,
            carSourceBean?.C_W_COLOR,
            carSourceBean?.C_N_COLOR,
            carSourceBean?.C_ENVIRONMENTAL_PROTECTION,
            if (TextUtils.isEmpty(carSourceBean?.C_VOUCHERID)) "" else carSourceBean?.C_VOUCHERID
        )
        binding.addressText.text = ""
        binding.typeText.text =
            String.format("%s %s %s", carSourceBean?.C_A80000SZD_C_NAME, carSourceBean?.D_ARRIVAL_TIME, carSourceBean?.C_STATUS_DD_NAME)
        binding.remarkText.text = String.format(
            "告知单:%s\n备注:%s",
            if (TextUtils.isEmpty(carSourceBean?.C_INFORM_THE_SINGLE)) "" else carSourceBean?.C_INFORM_THE_SINGLE,
            if (TextUtils.isEmpty(carSourceBean?.X_REMARK)) "" else carSourceBean?.X_REMARK
        )

        // This method only hides `bottomLine` and never makes it visible again, so one matching
        // load leaves it hidden afterwards.
        if ("A71000_C_STATUS_0001" == carSourceBean?.C_STATUS_DD_ID) {
            binding.bottomLine.visibility = View.GONE
        }
    }

    /**
     * Builds five fixed shortcut entries whose titles are also the keys the click handler switches
     * on.
     */
    private fun initMoreAdapter() {
        gridList.add(LoadingData.getHomeGridEntity("物流"))
        gridList.add(LoadingData.getHomeGridEntity("锁定"))
        gridList.add(LoadingData.getHomeGridEntity("售后"))
        gridList.add(LoadingData.getHomeGridEntity("精品"))
        gridList.add(LoadingData.getHomeGridEntity("上牌"))

        // With four columns and five items the grid takes two rows. Turning off vertical scrolling
        // makes it lay out as a fixed block.
        val gridLayoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                //禁止滑动
                return false
            }
        }

        gridAdapter = HomeGridAdapter(R.layout.home_fragment_grid_item, gridList)
        binding.moreRecycler.layoutManager = gridLayoutManager
        binding.moreRecycler.adapter = gridAdapter

        // Every shortcut starts its screen for result 133, so `onActivityResult` handles what each
        // one returns.
        gridAdapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            when (gridList[position].TitleName) {
                "物流" -> {
                    // The logistics screen gets this car's id plus the `C_A80000SZD` id and name
                    // taken from the loaded bean.
                    intent.putExtra("C_A82300_C_ID", carSourceBean?.C_ID)
                    intent.putExtra("C_A80000SZD_C_ID", carSourceBean?.C_A80000SZD_C_ID)
                    intent.putExtra("C_A80000SZD_C_NAME", carSourceBean?.C_A80000SZD_C_NAME)
                    intent.setClass(mContext, CarSourceLogisticsActivity::class.java)
                    startActivityForResult(intent, 133)
                }
                "锁定" -> {
                    // No extras are passed. The chosen id and name come back through result code
                    // 51.
                    intent.setClass(mContext, OrderChooseActivity::class.java)
                    startActivityForResult(intent, 133)
                }
                "售后" -> {
                    intent.setClass(mContext, OldAfterSaleActivity::class.java)
                    intent.putExtra("C_A47700_C_ID", carSourceBean?.C_ID)
                    intent.putExtra("C_TYPE_DD_ID", "A81500_C_TYPE_0000")
                    startActivityForResult(intent, 133)
                }
                "精品" -> {
                    intent.setClass(mContext, OrderBoutiqueActivity::class.java)
                    intent.putExtra("C_ID", carSourceBean?.C_ID)
                    intent.putExtra("type", "add")
                    startActivityForResult(intent, 133)
                }
                "上牌" -> {
                    intent.setClass(mContext, OrderOnTheCardActivity::class.java)
                    intent.putExtra("C_ID", carSourceBean?.C_ID)
                    intent.putExtra("type", "add")
                    startActivityForResult(intent, 133)
                }
            }
        }
    }

    /**
     * A nested, non-inner class, because binding a tile needs only the entry's title and icon
     * resource.
     */
    private class HomeGridAdapter(layout: Int, data: MutableList<HomeGridEntity>) : BaseQuickAdapter<HomeGridEntity, BaseViewHolder>(layout, data), LoadMoreModule {

        override fun convert(helper: BaseViewHolder, item: HomeGridEntity) {
            helper.setText(R.id.tv_item_gridentity, item.TitleName)
            helper.setImageResource(R.id.iv_item_gridentity, item.gridResourseUrl)
        }
    }

    /**
     * An inner class, because deciding which row is the last one needs the activity's `locusList`.
     */
    private inner class CarSourceLocusAdapter(layout: Int, data: MutableList<CarSourceLocusBean>) :
        BaseQuickAdapter<CarSourceLocusBean, BaseViewHolder>(layout, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CarSourceLocusBean) {
            // Uses the status name when present and otherwise falls back to the creation time.
            holder.setText(
                R.id.tv_item_source_details_status,
                if (TextUtils.isEmpty(item.C_STATUS_DD_NAME)) item.D_CREATE_TIME else item.C_STATUS_DD_NAME
            )
            // Rows without `C_CYSTATUS_DD_NAME` show a type and a remark. The type falls back to
            // `dateType`. If there is no remark, the two names are shown joined by a newline, and
            // either one is skipped when empty.
            if (TextUtils.isEmpty(item.C_CYSTATUS_DD_NAME)) {
                holder.setText(
                    R.id.tv_item_source_details_type,
                    if (TextUtils.isEmpty(item.C_TYPE_DD_NAME)) item.dateType else item.C_TYPE_DD_NAME
                )
                holder.setText(
                    R.id.tv_item_source_details_remark,
                    if (TextUtils.isEmpty(item.X_REMARK)) "${if (TextUtils.isEmpty(item.C_A80000DCF_C_NAME)) "" else item.C_A80000DCF_C_NAME + "\n"}${if (TextUtils.isEmpty(item.C_A80000DRF_C_NAME)) "" else item.C_A80000DRF_C_NAME}" else item.X_REMARK
                )
            } else {
                // Rows with `C_CYSTATUS_DD_NAME` leave the type blank and show that status above
                // the owner role.
                holder.setText(R.id.tv_item_source_details_type, "")
                holder.setText(
                    R.id.tv_item_source_details_remark,
                    "${item.C_CYSTATUS_DD_NAME}\n${if (TextUtils.isEmpty(item.C_OWNER_ROLENAME)) "" else item.C_OWNER_ROLENAME}"
                )
            }
            // The bottom marker appears only on the last row and the top marker only on row 0, so
            // the rows look like one continuous timeline. For example, with 3 rows, row 0 gets the
            // top marker and row 2 gets the bottom one.
            if (holder.layoutPosition == locusList.size - 1) {
                holder.getView<ImageView>(R.id.iv_item_source_details_bottom).visibility =
                    View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.iv_item_source_details_bottom).visibility =
                    View.GONE
            }
            if (holder.layoutPosition != 0) {
                holder.getView<ImageView>(R.id.iv_tem_source_details_top).visibility = View.GONE
            } else {
                holder.getView<ImageView>(R.id.iv_tem_source_details_top).visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 133 is handled. That is the code every screen opened here uses.
        if (requestCode == 133) {
            when (resultCode) {
                // Results 157 and 158 both switch the recycler to the track list at page 1 and
                // check the fifth tab button.
                157 -> {
                    requestUrl = "api/crm/a823/guijiList"
                    val childButton: RadioButton = binding.tabGroup.getChildAt(4) as RadioButton
                    childButton.isChecked = true
                    pageNum = 1
                    initApi()
                }
                158 -> {
                    requestUrl = "api/crm/a823/guijiList"
                    val childButton: RadioButton = binding.tabGroup.getChildAt(4) as RadioButton
                    childButton.isChecked = true
                    pageNum = 1
                    initApi()
                }
                // Result 175 switches to the a829 list and checks the tab child at index 2.
                175 -> {
                    requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a829/list"
                    val childButton: RadioButton = binding.tabGroup.getChildAt(2) as RadioButton
                    childButton.isChecked = true
                    pageNum = 1
                    initApi()
                }
                // Results 131 and 134 reload the details. That reload also refreshes the header
                // views and restarts the first list.
                131 -> {
                    initAuthApi()
                }
                134 -> {
                    initAuthApi()
                }
                // Result 51 carries the id chosen on the order screen. A status dialog then asks
                // for the status before `changeStatus` is called.
                51 -> {
                    // 锁定
                    val id: String? = data?.getStringExtra("C_ID")
                    val name: String? = data?.getStringExtra("C_NAME")
                    ChooseStatusDialog(mContext, object : ChooseStatusListener {
                        override fun onStatusChosen(ok: Boolean, dialog: Dialog?, status: String?) {
                            if (ok) {
                                // With no status chosen, the dialog stays open and a toast asks
                                // for a choice.
                                if (TextUtils.isEmpty(status)) {
                                    toastUtils?.show(mContext, "请选择锁定状态")
                                    return
                                }
                                // Null id or status values are sent as empty strings.
                                changeStatus(id ?: "", status ?: "")
                                dialog?.dismiss()
                            }
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Posts the car id, the chosen id and the status together as one JSON body.
     */
    private fun changeStatus(chosenId: String, status: String) {
        val params = HashMap<String, Any?>()
        params["C_A82300_C_ID"] = carSourceId
        params["C_A42000_C_ID"] = chosenId
        params["C_CYSTATUS_DD_ID"] = status

        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))

        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a823/cysd",
            requestBody,
            ResponseObserver(mContext, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    // On success the view goes back to the first tab and reloads page 1. A failure
                    // changes nothing here.
                    if (success) {
                        toastUtils?.show(mContext, "操作成功")
                        requestUrl = "http://203.0.113.10:70/prod-api/api/crm/a828/list"
                        val childButton: RadioButton = binding.tabGroup.getChildAt(0) as RadioButton
                        childButton.isChecked = true
                        pageNum = 1
                        initApi()
                    }
                }
            })
        )
    }

    override fun createBinding(): SourceDetailsBinding = SourceDetailsBinding.inflate(layoutInflater)
}
