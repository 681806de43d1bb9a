/*
 * Lets the user pick a province and then one of its cities from local tables, and returns the
 * chosen names to the caller. A tap in the province list marks a single row, stores its value and
 * label, clears the city choice and rebuilds the city list for that province. initListener loads
 * provinces before cities, so the first city query uses whatever provinceId holds at that moment.
 * The city list always starts with an extra 全部 row with an empty value, selected by default. The
 * back row hands both names back with result code 165 and closes the screen.
 */
package com.zentafen.mcr_s5.activity.module

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.CityPickerBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CityBean
import com.zentafen.mcr_s5.bean.ProvinceBean

class ProvinceCityActivity : BaseActivity<CityPickerBinding>(){

    private var provinceAdapter: ProvinceAdapter? =null
    private var cityAdapter: CityAdapter? =null

    /**
     * Starting selection, used for the first city query and as the result before any province is
     * tapped; flagging the first province row does not change these values.
     */
    private var provinceId="110000"
    private var provinceName="北京市"
    private var cityId:String?=null
    /**
     * Empty until a city row is tapped, so leaving right away returns an empty city name.
     */
    private var cityName=""

    override fun createBinding(): CityPickerBinding {
        return CityPickerBinding.inflate(layoutInflater);
    }

    override fun initListener() {
        initApi()
        initAuthApi()
    }

    override fun initData() {
        // The names, not the ids, go back to the caller under C_PROVINCE and C_CITY.
        findViewById<LinearLayout>(R.id.Lin_reback).setOnClickListener{
            val intent = Intent()
            intent.putExtra("C_PROVINCE",provinceName)
            intent.putExtra("C_CITY",cityName)
            setResult(165, intent)

            this@ProvinceCityActivity.finish()
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text="省市"
        findViewById<TextView>(R.id.right_btn_onbg_reback).text="确定"
    }

    //获取本地省
    private fun initApi() {
        // The query result must be a non-null list for this cast; the same list object backs the
        // adapter and is changed by the click handler below.
        var provinceBeanList = provinceDao?.queryData("select * from tb_province",ProvinceBean::class.java) as MutableList<ProvinceBean>
        if (provinceBeanList.isNotEmpty()){
            provinceBeanList[0].flag=true
        }
        provinceAdapter =ProvinceAdapter(R.layout.item_area,provinceBeanList)
        findViewById<RecyclerView>(R.id.rl_province).layoutManager= LinearLayoutManager(contextForBase)
        findViewById<RecyclerView>(R.id.rl_province).adapter= provinceAdapter
        provinceAdapter?.addChildClickViewIds(R.id.radio_state)
        provinceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id==R.id.radio_state){
                // Clearing every flag first keeps exactly one province marked, since the adapter
                // draws the selected icon for each flagged row.
                for (index in 0 until provinceBeanList.size){
                    provinceBeanList[index].flag=false
                }
                provinceBeanList[position].flag=true
                provinceId = provinceBeanList[position].value?:""
                provinceName = provinceBeanList[position].label?:""

                cityId=""
                cityName=""

                // Two rows change icon at once, so the whole list is redrawn; initAuthApi then
                // replaces the city adapter with one for the new province.
                adapter.notifyDataSetChanged()
                initAuthApi()
            }
        }
    }
    //获取本地市
    private fun initAuthApi() {
        var cityBeanList = cityDao?.queryData("select * from tb_city where provinceId = '$provinceId'",CityBean::class.java) as MutableList<CityBean>
        // Extra first row standing for the whole province: tapping it sets cityId to an empty
        // string and cityName to 全部.
        val dataAdd = CityBean()
        dataAdd.provinceId=provinceId
        dataAdd.label="全部"
        dataAdd.value=""
        cityBeanList.add(0,dataAdd)
        if (cityBeanList.isNotEmpty()){
            cityBeanList[0].flag=true
        }
        // A new adapter and click listener are created on every call, each closing over its own
        // cityBeanList.
        cityAdapter =CityAdapter(R.layout.item_area,cityBeanList)
        findViewById<RecyclerView>(R.id.rl_city).layoutManager= LinearLayoutManager(contextForBase)
        findViewById<RecyclerView>(R.id.rl_city).adapter= cityAdapter
        cityAdapter?.addChildClickViewIds(R.id.radio_state)
        cityAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id==R.id.radio_state){
                for (index in 0 until cityBeanList.size){
                    cityBeanList[index].flag=false
                }
                cityBeanList[position].flag=true
                cityId=cityBeanList[position].value?:""
                cityName=cityBeanList[position].label?:""
                adapter.notifyDataSetChanged()
            }
        }
    }

    private class ProvinceAdapter(layoutResId: Int, data: MutableList<ProvinceBean>) :
        BaseQuickAdapter<ProvinceBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Shows the label and picks the selected or unselected radio icon from flag;
         * CityAdapter.convert does the same for cities.
         */
        override fun convert(holder: BaseViewHolder, item: ProvinceBean) {
            holder.setText(R.id.name,item.label)
            if (item.flag){
                holder.setImageResource(R.id.radio_icon,R.mipmap.radio_select_icon)
            }else{
                holder.setImageResource(R.id.radio_icon,R.mipmap.radio_unselect_icon)
            }
        }
    }
    private class CityAdapter(layoutResId: Int, data: MutableList<CityBean>) :
        BaseQuickAdapter<CityBean, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: CityBean) {
            holder.setText(R.id.name,item.label)
            if (item.flag){
                holder.setImageResource(R.id.radio_icon,R.mipmap.radio_select_icon)
            }else{
                holder.setImageResource(R.id.radio_icon,R.mipmap.radio_unselect_icon)
            }
        }
    }
}
