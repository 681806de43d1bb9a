/*
 * Shows the companies linked to a phone number taken from the launching intent, in a
 * pull-to-refresh list grouped under floating date headers. The history request runs first. It
 * flattens each record's nested companies into one shared results list and notes the row where
 * each date group begins, for the decoration. When history is empty, a phone search fills the same
 * list instead and adds no headers. Every response stops the refresh spinner, and the list views
 * are built before the first request so the callbacks have an adapter and decoration to update.
 */
package com.zentafen.mcr_s5.activity.clue

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SearchPhoneBinding
import com.zentafen.mcr_s5.bean.EnterpriseHistoryBean
import com.zentafen.mcr_s5.bean.EnterpriseSearchBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.network.ResponseObserver.ResponseListener
import com.zentafen.mcr_s5.utils.FloatingItemDecoration
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class EnterpriseSearchActivity : BaseActivity<SearchPhoneBinding>(){

    private var phone: String? = null

    private var adapter: EnterpriseSearchAdapter? = null
    /**
     * Maps a row index in results to the date text drawn as a header above that row; each key is
     * the size of results at the moment a new date begins.
     */
    private val dateKeys: HashMap<Int, String> = HashMap()
    /**
     * Date of the header group currently being built; reset to null before each pass, so the first
     * history record always opens a group.
     */
    private var lastDate: String? = null

    private var decoration: FloatingItemDecoration? = null
    override fun inflateBinding(): SearchPhoneBinding {
       return SearchPhoneBinding.inflate(layoutInflater)
    }

    /**
     * Same list instance the adapter was created with, so clearing and refilling it before setList
     * redraws the rows.
     */
    private val results: MutableList<EnterpriseSearchBean> = ArrayList()

    private fun initAuthApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a841/list?C_PHONE=$phone",
            ResponseObserver(mContext!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    binding?.refreshLayout?.isRefreshing = false
                    if (success) {
                        // Cleared before rebuilding, otherwise a refresh would append duplicate
                        // rows and keep header positions from the previous response.
                        results.clear()
                        dateKeys.clear()
                        lastDate = null

                        val dataObject = jsonObject.getJSONObject("data")
                        val dataJsonArray = dataObject.optString("list")
                        val list = JsonUtils.fromJsonList(dataJsonArray,EnterpriseHistoryBean::class.java)
                        // An empty history leaves results cleared and hands over to the phone
                        // search.
                        if (list.isEmpty()) {
                            initApi()
                        } else {
                            for (i in list.indices) {
                                // a new date header starts where the date changes
                                if (lastDate == null || !list[i].D_CREATE_TIME.orEmpty().contains(lastDate.orEmpty())) {
                                    // Example: if the first record holds two companies and the
                                    // second record has another date, the keys become 0 and 2.
                                    // Because the check uses contains, a time string that contains
                                    // the previous date text stays in the same group.
                                    dateKeys[results.size] = list[i].D_CREATE_TIME.toString()
                                    lastDate = list[i].D_CREATE_TIME
                                }
                                for (j in list[i].corporateCreditVoList.indices) {
                                    // Each company takes the role name of its parent history
                                    // record, so the row can show it in the clue range field.
                                    list[i].corporateCreditVoList[j].C_OWNER_ROLENAME = list[i].C_OWNER_ROLENAME
                                    results.add(list[i].corporateCreditVoList[j])
                                }
                            }
                            // Keys are set in the same step as the list so that header positions
                            // match the new rows.
                            decoration?.setKeys(dateKeys)
                            adapter?.setList(results)
                        }
                    }
                }
            })
        )
    }

    private fun initApi() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a841/searchPhone?C_PHONE=$phone",
            ResponseObserver(mContext!!, object : ResponseListener {
                override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                    binding?.refreshLayout?.isRefreshing = false
                    if (success) {
                        results.clear()
                        // Here data is parsed directly as an array of companies, and results is
                        // replaced without adding any header keys.
                        val jsonArray = jsonObject.getString("data")
                        results.addAll(JsonUtils.fromJsonList(jsonArray,EnterpriseSearchBean::class.java))
                        adapter?.setList(results)
                    }
                }
            })
        )
    }

    private fun initRecyclerView() {
        decoration = FloatingItemDecoration(mContext, Color.GRAY, 0F, 0F)
        // Header height is 25dp converted to whole pixels for the current screen density.
        decoration?.setmTitleHeight(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25F,
                resources.displayMetrics
            ).toInt()
        )
        binding?.recyclerView?.addItemDecoration(decoration!!)
        adapter = EnterpriseSearchAdapter(R.layout.item_phone_result_two, results)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(mContext)
        binding?.recyclerView?.adapter = adapter
        // Shown while results is empty, for example when both requests return no companies.
        adapter?.setEmptyView(
            layoutInflater.inflate(
                R.layout.item_empty,
                binding?.recyclerView?.parent as ViewGroup,
                false
            )
        )
    }


    override fun initView() {
        binding?.titleBar?.title?.text = "相关企业"
        // If the extra is missing, phone stays null, and the string templates in both request URLs
        // then contain the text "null".
        phone = intent.getStringExtra("phone")

    }

    override fun initListener() {
        // The adapter and decoration are created before the first request; if the request ran
        // first, the safe calls in its callback would skip the list update.
        initRecyclerView()
        initAuthApi()

    }

    override fun initData() {
        setupSwipeRefresh(binding?.refreshLayout!!){
            // Each pull reruns the full sequence: history first, then the phone search if history
            // is empty.
            initAuthApi()
        }
    }


    private class EnterpriseSearchAdapter(layoutResId: Int, data: MutableList<EnterpriseSearchBean>?) :
        BaseQuickAdapter<EnterpriseSearchBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: EnterpriseSearchBean) {
            // An empty or null name gives a blank initial; otherwise the first character is shown,
            // for example "Acme" gives "A".
            if (TextUtils.isEmpty(item.Name)) {
                holder.setText(R.id.result_one, "")
            } else {
                holder.setText(R.id.result_one, item.Name?.substring(0, 1))   //公司名第一个字
            }
            holder.setText(R.id.result_two, item.Name)  //公司名
            holder.setText(R.id.result_three, "注册时间:" + (item.StartDate ?: "") + " 注册人:" + (item.OperName ?: ""))
            holder.setText(R.id.result_four, item.Address)  //公司地址
            //线索权限
            holder.setText(R.id.tv_clue_range, item.C_OWNER_ROLENAME)
            //关联状态
            holder.setText(R.id.tv_clue_status, item.Status)
        }
    }

}
