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

import com.yanzhenjie.album.a
import com.yanzhenjie.album.d_2
import com.yanzhenjie.album.i.h_2

import com.bumptech.glide.b_2
import com.bumptech.glide.load.o.a0.e_2
import com.bumptech.glide.load.q.d.c0
import com.bumptech.glide.load.q.d.f_2

import h.b0
import h.v
import h.w

import k.n
import k.r.a.k_2

import org.json.JSONObject

import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

class ImageUploadLayout(context: Context, ll_upload: LinearLayout) {
    val items: MutableList<String> = ArrayList()
    private var adapter: UploadAdapter? = null
    private var uploadLayout: LinearLayout? = null
    private var context: Context? = null
    private var sourceType = 0
    private var layoutType: Int = 0;
    private var maxCount: Int = 0;
    private var recyclerView: RecyclerView? = null
    private lateinit var api: ApiService
    private var loadingDialog:LoadingDialog?=null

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

    fun getPaths():List<String>{
        items.remove("")
        return if(items.size<=0){
            items.add("");
            ArrayList<String>()
        }else{
            items
        }
    }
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

    private fun showChooser() {
        if (sourceType == 0) {
            val items = ArrayList<String>()
            items.add(context!!.resources.getString(R.string.select_form_album))
            CallTipDialog(context!!, items, object: CallTipDialog.OnCallTipClickListener{
                override fun onTipSelected(baseDialog: Dialog, item: Int) {
                    if (item == 0) {
                        val mAlbum = com.yanzhenjie.album.b_2.b(context!!)
                        val mAlbumBuilder=mAlbum.a() as h_2
                        mAlbumBuilder.a(false) //使用相册是否调用相机功能
                        mAlbumBuilder.a(3 )  //设置每行多少个数量
                        mAlbumBuilder.b(a<ArrayList<d_2>>{ result ->  //处理返回结果

                            val num= result[0].e().toDouble()/(1024*1024)
                            val df = DecimalFormat("#.00")
                            val size=df.format(num).toDouble()
                            if(size>25){
                                ToastHelper.instance.show(context!!,"视频文件大小不能超过25M")
                                return@a
                            }else{
                                var imgPath="文件大小"+size
                            }

                            Tools.setTimer(context!!,object:Tools.Companion.TimeCallBack {
                                override fun isssucess() {
                                    uploadFile(result[0].d());
                                }
                            },1000);

                        })
                        mAlbumBuilder.a{

                        }
                        mAlbumBuilder.a()
                    }
                    baseDialog.dismiss()
                }

            }
            ).show()

        } else if (sourceType == 1) {
            AlbumUtils.getInstance(context as Activity).camera(object : AlbumUtils.OnResult {
                override fun result(code: Int, result: String) {
                    uploadFile(result)
                }

            })
        }
    }

    private fun initApi(context: Context) {
        val retrofit = n.b_2()
            .a("http://203.0.113.10:70/prod-api/")
            .a(k_2.a())
            .a(k.q.a.h_2.a())
            .a(OkHttpClientProvider.client(context))
            .a()
        api = retrofit.a(ApiService::class.java)
    }

    private fun uploadFile(img: String) {
        loadingDialog?.show(context!!)
        val multiMap: MutableMap<String, b0> = HashMap()

        val file = File(img)
        val imgPath = v.a("multipart/form-data")
        val create = b0.a(imgPath, file)
        val part = w.b_2.a(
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

                        if (sourceType == 0 || sourceType == 1) {
                            items.remove("")
                            items.add("");
                        }
                        ToastHelper.instance.show(context!!, "上传成功");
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
    class UploadAdapter(layoutId: Int,private val layout: ImageUploadLayout, context: Context, list: List<String>) :
        BaseQuickAdapter2<String>(context, list, layoutId) {

        @SuppressLint("CheckResult")
        override fun convert(helper: BaseViewHolder2, pic: String, itemMPosition: Int) {
            var imagePic = helper.getView<ImageView>(R.id.iv_picture)
            var imageDelete = helper.getView<ImageView>(R.id.iv_picture_del)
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
                b_2.d(layout.context!!)
                    .a(if(pic.contains("http")) pic else "http://cdn.media-host.example/" + pic)
                    .a(imagePic)
                val options = com.bumptech.glide.p.f_2.b(10000)
                options.a(c0.e, 3)
                options.a(RotateTransformation(layout))
                b_2.d(layout.context!!).a(if(pic.contains("http")) pic else "http://cdn.media-host.example/" + pic) .a(options) .a(imagePic)
            }
            imagePic.setOnClickListener { v ->  onPreviewClick(pic,layout,v)}
            imageDelete.setOnClickListener { v ->  onDeleteClick(layout,pic,v)}
        }

        private fun onPreviewClick(pic: String, layout: ImageUploadLayout, view: View) {

            if(TextUtils.isEmpty(pic)){
                layout.showChooser();
            }else {
                var intent = Intent(layout.context, ShowVideoActivity::class.java);
                intent.putExtra("imageList", layout.items as ArrayList<String>)
                intent.putExtra("imageUrl", if (pic.contains("http")) pic else "http://cdn.media-host.example/" + pic);
                layout.context!!.startActivity(intent);
            }
        }
        private fun onDeleteClick(layout: ImageUploadLayout, pic: String, view: View) {
            layout.items.remove(pic);
            if(layout.maxCount!=0&&layout.items.size<layout.maxCount&&layout.items.indexOf("")==-1){
                layout.items.add("");
            }
            layout.adapter?.notifyDataSetChanged()
        }

        // 自定义转换类
        class RotateTransformation constructor( private val layout: ImageUploadLayout) : f_2() {

            override fun a(messageDigest: MessageDigest) {
                try {
                    messageDigest.update((layout.context!!.packageName + "RotateTransform").toByteArray(
                        Charset.forName("utf-8")))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun a(pool: e_2, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
                return toTransform
            }
        }
    }
}
