/*
 * Provides an edit text with a single right-side compound icon that either clears the text or
 * toggles password visibility. The attribute constructors call readAttributes before init. init
 * then picks the icon: the eye icon in password mode, else the XML right drawable, else a clear
 * icon when delete is set. The view listens to its own focus and text changes and shows the icon
 * only while focused with text. A touch released inside the right drawable's horizontal band calls
 * handleRightIconClick, which clears the text, toggles visibility, then notifies the listener, in
 * that order.
 */
package com.fennevo.mobile.baselib.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import com.github.zalsabex.supportappcompat.widget.SkinCompatEditText
import com.app.mobile1.ColorUtils3
import com.app.mobile1.ResourceIds6
import com.app.mobile1.StyleableRes

open class CommonEditText : SkinCompatEditText, View.OnFocusChangeListener, TextWatcher {

    var mRightIconDrawable: Drawable? = null
    var hasFocus = false
    var color = 0

    //是否可以删除
    var delete = true
    /**
     * Turns on password mode, in which the icon toggles between eye states; readAttributes then
     * forces delete off.
     */
    var passwordVisible = false
    /**
     * Whether password text is currently shown in plain form. It starts true, so the eye-open icon
     * and plain text are used first.
     */
    var visible = true

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(attrs)
        init()
    }

    open fun init() {
        if (isInEditMode) {
            return
        }
        // needDividePhone already holds the XML value here, because the attribute constructors run
        // readAttributes before init.
        if (needDividePhone) {
            initGroupCoords()
        }

        updatePasswordIcon()

        if (null == mRightIconDrawable && passwordVisible) {
            val drawable = ColorUtils3.getDrawableCompat(context, ResourceIds6.ICON_EYE_OPEN)
            mRightIconDrawable = drawable
        }

        if (mRightIconDrawable == null) {
            // Falls back to the drawable in the right slot; index 2 is right in the left, top,
            // right, bottom order.
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && delete) {
            val drawable = ColorUtils3.getDrawableCompat(context, ResourceIds6.ICON_CLEAR)
            mRightIconDrawable = drawable
        }
        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws nothing without them.
        mRightIconDrawable?.let { it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight) }
        // The icon starts hidden unless password mode is on. Focus or typing makes it show.
        setClearIconVisible(passwordVisible)
        onFocusChangeListener = this
        addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {

    }

    var needDividePhone: Boolean = false//是否需要格式化

    private var onRightIconClickListener: RightIconClickListener? = null

    fun setOnRightIconClickListener(onRightIconClick: RightIconClickListener) {
        onRightIconClickListener = onRightIconClick
    }

    open fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CommonEditText)
        mRightIconDrawable = typedArray.getDrawable(StyleableRes.CommonEditText_ce_right_icon)
        delete = typedArray.getBoolean(StyleableRes.CommonEditText_ce_right_isDelete, true)
        passwordVisible = typedArray.getBoolean(StyleableRes.CommonEditText_ce_right_isPasswordVisible, false)
        needDividePhone = typedArray.getBoolean(StyleableRes.CommonEditText_ce_right_needDividePhone, false)
        // Password mode owns the right icon, so clearing is disabled even when ce_right_isDelete
        // is true.
        if (passwordVisible) {
            delete = false
        }
        typedArray.recycle()
    }

    val defaultDivideSymbol = "-"
    var mDivide: String = defaultDivideSymbol
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    val groupCoords = ArrayList<Int>()

    /**
     * Records positions 3 and 8 as group boundaries for phone formatting. Each call appends both
     * values again.
     */
    open fun initGroupCoords() {
        groupCoords.add(3)
        groupCoords.add(8)
    }

    interface RightIconClickListener {
        fun onRightIconClick()
    }

    /**
     * Text is cleared before the visibility toggle, and the listener runs last, so it sees the
     * updated state.
     */
    fun handleRightIconClick() {
        if (delete) {
            setText("")
        }
        if (passwordVisible) {
            visible = !visible
            updatePasswordIcon()
        }
        onRightIconClickListener?.apply {
            onRightIconClick() //调用接口
        }
    }

    open fun updatePasswordIcon() {
        if (passwordVisible) {
            if (visible) {
                val drawable = ColorUtils3.getDrawableCompat(context, ResourceIds6.ICON_EYE_OPEN)
                mRightIconDrawable = drawable
                transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                val drawable = ColorUtils3.getDrawableCompat(context, ResourceIds6.ICON_EYE_CLOSED)
                mRightIconDrawable = drawable
                transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // A drawable was assigned in both branches just above, and its bounds are needed
            // before it can be shown.
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
            setClearIconVisible(true)
        }
    }


    @CallSuper
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        hasFocus.let {
            var textStr = text
            // Shows the icon only when the view gains focus with existing text. Losing focus hides
            // it, including the password eye.
            setClearIconVisible(it && textStr != null && textStr.isNotEmpty())
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Changes made while the view is unfocused, such as setText from code, leave the icon and
        // color alone. A color of 0 means the text color is not overridden.
        if (hasFocus) {
            if (color != 0)
                setTextColor(color)
            setClearIconVisible(s.isNotEmpty())
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        if (event.action == MotionEvent.ACTION_UP) {
            if (compoundDrawables[2] != null) {
                // The hit band runs from the inner edge of the right drawable area to the plain
                // right padding. For example, width 500, totalPaddingRight 80 and paddingRight 16
                // accept x between 420 and 484. Only x is checked, not y.
                val isInnerWidth: Boolean = x > width - totalPaddingRight && x < width - paddingRight
                if (isInnerWidth) {
                    handleRightIconClick()
                }
            }
        }
        // The event is passed to the base class whether or not the icon was hit.
        return super.onTouchEvent(event)
    }

    fun setClearIconVisible(visible: Boolean) {
        // Passing null removes the right drawable and keeps the other three slots unchanged.
        val right = if (visible) mRightIconDrawable else null
        setCompoundDrawables(
            compoundDrawables[0], compoundDrawables[1],
            right, compoundDrawables[3]
        )
    }

    open fun setIsPasswordVisible(isVisible: Boolean) {
        passwordVisible = isVisible
        if (passwordVisible) {
            // The icon is refreshed only when password mode is turned on. Turning it off leaves
            // the current icon and transformation in place.
            setTxtVisible(visible)
        }
    }

    open fun setRightIcon(r_resource_id: Int) {
        try {
            mRightIconDrawable = resources.getDrawable(r_resource_id)
            mRightIconDrawable!!.setBounds(0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight)
            // With delete on, the new icon stays hidden until focus or typing reveals it.
            // Otherwise it shows at once.
            if (delete)
                setClearIconVisible(false)
            else
                setClearIconVisible(true)
            // Registers this watcher again, on top of the registration made in init.
            addTextChangedListener(this)
        } catch (e: Exception) {
        }
    }

    open fun setTxtVisible(isVisible: Boolean) {
        visible = isVisible;
        updatePasswordIcon()
    }
}
