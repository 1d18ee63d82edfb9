/*
 * A password variant of CommonEditText that keeps its right icon drawn whatever the focus or text.
 * It loads icons e_h and e_2 through plain resources instead of SkinCompatResources. It masks
 * hidden text with its own TransformationMethod, which wraps the text in PasswordCharSequence. The
 * tap handling, XML flags and visibility toggle come unchanged from the base class.
 */
package com.garneto.app1.baselib.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View

import com.garneto.app1.baselib.R

open class LoginPasswordEditTextWithoutLightLine :CommonEditText{
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttributeSet(attrs)
        init()
    }

    override fun init() {
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }

        setPasswordState()
        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.e_h)
        }
        if (mRightIconDrawable == null) {
            mRightIconDrawable = compoundDrawables[2]
        }
        // Only this delete fallback gets bounds set here; the password icons get theirs in
        // setPasswordState.
        if (mRightIconDrawable == null && isDelete) {
            mRightIconDrawable = resources. getDrawable(R.mipmap.k)
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
        }
        // 默认显示右侧图标
        setClearIconVisible(true)
        // 设置焦点改变的监听
        onFocusChangeListener = this
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    /**
     * The base method already stores hasFocus and shows or hides the icon; the last call here
     * leaves it shown in every case.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            setClearIconVisible(false)
        }
        setClearIconVisible(true)

    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Unlike the base class, this does not restore the colour saved by showError, and the icon
        // ends up shown whatever the text length.
        if(hasFocus){
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }


    override fun setPasswordState() {
        if (isPasswordVisible) {
            if (isVisible) {
                // Comes from plain resources, while the base class loads it through
                // SkinCompatResources.
                mRightIconDrawable = resources.getDrawable(R.mipmap.e_h)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.mipmap.e_2)
                // Each masked switch builds a new TransformationMethod that returns
                // PasswordCharSequence(source); its focus callback does nothing.
                transformationMethod = object : TransformationMethod {
                    override fun getTransformation(
                        source: CharSequence?,
                        view: View?
                    ): CharSequence {
                        return PasswordCharSequence(source)
                    }

                    override fun onFocusChanged(
                        view: View?,
                        sourceText: CharSequence?,
                        focused: Boolean,
                        direction: Int,
                        previouslyTransformedRect: Rect?
                    ) {

                    }

                }
            }
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
            setClearIconVisible(true)
        }
    }



}
