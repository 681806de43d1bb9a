/*
 * Logs in to the hot-rod service with the account name, password and location code saved in
 * preferences. On success it stores the returned token under "hotRodToken" and moves on to
 * AutoTypeActivity with the customer extras. The request is sent from initListener, and the
 * activity has no visible content of its own.
 */
package com.zentafen.mcr_s5.activity.hotRod

import android.content.Intent
import com.google.gson.Gson
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.ConstraintRootBinding
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class HotRodTokenActivity : BaseActivity<ConstraintRootBinding>() {

  override fun initListener() {
    initAuthApi()
  }

  override fun initView() {
  }

  override fun initData() {
  }

  override fun createBinding(): ConstraintRootBinding {
    return ConstraintRootBinding.inflate(
      layoutInflater
    )
  }

  private fun initAuthApi() {
    // Values are nullable because each preference lookup goes through a null-safe call on
    // preferencesUtils.
    val params: MutableMap<String, String?> = HashMap()
    params["userName"] = preferencesUtils?.getString("accountName")
    params["passwd"] = preferencesUtils?.getString("PassWord")
    params["orgId"] = preferencesUtils?.getString("C_LOCCODE")
    val body = RequestBody.create(
      MediaType.parse("application/json"),
      Gson().toJson(params)
    )
    // Only a success opens the next screen. A failure whose code is "100" closes this activity,
    // and any other failure leaves it open.
    ApiRequestManager.getInstance()
      .postRequest(authApiService, "https://gcr.carshop.example/api/login.do", body, ResponseObserver(
        mContext, object : ResponseObserver.ResponseListener {
          override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
            if (isSuccess) {
              preferencesUtils?.putString(
                "hotRodToken",
                jsonObject.getJSONObject("data")
                  .optString("token")
              )
              val autoTypeIntent = Intent(mContext, AutoTypeActivity::class.java)
              // The customer extras are copied from the launching intent, and any missing one is
              // passed on as null.
              autoTypeIntent.putExtra("customerId", intent.getStringExtra("customerId"))
              autoTypeIntent.putExtra("customerName", intent.getStringExtra("customerName"))
              autoTypeIntent.putExtra("customerPhone", intent.getStringExtra("customerPhone"))
              startActivity(autoTypeIntent)
              finish()
            } else {
              if ("100" == jsonObject.getString("code")) {
                finish()
              }
            }
          }
        }))
  }
}
