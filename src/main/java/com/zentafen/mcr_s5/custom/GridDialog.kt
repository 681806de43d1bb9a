/*
 * Shows a titled grid of HomeGridEntity tiles in a dialog and reports which tile was tapped. The
 * secondary constructor supplies the list, the column count and the listener. onCreate then
 * inflates the layout, and setupViews builds a GridLayoutManager with that many columns and a
 * GridAdapter over the same list. A tile click passes the dialog itself, a true flag and the
 * tile's TitleName to the listener, which decides whether to close the dialog.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.HomeGridEntity

/**
 * 弹出的宫格菜单
 */
class GridDialog(private val context: Context) : AlertDialog(context) {
    private var listener: GridItemListener? = null
    private var dialog: Dialog? = null
    private var recyclerView: RecyclerView? = null
    private var titleView: TextView? = null
    private var items: MutableList<HomeGridEntity> = mutableListOf()
    private var title: String = ""
    private var adapter: GridAdapter<HomeGridEntity>? = null
    private var columns:Int = 0

    constructor(context: Context, listData: List<*>, columns: Int, listener: GridItemListener) : this(context) {
        // The list is cast, not copied, so the adapter and the click handler read and rewrite the
        // caller's own entities.
        this.items = listData as MutableList<HomeGridEntity>
        this.columns = columns
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.grid_dialog_layout)
        setCanceledOnTouchOutside(true)
        setupViews()
        // This reference is used by the click handler. It is set at the end of onCreate, before
        // any tile can be clicked.
        dialog = this
    }

    private fun setupViews() {
        titleView = findViewById(R.id.title_text)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = GridLayoutManager(context, columns)
        adapter = GridAdapter<HomeGridEntity>(R.layout.item_grid, items)
        recyclerView?.adapter = adapter
        adapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            if (listener != null) {
                listener!!.onGridItemClick(dialog!!, true, items.get(position).TitleName.toString())
            }
        }
        if (!title.isEmpty()) {
            titleView?.text = title
        }
    }

    fun interface GridItemListener {
        fun onGridItemClick(dialog: Dialog, confirm: Boolean, text: String)
    }

    private class GridAdapter<T>(layoutResId: Int, data: MutableList<HomeGridEntity>) : BaseQuickAdapter<HomeGridEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Titles are shortened in place. A name containing 星标客户, such as 我的星标客户, becomes 星标, and
         * any name containing 下单关注 becomes exactly that phrase. Because the entity itself is
         * changed, a later click reports the shortened name.
         */
        protected override fun convert(baseViewHolder: BaseViewHolder, homeGridEntity: HomeGridEntity) {
            baseViewHolder.setImageResource(R.id.img_grid, homeGridEntity.gridResourseUrl)
            if (homeGridEntity.TitleName?.contains("星标客户") == true) {
                homeGridEntity.TitleName = "星标"
                baseViewHolder.setText(R.id.textTitle, homeGridEntity.TitleName)
            } else {
                baseViewHolder.setText(R.id.textTitle, homeGridEntity.TitleName)
            }
            if (homeGridEntity.TitleName?.contains("下单关注") == true) {
                homeGridEntity.TitleName = "下单关注"
                baseViewHolder.setText(R.id.textTitle, homeGridEntity.TitleName)
            } else {
                baseViewHolder.setText(R.id.textTitle, homeGridEntity.TitleName)
            }
        }
    }
}
