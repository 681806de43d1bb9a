/*
 * Shows a paged list of Datadict rows fetched by JSON POST, ten per page, and hands the one the
 * user confirms back to the caller. initListener sets up the adapter, then requests page 1. After
 * that, the adapter's auto load-more calls loadNextPage, which bumps page before the next request.
 * The adapter, the response handler and the click handler all share the one badges list, so a
 * clicked position indexes straight into it. Confirming in the dialog returns the badge's C_NAME
 * and C_ID and finishes the screen.
 */
package com.zentafen.mcr_s5.activity.module

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.ChooseSalesBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType
import android.widget.TextView
import org.json.JSONObject

class ChooseBadgeActivity : BaseActivity<ChooseSalesBinding>() {
    /**
     * Null until initApi runs; every use goes through ?. so a response arriving earlier would only
     * fill badges.
     */
    private var badgeAdapter: BadgeAdapter? = null

    /**
     * Owned by this activity and passed to the adapter when it is built, so rows appended here
     * show up after notifyDataSetChanged without a new setList.
     */
    private val badges: MutableList<Datadict> = ArrayList()
    /**
     * Page number starting at 1; each request sends the value held here, so after two load-mores
     * it is 3.
     */
    private var page = 1

    private fun initAuthApi() {
        val params: MutableMap<String, Any> = HashMap()
        params["pageNum"] = page
        // Sent as a string while pageNum goes as a number; Gson writes each with its own JSON
        // type.
        params["pageSize"] = "10"
        val postBody = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(params)
        )

        // Requests page `page` with a page size of 10; the reply's data.list holds the rows.
        // When success is false a later page is given back and its load-more marked failed.
        ApiRequestManager.getInstance().postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/system/a820/list", postBody, ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                if (success) {
                    val data = jsonObject.getJSONObject("data")
                    val listStr = data.getString("list")
                    val list: List<Datadict> = JsonUtils.fromJsonList(listStr, Datadict::class.java)
                    // The first page replaces what was loaded before
                    if (page == 1) {
                        badges.clear()
                    }
                    badges.addAll(list)
                    // An empty page ends paging: loadMoreEnd stops the module from calling
                    // loadNextPage again.
                    if (list.isEmpty()) {
                        badgeAdapter?.notifyDataSetChanged()
                        badgeAdapter?.loadMoreModule?.loadMoreEnd()
                    } else {
                        // After the clear, setList hands badges to the adapter again; rows from
                        // later pages are already in the shared list, so a refresh is enough for
                        // them.
                        if (page == 1) {
                            badgeAdapter?.setList(badges)
                        }
                        badgeAdapter?.notifyDataSetChanged()
                        badgeAdapter?.loadMoreModule?.loadMoreComplete()
                    }
                } else if (page > 1) {
                    page--
                    badgeAdapter?.loadMoreModule?.loadMoreFail()
                }
            }
        }))
    }

    override fun createBinding(): ChooseSalesBinding {
        return ChooseSalesBinding.inflate(layoutInflater)
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text = "选择工牌"
    }

    override fun initData() {

    }

    private fun initApi() {
        // The adapter gets the same badges instance that the response handler fills.
        badgeAdapter = BadgeAdapter(R.layout.isys_userinfo_rec, badges)
        // Only clicks on this child view reach onBadgeChildClick; taps elsewhere on the row do
        // nothing.
        badgeAdapter?.addChildClickViewIds(R.id.tv_item_user_callrecord)
        binding!!.badgeList.layoutManager = LinearLayoutManager(mContext)
        binding!!.badgeList.adapter = badgeAdapter

        // Inflated against the list's parent only for layout params, without attaching; the
        // adapter shows it while badges is empty.
        val emptyView = layoutInflater.inflate(R.layout.callrecordnull, (binding!!.badgeList.parent) as ViewGroup, false)
        badgeAdapter?.setEmptyView(emptyView)
        badgeAdapter?.loadMoreModule?.isAutoLoadMore = true
        badgeAdapter?.loadMoreModule?.setOnLoadMoreListener { loadNextPage() }
        badgeAdapter?.setOnItemChildClickListener { adapter, view, position -> onBadgeChildClick(adapter, view, position) }
    }

    override fun initListener() {
        // initApi must run first so badgeAdapter exists when the page-1 response calls setList.
        initApi()
        initAuthApi()
    }

    private fun loadNextPage() {
        // Advanced before the request so the POST carries the next page; the failure branch of the
        // response handler steps it back.
        page++
        initAuthApi()
    }

    private fun onBadgeChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.tv_item_user_callrecord) {
            // position is used directly as an index into badges, the list the adapter displays.
            val buttonDialog = ButtonDialog(mContext, "是否选择工牌" + badges[position].C_NAME, object : ButtonDialog.OnResultListener {
                // The result is set and the screen closes only when the confirm button fires this
                // callback.
                override fun onResult(dialog: Dialog, yesOrNo: Boolean) {
                    // Cancel only closes the dialog and leaves the screen open for another choice.
                    if (!yesOrNo) {
                        dialog.dismiss()
                        return
                    }
                    val intent = Intent()
                    intent.putExtra("badgeName", badges[position].C_NAME)
                    intent.putExtra("badgeId", badges[position].C_ID)
                    // Result code 166, with the badgeName and badgeId extras, is what this screen
                    // returns.
                    setResult(166, intent)
                    finish()
                }
            })
            buttonDialog.setCancelText("取消")
            buttonDialog.setConfirmText("确定")
            buttonDialog.show()
        }
    }

    private class BadgeAdapter(layoutResId: Int, data: MutableList<Datadict>) :
        BaseQuickAdapter<Datadict, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Each row shows only C_NAME; the click target is the tv_item_user_callrecord child
         * registered in initApi.
         */
        override fun convert(helper: BaseViewHolder, item: Datadict) {
            helper.setText(R.id.tv_item_sales_name, item.C_NAME)
        }
    }
}
