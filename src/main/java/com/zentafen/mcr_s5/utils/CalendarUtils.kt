/*
 * Formats, parses and shifts dates for display, using java.util.Calendar and SimpleDateFormat with
 * the default locale and time zone. Most string inputs are expected in the "yyyy-MM-dd HH:mm"
 * shape. The private getDateTimes parser serves getDate, getMonth, getTime and the getDateTime
 * string overloads, while getAllDateTime accepts the same shape with or without seconds. Each
 * method builds its own formatter, so calls share no state. Most parse failures are caught and
 * printed, and the method then returns its input, an empty string or a value based on the current
 * month.
 */
package com.zentafen.mcr_s5.utils

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 获取日期 昨天，明天，大后天，本月
 *
 */
class CalendarUtils {

    companion object {

        /** 得到当前年  */
        fun getYear(): Int {
            return Calendar.getInstance().get(Calendar.YEAR)
        }

        /** 获得当前天  */
        fun getDay(): Int {
            return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        }

        /** 昨天日期  */
        fun getYesterday(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val canlendar = Calendar.getInstance()
            // Calendar.add rolls across month and year boundaries, so on the first of a month this
            // yields the last day of the previous month.
            canlendar.add(Calendar.DATE, -1)
            val time = canlendar.time
            return dateFormat.format(time)
        }

        /** yyyy-MM-dd HH:mm 转 yyyy/MM/dd，解析失败时只把 "-" 换成 "/"  */
        fun getDate(time: String): String {
            // Shadowing the parameter keeps the raw input as the result if parsing fails.
            var time = time
            try {
                val sf_year = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                val dates = getDateTimes(time)
                time = sf_year.format(dates)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // After a successful parse the text already uses slashes, so this replace only matters
            // on failure, where every "-" in the raw input becomes "/" and the time part is kept.
            return time.replace("-".toRegex(), "/")
        }

        /**
         * 判断是否与今天同一天
         *
         * @param date1
         */
        fun compareDateSize(date1: String): Boolean {
            val s_dateStr = "yyyy-MM-dd HH:mm:ss"
            val s_dd = SimpleDateFormat(s_dateStr, Locale.getDefault())
            val date = Date()
            val dateStrs = s_dd.format(date)
            // Only the text before the first space is compared, so the input must start with the
            // same "yyyy-MM-dd" digits as today. An input without a space is compared whole, and
            // an empty input never matches.
            val vv1 = date1.split(" ").toTypedArray()[0]
            val vv2 = dateStrs.split(" ").toTypedArray()[0]
            return vv1 == vv2
        }

        /**
         * 今天日期
         */
        fun getTodayDate(): String {
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return simpleDateFormat.format(date)
        }

        /**
         * 今天日期
         */
        fun getTodayAllDate(): String {
            val date = Date(System.currentTimeMillis())
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return simpleDateFormat.format(date)
        }

        /**
         * 当前时间 + 1个小时
         */
        fun getDayAddHour(): String {
            val sd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val calendar = Calendar.getInstance()
            // Adding to HOUR_OF_DAY carries into the date, so a call in the last hour of the day
            // returns a time on the next day.
            calendar.add(Calendar.HOUR_OF_DAY, 1)
            return sd.format(calendar.time)
        }

        /**
         * 明天日期
         */
        fun getTomorrowDate(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val canlendar = Calendar.getInstance()
            canlendar.add(Calendar.DATE, 1)
            val time = canlendar.time
            return dateFormat.format(time)
        }

        /**
         * 明天日期
         */
        fun getTomorrowDay(): String {
            // Same shift as getTomorrowDate, but the result keeps the current time of day and
            // seconds.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val canlendar = Calendar.getInstance()
            canlendar.add(Calendar.DATE, 1)
            val time = canlendar.time
            return dateFormat.format(time)
        }

        /**
         * 后三天日期
         */
        fun getTodayDateAddThree(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val canlendar = Calendar.getInstance()
            // Shifts three calendar days from now, and the month and year roll over as needed;
            // getTodayDateAddFour does the same with four.
            canlendar.add(Calendar.DATE, 3)
            val time = canlendar.time
            return dateFormat.format(time)
        }

        /**
         * 后四天日期
         */
        fun getTodayDateAddFour(): String {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val canlendar = Calendar.getInstance()
            canlendar.add(Calendar.DATE, 4)
            val time = canlendar.time
            return dateFormat.format(time)
        }

        /**
         * 日期+ value
         *
         */
        fun getTodayAllDate(value: Int, calendarParame: Int): String {
            val calendar = Calendar.getInstance()
            // calendarParame is a Calendar field constant such as Calendar.DATE or Calendar.MONTH,
            // and a negative value moves backwards. For example, value -7 with Calendar.DATE gives
            // the same time of day one week earlier.
            calendar.add(calendarParame, value)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return sdf.format(calendar.time)
        }

        /**
         * 日期+ value
         *
         */
        fun getTodayAllDate(date: String, value: Int, calendarParame: Int): String {
            val calendar = Calendar.getInstance()
            // The start point comes from getAllDateTime, so date may be given with or without
            // seconds, but the result is formatted with seconds.
            calendar.time = getAllDateTime(date)
            calendar.add(calendarParame, value)
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return sdf.format(calendar.time)
        }

        /**
         * 间隔月数
         *
         * @param dateStr
         */
        fun getMonth(dateStr: String?): Int {
            var year: Int
            var month: Int

            val calendar = Calendar.getInstance()

            val tyear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so adding 1 gives months 1 to 12.
            val tmonth = calendar.get(Calendar.MONTH) + 1

            try {
                calendar.time = getDateTimes(dateStr)
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH) + 1
                calendar.clear()
            } catch (e: ParseException) {
                // When dateStr cannot be parsed, year and month fall back to now, so the result is
                // 0.
                year = tyear
                month = tmonth
                e.printStackTrace()
            }

            // Counts whole calendar months from now to dateStr and ignores days. A date in month 3
            // of next year, taken while now is month 11, gives 1*12 + 3 - 11 = 4, and a past month
            // gives a negative count.
            return (year - tyear) * 12 + month - tmonth
        }

        /** 返回 yyyy-MM-dd HH:mm  */
        fun getDateTime(dateStr: String?): String? {
            // Null or empty input is returned unchanged without parsing. Otherwise the output uses
            // hyphens.
            return if (!TextUtils.isEmpty(dateStr)) {
                getDateTime(dateStr, false)
            } else dateStr
        }

        /**
         * 2017-06-01 00:52 返回 2017/06/01 00:52
         *
         * @param dateStr
         * @param isSlash
         */
        fun getDateTime(dateStr: String?, isSlash: Boolean): String? {
            val s_dd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // isSlash only picks the output pattern. The input must still use hyphens, because
            // getDateTimes parses it.
            return getDateTime(dateStr, if (isSlash) SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) else s_dd)
        }

        /**
         * 2017-06-01 00:52 -> SimpleDateFormat -> String
         *
         */
        private fun getDateTime(dateStr: String?, sdf: SimpleDateFormat): String? {
            var dateStr = dateStr
            try {
                val dates = getDateTimes(dateStr)
                dateStr = sdf.format(dates)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // If parsing failed, the original string is returned unformatted.
            return dateStr
        }

        /** 2017-06-01 00:52 得到 Date  */
        private fun getDateTimes(dateStr: String?): Date {
            val s_dd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            // SimpleDateFormat.parse reads from the start and ignores trailing text, so a value
            // with seconds also parses, with the seconds dropped. Text that doesn't fit throws
            // ParseException, which callers catch.
            return s_dd.parse(dateStr)
        }

        /**
         * Unlike getDateTimes, this returns null instead of throwing when parsing fails.
         */
        fun dateTime(dateStr: String?): Date? {
            val s_dd = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            var date: Date? = null
            try {
                date = s_dd.parse(dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return date
        }

        /** 返回毫秒的Long值  */
        val todayLong: Long
            get() = Date(System.currentTimeMillis()).time

        /**
         * Returns the same current epoch milliseconds as todayLong, though typed as nullable.
         */
        fun getTime(): Long? {
            val date = Date(System.currentTimeMillis())
            return date.time
        }

        fun getMonth(): String {
            val date = Date(System.currentTimeMillis())
            // Gives the four-digit year and two-digit month, each followed by its Chinese unit
            // character.
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月", Locale.getDefault())
            return simpleDateFormat.format(date)
        }

        /** 当前月份  */
        fun getMonth1(): Int {
            val date = Calendar.getInstance()
            return date.get(Calendar.MONTH) + 1
        }

        /** 2017-06-01 00:52:10 得到 Date  */
        fun getAllDateTime(dateTime: String): Date {
            var s_dateStr = dateTime
            val s_dd: SimpleDateFormat
            var date: Date? = null
            try {
                // A 16-character input has the "yyyy-MM-dd HH:mm" shape, so ":00" is appended to
                // fit the pattern with seconds. Other lengths are parsed as given.
                if (dateTime.length == 16) {
                    s_dateStr = "$dateTime:00"
                }
                s_dd = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                date = s_dd.parse(s_dateStr)
            } catch (e: ParseException) {
                e.printStackTrace()
            }


            return date!!
        }

        fun getDateTime(year: Int, month: Int, day: Int): String {
            val y: String
            var m: String
            var d: String
            y = Integer.toString(year)
            m = Integer.toString(month)
            d = Integer.toString(day)
            // Month and day below 10 get a leading zero, so month 3 and day 7 give "03" and "07".
            // The year is printed as it is, without padding.
            if (month < 10) {
                m = "0$m"
            }
            if (day < 10) {
                d = "0$d"
            }
            return String.format("%s-%s-%s", y, m, d)
        }

        /**
         * 周几
         *
         * @param dateTime
         */
        fun getWeek(dateTime: String): String {
            var week = ""
            try {
                // Only the first 10 characters, the "yyyy-MM-dd" part, are parsed, so any time
                // portion is ignored.
                val strDate = dateTime.substring(0, 10)
                val date = getDateTime1(strDate)
                val c = Calendar.getInstance()
                c.time = date
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. So weekIndex is 0 for
                // Sunday through 6 for Saturday and indexes LoadingData.week in that order.
                val weekIndex = c.get(Calendar.DAY_OF_WEEK) - 1
                week = LoadingData.week[weekIndex]
                c.clear()
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // On a parse failure this stays the empty string.
            return week
        }

        private fun getDateTime1(dateStr: String): Date? {
            val s_dd = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            return s_dd.parse(dateStr)
        }

        fun getTime(dateStr: String?): String {
            var time = ""
            try {
                // Keeps only hour and minute. A parse failure leaves the result empty.
                val sf_year = SimpleDateFormat("HH:mm", Locale.getDefault())
                val dates = getDateTimes(dateStr)
                time = sf_year.format(dates)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            return time
        }

        fun isDateBigger(str1: String, str2: String): Boolean {
            // Both strings are parsed as "yyyy-MM-dd", so any trailing time text is ignored and
            // only the day counts.
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            var dt1: Date? = null
            var dt2: Date? = null
            try {
                dt1 = sdf.parse(str1)
                dt2 = sdf.parse(str2)
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // True only when str1's day is strictly before str2's. Equal days give false.
            return (if (dt1!!.time < dt2!!.time) {
                dt1.time < dt2.time
            } else {
                false
            })
        }

        /** 毫秒转 yyyy-MM-dd HH:mm:ss  */
        fun getDateTime(time: Long): String {
            // Formats epoch milliseconds in the device's default time zone.
            val date = Date(time)
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date)
        }
    }
}
