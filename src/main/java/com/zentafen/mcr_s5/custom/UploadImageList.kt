/*
 * Drives a RecyclerView inside a given LinearLayout that lists attached files as UploadImage
 * items. This class owns the list; addImage, setImages and delete taps change it, then call
 * notifyDataSetChanged so the adapter rebinds. Each row's icon depends on the file name: images
 * load through Glide, and common document types get fixed drawables. Tapping a row opens images in
 * ShowImageActivity and other files in a WebView dialog. Both use saveUrl, with the fixed host put
 * in front when saveUrl holds no "http".
 */
package com.zentafen.mcr_s5.custom

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.bean.UploadImage
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.tencent.smtt.sdk.WebView
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/**
 * ll_upload must hold the RecyclerView as its first child; any other view there makes the cast in
 * init throw ClassCastException.
 */
class UploadImageList (context: Context, ll_upload: LinearLayout) {

    private var recyclerView: RecyclerView? = null
    private var adapter: BaseQuickAdapter2<UploadImage>? = null
    private val uploadLayout: LinearLayout
    /**
     * Passed to the adapter at construction and only changed in place (clear, add, remove), never
     * reassigned.
     */
    private val images = ArrayList<UploadImage>()
    private var context: Context?



    init {
        uploadLayout = ll_upload
        this.context = context
        LoadingDialog()
        // Must run before initRecyclerView, which dereferences recyclerView with !!.
        recyclerView = ll_upload.getChildAt(0) as RecyclerView
        initApi(context)
        initRecyclerView()
    }

    private fun initApi(context: Context?) {
        val retrofitBuilder = Retrofit.Builder().baseUrl("http://203.0.113.10:70/prod-api/")

        retrofitBuilder.addConverterFactory(GsonConverterFactory.create())
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        retrofitBuilder.client(OkHttpClientProvider.getClient(context!!))
        val retrofit: Retrofit = retrofitBuilder.build()
        val apiService: ApiService = retrofit.create(ApiService::class.java)
    }

    private fun initRecyclerView() {
        recyclerView!!.layoutManager = LinearLayoutManager(this.context)
        adapter = object : BaseQuickAdapter2<UploadImage>(this.context, images, R.layout.item_upload) {
            override fun convert(holder: BaseViewHolder2, uploadItem: UploadImage, position: Int) {
                holder.setText2(R.id.fileName, uploadItem.name)
                holder.setText2(R.id.uploadTip, "点击预览")
                holder.setTextColor(R.id.uploadTip, context!!.resources.getColor(R.color.lightBlue))
                val name = uploadItem.name
                // Branches are tested top to bottom by substring, so a name like "scan.png.pdf"
                // takes the image branch. A name matching none of them keeps whatever icon the row
                // view already shows.
                when {
                    name?.contains(".jpg") == true || name?.contains(".png") == true -> {
                        // A saveUrl without "http" is taken as a relative path and gets the fixed
                        // host in front, as does a null saveUrl. One that already contains "http"
                        // is used as it is.
                        val url = if (uploadItem.saveUrl?.contains("http") != true) {
                            "http://cdn.example/" + uploadItem.saveUrl
                        } else {
                            uploadItem.saveUrl
                        }
                        // RoundedCorners(10) rounds the thumbnail corners with a 10 pixel radius,
                        // and the placeholder shows while loading.
                        Glide.with(mContext!!)
                                .load(url).placeholder(R.drawable.image_broken_variant)
                                .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                                .into((holder.getView(R.id.imageView) as ImageView))
                    }
                    name?.contains(".doc") == true -> {
                        holder.setImageResource(R.id.imageView, R.drawable.docfile)
                    }
                    name?.contains(".pdf") == true -> {
                        holder.setImageResource(R.id.imageView, R.drawable.pdf)
                    }
                    name?.contains(".xls") == true -> {
                        holder.setImageResource(R.id.imageView, R.drawable.xls)
                    }
                    name?.contains(".ppt") == true -> {
                        holder.setImageResource(R.id.imageView, R.drawable.ppt)
                    }
                    name?.contains(".wps") == true -> {
                        holder.setImageResource(R.id.imageView, R.drawable.docfile)
                    }
                }
                // The row body opens the file, and the delete button removes it.
                holder.setOnClickListener3(R.id.button_area,  View.OnClickListener {
                    openUploadItem(uploadItem, this@UploadImageList, it)
                })
                holder.setOnClickListener3(R.id.deleteButton,  View.OnClickListener {
                    // position is the one captured when this row was bound. notifyDataSetChanged
                    // after removal rebinds every row, so later taps use fresh positions.
                    removeItem(this@UploadImageList, position, this,it)
                })
            }

            private fun openUploadItem(
                    it: UploadImage,
                    that: UploadImageList,
                    view: View?
            ) {

                when {
                    // Uses the same extension test and URL rule as convert, so a file shown as a
                    // thumbnail also opens as an image.
                    it.name?.contains(".jpg") == true || it.name?.contains(".png") == true -> {
                        val intent = Intent(that.context, ShowImageActivity::class.java)
                        val url:String? = if (it.saveUrl?.contains("http") != true) {
                            ("http://cdn.example/${it.saveUrl}")
                        } else {
                            it.saveUrl
                        }
                        intent.putExtra("imageUrl", url)
                        that.context!!.startActivity(intent)
                    }
                    else -> {
                        // The WebView is created, loaded and shown in a dialog.
                        val showWebView = WebView(that.context)
                        val url = if (it.saveUrl?.contains("http") != true) {
                            "http://cdn.example/" + it.saveUrl
                        } else {
                            it.saveUrl
                        }
                        showWebView.loadUrl(url)
                        // Destroying the WebView on dismiss frees it once the dialog closes.
                        AlertDialog.Builder(that.context!!)
                                .setView(showWebView)
                                .setOnDismissListener { showWebView.destroy() }
                                .show()
                    }
                }

            }

            private fun removeItem(
                    imageList: UploadImageList,
                    position: Int,
                    adapter: BaseQuickAdapter2<UploadImage>,
                    view: View?
            ) {
                // removeAt throws IndexOutOfBoundsException if position is outside the list.
                imageList.images.removeAt(position)
                adapter.notifyDataSetChanged()
            }

        }
        recyclerView!!.adapter = adapter
    }

    fun addImage(uploadImage: UploadImage) {
        images.add(uploadImage)
        adapter?.notifyDataSetChanged()
    }

    fun getImageList():List<UploadImage> {
        // An empty list gives a new ArrayList; otherwise the live backing list itself is returned,
        // so a caller who changes it changes this view's data without a refresh.
        return if(images.isEmpty()){
            ArrayList<UploadImage>()
        }else{
            images
        }
    }

    fun setImages(images:List<UploadImage>){
        // Clears before copying, so passing in the list that getImageList returned clears it first
        // and leaves the view empty.
        this.images.clear()
        this.images.addAll(images)
        adapter?.notifyDataSetChanged()
    }

}
