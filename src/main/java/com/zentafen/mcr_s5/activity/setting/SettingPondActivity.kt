/*
 * Shows the pond rule settings as a list where each row has a switch and a formatted label, and
 * sends each change back to the server. initListener builds the RecyclerView and its adapter over
 * the shared dataList, then loads the rules, and the fetch refills that same list. Clicking a
 * switch writes the new status code into the row's entity. Some rows then open a number dialog
 * first, and updateStatus posts the id, status and number, redrawing the list on success.
 */
package com.zentafen.mcr_s5.activity.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.SettingPondBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.custom.TextInputDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import okhttp3.MediaType
import okhttp3.RequestBody

class SettingPondActivity : BaseActivity<SettingPondBinding>() {
    /**
     * Shared with the adapter by reference, so clearing and refilling it in initAuthApi changes
     * what the adapter shows.
     */
    private val dataList = ArrayList<FollowUpEntity>()
    private var adapter: BaseQuickAdapter2<FollowUpEntity>? = null
    private  val autoTransferFormat = "%s%s天，客户自动转入公海";
    private  val dailyLimitFormat = "每人每天公海客户%s不超过%s个";

    override fun createBinding(): SettingPondBinding {
        return SettingPondBinding.inflate(layoutInflater)
    }

    @SuppressLint("StringFormatMatches")
    private fun initApi() {
        findViewById<RecyclerView>(R.id.rv_setting_pond).layoutManager = LinearLayoutManager(context);

        adapter = object : BaseQuickAdapter2<FollowUpEntity>(context, dataList, R.layout.item_setting_pond) {
            @SuppressLint("NotifyDataSetChanged")
            override fun convert(holder: BaseViewHolder2, followUpEntity: FollowUpEntity, position: Int) {
                val cbSwitch = holder.getView(R.id.cb_pond_switch) as CheckBox
                // The box is checked only when the status code equals this exact string; any other
                // or null code shows it unchecked.
                cbSwitch.isChecked = "A47500_C_STATUS_0000" == followUpEntity.C_STATUS_DD_ID

                //C_NAME领用量、还是公海
                var name = if (followUpEntity.C_NAME!= null) followUpEntity.C_NAME!!  else ""
                if (name =="领用量") {
                    // For example, name "领用量" with I_NUMBER "5" gives "每人每天公海客户领用量不超过5个"; a null
                    // I_NUMBER is printed as "null".
                    name = String.format(dailyLimitFormat, name,followUpEntity.I_NUMBER)
                } else {
                    // Any other name is put before the number, so name "X" with I_NUMBER "30"
                    // gives "X30天，客户自动转入公海".
                    name = String.format(autoTransferFormat, name,followUpEntity.I_NUMBER)

                }

                holder.setText2(R.id.item_setting_pond_content,name)
                // 设置点击事件监听器
                holder.setOnClickListener3(R.id.cb_pond_switch) {
                    // The status is taken from the box's checked state at click time, so the
                    // entity matches what the user sees before any request is sent.
                    followUpEntity.C_STATUS_DD_ID =
                        if (cbSwitch.isChecked) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
                    //这两个不需要自定义输入
                    if ("自己归还的客户，不能领用" == followUpEntity.C_NAME || !cbSwitch.isChecked) {
                        // Turning a switch off, or any click on the row with that fixed name,
                        // skips the dialog and sends the update at once.
                        updateStatus(followUpEntity)
                        return@setOnClickListener3
                    }
                    //点击后直接调用数量
                    val mInputDialog: TextInputDialog =
                        TextInputDialog(mContext!!, object : TextInputDialog.OnInputConfirmListener {
                            override fun onResult(
                                dialog: Dialog,
                                isClickPositive: Boolean,
                                inputString: String?
                            ) {
                                if (isClickPositive) {
                                    // Every occurrence of the old number inside C_NAME is replaced
                                    // by the input. If C_NAME does not contain the old number
                                    // text, the name stays as it was.
                                    if (!followUpEntity.I_NUMBER.isNullOrEmpty()) followUpEntity.C_NAME = (followUpEntity.C_NAME ?: "").replace(
                                        followUpEntity.I_NUMBER!!, inputString ?: "")
                                    followUpEntity.I_NUMBER = inputString
                                }
                                // This runs on cancel too, so the status set by the click is still
                                // sent, only with the old number.
                                updateStatus(followUpEntity)
                                dialog.dismiss()
                            }

                        });
                    mInputDialog.setNumeric(true);
                    mInputDialog.setDefaultValue(followUpEntity.I_NUMBER)
                    mInputDialog.setTitle("请输入数量")
                    mInputDialog.show()


                }

            }
        }

        // Set only after the adapter object exists, which is why initApi must run before any data
        // arrives.
        findViewById<RecyclerView>(R.id.rv_setting_pond).adapter = adapter
    }

    private fun initAuthApi() {
        // 执行 GET 请求
        ApiRequestManager.instance.getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=2",
            ResponseObserver(context!!) { response, isSuccess ->
                if (isSuccess) {
                    val data = response.getJSONObject("data")
                    dataList.clear()
                    // The list is replaced, not appended, so repeated fetches do not duplicate
                    // rows.
                    dataList.addAll(JsonUtils.fromJsonList(data.getString("content"), FollowUpEntity::class.java))
                    adapter?.setList(dataList)
                }
            }
        )
    }

    override fun initListener() {
        // Runs before the fetch so that adapter is non-null when the response callback calls
        // setList.
        initApi();
        initAuthApi()

    }

    override fun initView() {
        val titleTextView = findViewById<TextView>(R.id.headtoolbar_title)
        // 设置文本内容
        titleTextView.text = getString(R.string.str_setting_pond)

    }

    private fun updateStatus(itemBean: FollowUpEntity) {

        // 创建一个新的 HashMap 只包含允许的字段
        val filteredMap = HashMap<String, String?>().apply {
            // Only these three fields are sent, so a C_NAME edited in the dialog stays local to
            // this screen.
            put("C_ID", itemBean.C_ID)
            put("C_STATUS_DD_ID", itemBean.C_STATUS_DD_ID)
            put("I_NUMBER", itemBean.I_NUMBER)
        }

        // 将过滤后的对象转换为 JSON 字符串
        val jsonString = Gson().toJson(filteredMap)

        // 创建 RequestBody，指定内容类型为 JSON
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonString)


        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/edit",
            requestBody,
            ResponseObserver(context!!) { response, isSuccess ->
                if (isSuccess) {
                    // A full redraw re-runs convert for every row, so labels pick up the new
                    // number and switches pick up the new status.
                    adapter?.notifyDataSetChanged()
                }
            }
        )
    }

    override fun initData() {

    }
}
