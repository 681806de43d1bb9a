/*
 * Renders chat records: each outer row shows a timestamp and hosts a nested vertical list of that
 * record's messages. The nested list is rebuilt on every bind as a two-layout adapter keyed by
 * itemType. Each message's type string decides which content panels are shown and how they are
 * filled: text, image, location, voice, VoIP, red packet, transfer, file or video. Taps on a
 * message's try_it view go to playMessage. playMessage drives the one MediaPlayer shared by all
 * rows, using playPosition, preparing, prepared and loadedItem to choose between loading,
 * resuming, restarting and pausing. The isPlay flags on the message beans, followed by
 * notifyDataSetChanged, keep the nested list in step with the player.
 */
package com.zentafen.mcr_s5.adapter

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.bean.WxRecordBean
import com.zentafen.mcr_s5.utils.GlideRatioScaleTransForm
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard
import java.io.IOException

/**
 * Implementing LoadMoreModule turns on the base adapter's load-more support for this list.
 */
class WxRecordAdapter(
    layoutResId: Int,
    list: MutableList<WxRecordBean>?
) : BaseQuickAdapter<WxRecordBean, BaseViewHolder>(layoutResId, list),
    LoadMoreModule {
    /**
     * Offset saved when playback pauses, in milliseconds as returned by currentPosition. A value
     * of 0 means the next start begins from the beginning.
     */
    var playPosition = 0
    /**
     * Set to true when a source is handed to prepareAsync and cleared only by the completion
     * listener, so a pause leaves it true.
     */
    var preparing = false

    //语音播放器
    val mediaPlayer = MediaPlayer()
    /**
     * The message whose file is currently the player's data source. It is compared by identity
     * (===), not by content.
     */
    private var loadedItem: WxRecordBean.MessageBean? = null
    /**
     * Set to true only inside the OnPrepared callback, so it marks a source that can be started or
     * sought.
     */
    private var prepared = false
    /**
     * The time comes from the first message when there is one and from the record's recTime
     * otherwise.
     */
    override fun convert(holder: BaseViewHolder,item: WxRecordBean) {
        //获取该数据的时间戳
        holder.setText(R.id.tv_time,if(item.getMessageList().isEmpty()) item.recTime else item.getMessageList().get(0).getMessageTime())

        // This list is also the nested adapter's data, so positions in the nested adapter index it
        // directly.
        val messageList = item.getMessageList()
                // A new nested adapter is created each time the outer row binds, so its click
                // listener captures this row's record.
                val messageRecordAdapter: BaseMultiItemQuickAdapter<WxRecordBean.MessageBean, BaseViewHolder> =
            object : BaseMultiItemQuickAdapter<WxRecordBean.MessageBean, BaseViewHolder>(
                messageList
            ) {
                // itemType 0 inflates the left-side layout and 1 the right-side layout. The avatar
                // branch below checks the same value to find the matching image view.
                init {
                    addItemType(0, R.layout.item_wx_message_left)
                    addItemType(1, R.layout.item_wx_message_right)
                }

                @SuppressLint("ClickableViewAccessibility")
                override fun convert(holder: BaseViewHolder, item: WxRecordBean.MessageBean) {
                    // Type 0 loads head into the left avatar, and any other type loads ownerHead
                    // into the right one, both with a 10-pixel corner radius.
                    if(item.itemType == 0){
                        Glide.with(context).load(item.head).apply(RequestOptions.bitmapTransform(
                            RoundedCorners(10))).into(holder.getView<ImageView>(R.id.imageView_left))
                    }else{
                        Glide.with(context).load(item.ownerHead).apply(RequestOptions.bitmapTransform(
                            RoundedCorners(10))).into(holder.getView<ImageView>(R.id.imageView_right))
                    }


                    // Each branch sets the visibility of every content view itself, because
                    // recycled holders keep the visibility from their previous bind. A type string
                    // that matches no branch changes no visibility.
                    when (item.getType()) {
                        "1" -> {
                            //文本
                            holder.setGone(R.id.tv_message, false)
                            // Text shows only tv_message, filled with the content.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            holder.setText(R.id.tv_message, item.getContent())
                        }
                        "3" -> {
                            //图片
                            holder.setGone(R.id.tv_message, true)
                            // Image shows only the image view. Glide loads the file URL as a
                            // bitmap with a placeholder into a GlideRatioScaleTransForm target
                            // wrapping that view.
                            holder.setGone(R.id.imageView_location_sign, false)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            Glide.with(context)
                                .asBitmap()
                                .load(item.getFileUrl())
                                .placeholder(R.drawable.load)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(GlideRatioScaleTransForm(holder.getView<ImageView>(R.id.imageView_location_sign)))
                        }
                        "10000" -> {
                            // Type 10000 shows only tv_system_message, filled with the content.
                            holder.setGone(R.id.tv_message, true)
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, false)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            holder.setText(R.id.tv_system_message, item.getContent())
                        }
                        "495" -> {
                            // Type 495 is handled exactly like a text message.
                            holder.setGone(R.id.tv_message, false)
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            holder.setText(R.id.tv_message, item.getContent())
                        }
                        "48" -> {
                            //定位
                            holder.setGone(R.id.tv_message, true)
                            // Location shows only tv_location, whose text is a heading line
                            // followed by two fields cut out of the content.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, false)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            // Each offset is the key's length plus two (7+2 and 5+2), so two
                            // characters after the key are skipped; sliceBetween has a worked
                            // trace.
                            val poiname =
                                sliceBetween(item.getContent(), "poiname", 9, "poiid")
                            val label =
                                sliceBetween(item.getContent(), "label", 7, "maptype")
                            // A null field prints as the text "null" in this template, and an
                            // empty field leaves a blank line.
                            holder.setText(R.id.tv_location, "定位\n$poiname\n$label")
                        }
                        "34" -> {
                            //语音
                            holder.setGone(R.id.tv_message, true)
                            // Voice shows the try_it panel with tv_voice_status hidden and puts
                            // the call time in tv_call.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, false)
                            holder.setGone(R.id.tv_voice_status, true)
                            holder.setText(R.id.tv_call, item.getCallTime())
                        }
                        "50" -> {
                            //VoIP
                            holder.setGone(R.id.tv_message, true)
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, false)
                            // Types 34 and 50 share the try_it panel and differ only in
                            // tv_voice_status, which is shown here.
                            holder.setGone(R.id.tv_voice_status, false)
                            holder.setText(R.id.tv_call, item.getCallTime())
                        }
                        "436207665" -> {
                            //红包
                            holder.setGone(R.id.tv_message, true)
                            // Red packet shows only tv_redpacket. A status of "1" reads 已领取, and
                            // any other value, null included, reads 未领取.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, false)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            holder.setText(R.id.tv_redpacket_status,
                                if ("1" == item.getRedPacketStatus()) "已领取" else "未领取")
                        }
                        "419430449" -> {
                            //微信转账
                            holder.setGone(R.id.tv_message, true)
                            // Transfer shows only tv_redpacket_receive, with the amount prefixed
                            // by ¥.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, false)
                            holder.setGone(R.id.try_it, true)
                            holder.setText(R.id.tv_money, "¥" + item.getTransferMoney())
                            // A status of "1" reads 未接收 whatever the messageType. Otherwise
                            // messageType "0" reads 已被接收 and any other messageType reads 已接收. For
                            // example, messageType "1" with status "2" gives 已接收.
                            holder.setText(R.id.tv_money_status,
                                if ("0" == item.getMessageType()) if ("1" == item.getRedPacketStatus()) "未接收" else "已被接收" else if ("1" == item.getRedPacketStatus()) "未接收" else "已接收")
                        }
                        "42" -> {
                            // Type 42 hides every content panel, leaving only the avatar.
                            holder.setGone(R.id.tv_message, true)
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                        }
                        "496" -> {
                            //文件
                            holder.setGone(R.id.tv_message, true)
                            // File shows only tv_circleContent. Its icon is chosen by the first
                            // extension substring found, checked in the order .doc, .pdf, .xls,
                            // .ppt, .wps.
                            holder.setGone(R.id.imageView_location_sign, true)
                            holder.setGone(R.id.jc_video, true)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, false)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            // For example, "a.doc.pdf" gets the doc icon because .doc is tested
                            // first. ".wps" also maps to the doc icon, and a name with no match
                            // keeps the image from the holder's previous bind.
                            if (item.getContent() != null && item.getContent().contains(".doc")) {
                                holder.setImageResource(R.id.imageView_circle,
                                    R.drawable.img_file_doc)
                            } else if (item.getContent() != null && item.getContent()
                                    .contains(".pdf")
                            ) {
                                holder.setImageResource(R.id.imageView_circle,
                                    R.drawable.img_file_pdf)
                            } else if (item.getContent() != null && item.getContent()
                                    .contains(".xls")
                            ) {
                                holder.setImageResource(R.id.imageView_circle,
                                    R.drawable.img_file_xls)
                            } else if (item.getContent() != null && item.getContent()
                                    .contains(".ppt")
                            ) {
                                holder.setImageResource(R.id.imageView_circle,
                                    R.drawable.img_file_ppt)
                            } else if (item.getContent() != null && item.getContent()
                                    .contains(".wps")
                            ) {
                                holder.setImageResource(R.id.imageView_circle,
                                    R.drawable.img_file_doc)
                            }
                            // The whole content string is shown as the file name.
                            holder.setText(R.id.tv_file_name, item.getContent())
                        }
                        "43" -> {
                            //视频
                            holder.setGone(R.id.tv_message, true)
                            holder.setGone(R.id.imageView_location_sign, true)
                            // Video shows only the jc_video player.
                            holder.setGone(R.id.jc_video, false)
                            holder.setGone(R.id.tv_system_message, true)
                            holder.setGone(R.id.tv_location, true)
                            holder.setGone(R.id.tv_circleContent, true)
                            holder.setGone(R.id.tv_redpacket, true)
                            holder.setGone(R.id.tv_redpacket_receive, true)
                            holder.setGone(R.id.try_it, true)
                            // The player is set up with the file URL and an empty title. Its
                            // thumbnail is a bitmap that Glide loads from that same URL into the
                            // player's thumbImageView.
                            val jcVideoPlayer =
                                holder.getView<JCVideoPlayerStandard>(R.id.jc_video)
                            jcVideoPlayer.setUp(
                                item.getFileUrl(),
                                1,
                                "")
                            Glide.with(context)
                                .asBitmap()
                                .load(item.getFileUrl())
                                .placeholder(R.drawable.load)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .into(GlideRatioScaleTransForm(jcVideoPlayer.thumbImageView))
                        }
                    }
                }
            }
        // The nested list lays out its messages vertically.
        holder.getView<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
        holder.getView<RecyclerView>(R.id.recyclerView).adapter = messageRecordAdapter
        // try_it is the only registered child id, so it is the only child view whose clicks reach
        // the listener below.
        messageRecordAdapter.addChildClickViewIds(R.id.try_it)
                messageRecordAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                R.id.try_it -> {
                    // position indexes this record's message list, which is the nested adapter's
                    // data. The adapter is passed along so playMessage can reset the flags on its
                    // beans and redraw it.
                    playMessage(item.getMessageList().get(position), messageRecordAdapter)
                }
            }
        }
    }

    /**
     * Chooses from the player state and the four fields whether to switch, pause, resume, restart
     * or start loading. For example: tapping A loads A from 0; tapping A while it plays pauses it
     * and saves, say, 4200; tapping A again seeks to 4200 and resumes; tapping B while A plays
     * loads B from 0 instead.
     */
    private fun playMessage(
        item: WxRecordBean.MessageBean,
        messageRecordAdapter: BaseMultiItemQuickAdapter<WxRecordBean.MessageBean,
                BaseViewHolder>
    ) {
        // Only IOException, which setDataSource can throw, is caught. When it occurs, the stack
        // trace is printed and the list is not redrawn.
        try {
            if (mediaPlayer.isPlaying) {//如果已经处于播放状态
                // Tapping a different message while audio plays clears every flag, then loads the
                // new file asynchronously and plays it from its start once prepared.
                if (!item.isPlay()) {
                    // Clearing every bean in this nested list before marking the new one leaves
                    // exactly one of them flagged as playing.
                    for (bb in messageRecordAdapter.data) {
                        bb.isPlay = false
                    }
                    item.setPlay(true)
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(item.getFileUrl())
                    playPosition = 0
                    preparing = true
                    prepared = false
                    loadedItem = item
                    // The prepared listener is attached before prepareAsync, and it starts
                    // playback only once the new source is ready.
                    mediaPlayer.setOnPreparedListener { obj: MediaPlayer -> prepared = true; obj.start() }
                    mediaPlayer.prepareAsync()
                } else {
                    // The same message was tapped while playing. preparing and loadedItem stay
                    // set, so the next tap on it takes the resume branch with the saved offset.
                    item.setPlay(false)
                    playPosition = mediaPlayer.currentPosition
                    mediaPlayer.pause()
                }
            } else {
                // Only this bean is flagged here; the other beans keep their current isPlay
                // values.
                item.setPlay(true)
                // A saved offset resumes the source already loaded in the player when the same
                // message is tapped again.
                if (playPosition != 0 && item === loadedItem) {
                    mediaPlayer.seekTo(playPosition)
                    mediaPlayer.start() //开始播放
                } else if (!preparing || item !== loadedItem) {
                    // Reached for a different message, or when nothing is pending (first tap or
                    // after completion). The player is reset and the source is loaded from offset
                    // 0.
                    preparing = true
                    prepared = false
                    playPosition = 0
                    loadedItem = item
                    mediaPlayer.reset()
                    mediaPlayer.setDataSource(item.getFileUrl())
                    mediaPlayer.prepareAsync() //准备开始
                    // Playback starts inside this callback, so it waits for the asynchronous
                    // preparation to finish.
                    mediaPlayer.setOnPreparedListener { obj: MediaPlayer -> prepared = true; obj.start() } //监听
                } else if (prepared) {
                    // Reached only for the already loaded message with offset 0, such as one
                    // paused at position 0. It restarts from that offset. If preparation is still
                    // running, no branch acts and the pending OnPrepared callback starts playback.
                    mediaPlayer.seekTo(playPosition)
                    mediaPlayer.start() //开始播放
                }
                // Completion clears every flag and preparing. The next tap on the same message
                // then fails the resume test (offset 0) and passes the !preparing test, so it
                // reloads.
                mediaPlayer.setOnCompletionListener { //播放完成后重置播放状态
                    for (bb in messageRecordAdapter.data) {
                        bb.isPlay = false
                    }
                    playPosition = 0
                    preparing = false
                    messageRecordAdapter.notifyDataSetChanged()
                }
            }
            // Rebinds every row of the nested list after the flags change.
            messageRecordAdapter.notifyDataSetChanged()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the text from the first startKey plus startOffset up to two characters before the
     * first endKey. For example, in poiname="Cafe" poiid=… start is 0+9=9 and end is 15-2=13,
     * giving Cafe. Null content gives null, and an absent endKey makes end -3, so the result is
     * empty.
     */
    private fun sliceBetween(content: String?, startKey: String, startOffset: Int, endKey: String): String? {
        if (content == null) return null
        // If startKey is absent, indexOf returns -1, so start becomes startOffset - 1.
        val start = content.indexOf(startKey) + startOffset
        val end = content.indexOf(endKey) - 2
        // When start is greater than end, the result is an empty string rather than a call to
        // substring.
        return if (start > end) "" else content.substring(start, end)
    }

}
