/*
 * Shows and edits one after-sales record. loadInfo fetches the record from the CRM API, bindInfo
 * fills the form, and submitEdit saves it, sending id fields together with text read back from the
 * views. Pickers, dialogs and child screens store the chosen ids in fields while the buttons show
 * the matching names. A status-driven action button opens the accept, finish or retreat flow, and
 * assign or retreat reload the record through loadInfo. Three tabs share one RecyclerView for
 * comments, approval history and messages, and each tab swaps in its own adapter. Comments and
 * replies post through postComment, which reloads the comment list on success.
 */
package com.zentafen.mcr_s5.activity.old

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.activity.module.ChooseStaffNewActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.AfterBean
import com.zentafen.mcr_s5.bean.ApprovalHistoryBean
import com.zentafen.mcr_s5.bean.CommentListBean
import com.zentafen.mcr_s5.bean.NowsEntity
import com.zentafen.mcr_s5.bean.ThirdPartyBean
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.AfterSaleBinding
import com.zentafen.mcr_s5.custom.ButtonDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.custom.ImageUploadLayout
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.RemarkDialog
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LableUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Screen for a single after-sales record. bindInfo and submitEdit dereference the upload views
 * with !!, so initData must create them before the first loadInfo response or any save.
 */
class OldAfterDetailsActivity : BaseActivity<AfterSaleBinding>() {

    /**
     * Last record parsed by loadInfo. bindInfo copies its ids into the fields below and its names
     * and dates into the views.
     */
    private var afterBean: AfterBean? = null
    /**
     * Record id. When it is set, loadInfo queries by it, and every other request sends it as C_ID,
     * C_OBJECTID or C_OBJECT_ID. ReplyDialogListener reads it with !!, so it must be non-null
     * before a reply is posted.
     */
    private var cId: String? = null
    private var ownerRoleId: String? = null
    private var salesRoleId: String? = null
    /**
     * Alternative lookup key, used by loadInfo only while cId is empty. loadInfo clears it when
     * cId is set, and bindInfo restores it from the response.
     */
    private var a47700Id: String? = null
    /**
     * Dictionary and related-record ids chosen in pickers or child screens. The buttons show only
     * names, so submitEdit sends these fields rather than the button text.
     */
    private var typeDdId: String? = null
    private var levelDdId: String? = null
    private var wxryTypeDdId: String? = null
    private var factoryId: String? = null
    private var a70600Id: String? = null
    private var a49600Id: String? = null
    /**
     * Set only by the btn_after_reason picker; bindInfo never fills it from the record.
     */
    private var reasonId: String? = null
    /**
     * Kept so onActivityResult can pass a chosen user into the dialog that is currently open, and
     * so reply dialogs opened from CommentAdapter are reachable.
     */
    private var remarkDialog: RemarkDialog? = null
    /**
     * The three tab adapters below all attach to the same comment_list RecyclerView; the one
     * attached last is the one shown.
     */
    private var commentAdapter: BaseQuickAdapter2<CommentListBean>? = null
    private var approvalAdapter: ApprovalHistoryAdapter? = null
    private var messageAdapter: MessageAdapter? = null
    /**
     * Wrappers around layout containers. bindInfo fills them from saved urls, and submitEdit reads
     * the uploaded urls or paths back out.
     */
    private var gzImageLayout: PictureUploadView? = null
    private var xszLayout: PictureUploadView? = null
    private var glsLayout: PictureUploadView? = null
    private var gzVideoLayout: ImageUploadLayout? = null
    /**
     * Two fixed options built in initData, C_ID "0" and "1", used by the btn_after_over picker.
     */
    private val thirdPartyList: MutableList<ThirdPartyBean> = ArrayList()
    private val commentList: MutableList<CommentListBean> = ArrayList()
    /**
     * Filled in place by loadApprovalHistory, so an adapter built over this instance keeps seeing
     * the current data.
     */
    private val approvalHistoryList: MutableList<ApprovalHistoryBean> = ArrayList()
    /**
     * Replaced rather than cleared by loadNowsList, so messageAdapter gets new data only through
     * setList.
     */
    private var nowsList: ArrayList<NowsEntity> = ArrayList()
    /**
     * Selected C_VOUCHERID values for the A81500_C_SHWTD labels. bindInfo replaces it with the
     * record's shwtdArray, label taps add or remove entries, and submitEdit sends it as
     * shwtdArray.
     */
    private var shwtdList: MutableList<String> = ArrayList()

    /**
     * Posts the retreat request for cId. On success it shows the server's msg and reloads the
     * record, which also relabels the action button to match the new status.
     */
    private fun submitRetreat() {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_ID"] = cId
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a815/retreat", RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(contextt!!, jsonObject.getString("msg"))
                            loadInfo()
                        }
                    }
                })
        )
    }

    /**
     * Loads the approval history for cId. The list is cleared and refilled in place, so
     * approvalAdapter, which was built over the same instance, shows only the latest result.
     */
    private fun loadApprovalHistory() {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_OBJECT_ID"] = cId
        ApiRequestManager.instance.postRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/crm/a425/approvalHistory",
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            approvalHistoryList.clear()
                            approvalHistoryList.addAll(
                                JsonUtils.fromJsonList(
                                    jsonObject.getString("data"),
                                    ApprovalHistoryBean::class.java
                                )
                            )
                            approvalAdapter?.setList(approvalHistoryList)
                        }
                    }
                })
        )
    }

    /**
     * Fetches the record, binds it into the form, then rebuilds the label strip from the local
     * dictionary with each label's selected state taken from shwtdList.
     */
    private fun loadInfo() {
        var url: String
        // For example, cId "abc" queries with C_ID=abc and clears a47700Id. A null or empty cId
        // queries with C_A47700_C_ID instead, using whatever a47700Id holds.
        if (!TextUtils.isEmpty(cId)) {
            a47700Id = null
            url = "http://203.0.113.10:70/prod-api/api/crm/a815/info?C_ID=$cId"
        } else {
            url = "http://203.0.113.10:70/prod-api/api/crm/a815/info?C_A47700_C_ID=$a47700Id"
        }

        ApiRequestManager.instance.getRequest(
            authApiService, url,
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            afterBean = JsonUtils.fromJsonObject(
                                jsonObject.getString("data"),
                                AfterBean::class.java
                            )
                            // bindInfo must run before the loop below, because it replaces
                            // shwtdList with the record's saved values, which decide each label's
                            // isFlag.
                            bindInfo()
                            val dao = datadictDao!!
                            val list =
                                dao.query("C_TYPECODE", "A81500_C_SHWTD")
                            // Drops labels from an earlier load, so a reload after assign or
                            // retreat does not append a second set.
                            findViewById<FlowLayout>(R.id.flowLayout).removeAllViews()
                            for (datadict in list) {
                                // isFlag is reset on every load. For example, shwtdList ["v1"]
                                // marks only the dictionary row whose C_VOUCHERID is "v1" and
                                // clears all the others.
                                if (shwtdList.contains(datadict.C_VOUCHERID)) {
                                    datadict.isFlag = true
                                } else {
                                    datadict.isFlag = false
                                }
                                val label = LayoutInflater.from(contextt)
                                    .inflate(R.layout.item_label_custonmer, findViewById<FlowLayout>(R.id.flowLayout), false) as RelativeLayout
                                LableUtils.setCustopmerLableBackground(
                                    label,
                                    "#FFC300",
                                    datadict.C_NAME,
                                    datadict.isFlag
                                )
                                findViewById<FlowLayout>(R.id.flowLayout).addView(label)
                                // Tapping a label toggles it in the selected list
                                label.setOnClickListener { view: View? ->
                                    datadict.isFlag = !datadict.isFlag
                                    LableUtils.setCustopmerLableBackground(
                                        label,
                                        "#FFC300",
                                        datadict.C_NAME,
                                        datadict.isFlag
                                    )
                                    // Example taps: shwtdList ["v1"], tap v2 gives ["v1","v2"],
                                    // then tap v1 gives ["v2"]. A null C_VOUCHERID is added as an
                                    // empty string.
                                    if (shwtdList.indexOf(datadict.C_VOUCHERID) == -1) {
                                        shwtdList.add(datadict.C_VOUCHERID ?: "")
                                    } else {
                                        shwtdList.remove(datadict.C_VOUCHERID)
                                    }
                                }
                            }
                        }
                    }
                })
        )
    }

    /**
     * Loads comments for cId from data.list. commentList is cleared and refilled in place so that
     * the CommentAdapter built over it is refreshed through setList.
     */
    private fun loadComments() {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_OBJECTID"] = cId
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a465/list", RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            commentList.clear()
                            val dataObject = jsonObject.getJSONObject("data")
                            commentList.addAll(
                                JsonUtils.fromJsonList(
                                    dataObject.getString("list"),
                                    CommentListBean::class.java
                                )
                            )
                            commentAdapter?.setList(commentList)
                        }
                    }
                })
        )
    }

    /**
     * Row binder for approval history. It loads the avatar through Glide with a launcher
     * placeholder and stacks two fields per text view, separated by a blank line. Null fields show
     * as empty text.
     */
    class ApprovalHistoryAdapter(layoutResId: Int, data: MutableList<ApprovalHistoryBean>) :
        BaseQuickAdapter<ApprovalHistoryBean, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(holder: BaseViewHolder, item: ApprovalHistoryBean) {
            Glide.with(this.context).load(item.avatar).placeholder(R.drawable.ic_launcher).into(
                holder.getView<ImageView>(
                    R.id.ci_avatar
                )
            )
            holder.setText(R.id.tv_content, (item.C_STATUS_DD_NAME ?: "") + "\n\n" + (item.C_APPROVAL_NAME ?: ""))
            holder.setText(R.id.tv_title, (item.D_LASTUPDATE_TIME ?: "") + "\n\n" + (item.X_REMARK ?: ""))
        }
    }

    /**
     * Row binder for messages, using the same item_nows layout as approval rows. The avatar always
     * shows the placeholder because the load source is an empty string.
     */
    class MessageAdapter(layoutResId: Int, data: MutableList<NowsEntity>) :
        BaseQuickAdapter<NowsEntity, BaseViewHolder>(layoutResId, data) {
        protected override fun convert(holder: BaseViewHolder, item: NowsEntity) {
            Glide.with(this.context).load("").placeholder(R.drawable.ic_launcher).into(
                holder.getView<ImageView>(
                    R.id.ci_avatar
                )
            )
            holder.setText(R.id.tv_content, item.C_STATE_DD_NAME + "\n\n" + item.C_CREATOR_ROLENAME)
            holder.setText(R.id.tv_title, item.D_CREATE_TIME + "\n" + item.X_CONTENT)
        }
    }

    /**
     * Binds one top-level comment: avatar, author, time, optional mention, text, attached
     * pictures, a nested reply list and a reply button. It holds the activity so the reply dialog
     * can be stored in remarkDialog and the reply sent through postComment.
     */
    private class CommentAdapter(
        private val activity: OldAfterDetailsActivity,
        context: Context?,
        list: List<CommentListBean>
    ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_old_comment) {
        override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
            // An empty avatar url uses the launcher drawable. Otherwise Glide loads it with
            // rounded corners of radius 10 pixels and default_head as placeholder.
            if (TextUtils.isEmpty(item.C_HEADIMGURL)) {
                holder.setImageResource(R.id.img_profile, R.drawable.ic_launcher)
            } else {
                Glide.with(mContext!!).load(item.C_HEADIMGURL)
                    .placeholder(R.drawable.default_head)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .into(holder.getView<ImageView>(R.id.img_profile))
            }
            holder.setText2(R.id.name, item.C_CREATOR_ROLENAME)
            holder.setText2(R.id.time, item.D_CREATE_TIME)
            holder.setText2(R.id.at_man, "@" + item.X_REMINDINGNAME)
            // The mention view is hidden when there is no reminding name, so a lone "@" never
            // shows.
            holder.setVisible(R.id.at_man, !TextUtils.isEmpty(item.X_REMINDINGNAME))
            holder.setText2(R.id.content, item.X_REMARK)
            // A new PictureUploadView and a new ReplyAdapter are created on every bind, so a
            // recycled row is rebuilt from its item instead of keeping the previous item's
            // pictures or replies.
            val pictureUpload = PictureUploadView(
                mContext, holder.getView<LinearLayout>(
                    R.id.ll_upload_root
                ), 2
            )
            // Collects the url of each attachment; a null url becomes an empty string.
            val gImageArray = ArrayList<String>()
            for (index in item.fileList.indices) {
                gImageArray.add(item.fileList[index].url ?: "")
            }
            pictureUpload.setPictures(gImageArray)
            val childList: RecyclerView = holder.getView(R.id.reply_list)
            childList.layoutManager = LinearLayoutManager(mContext)
            // Each reply row gets the parent comment so it can show whom the reply answers.
            val childAdapter = ReplyAdapter(
                item, mContext, item.replyList
            )
            childList.adapter = childAdapter
            // Opens a RemarkDialog whose confirm posts a reply with this comment as parent. The
            // dialog is stored on the activity so onActivityResult can update it.
            holder.setOnClickListener3(
                R.id.reply
            ) { v: View? ->
                activity.remarkDialog = RemarkDialog(
                    mContext!!,
                    ReplyDialogListener(activity, this, item)
                )
                activity.remarkDialog?.show()
            }
        }

        /**
         * Binds one reply inside a comment. The hint view shows the parent comment's author; the
         * rest mirrors CommentAdapter, without deeper nesting.
         */
        private class ReplyAdapter(
            private val comment: CommentListBean,
            context: Context?,
            list: List<CommentListBean>?
        ) : BaseQuickAdapter2<CommentListBean>(context, list, R.layout.item_comment) {
            override fun convert(holder: BaseViewHolder2, item: CommentListBean, position: Int) {
                holder.setText2(R.id.reply_name, item.C_CREATOR_ROLENAME)
                holder.setText2(R.id.hint, comment.C_CREATOR_ROLENAME)
                holder.setText2(R.id.content, item.X_REMARK)
                holder.setText2(R.id.time, item.D_CREATE_TIME)
                holder.setText2(R.id.at_man, "@" + item.X_REMINDINGNAME)
                holder.setVisible(R.id.at_man, !TextUtils.isEmpty(item.X_REMINDINGNAME))
                val pictureUpload =
                    PictureUploadView(
                        mContext,
                        holder.getView<LinearLayout>(R.id.ll_upload_root),
                        2
                    )
                val gImageArray = ArrayList<String>()
                for (index in item.fileList.indices) {
                    gImageArray.add(item.fileList[index].url ?: "")
                }
                pictureUpload.setPictures(gImageArray)
            }
        }

        /**
         * Builds the reply request when the dialog is confirmed. s1 is the reply text, s is the
         * reminding value, and list holds the picture paths.
         */
        private class ReplyDialogListener(
            private val activity: OldAfterDetailsActivity, private val
            commentAdapter: CommentAdapter, private val comment: CommentListBean
        ) : RemarkDialog.OnConfirmListener {
            override fun onConfirm(dialog: Dialog, s: String?, list: List<String>?, s1: String?) {
                // Empty text shows a toast and leaves the dialog open. Otherwise the reply is
                // posted and the dialog is dismissed.
                if (!TextUtils.isEmpty(s1)) {
                    val map: MutableMap<String, Any?> = HashMap()
                    // C_FATHERID ties the reply to its parent comment; a missing parent id is sent
                    // as an empty string.
                    map["C_FATHERID"] = comment.C_ID ?: ""
                    map["X_REMARK"] = s1
                    map["X_REMINDING"] = s
                    map["C_OBJECTID"] = activity.cId!!
                    map["type"] = "A47500_C_TSPAGE_0032"
                    val fileList = ArrayList<UploadImage>()
                    // list must be non-null. Each path becomes an UploadImage with an empty url
                    // and the path as saveUrl, the same shape that submitEdit sends.
                    for (string in list!!) {
                        val bean = UploadImage()
                        bean.url = ""
                        bean.saveUrl = string
                        fileList.add(bean)
                    }
                    map["fileList"] = fileList
                    activity.postComment(map)
                    dialog.dismiss()
                } else {
                    activity.toastUtils?.show(commentAdapter.mContext, "请输入评论内容")
                }
            }
        }
    }

    /**
     * Copies the record into the id fields and the view texts. Because ids and texts then match
     * the record, an immediate submitEdit resends the unchanged values.
     */
    private fun bindInfo() {
        // cId and a47700Id are refreshed from the response. After a load by a47700Id, later
        // requests therefore use the record's C_ID.
        cId = afterBean?.C_ID
        a47700Id = afterBean?.C_A47700_C_ID
        ownerRoleId = afterBean?.C_OWNER_ROLEID
        findViewById<Button>(R.id.btn_after_pop).text = afterBean?.C_OWNER_ROLENAME
        salesRoleId = afterBean?.C_XSGW_ROLEID
        findViewById<Button>(R.id.btn_after_sale).text = afterBean?.C_XSGW_ROLENAME
        findViewById<TextView>(R.id.edt_after_name).text = afterBean?.C_KH_NAME
        findViewById<TextView>(R.id.edt_after_phone).text = afterBean?.C_KH_PHONE
        typeDdId = afterBean?.C_TYPE_DD_ID
        findViewById<Button>(R.id.btn_after_type).text = afterBean?.C_TYPE_DD_NAME
        wxryTypeDdId = afterBean?.C_WXRYTYPE_DD_ID
        findViewById<Button>(R.id.btn_after_wx_type).text = afterBean?.C_WXRYTYPE_DD_NAME
        levelDdId = afterBean?.C_JJCD_DD_ID
        findViewById<Button>(R.id.btn_after_level).text = afterBean?.C_JJCD_DD_NAME
        factoryId = afterBean?.C_A80000CJ_C_ID
        findViewById<Button>(R.id.btn_after_factory).text = afterBean?.C_A80000CJ_C_NAME
        a70600Id = afterBean?.C_A70600_C_ID
        a49600Id = afterBean?.C_A49600_C_ID
        findViewById<Button>(R.id.btn_after_model).text = afterBean?.C_A49600_C_NAME
        findViewById<TextView>(R.id.edt_after_jt).text = afterBean?.C_JTXH
        findViewById<TextView>(R.id.edt_after_vin).text = afterBean?.C_VIN
        findViewById<Button>(R.id.btn_after_warranty).text = afterBean?.D_BXRQ
        findViewById<Button>(R.id.btn_after_delivery).text = afterBean?.D_JCRQ
        // I_SFGB "1" shows "是", and anything else, including null, shows "否". submitEdit maps this
        // text back to "1" or "0".
        val flag = "1" == afterBean?.I_SFGB
        findViewById<Button>(R.id.btn_after_over).text = if (flag) "是" else "否"
        findViewById<TextView>(R.id.edt_after_address).text = afterBean?.C_CLSZD
        findViewById<Button>(R.id.btn_after_finish_time).text = afterBean?.D_FINISH_TIME
        findViewById<Button>(R.id.btn_after_wx_finish_time).text = afterBean?.D_WXSJ
        findViewById<TextView>(R.id.edt_after_remark).text = afterBean?.C_BXWTMS
        // Replaces the list object. A null array becomes an empty list, so later label taps can
        // still add to it.
        shwtdList = afterBean?.shwtdArray ?: ArrayList()

        // btn_after_wx shows D_BXRQ, the same field as btn_after_warranty.
        findViewById<Button>(R.id.btn_after_wx).text = afterBean?.D_BXRQ
        findViewById<Button>(R.id.btn_after_wxry).text = afterBean?.C_WXRY_ROLENAME
        findViewById<Button>(R.id.btn_after_sf).text =
            if ("1" == afterBean?.I_SFCSFY) "是" else "否"
        // The row that holds edt_after_money is visible only when I_SFCSFY is "1", matching the
        // text on btn_after_sf.
        val isShow = "1" == afterBean?.I_SFCSFY
        if (isShow) {
            (findViewById<View>(R.id.edt_after_money).parent as LinearLayout)
                .setVisibility(View.VISIBLE)
        } else {
            (findViewById<View>(R.id.edt_after_money).parent as LinearLayout)
                .setVisibility(View.GONE)
        }
        findViewById<TextView>(R.id.edt_after_money).text = afterBean?.B_FYJE
        findViewById<TextView>(R.id.edt_after_fa).text = afterBean?.C_WXFA
        findViewById<TextView>(R.id.edt_after_yj).text = afterBean?.X_KHYJ
        findViewById<Button>(R.id.btn_after_reason).text = afterBean?.C_WWXYY_DD_NAME
        // The action button depends on the record status and the user's permissions
        if ("A81500_C_STATUS_0000" == afterBean?.C_STATUS_DD_ID) {
            // This label also acts as the switch in the btn_after_dedal click handler, which
            // compares the text. Changing the wording here means changing the comparison in
            // initListener too.
            findViewById<Button>(R.id.btn_after_dedal).text = "受理"
            if (preferencesUtils!!.getAppCode("crm:a815:shouli")) {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.VISIBLE)
            } else {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.GONE)
            }
        } else if ("A81500_C_STATUS_0001" == afterBean?.C_STATUS_DD_ID) {
            findViewById<Button>(R.id.btn_after_dedal).text = "维修完成"
            if (preferencesUtils!!.getAppCode("crm:a815:wancheng")) {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.VISIBLE)
            } else {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.GONE)
            }
        } else {
            // Any status other than the two codes above, including a null status, gets the retreat
            // label and the tuihui permission check.
            findViewById<Button>(R.id.btn_after_dedal).text = "退回"
            if (preferencesUtils!!.getAppCode("crm:a815:tuihui")) {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.VISIBLE)
            } else {
                findViewById<View>(R.id.btn_after_dedal).setVisibility(View.GONE)
            }
        }

        // Each attachment list is mapped to its saveUrl strings, and a missing list gives an empty
        // array. For example, two GzImage entries give two paths. The four layouts are used with
        // !!, so they must already exist.
        var gImageArray: ArrayList<String> = ArrayList()
        for (index in 0 until (afterBean?.fileListGzImage?.size ?: 0)) {
            gImageArray.add(afterBean?.fileListGzImage?.get(index)?.saveUrl ?: "" )
        }
        gzImageLayout!!.setPictures(gImageArray)
        gImageArray = ArrayList<String>()
        for (index in 0 until (afterBean?.fileListXszImage?.size ?: 0)) {
            gImageArray.add(afterBean?.fileListXszImage?.get(index)?.saveUrl ?: "" )
        }
        xszLayout!!.setPictures(gImageArray)
        gImageArray = ArrayList<String>()
        for (index in 0 until (afterBean?.fileListGlsImage?.size ?: 0)) {
            gImageArray.add(afterBean?.fileListGlsImage?.get(index)?.saveUrl ?: "" )
        }
        glsLayout!!.setPictures(gImageArray)
        gImageArray = ArrayList<String>()
        for (index in 0 until (afterBean?.fileListGzVideo?.size ?: 0)) {
            gImageArray.add(afterBean?.fileListGzVideo?.get(index)?.saveUrl ?: "" )
        }
        // Video paths go to an ImageUploadLayout through setItems rather than setPictures.
        gzVideoLayout!!.setItems(gImageArray)
    }

    /**
     * Sends the whole form and, on success, toasts the server's msg and finishes with result code
     * 161. The progress helper is shown here and dismissed when the response arrives.
     */
    private fun submitEdit() {
        helper?.show(contextt!!)
        val map: MutableMap<String?, Any?> = HashMap<String?, Any?>()
        map["C_ID"] = cId
        map["C_A47700_C_ID"] = a47700Id
        map["C_OWNER_ROLEID"] = ownerRoleId
        map["C_XSGW_ROLEID"] = salesRoleId
        map["C_KH_NAME"] = findViewById<TextView>(R.id.edt_after_name).text.toString()
        map["C_KH_PHONE"] = findViewById<TextView>(R.id.edt_after_phone).text.toString()
        map["C_TYPE_DD_ID"] = typeDdId
        map["C_JJCD_DD_ID"] = levelDdId
        map["C_WXRYTYPE_DD_ID"] = wxryTypeDdId
        map["C_A80000CJ_C_ID"] = factoryId
        map["C_A70600_C_ID"] = a70600Id
        map["C_A49600_C_ID"] = a49600Id
        map["C_JTXH"] = findViewById<TextView>(R.id.edt_after_jt).text.toString()
        map["C_VIN"] = findViewById<TextView>(R.id.edt_after_vin).text.toString()
        map["D_BXRQ"] = findViewById<Button>(R.id.btn_after_warranty).text.toString()
        map["D_JCRQ"] = findViewById<Button>(R.id.btn_after_delivery).text.toString()
        map["C_CLSZD"] = findViewById<TextView>(R.id.edt_after_address).text.toString()
        map["C_BXWTMS"] = findViewById<TextView>(R.id.edt_after_remark).text.toString()
        map["shwtdArray"] = shwtdList
        // For example, button text "是" is sent as "1", and any other text as "0".
        map["I_SFGB"] = if ("是" == findViewById<Button>(R.id.btn_after_over).text.toString()) "1" else "0"
        // Null unless the reason picker was used on this screen, because bindInfo does not set it.
        map["C_WWXYY_DD_ID"] = reasonId

        // Each uploaded url becomes an UploadImage with an empty url and the url as saveUrl. For
        // example, two xsz urls give two entries. getUploadedUrls is called again on every
        // iteration.
        var gImageArray: MutableList<UploadImage> = ArrayList()
        var bean: UploadImage
        for (index in 0 until (xszLayout?.getUploadedUrls()?.size)!!) {
            bean = UploadImage()
            bean.url = ""
            bean.saveUrl = xszLayout?.getUploadedUrls()?.get(index) ?: ""
            gImageArray.add(bean)
        }
        map["fileListXszImage"] = gImageArray

        gImageArray = ArrayList()
        for (index in 0 until (glsLayout?.getUploadedUrls()?.size)!!) {
            bean = UploadImage()
            bean.url = ""
            bean.saveUrl = glsLayout?.getUploadedUrls()?.get(index) ?: ""
            gImageArray.add(bean)
        }
        map["fileListGlsImage"] = gImageArray

        gImageArray = ArrayList()
        for (index in 0 until (gzImageLayout?.getUploadedUrls()?.size)!!) {
            bean = UploadImage()
            bean.url = ""
            bean.saveUrl = gzImageLayout?.getUploadedUrls()?.get(index) ?: ""
            gImageArray.add(bean)
        }
        map["fileListGzImage"] = gImageArray

        gImageArray = ArrayList()
        // Video entries come from getPaths instead of getUploadedUrls but are sent in the same
        // UploadImage shape.
        for (index in 0 until (gzVideoLayout?.getPaths()?.size)!!) {
            bean = UploadImage()
            bean.url = ""
            bean.saveUrl = gzVideoLayout?.getPaths()?.get(index) ?: ""
            gImageArray.add(bean)
        }
        map["fileListGzVideo"] = gImageArray

        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a815/edit", RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(contextt!!, jsonObject.getString("msg"))
                            finishWithResultCode(161)
                        }
                    }
                })
        )
    }

    /**
     * Loads the messages in state A61700_C_TYPE_0011 for cId. The parsed list replaces nowsList
     * and is pushed to whichever messageAdapter exists when the response arrives.
     */
    private fun loadNowsList() {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_OBJECTID"] = cId
        map["C_STATE_DD_ID"] = "A61700_C_TYPE_0011"
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/system/a617/list", RequestBody.create(
                MediaType.parse(
                    "application/json"
                ),
                Gson().toJson(map)
            ),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            val dataObject = jsonObject.getJSONObject("data")
                            nowsList = JsonUtils.fromJsonList<NowsEntity>(
                                dataObject.getString("list"),
                                NowsEntity::class.java
                            )
                            // The btn_note tab calls this before initMessageAdapter. The adapter
                            // is built over the old nowsList instance, and this setList is what
                            // puts the loaded messages into it.
                            messageAdapter?.setList(nowsList)
                        }
                    }
                })
        )
    }

    /**
     * Attaches approval history to comment_list over approvalHistoryList, so earlier results show
     * at once, before loadApprovalHistory refreshes them.
     */
    private fun initApprovalAdapter() {
        approvalAdapter = ApprovalHistoryAdapter(R.layout.item_nows, approvalHistoryList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(contextt)
        findViewById<RecyclerView>(R.id.comment_list).adapter = approvalAdapter
    }

    /**
     * Attaches a new CommentAdapter over the current commentList. initData calls this for the
     * default tab, and the btn_report tab calls it again.
     */
    private fun initCommentAdapter() {
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(contextt)
        commentAdapter = CommentAdapter(this, contextt, commentList)
        findViewById<RecyclerView>(R.id.comment_list).adapter = commentAdapter
    }

    private fun initMessageAdapter() {
        // Built over the current nowsList object, which loadNowsList may already have replaced or
        // may replace later.
        messageAdapter = MessageAdapter(R.layout.item_nows, nowsList)
        findViewById<RecyclerView>(R.id.comment_list).layoutManager =
            LinearLayoutManager(contextt)
        findViewById<RecyclerView>(R.id.comment_list).adapter = messageAdapter
    }

    /**
     * Posts a comment or reply map. On success it toasts and reloads the comment list so the new
     * entry appears.
     */
    private fun postComment(map: Map<String, Any?>) {
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a465/add", RequestBody.create(MediaType.parse("application/json"), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(contextt!!, "评论成功")
                            loadComments()
                        }
                    }
                })
        )
    }

    /**
     * Reassigns the record's owner to roleId, then reloads the record so the owner button shows
     * the name the server returns.
     */
    private fun assignOwner(roleId: String) {
        val map: MutableMap<String, Any?> = HashMap()
        map["C_OWNER_ROLEID"] = roleId
        map["C_ID"] = cId
        ApiRequestManager.instance.postRequest(
            authApiService, "http://203.0.113.10:70/prod-api/api/crm/a815/assign", RequestBody.create(MediaType.parse(
                "application/json"
            ), Gson().toJson(map)),
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        helper?.dismiss()
                        if (isSuccess) {
                            toastUtils?.show(contextt!!, jsonObject.getString("msg"))
                            loadInfo()
                        }
                    }
                })
        )
    }

    /**
     * Fetches third-party master data for typeCode and opens a picker that targets tv. An empty
     * list shows a toast and no dialog.
     */
    private fun loadThirdParty(typeCode: String, tv: TextView) {
        ApiRequestManager.instance.getRequest(
            authApiService,
            "http://203.0.113.10:70/prod-api/api/masterdata/a800/list?C_TYPE_DD_ID=$typeCode",
            ResponseObserver(
                contextt!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, b: Boolean) {
                        if (b) {
                            val dataObject = jsonObject.getJSONObject("data")
                            val list = JsonUtils.fromJsonList<ThirdPartyBean>(
                                dataObject.getString("list"),
                                ThirdPartyBean::class.java
                            )
                            if (list.isEmpty()) {
                                toastUtils?.show(contextt!!, "没有获取到数据")
                                return
                            }
                            SelectDialog(
                                contextt!!,
                                list,
                                tv,
                                TypeSelectListener(typeCode,
                                    this@OldAfterDetailsActivity
                                )
                            ).show()
                        }
                    }
                })
        )
    }

    /**
     * Routes a picked third-party id into the matching field. Only A80000_C_TYPE_0006 is handled,
     * stored as factoryId; other type codes are ignored.
     */
    private class TypeSelectListener(
        private val typeCode: String,
        private val activity: OldAfterDetailsActivity
    ) : SelectDialog.SelectListener {
        override fun onSelected(selected: Boolean, s: String) {
            if (selected && "A80000_C_TYPE_0006" == typeCode) {
                activity.factoryId = s
            }
        }
    }

    /**
     * Inflates the AfterSaleBinding that BaseActivity uses for this screen.
     */
    override fun createViewBinding(): AfterSaleBinding {
        return AfterSaleBinding.inflate(layoutInflater)
    }

    /**
     * Reads the record keys from the intent and creates the upload views before loadInfo, because
     * bindInfo needs them. It then shows the approval area, hides the comment entry and gates the
     * commit and transfer buttons by permission.
     */
    protected override fun initData() {
        cId = getIntent().getStringExtra("C_ID")
        a47700Id = getIntent().getStringExtra("C_A47700_C_ID")
        // This intent value decides the commit validation only until a successful loadInfo, when
        // bindInfo overwrites it with the record's type.
        typeDdId = getIntent().getStringExtra("C_TYPE_DD_ID")
        gzImageLayout = PictureUploadView(
            contextt!!,
            findViewById<LinearLayout>(R.id.ll_upload_root)
        )
        xszLayout = PictureUploadView(contextt!!, findViewById<LinearLayout>(R.id.ll_upload_xsz))
        glsLayout = PictureUploadView(contextt!!, findViewById<LinearLayout>(R.id.ll_upload_gls))
        gzVideoLayout = ImageUploadLayout(contextt!!, findViewById<LinearLayout>(R.id.ll_video_root))
        var bean: ThirdPartyBean = ThirdPartyBean()
        bean.C_ID = "0"
        bean.C_NAME = "否"
        thirdPartyList.add(bean)
        bean = ThirdPartyBean()
        bean.C_ID = "1"
        bean.C_NAME = "是"
        thirdPartyList.add(bean)
        // The response is handled later through the observer. initCommentAdapter gives the list
        // view an adapter right away, before any tab is chosen.
        loadInfo()
        initCommentAdapter()
        findViewById<View>(R.id.ll_approval).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.tv_execute_comment).setVisibility(View.GONE)
        if (preferencesUtils!!.getAppCode("crm:a815:force_update")) {
            findViewById<View>(R.id.btn_after_commit).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.btn_after_commit).setVisibility(View.GONE)
        }
        if (preferencesUtils!!.getAppCode("crm:a815:zhipai")) {
            findViewById<View>(R.id.btn_after_transfer).setVisibility(View.VISIBLE)
        } else {
            findViewById<View>(R.id.btn_after_transfer).setVisibility(View.GONE)
        }
    }

    /**
     * Wires pickers and actions. The dictionary pickers query the local datadict table by
     * C_TYPECODE, pass the tapped button to SelectDialog, and store the selected id in the
     * matching field.
     */
    override fun initListener() {
        findViewById<Button>(R.id.btn_after_type).setOnClickListener { view: View? ->
            val dao = datadictDao!!
            val list =
                dao.query("C_TYPECODE", "A81500_C_TYPE")
            SelectDialog(
                contextt!!, list, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, s: String) {
                        if (selected) {
                            typeDdId = s
                        }
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_after_level).setOnClickListener { view: View? ->
            val dao = datadictDao!!
            val list =
                dao.query("C_TYPECODE", "A81500_C_JJCD")

            SelectDialog(
                contextt!!, list, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, s: String) {
                        if (selected) {
                            levelDdId = s
                        }
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_after_wx_type).setOnClickListener { view: View? ->
            val dao = datadictDao!!
            val list =
                dao.query("C_TYPECODE", "A81500_C_WXRYTYPE")
            // Passes the button found by id rather than the tapped view; it is the same view.
            SelectDialog(
                contextt!!,
                list,
                findViewById<Button>(R.id.btn_after_wx_type),
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, s: String) {
                        if (selected) {
                            wxryTypeDdId = s
                        }
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_after_factory).setOnClickListener { view: View? ->
            loadThirdParty(
                "A80000_C_TYPE_0006",
                findViewById<Button>(R.id.btn_after_factory)
            )
        }
        // The listener stores nothing. submitEdit derives I_SFGB from this button's text instead.
        findViewById<Button>(R.id.btn_after_over).setOnClickListener { view: View? ->
            SelectDialog(
                contextt!!, thirdPartyList, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, s: String) {
                    }
                }).show()
        }
        // BrandListActivity is expected to answer with result code 152, which onActivityResult
        // turns into a70600Id, a49600Id and the model name.
        findViewById<Button>(R.id.btn_after_model).setOnClickListener { view: View? ->
            startActivityForResult(Intent(contextt, BrandListActivity::class.java), 161)
        }
        findViewById<Button>(R.id.btn_after_delivery).setOnClickListener { view: View? ->
            val picker =
                DateWheelDialog(contextt!!, findViewById<Button>(R.id.btn_after_delivery).text.toString(), object : DateWheelDialog.OnDateSelectListener {
                    override fun onDateSelected(content: String) {
                        findViewById<Button>(R.id.btn_after_delivery).text = content
                    }
                })
            picker.show()
        }
        // ChooseStaffNewActivity receives a typeName template. onActivityResult tells owner, sales
        // and transfer apart by a substring of the returned typeName, so these templates and those
        // substrings must stay in step.
        findViewById<Button>(R.id.btn_after_pop).setOnClickListener { view: View? ->
            val intent = Intent(contextt, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "是否选择%s作为责任人")
            startActivityForResult(intent, 161)
        }
        findViewById<Button>(R.id.btn_after_sale).setOnClickListener { view: View? ->
            val intent = Intent(contextt, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "是否选择%s作为销售顾问")
            startActivityForResult(intent, 161)
        }
        // Dispatches on the label that bindInfo set. Accept and finish open child screens with the
        // record id through the permission-checked launcher; retreat asks for confirmation first.
        findViewById<Button>(R.id.btn_after_dedal).setOnClickListener { view: View? ->
            if ("受理" == findViewById<Button>(R.id.btn_after_dedal).text.toString()) {
                val intent = Intent()
                intent.putExtra("C_ID", afterBean?.C_ID)
                startActivityForResultIfPermitted(AfterDealActivity::class.java, 161, intent)
            } else if ("维修完成" == findViewById<Button>(R.id.btn_after_dedal).text.toString()) {
                val intent = Intent()
                intent.putExtra("C_ID", afterBean?.C_ID)
                startActivityForResultIfPermitted(AfterFinishActivity::class.java, 161, intent)
            } else if ("退回" == findViewById<Button>(R.id.btn_after_dedal).text.toString()) {
                ButtonDialog(
                    contextt!!,
                    "是否确认退回到未受理状态?",
                    object : ButtonDialog.OnResultListener {
                        override fun onResult(dialog: Dialog, b: Boolean) {
                            if (b) {
                                submitRetreat()
                            }
                            // The dialog closes on either choice, and the retreat is posted only
                            // on confirm.
                            dialog.dismiss()
                        }
                    }).show()
            }
        }
        findViewById<Button>(R.id.btn_after_reason).setOnClickListener { view: View? ->
            val dao = datadictDao!!
            val list =
                dao.query("C_TYPECODE", "A81500_C_WWXYY")
            SelectDialog(
                contextt!!, list, view as TextView,
                object : SelectDialog.SelectListener {
                    override fun onSelected(selected: Boolean, s: String) {
                        if (selected) {
                            reasonId = s
                        }
                    }
                }).show()
        }
        findViewById<Button>(R.id.btn_after_transfer).setOnClickListener { view: View? ->
            val intent = Intent(contextt, ChooseStaffNewActivity::class.java)
            intent.putExtra("typeName", "是否转交给%s")
            startActivityForResult(intent, 161)
        }
        findViewById<View>(R.id.tv_execute_comment).setOnClickListener { v ->
            remarkDialog = RemarkDialog(contextt!!,
                object : RemarkDialog.OnConfirmListener {
                    override fun onConfirm(dialog: Dialog, content: String?, fileList: List<String>?, atWho: String?) {
                        // atWho carries the comment text here and becomes X_REMARK, while content
                        // becomes X_REMINDING, the same mapping as ReplyDialogListener. Empty text
                        // shows a toast and keeps the dialog open.
                        if (TextUtils.isEmpty(atWho)) {
                            toastUtils?.show(contextt!!, "请输入评论内容")
                            return
                        }
                        val map: MutableMap<String, Any?> = HashMap()
                        map["C_OBJECTID"] = cId
                        map["X_REMARK"] = atWho
                        map["X_REMINDING"] = content
                        map["type"] = "A47500_C_TSPAGE_0032"
                        val imageList = ArrayList<UploadImage>()
                        for (path in fileList!!) {
                            val bean = UploadImage()
                            bean.url = ""
                            bean.saveUrl = path
                            imageList.add(bean)
                        }
                        map["fileList"] = imageList
                        postComment(map)
                        dialog.dismiss()
                    }
                })
            remarkDialog?.show()
        }
        // Each tab hides the comment entry, rebinds comment_list to its own adapter and loads its
        // data.
        findViewById<RadioGroup>(R.id.rg_tab).setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                when (checkedId) {
                    R.id.btn_report -> {
                        findViewById<View>(R.id.tv_execute_comment).setVisibility(View.GONE)
                        initCommentAdapter()
                        loadComments()
                    }
                    R.id.btn_customer -> {
                        findViewById<View>(R.id.tv_execute_comment).setVisibility(View.GONE)
                        initApprovalAdapter()
                        loadApprovalHistory()
                    }
                    R.id.btn_note -> {
                        findViewById<View>(R.id.tv_execute_comment).setVisibility(View.GONE)
                        // The only tab that loads before building its adapter; see loadNowsList
                        // for how the data still reaches it.
                        loadNowsList()
                        initMessageAdapter()
                    }
                }
            })
        // For any type other than A81500_C_TYPE_0000, including a null typeDdId, both the xsz and
        // gls layouts must report at least two entries from getPictures before saving. Type 0000
        // skips the check.
        findViewById<Button>(R.id.btn_after_commit).setOnClickListener { view: View? ->
            if ("A81500_C_TYPE_0000" != typeDdId) {
                if (xszLayout!!.getPictures().size < 2) {
                    toastUtils?.show(contextt!!, "最少上传一张行驶证照片")
                    return@setOnClickListener
                } else if (glsLayout!!.getPictures().size < 2) {
                    toastUtils?.show(contextt!!, "最少上传一张公里数照片")
                    return@setOnClickListener
                }
            }
            submitEdit()
        }
    }

    override fun initView() {
        // Sets the toolbar title for this screen.
        findViewById<TextView>(R.id.headtoolbar_title).setText("售后信息")
    }

    /**
     * Request code 161 is shared by the model, staff and action screens, so the result code tells
     * them apart: 152 carries model ids and a name, and 40 carries a staff choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 161) {
            if (resultCode == 152) {
                a70600Id = intent?.getStringExtra("A706ID")
                a49600Id = intent?.getStringExtra("A496ID")
                findViewById<Button>(R.id.btn_after_model).text = intent?.getStringExtra("A496NAME")
            } else if (resultCode == 40) {
                // A typeName containing "责任人" sets the owner and one containing "销售" sets the
                // sales advisor, both applied only on save. One containing "转交" assigns
                // immediately. A missing typeName becomes an empty string and matches none.
                if ((intent?.getStringExtra("typeName") ?: "").contains("责任人")) {
                    ownerRoleId = intent?.getStringExtra("tag")
                    findViewById<Button>(R.id.btn_after_pop).text = intent?.getStringExtra("content")
                } else if ((intent?.getStringExtra("typeName") ?: "").contains("销售")) {
                    salesRoleId = intent?.getStringExtra("tag")
                    findViewById<Button>(R.id.btn_after_sale).text = intent?.getStringExtra("content")
                } else if ((intent?.getStringExtra("typeName") ?: "").contains("转交")) {
                    assignOwner(intent?.getStringExtra("tag") ?: "")
                }
            }
        }
        // A result for request 30 with code 40 is applied only while remarkDialog is showing. Its
        // tag and content go to setUserInfo, with missing extras passed as empty strings.
        if (requestCode == 30 && resultCode == 40) {
            if (remarkDialog != null && remarkDialog!!.isShowing) {
                remarkDialog?.setUserInfo(intent?.getStringExtra("tag") ?: "", intent?.getStringExtra("content") ?: "")
            }
        }
    }

}
