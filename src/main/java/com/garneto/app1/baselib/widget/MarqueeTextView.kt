/*
 * A TextView that always reports itself focused, so a marquee ellipsis keeps scrolling without
 * real focus. init is empty, and the two- and three-argument constructors require a non-null
 * AttributeSet.
 */
package com.garneto.app1.baselib.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView : AppCompatTextView {
    constructor(context: Context,attributeSet: AttributeSet,defStyleAttr:Int):super(context,attributeSet,defStyleAttr){
        init()
    }
    constructor(context: Context,attributeSet: AttributeSet):super(context,attributeSet){
        init()
    }
    constructor(context: Context):super(context){
        init()
    }

    // 始终视为获得焦点，使跑马灯持续滚动
    override fun isFocused(): Boolean {
        return true
    }
    fun init(){

    }


}
