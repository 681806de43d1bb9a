/*
 * Plays a single video whose URL arrives under the imageUrl extra, using a JCVideoPlayerStandard
 * with its thumbnail view filled by Glide from the same URL, and releases the player whenever the
 * screen pauses.
 */
package com.zentafen.mcr_s5.activity.module

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.binding.VideoListBinding
import com.zentafen.mcr_s5.activity.BaseActivity
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard

class ShowVideoActivity : BaseActivity<VideoListBinding>(){
    override fun createBinding(): VideoListBinding {
        return VideoListBinding.inflate(layoutInflater);
    }

    override fun initListener() {
        val videoUrl = intent.getStringExtra("imageUrl")
        findViewById<JCVideoPlayerStandard>(R.id.player_list_video).visibility = View.VISIBLE
        findViewById<JCVideoPlayerStandard>(R.id.player_list_video).setUp(videoUrl,
                1, "")
        // The same URL is handed to Glide for the player's thumbnail view.
        Glide.with(contextForBase!!).load(videoUrl).into(findViewById<JCVideoPlayerStandard>(R.id.player_list_video).thumbImageView)
    }

    override fun initData() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.headtoolbar_title).text="查看视频"
    }

    override fun onPause() {
        super.onPause()
        // Called on every pause, not only on finish, so the player is released whenever another
        // screen comes to the front.
        findViewById<JCVideoPlayerStandard>(R.id.player_list_video).release()
    }
}
