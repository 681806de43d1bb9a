/*
 * Shows an update prompt that cannot be cancelled, with HTML text from the constructor and three
 * buttons that each leave it. One button dismisses it and opens a DownloadDialog for url, one
 * opens AboutVersionDescActivity with cId, and one ends the process. onCreate sets the layout and
 * sizes the window before bindViews, because bindViews looks up views in that layout.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.about.AboutVersionDescActivity
import com.zentafen.mcr_s5.utils.MatchUtils
import kotlin.system.exitProcess

class AppUpdateDialog(
    private val activity: Activity,
    appVersion: String,
    private val cId: String,
    private val url: String,
    private val content:String) : AlertDialog(activity){

    private var contentText: TextView? = null
    private var laterButton: Button? = null
    private var exitButton: Button? = null
    private var detailsButton: Button? = null

    init {
        ToastHelper.getInstance()
    }

    /**
     * File name handed to DownloadDialog; an appVersion of "2.1.0" gives "MCR_MJK-2.1.0.apk".
     */
    private val fileName:String = String.format("MCR_MJK-%s.apk",appVersion)

    private fun bindViews(){
        laterButton = findViewById<Button>(R.id.later_button)
        exitButton = findViewById<Button>(R.id.exit_button)
        detailsButton = findViewById<Button>(R.id.details_button)
        contentText = findViewById<TextView>(R.id.update_content)

        // MatchUtils.fromHtml parses content as HTML, and the scrolling movement method lets long
        // text scroll inside the TextView.
        contentText?.text = MatchUtils.fromHtml(content)
        contentText?.movementMethod =ScrollingMovementMethod.getInstance()
        laterButton?.setOnClickListener{ startDownload(it) }
        detailsButton?.setOnClickListener{ openVersionDesc(it) }
        exitButton?.setOnClickListener{ exitApp(it) }
    }

    private fun openVersionDesc(view: View) {
        val intent = Intent(activity, AboutVersionDescActivity::class.java)
        intent.putExtra("C_ID", cId)
        activity.startActivity(intent)
    }

    /**
     * exitProcess ends the whole process, so the Nothing return type tells callers that control
     * never comes back.
     */
    private fun exitApp(view: View): Nothing {
        this.dismiss()
        exitProcess(0)
    }

    private fun startDownload(view: View) {
        this.dismiss()
        DownloadDialog(activity, url, fileName).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window!!.run {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.dialogWindowAnim)
            this@AppUpdateDialog.setContentView(R.layout.dialog_update_app)
        }
        val dm = activity.windowManager.defaultDisplay
        val map = window!!.attributes
        // The window width is nine tenths of the display width in pixels, using integer division:
        // a 1080 pixel display gives 1080 * 9 / 10 = 972.
        map.width = dm.width * 9 / 10
        window!!.attributes = map
        // The back key does not close the dialog, so the user must pick one of the three buttons.
        setCancelable(false)

        this.bindViews()

    }

}
