/*
 * Handles push SDK callbacks for the app. When the user opens a notification, its extras are
 * parsed into an object id and a type code. If a stored last-update time passes
 * CalendarUtils.compareDateSize, the user goes to the matching screen; otherwise the login screen
 * opens. Custom messages and registration events are sent on as broadcasts, and alias results go
 * to AliasHandler before the base class sees them.
 */
package com.zentafen.mcr_s5.push

import android.content.Context
import android.content.Intent

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.zentafen.mcr_s5.activity.approve.ApprovalManagerActivity
import com.zentafen.mcr_s5.activity.clue.ClueDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerListActivity
import com.zentafen.mcr_s5.activity.flow.FlowMeterDealActivity
import com.zentafen.mcr_s5.activity.main.LoadPageActivity
import com.zentafen.mcr_s5.activity.main.LoginActivity
import com.zentafen.mcr_s5.activity.order.OrderDetailsActivity
import com.zentafen.mcr_s5.activity.order.OrderListActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationDetailActivity
import com.zentafen.mcr_s5.activity.reserve.ReservationListActivity
import com.zentafen.mcr_s5.utils.CalendarUtils
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * The push SDK calls each override on its own; the only chain between methods runs from
 * onNotifyMessageOpened through handleNotificationExtras to navigateToPage.
 */
class MyPushMessageReceiver : JPushMessageReceiver() {
    private val logTag = "PushMessageReceiver"

    // 处理通知消息的跳转
    private fun handleNotificationExtras(context: Context, notificationExtras: String) {
        // The extras are JSON nested twice: the value under "androidNotificationExtrasKey" is
        // itself a JSON string and is parsed again. For example,
        // {"androidNotificationExtrasKey":"{\"object_id\":\"12\",\"type\":\"A47500_C_TSPAGE_0004\"}"}
        // opens CustomerDetailsActivity with A415ID "12".
        try {
            val jsonObject = JSONObject(notificationExtras)
            val extraKey = jsonObject.optString("androidNotificationExtrasKey")
            // If the key is missing, optString returns an empty string and this constructor throws
            // JSONException. The catch below handles it, so no screen opens.
            val pushExtras = JSONObject(extraKey)

            // Navigation happens only when a last-update time is stored and
            // CalendarUtils.compareDateSize accepts it. Otherwise the login screen opens.
            if (SharedPreferencesUtils.getInstance(context).getString("D_LASTUPDATE_TIME") != "") {
                val dLastUpdateTime = SharedPreferencesUtils.getInstance(context)
                    .getString("D_LASTUPDATE_TIME")
                if (CalendarUtils.compareDateSize(dLastUpdateTime)) {
                    // getString throws if object_id or type is absent. That also lands in the
                    // catch, so neither the target page nor the login screen opens.
                    val objectId = pushExtras.getString("object_id")
                    val type = pushExtras.getString("type")
                    navigateToPage(context, objectId, type)
                } else {
                    // A receiver's context is not an Activity, so each startActivity here needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    context.startActivity(Intent().setClass(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            } else {
                val intent = Intent()
                intent.setClass(context, LoginActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // 根据类型跳转到不同页面
    private fun navigateToPage(context: Context, objectId: String, type: String) {
        // The type must match a code exactly. Pages that show one record get objectId under a key
        // specific to that page, while list pages ignore objectId and get fixed filter extras
        // instead.
        val intent = Intent()
        when (type) {
            "A47500_C_TSPAGE_0003" -> {
                intent.putExtra("C_ID", objectId)
                intent.putExtra("type", 4)
                intent.setClass(context, FlowMeterDealActivity::class.java)
            }

            "A47500_C_TSPAGE_0000" -> {
                intent.putExtra("ClueDetailsId", objectId)
                intent.setClass(context, ClueDetailsActivity::class.java)
            }

            "A47500_C_TSPAGE_0001" -> {
                intent.putExtra("C_ID", objectId)
                intent.putExtra("type", 3)
                intent.setClass(context, FlowMeterDealActivity::class.java)
            }

            "A47500_C_TSPAGE_0004" -> {
                intent.putExtra("A415ID", objectId)
                intent.setClass(context, CustomerDetailsActivity::class.java)
            }

            "A47500_C_TSPAGE_0007", "A47500_C_TSPAGE_0009" -> {
                intent.putExtra("orderId", objectId)
                intent.setClass(context, OrderDetailsActivity::class.java)
            }

            "A47500_C_TSPAGE_0032", "A47500_C_TSPAGE_0023", "A47500_C_TSPAGE_0014",
            "A47500_C_TSPAGE_0010", "A47500_C_TSPAGE_0011", "A47500_C_TSPAGE_0012",
            "A47500_C_TSPAGE_0013", "A47500_C_TSPAGE_0015", "A47500_C_TSPAGE_0020",
            "A47500_C_TSPAGE_0008", "A47500_C_TSPAGE_0021" -> {
                // 这些类型不指定目标页面
            }

            "A47500_C_TSPAGE_0017" -> {
                // The filter values are passed as the strings "1" and "0", not as integers.
                intent.putExtra("LASTFOLLOW_TIME_TYPE", "1")
                intent.setClass(context, OrderListActivity::class.java)
            }

            "A47500_C_TSPAGE_0019" -> {
                intent.putExtra("C_STATUS_DD_ID", "0")
                intent.putExtra("START_TIME_TYPE", "1")
                intent.setClass(context, OrderListActivity::class.java)
            }

            "A47500_C_TSPAGE_0016" -> {
                intent.putExtra("FOLLOW_TIME_TYPE", "1")
                intent.setClass(context, CustomerListActivity::class.java)
            }

            "A47500_C_TSPAGE_0018" -> {
                intent.putExtra("IS_ARRIVE_SHOP", "1")
                intent.putExtra("BOOK_TIME_TYPE", "1")
                intent.setClass(context, ReservationListActivity::class.java)
            }

            "A47500_C_TSPAGE_0030" -> {
                // A47500_C_TSPAGE_0030 and A47500_C_TSPAGE_0031 share one activity; only the
                // isApply flag separates them, false here and true for 0031.
                intent.putExtra("isApply", false)
                intent.setClass(context, ApprovalManagerActivity::class.java)
            }

            "A47500_C_TSPAGE_0031" -> {
                intent.putExtra("isApply", true)
                intent.setClass(context, ApprovalManagerActivity::class.java)
            }

            "A47500_C_TSPAGE_0005", "A47500_C_TSPAGE_0006" -> {
                intent.putExtra("ReservationId", objectId)
                intent.setClass(context, ReservationDetailActivity::class.java)
            }

            else -> {
                // Any code not listed above, including an empty type, falls back to
                // LoadPageActivity.
                intent.setClass(context, LoadPageActivity::class.java)
            }
        }
        // The flag is set once after the when block, so it covers every branch.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // AliasHandler handles the result first, then the base class implementation runs.
        AliasHandler.getInstance().handleAliasResult(context, jPushMessage!!)
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage) {
        "[onCommandResult] $cmdMessage"
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        "[onConnected] $isConnected"
    }

    override fun onMessage(context: Context, customMessage: CustomMessage) {
        "[onMessage] $customMessage"
        // The custom message's text goes out under the "msg" extra.
        val msgIntent = Intent("com.jiguang.demo.message")
        msgIntent.putExtra("msg", customMessage.message)
        // Setting the package limits delivery to receivers inside this app.
        msgIntent.setPackage(context.packageName)
        context.sendBroadcast(msgIntent)
    }

    override fun onMultiActionClicked(context: Context?, intent: Intent) {
        // The extra is read as a nullable string. Any value other than the three listed, null
        // included, ends the method early.
        val nActionExtra: String? =
            intent.extras!!.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA")
        // 开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        when (nActionExtra) {
            "my_extra1" -> {}
            "my_extra2" -> {}
            "my_extra3" -> {}
            else -> return
        }
    }

    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        val tostring = "[onNotificationSettingsCheck] isOn:$isOn,source:$source"
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage) {
        "[onNotifyMessageArrived] $notificationMessage"
    }

    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage) {
        "[onNotifyMessageDismiss] $notificationMessage"
    }

    override fun onNotifyMessageOpened(context: Context, notificationMessage: NotificationMessage) {
        "[onNotifyMessageOpened] $notificationMessage"
        "[onNotifyMessageOpened] " + notificationMessage.notificationExtras
        // Any Throwable raised while handling the extras is caught here and dropped, so a failure
        // ends with no screen opened and no further handling.
        try {
            val notificationExtras = notificationMessage.notificationExtras
            handleNotificationExtras(context, notificationExtras)
        } catch (throwable: Throwable) {
        }
    }

    override fun onRegister(context: Context, registrationId: String) {
        "[onRegister] $registrationId"
        // The broadcast carries only its action; the registration id is not attached, so listeners
        // must fetch it some other way.
        val registerIntent = Intent("com.jiguang.demo.register")
        context.sendBroadcast(registerIntent)
    }
}
