/*
 * Shows a title, an editable text field and cancel/send/save buttons, and reports each cancel or
 * send tap to the OnConfirmListener passed in. The title, content, button texts, save-button
 * visibility and minimum lines live in fields and are copied onto the views twice: once in
 * initViews during onCreate, and again on every show(). Because of this, setter calls made after
 * creation still appear the next time the dialog is shown. The buttons never dismiss the dialog
 * themselves, so closing it is left to the listener.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.zentafen.mcr_s5.R

/**
 * 编辑弹窗
 */
class EditDialog(mContext: Context, private var listener: OnConfirmListener) : AlertDialog(mContext),
    View.OnClickListener {


  private lateinit var titleView: TextView
  private lateinit var numberEdit: EditText
  private lateinit var cancelButton: Button
  private lateinit var sureButton: Button
  private lateinit var saveButton: Button
  private var title: String? = null
  private var content: String? = null
  private var saveVisible: Boolean = false

  private var sureText:String ="发送"
  private var cancelText:String ="取消"
  private var minLines = 1


  interface OnConfirmListener {
    fun onResult(dialog: AlertDialog, confirm: Boolean, number: String)
  }

  /**
   * Lets callers implement onClick instead of onResult, because the default onResult forwards
   * confirm as isAction and the typed number as content.
   */
  interface OnEditListener : OnConfirmListener {
    fun onClick(dialog: AlertDialog, isAction: Boolean, content: String)
    override fun onResult(dialog: AlertDialog, confirm: Boolean, number: String) = onClick(dialog, confirm, number)
  }

  /**
   * Returns this so calls can be chained, but the text only reaches the button in initViews or
   * show(), so a change made while the dialog is visible needs another show().
   */
  fun setSureText(sure: String):EditDialog{
    this.sureText = sure
    return this
  }
  fun setTitle(title: String) : EditDialog {
    this.title = title
    return this
  }

  override fun onClick(v: View?) {
    when {
      // Cancel always reports an empty string, whatever is typed in the field.
      v?.id == R.id.btn_edit_dialog_cancel -> listener.onResult(this, false, "")
      v?.id == R.id.btn_edit_dialog_sure -> listener.onResult(this, true, numberEdit.text.toString())
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.sms_edit_dialog)
    val win = window!!
    win.setGravity(Gravity.CENTER)
    val lp = win.attributes

    // Assigns the flags rather than OR-ing them, so dim-behind becomes the only flag set on the
    // window.
    lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
    win.attributes = lp
    setCanceledOnTouchOutside(true)
    initViews()
  }


  override fun show() {
    // On the first call, super.show() runs onCreate, so the lateinit views exist before the lines
    // below use them; the field is also reset to content on each show.
    super.show()
    sureButton.text = sureText
    saveButton.visibility = if (saveVisible) View.VISIBLE else View.GONE
    cancelButton.text = cancelText
    titleView.text = title
    numberEdit.setText(content)
    numberEdit.minLines = minLines
  }

  private fun initViews() {
    titleView = findViewById(R.id.tv_edit_dialog_title)
    numberEdit = findViewById(R.id.edt_edit_dialog_number)
    cancelButton = findViewById(R.id.btn_edit_dialog_cancel)
    sureButton = findViewById(R.id.btn_edit_dialog_sure)
    saveButton = findViewById(R.id.btn_edit_dialog_save)

    cancelButton.setOnClickListener(this)
    sureButton.setOnClickListener(this)
    saveButton.setOnClickListener(this)

    sureButton.text = sureText
    saveButton.visibility = if (saveVisible) View.VISIBLE else View.GONE
    cancelButton.text = cancelText

    titleView.text = title
    numberEdit.setText(content)
    numberEdit.minLines = minLines
  }

}
