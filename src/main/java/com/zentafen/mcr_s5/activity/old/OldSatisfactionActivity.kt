/*
 * Shows a follow-up questionnaire for one customer visit and submits the answers. When the screen
 * starts, it reads three ids from the launching intent and fetches the record. It then fills the
 * header fields from that record. If the record has no C_ID, it builds editable question rows from
 * a808PojoList and shows the commit button. Otherwise it shows the stored answers from
 * a810PojoList as read-only rows. The commit handler and initApi both find each row by position:
 * child i of llStatContent must be the row for question i, so rows have to be added in list order
 * with nothing else in between. Picking a model through BrandListActivity overwrites the model and
 * vehicle ids that the submit body sends.
 */
package com.zentafen.mcr_s5.activity.old

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RatingBar
import android.widget.TextView
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.StatBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.car.BrandListActivity
import com.zentafen.mcr_s5.bean.FaceListBean
import com.zentafen.mcr_s5.bean.FaceSubmitBean
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.custom.LineWrapRadioGroup
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.Tools
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class OldSatisfactionActivity : BaseActivity<StatBinding>() {

    /**
     * Set only in the detail response. The row builders, the commit checks and initApi all index
     * its lists in step with the children of llStatContent.
     */
    private var mFaceListBean: FaceListBean? = null
    /**
     * The detail record seeds these two ids, and a brand-list result replaces them. An empty
     * mModelId blocks commit.
     */
    private var mModelId: String? = null
    private var mVehicleId: String? = null
    /**
     * These three ids come from the launching intent. They are used both in the detail query and
     * in the submit body.
     */
    private var mObjectId: String? = null
    private var mConsultId: String? = null
    private var mA80700Id: String? = null

    override fun createBinding(): StatBinding = StatBinding.inflate(layoutInflater)

    override fun initView() {
        binding.headtoolbarTitle.text = "任务问卷"
    }

    /**
     * Only wires click handlers here. The data load starts from initListener.
     */
    override fun initData() {
        binding.btnStatDate.setOnClickListener {
            // The commit check and the submit body both read the visit date from this button's
            // text.
            DateWheelDialog(context!!, binding.btnStatDate).show()
        }
        binding.btnStatModel.setOnClickListener {
            val intent = Intent(context!!, BrandListActivity::class.java)
            // Request code 155 is matched in onActivityResult, together with result code 152.
            startActivityForResult(intent, 155)
        }
        // Checks run in a fixed order: date, visitor, customer name, phone, model, then each
        // question. The first failure shows a toast and returns, so initApi runs only when every
        // check passes.
        binding.btnStatCommit.setOnClickListener {
            if (TextUtils.isEmpty(binding.btnStatDate.text.toString())) {
                mToastUtils?.show(context!!, " 请选择回访日期")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.edtStatStatName.text.toString())) {
                mToastUtils?.show(context!!, " 请输入回访人")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.edtStatName.text.toString())) {
                mToastUtils?.show(context!!, " 请输入提车人姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(binding.edtStatPhone.text.toString())) {
                mToastUtils?.show(context!!, " 请输入提车人电话")
                return@setOnClickListener
            }
            // Only the character count is checked, not the content. A 10-character entry such as
            // "1380013800" is rejected, and any 11 characters pass.
            if (binding.edtStatPhone.text.toString().length != 11) {
                mToastUtils?.show(context!!, " 请确认提车人电话")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mModelId)) {
                mToastUtils?.show(context!!, "请选择品牌车型")
                return@setOnClickListener
            }
            // Question i is assumed to be row i of llStatContent. Row layout: child 0 is the
            // title, child 1 is the type-specific widget, and an optional last child is an extra
            // EditText.
            for (i in 0 until mFaceListBean?.a808PojoList?.size!!) {
                if ("A80800_C_TYPE_0000" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                    val lv = binding.llStatContent.getChildAt(i) as LinearLayout
                    val bv = lv.getChildAt(1) as RadioGroup
                    // A checkedRadioButtonId of -1 means no option in the group is checked.
                    val position = bv.checkedRadioButtonId
                    if (position == -1) {
                        mToastUtils?.show(context!!, "请选择" + mFaceListBean?.a808PojoList?.get(i)?.C_NAME)
                        return@setOnClickListener
                    }
                    val llChild = binding.llStatContent.getChildAt(i) as LinearLayout
                    // A trailing EditText exists only after an option tagged "1" was clicked. When
                    // it is present it must not be empty.
                    val lastChild = llChild.getChildAt(llChild.childCount - 1)
                    if (lastChild is EditText) {
                        if (TextUtils.isEmpty(lastChild.text.toString())) {
                            mToastUtils?.show(context!!, "请输入" + mFaceListBean?.a808PojoList?.get(i)?.C_NAME)
                            return@setOnClickListener
                        }
                    }

                } else if ("A80800_C_TYPE_0001" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                    val lv = binding.llStatContent.getChildAt(i) as LinearLayout
                    // For a text question, child 1 is the only input and is also the last child.
                    val bv = lv.getChildAt(1) as EditText
                    if (TextUtils.isEmpty(bv.text.toString())) {
                        mToastUtils?.show(context!!, "请输入" + mFaceListBean?.a808PojoList?.get(i)?.C_NAME)
                        return@setOnClickListener
                    }

                } else if ("A80800_C_TYPE_0002" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                    val lv = binding.llStatContent.getChildAt(i) as LinearLayout
                    val bv = lv.getChildAt(1) as LinearLayout
                    val tv = bv.getChildAt(1) as TextView
                    val astar = tv.text.toString()
                } else if ("A80800_C_TYPE_0003" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {

                }
            }
            // Reached only when all checks above have passed.
            initApi()


        }
    }

    override fun initListener() {
        // The ids must be read before loadDetail, because it builds its query string from them.
        mObjectId = intent.getStringExtra("C_OBJECTID")
        mConsultId = intent.getStringExtra("C_ID")
        mA80700Id = intent.getStringExtra("C_A80700_C_ID")
        loadDetail()
    }

    private fun loadDetail() {

        // Kotlin string templates turn a null id into the text "null" in the query. The type
        // parameter is the same fixed value that initApi later submits.
        ApiRequestManager.getInstance().getRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a816/info" + "?C_OBJECTID=$mObjectId&C_ID=$mConsultId&C_TYPE_DD_ID=" + "A81600_C_TYPE_0000" + "&C_A80700_C_ID=" + mA80700Id,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                // Only a successful response is handled. The "data" field is parsed into
                // FaceListBean, and on failure the screen stays empty.
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        mFaceListBean = JsonUtils.fromJsonObject(
                            jsonObject.getString("data"),
                            FaceListBean::class.java
                        )
                        binding.btnStatDate.text = mFaceListBean?.D_HFRQ
                        binding.btnStatStore.text = mFaceListBean?.C_LOCNAME
                        binding.btnStatSale.text = mFaceListBean?.C_OWNER_ROLENAME
                        binding.edtStatStatName.setText(mFaceListBean?.C_HFR)
                        binding.edtStatName.setText(mFaceListBean?.C_KH_NAME)
                        binding.edtStatPhone.setText(mFaceListBean?.C_KH_PHONE)
                        // If the record already names a model, commit passes the model check
                        // without the brand list ever being opened.
                        mModelId = mFaceListBean?.C_A49600_C_ID
                        mVehicleId = mFaceListBean?.C_A70600_C_ID
                        binding.btnStatModel.text = mFaceListBean?.C_A49600_C_NAME
                        // No saved record yet: show the editable questionnaire, otherwise the stored answers
                        if (TextUtils.isEmpty(mFaceListBean?.C_ID)) {
                            initModelApi()
                            binding.btnStatCommit.visibility = View.VISIBLE
                        } else {
                            initAuthApi()
                            binding.btnStatCommit.visibility = View.GONE
                        }
                    }
                }
            })
        )
    }

    /**
     * Adds one vertical row per question, in list order, so that row index equals question index.
     * Choice questions get a wrapping radio group, text questions an EditText, and rating
     * questions the inflated astar layout. Type 0003 rows hold only the title.
     */
    private fun initModelApi() {
        for (i in 0 until mFaceListBean?.a808PojoList?.size!!) {
            val ll = LinearLayout(context)
            val rowParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            rowParams.setMargins(0, 0, 0, 1)
            ll.layoutParams = rowParams
            ll.orientation = LinearLayout.VERTICAL
            ll.setBackgroundColor(resources.getColor(R.color.color_white, null))
            val tv = TextView(context)
            // The title is numbered from one. Index 0 with name "Service" shows as "1、Service".
            tv.text = String.format("%d、%s", i + 1, mFaceListBean?.a808PojoList?.get(i)?.C_NAME)
            tv.setTextColor(resources.getColor(R.color.color_textblack, null))
            tv.textSize = 16f
            tv.setPadding(
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f)
            )
            ll.addView(tv)
            if ("A80800_C_TYPE_0000" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                // It is typed as RadioGroup so that commit can cast child 1 back to RadioGroup.
                val rg: RadioGroup = LineWrapRadioGroup(context!!)
                rg.orientation = LinearLayout.HORIZONTAL
                val groupParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                rg.layoutParams = groupParams
                rg.setPadding(
                    Tools.dpTopx(context!!, 10f),
                    0,
                    Tools.dpTopx(context!!, 10f),
                    Tools.dpTopx(context!!, 10f)
                )
                // Adds one button per option in a809PojoList, in list order.
                for (k in 0 until mFaceListBean?.a808PojoList?.get(i)?.a809PojoList?.size!!) {
                    val radioButton = RadioButton(context)
                    val buttonParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    radioButton.layoutParams = buttonParams
                    radioButton.setPadding(
                        Tools.dpTopx(context!!, 10f),
                        0,
                        Tools.dpTopx(context!!, 10f),
                        Tools.dpTopx(context!!, 10f)
                    )
                    // The option index doubles as the button id, read back on submit
                    radioButton.id = k
                    radioButton.text = mFaceListBean?.a808PojoList?.get(i)?.a809PojoList?.get(k)?.C_NAME
                    // The tag holds I_ISTEXT. The click handler casts it to String and compares it
                    // with "1", so the tag must be a String.
                    radioButton.tag = mFaceListBean?.a808PojoList?.get(i)?.a809PojoList?.get(k)?.I_ISTEXT
                    // The default radio mark is hidden, and radio_selector is drawn at the start
                    // of the text in its place.
                    radioButton.buttonDrawable = ColorDrawable(Color.TRANSPARENT)
                    radioButton.setTextColor(resources.getColorStateList(R.color.radio_color_sta))
                    val drawable = resources.getDrawable(R.drawable.radio_selector)
                    radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )
                    radioButton.compoundDrawablePadding = Tools.dpTopx(context!!, 10f)
                    radioButton.textSize = 16f
                    rg.addView(radioButton)


                }
                ll.addView(rg)
                // Handlers are attached after every button is added. Each one adds or removes the
                // single trailing EditText of this row.
                for (index in 0 until rg.childCount) {
                    val rb = rg.getChildAt(index) as RadioButton
                    rb.setOnClickListener {
                        // Options tagged "1" need an extra text field below the group
                        if ("1" == rb.tag as String) {
                            // Only the row's last child is checked, so repeated clicks on
                            // "1"-tagged options never add a second field. Example: clicking a "1"
                            // option takes the row from 2 children to 3. Then clicking an untagged
                            // option takes it back to 2.
                            val childView = ll.getChildAt(ll.childCount - 1)
                            if (childView !is EditText) {
                                val editText = EditText(context)
                                val editTextParams =
                                    LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    )
                                editTextParams.setMargins(
                                    Tools.dpTopx(context!!, 15f),
                                    0,
                                    Tools.dpTopx(context!!, 15f),
                                    0
                                )
                                editText.layoutParams = editTextParams
                                editText.background = resources.getDrawable(R.drawable.edt_bg)
                                ll.addView(editText)
                            }
                        } else {
                            val childView = ll.getChildAt(ll.childCount - 1)
                            if (childView is EditText) {
                                ll.removeViewAt(ll.childCount - 1)
                            }
                        }
                    }
                }
            } else if ("A80800_C_TYPE_0001" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                // This EditText is both child 1 and the last child. So commit validates it, and
                // initApi sends its text as X_REMARK.
                val editText = EditText(context)
                val editTextParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                editTextParams.setMargins(Tools.dpTopx(context!!, 15f), 0, Tools.dpTopx(context!!, 15f), 0)
                editText.layoutParams = editTextParams
                editText.background = resources.getDrawable(R.drawable.edt_bg)
                ll.addView(editText)
            } else if ("A80800_C_TYPE_0002" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                // Commit and initApi read child 1 of this inflated layout as the number TextView,
                // so astar_num must stay at that position. The listener copies the rating as text,
                // for example 3.5f becomes "3.5". initApi parses that text back with
                // Float.valueOf.
                val layout = LayoutInflater.from(this).inflate(R.layout.astar, null) as LinearLayout
                val starbar = layout.findViewById<View>(R.id.ratingBar) as RatingBar
                val tv = layout.findViewById<View>(R.id.astar_num) as TextView
                starbar.setOnRatingBarChangeListener { _, ratingCount, _ ->
                    tv.text = ratingCount.toString()
                }
                ll.addView(layout)
            } else if ("A80800_C_TYPE_0003" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {

            }
            // Rows are appended in order, which keeps row index equal to question index.
            binding.llStatContent.addView(ll)

        }
    }

    /**
     * Builds read-only rows from a810PojoList for a record that already has answers. Rating
     * answers show a non-interactive bar plus C_ANSWER. Every other type shows C_ANSWER in a
     * TextView styled like an input. The commit button is hidden in this case, so initApi never
     * reads these rows.
     */
    private fun initAuthApi() {

        for (i in 0 until mFaceListBean?.a810PojoList?.size!!) {
            val ll = LinearLayout(context)
            val rowParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            rowParams.setMargins(0, 0, 0, 1)
            ll.layoutParams = rowParams
            ll.orientation = LinearLayout.VERTICAL
            ll.setBackgroundColor(resources.getColor(R.color.color_white, null))
            val tv = TextView(context)
            tv.text = String.format("%d、%s", i + 1, mFaceListBean?.a810PojoList?.get(i)?.C_A80800_C_NAME)
            tv.setTextColor(resources.getColor(R.color.color_textblack, null))
            tv.textSize = 16f
            tv.setPadding(
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f),
                Tools.dpTopx(context!!, 15f)
            )
            ll.addView(tv)
            if ("A80800_C_TYPE_0002" == mFaceListBean?.a810PojoList?.get(i)?.C_TYPE_DD_ID) {
                val layout = LayoutInflater.from(this).inflate(R.layout.astar, null) as LinearLayout
                val starbar = layout.findViewById<View>(R.id.ratingBar) as RatingBar
                val ratingText = layout.findViewById<View>(R.id.astar_num) as TextView
                // Indicator mode stops the user from changing the stored rating.
                starbar.setIsIndicator(true)
                starbar.rating = java.lang.Float.valueOf(mFaceListBean?.a810PojoList?.get(i)?.I_TYPE)
                ratingText.text = mFaceListBean?.a810PojoList?.get(i)?.C_ANSWER
                ll.addView(layout)
            } else {
                val textView = TextView(context)
                val answerParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                answerParams.setMargins(Tools.dpTopx(context!!, 15f), 0, Tools.dpTopx(context!!, 15f), 0)
                textView.layoutParams = answerParams
                textView.background = resources.getDrawable(R.drawable.edt_bg)
                textView.text = mFaceListBean?.a810PojoList?.get(i)?.C_ANSWER
                textView.setPadding(
                    Tools.dpTopx(context!!, 10f),
                    Tools.dpTopx(context!!, 10f),
                    Tools.dpTopx(context!!, 10f),
                    Tools.dpTopx(context!!, 10f)
                )
                ll.addView(textView)
            }
            binding.llStatContent.addView(ll)

        }
    }

    /**
     * Only the 155/152 pair is handled, and any other result is ignored. The model name set on the
     * button is later sent as C_A49600_C_NAME.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 155 && resultCode == 152) {
            mVehicleId = data?.getStringExtra("A706ID")
            mModelId = data?.getStringExtra("A496ID")
            binding.btnStatModel.text = data?.getStringExtra("A496NAME")
        }
    }

    /**
     * Builds the submit body. First come the header fields from the form and the stored ids. Then
     * one FaceSubmitBean per question, filled by reading row i of llStatContent. The map is
     * serialized with Gson and posted as JSON.
     */
    private fun initApi() {
        val json: MutableMap<String, Any?> = HashMap()
        json["C_A70600_C_ID"] = mVehicleId!!
        json["C_A49600_C_ID"] = mModelId!!
        json["C_A49600_C_NAME"] = binding.btnStatModel.text.toString()
        json["C_KH_NAME"] = binding.edtStatName.text.toString()
        json["C_KH_PHONE"] = binding.edtStatPhone.text.toString()
        json["D_HFRQ"] = binding.btnStatDate.text.toString()
        json["C_HFR"] = binding.edtStatStatName.text.toString()
        json["C_OBJECTID"] = mObjectId!!
        json["C_A80700_C_ID"] = mA80700Id!!
        // This is the same fixed type value that loadDetail sends in its query.
        json["C_TYPE_DD_ID"] = "A81600_C_TYPE_0000"
        val mList = ArrayList<FaceSubmitBean>()
        for (i in 0 until mFaceListBean?.a808PojoList?.size!!) {
            val bean = FaceSubmitBean()
            bean.C_ID = mFaceListBean?.a808PojoList?.get(i)?.C_ID
            bean.C_NAME = mFaceListBean?.a808PojoList?.get(i)?.C_NAME
            bean.C_A80700_C_ID = mFaceListBean?.a808PojoList?.get(i)?.C_A80700_C_ID
            bean.C_A80700_C_NAME = mFaceListBean?.a808PojoList?.get(i)?.C_A80700_C_NAME
            bean.C_TYPE_DD_ID = mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID
            bean.C_TYPE_DD_NAME = mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_NAME
            var index: String? = null
            // For choice questions, the checked button id equals the option index set in
            // initModelApi, so it indexes a809PojoList directly. Example: the third option is
            // checked, its id is 2, and its C_ID is taken from a809PojoList[2].
            if ("A80800_C_TYPE_0000" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                val lv = binding.llStatContent.getChildAt(i) as LinearLayout
                val bv = lv.getChildAt(1) as RadioGroup
                val position = bv.checkedRadioButtonId
                index = mFaceListBean?.a808PojoList?.get(i)?.a809PojoList?.get(position)?.C_ID
            }
            // The remark is taken from the row's trailing EditText, whatever the question type. It
            // covers both a text question's input and a choice question's extra field. Rating and
            // type 0003 rows end in a non-EditText, so x stays null.
            val llChild = binding.llStatContent.getChildAt(i) as LinearLayout
            val lastChild = llChild.getChildAt(llChild.childCount - 1)
            var x: String? = null
            if (lastChild is EditText) {
                x = lastChild.text.toString()
            }
            bean.C_A80900CHECK_C_ID = index
            // Type 0003 questions get an empty list, and every other type gets null.
            bean.C_A80900CHECK_C_ID_LIST =
                if ("A80800_C_TYPE_0003" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) ArrayList() else null
            bean.X_REMARK = x
            // The rating is parsed back from the number text that the rating listener wrote.
            // Example: "4.0" becomes 4.0f.
            if ("A80800_C_TYPE_0002" == mFaceListBean?.a808PojoList?.get(i)?.C_TYPE_DD_ID) {
                val lv = binding.llStatContent.getChildAt(i) as LinearLayout
                val bv = lv.getChildAt(1) as LinearLayout
                val tv = bv.getChildAt(1) as TextView
                val raitString = tv.text.toString()
                bean.I_TYPE = java.lang.Float.valueOf(raitString)
            }


            mList.add(bean)
        }

        // The question list goes under the same key name that the detail response uses for its
        // questions.
        json["a808PojoList"] = mList
        // This uses the OkHttp 3 RequestBody.create(MediaType, String) form, which sends the Gson
        // text with a JSON content type.
        val body = RequestBody.create(
            MediaType.parse("application/json"),
            Gson().toJson(json)
        )
        ApiRequestManager.getInstance().postRequest(
            apiService,
            "http://203.0.113.10:70/prod-api/api/crm/a816/add",
            body,
            ResponseObserver(context!!, object : ResponseObserver.ResponseListener {
                // On success it shows the server's "msg" and finishes with result code 163. On
                // failure the screen stays open with its inputs intact.
                override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                    if (isSuccess) {
                        mToastUtils?.show(context!!, jsonObject.getString("msg"))
                        finishWithResultCode(163)
                    }
                }
            })
        )
    }
}
