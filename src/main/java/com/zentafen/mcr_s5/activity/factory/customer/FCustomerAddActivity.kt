/*
 * Drives a form for adding or editing a customer record. On open it fetches the record by id and
 * fills the form, then lets the user pick coded values, a head photo, pictures, a city and dates,
 * and finally validates and posts everything as one JSON body. Each picker stores the chosen id in
 * a field, while its dialog is handed the button that shows the choice; upload() later reads those
 * fields plus the button and edit texts. Which fields are mandatory comes from the stored
 * "requiredCode" list, checked with the same "a415_"-prefixed keys that initListener passes to
 * markRequiredField. The photo flow returns through onActivityResult, and a successful save
 * finishes the screen with result 209.
 */
package com.zentafen.mcr_s5.activity.factory.customer

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.CustomerListItemEntity
import com.zentafen.mcr_s5.bean.Datadict
import com.zentafen.mcr_s5.bean.LeaveDaysBean
import com.zentafen.mcr_s5.bean.MarketEntity
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.binding.CustomerAddBinding2
import com.zentafen.mcr_s5.custom.CallTipDialog
import com.zentafen.mcr_s5.custom.CityPickerDialog
import com.zentafen.mcr_s5.custom.DateWheelDialog
import com.zentafen.mcr_s5.custom.PictureUploadView
import com.zentafen.mcr_s5.custom.SelectDialog
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.yanzhenjie.durban.Durban
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

/**
 * Screen state lives in the nullable fields below; network callbacks and picker listeners write
 * into them, and upload() is the one place that turns them into the request.
 */
class FCustomerAddActivity : BaseActivity<CustomerAddBinding2>() {

	/**
	 * Starts as the "customerId" extra and is used as C_ID when fetching. It is then replaced by
	 * the fetched record's C_ID and sent back as C_A41500_C_ID.
	 */
	private var customerId: String? = null
	/**
	 * Set only from the fetched record and sent back as C_SALESNAME.
	 */
	private var ownerRoleName: String? = null
	private var salesId: String? = null
	/**
	 * Replaced in fillFormFromEntity by a new helper built with an extra argument, so always read
	 * this field rather than keeping an earlier reference.
	 */
	private var imageHelper: PictureUploadView? = null
	/**
	 * Filled by loadMarketList for the chosen clue source; the market picker refuses to open while
	 * it is empty.
	 */
	private var marketList: MutableList<MarketEntity> = ArrayList()

	/**
	 * Each id field holds the id reported by its picker or loaded from the record; null means
	 * nothing was chosen or loaded, and upload() sends it as it stands.
	 */
	private var clueSourceId: String? = null
	private var buyTypeId: String? = null
	private var purposeId: String? = null
	/**
	 * Set from the selection made in the level dialog built by loadLeaveDays.
	 */
	var levelId: String? = null
	private var sexId: String? = null
	private var appSourceId: String? = null
	private var channelId: String? = null
	private var budgetId: String? = null
	private var jrfaId: String? = null
	private var paymentId: String? = null
	private var industryId: String? = null
	private var salaryId: String? = null
	private var educationId: String? = null
	private var maritalStatusId: String? = null
	private var hobbyId: String? = null
	/**
	 * Set only when the asynchronous upload started in onActivityResult reports a URL, so a submit
	 * made before that callback sends the earlier value.
	 */
	private var headImageUrl: String? = null

	/**
	 * These come from the intent extras, from result 152 on request 5, or, in modify mode only,
	 * from the fetched record.
	 */
	private var carTypeId: String? = null
	private var intendedModelId: String? = null

	/**
	 * The value "modify" picks the info endpoint, passes the base-info block to
	 * viewUtils.setEnable, and lets the fetched record overwrite the brand fields.
	 */
	private var intentType: String? = null
	private var clueSourceDetailId: String? = null
	override fun getBindingInflate(): CustomerAddBinding2 {
		return CustomerAddBinding2.inflate(layoutInflater)
	}

	override fun initView() {
		binding?.toolbar?.tvTitle?.text = "新增客户"
		appSourceId = intent.getStringExtra("C_APPSOURCE_DD_ID")
		imageHelper = PictureUploadView(contextActivity!!, findViewById<LinearLayout>(R.id.ll_upload_root))
		intentType = intent.getStringExtra("intent_type")


		// Must be read before initApi(), which appends it to the info request.
		customerId = intent.getStringExtra("customerId")
		salesId = intent.getStringExtra("C_S01400_C_ID")
		intendedModelId = intent.getStringExtra("A706ID")
		carTypeId = intent.getStringExtra("A496ID")
		binding?.btnBrand?.text = intent.getStringExtra("A496NAME")

		if (intentType == "modify") {
			viewUtils!!.setEnable(binding?.llBaseInfo)
		}
		// initApi only starts the request. When the record arrives after the lines below,
		// fillFormFromEntity replaces this buy-type default with the record's values, even if
		// those are empty.
		initApi()
		binding?.btnCustomerCarType?.text = "新车"
		// Default id kept in step with the default button text above; upload() sends the id, while
		// onSubmitClick checks the button text.
		buyTypeId = "A41500_C_BUYTYPE_0000"
	}


	/**
	 * Only binds click handlers, each opening a picker whose result lands in a field read by
	 * upload(). Submit is bound last and may be rebound by fillFormFromEntity.
	 */
	override fun initData() {
		binding?.ivHead?.setOnClickListener { v: View? ->
			showPhotoPicker(v)
		}
		binding?.btnCheckPhone?.setOnClickListener { v: View? ->
			//校验电话
			onPhoneVerifyClick(v)

		}
		binding?.btnCustomerCarType?.setOnClickListener { v: View? ->
			//选择购车类型
			showBuyTypePicker(v)
		}
		// Unlike the other pickers, the level options are fetched from the server on every tap.
		binding?.btnModuleCustomerAddLeave?.setOnClickListener { v: View? ->
			loadLeaveDays()
		}
		binding?.btnGcyt?.setOnClickListener { v: View? ->
			showPurposePicker(v)
		}
		binding?.btnSex?.setOnClickListener { v: View? ->
			showSexPicker(v)
		}
		binding?.btnModuleCustomerAddSource?.setOnClickListener { v: View? ->
			showClueSourcePicker(v)
		}
		binding?.btnModuleCustomerAddMark?.setOnClickListener { v: View? ->
			showMarketPicker(v)
		}
		binding?.btnModuleCustomerAddChooseCity?.setOnClickListener { v: View? ->
			showCityPicker(v)
		}
		binding?.btnModuleCustomerAddBudget?.setOnClickListener { v: View? ->
			showBudgetPicker(v)
		}
		binding?.btnModuleCustomerAddBuy?.setOnClickListener { v: View? ->
			showPaymentPicker(v)
		}
		binding?.btnModuleCustomerAddJrfa?.setOnClickListener { v: View? ->
			showJrfaPicker(v)
		}
		binding?.btnModuleCustomerYjqysj?.setOnClickListener { v: View? ->
			showYjqysjPicker(v)
		}
		binding?.btnIndustry?.setOnClickListener { v: View? ->
			showIndustryPicker(v)
		}
		binding?.btnSalary?.setOnClickListener { v: View? ->
			showSalaryPicker(v)
		}
		binding?.btnEducation?.setOnClickListener { v: View? ->
			showEducationPicker(v)
		}
		binding?.btnMaritalStatus?.setOnClickListener { v: View? ->
			showMaritalPicker(v)
		}
		binding?.btnHobby?.setOnClickListener { v: View? ->
			showHobbyPicker(v)
		}
		binding?.tvBirthday?.setOnClickListener { v: View? ->
			showBirthdayPicker(v)
		}

		binding?.btnSubmit?.setOnClickListener { v: View? -> this.onSubmitClick(v) }
	}

	override fun initListener() {
		// The phone label is taken as the first child of the phone field's parent layout, so the
		// layout must keep the label in that slot; showBuyTypePicker relies on the same pattern
		// for the brand label.
		val linearLayout = binding?.etPhone?.parent as LinearLayout
		val textView = linearLayout.getChildAt(0) as TextView
		highlightLastChar(textView)
		// Keys are "a415_" plus the request field name, e.g. "a415_" + "C_BUYTYPE_DD_ID" gives
		// "a415_C_BUYTYPE_DD_ID". That is the exact string onSubmitClick looks up in the
		// "requiredCode" list, so keep both sides identical when adding a field.
		markRequiredField(binding?.btnCustomerCarType!!, "a415_" + "C_BUYTYPE_DD_ID")
		markRequiredField(binding?.btnGcyt!!, "a415_" + "C_PURPOSE_DD_ID")
		markRequiredField(binding?.btnModuleCustomerAddLeave!!, "a415_" + "C_LEVEL_DD_ID")
		markRequiredField(binding?.btnModuleCustomerAddSource!!, "a415_" + "C_CLUESOURCE_DD_ID")
		// The market button is keyed by the clue-source code, and onSubmitClick tests that same
		// key for both the source and market buttons.
		markRequiredField(binding?.btnModuleCustomerAddMark!!, "a415_" + "C_CLUESOURCE_DD_ID")
		markRequiredField(binding?.btnModuleCustomerAddChooseCity!!, "a415_" + "C_PROVINCE")
		markRequiredField(binding?.btnBrand!!, "a415_" + "C_A70600_C_ID")

		markRequiredField(binding?.btnModuleCustomerAddBudget!!, "a415_" + "C_YS_DD_ID")
		markRequiredField(binding?.btnModuleCustomerAddJrfa!!, "a415_" + "C_JRFA_DD_ID")
		markRequiredField(binding?.btnModuleCustomerAddBuy!!, "a415_" + "C_PAYMENT_DD_ID")
		markRequiredField(binding?.btnModuleCustomerYjqysj!!, "a415_" + "D_YJQYSJ_TIME")
		markRequiredField(binding?.addpotentialCustomerQxjr!!, "a415_" + "B_YJQYJE")
	}

	private fun showPhotoPicker(view: View?) {
		val items: MutableList<String> = ArrayList()
		items.add(contextActivity!!.resources.getString(R.string.photograph))
		items.add(contextActivity!!.resources.getString(R.string.select_form_album))
		CallTipDialog(contextActivity!!, items, object : CallTipDialog.OnCallTipClickListener {
			override fun onTipSelected(dialog: Dialog, position: Int) {
				// Position 0 is the camera and 1 the album, matching the order in which the two
				// strings were added.
				if (position == 0) {
					AlbumUtils.getInstance(contextActivity as Activity)
						.camera(CameraCropResultListener(this@FCustomerAddActivity)) // the cropped picture comes back through onActivityResult
				} else if (1 == position) {
					AlbumUtils.getInstance((contextActivity as Activity?)!!)
						.image(AlbumCropResultListener(this@FCustomerAddActivity))
				}
			}
		}).show()
	}

	/**
	 * Handles two requests: the crop result from AlbumUtils, and request 5, whose result either
	 * carries brand data back or closes this screen.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only the first parsed path is used. It is shown at once in the head view and uploaded,
		// and headImageUrl is filled later by the upload callback.
		if (requestCode == AlbumUtils.getInstance(contextActivity as Activity).requestCode && resultCode == RESULT_OK) {
			val mImageList: ArrayList<String> = Durban.parseResult(data!!)
			Glide.with(contextActivity!!)
				.load(mImageList[0])
				.into(binding?.ivHead!!)
			AlbumUtils.getInstance(contextActivity as Activity)
				.upload(contextActivity!!, mImageList[0], object : AlbumUtils.OnUrl {
					override fun result(url: String) {
						headImageUrl = url
					}
				})
		}
		// On request 5, result 152 replaces the model id, type id and brand text from the returned
		// extras, and result 25 finishes this screen with result 5.
		if (requestCode == 5) {
			if (resultCode == 152) {
				intendedModelId = data?.getStringExtra("A706ID")
				carTypeId = data?.getStringExtra("A496ID")
				binding?.btnBrand?.text = data?.getStringExtra("A496NAME")
			}
			if (resultCode == 25) {
				finishWithResultCode(5)
			}

		}

	}

	/**
	 * Builds one map of every field, serialises it with Gson and posts it. The loading dialog
	 * shown here is dismissed in the callback whatever the outcome, and only success finishes the
	 * screen with 209.
	 */
	private fun upload() {
		loadingDialog?.show(contextActivity!!)
		val params = HashMap<String, Any?>()
		params["C_A41500_C_ID"] = customerId

		params["C_SALESNAME"] = ownerRoleName
		params["C_S01400_C_ID"] = salesId
		params["C_NAME"] = binding?.etCustomerName?.text.toString()
		params["C_HEADIMGURL"] = headImageUrl
		// Whitespace is stripped, e.g. "123 4567 8901" is sent as "12345678901"; onSubmitClick
		// applies the same stripping before its 11-character check.
		params["C_PHONE"] = binding?.etPhone?.text.toString().replace(Regex("\\s"), "")
		params["C_BUYTYPE_DD_ID"] = this.buyTypeId
		params["C_LEVEL_DD_ID"] = this.levelId
		params["C_ADDRESS"] = binding?.etAddress?.text.toString()
		params["C_A41200_C_ID"] = channelId

		params["C_WECHAT"] = binding?.etWechat?.text.toString()
		params["C_CLUESOURCE_DD_ID"] = this.clueSourceId

		params["C_PURPOSE_DD_ID"] = this.purposeId

		params["C_SEX_DD_ID"] = this.sexId
		params["X_REMARK"] = binding?.etRemark?.text.toString()
		params["C_COMPANY"] = binding?.etCompany?.text.toString()
		params["C_APPSOURCE_DD_ID"] = this.appSourceId
		params["C_OCCUPATION_DD_NAME"] = binding?.etOccupation?.text.toString()

		params["C_A41300_C_ID"] = this.clueSourceDetailId
		params["C_A49600_C_ID"] = this.carTypeId
		params["C_A70600_C_ID"] = this.intendedModelId

		params["C_YS_DD_ID"] = this.budgetId

		params["C_JRFA_DD_ID"] = this.jrfaId
		params["C_PAYMENT_DD_ID"] = this.paymentId
		// The date and amount are sent as the displayed text, so their format is whatever
		// DateWheelDialog wrote or the user typed.
		params["D_YJQYSJ_TIME"] = binding?.btnModuleCustomerYjqysj?.text.toString()
		params["B_YJQYJE"] = binding?.addpotentialCustomerQxjr?.text.toString()

		params["C_INDUSTRY_DD_ID"] = this.industryId
		params["C_SALARY_DD_ID"] = this.salaryId
		params["C_EDUCATION_DD_ID"] = this.educationId
		params["C_MARITALSTATUS_DD_ID"] = this.maritalStatusId
		params["C_HOBBY_DD_ID"] = this.hobbyId
		params["C_LICENSE_PLATE"] = binding?.etLicensePlate?.text.toString()
		params["C_EXISTING"] = binding?.etExisting?.text.toString()

		// The birthday text is sent under both SR and C_BIRTHDAY_TIME.
		params["SR"] = binding?.tvBirthday?.text.toString()
		params["C_BIRTHDAY_TIME"] = binding?.tvBirthday?.text.toString()
		// The check box maps to 1 or 0; fillFormFromEntity maps it back with I_SORTIDX == 1.
		params["I_SORTIDX"] = if (binding?.cbSort?.isChecked == true) {
			1
		} else {
			0
		}


		// The city button text is split on "-", e.g. "P-C" gives C_PROVINCE "P" and C_CITY "C",
		// the same form fillFormFromEntity writes with "%s-%s". Empty text leaves both keys out.
		val cityMap: String = binding?.btnModuleCustomerAddChooseCity?.text.toString()
		if (!TextUtils.isEmpty(cityMap)) {
			val cityArray = binding?.btnModuleCustomerAddChooseCity?.text.toString().split("-")
				.toTypedArray()
			params["C_PROVINCE"] = cityArray[0]
			params["C_CITY"] = cityArray[1]

		}
		// Each uploaded picture URL becomes an UploadImage with saveUrl set and url left empty.
		val fileList: MutableList<UploadImage> = ArrayList()
		for (i in 0 until imageHelper!!.uploadedUrls.size) {
			val uploadImage = UploadImage()
			uploadImage.url = ""
			uploadImage.saveUrl = imageHelper!!.uploadedUrls[i]
			fileList.add(uploadImage)
		}

		params["fileList"] = fileList
		val body: RequestBody = RequestBody.create(
			MediaType.parse("application/json"),
			Gson().toJson(params)
		)
		Gson().toJson(params)
		ApiRequestManager.getInstance().post(
			apiService,
			"http://203.0.113.10:70/prod-api/api/crm/f013/add",
			body,
			ResponseObserver(contextActivity!!, object : ResponseObserver.ResponseListener {
				override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
					loadingDialog?.dismiss()
					if (isSuccess) {
						finishWithResultCode(209)
					}
				}
			})
		)
	}

	/**
	 * Picks the info endpoint by intentType and appends C_ID=customerId. The dialog is dismissed
	 * in the callback, and only a successful response turns "data" into CustomerListItemEntity and
	 * fills the form.
	 */
	private fun initApi() {
		loadingDialog?.show(contextActivity!!)
		val url =
			(if (intentType == "modify") "http://203.0.113.10:70/prod-api/api/crm/f013/info"
			else "http://203.0.113.10:70/prod-api/api/crm/a415/info") + "?C_ID=" + customerId
		ApiRequestManager.getInstance()
			.get(apiService, url,
				ResponseObserver(contextActivity!!, object : ResponseObserver.ResponseListener {
					override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
						loadingDialog?.dismiss()
						if (isSuccess) {
							val json = jsonObject.getJSONObject("data").toString()
							val entity =
								JsonUtils.fromJsonObject(
									json,
									CustomerListItemEntity::class.java
								)
							fillFormFromEntity(entity)
						}
					}
				})
			)
	}

	/**
	 * Converts each fetched row into a Datadict, with C_DAYNAME as the shown name and C_VOUCHERID
	 * carried over, then opens a SelectDialog on the level button; a failed request opens nothing.
	 */
	private fun loadLeaveDays() {

		loadingDialog?.show(contextActivity!!)
		val url = "http://203.0.113.10:70/prod-api/api/masterdata/a411/list"
		ApiRequestManager.getInstance()
			.get(apiService, url,
				ResponseObserver(contextActivity!!, object : ResponseObserver.ResponseListener {
					override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
						loadingDialog?.dismiss()
						if (isSuccess) {
							val jsonList = jsonObject.getJSONObject("data").getString("list")
							val leaveDays =
								JsonUtils.fromJsonList(
									jsonList,
									LeaveDaysBean::class.java
								)

							val rlD: MutableList<Datadict> = ArrayList()
							for (i in 0 until leaveDays.size) {
								val bean = Datadict()
								bean.C_NAME = leaveDays[i].C_DAYNAME
								bean.C_VOUCHERID = leaveDays[i].C_VOUCHERID
								rlD.add(bean)
							}
							SelectDialog(
								contextActivity!!,
								rlD,
								binding?.btnModuleCustomerAddLeave!!,
								object : SelectDialog.SelectListener {
									override fun onSelected(isSelected: Boolean, returnId: String) {
										if (isSelected) {
											// onSubmitClick checks levelId for this field, not the
											// button text.
											levelId = returnId
										}
									}
								}).show()
						}
					}
				})
			)

	}

	private fun showBuyTypePicker(view: View?) {
		// Options are the rows dao.query returns for type code A41500_C_BUYTYPE.
		val list = dao!!.query("C_TYPECODE", "A41500_C_BUYTYPE")
		SelectDialog(contextActivity!!, list, view as TextView, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					buyTypeId = returnId
					// The chosen code sets the brand label: 0000 and 0002 share one text, 0001
					// gets another, and any other code leaves the label alone. markRequiredField
					// is then called again with the same key initListener used.
					when (buyTypeId) {
						"A41500_C_BUYTYPE_0000", "A41500_C_BUYTYPE_0002" -> {
							((binding?.btnBrand?.parent as LinearLayout).getChildAt(0) as TextView).text = "意向车型"
							markRequiredField(binding?.btnBrand!!, "a415_C_A70600_C_ID")
						}
						"A41500_C_BUYTYPE_0001" -> {
							((binding?.btnBrand?.parent as LinearLayout).getChildAt(0) as TextView).text = "匹配车型"
							markRequiredField(binding?.btnBrand!!, "a415_C_A70600_C_ID")
						}
					}
				}
			}
		}).show()
	}

	private fun showPurposePicker(view: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_PURPOSE")
		SelectDialog(contextActivity!!, list, view as TextView, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					purposeId = returnId
				}
			}
		}).show()
	}

	private fun showSexPicker(view: View?) {
		val list = dao!!.query("C_TYPECODE", "A41500_C_SEX")
		SelectDialog(contextActivity!!, list, view as TextView, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					sexId = returnId
				}
			}
		}).show()
	}

	/**
	 * Picking a source empties the market button and channelId, then reloads marketList for the
	 * new source id.
	 */
	private fun showClueSourcePicker(view: View?) {
		val list = dao!!.query(
			"C_TYPECODE",
			"A41300_C_CLUESOURCE"
		)
		SelectDialog(
			contextActivity!!, list, view as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						clueSourceId = returnId
						binding?.btnModuleCustomerAddMark?.text = ""
						channelId = ""
						// marketList is replaced only when this request succeeds; until then, or
						// after a failure, the market picker still offers the earlier list.
						loadMarketList(clueSourceId)
					}
				}

			}
		).show()
	}

	/**
	 * After a record is loaded, marketList stays empty until a clue source is picked again,
	 * because fillFormFromEntity sets the channel without calling loadMarketList. Until then this
	 * picker only shows a toast.
	 */
	private fun showMarketPicker(view: View?) {
		if (marketList.isEmpty()) {
			toastUtils?.show(contextActivity!!, "未选择来源渠道，或此来源渠道暂无渠道细分")
			return
		}

		val selectDialog = SelectDialog(
			contextActivity!!, marketList, view as TextView, object : SelectDialog.SelectListener {

				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						channelId = returnId
					}
				}
			}
		)
		selectDialog.show()
	}

	/**
	 * No id is kept for the city; upload() reads the province and city back from this button's
	 * text.
	 */
	private fun showCityPicker(view: View?) {
		val cityPickerDialog =
			CityPickerDialog(contextActivity as Activity, binding?.btnModuleCustomerAddChooseCity!!)
		cityPickerDialog.show()
	}

	/**
	 * Budget, payment and financing pickers pass their own button rather than the clicked view.
	 * onSubmitClick checks the id they store directly.
	 */
	private fun showBudgetPicker(view: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_YS")
		SelectDialog(contextActivity!!, list, binding?.btnModuleCustomerAddBudget!!, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					budgetId = returnId
				}
			}
		}).show()
	}

	private fun showPaymentPicker(view: View?) {
		val list = dao!!.query(
			"C_TYPECODE",
			"A41500_C_PAYMENT"
		)
		SelectDialog(contextActivity!!, list, binding?.btnModuleCustomerAddBuy!!, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					paymentId = returnId
				}
			}
		}).show()
	}

	private fun showJrfaPicker(view: View?) {
		val list = dao!!.query("C_TYPECODE", "A41500_C_JRFA")
		SelectDialog(contextActivity!!, list, binding?.btnModuleCustomerAddJrfa!!, object : SelectDialog.SelectListener {
			override fun onSelected(isSelected: Boolean, returnId: String) {
				if (isSelected) {
					jrfaId = returnId
				}
			}
		}).show()
	}

	private fun showYjqysjPicker(view: View?) {
		// The current button text is passed as the starting value, and the chosen date string is
		// written back as the value upload() sends.
		val datePickerDialog = DateWheelDialog(
			contextActivity!!, binding?.btnModuleCustomerYjqysj?.text.toString(),
			object : DateWheelDialog.OnDateSelectedListener {
				override fun onDateSelected(content: String) {
					binding?.btnModuleCustomerYjqysj?.text = content
				}
			}
		)
		datePickerDialog.show()
	}

	/**
	 * The industry, salary, education, marital and hobby pickers share one pattern: load dao rows
	 * for their type code, show them on the clicked view, and keep the selected id. onSubmitClick
	 * requires none of these.
	 */
	private fun showIndustryPicker(v: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_INDUSTRY")
		SelectDialog(
			contextActivity!!,
			list,
			v as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						industryId = returnId
					}
				}
			}
		).show()
	}

	private fun showSalaryPicker(v: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_SALARY")
		SelectDialog(
			contextActivity!!,
			list,
			v as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						salaryId = returnId
					}
				}
			}
		).show()
	}

	private fun showEducationPicker(v: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_EDUCATION")
		SelectDialog(
			contextActivity!!,
			list,
			v as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						educationId = returnId
					}
				}
			}
		).show()
	}

	private fun showMaritalPicker(v: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_MARITALSTATUS")
		SelectDialog(
			contextActivity!!,
			list,
			v as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						maritalStatusId = returnId
					}
				}
			}
		).show()
	}

	private fun showHobbyPicker(v: View?) {
		val list =
			dao!!.query("C_TYPECODE", "A41500_C_HOBBY")
		SelectDialog(
			contextActivity!!,
			list,
			v as TextView,
			object : SelectDialog.SelectListener {
				override fun onSelected(isSelected: Boolean, returnId: String) {
					if (isSelected) {
						hobbyId = returnId
					}
				}
			}
		).show()
	}

	private fun showBirthdayPicker(v: View?) {
		// The resulting text is what upload() sends under both birthday keys.
		val datePickerDialog = DateWheelDialog(
			contextActivity!!, binding?.tvBirthday?.text.toString(),
			object : DateWheelDialog.OnDateSelectedListener {
				override fun onDateSelected(content: String) {
					binding?.tvBirthday?.text = content
				}
			}
		)
		datePickerDialog.show()
	}

	//点击提交
	private fun onSubmitClick(v: View?) {
		// Checks run in a fixed order and stop at the first failure with a toast, so one tap
		// reports one problem; upload() runs only after all of them pass. A name is always
		// required, and so is a phone or a WeChat id.
		if (binding?.etCustomerName?.text.toString().length == 0) {
			toastUtils?.show(contextActivity!!, "客户姓名不能为空")
			return
		}
		if (TextUtils.isEmpty(binding?.etPhone?.text.toString())
			&& TextUtils.isEmpty(binding?.etWechat?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请输入客户电话或微信号")
			return
		}
		// A non-empty phone must have exactly 11 characters once whitespace is removed, e.g. "123
		// 4567 890" reduces to 10 and is rejected.
		if (!TextUtils.isEmpty(binding?.etPhone?.text.toString())
			&& binding?.etPhone?.text.toString().replace(Regex("\\s"), "").length != 11
		) {
			toastUtils?.show(contextActivity!!, "请确认客户电话")
			return
		}
		// From here, each check applies only when its key is in the "requiredCode" list, which is
		// read again for every check. Some fields are tested by button text and others by stored
		// id, e.g. buy type by text but level by levelId.
		if (spUtils!!.getList("requiredCode").contains("a415_C_BUYTYPE_DD_ID")
			&& TextUtils.isEmpty(binding?.btnCustomerCarType?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择购车类型")
			return
		}
		// The model is checked through intendedModelId, not through the brand button text.
		if (spUtils!!.getList("requiredCode").contains("a415_C_A70600_C_ID") && TextUtils.isEmpty(intendedModelId)) {
			toastUtils?.show(contextActivity!!, "请选择意向车型")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_LEVEL_DD_ID") && TextUtils.isEmpty(levelId)) {
			toastUtils?.show(contextActivity!!, "请选择等级")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_CLUESOURCE_DD_ID")
			&& TextUtils.isEmpty(binding?.btnModuleCustomerAddSource?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择来源渠道")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_CLUESOURCE_DD_ID")
			&& TextUtils.isEmpty(binding?.btnModuleCustomerAddMark?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择渠道细分")
			return
		}
		// a checked sort box makes the WeChat id required
		if (binding?.cbSort?.isChecked == true
			&& TextUtils.isEmpty(binding?.etWechat?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请输入微信号")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_PROVINCE")
			&& TextUtils.isEmpty(binding?.btnModuleCustomerAddChooseCity?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择省市")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_YS_DD_ID") && TextUtils.isEmpty(budgetId)) {
			toastUtils?.show(contextActivity!!, "请选择预算")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_PURPOSE_DD_ID")
			&& TextUtils.isEmpty(binding?.btnGcyt?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择购车用途")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_JRFA_DD_ID") && TextUtils.isEmpty(jrfaId)) {
			toastUtils?.show(contextActivity!!, "请选择金融方案")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_C_PAYMENT_DD_ID") && TextUtils.isEmpty(paymentId)) {
			toastUtils?.show(contextActivity!!, "请选择购车阶段")
			return
		}
		if (spUtils!!.getList("requiredCode").contains("a415_D_YJQYSJ_TIME")
			&& TextUtils.isEmpty(binding?.btnModuleCustomerYjqysj?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请选择预计签约时间")
			return
		}
		// Last check; the amount is tested as text only, with no numeric parsing.
		if (spUtils!!.getList("requiredCode").contains("a415_B_YJQYJE")
			&& TextUtils.isEmpty(binding?.addpotentialCustomerQxjr?.text.toString())
		) {
			toastUtils?.show(contextActivity!!, "请输入签约金额")
			return
		}
		upload()
	}

	private fun onPhoneVerifyClick(view: View?) {
		val phoneNumber: String = binding?.etPhone?.text.toString()
		// This test counts the raw text including any spaces, so "123 4567 8901" (13 characters)
		// is turned away here, although onSubmitClick accepts it.
		if (phoneNumber.length == 11) {
			searchRepeatCustomer(binding?.etPhone?.text.toString())
		} else {
			toastUtils?.show(contextActivity!!, "请确认客户电话")
			return
		}

	}

	/**
	 * Called after each clue-source pick. The source id is appended as the C_CLUESOURCE_DD_ID
	 * value next to a fixed C_TYPE_DD_ID, and no loading dialog is shown.
	 */
	fun loadMarketList(s: String?) {
		val url =
			"http://203.0.113.10:70/prod-api/api/masterdata/a412/list?C_TYPE_DD_ID=A41200_C_TYPE_0000&C_CLUESOURCE_DD_ID=" + s
		ApiRequestManager.getInstance()
			.get(apiService, url,
				ResponseObserver(contextActivity!!, object : ResponseObserver.ResponseListener {
					override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
						if (isSuccess) {
							// The old list is cleared only inside the success branch; an empty
							// result leaves marketList empty and also shows a toast.
							marketList.clear()
							marketList.addAll(
								JsonUtils.fromJsonList(
									jsonObject.getJSONObject("data")
										.getString("list"), MarketEntity::class.java
								)
							)
							if (marketList.size == 0) {
								toastUtils?.show(contextActivity!!, "没有获取到数据")
							}
						}
					}
				})
			)
	}

	/**
	 * Copies the record into the fields and widgets without null checks, so any id or name the
	 * record lacks is cleared. customerId becomes the record's own C_ID, which upload() sends
	 * back.
	 */
	private fun fillFormFromEntity(entity: CustomerListItemEntity) {
		customerId = entity.C_ID
		if (!TextUtils.isEmpty(entity.C_HEADIMGURL_SHOW)) {
			Glide.with(contextActivity!!)
				.load(entity.C_HEADIMGURL_SHOW)
				.placeholder(R.mipmap.icon_mine_head_default)
				.apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
				.into(binding?.ivHead!!)
		}
		ownerRoleName = entity.C_OWNER_ROLENAME
		binding?.etCustomerName?.setText(entity.C_NAME)
		binding?.etAddress?.setText(entity.C_ADDRESS)
		binding?.etPhone?.setText(entity.C_PHONE)
		binding?.btnCustomerCarType?.text = entity.C_BUYTYPE_DD_NAME
		this.buyTypeId = entity.C_BUYTYPE_DD_ID
		this.purposeId = entity.C_PURPOSE_DD_ID
		binding?.btnGcyt?.text = entity.C_PURPOSE_DD_NAME
		this.levelId = entity.C_LEVEL_DD_ID
		binding?.btnModuleCustomerAddLeave?.text = entity.C_LEVEL_DD_NAME
		this.sexId = entity.C_SEX_DD_ID
		binding?.btnSex?.text = entity.C_SEX_DD_NAME
		binding?.etRemark?.setText(entity.X_REMARK)
		this.clueSourceId = entity.C_CLUESOURCE_DD_ID
		binding?.btnModuleCustomerAddSource?.text = entity.C_CLUESOURCE_DD_NAME
		this.budgetId = entity.C_YS_DD_ID
		binding?.btnModuleCustomerAddBudget?.text = entity.C_YS_DD_NAME
		this.jrfaId = entity.C_JRFA_DD_ID
		binding?.btnModuleCustomerAddJrfa?.text = entity.C_JRFA_DD_NAME
		this.paymentId = entity.C_PAYMENT_DD_ID
		binding?.btnModuleCustomerAddBuy?.text = entity.C_PAYMENT_DD_NAME
		binding?.btnModuleCustomerYjqysj?.text = entity.D_YJQYSJ_TIME
		binding?.addpotentialCustomerQxjr?.setText(entity.B_YJQYJE)

		// Outside modify mode, the brand fields keep what the intent or request 5 supplied.
		if (intentType == "modify") {
			intendedModelId = entity.C_A70600_C_ID
			carTypeId = entity.C_A49600_C_ID
			binding?.btnBrand?.text = entity.C_A49600_C_NAME
		}
		binding?.cbSort?.isChecked = (entity.I_SORTIDX == 1)
		binding?.etLicensePlate?.setText(entity.C_LICENSE_PLATE)
		binding?.etExisting?.setText(entity.C_EXISTING)


		this.industryId = entity.C_INDUSTRY_DD_ID
		binding?.btnIndustry?.text = entity.C_INDUSTRY_DD_NAME
		this.salaryId = entity.C_SALARY_DD_ID
		binding?.btnSalary?.text = entity.C_SALARY_DD_NAME
		this.educationId = entity.C_EDUCATION_DD_ID
		binding?.btnEducation?.text = entity.C_EDUCATION_DD_NAME
		this.maritalStatusId = entity.C_MARITALSTATUS_DD_ID
		binding?.btnMaritalStatus?.text = entity.C_MARITALSTATUS_DD_NAME
		this.hobbyId = entity.C_HOBBY_DD_ID
		binding?.btnHobby?.text = entity.C_HOBBY_DD_NAME

		this.channelId = entity.C_A41200_C_ID
		binding?.btnModuleCustomerAddMark?.text = entity.C_A41200_C_NAME


		binding?.etWechat?.setText(entity.C_WECHAT)
		binding?.etCompany?.setText(entity.C_COMPANY)

		binding?.etOccupation?.setText(entity.C_OCCUPATION_DD_NAME)



		binding?.tvBirthday?.text = entity.C_BIRTHDAY_TIME

		//如果潜客状态为失败 编辑信息不可操作
		if ("A41500_C_STATUS_0003" == entity.C_STATUS_DD_ID) {
			// For this status the content block goes to setEnable, a new picture helper is built
			// with argument 2, the head view is disabled and submit is rebound to a toast, so
			// upload() cannot be reached.
			viewUtils?.setEnable(binding?.llContent!!)

			// The helper is replaced before setPictures below, so the loaded pictures go into the
			// new one.
			imageHelper =
				PictureUploadView(contextActivity!!, findViewById<LinearLayout>(R.id.ll_upload_root), 2)
			binding?.ivHead?.isEnabled = false
			binding?.btnSubmit?.setOnClickListener { v: View? ->
				showLockedStatusToast(v)
			}
		}
		// Written as "province-city" so that upload() can split it again on "-".
		if (!TextUtils.isEmpty(entity.C_PROVINCE)) {
			val city = binding?.btnModuleCustomerAddChooseCity
			city?.text = String.format("%s-%s", entity.C_PROVINCE, entity.C_CITY)
		}

		// Only each file's url is passed on to the picture helper.
		val images = ArrayList<String>()
		for (i in 0 until entity.fileList.size) {
			images.add(entity.fileList[i].url.toString())
		}
		imageHelper!!.setPictures(images)
	}

	/**
	 * The phone is URI-encoded into the query. FLAG is read as a string and compared with "true":
	 * a match shows a fixed toast, and anything else shows the server's "message".
	 */
	private fun searchRepeatCustomer(phone: String) {
		loadingDialog?.show(contextActivity!!)
		val url =
			"http://203.0.113.10:70/prod-api/api/crm/a415/repetitioCustomer?repetitioType=C_PHONE&C_PHONE=" + Uri.encode(phone)
		ApiRequestManager.getInstance()
			.get(apiService, url, ResponseObserver(contextActivity!!,
				object : ResponseObserver.ResponseListener {
					override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
						loadingDialog?.dismiss()
						if (isSuccess) {
							val data = jsonObject.getJSONObject("data")
							if (data.getString("FLAG") == "true") {
								toastUtils?.show(contextActivity!!, "还没有该潜客")
							} else {
								toastUtils?.show(contextActivity!!, data.getString("message"))
							}
						}
					}

				}))
	}


	/**
	 * Bound to submit only by fillFormFromEntity, for records whose status is
	 * A41500_C_STATUS_0003.
	 */
	private fun showLockedStatusToast(v: View?) {
		toastUtils?.show(contextActivity!!, "战败状态不可操作")
	}

}
