/*
 * Shows one audio recording: it loads the record by course id, fills in its labels, total length
 * and transcript list, and plays the audio with a seek bar. initView reads the id from the intent,
 * and initAuthApi sends it. The success callback calls initApi, which fills the views and starts
 * ProgressThread. That thread asks progressHandler once a second to refresh the seek bar and
 * elapsed time on the main thread. The play button, seek bar releases and transcript taps all go
 * through playPause, which shares savedPosition and the prepared and preparing flags with the
 * completion listener and lifecycle methods.
 */
package com.zentafen.mcr_s5.activity.ink

import android.media.MediaPlayer
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout.LayoutParams
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.AudioDetailBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.bean.AudioItemBean
import com.zentafen.mcr_s5.bean.AudioItemContentBean
import com.zentafen.mcr_s5.custom.FlowLayout
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.DensityUtils
import com.zentafen.mcr_s5.utils.JsonUtils
import com.zentafen.mcr_s5.utils.LabelUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.IOException
import org.json.JSONObject

class AudioDetailsActivity : BaseActivity<AudioDetailBinding>() {

    private var courseId: String? = null
    private var audioItem: AudioItemBean? = null
    /**
     * Holds the transcript rows; after initApi, index 0 is a blank placeholder that the adapter
     * draws as the start-time header.
     */
    private val contentItems: MutableList<AudioItemContentBean> = mutableListOf()
    private var progressThread: ProgressThread? = null

    private val mediaPlayer = MediaPlayer()
    /**
     * Position in milliseconds where the next start or seek begins; pausing, seek bar releases,
     * transcript taps and completion all write it.
     */
    private var savedPosition: Int = 0
    /**
     * Once true, the player is prepared for the current source, so playPause only seeks and starts
     * instead of preparing again.
     */
    private var prepared: Boolean = false
    /**
     * True between prepareAsync and the prepared callback, so repeated taps do not set the data
     * source twice.
     */
    private var preparing: Boolean = false
    /**
     * The Handler is built with the activity on the main thread, so this runs there. Example: a
     * position of 75300 ms gives second 75, s 15 and m 1, shown as "1:15"; 65000 ms gives "1:05".
     */
    private val progressHandler: Handler = Handler(Handler.Callback { //这个回调函数是handler所调用的，在主线程中处理的！
        if (!isDestroyed && mediaPlayer.isPlaying) {
            val text = "进度:" + mediaPlayer.currentPosition
            findViewById<SeekBar>(R.id.audio_progress).progress = mediaPlayer.currentPosition
            val second = mediaPlayer.currentPosition / 1000
            var s = second % 60
            val m = (second - s) / 60
            var sb = "$s"
            if (s < 10) {
                sb = "0$sb"
            }
            findViewById<TextView>(R.id.tv_time_progress).text = String.format("%d:%s", m, sb)
        }
        // Returning false lets the Handler also run its own handleMessage, which does nothing by
        // default.
        return@Callback false
    })


    /**
     * Posts a JSON body holding only C_ID. On success it parses the "data" string into audioItem
     * and calls initApi; on failure nothing else happens.
     */
    private fun initAuthApi() {
        val requestMap = hashMapOf<String, String?>()
        requestMap["C_ID"] = courseId
        val requestBody =
            RequestBody.create(MediaType.parse("application/json"), Gson().toJson(requestMap))

        Gson().toJson(requestMap)
        ApiRequestManager.getInstance().postRequest(
            getAuthApiService(),
            "http://203.0.113.1:70/prod-api/api/crm/a819/info",
            requestBody,
            ResponseObserver(
                getContext2()!!,
                object : ResponseObserver.ResponseListener {
                    override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                        if (isSuccess) {
                            val dataJsonObj = jsonObject.getString("data")
                            audioItem = JsonUtils.fromJsonObject(
                                dataJsonObj,
                                AudioItemBean::class.java
                            )
                            initApi()
                        }
                    }
                })
        )
    }

    /**
     * Needs audioItem with non-null entities and length, because the !! on both throws otherwise.
     */
    private fun initApi() {
        val length: TextView = findViewById(R.id.tv_audio_length)
        length.setText(java.lang.String.format("%s秒", audioItem?.length))
        val name: TextView = findViewById(R.id.tv_audio_sale)
        name.setText(audioItem?.C_A82000_C_NAME)

        val entities = audioItem?.entities!!

        val flowLayout = findViewById<FlowLayout>(R.id.flowLayout)
        // Clears old labels so a repeated response does not duplicate them; one inflated label
        // view is then added per entity.
        flowLayout.removeAllViews()
        for (i in entities.indices) {
            val relativeLayout = LayoutInflater.from(getContext2())
                .inflate(R.layout.layout_flow, flowLayout, false) as RelativeLayout
            LabelUtils.setFlowLabelBackground(relativeLayout, entities[i])
            flowLayout.addView(relativeLayout)
        }

        initProgressBar()
        // The segments are appended first and the placeholder is inserted at position 0
        // afterwards, so the header comes before the real rows.
        audioItem?.segments?.let { contentItems.addAll(it) }
        contentItems.add(0, AudioItemContentBean())
        setupRecyclerView()

        // A new thread starts on each successful response and runs until onDestroy stops it.
        progressThread = ProgressThread()
        progressThread?.start()
    }


    private fun setupRecyclerView() {
        val adapter = AudioContentAdapter(R.layout.list_audio_content, contentItems)
        // 设置 LayoutManager
        findViewById<RecyclerView>(R.id.result_details_list).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.result_details_list).adapter = adapter
    }


    private fun initProgressBar(){
        val seekBar = findViewById<SeekBar>(R.id.audio_progress)
        // The maximum is in milliseconds to match MediaPlayer positions, so a length of "90" gives
        // 90000. A null length gives 0.
        seekBar.max = audioItem?.length?.let { Integer.parseInt(it) } ?.times(1000) ?: 0
        seekBar.progress = 0
        seekBar.secondaryProgress = 0

        // Formats whole seconds the same way as the progress text, so 90 becomes "1:30".
        val second = Integer.parseInt(audioItem?.length!!)
        var s = second % 60
        val m = (second - s) / 60
        var sb = "$s"
        if (s < 10) {
            sb = "0$sb"
        }
        findViewById<TextView>(R.id.tv_time_total).text = String.format("%d:%s", m, sb)

    }


    override fun initListener() {
        initAuthApi()

    }

    override fun initData() {
        // Passing true makes the button a toggle: it pauses if audio is playing, and otherwise
        // starts it.
        findViewById<ImageView>(R.id.tv_details_play).setOnClickListener({
            playPause(true)
        })
        // After the end is reached, playback restarts from 0. prepared stays true, so the next
        // play only seeks and starts.
        mediaPlayer.setOnCompletionListener(MediaPlayer.OnCompletionListener() {
            findViewById<ImageView>(R.id.tv_details_play).setImageResource(R.mipmap.header_audio_play)
            savedPosition = 0
            prepared = true
        })

        findViewById<SeekBar>(R.id.audio_progress).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) { //在拖动中触发
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { // 开始拖动时触发
            }

            // On release, shows the chosen time and plays from it. playPause(false) seeks even
            // while audio is already playing.
            override fun onStopTrackingTouch(seekBar: SeekBar) { // 停止拖动时触发
                    val second = seekBar.progress / 1000
                    var s = second % 60
                    val m = (second - s) / 60
                    var sb = "$s"
                    if (s < 10) {
                        sb = "0$sb"
                    }
                    findViewById<TextView>(R.id.tv_time_progress).text = String.format("%d:%s", m, sb)

                savedPosition = seekBar.progress
                playPause(false)
            }
        })
    }


    override fun initView() {
        val title = findViewById<TextView>(R.id.headtoolbar_title)
        title.setText("录音详情")


        courseId = intent.getStringExtra("C_ID")
    }

    private inner class AudioContentAdapter(layoutResId: Int, data: MutableList<AudioItemContentBean>) :
        BaseQuickAdapter<AudioItemContentBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {
        /**
         * Row 0 is the centered start-time header with both speaker images hidden. Every other row
         * is a bubble for one segment.
         */
        override fun convert(helper: BaseViewHolder, item: AudioItemContentBean) {
            if (helper.layoutPosition == 0) {      // 第一条item采用系统tip的layout
                helper.setText(R.id.tv_details_content, audioItem?.start_time)
                var textView = helper.getView<TextView>(R.id.tv_details_content)
                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER
                textView.setBackgroundColor(resources.getColor(R.color.white, null))
                textView.layoutParams = layoutParams
                textView.textSize = 12f
                helper.setVisible(R.id.iv_details_pic, false)
                helper.setVisible(R.id.tv_details_pic, false)
            } else {
                helper.setText(R.id.tv_details_content, item.text)
                val textView = helper.getView<TextView>(R.id.tv_details_content)
                val  iv_pic = helper.getView<ImageView>(R.id.iv_details_pic)
                val  tv_pic = helper.getView<ImageView>(R.id.tv_details_pic)

                val layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                // Segments with speaker type "s" sit at the end with a wide left margin and a
                // brown background; all others sit at the start with a blue background and the
                // other image.
                if ("s" == item.speaker_type) {
                    layoutParams.setMargins(
                        DensityUtils.dip2px(context, 100f),
                        DensityUtils.dip2px(context, 10f),
                        DensityUtils.dip2px(context, 40f),
                        0
                    )
                    layoutParams.gravity = Gravity.END
                    textView.background = resources.getDrawable(R.drawable.brown_list, null)
                    iv_pic.visibility = View.GONE
                    tv_pic.visibility = View.VISIBLE
                } else {
                    layoutParams.gravity = Gravity.START
                    layoutParams.setMargins(
                        DensityUtils.dip2px(context, 40f),
                        DensityUtils.dip2px(context, 10f),
                        DensityUtils.dip2px(context, 100f),
                        0
                    )
                    textView.background = resources.getDrawable(R.drawable.blue_bg, null)
                    iv_pic.visibility = View.VISIBLE
                    tv_pic.visibility = View.GONE
                }

                textView.layoutParams = layoutParams

                // Tapping a segment plays from its begin_time through the same path as a seek bar
                // release.
                textView.setOnClickListener({

                    savedPosition = item.begin_time
                    playPause(false)
                })
            }

        }
    }


    /**
     * Stops and releases the player, then ends the progress loop. The thread exits after its
     * current one-second sleep.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        prepared = false
        mediaPlayer.release()
        progressThread?.stopUpdating()
    }

    /**
     * Keeps the position so a later playPause resumes from it.
     */
    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            savedPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
            progressHandler.removeMessages(0)
        }
    }

    override fun initBinding(): AudioDetailBinding {
        val binding = AudioDetailBinding.inflate(
            layoutInflater
        )
        return binding
    }

    /**
     * Playing with isPlay true pauses and stores the position, and playing with isPlay false seeks
     * and continues. When stopped and unprepared, it starts async preparation once. When prepared,
     * it seeks to savedPosition and starts. An IOException resets the player.
     */
    private fun playPause(isPlay: Boolean) {
        try {
            if (mediaPlayer.isPlaying) {
                if (isPlay) {
                    savedPosition = mediaPlayer.currentPosition
                    mediaPlayer.pause()
                    findViewById<ImageView>(R.id.tv_details_play).setImageResource(R.mipmap.header_audio_play)
                } else {
                    mediaPlayer.seekTo(savedPosition)
                    mediaPlayer.start()
                    findViewById<ImageView>(R.id.tv_details_play).setImageResource(R.mipmap.header_audio_stop)
                }
            } else {
                // The prepared flag is set once preparation completes; taps while preparing
                // only update savedPosition, which the prepared listener uses.
                if (!prepared) {
                    if (!preparing) {
                    // A null url is passed as an empty path.
                    mediaPlayer.setDataSource(audioItem?.url ?: "")
                    mediaPlayer.prepareAsync() //播放器异步准备，调用后，会回调onPrepared方法
                    // Set only after setDataSource and prepareAsync return, so if setDataSource
                    // throws, preparing stays false and the next tap tries again.
                    preparing = true
                    // The listener is set after prepareAsync and is called later on the main
                    // thread. It uses savedPosition as it stands then, so later taps still take
                    // effect.
                    mediaPlayer.setOnPreparedListener(MediaPlayer.OnPreparedListener() { //异步准备好了，会调用这个方法
                        preparing = false
                        prepared = true
                        mediaPlayer.seekTo(savedPosition)
                        mediaPlayer.start()
                    })
                    }
                } else {
                    /* 数据源不变，只需从保存的位置开始播即可 */mediaPlayer.seekTo(
                    savedPosition
                )
                    mediaPlayer.start()
                }
                // The stop icon is shown right away, even while preparation is still pending.
                findViewById<ImageView>(R.id.tv_details_play).setImageResource(R.mipmap.header_audio_stop)
            }
        } catch (e: IOException) {
            mediaPlayer.reset()
            e.printStackTrace()
        }
    }



    /**
     * Sends one message each second until stopUpdating clears running.
     */
    private inner class ProgressThread() : Thread() {
        private var running = true
        override fun run() {
            super.run()
            while (running) {
                // The callback ignores the message code and only checks that audio is playing and
                // the activity is not destroyed.
                progressHandler.sendEmptyMessage(1)
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }

        fun stopUpdating() {
            running = false
        }
    }

}
