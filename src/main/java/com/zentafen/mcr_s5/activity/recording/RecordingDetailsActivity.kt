/*
 * Shows one call recording passed in through the intent and plays its audio. initView stores the
 * bean and initListener reads it, so initView must run first. initListener fills the labels, sizes
 * the seek bar and starts ProgressThread, which posts a tick every second; progressHandler turns
 * each tick into a seek-bar and elapsed-time update while audio plays. The play button and
 * seek-bar release both go through togglePlayback, which prepares the player on first use and then
 * resumes from seekPosition. onPause saves the position, and onDestroy releases the player and
 * stops the thread.
 */
package com.zentafen.mcr_s5.activity.recording

import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.zentafen.mcr_s5.activity.BaseActivity
import com.zentafen.mcr_s5.activity.clue.ClueDetailsActivity
import com.zentafen.mcr_s5.activity.customer.CustomerDetailsActivity
import com.zentafen.mcr_s5.binding.AudioPlayerBinding
import com.zentafen.mcr_s5.bean.RecordingSuccessBean
import com.zentafen.mcr_s5.R
import java.io.IOException

class RecordingDetailsActivity : BaseActivity<AudioPlayerBinding>() {

    /**
     * One player serves the whole activity; onDestroy releases it, so no call may reach it
     * afterwards.
     */
    private val mediaPlayer = MediaPlayer()
    private var recordBean: RecordingSuccessBean? = null
    /**
     * Position in milliseconds to resume from; set on pause, on seek-bar release and on
     * completion, and applied with seekTo before every start.
     */
    private var seekPosition = 0
    /**
     * Set true as soon as a data source is given, not when preparation ends; together with
     * preparing it keeps start from being called on a player still preparing.
     */
    private var prepared = false
    private var preparing = false
    private var progressThread: ProgressThread? = null
    /**
     * Built while the activity is constructed on the main thread, so the callback runs there and
     * may touch views.
     */
    private val progressHandler = Handler(Handler.Callback { msg ->
        if (prepared && mediaPlayer.isPlaying) {
            val avctivity_PROGRESS =
                "进度:" + mediaPlayer.currentPosition
            binding.audioProgress.setProgress(mediaPlayer.currentPosition)
            // 设置当前时间
            val second: Int = mediaPlayer.getCurrentPosition() / 1000
            val sec: Int = second % 60
            val minute: Int = (second - sec) / 60
            var seconds = ""
            seconds = if (sec < 10) {
                "0$sec"
            } else {
                sec.toString() + ""
            }
            binding.tvTimeProgress.text = String.format("%d:%s", minute, seconds)
        }
        false
    })

    override fun createBinding() = AudioPlayerBinding.inflate(layoutInflater)

    override fun initListener() {
        initAuthApi()
    }

    private fun initAuthApi() {
        binding.tvAudioName.text = recordBean?.C_NAME
        binding.tvAudioLength.text = String.format("%s秒", recordBean?.I_CALL_TIME)
        binding.tvAudioSale.text = recordBean?.C_CREATOR_ROLENAME
        // Uses the same id test as onDetailsClick to choose the text of the label shown beside the
        // name.
        if (recordBean?.C_OBJECT_ID?.contains("A413") == true) {
            (binding.tvAudioName.parent as LinearLayout).apply {
                // Assumes the name row's first child is its label TextView.
                val linear = getChildAt(0) as TextView
                linear.text = "线索名称"
            }
        } else {
            (binding.tvAudioName.parent as LinearLayout).apply {
                val linear = getChildAt(0) as TextView
                linear.text = "客户名称"
            }
        }
        val call_time = recordBean?.I_CALL_TIME
        val url = recordBean?.C_URL
        // A duration of "0" or a missing URL hides the player controls, but the progress thread is
        // still started.
        if ("0" == call_time || TextUtils.isEmpty(url)) {
            binding?.lineDetailsPlay?.visibility = View.GONE
            binding?.audioProgress?.visibility = View.GONE
            (binding?.tvTimeProgress?.parent as LinearLayout).visibility = View.GONE
        }
        initApi()
        // The thread is created only here; onDestroy dereferences it with !!.
        progressThread = ProgressThread()
        progressThread?.start()
    }

    private fun initApi() {
        binding.audioProgress.max =
            (recordBean?.I_CALL_TIME?.let { it.toInt() * 1000 } ?: 0)
        binding.audioProgress.progress = 0
        binding.audioProgress.secondaryProgress = 0
        // 设置总时长
        var second = recordBean?.I_CALL_TIME?.toInt() ?: 0
        val sec = second % 60
        val minute = (second - sec) / 60
        var seconds = ""
        seconds = if (sec < 10) {
            "0$sec"
        } else {
            sec.toString() + ""
        }
        binding.tvTimeTotal.text = String.format("%d:%s", minute, seconds)
    }

    override fun initData() {
        binding.tvAudioName.setOnClickListener { onDetailsClick(it) }
        binding.tvDetailsPlay.setOnClickListener { onPlayClick(it) }
        mediaPlayer.setOnCompletionListener { onPlaybackCompleted(it) }
        binding.audioProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val second: Int = seekBar.getProgress() / 1000
                val sec: Int = second % 60
                val minute: Int = (second - sec) / 60
                var seconds = ""
                seconds = if (sec < 10) {
                    "0$sec"
                } else {
                    sec.toString() + ""
                }
                binding.tvTimeProgress.text = String.format("%d:%s", minute, seconds)
                // The bar's value is in milliseconds, matching what seekTo expects.
                seekPosition = seekBar.progress
                // pause=false means releasing the bar always ends in playback: it seeks while
                // playing, prepares first if never prepared, or starts from here if paused.
                togglePlayback(false, recordBean?.C_URL ?: "")
            }

        })
    }

    override fun initView() {
        // 头布局
        findViewById<TextView>(R.id.headtoolbar_title).text = "录音详情"
        recordBean = intent.getSerializableExtra("itemBean") as RecordingSuccessBean?
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.stop()
        }
        // Cleared before release so a late tick fails the prepared check and never queries the
        // released player.
        prepared = false
        mediaPlayer.release()
        // Only clears the flag; the loop ends after its current sleep.
        progressThread!!.requestStop()
    }

    override fun onPause() {
        super.onPause()
        if (mediaPlayer.isPlaying) {
            binding.tvDetailsPlay.setImageResource(R.mipmap.icon_audio_play)
            // Saved so the next start seeks back to this point.
            seekPosition = mediaPlayer.currentPosition
            mediaPlayer.pause()
            progressHandler.removeMessages(0)
        }
    }

    private inner class ProgressThread : Thread() {
        private var keepRunning = true
        fun requestStop() {
            keepRunning = false
        }

        override fun run() {
            super.run()
            while (keepRunning) {
                // One tick per second; the handler ignores it unless playing.
                progressHandler.sendEmptyMessage(1)
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onPlayClick(view: View) {
        val url: String = recordBean?.C_URL ?: ""
        // pause=true makes the button a toggle: it pauses while playing, otherwise starts or
        // begins preparing.
        togglePlayback(true, url)
    }

    /**
     * 播放暂停操作
     */
    private fun togglePlayback(pause: Boolean, url: String) {
        try {
            if (mediaPlayer.isPlaying) {
                // 已经在播放
                if (pause) {
                    // 暂停播放
                    seekPosition = mediaPlayer.currentPosition
                    mediaPlayer.pause()
                    binding.tvDetailsPlay.setImageResource(R.mipmap.icon_audio_play)
                } else {
                    mediaPlayer.seekTo(seekPosition)
                    mediaPlayer.start()
                    binding.tvDetailsPlay.setImageResource(R.mipmap.icon_audio_pause)
                }
            } else {
                // 还没开始播放
                if (!prepared) {
                    // 还没准备
                    prepared = true
                    mediaPlayer.setDataSource(url)
                    mediaPlayer.prepareAsync()
                    preparing = true
                    mediaPlayer.setOnPreparedListener {
                        resumeOnPrepared(it)
                    }
                } else if (!preparing) {
                    // 已经准备
                    mediaPlayer.seekTo(seekPosition)
                    mediaPlayer.start()
                }
                // The pause icon appears even while preparation is still running.
                binding.tvDetailsPlay.setImageResource(R.mipmap.icon_audio_pause)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 播放准备完毕，继续播放
     */
    private fun resumeOnPrepared(mediaPlayer: MediaPlayer) {
        preparing = false
        // Honors a seek made while preparation was running.
        mediaPlayer.seekTo(seekPosition)
        mediaPlayer.start()
    }

    /***
     * 查看详情
     */
    private fun onDetailsClick(view: View?) {
        // Ids containing A413 open clue details and ids containing A415 open customer details; any
        // other id does nothing.
        if (recordBean?.C_OBJECT_ID?.contains("A413") == true) {
            val intent = Intent(context, ClueDetailsActivity::class.java)
            intent.putExtra("ClueDetailsId", recordBean?.C_OBJECT_ID)
            startActivity(intent)
        } else if (recordBean?.C_OBJECT_ID?.contains("A415") == true) {
            val intent = Intent()
            intent.putExtra("A415ID", recordBean?.C_OBJECT_ID)
            launchActivity(
                CustomerDetailsActivity::class.java,
                intent
            )
        }
    }

    /**
     * 播放结束
     */
    private fun onPlaybackCompleted(mediaPlayer: MediaPlayer) {
        binding.tvDetailsPlay.setImageResource(R.mipmap.icon_audio_play)
        // The player stays prepared after completion, so the next tap takes the seekTo(0) and
        // start path.
        seekPosition = 0
        prepared = true
    }
}
