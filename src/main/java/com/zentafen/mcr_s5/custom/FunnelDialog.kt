/*
 * Builds a right-side drawer dialog that lists FunnelDialogEntity rows through a FilterOptions
 * adapter. Row picks are stored in selectedValues under the entity's key1/key2/key3. Both buttons
 * end by handing that map to the listeners and dismissing. Cancel reports the selections as they
 * stand, while confirm first strips every key except "TYPE" and clears the adapter. The secondary
 * constructors record the host activity or fragment so initRecycler can build the adapter with it.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.adapter.FilterOptions
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.utils.ConvertUtils

class FunnelDialog(private val context: Context,private var entities: MutableList<FunnelDialogEntity>) : AlertDialog(context) {

  private var confirmButton: Button? = null
  private var cancelButton: Button? = null

  private var recyclerView: RecyclerView?= null

  private var onSelectListener: OnSelectListener? = null
  private var onConfirmListener: OnConfirmListener? = null
  private var adapter: FilterOptions? = null

  private var activity: Activity?= null

  /**
   * Values can be null, for example when the adapter passes a null option for one of the three
   * keys.
   */
  private val selectedValues = HashMap<String,Any?>()

  /**
   * Holds the name of the entity picked most recently, or "" if none has been picked yet.
   */
  private var selectedName = ""

  private var fragment:Fragment?= null
  /**
   * The primary constructor has already stored entities, so assigning it here only repeats that.
   */
  constructor(fragment: Fragment, entities: MutableList<FunnelDialogEntity>) : this(fragment.requireContext(), entities) {
    this.fragment = fragment
    this.entities = entities
  }

  constructor(mActivity: Activity,entities: MutableList<FunnelDialogEntity>) : this(mActivity as Context,entities){
    this.activity = mActivity
    this.entities = entities
  }
  interface OnSelectListener : DialogListeners.FunnelSelect
  interface OnConfirmListener {
    fun onConfirm(hashMap: HashMap<String, Any>)
  }
  fun setOnSelectListener(onClickListener: OnSelectListener) {
    this.onSelectListener = onClickListener
  }
  /**
   * Wraps the block in an OnSelectListener, which replaces any select listener set earlier, since
   * only one is held.
   */
  fun setOnSelectListener(block: DialogListeners.FunnelBlock) {
    this.onSelectListener = object : OnSelectListener {
      override fun onSelected(selected: java.util.HashMap<String, Any>) = block.onSelected(selected)
    }
  }
  fun setOnConfirmListener(listener: OnConfirmListener) {
    this.onConfirmListener = listener
  }
  /**
   * Both listeners receive the same map object, not a copy, so a later clear() on selectedValues
   * is visible to anyone who kept a reference to it.
   */
  @Suppress("UNCHECKED_CAST")
  private fun report() {
    onSelectListener?.dispatch(selectedValues as HashMap<String, Any>)
    onConfirmListener?.onConfirm(selectedValues as HashMap<String, Any>)
  }

  fun getSelectedName():String{
    return selectedName
  }
  /**
   * Writes one value straight into the map, then renames the adapter's current entity to key and
   * refreshes only that row. key1 must be non-null or !! throws. Before onCreate the adapter is
   * null, so only the map changes.
   */
  fun updateSelection(key1:String?,
                      value1:String?,
                      key:String?
  )   {
    selectedValues[key1!!] = value1
    val entity = adapter?.getCurrentEntity()
    entity?.name = key
    adapter?.notifyItemChanged(entities.indexOf(entity))
  } 
  
  private fun initViews(){
    confirmButton = findViewById(R.id.confirmButton)
    cancelButton = findViewById(R.id.cancelButton)
    recyclerView = findViewById(R.id.recyclerView)
    initRecycler()
    cancelButton?.setOnClickListener {
      onCancelClick(it)
    }
    confirmButton?.setOnClickListener {
      onConfirmClick(it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val win = window!!
    win.setGravity(Gravity.RIGHT)
    win.setBackgroundDrawableResource(R.color.transparent)
    win.setWindowAnimations(R.style.RightDialogAnimation)
    // 获取屏幕尺寸，用于计算弹窗宽度
    val metrics = DisplayMetrics()
    // 获取窗口管理
    win.windowManager.defaultDisplay.getMetrics(metrics)
    val lp = win.attributes
    //设置宽度
    lp.width = metrics.widthPixels - ConvertUtils.dip2px(getContext(),80f)
    //设置高度
    lp.height = WindowManager.LayoutParams.MATCH_PARENT
    //设置背景变暗
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
    win.attributes = lp
    // Must come before initViews, because findViewById needs the inflated layout.
    win.setContentView(R.layout.funnel_dialog)
    initViews()
  }

  private fun onCancelClick(view:View){
    report()
    this.dismiss()
  }
  private fun onConfirmClick(view:View){
    // For example, {TYPE: "A", k: "x"} becomes {TYPE: "A"}; without a TYPE entry the map ends up
    // empty. adapter!! relies on onCreate having run.
    val selectedType = selectedValues["TYPE"]
    selectedValues.clear()
    if (selectedType != null)
      selectedValues["TYPE"] = selectedType
    adapter!!.clear()
    report()
    this.dismiss()
  }
  private fun initRecycler(){
    // Precedence is activity first, then fragment, then the plain context.
    if (activity != null)
      adapter = FilterOptions(activity!!,entities)
    else if (fragment != null)
      adapter = FilterOptions(fragment!!,entities)
    else adapter = FilterOptions(context,entities)
    recyclerView?.layoutManager = LinearLayoutManager(context)
    recyclerView?.setHasFixedSize(true)
    recyclerView?.adapter = adapter
    adapter?.setOnClickListener2(object : FilterOptions.OnItemClickListener2{
      override fun onSelected(position: Int, value1: String?, value2: String?, value3: String?) {
          // Assumes the adapter positions line up with entities. Picking another row adds its keys
          // without removing the keys of earlier rows, unless the keys are the same.
          val currentData = entities[position]

          //将对应的key放入
          selectedValues[currentData.key1.toString()] = value1
          selectedValues[currentData.key2.toString()] = value2
          selectedValues[currentData.key3.toString()] = value3
          selectedName = currentData.name.toString()
      }
    })
  }
}
