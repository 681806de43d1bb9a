/*
 * Shows a grid or list of uploaded media paths inside a given LinearLayout, lets the user pick or
 * shoot a video, uploads it and adds the returned path to the list. The items list is shared
 * state: the adapter renders it, while uploadFile and onDeleteClick change it and then call
 * notifyDataSetChanged. An empty string in items stands for the add tile. Tapping that tile opens
 * showChooser, which leads to uploadFile, and a successful response inserts the server's saveUrl
 * just before the tile. initApi must run before any upload because api is lateinit.
 */
package com.zentafen.mcr_s5.custom

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.module.ShowVideoActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.ConvertUtils
import com.zentafen.mcr_s5.utils.Tools

import com.yanzhenjie.album.Action
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.VideoSingleWrapper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.RequestOptions

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import org.json.JSONObject

import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

class ImageUploadLayout(context: Context, ll_upload: LinearLayout) {
    /**
     * Holds stored paths or URLs in display order. The empty string is the add-tile placeholder,
     * kept last while the list can still grow, and getPaths strips it for callers.
     */
    val items: MutableList<String> = ArrayList()
    private var adapter: UploadAdapter? = null
    private var uploadLayout: LinearLayout? = null
    private var context: Context? = null
    private var sourceType = 0
    private var layoutType: Int = 0;
    /**
     * Zero means no limit. Otherwise it caps items.size, placeholder included, as checked after
     * uploads and deletes.
     */
    private var maxCount: Int = 0;
    private var recyclerView: RecyclerView? = null
    private lateinit var api: ApiService
    private var loadingDialog:LoadingDialog?=null

    /**
     * The placeholder is added before setupRecyclerView so the first bind already shows the add
     * tile. The first child of ll_upload must be a RecyclerView, or the cast throws
     * ClassCastException.
     */
    init {
        uploadLayout = ll_upload
        this.context = context;
        this.sourceType = sourceType;
        this.layoutType = layoutType;
        if (sourceType == 0 || sourceType == 1) {
            items.add("");
        }
        loadingDialog= LoadingDialog()
        recyclerView = ll_upload.getChildAt(0) as RecyclerView
        initApi(context)
        setupRecyclerView();
    }

    val paths: List<String>
        @JvmName("pathsList") get() = getPaths()
    /**
     * Works on a copy so the placeholder in items stays, and remove drops only the first empty
     * string. An empty result comes back as a fresh empty list; for ["a","b",""] it returns
     * ["a","b"].
     */
    fun getPaths():List<String>{
        val items = ArrayList(this.items)
        items.remove("")
        return if(items.size<=0){
            items.add("");
            ArrayList<String>()
        }else{
            items
        }
    }
    /**
     * Replaces the contents rather than the list object, so the adapter keeps the same list it was
     * given. The placeholder is re-added at the end for source types 0 and 1.
     */
    fun setItems(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        if (sourceType == 0 || sourceType == 1) {
            this.items.add("");
        }
        adapter?.notifyDataSetChanged()


    }

    private fun setupRecyclerView() {
        val spacing = ConvertUtils.dip2px(context!!, 5f)
        var displayWidth: Int = Applacations.screenWidth;
        var itemWidth: Int = (displayWidth - ConvertUtils.dip2px(context!!, 70f)) / 3
        val layoutManager: LinearLayoutManager
        var layoutId = 0
         // layoutType 1 gives a vertical list with item_upload_item_second, and 2 gives a
         // three-column grid with item_upload_grid_three. Any other value gives a three-column
         // grid with item_upload_grid.
         if (layoutType == 1) {
             layoutManager = LinearLayoutManager(context)
             layoutId = R.layout.item_upload_item_second
        } else if(layoutType == 2) {
             layoutManager = GridLayoutManager(context, 3)
             layoutId =R.layout.item_upload_grid_three
         }else{
             layoutManager = GridLayoutManager(context, 3)
             layoutId =R.layout.item_upload_grid
         }

        recyclerView!!.layoutManager = layoutManager
        adapter = UploadAdapter(layoutId,this,context!!,items)
        recyclerView!!.adapter = adapter
    }

    /**
     * sourceType 0 offers a one-entry dialog that leads to the single-video album picker.
     * sourceType 1 uses AlbumUtils's camera, which requires context to be an Activity.
     */
    private fun showChooser() {
        if (sourceType == 0) {
            val items = ArrayList<String>()
            items.add(context!!.resources.getString(R.string.select_form_album))
            CallTipDialog(context!!, items, object: CallTipDialog.OnCallTipClickListener{
                override fun onTipSelected(baseDialog: Dialog, item: Int) {
                    if (item == 0) {
                        val mAlbum = Album.video(context!!)
                        val mAlbumBuilder=mAlbum.singleChoice() as VideoSingleWrapper
                        mAlbumBuilder.camera(false) //使用相册是否调用相机功能
                        mAlbumBuilder.columnCount(3 )  //设置每行多少个数量
                        mAlbumBuilder.onResult(Action<ArrayList<AlbumFile>>{ result ->  //处理返回结果

                            val num= result[0].size.toDouble()/(1024*1024)
                            val df = DecimalFormat("#.00")
                            val size=df.format(num).toDouble()
                            // The size is bytes divided by 1024*1024, formatted to two decimals
                            // and parsed back. 27,262,976 bytes gives 26.00 and is rejected with a
                            // toast, while 10,485,760 gives 10.00 and goes on.
                            if(size>25){
                                ToastHelper.instance.show(context!!,"视频文件大小不能超过25M")
                                return@Action
                            }else{
                                var imgPath="文件大小"+size
                            }

                            // The upload starts only when the Tools.setTimer callback fires, with
                            // 1000 passed as its argument, and it uses the first selected file's
                            // path.
                            Tools.setTimer(context!!,object:Tools.Companion.TimeCallBack {
                                override fun isssucess() {
                                    uploadFile(result[0].path);
                                }
                            },1000);

                        })
                        mAlbumBuilder.onCancel{

                        }
                        mAlbumBuilder.start()
                    }
                    // The dialog is dismissed whichever entry was tapped, after the picker has
                    // been started.
                    baseDialog.dismiss()
                }

            }
            ).show()

        } else if (sourceType == 1) {
            AlbumUtils.getInstance(context as Activity).camera(object : AlbumUtils.OnResult {
                override fun result(code: Int, result: String) {
                    // The result code is ignored, and the returned string is treated as a local
                    // file path.
                    uploadFile(result)
                }

            })
        }
    }

    private fun initApi(context: Context) {
        // Builds a Retrofit client with Gson for bodies and RxJava2 call adapters, on the OkHttp
        // client from OkHttpClientProvider. It is called once, from init.
        val retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientProvider.client(context))
            .build()
        api = retrofit.create(ApiService::class.java)
    }

    /**
     * Shows the loading dialog, then sends the file as a multipart part named "file" under the
     * file's own name. The dialog is dismissed on every response, success or not.
     */
    private fun uploadFile(img: String) {
        loadingDialog?.show(context!!)
        val multiMap: MutableMap<String, RequestBody> = HashMap()

        val file = File(img)
        val imgPath = MediaType.parse("multipart/form-data")
        val create = RequestBody.create(imgPath, file)
        val part = MultipartBody.Part.createFormData(
            "file",
            file.name,
            create
        ) //第一个参数接口中的名字，第二个对应文件名，第三个对应上传内容

        //多参数的写法
        multiMap["file"] = create

        ApiRequestManager.getInstance().uploadFile(
            api,
            part,
            ResponseObserver(context!!,
            object : ResponseObserver.ResponseListener {
                override fun onResponse(baseBean: JSONObject, isSuccess: Boolean) {
                    loadingDialog?.dismiss()
                    if (isSuccess) {

                        // Moving the placeholder to the end (remove takes the first empty string,
                        // add appends) makes items.size - 1 its index for the insert below.
                        if (sourceType == 0 || sourceType == 1) {
                            items.remove("")
                            items.add("");
                        }
                        ToastHelper.instance.show(context!!, "上传成功");
                        // Example with maxCount 2: ["a",""] becomes ["a","url",""], and since size
                        // 3 exceeds 2 the placeholder is dropped, so no add tile shows. A response
                        // without saveUrl makes getString throw JSONException.
                        items.add(items.size - 1, baseBean.getString("saveUrl"))
                        if (maxCount != 0 && items.size> maxCount) {
                            items.remove("");
                        }
                        adapter?.notifyDataSetChanged()
                    }
                }
            })
        )
    }
    /**
     * Binds each string in the shared list to a tile. The outer layout is passed in so the click
     * handlers can reach its private state.
     */
    class UploadAdapter(layoutId: Int,private val layout: ImageUploadLayout, context: Context, list: List<String>) :
        BaseQuickAdapter2<String>(context, list, layoutId) {

        @SuppressLint("CheckResult")
        override fun convert(helper: BaseViewHolder2, pic: String, itemMPosition: Int) {
            var imagePic = helper.getView<ImageView>(R.id.iv_picture)
            var imageDelete = helper.getView<ImageView>(R.id.iv_picture_del)
            // The delete icon shows only for source types 0 and 1. It is always hidden on the
            // placeholder tile, which shows the add icon instead.
            if(layout.sourceType==0||layout.sourceType==1){
                imageDelete.visibility= View.VISIBLE;
            }else{
                imageDelete.visibility= View.GONE;
            }
            if (TextUtils.isEmpty(pic)) {
                imageDelete.visibility = View.GONE
                imagePic.setImageResource(R.mipmap.ic_add_img);
            } else {
                if (!pic.contains("http")) {
                    "http://cdn.media-host.example/" + pic
                }
                // Paths without "http" get the media host prefixed before loading. The second
                // request below, with frame options, targets the same ImageView and so replaces
                // this one.
                Glide.with(layout.context!!)
                    .load(if(pic.contains("http")) pic else "http://cdn.media-host.example/" + pic)
                    .into(imagePic)
                // frameOf takes microseconds, so a video tile shows the frame at 10 ms, passed
                // through RotateTransformation.
                val options = RequestOptions.frameOf(10000)
                options.set(VideoDecoder.FRAME_OPTION, 3)
                options.transform(RotateTransformation(layout))
                Glide.with(layout.context!!).load(if(pic.contains("http")) pic else "http://cdn.media-host.example/" + pic) .apply(options) .into(imagePic)
            }
            imagePic.setOnClickListener { v ->  onPreviewClick(pic,layout,v)}
            imageDelete.setOnClickListener { v ->  onDeleteClick(layout,pic,v)}
        }

        /**
         * An empty pic is the add tile, so it opens the chooser. Otherwise ShowVideoActivity gets
         * the full items list, placeholder included, and the absolute URL of the tapped item.
         */
        private fun onPreviewClick(pic: String, layout: ImageUploadLayout, view: View) {

            if(TextUtils.isEmpty(pic)){
                layout.showChooser();
            }else {
                var intent = Intent(layout.context, ShowVideoActivity::class.java);
                // items is created as an ArrayList, so this cast holds.
                intent.putExtra("imageList", layout.items as ArrayList<String>)
                intent.putExtra("imageUrl", if (pic.contains("http")) pic else "http://cdn.media-host.example/" + pic);
                layout.context!!.startActivity(intent);
            }
        }
        /**
         * remove drops only the first equal string. Example with maxCount 3: ["a","b"] minus "a"
         * is ["b"]; size 1 is below 3 and there is no placeholder, so "" is appended and the add
         * tile returns. With maxCount 0, no placeholder is re-added here.
         */
        private fun onDeleteClick(layout: ImageUploadLayout, pic: String, view: View) {
            layout.items.remove(pic);
            if(layout.maxCount!=0&&layout.items.size<layout.maxCount&&layout.items.indexOf("")==-1){
                layout.items.add("");
            }
            layout.adapter?.notifyDataSetChanged()
        }

        // 自定义转换类
        class RotateTransformation constructor( private val layout: ImageUploadLayout) : BitmapTransformation() {

            /**
             * The cache key depends only on the package name plus a fixed suffix, so every result
             * of this transformation shares the same key part whatever the bitmap.
             */
            override fun updateDiskCacheKey(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((layout.context!!.packageName + "RotateTransform").toByteArray(
                        Charset.forName("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * Returns the input bitmap unchanged, so only its cache key sets it apart from an
             * untransformed load.
             */
            override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }
        }
    }
}
