/*
 * Static helpers: a one-shot delayed callback run on the UI thread via TimerCallbackTask,
 * dp-to-pixel conversion, an external storage check and a seconds-to-minutes label.
 */
package com.zentafen.mcr_s5.utils

import android.content.Context
import android.os.Environment
import java.util.Timer

class Tools {
    companion object {
        /**
         * 设置视图延迟
         *
         * @param context  上下文
         * @param callback 实现回调的接口
         * @param delay    延迟时间
         */
        fun setTimer(context: Context, callback: TimeCallBack, delay: Int) {
            // Each call starts its own Timer thread; delay is in milliseconds.
            Timer().schedule(TimerCallbackTask(context, callback), delay.toLong())
        }

        /**
         * 自定义回调的接口类
         */
        interface TimeCallBack {
            /**
             * 成功后执行的方法
             */
            fun isssucess()
        }

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        fun dpTopx(context: Context, dpValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5+0.5=5.0, so 5
            // px.
            return (dpValue * scale + 0.5f).toInt()
        }
        /**
         * 判断是否存在SD卡
         */
        fun hasSdCard(): Boolean {
            val status = Environment.getExternalStorageState()
            return if (status == Environment.MEDIA_MOUNTED) {
                true
            } else {
                false
            }
        }

        fun formatSecondDateTime2(mss: Int): String {
            if (mss <= 0) {
                return " /"
            }
            // Example: 125 gives 2 minutes and 5 seconds, "2分5秒"; zero or negative input returns "
            // /".
            val minutes = mss / 60
            val second = mss % 60
            return "${minutes}分${second}秒"
        }
    }
}
