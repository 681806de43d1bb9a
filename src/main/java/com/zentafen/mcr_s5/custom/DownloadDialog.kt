/*
 * Shows a non-cancelable dialog that downloads one file over Retrofit/RxJava, writes it to the
 * download directory and then hands it to the installer helper. Creating the dialog builds the
 * HTTP service, and showing it (onCreate) binds the views and starts the request. The response
 * body is copied on a fresh worker thread, which reports each chunk, success or failure as a
 * Message to the handler. The handler runs on the looper of the thread that built the dialog, and
 * that is where the views and toasts are updated.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.ProgressBar
import android.widget.TextView

import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.DownloadPaths


import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class DownloadDialog(
    private val activity: Activity,
    private val downloadUrl: String,
    private val fileName: String
) : AlertDialog(activity) {

    /**
     * These views stay null until onCreate binds them, so the handler must not receive progress
     * messages before the dialog is shown.
     */
    private var progressBar: ProgressBar? = null
    private var sizeText: TextView? = null
    private var percentText: TextView? = null
    private var nameText: TextView? = null
    /**
     * Assigned on the worker thread before the success message is sent, so the handler sees it
     * when it reads it for installation.
     */
    private var outputFile: File? = null

    private lateinit var apiService: ApiService
    private var callback = ToastHelper.getInstance()

    // what: 1 = download finished, 3 = progress update, anything else = failure
    private val handler = Handler(Handler.Callback { msg ->
        when (msg.what) {
            3 -> {
                val bundle: Bundle = msg.data
                val total = bundle.getLong("total")
                val process = bundle.getFloat("process")
                val progress = (process * 100).toInt()
                // Each size keeps only its first four characters. Example: total 5242880 bytes
                // gives 5.0, shown as "5.0"; with process 0.5 the done size is 2.5, giving
                // "2.5MB/5.0MB" and 50%.
                val totalSize = (total / 1024.0 / 1024.0).toString().take(4)
                val size = ((process * totalSize.toDouble()).toString().take(4))
                sizeText?.text = "${size}MB/${totalSize}MB"
                val percent = progress.toString()
                percentText!!.text = percent + "%"
                progressBar!!.max = 100
                progressBar!!.progress = progress
            }

            1 -> {
                callback?.show(activity, "下载成功")
                // Runs only after saveStream has closed the file and sent message 1, so the file
                // is complete here.
                val updateHelper = UpdateHelper(activity)
                updateHelper.checkAndInstall(outputFile, activity)
            }

            else -> onDownloadFailed()
        }
        // Returning false lets the Handler also pass the message to its own handleMessage.
        false
    })

    init {
        initRetrofit()
    }

    private fun initRetrofit() {
        val builder = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(buildHttpClient())

        val retrofit = builder.build()
        apiService = retrofit.create(ApiService::class.java)
    }

    private fun buildHttpClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BODY)

        return OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
            // Strips the User-Agent header from every outgoing request before it is sent.
            addInterceptor { chain ->
                val request = chain.request().newBuilder().removeHeader("User-Agent").build()
                chain.proceed(request)
            }
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val attributes = window!!.attributes
        window!!.attributes = attributes
        window?.setContentView(R.layout.dialog_download)
        // Back and outside taps cannot close the dialog; it closes only through dismiss on
        // failure.
        setCancelable(false)
        nameText = findViewById(R.id.apkDownLoad_nameText)
        progressBar = findViewById(R.id.apkDownLoad_progressBar)
        sizeText = findViewById(R.id.apkDownLoad_SizeText)
        percentText = findViewById(R.id.apkDownLoad_percentText)

        nameText?.text = fileName
        // The download starts only once the views exist, so progress updates have targets.
        downloadFile(downloadUrl)
    }

    private fun downloadFile(url: String) {
        ApiRequestManager.getInstance().downloadFile(apiService, url, object : Observer<ResponseBody> {
            private var disposable: Disposable? = null

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }

            override fun onNext(responseBody: ResponseBody) {
                // Reading the body blocks, so the copy runs off the callback thread, and results
                // come back only through the handler.
                Thread {
                    saveStream(responseBody.byteStream(), responseBody.contentLength())
                }.start()
            }

            // A request-level failure closes the dialog directly, without going through the
            // handler.
            override fun onError(e: Throwable) {
                callback?.show(activity, "下载失败")
                disposable?.dispose()
                dismiss()
            }

            override fun onComplete() {
                disposable?.dispose()
            }
        })
    }

    private fun onDownloadFailed() {
        callback?.show(activity, "下载失败")
        // Drops progress updates still queued so they cannot touch views after dismissal.
        handler.removeCallbacksAndMessages(null)
        dismiss()
    }

    /**
     * A null stream does nothing, so no message reaches the handler.
     */
    private fun saveStream(inputStream: InputStream?, total: Long) {
        inputStream?.let {
            val fileDir = File(DownloadPaths.getMatchDir())
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }

            outputFile = File(DownloadPaths.getMatchDir(), fileName)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(outputFile)
                val buffer = ByteArray(1024)
                var len: Int
                var total_size = 0

                // Reads up to 1024 bytes per pass and stops at -1; every chunk sends one progress
                // message.
                while (it.read(buffer).also { len = it } != -1) {
                    fos.write(buffer, 0, len)
                    total_size += len
                    val msg = Message().apply {
                        this.what = 3
                        val bundle = Bundle().apply {
                            putLong("total", total)
                            // Fraction of bytes written, from 0 to 1 when total matches the bytes
                            // read.
                            putFloat("process", total_size * 1.0f / total)
                        }
                        this.data = bundle
                    }
                    handler.sendMessage(msg)
                }
                fos.flush()
                fos.close()

                val msg = Message().apply { this.what = 1 }
                handler.sendMessage(msg)
            } catch (e: Exception) {
                // Code 2 falls into the handler's else branch, which reports failure and
                // dismisses.
                val msg = Message().apply { this.what = 2 }
                handler.sendMessage(msg)
                e.toString()
            } finally {
                // Each stream is closed in its own try so that a failure closing one still lets
                // the other close.
                try {
                    it.close()
                } catch (e: Exception) {
                    e.toString()
                }
                try {
                    fos?.close()
                } catch (e: Exception) {
                    e.toString()
                }
            }
        }
    }
}
