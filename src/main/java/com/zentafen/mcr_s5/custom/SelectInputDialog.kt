/*
 * Pairs a type picked from locally stored Datadict rows with free text. Tapping the type field
 * queries the dao and opens a SelectDialog, whose returned id is kept in selectedId. The sure and
 * cancel buttons report to OnSureClickListener, which gets the dialog and has to dismiss it, since
 * neither button does.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.db.BaseDao
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 * mContext must not be null: init dereferences it with !!, and the type picker passes it to
 * SelectDialog.
 */
class SelectInputDialog(private val mContext: Context?, private val listener: OnSureClickListener) :
    AlertDialog(mContext),
    View.OnClickListener {

    private var typeView: TextView? = null
    /**
     * Stays null until a SelectDialog returns an id, so the sure button can report null.
     */
    private var selectedId: String? = null
    private var contentEdit : EditText? = null
    private var cancelButton: Button? = null
    private var sureButton: Button? = null

    private var dao: BaseDao? = null

    init {
        val typeList = ArrayList<Any>()
        //Retrofit
        val retrofitBuilder = Retrofit.Builder().baseUrl("http://203.0.113.10:70/prod-api/")
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder.client(OkHttpClientProvider.getClient(mContext!!))
        val retrofit: Retrofit = retrofitBuilder.build()
        val apiService: ApiService = retrofit.create(ApiService::class.java)
        //dao
        SharedPreferencesUtils.getInstance(context)
        dao = BaseDao(context, Datadict::class.java)
    }

    private fun setSelectedId(id:String) {
        this.selectedId = id
    }

    override fun onClick(v: View) {
        when (v.id) {
            // contentEdit is set in bindViews, which runs from onCreate, so this path relies on
            // the dialog having been shown.
            R.id.sure_button -> {
                listener.onConfirm(true, this, selectedId, contentEdit!!.text.toString())
            }
            R.id.cancel_button -> {
                // Cancel reports empty strings, not the current selection or text.
                listener.onConfirm(false, this, "", "")
            }
            R.id.input_type -> {
                // Fetches Datadict rows through dao.query with the column name and value shown.
                val list = dao?.query("C_TYPECODE", "A41500_C_GHLX")
                // An empty result shows a toast and opens nothing. A null result passes this check
                // and opens the picker with an empty list.
                if (list?.isEmpty() == true) {
                    ToastHelper.getInstance().show(context, "没有获取到数据")
                    return
                }
                // The choice arrives through onSelect; when ifReturnId is false, selectedId keeps
                // its earlier value.
                SelectDialog(mContext!!, list?:ArrayList<Datadict>(), v as TextView, object: SelectDialog.SelectListener{
                    override fun onSelect(ifReturnId: Boolean, returnId: String) {
                        if(ifReturnId){
                            setSelectedId(returnId)
                        }
                    }

                }).show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_select_input)
        setCanceledOnTouchOutside(true)
        val window = window
        window?.setGravity(Gravity.CENTER)
        val params = window?.attributes
        params?.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        window?.attributes = params
        setCanceledOnTouchOutside(true)
        bindViews()
    }

    private fun bindViews() {
        typeView = findViewById<TextView>(R.id.input_type)
        contentEdit = findViewById<EditText>(R.id.input_content)
        cancelButton = findViewById<Button>(R.id.cancel_button)
        sureButton = findViewById<Button>(R.id.sure_button)

        typeView?.setOnClickListener(this)
        cancelButton?.setOnClickListener(this)
        sureButton?.setOnClickListener(this)
    }

    interface OnSureClickListener {
        fun onConfirm(ifConfirm: Boolean, dialog: Dialog, typeId: String?, content: String)
    }

}
