/*
 * Shows the stores under a group as a list in which each row has a name and a selection icon.
 * Choosing a store saves its location code and opens the main screen. `initListener` first creates
 * the adapter over the shared `stores` list and then requests the store list. The response refills
 * that same list in place. A tap on a row's name flips that store's `flag`, redraws the row and
 * asks for confirmation. Confirming writes `C_LOCCODE` to preferences, starts `MainActivity` with
 * the store name and finishes this screen.
 */
package com.zentafen.mcr_s5.activity.main

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.StatementBinding
import com.zentafen.mcr_s5.bean.StroeBean
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class GroupStatementActivity : BaseActivity<StatementBinding>() {
    /**
     * One list is shared by the adapter, the response callback and the click handler. The callback
     * clears it and refills it in place, so a position passed to `onStoreChildClick` always
     * indexes the rows the adapter is showing.
     */
    private val stores = java.util.ArrayList<StroeBean>()

    private var adapter: StoreListAdapter? = null

    /**
     * Reads the response's `data` field as a JSON array of `StroeBean`. When `success` is false
     * nothing is touched, and any earlier rows stay on screen.
     */
    private fun initAuthApi() {
        ApiRequestManager.getInstance()
            .getRequest(
                authApiService,
                "http://203.0.113.10:70/prod-api/api/crm/a403/list",
                ResponseObserver(contextt!!,
                    ResponseObserver.ResponseListener { response: JSONObject, success: Boolean ->
                        if (success) {
                            val jsonStr = response.getString("data")
                            val storeList =
                                JsonUtils.fromJsonList<StroeBean>(
                                    jsonStr,
                                    StroeBean::class.java
                                )

                            stores.clear()
                            stores.addAll(storeList)
                            adapter?.setList(stores)
                        }
                    }
                )
            )
    }
    private fun initApi() {
        // The adapter has to exist before `initAuthApi`'s response arrives. If it did not,
        // `adapter?.setList` would do nothing and the list would stay empty.
        adapter = StoreListAdapter(R.layout.recycler_item_statement, stores)
        binding?.rvStatement?.setLayoutManager(LinearLayoutManager(contextt))
        binding?.rvStatement?.adapter = adapter
        // Only the name view `R.id.tv` is registered, so taps elsewhere in the row never reach
        // `onStoreChildClick`.
        adapter?.addChildClickViewIds(R.id.tv)
        adapter?.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onStoreChildClick(
                adapter,
                view,
                i
            )
        }
    }


    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
    }

    override fun initView() {
        val title =
            findViewById<TextView>(R.id.headtoolbar_title)
        title.setText("集团下属门店")
    }

    private fun onStoreChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val id = view.id
        if (id == R.id.tv) {
            // Toggling `flag` switches the row's icon in `convert`. This happens before the dialog
            // opens, so a declined choice leaves the icon flipped.
            stores[position].flag = !stores!![position].flag
            adapter!!.notifyItemChanged(position)
            ButtonDialog(
                contextt!!, "是否选择" + stores[position]!!.C_NAME,
                object : ButtonDialog.OnResultListener {
                    override fun onResult(dialog: Dialog, send: Boolean) {
                        if (send) {
                            // A null location code is stored as an empty string. `finish()`
                            // removes this screen, so pressing back from `MainActivity` does not
                            // return here.
                            preferencesUtils?.putString(
                                "C_LOCCODE",
                                stores[position]!!.C_LOCCODE?:""
                            )
                            val mainIntent = Intent(contextt, MainActivity::class.java)
                            mainIntent.putExtra("C_A40300_C_NAME", stores[position]!!.C_NAME)
                            startActivity(mainIntent)
                            finish()
                        }
                    }
                }
            ).show()
        }
    }

    override fun inflateBinding(): StatementBinding {
        return StatementBinding.inflate(layoutInflater)
    }

    private class StoreListAdapter(layoutResId: Int, data: MutableList<StroeBean>) :
        BaseQuickAdapter<StroeBean, BaseViewHolder>(layoutResId, data) {
        /**
         * `flag` true shows `icon08` and false shows `icon07`. The name is always written to `tv`.
         */
        protected override fun convert(baseViewHolder: BaseViewHolder, item: StroeBean) {
            if (item.flag) {
                baseViewHolder.setImageResource(R.id.iv, R.drawable.icon08)
            } else {
                baseViewHolder.setImageResource(R.id.iv, R.drawable.icon07)
            }
            baseViewHolder.setText(R.id.tv, item.C_NAME)
        }
    }
}
