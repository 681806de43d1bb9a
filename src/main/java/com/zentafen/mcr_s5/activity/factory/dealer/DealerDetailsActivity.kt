/*
 * Shows one dealer's profile with two switchable lists, its follow-up records and its contacts,
 * and starts the screens that add or edit them. loadDealerInfo fetches the dealer by the id from
 * the launching intent and fills the header. It then calls initAuthApi and initApi, which refill
 * contactList and followList in place and put each count on its tab button. Every child screen is
 * started through resultLauncher, and resultCallback reloads everything on return, switching the
 * visible list for some result codes. Tab state lives in currentTag and tabIndex, while the bottom
 * bar switches between voice, text and a grid panel through editMode and panelVisible.
 */
package com.zentafen.mcr_s5.activity.factory.dealer

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.iflytek.cloud.SpeechUtility
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.DealerDetailsBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.DealerContactInfoBean
import com.zentafen.mcr_s5.bean.DealerFollowBean
import com.zentafen.mcr_s5.bean.DealerListBean.DealerInfoBean
import com.zentafen.mcr_s5.bean.HomeGridEntity
import com.zentafen.mcr_s5.custom.OptionListDialog
import com.zentafen.mcr_s5.custom.VoiceInputPopup
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LoadingData
import com.zentafen.mcr_s5.utils.MatchUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class DealerDetailsActivity : BaseActivity<DealerDetailsBinding?>() {
    /**
     * Read from the C_ID extra in initView and used only by loadDealerInfo; the two list requests
     * use dealerInfo's C_ID instead.
     */
    private var dealerId: String? = null
    /**
     * Null until the first successful loadDealerInfo response, so every intent and request built
     * before then carries a null id.
     */
    private var dealerInfo: DealerInfoBean? = null

    /**
     * This same list object is the followAdapter's data, so initApi clears and refills it rather
     * than replacing it, and positions from the adapter index straight into it.
     */
    private var followList: MutableList<DealerFollowBean> = ArrayList()
    private var followAdapter: FollowAdapter2? = null
    /**
     * Backs contactAdapter in the same way; onContactChildClick reads contacts from it by adapter
     * position.
     */
    private var contactList: MutableList<DealerContactInfoBean> = ArrayList()
    private var contactAdapter: ContactAdapter? = null
    private var gridAdapter: GridAdapter? = null
    /**
     * True while the voice button is showing and the text input is hidden; onEditToggle flips it.
     */
    private var editMode: Boolean = true
    /**
     * Inverted flag: true means the more panel is hidden and the next toggle shows it.
     */
    private var panelVisible: Boolean = true
    /**
     * 0 for the follow tab, 1 for the contacts tab; multiplied by 2 it gives the child index in
     * the tab group.
     */
    private var tabIndex: Int = 0
    private val gridItems: MutableList<HomeGridEntity?> = mutableListOf<HomeGridEntity?>()
    private var voicePopup: VoiceInputPopup? = null
    /**
     * Tag of the selected tab button, compared on each tab tap to detect a repeat tap.
     */
    private var currentTag = ""
    /**
     * Set by the call and chat actions in onContactChildClick and forwarded to
     * DealerFollowActivity.
     */
    private var lastOperation: String? = null
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>


    /**
     * Only result codes 200, 203 and 204 trigger a reaction; any other code, including a cancelled
     * child, leaves the screen as it is. 200 just reloads. 203 and 204 also move the selection to
     * the contacts or follow tab, and they keep currentTag and tabIndex in step with the checked
     * button so the tab click handlers treat it as already selected.
     */
    private var resultCallback: ActivityResultCallback<ActivityResult> = ActivityResultCallback { result: ActivityResult ->
        // 处理 Activity 的返回结果
        if (result.resultCode == 200) {
            loadDealerInfo()
        } else if (result.resultCode == 203) {
            binding?.dealerDetailsRcy?.visibility = View.GONE
            binding?.dealerDetailsContract?.visibility = View.VISIBLE
            (binding?.dealerTab?.tabGroup?.getChildAt(2) as RadioButton).setChecked(true)
            currentTag = (binding?.dealerTab?.tabGroup?.getChildAt(2) as RadioButton).getTag().toString()
            tabIndex = 1
            loadDealerInfo()
        } else if (result.resultCode == 204) {
            binding?.dealerDetailsRcy?.visibility = View.VISIBLE
            binding?.dealerDetailsContract?.visibility = View.GONE
            (binding?.dealerTab?.tabGroup?.getChildAt(0) as RadioButton).setChecked(true)
            currentTag = (binding?.dealerTab?.tabGroup?.getChildAt(0) as RadioButton).getTag().toString()
            tabIndex = 0
            loadDealerInfo()
        }
    }

    override fun getViewBinding(): DealerDetailsBinding? {
        return DealerDetailsBinding.inflate(getLayoutInflater())
    }

    /**
     * Both list adapters exist before loadDealerInfo sends its request, so the response handlers'
     * setList calls have an adapter to fill; the grid panel does not depend on the data and is
     * built last.
     */
    override fun initListener() {
        initFollowAdapter()
        initContactAdapter()
        loadDealerInfo()
        initGridAdapter()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        binding?.ivDealerDetailsCard?.setOnClickListener({ v: View? -> this.onContactAddClick(v) })
        binding?.ivDealerDetailsNavigation?.setOnClickListener({ v: View? -> this.onAddressClick(v) })
        // Only children 0 and 2 of the tab group and of llTabText are wired, with the loop index
        // shared by each tab button and the text row below it.
        for (index in 0..<2) {
            binding?.dealerTab?.tabGroup?.getChildAt(index * 2)?.setOnClickListener({ v: View? ->
                val targetBtn = binding?.dealerTab?.tabGroup?.getChildAt(index * 2) as RadioButton
                // Tapping the selected tab again re-checks the button at tabIndex * 2 and returns
                // without reloading.
                if (targetBtn.getTag().toString() == currentTag) {
                    (binding?.dealerTab?.tabGroup?.getChildAt(tabIndex * 2) as RadioButton).setChecked(true)
                    return@setOnClickListener
                }
                currentTag = targetBtn.getTag().toString()
                targetBtn.setChecked(true)
                tabIndex = index
                // The tag decides which list shows: "" shows the follow list and refreshes it with
                // initApi, while "0" shows contacts and refreshes them with initAuthApi. Any other
                // tag only updates the selection.
                if ("" == currentTag) {
                    binding?.dealerDetailsRcy?.visibility = View.VISIBLE
                    binding?.dealerDetailsContract?.visibility = View.GONE
                    initApi()
                } else if ("0" == currentTag) {
                    binding?.dealerDetailsRcy?.visibility = View.GONE
                    binding?.dealerDetailsContract?.visibility = View.VISIBLE
                    initAuthApi()
                }
            })
            // Repeats the tab button's steps exactly, so tapping the text under a tab acts like
            // tapping the tab; change both listeners together.
            binding?.llTabText?.getChildAt(index * 2)?.setOnClickListener({ v: View? ->
                val targetBtn = binding?.dealerTab?.tabGroup?.getChildAt(index * 2) as RadioButton
                if (targetBtn.getTag().toString() == currentTag) {
                    (binding?.dealerTab?.tabGroup?.getChildAt(tabIndex * 2) as RadioButton).setChecked(true)
                    return@setOnClickListener
                }
                currentTag = targetBtn.getTag().toString()
                targetBtn.setChecked(true)
                tabIndex = index
                if ("" == currentTag) {
                    binding?.dealerDetailsRcy?.visibility = View.VISIBLE
                    binding?.dealerDetailsContract?.visibility = View.GONE
                    initApi()
                } else if ("0" == currentTag) {
                    binding?.dealerDetailsRcy?.visibility = View.GONE
                    binding?.dealerDetailsContract?.visibility = View.VISIBLE
                    initAuthApi()
                }
            })
        }
        binding?.ivDealerDetailsKeyboard?.setOnClickListener({ v: View? ->
            this.onEditToggle(v)
        })
        binding?.ivDealerDetailsMore?.setOnClickListener({ v: View? ->
            this.onPanelToggle(v)
        })
        // A touch listener rather than a click listener, so press and release can start and stop
        // voice input separately.
        binding?.btnDealerDetailsTall?.setOnTouchListener { v: View?, event: MotionEvent? -> this.onRecordTouch(v, event) }
    }

    override fun initView() {
        binding?.title?.title?.setText("经销商详情")
        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID")
        // loadDealerInfo puts this id in its query, so it must run after this line or the request
        // carries null.
        dealerId = getIntent().getStringExtra("C_ID")
        // Assigns the lateinit launcher; any launch before this line throws
        // UninitializedPropertyAccessException.
        resultLauncher = registerForActivityResult(StartActivityForResult(), resultCallback)

        val checkAndRequestPermissions = PermissionsUtil()
        // Asks for the recording permission that the hold-to-talk voice input needs.
        checkAndRequestPermissions.checkAndRequestPermissions(context as Activity, PermissionsUtil().RECORD_PURVIEW, PermissionsUtil().recordPurview)
    }

    /**
     * Posts a JSON body keyed by dealerInfo's C_ID, so it depends on loadDealerInfo having
     * succeeded. On success contactList is cleared and refilled, and the new size goes on
     * tab2Button, for example "3" for three contacts. On failure the list and count stay as they
     * were.
     */
    private fun initAuthApi() {
        // 构造请求体数据
        val params = HashMap<String?, String?>()
        params["C_F41500_C_ID"] = dealerInfo?.C_ID
        val requestBody = RequestBody.create(MediaType.parse("application/json"), Gson().toJson(params))
        ApiRequestManager.getInstance().postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f410/list",
            requestBody,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        contactList.clear()
                        val data = response.getJSONObject("data")
                        val bean = JsonUtils.fromJsonList(data.getString("list"), DealerContactInfoBean::class.java)
                        val rbCommon2 = binding?.dealerTab?.tab2Button
                        rbCommon2?.setText(bean.size.toString())
                        contactList.addAll(bean)
                        contactAdapter?.setList(contactList)
                    }
                }
            })
        )

    }

    /**
     * Same pattern as initAuthApi, but it sends the dealer id as a query parameter on a GET and
     * refreshes followList and the count on tab1Button.
     */
    private fun initApi() {
        val params = HashMap<String?, String?>()
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f416/list?C_F41500_C_ID=" + dealerInfo?.C_ID,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        val data = response.getJSONObject("data")
                        val bean = JsonUtils.fromJsonList(data.getString("list"), DealerFollowBean::class.java)
                        followList.clear()
                        val rbCommon1 = binding?.dealerTab?.tab1Button
                        rbCommon1?.setText(bean.size.toString())
                        followList.addAll(bean)
                        followAdapter?.setList(followList)
                    }
                }
            })
        )
    }

    /**
     * On success it replaces dealerInfo, redraws the header fields from it and then reloads both
     * lists. On failure nothing changes, and the lists are not requested.
     */
    private fun loadDealerInfo() {
        ApiRequestManager.getInstance().getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/f415/info?C_ID=" + dealerId,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                override fun onResponse(response: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        val hzDate = response.optString("data")
                        dealerInfo = JsonUtils.fromJsonObject(hzDate, DealerInfoBean::class.java)
                        // The avatar text is the first character of the name, so "ABC" gives "A";
                        // the isEmpty check keeps substring from throwing on a null or empty name.
                        binding?.tvDealerDetailsTxt?.setText(if (TextUtils.isEmpty(dealerInfo?.C_NAME)) "" else dealerInfo?.C_NAME?.substring(0, 1))
                        binding?.tvDealerDetailsType?.setText(String.format("%s %s %s", dealerInfo?.C_NAME ?: "",
                            dealerInfo?.C_MDLEVEL_DD_NAME ?: "",
                            dealerInfo?.C_WHLEVEL_DD_NAME ?: ""))
                        // Province "P", city "C" and address "X" give "P-C  X" with two spaces.
                        // Without a province, the city is dropped as well and only " X" remains.
                        binding?.tvDealerDetailsAddress?.setText(
                            String.format(
                                "%s %s",
                                if (!TextUtils.isEmpty(dealerInfo?.C_PROVINCE)) dealerInfo?.C_PROVINCE + "-" + dealerInfo?.C_CITY + " " else "",
                                dealerInfo?.C_ADDRESS ?: ""
                            )
                        )
                        binding?.tvDealerDetailsRemark?.setText(String.format("%s %s", dealerInfo?.C_HZLX_DD_NAME ?: "", dealerInfo?.C_WHSTATUS_DD_NAME ?: ""))
                        binding?.tvDealerDetailsOwnSales?.setText(dealerInfo?.C_OWNER_ROLENAME)
                        binding?.tvDealerDetailsName?.setText(String.format("备注: %s", dealerInfo?.X_REMARK ?: ""))

                        // The lists load only after dealerInfo is set, because both requests read
                        // dealerInfo?.C_ID.
                        initAuthApi()
                        initApi()
                    }
                }
            })
        )
    }

    /**
     * All five clickable child views route to onContactChildClick, which decides what to do from
     * the clicked view's id.
     */
    private fun initContactAdapter() {
        contactAdapter = ContactAdapter(R.layout.item_dealer_contact_info, contactList)
        binding?.dealerDetailsContract?.setLayoutManager(LinearLayoutManager(context))
        binding?.dealerDetailsContract?.setAdapter(contactAdapter)
        contactAdapter?.addChildClickViewIds(
            R.id.tv_contact_info_detail,
            R.id.tv_contact_info_phone,
            R.id.tv_contact_info_enash,
            R.id.tv_contact_info_chat,
            R.id.tv_contact_info_hand_in
        )
        contactAdapter?.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            this.onContactChildClick(
                adapter,
                view,
                position
            )
        })
    }

    /**
     * Only the name view of a follow row is clickable, and it opens that record in
     * DealerFollowActivity.
     */
    private fun initFollowAdapter() {
        followAdapter = FollowAdapter2(R.layout.item_dealer_follow_info, followList)
        binding?.dealerDetailsRcy?.setLayoutManager(LinearLayoutManager(context))
        binding?.dealerDetailsRcy?.setAdapter(followAdapter)
        followAdapter?.addChildClickViewIds(R.id.tv_item_follow_name)
        followAdapter?.setOnItemChildClickListener({ adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            this.onFollowChildClick(
                adapter,
                view,
                position
            )
        })
    }

    /**
     * position indexes followList directly, which works because the adapter was built on that same
     * list.
     */
    private fun onFollowChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view!!.getId() == R.id.tv_item_follow_name) {
            val intent = Intent(getContext(), DealerFollowActivity::class.java)
            intent.putExtra("dealerFollowId", followList[position].C_ID)
            intent.putExtra("dealerName", dealerInfo?.C_NAME)
            resultLauncher.launch(intent)
        }
    }

    /**
     * The two titles also serve as the keys that onGridItemClick matches on, so renaming a title
     * means changing it in both places.
     */
    private fun initGridAdapter() {
        gridItems.add(LoadingData.getHomeGridEntity("跟进"))
        gridItems.add(LoadingData.getHomeGridEntity("联系人"))

        // Four columns and no vertical scrolling keep the two entries in one fixed row inside the
        // panel.
        val gridlayoutManager = object : GridLayoutManager(getContext(), 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        gridAdapter = GridAdapter(R.layout.item_home_grid_layout, gridItems as MutableList<HomeGridEntity>)
        binding?.rvDetailMore?.setLayoutManager(gridlayoutManager)
        binding?.rvDetailMore?.setAdapter(gridAdapter)
        gridAdapter?.setOnItemClickListener({ adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int -> this.onGridItemClick(adapter, view, position) })
    }

    /**
     * Matches on the entry's title, and a title that matches neither branch does nothing. The
     * follow branch also passes the last contact action, and either child's result comes back
     * through resultCallback.
     */
    private fun onGridItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val intent = Intent()
        val name = gridItems.get(position)!!.TitleName
        if (name == "跟进") {
            intent.putExtra("dealerId", dealerInfo?.C_ID)
            intent.putExtra("lastOperation", lastOperation)
            intent.setClass(getContext()!!, DealerFollowActivity::class.java)
            resultLauncher.launch(intent)
        } else if (name == "联系人") {
            intent.setClass(getContext()!!, DealerContactAddActivity::class.java)
            intent.putExtra("C_F41500_C_ID", dealerInfo?.C_ID)
            resultLauncher.launch(intent)
        }
    }


    /**
     * Each call switches between the voice bar and the text input. Entering text mode hides the
     * talk and more buttons, shows send, attaches its listener again and closes the more panel if
     * it is open. Leaving text mode reverses the visibility changes and hides the keyboard.
     */
    private fun onEditToggle(v: View?) {
        if (editMode) {
            binding?.ivDealerDetailsKeyboard?.setImageResource(R.mipmap.ic_keyboard2)
            binding?.eitDealerDetailsKeyboard?.setVisibility(View.VISIBLE)
            binding?.eitDealerDetailsKeyboard?.requestFocus()
            showKeyboard(binding?.eitDealerDetailsKeyboard!!)
            binding?.btnDealerDetailsTall?.setVisibility(View.GONE)
            editMode = !editMode
            binding?.ivDealerDetailsMore?.setVisibility(View.GONE)
            binding?.btnDealerDetailsSend?.setVisibility(View.VISIBLE)
            binding?.btnDealerDetailsSend?.setOnClickListener({ v1: View? -> this.onSubmitClick(v1) })
            // panelVisible is false while the panel is open, so this closes the panel and restores
            // the flag.
            if (!panelVisible) {
                binding?.linDealerDetailsMore?.setVisibility(View.GONE)
                panelVisible = !panelVisible
            }
        } else {
            binding?.ivDealerDetailsKeyboard?.setImageResource(R.mipmap.ic_keyboard)
            binding?.eitDealerDetailsKeyboard?.setVisibility(View.GONE)
            binding?.btnDealerDetailsTall?.setVisibility(View.VISIBLE)
            editMode = !editMode
            hideKeyboard()
            binding?.ivDealerDetailsMore?.setVisibility(View.VISIBLE)
            binding?.btnDealerDetailsSend?.setVisibility(View.GONE)
        }
    }

    /**
     * Passes the typed text, a permission code, the dealer id and lastOperation to
     * DealerFollowActivity; the input field is not cleared here.
     */
    private fun onSubmitClick(v: View?) {
        val intent = Intent(getContext(), DealerFollowActivity::class.java)
        intent.putExtra("permissionCode", "crm:a415:gj")
        intent.putExtra("content", binding?.eitDealerDetailsKeyboard?.getText().toString())
        intent.putExtra("dealerId", dealerInfo?.C_ID)
        intent.putExtra("lastOperation", lastOperation)
        resultLauncher.launch(intent)
    }

    /**
     * Because panelVisible is inverted, the true branch shows the panel; both branches flip the
     * flag.
     */
    private fun onPanelToggle(v: View?) {
        if (panelVisible) {
            binding?.linDealerDetailsMore?.setVisibility(View.VISIBLE)
            panelVisible = !panelVisible
        } else {
            binding?.linDealerDetailsMore?.setVisibility(View.GONE)
            panelVisible = !panelVisible
        }
    }

    /**
     * Opens DealerAddActivity for the current dealer; if it returns code 200, the header and lists
     * are reloaded.
     */
    private fun onContactAddClick(v: View?) {
        val intent = Intent(this.getContext(), DealerAddActivity::class.java)
        intent.putExtra("C_ID", dealerInfo?.C_ID)
        resultLauncher.launch(intent)
    }

    /**
     * Each press builds a new VoiceInputPopup and each release stops and dismisses it. Returning
     * true consumes every event, so performClick on release is the button's only click.
     */
    private fun onRecordTouch(v: View?, event: MotionEvent?): Boolean {
        when (event!!.getAction()) {
            MotionEvent.ACTION_DOWN -> {
                voicePopup = VoiceInputPopup(context as Activity, VoiceInputPopup.Companion.getModeDefault(), "")
                voicePopup?.togglePopup(binding?.activityPage)
            }

            MotionEvent.ACTION_UP -> {
                voicePopup?.stopAndDismiss()
                v!!.performClick()
            }

            else -> {}
        }
        return true
    }

    /**
     * position indexes contactList, the adapter's own backing list, for every branch below.
     */
    private fun onContactChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view!!.getId() == R.id.tv_contact_info_detail) {
            val intent = Intent(getContext(), DealerContactAddActivity::class.java)
            intent.putExtra("C_ID", contactList[position].C_ID)
            intent.putExtra("C_F41500_C_ID", dealerInfo?.C_ID)
            resultLauncher.launch(intent)
        } else if (view.getId() == R.id.tv_contact_info_phone) {
            // The call permission is requested first, but the menu opens whatever the outcome.
            PermissionsUtil().checkAndRequestPermissions(context as Activity, PermissionsUtil().CALL_PHONE, PermissionsUtil().callPhone)
            val menuList = ArrayList<String>()
            menuList.add("手机拨打")
            // The second dial option appears only when the stored setThPush flag is true; a null
            // result counts as false.
            if (preferencesUtils?.getBoolean("setThPush") == true) menuList.add("外呼宝拨打")
            OptionListDialog(getContext()!!, menuList, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(selectedOption: String?) {
                    if ("手机拨打" == selectedOption) {
                        // Records the type code for the contact, and the label is later forwarded
                        // by onGridItemClick and onSubmitClick.
                        lastOperation = "电话"
                        addTypeRecord("A83900_C_TYPE_0000", contactList[position].C_ID, null)
                        callPhone(contactList[position].C_ID, contactList[position].C_PHONE, contactList[position].C_NAME, "A83100_C_OBJECTTYPE_0001")
                    } else if ("外呼宝拨打" == selectedOption) {
                        pushCallInfo(contactList[position].C_ID, contactList[position].C_PHONE,
                            contactList[position].C_NAME, "A83100_C_OBJECTTYPE_0001")
                    }
                }
            }).show()
        } else if (view.getId() == R.id.tv_contact_info_enash) {
            // An empty phone number only shows a toast; otherwise the send is logged with a type
            // code before the message opens.
            if (TextUtils.isEmpty(contactList[position].C_PHONE)) {
                toastUtils?.show(getContext()!!, "电话号码为空")
            } else {
                addTypeRecord("A83900_C_TYPE_0002", contactList[position].C_ID, null)
                sendSms(contactList[position].C_PHONE ?: "")
            }
        } else if (view.getId() == R.id.tv_contact_info_chat) {
            // Each option is added only when its field is non-empty. Both options set the same
            // lastOperation label and log the same type code, and differ only in what they copy.
            val chatList = ArrayList<String>()
            if (!TextUtils.isEmpty(contactList[position].C_WECHAT)) chatList.add("复制微信号跳转")
            if (!TextUtils.isEmpty(contactList[position].C_PHONE)) chatList.add("复制手机号跳转")
            OptionListDialog(getContext()!!, chatList, object : OptionListDialog.OptionListener {
                override fun onOptionSelected(selectedOption: String?) {
                    if ("复制微信号跳转" == selectedOption) {
                        lastOperation = "微信"
                        addTypeRecord("A83900_C_TYPE_0001", contactList[position].C_ID, null)
                        MatchUtils.copyToClipboard(getContext()!!, contactList[position].C_WECHAT, "暂无微信号")
                        MatchUtils.getWechatApi(context as Activity)
                    } else if ("复制手机号跳转" == selectedOption) {
                        lastOperation = "微信"
                        addTypeRecord("A83900_C_TYPE_0001", contactList[position].C_ID, null)
                        MatchUtils.copyToClipboard(getContext()!!, contactList[position].C_PHONE, "暂无手机号")
                        MatchUtils.getWechatApi(context as Activity)
                    }
                }
            }).show()
        } else if (view.getId() == R.id.tv_contact_info_hand_in) {
            // Without the contacts permission the tap does nothing; with it, an empty phone number
            // shows a toast instead of adding the contact.
            if (permission!!.check("crm:contacts:permission")) {
                if (TextUtils.isEmpty(contactList[position].C_PHONE)) {
                    toastUtils?.show(getContext()!!, "电话号码为空")
                } else {
                    addContact(contactList[position].C_NAME ?: "", contactList[position].C_PHONE ?: "")
                }
            }
        }
    }

    private fun onAddressClick(v: View?) {
        showMapPicker(dealerInfo?.C_ADDRESS)
    }

    /**
     * Draws one follow record per row. With three items, position 0 shows dashed_line and position
     * 2 shows recycler_item_divider_line; a single item shows both. The last-item test reads the
     * adapter's current data size.
     */
    private class FollowAdapter2
        (layoutResId: Int, data: MutableList<DealerFollowBean>?) :
        BaseQuickAdapter<DealerFollowBean, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(holder: BaseViewHolder, item: DealerFollowBean) {
            // The fourth %s always gets an empty string, so the line ends in a trailing space;
            // null fields print as empty text.
            holder.setText(R.id.tv_contact_info_detail, String.format(" %s \n 跟进内容:%s \n %s %s", item.C_WHLEVEL_DD_NAME ?: "", item.X_REMARK ?: "", item.C_MODEFOLLOW_DD_NAME ?: "", ""))
            holder.setText(R.id.tv_item_time, item.D_CREATE_TIME)
            val itemPosition = holder.getLayoutPosition()
            if (itemPosition == data.size - 1) {
                holder.getView<View>(R.id.recycler_item_divider_line).setVisibility(View.VISIBLE)
            } else {
                holder.getView<View>(R.id.recycler_item_divider_line).setVisibility(View.GONE)
            }
            if (itemPosition != 0) {
                holder.getView<View>(R.id.dashed_line).setVisibility(View.GONE)
            } else {
                holder.getView<View>(R.id.dashed_line).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Prints the name, title, phone and status on four labelled lines, with missing fields left
     * blank after their labels. The divider and dashed line follow the same first-and-last rule as
     * FollowAdapter2.
     */
    private class ContactAdapter
        (layoutResId: Int, datas: MutableList<DealerContactInfoBean>?) :
        BaseQuickAdapter<DealerContactInfoBean, BaseViewHolder>(layoutResId, datas) {
        protected override fun convert(holder: BaseViewHolder, item: DealerContactInfoBean) {
            holder.setText(R.id.tv_contact_info_detail, String.format("姓名: %s\n职务: %s\n电话: %s\n状态: %s", item.C_NAME ?: "", item.C_ZW ?: "", item.C_PHONE ?: "", item.C_STATUS_DD_NAME ?: ""))
            val itemPosition = holder.getLayoutPosition()
            if (itemPosition == data.size - 1) {
                holder.getView<View>(R.id.recycler_item_divider_line).setVisibility(View.VISIBLE)
            } else {
                holder.getView<View>(R.id.recycler_item_divider_line).setVisibility(View.GONE)
            }
            if (itemPosition != 0) {
                holder.getView<View>(R.id.dashed_line).setVisibility(View.GONE)
            } else {
                holder.getView<View>(R.id.dashed_line).setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Binds each entry's title and image resource id into a grid cell.
     */
    private class GridAdapter
        (layoutResId: Int, data: MutableList<HomeGridEntity>) :
        BaseQuickAdapter<HomeGridEntity, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        protected override fun convert(holder: BaseViewHolder, item: HomeGridEntity) {
            holder.setText(R.id.tv_grid_text, item.TitleName)
            holder.setImageResource(R.id.iv_grid_image, item.gridResourseUrl)
        }
    }
}
