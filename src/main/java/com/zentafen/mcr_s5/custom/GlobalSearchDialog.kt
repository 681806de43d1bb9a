/*
 * Searches the server by phone number when the dialog is created and lists the matching prospects
 * and clues. The constructor builds a Retrofit ApiService through initApi. onCreate inflates the
 * layout, wires the close button, binds an adapter to the shared results list and then starts the
 * search. The response's "data" JSON is parsed into GlobalSearchBean items, added to results and
 * pushed to the adapter. Tapping a row opens customer or clue details, depending on the row's
 * type, owner and operation fields.
 */
package com.zentafen.mcr_s5.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.clue.ClueDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.bean.GlobalSearchBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils

import java.net.URLEncoder

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import org.json.JSONObject

open class GlobalSearchDialog(private val context:Context, private val phone:String) : AlertDialog(context) {

  private lateinit var recyclerView: RecyclerView
  private lateinit var closeButton:ImageView
  private var adapter: GlobalSearchAdapter?= null
  private var api:ApiService? = null

  private val results = mutableListOf<GlobalSearchBean>()

  /**
   * Runs at construction, before onCreate, so api is ready when searchPhone is called.
   */
  init {
    initApi()
  }

  fun getDialogContext(): Context {
    return context
  }

  fun initApi(){
    val retrofitBuilder = Retrofit.Builder()
    retrofitBuilder.baseUrl("http://203.0.113.10:70/prod-api/")
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    retrofitBuilder.client(OkHttpClientProvider.getClient(context))

    val retrofit = retrofitBuilder.build()
    api = retrofit.create(ApiService::class.java)
  }

  private fun searchPhone(){
    // The phone is URL-encoded so characters such as '+' or spaces survive the query string. A
    // full URL is passed even though Retrofit also has a base URL.
    ApiRequestManager.getInstance().getRequest(api,"http://203.0.113.10:70/prod-api/api/crm/a415/searchPhone?C_PHONE=${URLEncoder.encode(phone, "UTF-8")}",ResponseObserver(context,object :ResponseObserver.ResponseListener{
      override fun onResponse(jsonObject: JSONObject, onSubscribe: Boolean) {
        // When the flag is false, the response is ignored.
        if (onSubscribe){
          val data = jsonObject.getString("data")
          val list = JsonUtils.fromJsonList(data,GlobalSearchBean::class.java)
          // Dismissing does not stop the method, so the empty list is still added and set on the
          // adapter afterwards.
          if (list.isEmpty()){
            ToastHelper.getInstance().show(getDialogContext(),"没有找到数据")
            dismiss()
          }
          // Results accumulate, and the adapter was created with this same list.
          results.addAll(list)
          adapter?.setList(results)
        }
      }
    }))
  }

  private fun initAdapter(){
    adapter = GlobalSearchAdapter(R.layout.item_global_search_result,results)
    recyclerView.layoutManager = LinearLayoutManager(context)
    recyclerView.adapter = adapter
    // Only taps on the itemLayout child are delivered; onItemChildClick checks the id again.
    adapter?.addChildClickViewIds(R.id.itemLayout)
    adapter?.setOnItemChildClickListener { adapter, view, position ->
      onItemChildClick(adapter,view,position)
    }
  }
  private fun initViews(){
    recyclerView = findViewById(R.id.rcv_global_list)
    closeButton = findViewById(R.id.iv_global_close)
    closeButton.setOnClickListener {
      onCloseClick(it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_global_search)
    initViews()
    initAdapter()
    searchPhone()
  }

  private class GlobalSearchAdapter(layoutResId: Int, data: MutableList<GlobalSearchBean>?) : BaseQuickAdapter<GlobalSearchBean, BaseViewHolder>(layoutResId, data) {
    @SuppressLint("UseCompatLoadingForColors")
    override fun convert(holder: BaseViewHolder, item: GlobalSearchBean) {
      // The icon shows the first character of customerName, for example "张三" gives "张". A null or
      // empty name shows "". Status and phone are concatenated, with a null in either shown as "".
      holder.setText(R.id.icon,if (TextUtils.isEmpty(item.customerName)) "" else item.customerName?.subSequence(0,1))
        .setText(R.id.name,item.customerName)
        .setText(R.id.phone,"${item.status ?: ""}${item.phone ?: ""}")
        .setText(R.id.followTime,"${item.createTime ?: ""}")
        .setText(R.id.owner,item.ownerName)
        .setText(R.id.futureFollow,item.type)
        .setTextColor(R.id.futureFollow,context.resources.getColor(LoadingData.getColor(item.type?:""),null))
    }
  }
  private fun onCloseClick(view:View){
    this.dismiss()
  }
  /**
   * Example: type "潜客" with owner "公海" and the stored code check true opens customer details with
   * isPont=true whatever operation is. Otherwise operation must be the string "true". Type "线索"
   * opens clue details under the same operation rule, and other types do nothing. The context must
   * be an Activity or the cast throws.
   */
  private fun onItemChildClick(adapter:BaseQuickAdapter<*,*>,view: View,position: Int){
    if (view.id == R.id.itemLayout){
      if ("潜客" == results[position].type){
        if ("公海" == results[position].ownerName && SharedPreferencesUtils.getInstance(context).getStoreCode("crm:a415_pond:check")){
          val intent = Intent(context,CustomerDetailsActivity::class.java)
          intent.putExtra("A415ID",results[position].id)
          intent.putExtra("isPont",true)
          (context as Activity).startActivity(intent)
        }else{
          if ("true" == results[position].operation) {
            val intent = Intent(context, CustomerDetailsActivity::class.java)
            intent.putExtra("A415ID", results[position].id)
            (context as Activity).startActivity(intent)
          }else ToastHelper.getInstance().show(context,"不是自己或自己下级的客户不能查看")
        }
      }else if ("线索" == results[position].type){
        if ("true" == results[position].operation) {
          val intent = Intent(context, ClueDetailsActivity::class.java)
          intent.putExtra("ClueDetailsId", results[position].id)
          (context as Activity).startActivity(intent)
        } else ToastHelper.getInstance().show(context,"不是自己或自己下级的线索不能查看")
      }
    }
  }
}
