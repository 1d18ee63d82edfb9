/*
 * An EditText whose right compound drawable works as a button. In delete mode a tap on it clears
 * the text. In password mode a tap switches between plain and masked text and swaps the icon. The
 * constructors read the XML flags with initAttributeSet, then call init, which picks the icon and
 * registers the view as its own focus listener and text watcher. The icon is drawn only while the
 * field has focus and holds text, or after a password toggle, and onTouchEvent reacts only while
 * it is drawn. showError shakes the field and turns the text red until the next focused edit.
 */
package com.garneto.app1.baselib.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation

import androidx.annotation.CallSuper

import com.github.zalsabex.support.content.res.SkinCompatResources
import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText
import com.garneto.app1.baselib.R

/**
 * 输入框，右侧图标可作为删除按钮或密码显示切换按钮
 */
open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {
    private var onRightIconClick: OnRightIconClickListener? = null
    /**
     * Mirrors the last onFocusChange value; onTextChanged ignores edits while it is false, so a
     * setText on an unfocused field leaves the icon as it is.
     */
    protected var hasFocus = false

    protected var mRightIconDrawable: Drawable? = null//默认右侧按钮
    protected var isDelete = true //是否显示删除按钮
    protected var isPasswordVisible = false//是否显示小眼睛
    /**
     * Read only in password mode: true shows plain text with icon n, false masks the text with
     * icon e.
     */
    protected var isVisible = true//是否显示密码

    protected var needDividePhone = false//是否分割手机号

    /**
     * Text colour saved by showError; 0 means nothing is saved, and once set it is reapplied on
     * every later focused edit.
     */
    protected var color:Int = 0
    /**
     * 手机号默认分隔符"-"
     */
    protected val defaultDivideSymbol = "-"
    protected var mDivide = defaultDivideSymbol//手机分隔符
    protected val groupCoords = ArrayList<Int>()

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

    protected open fun initAttributeSet(attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonEditText)
        mRightIconDrawable = typedArray.getDrawable(R.styleable.CommonEditText_ce_right_icon)
        isDelete = typedArray.getBoolean(R.styleable.CommonEditText_ce_right_isDelete, true)
        isPasswordVisible = typedArray.getBoolean(R.styleable.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone = typedArray.getBoolean(R.styleable.CommonEditText_ce_right_needDividePhone, false)
        if (isPasswordVisible) { //如果同时显示小眼睛，那么删除按钮消失
            isDelete = false
        }
        typedArray.recycle()
    }

    protected open fun init() {
        // Layout previews skip icon loading and listener registration.
        if (isInEditMode) {
            return
        }
        if (needDividePhone) {
            initPhoneGroupCoord()
        }

        setPasswordState()
        if (mRightIconDrawable == null && isPasswordVisible) {
            mRightIconDrawable = SkinCompatResources.getDrawable(context, R.mipmap.n)
        }
        // Falls back to the right compound drawable given in XML; init then removes it from the
        // view, and only setClearIconVisible draws it again.
        if (mRightIconDrawable == null) {
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && isDelete) {
            mRightIconDrawable = SkinCompatResources.getDrawable(context, R.mipmap.k)
        }
        // setCompoundDrawables draws a drawable at its existing bounds, so without this a freshly
        // loaded icon would have empty bounds.
        mRightIconDrawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        // 默认设置隐藏图标
        setClearIconVisible(false)
        // 设置焦点改变的监听
        onFocusChangeListener = this
        // 设置输入框里面内容发生改变的监听
        addTextChangedListener(this)
    }

    protected open fun initPhoneGroupCoord() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    /**
     * 当抬起的位置在 EditText的宽度 - 右侧总内边距（含图标） 和
     * EditText的宽度 - 图标到控件右边的间距之间时，就算点击了图标，竖直方向没有考虑
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Example: width 400, paddingRight 16 and totalPaddingRight 80 (padding plus icon and
        // drawable padding); a release at x between 320 and 384 counts as a tap on the icon.
        if (event.action == MotionEvent.ACTION_UP) {
            if ((compoundDrawables[2] != null)) {
                if (event.x > (width - totalPaddingRight).toFloat() && event.x < (width - paddingRight).toFloat()) {
                    rightIconClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    protected fun rightIconClick() {
        if (isDelete) {
            // Clearing fires onTextChanged, which hides the icon again while focused.
            setText("")
        }
        if (isPasswordVisible) {
            isVisible = !isVisible
            setPasswordState()
        }
        // The listener runs after the built-in action, so it already sees the cleared text or the
        // new visibility.
        onRightIconClick?.onRightIconClicked()
    }

    /**
     * 当输入框焦点发生变化的时候，判断里面字符串长度设置右侧图标的显示与隐藏
     */
    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            setClearIconVisible(!text.isNullOrEmpty())
        } else {
            setClearIconVisible(false)
        }
    }

    /**
     * 设置右侧图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示
     */
    protected fun setClearIconVisible(visible: Boolean) {
        val right = if (visible) mRightIconDrawable else null
        // Keeps the left, top and bottom drawables and only swaps the right one.
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(hasFocus){
            if (color != 0) {
                // Puts back the colour saved by showError, undoing its red.
                setTextColor(color)
            }
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable) {}

    open fun setIsPasswordVisible(mIsPasswordVisible: Boolean) {
        this.isPasswordVisible = mIsPasswordVisible
        if (isPasswordVisible) {
            // Reapplies the current isVisible so icon and transformation match; passing false
            // changes neither.
            setTxtVisible(isVisible)
        }
    }

    /**
     * 是否显示密码
     */
    open fun setTxtVisible(visible: Boolean) {
        isVisible = visible
        setPasswordState()
    }

    /**
     * 密码可见与不可见切换
     */
    open fun setPasswordState() {
        if (isPasswordVisible) {
            if (isVisible) {
                // Each switch reloads the icon through the skin loader and replaces any icon set
                // in XML or by setRightIcon.
                mRightIconDrawable = SkinCompatResources.getDrawable(context, R.mipmap.n)
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = SkinCompatResources.getDrawable(context, R.mipmap.e)
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
            setClearIconVisible(true)
        }
    }

    fun setOnRightIconClickListener(onRightIconClick: OnRightIconClickListener) {
        this.onRightIconClick = onRightIconClick
    }

    interface OnRightIconClickListener {
        fun onRightIconClicked()
    }

    open fun setRightIcon(drawable: Int) {
        try {
            // If loading throws, the catch below leaves the previous icon in place.
            mRightIconDrawable = resources.getDrawable(drawable)
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
            // In delete mode the new icon stays hidden until focus and text reveal it; otherwise
            // it is shown at once.
            if (isDelete) {
                setClearIconVisible(false);
            } else {
                setClearIconVisible(true);
            }
            addTextChangedListener(this)
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * ShakeAnimation
     *
     * @param counts 1秒钟震动多少次
     */
    private fun shakeAnimation(counts: Int): Animation {
        val translateAnimation: Animation = TranslateAnimation(0f, 10f, 0f, 0f)
        // CycleInterpolator gives sin(2π·counts·t), so the 0→10 px translation swings between −10
        // and +10 px; with 5 counts over 1000 ms that is five swings in one second.
        translateAnimation.interpolator = CycleInterpolator(counts.toFloat())
        translateAnimation.duration = 1000
        return translateAnimation
    }

    fun showError() {
        // The colour must be read before it turns red, or onTextChanged would restore red.
        color = currentTextColor;
        startAnimation(shakeAnimation(5));
        setTextColor(Color.RED);
    }
}
