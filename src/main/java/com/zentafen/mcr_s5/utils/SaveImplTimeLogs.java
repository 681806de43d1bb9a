/*
 * Appends crash-report lines to a log file in the public Downloads folder. saveCrashInfoFile
 * builds one line with a timestamp, the device brand and manufacturer, and the caller's text.
 * writeFile then appends that line to match/telephoneLog.log and creates the folder first if
 * needed. getHelper hands out one shared instance, which it creates on the first call. A failure
 * while writing is rethrown as the original Throwable, not wrapped.
 */
package com.zentafen.mcr_s5.utils;

import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SaveImplTimeLogs {

    private static SaveImplTimeLogs saveImplTimeLogs;

    public static SaveImplTimeLogs getHelper() {
        if (saveImplTimeLogs == null) {
            saveImplTimeLogs = new SaveImplTimeLogs();
        }
        return saveImplTimeLogs;
    }

    private String writeFile(String data) {
        File dir;
        try {
            boolean fileExist;
            String savePath = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS).getPath() + "/match/";
            dir = new File(savePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            fileExist = dir.exists();
            String str = "文件路径是否创建" + fileExist;
            String fileString = "telephoneLog.log";
            // The second argument is true, so each call appends to any existing log instead of
            // replacing it.
            FileOutputStream outStream = new FileOutputStream(savePath  + fileString, true);
            outStream.write(data.getBytes());
            outStream.flush();
            outStream.close();

            // Returns only the bare file name, not the full path.
            return fileString;
        } catch (Throwable ignored){
            // The original Throwable passes through unwrapped, checked or not. rethrow never
            // returns normally; its RuntimeException return type only lets this statement compile
            // as a throw.
            throw rethrow(ignored);
        }
    }

    public String saveCrashInfoFile(String ex) {
        StringBuffer sb = new StringBuffer();
        try {
            String time = null;
            // Produces a millisecond timestamp in the default locale, with a colon before the
            // milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",
                    Locale.getDefault());
            Date date = new Date();
            time = formatter.format(date);
            sb.append(time);
            sb.append(",");
            sb.append("品牌:");
            sb.append(Build.BRAND);
            sb.append(";");
            sb.append(Build.MANUFACTURER);
            sb.append(",");
            sb.append(ex);
            sb.append("\n");

            StringWriter writer = new StringWriter();
            String result = writer.toString();
            sb.append(result);
            return writeFile(sb.toString());
        } catch (Exception e2) {
            // The partial buffer plus an error marker is still written. If this second write
            // fails, its Throwable escapes the method, so null is returned only when this fallback
            // write succeeds.
            String str = sb.append("an error occured while writing file...\r\n").toString();
            writeFile(str);
            String str2 = "saveCrashInfoFile: " + e2;
        }
        return null;
    }

    // 不声明受检异常而将其原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
