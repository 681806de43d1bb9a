/*
 * Builds a filter panel in which each FunnelDialogEntity row becomes one filter. The constructor
 * fills each row's options by type code: from fixed label/value lists, from shared preferences,
 * from a data-dictionary lookup by TYPECODE, or from server lists that arrive later and rebind
 * only their own row. A row is drawn as a three-column grid of option chips (a nested
 * DatadictAdapter over entity.parts), as a text or number field, or as a tappable line that opens
 * a picker screen. A choice is written back into the entity (index, name) and reported through
 * OnItemClickListener2 with the row position, the option's C_VOUCHERID and, for 自定义, start and end
 * times. datadicts holds a row's full option list and parts holds the visible ones; the 更多/收起
 * control swaps parts between the first moreThreshold options and all of them.
 */
package com.zentafen.mcr_s5.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.hotRod.AutoBrandModelActivity
import com.zentafen.mcr_s5.activity.module.ChooseLabelActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.activity.module.ProvinceCityActivity
import com.zentafen.mcr_s5.bean.AccountBean
import com.zentafen.mcr_s5.bean.CodeEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.FollowUpEntity
import com.zentafen.mcr_s5.bean.FunnelDialogEntity
import com.zentafen.mcr_s5.bean.StroeBean
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.custom.CustomDateDialog
import com.zentafen.mcr_s5.custom.EditTextWatcher
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DatadictUtils.Companion.getDatadicList
import com.zentafen.mcr_s5.utils.DatadictUtils.Companion.getDatadict
import com.zentafen.mcr_s5.utils.DatadictUtils.Companion.getTypeList
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.SharedPreferencesUtils

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Rows are matched by entity.type against the companion's codes; a type the constructor does not
 * name falls through to a dictionary lookup by TYPECODE.
 */
class FilterOptions : BaseQuickAdapter2<FunnelDialogEntity> {
    /**
     * Receives every selection. It stays null until setOnClickListener2 is called, and each
     * callback checks it first, so choices made before then are only stored in the entity.
     */
    private var listener: OnItemClickListener2? = null
    /**
     * Set by the matching secondary constructor after the primary one has finished. The picker
     * launchers try activity first and then fragment, so the result arrives in that host with
     * request code 102.
     */
    private var activity: Activity? = null
    private var fragment: Fragment? = null
    /**
     * Row whose picker or staff picker was opened last. The host reads it through getCurrentEntity
     * when the result comes back, and clear resets it to null.
     */
    private var selectedEntity: FunnelDialogEntity? = null
    /**
     * Holds the stored sort choices (C_SORTIDXTYPE, C_KHPX), the store code C_LOCCODE used by the
     * user list, UserId and the LOCCODEMAP JSON.
     */
    private var prefs: SharedPreferencesUtils? = null
    /**
     * Number of chips shown while a row is collapsed; only collapsible lists longer than this get
     * the more control. With 12 date options, the first 6 show until 更多 is tapped.
     */
    private var moreThreshold = 6
    /**
     * Built by initApi during construction and passed to every request together with a full URL.
     */
    private var apiService: ApiService? = null
    private val expandedLabel = ""
    /**
     * Date choices for TYPE_SOURCE_DAYS. Labels are paired by position with dateValues when both
     * are passed to getDatadicList, so 本月 goes with "3".
     */
    private val dateLabels: List<String> = mutableListOf<String>(
        "全部",
        "本月",
        "上月",
        "今年",
        "去年",
        "本周",
        "上周",
        "今天",
        "昨天",
        "最近7天",
        "最近30天",
        "自定义"
    )
    private val dateValues: List<String> = mutableListOf<String>(
        "",
        "3",
        "6",
        "9",
        "10",
        "2",
        "5",
        "1",
        "4",
        "7",
        "30",
        ""
    )
    /**
     * The same date choices, used for TYPE_DATE_RANGE_DETAIL, which collapses to six chips.
     */
    private val dateLabelsAlt: List<String> = mutableListOf<String>(
        "全部",
        "本月",
        "上月",
        "今年",
        "去年",
        "本周",
        "上周",
        "今天",
        "昨天",
        "最近7天",
        "最近30天",
        "自定义"
    )
    private val dateValuesAlt: List<String> = mutableListOf<String>(
        "",
        "3",
        "6",
        "9",
        "10",
        "2",
        "5",
        "1",
        "4",
        "7",
        "30",
        ""
    )
    /**
     * Single 自定义 chip for TYPE_CUSTOM_BRAND, paired with an empty value list. Tapping it opens the
     * date dialog in onChildItemClick.
     */
    private val customDateLabels: List<String> = mutableListOf<String>("自定义")
    private val customDateValues: List<String> = ArrayList<String>()
    /**
     * Used for TYPE_DATE_RANGE, which is set up with clickMore false, so all twelve chips show at
     * once.
     */
    private val createDateLabels: List<String> = mutableListOf<String>(
        "全部",
        "本月",
        "上月",
        "今年",
        "去年",
        "本周",
        "上周",
        "今天",
        "昨天",
        "最近7天",
        "最近30天",
        "自定义"
    )
    private val createDateValues: List<String> = mutableListOf<String>(
        "",
        "3",
        "6",
        "9",
        "10",
        "2",
        "5",
        "1",
        "4",
        "7",
        "30",
        ""
    )
    /**
     * Visit-count filter for TYPE_VISIT_KIND; 首次 goes with "1" and 多次 with "2".
     */
    private val visitLabels: List<String> = mutableListOf<String>("全部", "首次", "多次")
    private val visitValues: List<String> = mutableListOf<String>("", "1", "2")
    /**
     * Arrival filter for TYPE_ARRIVAL_KIND, paired with arrivalValues by position.
     */
    private val arrivalLabels: List<String> =
        mutableListOf<String>("全部", "自然到店", "预约到店")
    private val arrivalValues: List<String> = mutableListOf<String>("", "1", "2")
    /**
     * Task status filter for TYPE_STATUS, paired with statusValues "0" to "3" after 全部.
     */
    private val statusLabels: List<String> = mutableListOf<String>(
        "全部", " 已超时", "准时完成",
        "已逾期", "执行中"
    )
    private val statusValues: List<String> = mutableListOf<String>("", "0", "1", "2", "3")
    /**
     * Binding filter for TYPE_BIND_STATUS; the two states go with the A47700 status codes below.
     */
    private val bindLabels: List<String> = mutableListOf<String>("全部", "已绑定", "待绑定")
    private val bindValues: List<String> =
        mutableListOf<String>("", "A47700_C_STATUS_0000", "A47700_C_STATUS_0001")
    /**
     * Clue-source choices for TYPE_CLUE_SOURCE. The values mix short codes and dictionary codes
     * and are sent as listed.
     */
    private val storeLabels: List<String> = mutableListOf<String>(
        "全部", "未到店",
        "自然到店留档", "未预约客户到店", "预约客户到店"
    )
    private val storeValues: List<String> = mutableListOf<String>(
        "",
        "WDD",
        "C_CLUESOURCE_DD_0000",
        "YXDD",
        "C_CLUESOURCE_DD_0002"
    )
    /**
     * Audit choices for TYPE_AUDIT. The values are text values rather than codes and are paired by
     * position as listed.
     */
    private val auditLabels: List<String> = mutableListOf<String>("全部", "是", "否")
    private val auditValues: List<String> = mutableListOf<String>("", "未审核", "已审核")
    /**
     * First yes/no set, which sends the text itself; used by TYPE_YES_NO.
     */
    private val yesNoLabels: List<String> = mutableListOf<String>("全部", "是", "否")
    private val yesNoValues: List<String> = mutableListOf<String>("", "是", "否")
    /**
     * Second yes/no set, which sends "1" and "0"; used by TYPE_YES_NO_TWO.
     */
    private val yesNoLabelsTwo: List<String> = mutableListOf<String>("全部", "是", "否")
    private val yesNoValuesTwo: List<String> = mutableListOf<String>("", "1", "0")
    /**
     * Third yes/no set, which sends "1" and "0". It is also reused by TYPE_DUPLICATE_YES_NO and
     * TYPE_DUPLICATE_TWO.
     */
    private val yesNoLabelsThree: List<String> = mutableListOf<String>("全部", "是", "否")
    private val yesNoValuesThree: List<String> = mutableListOf<String>("", "1", "0")
    /**
     * Sort choices for TYPE_SORT_ORDER. A chosen value is saved under C_SORTIDXTYPE and used to
     * preselect the chip on the next build.
     */
    private val sortLabels: List<String> = mutableListOf<String>("活跃时间", "创建时间")
    private val sortValues: List<String> =
        mutableListOf<String>("A47500_C_DDPX_0000", "A47500_C_DDPX_0001")
    /**
     * Six duration buckets for TYPE_DURATION. Six is not above moreThreshold, so all of them show
     * and the row gets no more control.
     */
    private val durationLabels: List<String> = mutableListOf<String>(
        "1分钟内",
        "1—3分钟",
        "3-10分钟",
        "10-30分钟",
        "30-60分钟",
        "60分钟以上"
    )
    private val durationValues: List<String> = mutableListOf<String>("0", "1", "2", "3", "4", "5")
    /**
     * Viewpoint choices for TYPE_PERSPECTIVE, sent as "1" or "2".
     */
    private val perspectiveLabels: List<String> =
        mutableListOf<String>("动态发生视角", "历史追溯视角")
    private val perspectiveValues: List<String> = mutableListOf<String>("1", "2")
    /**
     * Visit-scope choices for TYPE_SCHEDULE_SOURCE.
     */
    private val scopeLabels: List<String> = mutableListOf<String>("全部", "到店", "上门")
    private val scopeValues: List<String> = mutableListOf<String>("", "0", "1")
    /**
     * Order choices for TYPE_ORDER_KIND. The constructor preselects index 0, so 活跃 starts
     * highlighted.
     */
    private val orderLabels: List<String> = mutableListOf<String>("活跃", "门店等级", "创建时间")
    private val orderValues: List<String> = mutableListOf<String>("0", "2", "5")

    /**
     * 构造方法
     * @param mContext Context
     * @param datas MutableList<FunnelDialogEntity>
     */
    constructor(mContext: Context, datas: MutableList<FunnelDialogEntity>) : super(
        mContext,
        datas,
        R.layout.item_dialog_label
    ) {
        // Preferences and the API service must exist before the loop, because the LOCCODEMAP
        // branch and the loaders use them.
        this.prefs = SharedPreferencesUtils.getInstance(mContext)
        this.initApi(mContext)
        // Each entity gets its options by type. Remote types get theirs only when the response
        // arrives, so their grids start from whatever parts the entity already held.
        for (entity in datas) {
            if (entity.type == TYPE_DATE_RANGE) {
                // clickMore false: all twelve date chips show without collapsing.
                this.setDatadicts(
                    entity,
                    getDatadicList(this.createDateLabels, this.createDateValues),
                    false
                )
            } else if (entity.type == TYPE_DATE_RANGE_DETAIL) {
                // Collapsible: 12 options exceed 6, so parts starts as the first six and clickMore
                // is set.
                this.setDatadicts(
                    entity,
                    getDatadicList(this.dateLabelsAlt, this.dateValuesAlt),
                    true
                )
            } else if (entity.type == TYPE_SOURCE_DAYS) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.dateLabels, this.dateValues),
                    false
                )
            } else if (entity.type == TYPE_VISIT_KIND) {
                // Three options, under the threshold, so parts is the full list and the row has no
                // more control.
                this.setDatadicts(
                    entity,
                    getDatadicList(this.visitLabels, this.visitValues),
                    true
                )
            } else if (entity.type == TYPE_ARRIVAL_KIND) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.arrivalLabels, this.arrivalValues),
                    true
                )
            } else if (entity.type == TYPE_STATUS) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.statusLabels, this.statusValues),
                    true
                )
            } else if (entity.type == TYPE_BIND_STATUS) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.bindLabels, this.bindValues),
                    true
                )
            } else if (entity.type == TYPE_CLUE_SOURCE) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.storeLabels, this.storeValues),
                    true
                )
            } else if (entity.type == TYPE_ADD_ALL) {
                // Only a single 全部 option, placed in both datadicts and parts.
                this.addAllOption(entity)
            } else if (entity.type == TYPE_PLACEHOLDER || entity.type == TYPE_MULTI_CONTENT) {
                // User options are filled in later by loadUsers.
                this.loadUsers(entity)
            } else if (entity.type == TYPE_NUMBER_INPUT) {
                // One blank option gives the entity a part; the row itself renders an EditText,
                // not a grid.
                entity.parts.add(getDatadict(""))
            } else if (entity.type == TYPE_TEXT_INPUT || entity.type == TYPE_PLATE_INPUT) {
                entity.parts.add(getDatadict(""))
            } else if (entity.type == TYPE_LOCATION_MAP) {
                val datadicts: MutableList<Datadict> = ArrayList<Datadict>()
                // LOCCODEMAP holds a JSON array of CodeEntity. Each NAME/CODE pair becomes an
                // option, and no 全部 entry is added here.
                val locCodeMap = this.prefs!!.getString("LOCCODEMAP")
                val tempDatadicts =
                    JsonUtils.fromJsonList<CodeEntity>(locCodeMap, CodeEntity::class.java)
                for (i in tempDatadicts.indices) {
                    datadicts.add(getDatadict(tempDatadicts[i].NAME, tempDatadicts[i].CODE))
                }
                this.setDatadicts(entity, datadicts, true)
            } else if (entity.type == TYPE_HIDDEN || entity.type == TYPE_HIDDEN_THREE || entity.type == TYPE_BRAND_PICKER || entity.type == TYPE_HIDDEN_TWO) {
                // Picker rows carry no option list; their shown text is item.name, which is filled
                // from the picker result.
                continue
            } else if (entity.type == TYPE_ADD_ALL_ITEMS) {
                this.addAllOption(entity)
            } else if (entity.type == TYPE_AUDIT) {
                this.setDatadicts(entity, getDatadicList(this.auditLabels, this.auditValues), true)
            } else if (entity.type == TYPE_YES_NO) {
                this.setDatadicts(entity, getDatadicList(this.yesNoLabels, this.yesNoValues), true)
            } else if (entity.type == TYPE_YES_NO_TWO) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.yesNoLabelsTwo, this.yesNoValuesTwo),
                    true
                )
            } else if (entity.type == TYPE_YES_NO_THREE) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.yesNoLabelsThree, this.yesNoValuesThree),
                    true
                )
            } else if (entity.type == TYPE_SORT_ORDER) {
                // Preselects the chip whose value equals the string stored under C_SORTIDXTYPE.
                this.setDatadictsWithSaved(
                    entity,
                    getDatadicList(this.sortLabels, this.sortValues),
                    true,
                    "C_SORTIDXTYPE"
                )
            } else if (entity.type == TYPE_CUSTOM_BRAND) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.customDateLabels, this.customDateValues),
                    true
                )
            } else if (entity.type == TYPE_DURATION) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.durationLabels, this.durationValues),
                    true
                )
            } else if (entity.type == TYPE_PERSPECTIVE) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.perspectiveLabels, this.perspectiveValues),
                    true
                )
            } else if (entity.type == TYPE_SCHEDULE_SOURCE) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.scopeLabels, this.scopeValues),
                    true
                )
            } else if (entity.type == TYPE_STORE) {
                this.loadStores(entity)
            } else if (entity.type == TYPE_FOLLOW_UP) {
                this.loadFollowUps(entity)
            } else if (entity.type == TYPE_CATEGORY) {
                // TYPE_CATEGORY loads the a412 master-data list through loadLocationMap.
                this.loadLocationMap(entity)
            } else if (entity.type == TYPE_REGION_PICKER || entity.type == TYPE_LABEL_PICKER || entity.type == TYPE_MODEL_PICKER) {
                continue
            } else if (entity.type == TYPE_TYPECODE_LIST) {
                // TYPECODE selects which a800 list is loaded; a null TYPECODE becomes an empty
                // code.
                this.loadTypeList(entity, entity.TYPECODE ?: "")
            } else if (entity.type == TYPE_DUPLICATE_YES_NO) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.yesNoLabelsThree, this.yesNoValuesThree),
                    true
                )
            } else if (entity.type == TYPE_DUPLICATE_TWO) {
                this.setDatadicts(
                    entity,
                    getDatadicList(this.yesNoLabelsThree, this.yesNoValuesThree),
                    true
                )
            } else if (entity.type == TYPE_ORDER_KIND) {
                // Sets the selection before the options, so the first order chip is highlighted
                // from the start.
                entity.index = 0
                this.setDatadicts(entity, getDatadicList(this.orderLabels, this.orderValues), true)
            } else {
                // Any other type is looked up as a dictionary list by TYPECODE, with 全部 put in
                // front at index 0.
                val tempAdapter = getTypeList(
                    mContext,
                    entity.TYPECODE ?: ""
                )
                tempAdapter.add(0, getDatadict("全部"))
                this.setDatadicts(entity, tempAdapter, true)
            }
        }
    }

    /**
     * 构造方法
     * @param activity Activity
     * @param datas MutableList<FunnelDialogEntity>
     */
    constructor(activity: Activity, datas: MutableList<FunnelDialogEntity>) : this(
        activity as Context,
        datas
    ) {
        // Runs after the primary constructor, so requests have already started; only the picker
        // launchers read this field.
        this.activity = activity
    }

    /**
     * 构造方法
     * @param fragment Fragment
     * @param datas MutableList<FunnelDialogEntity>
     */
    constructor(fragment: Fragment, datas: MutableList<FunnelDialogEntity>) : this(
        fragment.requireContext(),
        datas
    ) {
        // Runs after the primary constructor; requireContext needs the fragment to be attached
        // when the adapter is built.
        this.fragment = fragment
    }

    /**
     * 获取当前单击的对象实体
     * @return FunnelDialogEntity?
     */
    fun getCurrentEntity(): FunnelDialogEntity? {
        // Null until a picker or staff picker is opened, and again after clear.
        return this.selectedEntity
    }

    /**
     * 清除
     */
    fun clear() {
        // Resets every row's shown text. Rows marked isDefault keep their selected index, so their
        // highlight stays; others go to -1, which matches no chip. Option lists are left as they
        // are.
        for (entity in this.data) {
            entity.name = ""
            if (!entity.isDefault) {
                entity.index = -1
            }
        }
        this.selectedEntity = null
        // Rebinding every row rebuilds each nested grid, so the highlights follow the reset
        // indexes.
        this.notifyDataSetChanged()
    }

    /**
     * 设置监听器
     * @param onClickListener OnItemClickListener2
     */
    fun setOnClickListener2(onClickListener: OnItemClickListener2) {
        this.listener = onClickListener
    }

    /**
     * 初始化api
     * @param context Context
     */
    private fun initApi(context: Context) {
        // Builds the Retrofit service with Gson conversion and RxJava2 call adapters over the
        // client from OkHttpClientProvider.
        val i = Retrofit.Builder()
        i.baseUrl("http://203.0.113.10:70/prod-api/")
        i.addConverterFactory(GsonConverterFactory.create())
        i.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        i.client(OkHttpClientProvider.getClient(context))
        apiService = i.build().create(ApiService::class.java)
    }

    /**
     * 转换
     * @param holder BaseViewHolder2
     * @param item FunnelDialogEntity
     * @param position Int
     */
    override fun convert(holder: BaseViewHolder2, item: FunnelDialogEntity, position: Int) {
        holder.setVisible(R.id.tv_title_more, item.type != TYPE_NUMBER_INPUT)
        holder.setVisible(R.id.et_content_name, item.type == TYPE_NUMBER_INPUT)
        holder.setText2(R.id.tv_name, item.title)
        holder.setText2(R.id.tv_unit, "")
        holder.setVisible(R.id.tv_title_more, item.clickMore)

        // Picker rows hide the grid and the field and show item.name in the more line with a 请选择
        // hint. Tapping the line opens the screen for that type.
        if (item.type == TYPE_HIDDEN || item.type == TYPE_HIDDEN_TWO || item.type == TYPE_HIDDEN_THREE || item.type == TYPE_BRAND_PICKER || item.type == TYPE_REGION_PICKER || item.type == TYPE_MODEL_PICKER || item.type == TYPE_LABEL_PICKER) {
            holder.setVisible(R.id.rv_content, false)
            holder.setVisible(R.id.et_content_name, false)
            holder.setVisible(R.id.tv_title_more, true)
            val titleMore = holder.getView<View>(R.id.tv_title_more) as TextView
            titleMore.setText(item.name)
            titleMore.setHint("请选择")
            holder.setOnClickListener3(R.id.ll_title_more) { v: View? ->
                openPickerActivity(
                    item,
                    this,
                    v as View
                )
            }
        } else if (item.type == TYPE_TEXT_INPUT || item.type == TYPE_PLATE_INPUT) {
            holder.setVisible(R.id.rv_content, false)
            holder.setVisible(R.id.et_content_name, true)
            // The old watcher must come off before the text is set. Otherwise setting this item's
            // name would fire the watcher bound for the recycled view's previous item and
            // overwrite that item's name.
            detachWatcher(holder.getView<View>(R.id.et_content_name) as EditText)
            holder.setText2(R.id.et_content_name, item.name)
            val editText = holder.getView<View>(R.id.et_content_name) as EditText
            // The plate row hints a full frame-number search; other text rows use TYPECODE as the
            // hint.
            editText.setInputType(InputType.TYPE_CLASS_TEXT)
            if (item.type == TYPE_PLATE_INPUT) {
                editText.setHint("搜索车架号全号")
            } else {
                editText.setHint(item.TYPECODE)
            }
            // Each bind replaces the watcher on the recycled EditText. The watcher writes into
            // the item it was bound with.
            attachWatcher(editText, EditTextWatcher(object :
                EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                    if (listener != null) {
                        // Empty text is stored and reported as null, so a cleared field reads the
                        // same as one never filled.
                        val text = if (TextUtils.isEmpty(c.toString())) null else c.toString()
                        item.name = text
                        // Reports the row position and the text, with no start or end time.
                        listener!!.onSelected(position, text, null, null)
                    }
                }
            }))
        } else if (item.type == TYPE_NUMBER_INPUT) {
            holder.setVisible(R.id.rv_content, false)
            holder.setVisible(R.id.et_content_name, true)
            // The title holds a label and an optional unit separated by a comma: "Mileage,km"
            // shows Mileage with unit km, and a title without a comma shows no unit.
            val titles = item.title?.split(",") as MutableList<String>
            holder.setText2(R.id.tv_name, titles[0])
            holder.setText2(R.id.tv_unit, if (titles.size > 1) titles[1] else "")
            val editText = holder.getView<View>(R.id.et_content_name) as EditText
            editText.setInputType(InputType.TYPE_CLASS_NUMBER)
            editText.setHint("请输入数字")
            // attachWatcher removes any watcher this adapter left on the view first, so a field
            // has at most one such watcher.
            attachWatcher(editText, EditTextWatcher(object :
                EditTextWatcher.OnTextChangedListener {
                override fun onTextChanged(c: CharSequence?, start: Int, before: Int, count: Int) {
                    if (listener != null) {
                        val text = if (TextUtils.isEmpty(c.toString())) null else c.toString()
                        item.name = text
                        listener!!.onSelected(position, text, null, null)
                    }
                }
            }))
        } else if (item.type == TYPE_MULTI_CONTENT) {
            // Staff rows show user chips in the grid, and their more line opens the staff picker
            // instead of expanding.
            holder.setVisible(R.id.rv_content, true)
            holder.setVisible(R.id.et_content_name, false)
            val recyclerView = holder.getView<View>(R.id.rv_content) as RecyclerView
            this.bindRecycler(recyclerView, item, R.layout.item_date_detail, position)
            holder.setVisible(R.id.tv_title_more, true)
            holder.setText2(R.id.tv_title_more, if (expandedLabel.isNotEmpty()) this.expandedLabel else "更多")
            holder.setOnClickListener3(R.id.ll_title_more) { v: View? ->
                this.openStaffPicker(
                    item,
                    this,
                    v as View
                )
            }
        } else {
            // Option rows: the label reads 收起 when more than moreThreshold chips are visible and
            // 更多 otherwise. For example, 12 visible parts give 收起 and 6 give 更多.
            holder.setVisible(R.id.rv_content, true)
            holder.setVisible(R.id.et_content_name, false)
            val recyclerView = holder.getView<View>(R.id.rv_content) as RecyclerView
            this.bindRecycler(recyclerView, item, R.layout.item_date_detail, position)
            holder.setText2(R.id.tv_title_more, if (item.parts.size > this.moreThreshold) "收起" else "更多")
            // Tapping the line switches between six and all chips through toggleExpand.
            holder.setOnClickListener3(R.id.ll_title_more) { v: View? ->
                this.toggleExpand(
                    item,
                    this,
                    holder,
                    v as View
                )
            }
        }
    }

    /**
     * The current watcher is kept in the view's tag under the et_content_name id, so a later bind
     * can find and remove it. The tag is then cleared.
     */
    private fun detachWatcher(editText: EditText) {
        (editText.getTag(R.id.et_content_name) as? TextWatcher)?.let {
            editText.removeTextChangedListener(it)
        }
        editText.setTag(R.id.et_content_name, null)
    }

    /**
     * Stores the new watcher in the same tag slot, so the next detachWatcher removes exactly this
     * one.
     */
    private fun attachWatcher(editText: EditText, watcher: TextWatcher) {
        detachWatcher(editText)
        editText.addTextChangedListener(watcher)
        editText.setTag(R.id.et_content_name, watcher)
    }

    /**
     * 打开对应的选择页面，并记录当前点击的实体
     */
    private fun openPickerActivity(entity: FunnelDialogEntity, adapter: FilterOptions, view: View) {
        // Only the region, brand, model and label picker types map to a screen; the region picker
        // also gets a source extra.
        val intent: Intent?
        if (entity.type == TYPE_REGION_PICKER) {
            intent = Intent(adapter.mContext, ProvinceCityActivity::class.java)
            intent.putExtra("soure", "customerlist")
        } else if (entity.type == TYPE_BRAND_PICKER) {
            intent = Intent(adapter.mContext, BrandListActivity::class.java)
        } else if (entity.type == TYPE_MODEL_PICKER) {
            intent = Intent(adapter.mContext, AutoBrandModelActivity::class.java)
        } else if (entity.type == TYPE_LABEL_PICKER) {
            intent = Intent(adapter.mContext, ChooseLabelActivity::class.java)
        } else {
            intent = null
        }
        // modify is added to each launched picker.
        intent?.putExtra("modify", true)
        // Activity, then fragment, decides who receives the result with request code 102. With
        // neither, the screen starts from the context and no result is expected.
        if (adapter.activity != null) {
            adapter.activity?.startActivityForResult(intent, 102)
        } else if (adapter.fragment != null) {
            adapter.fragment?.startActivityForResult(intent, 102)
        } else {
            adapter.mContext.startActivity(intent)
        }
        // Recorded so the host can match the returned value to this row through getCurrentEntity.
        adapter.selectedEntity = entity
    }

    /**
     * 打开员工选择页面，并记录当前点击的实体
     */
    private fun openStaffPicker(entity: FunnelDialogEntity, adapter: FilterOptions, view: View) {
        // The staff picker gets the row title as typeName. Launching and recording follow the same
        // rules as openPickerActivity.
        val intent = Intent(adapter.mContext, ChooseStaffNewActivity::class.java)
        intent.putExtra("typeName", entity.title)
        if (adapter.activity != null) {
            adapter.activity?.startActivityForResult(intent, 102)
        } else if (adapter.fragment != null) {
            adapter.fragment?.startActivityForResult(intent, 102)
        } else {
            adapter.mContext.startActivity(intent)
        }
        adapter.selectedEntity = entity
    }

    /**
     * 在显示全部选项和只显示前几项之间切换
     */
    private fun toggleExpand(
        entity: FunnelDialogEntity,
        adapter: FilterOptions,
        holder: BaseViewHolder2,
        view: View
    ) {
        // Acts only on collapsible rows that have visible chips. A parts size equal to
        // moreThreshold means collapsed, so parts is refilled from datadicts; any other size is
        // cut back to the first moreThreshold. With 12 options: 6 becomes 12 with 收起, then 12
        // becomes 6 with 更多.
        if (entity.clickMore && !entity.parts.isEmpty()) {
            val parts = entity.parts
            if (entity.parts.size == adapter.moreThreshold) {
                parts.clear()
                parts.addAll(entity.datadicts)
                holder.setText2(R.id.tv_title_more, "收起")
            } else {
                parts.clear()
                for (i in 0..<adapter.moreThreshold) {
                    parts.add(entity.datadicts.get(i))
                }
                holder.setText2(R.id.tv_title_more, "更多")
            }
            // The nested adapter stored by bindRecycler redraws the grid in place. index still
            // lines up, because both branches leave parts as a prefix of datadicts.
            entity.commonRecyAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * 绑定recycler
     * @param recyclerView RecyclerView
     * @param item FunnelDialogEntity
     * @param layoutResId Int
     * @param position Int
     */
    private fun bindRecycler(
        recyclerView: RecyclerView,
        item: FunnelDialogEntity,
        layoutResId: Int,
        position: Int
    ) {
        // A new three-column grid and adapter are built on every bind over the entity's current
        // parts list, so a list replaced by a loader shows once its row is rebound.
        recyclerView.setLayoutManager(GridLayoutManager(this.mContext, 3))
        val listAdapter: DatadictAdapter = DatadictAdapter(layoutResId, item, item.parts)
        listAdapter.addChildClickViewIds(R.id.tv_label)
        recyclerView.setAdapter(listAdapter)
        // Kept so toggleExpand can refresh this grid without rebinding the row.
        item.commonRecyAdapter = listAdapter
        // p is the chip's position inside the grid; position is the outer row and is what the
        // listener receives.
        listAdapter.setOnItemChildClickListener { _, v, p ->
            this.onChildItemClick(
                item,
                this,
                position,
                v,
                p
            )
        }
    }

    /**
     * 选项点击：“自定义”弹出时间选择框，其余直接回调选中值
     */
    private fun onChildItemClick(
        entity: FunnelDialogEntity,
        adapter: FilterOptions,
        position: Int,
        view: View,
        index: Int
    ) {
        if (view.getId() == R.id.tv_label) {
            // index is the chip position in parts, which DatadictAdapter compares to highlight;
            // name is the label the row shows.
            entity.index = index
            entity.name = entity.parts.get(index).C_NAME
            // A full rebind rebuilds the grids, so the new highlight appears in every row.
            adapter.notifyDataSetChanged()
            // A 自定义 chip opens the date dialog. The listener hears the chip's value with the
            // chosen start and end only when the dialog confirms.
            if (entity.parts.get(index).C_NAME.equals("自定义")) {
                val dialog = CustomDateDialog(adapter.mContext, object : CustomDateDialog.OnConfirmListener {
                    override fun onConfirm(dialog: Dialog, confirmed: Boolean, startTime: String, endTime: String) {
                        if (adapter.listener != null) {
                            adapter.listener!!.onSelected(
                                position,
                                entity.parts.get(index).C_VOUCHERID,
                                startTime,
                                endTime
                            )
                        }
                        dialog.dismiss()
                    }
                })
                dialog.setTitleText("自定义")
                dialog.show()
            } else {
                // A sort choice is stored under C_SORTIDXTYPE, which setDatadictsWithSaved reads
                // to preselect it on the next build.
                if (entity.type == TYPE_SORT_ORDER) {
                    adapter.prefs?.putString(
                        "C_SORTIDXTYPE",
                        entity.parts.get(index).C_VOUCHERID.toString()
                    )
                } else if (entity.type == TYPE_FOLLOW_UP) {
                    // The follow-up order is also saved to the server; a null value is sent as an
                    // empty string.
                    val voucherId = entity.parts.get(index).C_VOUCHERID
                    adapter.saveFollowUpOrder(position, voucherId ?: "", entity)
                }
                // The listener hears each non-custom choice here at once. For follow-up rows,
                // saveFollowUpOrder calls it again after a successful save.
                if (adapter.listener != null) {
                    adapter.listener!!.onSelected(
                        position,
                        entity.parts.get(index).C_VOUCHERID,
                        null,
                        null
                    )
                }
            }
        }
    }

    /**
     * 加载a412主数据列表
     * @param item FunnelDialogEntity
     */
    private fun loadLocationMap(item: FunnelDialogEntity) {
        // Started during construction. If the response is not a success, the row is left as it
        // was.
        ApiRequestManager.getInstance().getRequest(
            this.apiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_TYPE_DD_ID=A41200_C_TYPE_0000",
            ResponseObserver(this.mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        val s = `object`.getJSONObject("data").getString("list")
                        val strsList = JsonUtils.fromJsonList<Datadict>(s, Datadict::class.java)
                        for (i in 0..<strsList.size) {
                            val dict = strsList[i]
                            // The server id becomes the value sent when the chip is chosen.
                            dict.C_VOUCHERID = dict.C_ID
                        }
                        val defaultDict: Datadict = Datadict()
                        defaultDict.C_NAME = "全部"
                        // 全部 goes in front at index 0 and carries no value.
                        strsList.add(0, defaultDict)
                        setDatadicts(item, strsList, true)
                        // Rebinding makes bindRecycler wrap the new parts list.
                        this@FilterOptions.notifyItemChanged(this@FilterOptions.data.indexOf(item))
                    }
                }
            })
        )
    }

    /**
     * 加载门店
     * @param entity FunnelDialogEntity
     */
    private fun loadStores(entity: FunnelDialogEntity) {
        ApiRequestManager.getInstance().getRequest(
            this.apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a403/list",
            ResponseObserver(this.mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        val data = `object`.getString("data")
                        val beans = JsonUtils.fromJsonList<StroeBean>(data, StroeBean::class.java)
                        val tempDatadicts = ArrayList<Datadict>()
                        for (i in beans.indices) {
                            val bean = Datadict()
                            // The store code C_LOCCODE is the value sent on selection, and the
                            // store name is shown.
                            bean.C_VOUCHERID = beans[i].C_LOCCODE
                            bean.C_NAME = beans[i].C_NAME
                            tempDatadicts.add(bean)
                        }
                        val defaultDict: Datadict = Datadict()
                        defaultDict.C_NAME = "全部"
                        tempDatadicts.add(0, defaultDict)
                        setDatadicts(entity, tempDatadicts, true)
                        this@FilterOptions.notifyItemChanged(this@FilterOptions.data.indexOf(entity))
                    }
                }
            })
        )
    }

    /**
     * 添加“全部”选项
     * @param item FunnelDialogEntity
     */
    private fun addAllOption(item: FunnelDialogEntity) {
        // datadicts and parts both get the same single 全部 entry.
        item.datadicts.add(getDatadict("全部"))
        item.parts.add(item.datadicts.get(0))
    }

    /**
     * 加载follow ups
     * @param entity FunnelDialogEntity
     */
    private fun loadFollowUps(entity: FunnelDialogEntity) {
        ApiRequestManager.getInstance().getRequest(
            this.apiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/list?TYPE=16",
            ResponseObserver(this.mContext!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        // Stored sort key. Each option whose C_KHPX equals it sets index, so with
                        // several matches the last one wins, and with none index keeps its
                        // previous value.
                        val c_KHPX = prefs?.getString("C_KHPX")
                        val data = `object`.getJSONObject("data")
                        val content = data.getString("content")
                        val entities =
                            JsonUtils.fromJsonList<FollowUpEntity>(content, FollowUpEntity::class.java)
                        val tempDatadicts = ArrayList<Datadict>()
                        for (i in entities.indices) {
                            if (entities[i].C_KHPX.equals(c_KHPX)) {
                                entity.index = i
                            }
                            val bean: Datadict = Datadict()
                            // C_KHPX is the value sent. The shown name has the fixed leading and
                            // trailing words removed.
                            bean.C_VOUCHERID = entities[i].C_KHPX
                            bean.C_NAME =
                                entities[i].C_NAME?.replace("按潜客", "")?.replace("排序", "")
                            tempDatadicts.add(bean)
                        }
                        setDatadicts(entity, tempDatadicts, true)
                        // The raw entities are kept because saveFollowUpOrder sends them back with
                        // updated status.
                        entity.entitys = entities
                        this@FilterOptions.notifyItemChanged(this@FilterOptions.data.indexOf(entity))
                    }
                }
            })
        )
    }

    /**
     * 设置帐户组
     * @param item FunnelDialogEntity
     * @param datas MutableList<AccountBean>
     */
    private fun setAccounts(item: FunnelDialogEntity, datas: MutableList<AccountBean>) {
        // An empty list starts another loadUsers request. Otherwise each account shows nickName
        // and sends u051Id.
        val tempDatadicts = ArrayList<Datadict>()
        if (datas.isEmpty()) {
            this.loadUsers(item)
        } else {
            for (bean in datas) {
                tempDatadicts.add(getDatadict(bean.nickName, bean.u051Id))
            }
            this.setDatadicts(item, tempDatadicts, true)
        }
    }

    /**
     * 设置datadicts
     * @param item FunnelDialogEntity
     * @param datas MutableList<Datadict>
     * @param clickMore Boolean
     */
    private fun setDatadicts(item: FunnelDialogEntity, datas: MutableList<Datadict>, clickMore: Boolean) {
        // With no preference key there is no preselection; index stays as it was.
        this.setDatadictsWithSaved(item, datas, clickMore, "")
    }

    /**
     * 设置datadicts，并按已保存的值选中对应项
     * @param item FunnelDialogEntity
     * @param datas MutableList<Datadict>
     * @param isClickMore Boolean
     * @param type String?
     */
    private fun setDatadictsWithSaved(
        item: FunnelDialogEntity,
        datas: MutableList<Datadict>,
        isClickMore: Boolean,
        type: String?
    ) {
        // With a preference key, the first option whose value equals the stored string becomes
        // selected. With no match, index is unchanged.
        if (!TextUtils.isEmpty(type)) {
            val c_KHPX: String? = if (this.prefs == null) null else this.prefs!!.getString(type!!, "")
            for (i in datas.indices) {
                if (datas.get(i).C_VOUCHERID.equals(c_KHPX)) {
                    item.index = i
                    break
                }
            }
        }

        // Options are appended to whatever datadicts already holds.
        item.datadicts.addAll(datas)
        // A collapsible list longer than moreThreshold shows its first moreThreshold options, so
        // 12 options leave 6 visible with clickMore true. Otherwise parts becomes the very same
        // list object as datadicts and the row gets no more control.
        if (isClickMore && item.datadicts.size > this.moreThreshold) {
            item.parts.clear()
            for (i in 0..<this.moreThreshold) {
                item.parts.add(item.datadicts.get(i))
            }
            item.clickMore = true
        } else {
            item.parts = item.datadicts
            item.clickMore = false
        }
    }

    /**
     * 保存跟进排序的选择
     * @param index Int
     * @param response String
     * @param entity FunnelDialogEntity
     */
    private fun saveFollowUpOrder(index: Int, response: String, entity: FunnelDialogEntity) {
        val entityList: MutableList<FollowUpEntity?> = ArrayList<FollowUpEntity?>()
        // Entries are taken by option position from the stored entities, covering every option.
        for (i in 0..entity.datadicts.size - 1) {
            val followUpEntity = entity.entitys.get(i)
            // The entry whose C_KHPX equals the chosen value gets one status code and every other
            // entry gets the other. Entries are changed in place inside entity.entitys.
            followUpEntity.C_STATUS_DD_ID =
                if (followUpEntity.C_KHPX.equals(response)) "A47500_C_STATUS_0000" else "A47500_C_STATUS_0001"
            entityList.add(followUpEntity)
        }
        // Posted as a JSON object with the entries under "array".
        val params: MutableMap<String, Any?> = HashMap<String, Any?>()
        params.put("array", entityList)
        val body: RequestBody =
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(params)
            )
        ApiRequestManager.getInstance().postRequest(
            this.apiService,
            "http://203.0.113.10:70/prod-api/api/system/a475/editMore",
            body,
            ResponseObserver(this.mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        // Only after a successful save is the choice reported again and stored
                        // under C_KHPX, which loadFollowUps uses to preselect it next time.
                        listener?.onSelected(index, response, null, null)
                        prefs?.putString("C_KHPX", response)
                    }
                }
            })
        )
    }

    /**
     * 加载type list
     * @param item FunnelDialogEntity
     * @param typeCode String
     */
    private fun loadTypeList(item: FunnelDialogEntity, typeCode: String) {
        // typeCode is appended to the query string as given.
        val url = "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=" + typeCode
        ApiRequestManager.getInstance().getRequest(
            this.apiService,
            url,
            ResponseObserver(this.mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        val data = `object`.getJSONObject("data")
                        val list = data.getString("list")
                        val strsList =
                            JsonUtils.fromJsonList<ThirdPartyBean>(
                                list,
                                ThirdPartyBean::class.java
                            )
                        val tempDatadicts = ArrayList<Datadict>()
                        for (i in strsList.indices) {
                            val dict: Datadict = Datadict()
                            dict.C_NAME = strsList.get(i).C_NAME
                            // C_ID becomes the value sent; 全部 is then put in front with no value.
                            dict.C_VOUCHERID = strsList.get(i).C_ID
                            tempDatadicts.add(dict)
                        }
                        val defaultDict: Datadict = Datadict()
                        defaultDict.C_NAME = "全部"
                        tempDatadicts.add(0, defaultDict)
                        // As with the other loaders, only this entity's row is redrawn.
                        setDatadicts(item, tempDatadicts, true)
                        this@FilterOptions.notifyItemChanged(this@FilterOptions.data.indexOf(item))
                    }
                }
            })
        )
    }

    /**
     * 加载用户
     * @param entity FunnelDialogEntity
     */
    private fun loadUsers(entity: FunnelDialogEntity) {
        // The user list is scoped to the store code saved in preferences.
        val url = "http://203.0.113.10:70/prod-api/api/system/user/list?C_LOCCODE=" + prefs?.getString("C_LOCCODE")
        ApiRequestManager.getInstance().getRequest(
            this.apiService,
            url,
            ResponseObserver(this.mContext, object : ResponseObserver.ResponseListener {
                override fun onResponse(`object`: JSONObject, success: Boolean) {
                    if (success) {
                        val data = `object`.getString("data")
                        val list = JsonUtils.fromJsonList<AccountBean>(data, AccountBean::class.java)
                        val all: AccountBean = AccountBean()
                        // 全部 is inserted at 0 and then 我的 at 0 ahead of it, so the order is 我的,
                        // 全部, then the server's users; 我的 carries the current UserId.
                        all.nickName = "全部"
                        all.u051Id = ""
                        list.add(0, all)
                        val mine: AccountBean = AccountBean()
                        mine.nickName = "我的"
                        mine.u051Id = prefs?.getString("UserId", "")
                        list.add(0, mine)
                        setAccounts(entity, list)
                        // The row is rebound only when the list exceeds the threshold, for example
                        // 5 users plus 2 gives 7, which is more than 6. A shorter list leaves the
                        // row as last bound.
                        if (list.size > this@FilterOptions.moreThreshold) {
                            entity.clickMore = true
                            this@FilterOptions.notifyItemChanged(this@FilterOptions.data.indexOf(entity))
                        }
                    }
                }
            })
        )
    }

    /**
     * 数据字典适配器
     * @property item FunnelDialogEntity
     */
    private class DatadictAdapter(
        layoutResId: Int,
        private val item: FunnelDialogEntity,
        parts: MutableList<Datadict>
    ) : BaseQuickAdapter<Datadict, BaseViewHolder>(layoutResId, parts), LoadMoreModule {
        /**
         * 转换
         * @param holder BaseViewHolder
         * @param item Datadict
         */
        override fun convert(holder: BaseViewHolder, item: Datadict) {
            // The chip at the entity's selected index gets the filled background and the others
            // get the outlined one; an index of -1 matches none.
            holder.setText(R.id.tv_label, item.C_NAME)
            if (this.item.index == holder.getLayoutPosition()) {
                holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_green_shape)
            } else {
                holder.setBackgroundResource(R.id.tv_label, R.drawable.bg_green_shape_stroke)
            }
        }
    }

    /**
     * 选中回调
     */
    interface OnItemClickListener2 {
        /**
         * i is the outer row position and result is the option value or the typed text. startTime
         * and endTime are non-null only when the 自定义 date dialog confirms.
         */
        fun onSelected(i: Int, result: String?, startTime: String?, endTime: String?)
    }

    /**
     * Row type codes compared with FunnelDialogEntity.type. The accessors below expose some of
     * them; each returns the code named in its getter, whatever the accessor's own name.
     */
    companion object {
        private const val TYPE_DATE_RANGE = 1
        private const val TYPE_DATE_RANGE_DETAIL = 2
        private const val TYPE_ADD_ALL = 3
        private const val TYPE_PLACEHOLDER = 4
        private const val TYPE_NUMBER_INPUT = 5
        private const val TYPE_VISIT_KIND = 6
        private const val TYPE_ARRIVAL_KIND = 7
        private const val TYPE_SOURCE_DAYS = 8
        private const val TYPE_LOCATION_MAP = 9
        private const val TYPE_STATUS = 16
        private const val TYPE_HIDDEN = 17
        private const val TYPE_BIND_STATUS = 18
        private const val TYPE_TEXT_INPUT = 19
        private const val TYPE_ADD_ALL_ITEMS = 20
        private const val TYPE_MULTI_CONTENT = 21
        private const val TYPE_HIDDEN_TWO = 22
        private const val TYPE_HIDDEN_THREE = 23
        private const val TYPE_CLUE_SOURCE = 24
        private const val TYPE_AUDIT = 25
        private const val TYPE_YES_NO = 32
        private const val TYPE_YES_NO_TWO = 33
        private const val TYPE_YES_NO_THREE = 34
        private const val TYPE_SORT_ORDER = 35
        private const val TYPE_CUSTOM_BRAND = 36
        private const val TYPE_BRAND_PICKER = 37
        private const val TYPE_DURATION = 38
        private const val TYPE_PLATE_INPUT = 39
        private const val TYPE_PERSPECTIVE = 40
        private const val TYPE_STORE = 48
        private const val TYPE_REGION_PICKER = 49
        private const val TYPE_TYPECODE_LIST = 50
        private const val TYPE_FOLLOW_UP = 51
        private const val TYPE_CATEGORY = 52
        private const val TYPE_DUPLICATE_YES_NO = 53
        private const val TYPE_MODEL_PICKER = 54
        private const val TYPE_SCHEDULE_SOURCE = 55
        private const val TYPE_DUPLICATE_TWO = 56
        private const val TYPE_LABEL_PICKER = 57
        private const val TYPE_ORDER_KIND = 64

        val addAllType: Int
            @JvmName("addAllType") get() = TYPE_NUMBER_INPUT

        fun getAddAllType(): Int = addAllType

        /**
         * Returns 52, the type that loads the a412 list.
         */
        val followUpType: Int
            get() = TYPE_CATEGORY

        /**
         * 获取到达类型
         */
        val arrivalType: Int
            get() = TYPE_ARRIVAL_KIND

        /**
         * Returns 39, the plate-search text field type.
         */
        val storeType: Int
            get() = TYPE_PLATE_INPUT

        /**
         * Returns 37, a picker-row type with no option list.
         */
        val hiddenType: Int
            @JvmName("hiddenType") get() = TYPE_BRAND_PICKER

        fun getHiddenType(): Int = hiddenType

        /**
         * Returns 54, which opens the brand-model picker.
         */
        val modelPickerType: Int
            get() = TYPE_MODEL_PICKER

        /**
         * Returns 50, the type whose options come from the a800 list by TYPECODE.
         */
        val clueSourceType: Int
            @JvmName("clueSourceType") get() = TYPE_TYPECODE_LIST

        fun getClueSourceType(): Int = clueSourceType

        /**
         * Returns 51, the follow-up sort row saved through saveFollowUpOrder.
         */
        val followUpSortType: Int
            get() = TYPE_FOLLOW_UP

        /**
         * Returns 33, the yes/no set sending "1" and "0".
         */
        val yesNoType: Int
            get() = TYPE_YES_NO_TWO

        /**
         * Returns 53, which uses the third yes/no set.
         */
        fun getScheduleType(): Int = TYPE_DUPLICATE_YES_NO

        /**
         * 获取地区挑选类型
         */
        fun getRegionPickerType(): Int = TYPE_REGION_PICKER

        /**
         * Returns 3, the type given a single 全部 option.
         */
        val placeholderType: Int
            get() = TYPE_ADD_ALL

        /**
         * Returns 57, which opens the label picker.
         */
        val hiddenTwoType: Int
            get() = TYPE_LABEL_PICKER

        val dateRangeType: Int
            get() = TYPE_DATE_RANGE

        /**
         * Returns 2, the collapsible date-range type.
         */
        val numberInputType: Int
            @JvmName("numberInputType") get() = TYPE_DATE_RANGE_DETAIL

        fun getNumberInputType(): Int = numberInputType

        /**
         * Returns 19, the plain text field type.
         */
        val textInputType: Int
            @JvmName("textInputType") get() = TYPE_TEXT_INPUT

        fun getTextInputType(): Int = textInputType

        /**
         * Returns 4, which loads the store's user list.
         */
        val userListType: Int
            get() = TYPE_PLACEHOLDER

        /**
         * 获取全部类型
         */
        val addAllItemsType: Int
            /**
             * Returns 20, which also gets a single 全部 option.
             */
            @JvmName("addAllItemsType") get() = TYPE_ADD_ALL_ITEMS

        fun getAddAllItemsType(): Int = addAllItemsType

        /**
         * Returns 21, the user-chip row whose more line opens the staff picker.
         */
        val staffPickerType: Int
            get() = TYPE_MULTI_CONTENT

        /**
         * Returns 40, the viewpoint choice type.
         */
        val orderKindType: Int
            get() = TYPE_PERSPECTIVE

        /**
         * Returns 35, the sort row preselected from C_SORTIDXTYPE.
         */
        val perspectiveType: Int
            @JvmName("perspectiveType") get() = TYPE_SORT_ORDER

        fun getPerspectiveType(): Int = perspectiveType

        /**
         * Returns 56, which uses the third yes/no set.
         */
        val duplicateType: Int
            @JvmName("duplicateType") get() = TYPE_DUPLICATE_TWO

        fun getDuplicateType(): Int = duplicateType

        /**
         * 获取排序类型
         */
        val sortOrderType: Int
            get() = TYPE_ORDER_KIND
    }
}
