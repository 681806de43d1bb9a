/*
 * Shows a list of picture paths in a RecyclerView, which is the first child of the given
 * LinearLayout. In modes 0 and 1 it also lets the user add pictures by camera or album and delete
 * them. The pictures list is the adapter's own data, and in those upload modes it ends with an
 * empty string that is drawn as the add tile. Tapping that tile opens a picker, the chosen file is
 * posted as a multipart upload, and the returned saveUrl is inserted just before the add tile
 * before the adapter is refreshed. Callers read the result through getUploadedUrls, which strips
 * the add tile.
 */
package com.zentafen.mcr_s5.custom

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.zentafen.mcr_s5.Applacations
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.activity.module.ShowImageActivity
import com.zentafen.mcr_s5.adapter.BaseQuickAdapter2
import com.zentafen.mcr_s5.adapter.BaseViewHolder2
import com.zentafen.mcr_s5.network.ApiRequestManager
import com.zentafen.mcr_s5.network.ApiService
import com.zentafen.mcr_s5.network.OkHttpClientProvider
import com.zentafen.mcr_s5.network.ResponseObserver
import com.zentafen.mcr_s5.utils.AlbumUtils
import com.zentafen.mcr_s5.utils.ConvertUtils
import com.zentafen.mcr_s5.utils.PermissionsUtil

import com.yanzhenjie.album.Album
import com.yanzhenjie.album.Action
import com.yanzhenjie.album.AlbumFile

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import org.json.JSONObject

import java.io.File

class PictureUploadView {
    var context: Context? = null
        private set
    private var uploadLayout: LinearLayout? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Kotlin would compile this property's getter to getPictures() and clash with the explicit
     * function below, so the generated getter is renamed on the JVM to let both exist;
     * uploadedUrls uses the same pattern.
     */
    @get:JvmName("picturesList")
    val pictures = mutableListOf<String>()
    fun getPictures(): MutableList<String> = pictures
    var adapter: BaseQuickAdapter2<String>? = null
        private set
    /**
     * Passed unchanged to RoundedCorners by the adapter's default style; the local variable of the
     * same name in setupRecyclerView never changes this field.
     */
    private var cornerRadius = 5
    private var apiService: ApiService? = null
    var mode = 0 //0 上传(拍照或相册) 1 上传(仅拍照) 2、3 仅展示
        private set
    var style = 0
        private set
    /**
     * A value of 0 turns off both limit checks, so upload never drops the add tile and delete
     * never restores it.
     */
    var maxCount =0//最大数量
        private set
    /**
     * The "" add tile is appended before the adapter is built, so the first bind already shows it
     * in upload modes. The `as` cast throws ClassCastException if the layout's first child is not
     * a RecyclerView.
     */
    constructor(context: Context, ll_upload: LinearLayout, mode:Int){
        this.uploadLayout = ll_upload
        this.context = context
        this.mode = mode
        style = 0
        if (mode==0||mode==1)
        pictures.add("")
        recyclerView = ll_upload.getChildAt(0) as RecyclerView
        initApi(context)
        setupRecyclerView()
    }
    /**
     * Same set-up as the constructor above, with mode fixed to 0 and a permission request added;
     * that request casts context to Activity, so an Activity must be passed.
     */
    constructor(context: Context, ll_upload: LinearLayout){
        this.uploadLayout = ll_upload
        this.context = context
        this.mode = 0
        style = 0
        if (mode==0||mode==1)
            pictures.add("")
        PermissionsUtil().checkAndRequestPermissions(context as Activity,PermissionsUtil().FILE_PURVIEW,PermissionsUtil().filePurview)
        recyclerView = ll_upload.getChildAt(0) as RecyclerView
        initApi(context)
        setupRecyclerView()
    }

    /**
     * Both constructors set style to 0, so they produce the item_picture layout in a three-column
     * grid; style 1 would switch to a vertical LinearLayoutManager instead.
     */
    private fun setupRecyclerView() {
        var cornerRadius = ConvertUtils.dip2px(context!!,5f)
        var layoutMg: RecyclerView.LayoutManager
        var width =Applacations.screenWidth
        cornerRadius = ConvertUtils.dip2px(context!!,70f)
        var rvWei = (width-cornerRadius)/3
        layoutMg = GridLayoutManager(context, 3)
        var resource =  when(style){
            1 -> {
                layoutMg = LinearLayoutManager(context)
                R.layout.item_pic_rec
            }
            2->  R.layout.item_pic_rec_two
            else -> R.layout.item_picture
        }

        recyclerView!!.layoutManager = layoutMg
        // The adapter gets this same pictures list object, so any edit made to it here appears
        // after notifyDataSetChanged.
        adapter = PictureAdapter(resource, this, context, pictures)
        recyclerView!!.adapter = adapter
    }
    /**
     * Reached only by tapping the add tile. Mode 0 asks whether to use the camera or the album,
     * mode 1 goes straight to the camera, and any other mode does nothing.
     */
    private fun showPickerDialog() {
        when (mode){
            0 -> {
                //照相 还是选择
                var list = mutableListOf<String>()
                list.add(context!!.resources.getString(R.string.photograph))
                list.add(context!!.resources.getString(R.string.select_form_album))
                var dialog = CallTipDialog(context!!,list,object :
                    CallTipDialog.OnCallTipClickListener{
                    override fun onTipSelected(dialog: Dialog,index: Int) {
                        when(index){
                            0 ->{
                                // The Activity cast fails at runtime if the view was built with a
                                // plain Context.
                                var albumUtils = AlbumUtils.getInstance((context as Activity?)!!)
                                albumUtils.camera(CameraResultListener())
                            }
                            1 -> {
                                Album.image(context)
                                    .singleChoice()
                                    .camera(false)
                                    .columnCount(3)
                                    .onResult(object : Action<ArrayList<AlbumFile>> {
                                        override fun onAction(result: ArrayList<AlbumFile>) {
                                            // Because the picker is in single-choice mode, only
                                            // the first result is read.
                                            val imaPath = result[0].path!!
                                            uploadFile(imaPath)
                                        }
                                    })
                                    .onCancel(object : Action<String> {
                                        override fun onAction(result: String) {

                                        }
                                    })
                                    .start()
                            }
                        }
                        // Runs for either choice, after the camera or album has already been
                        // started.
                        dialog.dismiss()
                    }

                })
                dialog.show()
            }
            1 -> {
                var albumUtils = AlbumUtils.getInstance((context as Activity?)!!)
                albumUtils.camera(object : AlbumUtils.OnResult{
                    override fun result(requestCode: Int, imgPath: String) {
                        uploadFile(imgPath)
                    }

                })
            }
        }
    }

    /**
     * Each instance builds its own Retrofit service, with Gson for bodies, RxJava2 call adapters
     * and the client from OkHttpClientProvider; uploadFile needs apiService to be set here first.
     */
    private fun initApi(context: Context){
        var retrofit = Retrofit.Builder()
            .baseUrl("http://203.0.113.10:70/prod-api/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientProvider.getInstance(context))
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }
    /**
     * Replaces the contents rather than the list object, because the adapter keeps a reference to
     * this list; the add tile is appended again in upload modes.
     */
    fun setPictures(arrayList:MutableList<String>){
        pictures.clear()
        pictures.addAll(arrayList)
        if (mode ==0||mode==1)
            pictures.add("")
        adapter?.notifyDataSetChanged()
    }
    fun getPictureList():MutableList<String>{

        return  pictures
    }
    val uploadedUrls: List<String>
        @JvmName("uploadedUrlsList") get() = getUploadedUrls()
    /**
     * remove("") drops only the first empty entry. If nothing is left, the add tile is put back
     * and a new empty list is returned. Otherwise the live pictures list itself is returned, and
     * it no longer holds the add tile. Example: ["a",""] returns ["a"], and pictures is now ["a"].
     */
    fun getUploadedUrls(): List<String> {
        pictures.remove("")
        if (pictures.isEmpty()){
            pictures.add("")
            return mutableListOf()}
        return pictures
    }
    private inner class CameraResultListener : AlbumUtils.OnResult {
        override fun result(requestCode: Int, imgPath: String) {
            uploadFile(imgPath)
        }
    }

    /**
     * Builds a multipart part named "file" that carries the file's own name, and sends it through
     * ApiRequestManager with apiService.
     */
    private fun uploadFile(imgPath: String) {
        var params = HashMap<String, RequestBody>()

        // 将图片路径转换为 MultipartBody.Part
        val file = File(imgPath)
        val requestBodyImg = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val bodyPart = MultipartBody.Part.createFormData("file", file.name, requestBodyImg)
        params["file"] = requestBodyImg
        // 调用 API 上传文件
        ApiRequestManager.getInstance().uploadFile(apiService, bodyPart,ResponseObserver(context!!,object :
            ResponseObserver.ResponseListener {
            override fun onResponse(jsonObject: JSONObject, isSuccess: Boolean) {
                // Moving "" to the end makes the insert below land just before the add tile.
                if (mode ==0||mode==1) {
                    pictures.remove("")
                    pictures.add("")
                }

                // Example: pictures is ["a",""] and saveUrl is "b"; after the steps above it is
                // still ["a",""], and inserting at index 1 gives ["a","b",""]. With maxCount 2 the
                // size is now 3, so the add tile is removed and no more pictures can be added.
                pictures.add(pictures.size-1,jsonObject.getString("saveUrl"))
                if (maxCount!=0&&pictures.size>maxCount) pictures.remove("")
                adapter?.notifyDataSetChanged()
            }


        }))
    }

    /**
     * Binds each path to an item view. The empty string is drawn with the add drawable and opens
     * the picker when tapped; any other entry opens ShowImageActivity.
     */
    class PictureAdapter(layoutId: Int,private val  uploadView: PictureUploadView,context: Context?, picList: MutableList<String>) :
        BaseQuickAdapter2<String>(context,picList,layoutId) {
        override fun convert(
            holder: BaseViewHolder2,
            pic: String,
            position:Int
        ) {
            var pictureImg: ImageView = holder.getView<ImageView>(R.id.iv_picture)
            var picDel: ImageView = holder.getView<ImageView>(R.id.iv_picture_del)
            // The delete icon is shown only in upload modes, then hidden again below for the add
            // tile, so "" can never be deleted.
            if (uploadView.mode==0||uploadView.mode==1)
                picDel.visibility = View.VISIBLE
            else
                picDel.visibility = View.GONE
            if (TextUtils.isEmpty(pic)) {
                picDel.visibility = View.GONE
                pictureImg.setImageResource(R.drawable.add)
            }else{
            // Styles 1 and 2 load with zero corner rounding, while the default style uses the
            // view's cornerRadius. Any path without "http" is treated as relative and gets the CDN
            // base prefix.
            if (uploadView.style==1){
            mContext!!
                .let { Glide.with(it).load(if (pic.contains("http")) pic else "http://cdn.photos.example/"+pic)
                    .placeholder(R.drawable.image_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(0)))
                    .into(pictureImg) }
            }else if (uploadView.style==2){
                    mContext!!
                        .let { Glide.with(it).load(if (pic.contains("http")) pic else "http://cdn.photos.example/"+pic)
                            .placeholder(R.drawable.image_placeholder)
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(0)))
                            .into(pictureImg) }
                }else{
            mContext!!
                .let { Glide.with(it).load(if (pic.contains("http")) pic else "http://cdn.photos.example/"+pic)
                    .placeholder(R.drawable.image_placeholder)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(uploadView.cornerRadius)))
                    .into(pictureImg) }
            }}
            // Both handlers capture this row's value, not its position, so a delete removes the
            // first entry equal to it.
            pictureImg.setOnClickListener { openPreview(pic,uploadView,it) }
            picDel.setOnClickListener { deletePicture (uploadView,pic,it) }
        }

        private fun openPreview(item: String, uploadView: PictureUploadView, it: View?) {
            if (!TextUtils.isEmpty(item)) {
                var intent = Intent(uploadView.context, ShowImageActivity::class.java)
                // Passes the whole list, including the add tile in upload modes; the cast holds
                // because mutableListOf creates an ArrayList on the JVM.
                intent.putExtra("imageList", uploadView.getPictureList() as ArrayList<String>)
                intent.putExtra("imageUrl",if (item.contains("http")) item else "http://cdn.photos.example/"+item)
                uploadView.context!!.startActivity(intent)
            }else{
                uploadView.showPickerDialog()
            }
        }
        private fun deletePicture(uploadView: PictureUploadView,item:String,view: View){
            uploadView.getPictureList().remove(item)
            // The add tile is restored only when a limit is set, the list is below that limit and
            // no "" is present. With maxCount 0 the tile is never removed, so nothing needs
            // restoring. Example: maxCount is 3 and the list is ["a","b","c"]; deleting "b" gives
            // size 2, which is less than 3, so the list becomes ["a","c",""].
            if (uploadView.maxCount!=0&&uploadView.getPictureList().size<uploadView.maxCount&& uploadView.getPictureList().indexOf("") == -1)
                uploadView.getPictureList().add("")
            uploadView.adapter?.notifyDataSetChanged()
        }
    }
}
