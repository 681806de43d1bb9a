/*
 * Loads customer label groups with one GET and shows each group as a row holding a flow of
 * tappable label chips. The chosen labels are returned when the top bar control is tapped.
 * initListener builds the adapter and then fetches, and the response swaps in a newly parsed
 * labels list. Tapping a chip flips the flag on its CustomerLabelItemBean in place and redraws its
 * background, so the selection lives in the beans, not the views. On confirm, the flagged ids and
 * names across every group are joined, result code 206 is set and the screen finishes.
 */
package com.zentafen.mcr_s5.activity.module

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.CustomerLabelBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CustomerLabelListBean
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import org.json.JSONObject

class ChooseLabelActivity : BaseActivity<CustomerLabelBinding>() {

    private var labelAdapter: LabelContentAdapter? = null

    /**
     * A var because each successful fetch assigns a freshly parsed list; onConfirmClicked reads
     * whichever list is current.
     */
    private var labels: MutableList<CustomerLabelListBean> = ArrayList()

    private fun initAuthApi() {
        // Dismissed at the start of onResponse whatever the outcome; on failure the list keeps its
        // earlier contents.
        helper?.show(mContext)
        ApiRequestManager.getInstance().getRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a467/list", ResponseObserver(mContext, object : ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, success: Boolean) {
                helper?.dismiss()
                if (success) {
                    val dataStr = jsonObject.getString("data")
                    // labels is replaced by a new list here, so the adapter is given it through
                    // setList; the list handed over in initApi is no longer the one read on
                    // confirm.
                    labels = JsonUtils.fromJsonList(dataStr, CustomerLabelListBean::class.java)
                    labelAdapter?.setList(labels)
                }
            }
        }))
    }

    override fun createBinding(): CustomerLabelBinding {
        return CustomerLabelBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding?.topBar?.title?.text = "选择客户标签"
        binding?.topBar?.rightButton?.text = "确定"
    }

    override fun initData() {
        // linReback carries the confirm action; initView sets the right button's text.
        binding?.topBar?.linReback?.setOnClickListener { view: View -> onConfirmClicked(view) }
    }

    private fun initApi() {
        binding?.labelRecycler?.layoutManager = LinearLayoutManager(mContext)
        labelAdapter = LabelContentAdapter(R.layout.allcontenttext, labels)
        binding?.labelRecycler?.setHasFixedSize(true)
        binding?.labelRecycler?.adapter = labelAdapter
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    private fun onConfirmClicked(view: View) {
        // Collect ids and names of all selected labels as comma-terminated lists
        var labelIds = ""
        var labelNames = ""
        for (i in labels.indices) {
            for (j in labels[i].content.indices) {
                val item = labels[i].content[j]
                if (item.flag) {
                    // Every id and name is followed by a comma, so flagged ids 3 and 7 give
                    // "3,7,"; with nothing flagged, both extras are empty strings.
                    labelIds += item.C_ID + ","
                    labelNames += item.C_NAME + ","
                }
            }
        }
        val intent = Intent()
        intent.putExtra("labelId", labelIds)
        intent.putExtra("labelName", labelNames)
        // Result code 206, with the labelId and labelName extras, is what this screen returns,
        // even when no label is flagged.
        setResult(206, intent)
        finish()
    }

    private fun addLabelViews(layout: FlowLayout, bean: CustomerLabelListBean) {
        // Cleared first because RecyclerView reuses holders; without this, a recycled row would
        // keep the previous group's chips as well.
        layout.removeAllViews()
        for (item in bean.content) {
            val rlRoot = LayoutInflater.from(mContext).inflate(R.layout.item_lable, layout, false) as RelativeLayout
            // The chip's look comes from the group's colour id plus the item's current flag, so a
            // rebound row still shows earlier selections.
            LableUtils.setCustopmerLableBackground(rlRoot, bean.C_COLOR_DD_ID, item.C_NAME, item.flag)
            layout.addView(rlRoot)
            // The lambda captures this item and chip, so each chip toggles only its own bean.
            rlRoot.setOnClickListener { view: View -> onLabelClicked(item, rlRoot, bean, view) }
        }
    }

    private fun onLabelClicked(entity: CustomerLabelListBean.CustomerLabelItemBean, rlRoot: RelativeLayout, item: CustomerLabelListBean, view: View) {
        // Only the bean and this chip change; no adapter notify is made because the chip's
        // background is redrawn directly.
        entity.flag = !entity.flag
        LableUtils.setCustopmerLableBackground(rlRoot, item.C_COLOR_DD_ID, entity.C_NAME, entity.flag)
    }

    /**
     * 标签列表适配器
     */
    inner class LabelContentAdapter(layoutResId: Int, data: MutableList<CustomerLabelListBean>?) : BaseQuickAdapter<CustomerLabelListBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CustomerLabelListBean) {
            holder.setText(R.id.tv_allcontenttext_name, item.type_name)
            holder.setVisible(R.id.iv_mine_id_card_state, false)
            // convert calls back into the activity to build the chips, which is why the adapter is
            // an inner class.
            addLabelViews(holder.getView(R.id.lable_view), item)
        }
    }
}
