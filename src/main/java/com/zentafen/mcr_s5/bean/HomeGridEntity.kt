/*
 * Serializable and Cloneable grid item with a title, an Int resource value, content, type, appCode
 * and an image-state flag.
 */
package com.zentafen.mcr_s5.bean

import java.io.Serializable

class HomeGridEntity : Serializable , Cloneable{
    var TitleName:String? = null
    var gridResourseUrl:Int = 0
    var TitleContent:String? = null
    var type:Int = 0
    var appCode:String? = null
    var ImageState:Boolean = false
    constructor()

    /**
     * Made public so callers can copy an item. Object.clone makes a shallow copy, so the copy
     * shares the same String references.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    constructor( TitleName:String,gridResourseUrl : Int,appCode:String) {
        this.TitleName = TitleName
        this.gridResourseUrl = gridResourseUrl
        this.appCode =appCode
    }

    constructor( TitleName:String,gridResourseUrl : Int) {
        this.TitleName = TitleName
        this.gridResourseUrl = gridResourseUrl
    }

}
