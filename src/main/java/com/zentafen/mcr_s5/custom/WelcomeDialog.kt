/*
 * Shows the privacy-policy welcome dialog with Cancel and Submit buttons and a tappable policy
 * link inside its text. Both buttons report false or true, with the dialog, to WelcomeCallback and
 * leave dismissing to the callback. initViews restyles the tips text so the part starting at 《
 * becomes a coloured, underlined link. Tapping that link opens PrivacyWebActivity with the policy
 * address taken from the string resources.
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.main.PrivacyWebActivity

/**
 * 欢迎弹窗（用户隐私政策）
 */
class WelcomeDialog(
    private val context: Context,
    private val closeListener: WelcomeCallback
) : AlertDialog(context), View.OnClickListener {
    private lateinit var tvMoreTips: TextView
    private lateinit var btnCancel: Button
    private lateinit var btnSubmit: Button

    /**
     * Lets the inner PrivacyLinkSpan reach the context passed to the constructor.
     */
    fun getHostContext(): Context = context

    /**
     * TYPE：
     * FALSE = 关闭
     * TRUE = 确认
     */
    interface WelcomeCallback {
        fun onConfirmResult(dialog: Dialog, result: Boolean)
    }

    /**
     * Neither branch dismisses the dialog, so the callback must close it; other views are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_cancel) {
            closeListener.onConfirmResult(this, false)
        } else if (v?.id == R.id.btn_submit) {
            closeListener.onConfirmResult(this, true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = window!!
        window.setGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_welcome)
        setCanceledOnTouchOutside(true)
        initViews()
    }

    private fun initViews() {
        tvMoreTips = findViewById(R.id.tv_more_tips)
        btnCancel = findViewById(R.id.btn_cancel)
        btnSubmit = findViewById(R.id.btn_submit)
        
        applyLinkStyle(tvMoreTips)
        
        btnCancel.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
    }

    // 将从“《”开始到“》”之前的文字着色，并设为可点击的隐私政策链接
    private fun applyLinkStyle(textView: TextView?) {
        val svContent = SpannableString(textView?.text.toString())
        // The text must contain 《 before 》. The span runs from 《 up to but not including 》, so
        // with 《 at 4 and 》 at 11, characters 4 to 10 are styled. If either mark is absent,
        // indexOf returns -1, which setSpan rejects.
        val start = svContent.indexOf("《")
        val end = svContent.indexOf("》")
        svContent.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.dodgeblue_main, null)),
            start,
            end,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        svContent.setSpan(PrivacyLinkSpan(), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, taps on the text never reach the ClickableSpan.
        textView?.movementMethod = LinkMovementMethod.getInstance()
        textView?.text = svContent
    }

    inner class PrivacyLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            getHostContext().startActivity(
                Intent(getHostContext(), PrivacyWebActivity::class.java).apply {
                    putExtra("web_general_url", getHostContext().getString(R.string.url_policy_protocol))
                }
            )
        }

        override fun updateDrawState(tp: TextPaint) {
            // Not calling super keeps the colour from the ForegroundColorSpan rather than the
            // theme's link colour, so only the underline is added.
            tp.isUnderlineText = true
        }
    }
}
