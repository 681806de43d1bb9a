/*
 * Runs an app-center screen with two grids: the user's own apps, loaded from preferences, and a
 * sectioned catalogue of more apps built from ChangeActivity's code maps. The shared companion
 * flag editMode switches both adapters between normal mode, where a tap opens the app, and edit
 * mode, where a tap adds or removes an app and a long press starts a drag to reorder. Adding or
 * removing changes an entity's type in place and then redraws both adapters. The title-bar buttons
 * either save the list or discard edits, and both rebuild the catalogue so its types match the
 * current list.
 */
package com.zentafen.mcr_s5.activity.main

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.HomeAppsEntity
import com.zentafen.mcr_s5.binding.AppCenterBinding
import com.zentafen.mcr_s5.utils.ChangeActivity
import com.zentafen.mcr_s5.utils.CustomItHelperCallback
import com.zentafen.mcr_s5.utils.recyclerviewutils.OnRecyclerItemClickListener
import java.util.Collections

class MoreApplicationActivity : BaseActivity<AppCenterBinding>() {
    private var myAppsAdapter: MyAppsAdapter? = null
    private var moreAppsAdapter: MoreAppsAdapter? = null
    /**
     * Kept as one list object that is cleared and refilled, so the reference given to
     * MyAppsAdapter stays valid; buildApp also reads it to tell which catalogue apps are already
     * added.
     */
    private var myApps: MutableList<HomeAppsEntity> = arrayListOf()
    /**
     * Holds section headers and app entries in display order; initApi rebuilds it in place for the
     * same reason myApps is refilled in place.
     */
    private val moreApps: MutableList<HomeAppsEntity> = arrayListOf()

    private fun loadMyApps() {
        myApps.clear()
        myApps.addAll(
            ChangeActivity.getMyApps(
                preferencesUtils!!.getList("app_default"),
                1
            )
        )
    }

    override fun initListener() {
        // Order matters: initApi in initMoreAppsView calls buildApp, which reads myApps, so myApps
        // must be loaded first or every catalogue entry would look not yet added.
        initMyAppsView()
        initMoreAppsView()
    }

    private fun initMoreAppsView() {
        initApi()
        // Four fixed columns with vertical scrolling turned off, so this list never scrolls by
        // itself.
        binding?.appCenterList?.layoutManager = object : StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        moreAppsAdapter = MoreAppsAdapter(R.layout.item_app_head, R.layout.item_app, moreApps).apply {
            addChildClickViewIds(R.id.item_rl)
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (view.id == R.id.item_rl) {
                    run {
                        // In edit mode a tap adds the app; type 1 means it is already in myApps.
                        if (editMode == 2) {
                            if (moreApps[position].type != 1) {
                                // Adding goes ahead unless either permission check returns false;
                                // if permission is null, both comparisons pass. A title with no
                                // entry in permissionMap is checked as an empty string.
                                if (permission?.checkStock(ChangeActivity.permissionMap[moreApps[position].TitleName] as String? ?: "") != false
                                    && permission?.check(ChangeActivity.permissionMap[moreApps[position].TitleName] as String? ?: "") != false
                                ) {
                                    // The same entity object now sits in both lists, so setting
                                    // type 1 here also switches its catalogue badge to the app_off
                                    // icon when redrawn.
                                    moreApps[position].type = 1
                                    myApps.add(moreApps[position])
                                    myAppsAdapter?.notifyDataSetChanged()
                                    moreAppsAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                toastUtils?.show(mContext, "不能重复添加")
                            }
                        } else {
                            onAppItemClick(moreApps[position])
                        }
                    }
                }
            }
        }
        binding?.appCenterList?.adapter = moreAppsAdapter
    }

    private fun initMyAppsView() {
        loadMyApps()
        val mLayoutManager: GridLayoutManager = object : GridLayoutManager(mContext, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding?.myAppList?.layoutManager = mLayoutManager
        myAppsAdapter = MyAppsAdapter(R.layout.item_app, myApps).apply {
            addChildClickViewIds(R.id.item_rl)
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (view.id == R.id.item_rl) {
                    if (editMode == 2) {
                        // Removing in edit mode resets the type of the matching More Apps entry:
                        // 0 if it is hot or paid, otherwise 2. Both lists are then redrawn.
                        val entity = myApps.removeAt(position)
                        var i = 0
                        val size = moreApps.size
                        while (i < size) {
                            // Matching is by TitleName, not by object, so it also resets an entry
                            // whose object differs from the removed one.
                            if (moreApps[i].TitleName == entity.TitleName) {
                                if (moreApps[i].hot || moreApps[i].pay) {
                                    moreApps[i].type = 0
                                } else {
                                    moreApps[i].type = 2
                                }
                            }
                            i++
                        }
                        moreAppsAdapter?.notifyDataSetChanged()
                        myAppsAdapter?.notifyDataSetChanged()
                    } else {
                        onAppItemClick(myApps[position])
                    }
                }
            }
        }
        binding?.myAppList?.adapter = myAppsAdapter
        // Swaps adapter data each time the callback reports a move, so the order of myApps is what
        // saveApps later stores.
        val dragCallback = CustomItHelperCallback { fromPosition, toPosition ->
            // 交换位置
            Collections.swap(myAppsAdapter?.data, fromPosition, toPosition)
            // 通知适配器更新
            myAppsAdapter?.notifyItemMoved(fromPosition, toPosition)
        }
        val mItemTouchHelper = ItemTouchHelper(dragCallback)
        mItemTouchHelper.attachToRecyclerView(binding?.myAppList)
        binding?.myAppList?.addOnItemTouchListener(object : OnRecyclerItemClickListener(binding?.myAppList) {
            override fun onLongClick(vh: RecyclerView.ViewHolder?) {
                // Dragging is only allowed in edit mode
                if (editMode == 2) {
                    // Long presses outside edit mode are ignored, so no drag can start in normal
                    // mode.
                    mItemTouchHelper.startDrag(vh!!)
                }
            }
        })

    }

    override fun initData() {
        binding?.title?.linearBack?.setOnClickListener {
            // Back in edit mode discards unsaved edits: myApps is reloaded from the stored
            // "app_default" list and the catalogue types are rebuilt from it. In normal mode back
            // closes the screen.
            if (editMode == 2) {
                editMode = 1
                binding?.title?.title?.text = "应用中心"
                binding?.title?.rightButton?.text = "编辑"
                loadMyApps()
                initApi()
                moreAppsAdapter?.notifyDataSetChanged()
                myAppsAdapter?.notifyDataSetChanged()
            } else if (editMode == 1) {
                finish()
            }
        }
        binding?.title?.linReback?.setOnClickListener {
            // Entering edit mode sets result code 78 even if nothing is saved later.
            if (editMode == 1) {
                editMode = 2
                binding?.title?.title?.text = "应用编辑"
                binding?.title?.rightButton?.text = "保存"
                moreAppsAdapter?.notifyDataSetChanged()
                myAppsAdapter?.notifyDataSetChanged()
                setResult(78)
            } else if (editMode == 2) {
                editMode = 1
                binding?.title?.title?.text = "应用中心"
                binding?.title?.rightButton?.text = "编辑"
                // Saving writes the current myApps order, then initApi recomputes every catalogue
                // type against the saved list.
                ChangeActivity.saveApps(myApps, "match_base")
                initApi()
                moreAppsAdapter?.notifyDataSetChanged()
                myAppsAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun initView() {
        editMode = 1
        binding?.title?.title?.text = "应用中心"
        binding?.title?.rightButton?.text = "编辑"
    }

    override fun inflateBinding(): AppCenterBinding {
        return AppCenterBinding.inflate(layoutInflater)
    }


    /**
     * Adds nothing for a null or empty map, not even a header. A header entity is built with pay
     * set, then one entry per code in the map's key order.
     */
    private fun addSection(name: String, sectionMap: HashMap<String, String>?) {
        if (sectionMap != null && !sectionMap.isEmpty()) {
            val sectionApp = HomeAppsEntity(true).apply {
                TitleName = name
                pay = true
            }
            moreApps.add(sectionApp)
            // Hot apps are inserted right after the section header
            var sum = moreApps.size
            for (appCode in sectionMap.keys) {
                val app = buildApp(appCode, true)
                // An empty title ends the whole method, so the remaining codes of this section are
                // skipped, and so are any hot apps still to be placed.
                if (TextUtils.isEmpty(app.TitleName)) {
                    return
                }
                app.isHeader = false
                if (app.hot) {
                    moreApps.add(sum++, app)
                } else {
                    moreApps.add(app)
                }
            }
        }
    }

    private fun buildApp(code: String?, recommend: Boolean): HomeAppsEntity {
        var appTmp = ""
        // Codes not found in codeMap give an entity with an empty title, which addSection treats
        // as a stop signal.
        if (ChangeActivity.codeMap[code] == null) {
            return HomeAppsEntity("")
        }
        HomeAppsEntity(ChangeActivity.codeMap[code] as String? ?: "")
        // Builds one string from all myApps titles, so the check below is a substring test.
        // Example: titles "AB" and "CD" give "ABCD", so an app titled "BC" counts as added.
        for (i in myApps.indices) {
            appTmp += myApps[i].TitleName
        }
        val app = ChangeActivity.getApp(code!!).apply {
            // Type 1 means already added. Otherwise a recommended app gets 0 and any other app
            // gets 2, and a hot app with 2 is raised to 0. Since addSection always passes true,
            // catalogue entries here get only 0 or 1.
            type = if (!appTmp.contains(TitleName)) {
                if (recommend) 0 else 2
            } else {
                1
            }
            appCode = code
            pay = recommend
            if(type == 2&&hot == true){
                type = 0
            }
        }
        return app
    }


    private fun onAppItemClick(appsEntity: HomeAppsEntity) {
        // Opens the screen named by the title when the app is added, hot or paid; otherwise it
        // only shows a toast.
        if (appsEntity.type == 1 || appsEntity.hot || appsEntity.pay) {
            ChangeActivity.JumpActivity(mContext, appsEntity.TitleName)
        } else {
            toastUtils?.show(mContext, "是否查看功能介绍 ")
        }
    }

    private fun initApi() {
        moreApps.clear()
        //基础
        addSection("基础应用", ChangeActivity.baseCodeMap)
        //增强
        addSection("增强应用", ChangeActivity.enhanceCodeMap)
        //厂家应用
        if ("A40300_C_APPTYPE_0001" == preferencesUtils?.getString("C_APPTYPE_DD_ID")) {
            addSection("厂家应用", ChangeActivity.dealerCodeMap)
        }
    }

    /**
     * BaseSectionQuickAdapter picks the header or item layout from each entity's isHeader flag,
     * which addSection sets.
     */
    private class MoreAppsAdapter(sectionHeadResId: Int, layoutResId: Int, list: MutableList<HomeAppsEntity>?) :
        BaseSectionQuickAdapter<HomeAppsEntity, BaseViewHolder>(sectionHeadResId, layoutResId, list) {
        override fun convertHeader(helper: BaseViewHolder, item: HomeAppsEntity) {
            helper.setText(R.id.app_section_text, item.TitleName)
        }

        override fun convert(holder: BaseViewHolder, item: HomeAppsEntity) {
            holder.setImageResource(R.id.app_icon, item.gridResourseUrl)
            holder.setText(R.id.app_name, item.TitleName)
            if (editMode == 2) {
                // The badge is visible only in edit mode; its icon still follows type: 0 shows
                // add, 1 shows app_off and any other value shows app_kh.
                holder.getView<View>(R.id.app_off).visibility = View.VISIBLE
                holder.setBackgroundResource(R.id.item_rl, R.drawable.background_white_notcolor)
            } else {
                holder.getView<View>(R.id.app_off).visibility = View.GONE
                holder.setBackgroundResource(R.id.item_rl, R.drawable.background_white_coner)
            }
            if (item.type == 0) {
                holder.setImageResource(R.id.app_off, R.mipmap.app_add)
            } else if (item.type == 1) {
                holder.setImageResource(R.id.app_off, R.mipmap.app_off)
            } else {
                holder.setImageResource(R.id.app_off, R.mipmap.app_kh)
            }
            if (item.hot) {
                holder.setImageResource(R.id.heart_rim, R.mipmap.heart_rim)
            } else {
                // Clears the heart for non-hot items, so a recycled holder does not keep one from
                // an earlier item.
                holder.setImageResource(R.id.heart_rim, 0)
            }
        }
    }

    private class MyAppsAdapter(layoutResId: Int, data: MutableList<HomeAppsEntity>):
        BaseQuickAdapter<HomeAppsEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: HomeAppsEntity) {
            holder.setText(R.id.app_name, item.TitleName)
            holder.setImageResource(R.id.app_icon, item.gridResourseUrl)
            holder.setBackgroundResource(R.id.item_rl, R.color.window_bg)
            // The heart is always cleared here, because hot marking is shown only in the
            // catalogue.
            holder.setImageResource(R.id.heart_rim, 0)
            if (editMode == 2) {
                holder.setImageResource(R.id.app_off, R.mipmap.app_title_delete)
                // The badge view stays visible in both modes; in normal mode it is hidden only by
                // clearing its image to 0.
                holder.setGone(R.id.app_off, false)
                holder.setBackgroundResource(R.id.item_rl, R.drawable.background_white_notcolor)
            } else {
                holder.setImageResource(R.id.app_off, 0)
                holder.setGone(R.id.app_off, false)
                holder.setBackgroundResource(R.id.item_rl, R.drawable.background_white_coner)
            }
        }

    }

    companion object {
        /**
         * Shared by both adapters and all instances: 1 is normal mode and 2 is edit mode. It is
         * static and is set back to normal mode when the screen starts.
         */
        var editMode = 1
    }
}
