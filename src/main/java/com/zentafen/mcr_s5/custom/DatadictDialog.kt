/*
 * Presents a list of Datadict entries as a full-width sheet at the bottom of the screen and
 * returns the tapped entry through DatadictDialogListener. onCreate first shapes the window, then
 * initViews fills the title and builds a RecyclerView adapter over the caller's list. Each row
 * shows C_NAME and, when tapped, calls the listener and then dismisses the dialog.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.Datadict

class DatadictDialog(
    context: Context,
    private val options: MutableList<Datadict>,
    private val listener: DatadictDialogListener
) : AlertDialog(context) {
    interface DatadictDialogListener {
        fun onItemSelected(option: Datadict) //参数为在数据字典中选择的信息
    }

    private var title: String? = null //弹窗标题
    private var tvTitle: TextView? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bottom gravity plus a transparent window background lets the layout's own shape show as
        // a sheet anchored to the screen edge.
        val window = this.window
        window!!.setGravity(Gravity.BOTTOM)
        window.setBackgroundDrawableResource(R.color.transparent)

        val p = this.window!!.attributes
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        setContentView(R.layout.dialog_datedict)

        // The decor view's default padding would leave gaps at the sides. Clearing it and
        // re-applying MATCH_PARENT after setContentView makes the sheet span the full width.
        this.window!!.decorView.setPadding(0, 0, 0, 0)
        p.width = WindowManager.LayoutParams.MATCH_PARENT
        this.window!!.attributes = p
        setCanceledOnTouchOutside(true)

        initViews()
    }

    //初始化视图
    private fun initViews() {
        tvTitle = findViewById<TextView?>(R.id.tv_title)
         recyclerView = findViewById<RecyclerView?>(R.id.recyclerView)

        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            tvTitle?.setText(title)
        }
        //  设置列表适配器
        setupAdapter()

        // 点击标题关闭弹窗
        tvTitle?.setOnClickListener(View.OnClickListener { this.dismiss() })
    }

    // 设置适配器
    private fun setupAdapter() {
        recyclerView?.layoutManager = LinearLayoutManager(context)

        // The adapter is built over the same list object the caller passed in. An empty list
        // yields an empty sheet that can still be closed by tapping the title or tapping outside.
        val adapter: BaseQuickAdapter2<Datadict> = object : BaseQuickAdapter2<Datadict>(context, options, R.layout.item_common) {
            override fun convert(holder: BaseViewHolder2, item: Datadict, position: Int) {
                holder.setText2(R.id.tv_common, item.C_NAME)
                holder.setOnClickListener3(R.id.line_layout) { v: View? ->
                    listener.onItemSelected(item) // 回调选中的数据
                    // The listener runs before dismiss, so it handles the item while the dialog is
                    // still showing.
                    this@DatadictDialog.dismiss()
                }
            }
        }
        // 绑定适配器到RecyclerView
        recyclerView?.setAdapter(adapter)
    }
}
