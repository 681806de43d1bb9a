/*
 * Shows a paged, refreshable list of printer devices fetched from a remote list endpoint, with
 * screens to add or edit an entry and a confirm dialog to delete one. The shared pageNum and
 * devices list hold the state: each load posts pageNum to the server and either replaces devices
 * (page 1) or appends to it. Pull-to-refresh, a returning add/edit screen and a successful delete
 * all reset pageNum to 1 and reload. Scrolling to the end raises pageNum and fetches the next
 * page. On a failed next-page load, pageNum is lowered again.
 */
package com.zentafen.mcr_s5.activity.setting

import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.PrinterMeterBinding
import com.zentafen.mcr_s5.bean.DeviceBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.RequestBody
import okhttp3.MediaType

class SettingPrinterListActivity : BaseActivity<PrinterMeterBinding>() {

    private var adapter: SettingPrinterAdapter? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    /**
     * Backing list handed to the adapter, so changes here show up after the adapter is notified;
     * it holds every page loaded so far.
     */
    private val devices: MutableList<DeviceBean> = mutableListOf()

    override fun initListener() {
        initApi()
        initAuthApi()
        // The callback reloads from page 1 only when the add/edit screen finishes with result code
        // 199; any other result leaves the list as it is.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == 199) {
                pageNum = 1
                initAuthApi()
            }
        }
    }

    /**
     * One-based page index sent with each list request; 1 means the response replaces the list
     * rather than extending it.
     */
    private var pageNum = 1
    override fun initData() {

        setupSwipeRefresh(binding?.swipePrinterMeter!!) {
            pageNum = 1
            initAuthApi()
        }
        binding?.addPrinterImage?.setOnClickListener {
            val intent = Intent(context, SettingPrinterAddActivity::class.java)
            resultLauncher.launch(intent)
        }
    }

    override fun initView() {
        binding?.titleBinding?.title?.text = "打印机设置"
    }

    override fun inflateBinding(): PrinterMeterBinding {
        return PrinterMeterBinding.inflate(layoutInflater)
    }

    private fun initApi() {
        // The adapter shares the devices list itself, so the response handler in initAuthApi fills
        // it in place.
        adapter = SettingPrinterAdapter(R.layout.item_setting_printer, devices)
        binding?.printerMeterList?.layoutManager = LinearLayoutManager(context)
        binding?.printerMeterList?.adapter = adapter
        adapter?.setEmptyView(layoutInflater.inflate(R.layout.item_empty_layout, binding?.printerMeterList?.parent as ViewGroup, false))
        adapter?.loadMoreModule?.isAutoLoadMore = true
        // Requests the page after the last one loaded; initAuthApi undoes the increment if that
        // request fails.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageNum += 1
            initAuthApi()
        }
        // item点击
        adapter?.addChildClickViewIds(R.id.edit_image, R.id.delete_image)
        adapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.edit_image) {
                val intent = Intent(context, SettingPrinterAddActivity::class.java)
                // The edit screen gets both the id and the whole item for the tapped row.
                intent.putExtra("C_ID", devices[position].C_ID)
                intent.putExtra("itemBean", devices[position])
                resultLauncher.launch(intent)
            } else if (view.id == R.id.delete_image) {
                ButtonDialog(context!!, "是否删除设备" + devices[position].C_NAME) { dialog, confirm ->
                    if (confirm) {
                        // A device with a null C_ID is sent as an empty string.
                        removeDevice(devices[position].C_ID ?: "")
                    }
                    dialog.dismiss()
                }.show()
            }
        }
    }

    /**
     * Fetches page pageNum, 10 rows at a time, filtered by a fixed C_TYPE_DD_ID value. The result
     * is merged into devices, and the load-more state is updated.
     */
    private fun initAuthApi() {
        val data = hashMapOf<String, Any>(
            "pageNum" to pageNum,
            "pageSize" to 10,
            "C_TYPE_DD_ID" to "A65200_C_TYPE_0002"
        )
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))
        ApiRequestManager.instance.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a652/list", requestBody, ResponseObserver(context!!) { result, success ->
            binding?.swipePrinterMeter?.isRefreshing = false
            if (success) {
                if (pageNum == 1) {
                    devices.clear()
                }
                val param = result.getJSONObject("data").getString("list")
                val paramsList: ArrayList<DeviceBean> =
                    JsonUtils.fromJsonList(param, DeviceBean::class.java)
                devices.addAll(paramsList)
                // An empty page ends load-more. Notifying still matters when page 1 came back
                // empty, so the cleared list and the empty view are shown.
                if (paramsList.isEmpty()) {
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreModule?.loadMoreEnd(false)
                } else {
                    if (pageNum == 1) {
                        adapter?.setList(devices)
                    }
                    adapter?.notifyDataSetChanged()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            } else if (pageNum > 1) {
                pageNum--
                adapter?.loadMoreModule?.loadMoreFail()
            }
        })
    }

    /**
     * Binds each device's name and position to its row. Implementing LoadMoreModule is what gives
     * the adapter the loadMoreModule used above.
     */
    private class SettingPrinterAdapter(layoutResId: Int, data: MutableList<DeviceBean>) : BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            holder.setText(R.id.printer_name, item.C_NAME)
            holder.setText(R.id.port, item.C_POSITION)
        }
    }


    /**
     * Posts the device id to the remove endpoint. Only on success does it reload the list from
     * page 1, so the deleted row disappears.
     */
    private fun removeDevice(cID: String) {
        val data = hashMapOf<String, Any>(
            "C_ID" to cID,
        )
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(data))
        ApiRequestManager.instance.postRequest(authApiService, "http://203.0.113.10:70/prod-api/api/crm/a652/remove", requestBody, ResponseObserver(context!!) { result, success ->
            if (success) {
                pageNum = 1
                initAuthApi()
            }
        })
    }
}
