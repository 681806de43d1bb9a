/*
 * Runs one speech-recognition session in a popup and routes the recognized text by mode, either
 * into an EditText or into CustomerFollowActivity or OrderFollowActivity. Each secondary
 * constructor stores the activity before initView. initView inflates the layout into a separate
 * inner PopupWindow, dims the activity, starts the pulsing mic animation and the hint-highlight
 * loop, and starts listening at once. Recognizer callbacks accumulate text in resultText and act
 * on the final result. stopAndDismiss and the inner popup's dismiss listener both stop listening
 * and end the highlight loop, while callers only toggle the inner popup through showAtLocation or
 * togglePopup.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.iflytek.cloud.InitListener
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.customer.CustomerFollowActivity
import com.zentafen.mcr_s5.activity.order.OrderFollowActivity
import com.zentafen.mcr_s5.utils.DensityUtils
import org.json.JSONObject
import org.json.JSONTokener

class VoiceInputPopup(activity: Activity) : PopupWindow(activity) {
    /**
     * Set by each secondary constructor; the !! uses in setWindowAlpha, onError and the follow
     * modes depend on it.
     */
    private var activity: Activity? = null
    private var objectId: String? = null
    private var editText: EditText? = null
    private var mode = MODE_DEFAULT
    private var micIcon: ImageView? = null
    private var statusIcon: ImageView? = null
    private var resultView: TextView? = null
    private var animationSet: AnimationSet? = null
    private var popupWindow: PopupWindow? = null
    private var recognizer: SpeechRecognizer? = null
    /**
     * Index of the enlarged hint character; it starts and restarts at 10, so the first ten
     * characters are never enlarged.
     */
    private var highlightIndex = 10
    private val messageHelper: ToastHelper = ToastHelper.getInstance()
    private val tag = "devuser"
    /**
     * Grows with every partial result of the session, and its accumulated value is what the final
     * result applies.
     */
    private var resultText: String = ""

    // Enlarges one character of the hint text at a time, every 500 ms
    private var handler: Handler = object : Handler() {

        // Self-rescheduling loop; stopped by removeMessages(344) when the popup is dismissed.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The span covers the single character at highlightIndex: with a 14-character hint it
            // enlarges positions 10, 11, 12 and 13, then wraps back to 10. The text is rebuilt
            // from a plain toString, so each tick drops the previous span.
            if (msg.what == 344) {
                val spannableString = SpannableString(resultView?.text.toString())
                spannableString.setSpan(RelativeSizeSpan(2.0f), highlightIndex, highlightIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                resultView?.text = spannableString
                highlightIndex += 1
                if (highlightIndex >= resultView?.text.toString().length) {
                    highlightIndex = 10
                }
                sendEmptyMessageDelayed(344, 500)
            }
        }
    }

    private val recognizerListener = object : RecognizerListener {
        override fun onBeginOfSpeech() {
        }

        override fun onEndOfSpeech() {
            // Only the default mode closes at the end of speech; the other modes dismiss when the
            // final result arrives.
            if (mode == MODE_DEFAULT) {
                stopAndDismiss()
            }
        }

        override fun onEvent(i: Int, i2: Int, i3: Int, bundle: Bundle?) {}

        override fun onResult(recognizerResult: RecognizerResult, z: Boolean) {
            applyRecognition(recognizerResult, z)
        }

        override fun onError(speechError: SpeechError) {
            animationSet?.cancel()
            animationSet?.reset()
            micIcon?.clearAnimation()
            stopAndDismiss()
            // Shows the first seven characters of the error's text.
            messageHelper.show(activity!!, speechError.toString().substring(0, 7))
        }

        override fun onVolumeChanged(i: Int, bArr: ByteArray) {}
    }

    /**
     * ObjectId becomes customerId or orderId in the follow intent, depending on mode; activity is
     * stored before initView because initView needs it.
     */
    constructor(activity: Activity, mode: Int, ObjectId: String) : this(activity) {
        this.activity = activity
        this.mode = mode
        objectId = ObjectId
        initView(activity)
    }

    /**
     * The mode stays MODE_DEFAULT, so the final text is appended to editText; the context must be
     * an Activity, since it is cast to one.
     */
    constructor(activity: Context, editText: EditText) : this(activity as Activity) {
        this.activity = activity as Activity
        this.editText = editText
        initView(activity)
    }

    /**
     * Toggles the inner popup: it is shown at the bottom of the view's window when hidden and
     * dismissed otherwise. After stopAndDismiss has cleared it, calls do nothing.
     */
    fun showAtLocation(view: View) {
        if (popupWindow?.isShowing != true) {
            popupWindow?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        } else {
            popupWindow?.dismiss()
        }
    }

    fun togglePopup(view: View?) {
        if (view != null) showAtLocation(view)
    }

    fun stopAndDismiss() {
        // Stops the session and drops the popup, the recognizer and the result view, so this
        // instance cannot be shown again and a new one must be built.
        recognizer?.stopListening()
        handler.removeMessages(344)
        popupWindow?.dismiss()
        popupWindow = null
        recognizer = null
        resultView = null
        highlightIndex = 10
    }

    private fun applyRecognition(recognizerResult: RecognizerResult, z: Boolean) {
        val intent = Intent()
        val parseRecognizedText = parseRecognizedText(recognizerResult.resultString)
        // Partial results are concatenated; z marks the last one, and only then is the text
        // applied.
        resultText += parseRecognizedText
        if (z) {
            micIcon?.clearAnimation()
            if (mode == MODE_DEFAULT) {
                // Default mode appends to what the field already holds, while MODE_EDIT replaces
                // it.
                editText?.let { it.setText(it.text.toString() + resultText) }
            } else if (mode == MODE_EDIT) {
                editText?.setText(resultText)
            } else if (mode == MODE_CUSTOMER_FOLLOW) {
                intent.putExtra("customerId", objectId)
                intent.putExtra("content", resultText)
                intent.setClass(activity!!, CustomerFollowActivity::class.java)
                // Request code 13 is what onActivityResult receives for a customer follow, and 6
                // for an order follow.
                activity!!.startActivityForResult(intent, 13)
            } else if (mode == MODE_ORDER_FOLLOW) {
                intent.setClass(activity!!, OrderFollowActivity::class.java)
                intent.putExtra("orderId", objectId)
                intent.putExtra("content", resultText)
                activity!!.startActivityForResult(intent, 6)
            } else if (mode == MODE_DISMISS) {
                // nothing to apply, the popup is only dismissed
            } else if (mode == MODE_DISMISS_ALT) {
                // nothing to apply, the popup is only dismissed
            }
            // Dismissing fires the inner popup's dismiss listener, which restores the activity's
            // alpha and stops listening.
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
        }
    }

    private fun initView(context: Context) {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val inflate = layoutInflater.inflate(R.layout.module_general_voice, null)
        resultView = inflate.findViewById(R.id.tv_voiceInputResult)
        micIcon = inflate.findViewById(R.id.iv_voiceInputMic)
        statusIcon = inflate.findViewById(R.id.iv_voiceInputStatus)
        popupWindow = PopupWindow(inflate, DensityUtils.getWith(context), DensityUtils.getHeight(context), true)
        popupWindow?.animationStyle = R.style.voicePop
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        popupWindow?.isFocusable = true
        // Closing the popup by any route restores full activity brightness and stops both
        // recognition and the highlight loop.
        popupWindow?.setOnDismissListener {
            setWindowAlpha(1.0f)
            recognizer?.stopListening()
            handler.removeMessages(344)
        }
        resultView?.visibility = View.VISIBLE
        setWindowAlpha(0.5f)
        playAnimation(3f)
        // The recognizer parameters are set before startListening, and listening begins as soon as
        // the popup is built, before it is shown.
        recognizer = SpeechRecognizer.createRecognizer(activity, null as InitListener?)
        recognizer?.setParameter("domain", "iat")
        recognizer?.setParameter("language", "zh_cn")
        recognizer?.setParameter("accent", "mandarin")
        recognizer?.startListening(recognizerListener)
        handler.sendEmptyMessage(344)
    }

    private fun setWindowAlpha(f: Float) {
        val attributes = activity!!.window.attributes
        // Writes the attributes back only when the alpha actually changes.
        if (attributes.alpha != f) {
            attributes.alpha = f
            activity!!.window.attributes = attributes
        }
    }

    private fun playAnimation(f: Float) {
        animationSet = AnimationSet(true)
        // Scales the mic up to f times about its centre while fading it out over 3 s. The end
        // listener restarts the set, which gives a continuous pulse, and fillAfter holds the last
        // frame between runs.
        val scaleAnimation = ScaleAnimation(1.0f, f, 1.0f, f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 3000
        animationSet?.addAnimation(scaleAnimation)
        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.duration = 3000
        animationSet?.addAnimation(alphaAnimation)
        animationSet?.fillAfter = true
        animationSet?.interpolator = AccelerateInterpolator()
        animationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                micIcon?.startAnimation(animationSet)
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        micIcon?.startAnimation(animationSet)
    }

    private fun parseRecognizedText(str: String): String {
        val stringBuffer = StringBuffer()
        try {
            // Expects {"ws":[{"cw":[{"w":...}]}]} and takes the first candidate word of each
            // segment. On a parse error it returns the words joined so far, which may be an empty
            // string.
            val jsonArray = JSONObject(JSONTokener(str)).getJSONArray("ws")
            val count = jsonArray.length()
            for (i in 0 until count) {
                stringBuffer.append(jsonArray.getJSONObject(i).getJSONArray("cw").getJSONObject(0).getString("w"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuffer.toString()
    }

    companion object {
        /**
         * The mode decides what a final result does: 0 appends to the EditText, 1 replaces its
         * text, 2 and 3 open the follow screens, and 4 and 5 only dismiss the popup.
         */
        private val MODE_EDIT = 1 // 编辑模式
        val MODE_DEFAULT = 0 // 默认模式
        fun getModeDefault() = MODE_DEFAULT
        val MODE_CUSTOMER_FOLLOW = 2 // 客户跟进模式
        val MODE_ORDER_FOLLOW = 3 // 订单跟进模式
        private val MODE_DISMISS = 4
        private val MODE_DISMISS_ALT = 5
        private val MODE_RESERVED = 6
    }
}
