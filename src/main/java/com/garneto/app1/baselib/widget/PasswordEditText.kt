/*
 * A text field built on CommonEditText that, when flagged as a password field, switches between
 * plain and masked text and swaps its right-hand icon to match. The constructors that receive XML
 * attributes read them before init, because init and setPasswordState act on the inherited flags
 * isPasswordVisible, isVisible, isDelete and needDividePhone. init picks a right-hand icon,
 * applies the password state, and registers the view as its own focus and text listener. Focus
 * changes are cached in hasFocus so that onTextChanged updates the icon only while the field has
 * focus.
 */
package com.garneto.app1.baselib.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.garneto.app1.baselib.R

open class PasswordEditText : CommonEditText {

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Attributes are read before init so the flags it checks already hold their XML values; the
     * one-argument constructor skips this and keeps whatever values CommonEditText gives them.
     */
    constructor(context: Context, attrs: AttributeSet?, def: Int) : super(context, attrs, def) {
        initAttributeSet(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributeSet(attrs)
        init()
    }

    override fun init() {
        // In the layout editor preview, all setup is skipped, so no drawables are loaded and no
        // listeners are attached.
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }

        //如果是密码框，就默认隐藏输入的字符串
        // isPasswordVisible 是否是密码框，也决定了明文和密文的显示形式
        setPasswordState()

        // The icon is chosen in fallback order: the password icon, then any existing right
        // compound drawable (index 2 of compoundDrawables), then the delete icon only if isDelete
        // is set.
        if (mRightIconDrawable == null && this.isPasswordVisible) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.n)
        }

        if (mRightIconDrawable == null)
            mRightIconDrawable = compoundDrawables[2]

        if (mRightIconDrawable == null && this.isDelete) {
            mRightIconDrawable = resources.getDrawable(R.mipmap.k)
            // Drawables loaded from resources have empty bounds, so without this the icon would
            // draw at zero size.
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
        }

        setClearIconVisible(true)
        // 设置焦点改变的监听
        onFocusChangeListener = this
        // 设置输入框里面内容发生改变的监听
        // 这里的this是EditText
        addTextChangedListener(this)
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)

        // Cached here because onTextChanged cannot read the focus event and uses this flag
        // instead.
        this.hasFocus = hasFocus

        if (hasFocus) {
            this.setClearIconVisible(text != null && text!!.isNotEmpty())
        } else {
            this.setClearIconVisible(false)
        }

        setClearIconVisible(true)
    }

    // 监听输入框输入的内容的变化,但何时变化由手机决定
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 这个应该是在改变的时候会不断调用的方法
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            setClearIconVisible(true)
        }
    }

    /**
     * This has an effect only when isPasswordVisible is set. isVisible chooses clear text with
     * icon n or masked text with icon e, and each call replaces any icon that init had chosen.
     */
    override fun setPasswordState() {
        // 设置图标显示两种模式是在当xml中配置了是否为密码状态，默认是false
        if (this.isPasswordVisible) {
            if (this.isVisible) {
                mRightIconDrawable = resources.getDrawable(R.mipmap.n)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(R.mipmap.e)
                // Each time the text is shown, it is wrapped in a PasswordCharSequence. The focus
                // callback is left empty, so the display does not depend on focus.
                transformationMethod = object : TransformationMethod {
                    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
                        return PasswordCharSequence(source)
                    }

                    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
                    }
                }
            }

            // The newly loaded icon needs its bounds set here for the same reason as in init.
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)

            this.setClearIconVisible(true)
        }
    }

}
