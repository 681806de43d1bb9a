/*
 * Lets the user walk a department tree level by level and pick one node, then returns its id and
 * name to the caller. The whole tree from the server is kept in setting9902Data, and
 * setting990Data holds only the level currently listed. pathPosition and pathName record the child
 * index and label of every level entered, forming a breadcrumb. Drilling into a row appends to
 * both path lists. Tapping a breadcrumb replays the stored indices from the root to rebuild that
 * level. The chosen node is tracked only by id, which the list adapter compares to draw the check
 * mark.
 */
package com.zentafen.mcr_s5.activity.setting.account

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.binding.SettingPushBinding
import com.zentafen.mcr_s5.bean.OrganizationBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import org.json.JSONObject

class ChooseOrganizeActivity : BaseActivity<SettingPushBinding>() {
    /**
     * Labels shown in the breadcrumb, kept in step with pathPosition.
     */
    private val pathName: ArrayList<String> = ArrayList()
    /**
     * Index of each entered node within its parent's list; the first entry is 0, the root's index
     * in setting9902Data.
     */
    private val pathPosition: ArrayList<Int> = ArrayList()
    /**
     * Full tree as parsed from the response; navigation reads from it but never modifies it.
     */
    private val setting9902Data = ArrayList<OrganizationBean>()
    private var organizeAdapter : OrganizeAdapter? = null
    private var pathAdapter : PathAdapter? = null

    /**
     * A var because drilling down swaps in a new list, which the adapter receives through setList.
     */
    private var setting990Data  = ArrayList<OrganizationBean>()
    /**
     * Stays null until a row's switch is tapped, so confirming without a choice returns null
     * extras.
     */
    private var id :String ? = null
    private var name :String ? = null

    override fun initView() {
        binding?.llTitle?.title?.text = "选择组织架构"
        binding?.llTitle?.rightButton?.text = "确定"
    }

    override fun inflateBinding(): SettingPushBinding {
        return SettingPushBinding.inflate(layoutInflater)
    }

    override fun initData() {
        //确定
        binding?.llTitle?.linReback?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("C_U00100_C_ID", id)
            intent.putExtra("C_U00100_C_NAME", name)
            // Result code 96 with the two extras is what the calling screen receives.
            finishWithResultAndData(96,intent)
        }
    }


    override fun initListener() {
        setupPathList()
        initApi()
        initAuthApi()
    }

    /**
     * 面包屑导航初始化
     */
    private fun setupPathList() {
        pathAdapter = PathAdapter(R.layout.item_account_path, pathName)
        binding?.rvSettingPushTitle?.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding?.rvSettingPushTitle?.adapter = pathAdapter

        pathAdapter?.addChildClickViewIds(R.id.item_setting_push_title_btn)
        pathAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.item_setting_push_title_btn -> {
                    // Clearing setting990Data leaves the tree intact because it always holds a
                    // copied list, never a node's own children.
                    pathName.clear()
                    setting990Data.clear()
                    var data =setting9902Data
                    val listCopy: ArrayList<Int> = ArrayList()
                    // Replays the path from the root up to the tapped crumb. E.g. pathPosition
                    // [0,2,1] and a tap on crumb 1: i=0 takes root 0, and i=1 takes its child 2.
                    // The list then shows that child's children, and pathPosition becomes [0,2].
                    for (i in 0..position){
                        listCopy.add(pathPosition[i])
                        pathName.add(data[pathPosition[i]].label?:"")
                        data= data[pathPosition[i]].children
                    }
                    setting990Data.addAll(data)
                    pathPosition.clear()
                    pathPosition.addAll(listCopy)
                    pathAdapter?.setList(pathName)
                    organizeAdapter?.setList(setting990Data)
                }
            }
        }
    }
    private fun initApi(){
        organizeAdapter = OrganizeAdapter(  R.layout.item_organize, setting990Data)
        binding?.rvSettingPush?.layoutManager = LinearLayoutManager(mContext)
        binding?.rvSettingPush?.adapter = organizeAdapter
        organizeAdapter?.addChildClickViewIds(R.id.ll_item_setting_push,R.id.switch_item_setting_push)
        organizeAdapter?.setOnItemChildClickListener{ adapter, view, position ->
            when(view.id){
                R.id.ll_item_setting_push->{
                    // Leaf nodes cannot be entered: a toast is shown and the path stays unchanged.
                    if(setting990Data[position].children.isNotEmpty()){
                        pathPosition.add(position)
                        pathName.add(setting990Data[position].label?:"")
                        // Own copy, so clearing the current level later leaves the tree intact
                        setting990Data = ArrayList(setting990Data[position].children)
                        pathAdapter?.setList(pathName)
                        organizeAdapter?.setList(setting990Data)
                    }else{
                        toastUtils?.show(mContext!!,"暂无下级")
                    }
                }
                R.id.switch_item_setting_push->{
                    name = setting990Data[position].label
                    id = setting990Data[position].id
                    // Selecting does not navigate; the redraw lets convert move the check image to
                    // rows matching the new id.
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    private fun initAuthApi(){
        // The progress indicator is dismissed when the response arrives, whether it succeeded or
        // not.
        helper?.show(mContext)
        ApiRequestManager.getInstance().getRequest(
            getAuthApiService(),
            "http://203.0.113.1:70/prod-api/api/system/user/dept_tree",
            ResponseObserver(mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    helper?.dismiss()
                    if(isSuccess){
                        setting990Data.clear()
                        setting9902Data.clear()
                        setting9902Data.addAll(JsonUtils.fromJsonList(jsonObject.getString("data"),OrganizationBean::class.java))
                        // Only the first top-level node serves as root, and its label starts the
                        // breadcrumb at index 0. An empty data array makes this index throw.
                        val organization = setting9902Data[0]
                        setting990Data.addAll(organization.children)
                        pathName.add(organization.label?:"")
                        pathPosition.add(0)
                        pathAdapter?.setList(pathName)
                        organizeAdapter?.setList(setting990Data)
                    }
                }
            })
        )
    }

    /**
     * 组织架构
     */
    private inner class OrganizeAdapter(layoutResId: Int, data: MutableList<OrganizationBean>) :
        BaseQuickAdapter<OrganizationBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: OrganizationBean) {
            holder.setText(R.id.item_setting_push_title, item.label)
            // Any row whose id equals the selected id gets the filled image. A choice made on
            // another level therefore shows again when that level is revisited.
            holder.setImageResource(R.id.iv_item_setting_push_check, if ( id==item.id) R.mipmap.permission_hook_rim2 else R.mipmap.permission_hook_rim)
        }
    }

    /**
     * 组织架构路径
     */
    private class PathAdapter(layoutResId: Int, data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: String,) {
            holder.setText(R.id.item_setting_push_path_text, item)
        }
    }


}
