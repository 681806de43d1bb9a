/*
 * Collects descendant views whose exact class is in a registered list, initially AppCompatEditText
 * and AppCompatButton, so they can be disabled, or have their hints and drawables cleared, in one
 * call. add and remove change that list for later calls on the same instance. It also renders a
 * view into a Bitmap at its unconstrained measured size.
 */
package com.zentafen.mcr_s5.utils

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

class ViewUtils {

    private val arryList = ArrayList<Class<*>>()

    init {
        arryList.add(AppCompatEditText::class.java)
        arryList.add(AppCompatButton::class.java)
    }

    fun add(T: Class<*>){
        arryList.add(T)
    }

    fun remove(T: Class<*>){
        arryList.remove(T)
    }

    private fun getAllChildViews(view: View?): List<View> {
        val allchildren: MutableList<View> = ArrayList()
        if (view is ViewGroup) {
            val vp = view as ViewGroup
            for (i in 0 until vp.childCount) {
                val viewchild = vp.getChildAt(i)
                for(i in 0 until arryList.size){
                    // Compares exact runtime classes, so subclasses of a registered class are not
                    // collected; a class registered twice adds the view twice.
                    if(viewchild.javaClass == arryList[i])allchildren.add(viewchild)
                }
                // Recursion continues into every child, matched or not, so nested layouts are
                // searched to any depth.
                allchildren.addAll(getAllChildViews(viewchild))
            }
        }
        return allchildren
    }

    private fun getAllChildTextViews(view: View): List<TextView> {
        val allchildren: MutableList<TextView> = ArrayList()
        if (view is ViewGroup) {
            val vp = view as ViewGroup
            for (i in 0 until vp.childCount) {
                val viewchild = vp.getChildAt(i)
                for(i in 0 until arryList.size){
                    // The cast requires every registered class to be a TextView subclass.
                    if(viewchild.javaClass == arryList[i])allchildren.add(viewchild as TextView)
                }
                allchildren.addAll(getAllChildTextViews(viewchild))
            }
        }
        return allchildren
    }


    @JvmOverloads
    fun setEnable(view: View?, enable: Boolean = false) {
        getAllChildViews(view).forEach {
            it.isEnabled = enable
        }

    }




    fun setHintEmpty(parentView: View) {
        getAllChildTextViews(parentView).forEach {
            it.hint = ""
            it.setCompoundDrawables(null,null,null,null)
        }
    }


    /**
     * 获取View的Bitmap
     * param addViewContent 需要生成图片的View
     */
    fun getViewBitmap(addViewContent: View): Bitmap {
        addViewContent.isDrawingCacheEnabled = true
        // UNSPECIFIED lets the view take its own wanted size, which layout then applies at the
        // origin before the drawing cache is built.
        addViewContent.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED))
        addViewContent.layout(0, 0, addViewContent.measuredWidth, addViewContent.measuredHeight)
        addViewContent.buildDrawingCache()
        return Bitmap.createBitmap(addViewContent.drawingCache)
    }
}
