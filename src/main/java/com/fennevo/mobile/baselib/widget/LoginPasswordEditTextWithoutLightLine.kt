/*
 * Builds a password field on CommonEditText in which the right-hand icon and the way the text is
 * drawn change together. Each constructor that receives an AttributeSet reads it first and then
 * runs init. init picks the right icon from a chain of fallbacks and registers the view as its own
 * focus and text listener. From then on onFocusChange and onTextChanged decide whether the icon
 * shows. With passwordVisible set, the icon is forced on in every case, and the hidden state masks
 * the text through the nested transformation.
 */
package com.fennevo.mobile.baselib.widget

import android.content.Context
import android.graphics.Rect
import android.text.method.HideReturnsTransformationMethod
import android.text.method.TransformationMethod
import android.util.AttributeSet
import android.view.View
import com.app.mobile1.DrawableIds
import com.app.mobile1.MaskedCharSequence

/**
 * Password field on CommonEditText. When passwordVisible is set, the right icon switches between
 * showing the text as typed and showing it masked.
 */
open class LoginPasswordEditTextWithoutLightLine : CommonEditText {
    /**
     * No attributes are read here, so init sees the fields' default values.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Attributes are read before init() so that needDividePhone, passwordVisible and
        // delete hold their XML values when init() checks them.
        readAttributes(attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        readAttributes(attrs)
        init()
    }

    override fun init() {
        // In the layout editor preview nothing is set up: no drawables and no listeners.
        if (isInEditMode) {
            return
        }

        if (needDividePhone) {
            initGroupCoords()
        }

        // This runs before the fallbacks. With passwordVisible set, it has already stored the
        // shown or hidden icon, so the null checks below find a drawable.
        updatePasswordIcon()

        if (mRightIconDrawable == null && passwordVisible) {
            mRightIconDrawable = resources.getDrawable(DrawableIds.loginPasswordShown)
        }
        if (mRightIconDrawable == null) {
            // Index 2 of compoundDrawables is the right-hand drawable, so an icon given in XML is
            // kept when no password icon was chosen.
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && delete) {
            mRightIconDrawable = resources.getDrawable(DrawableIds.clearIcon)
            // A drawable loaded from resources has no bounds yet, and without setBounds it would
            // draw nothing.
            mRightIconDrawable!!.setBounds(
                0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight
            )
        }
        setClearIconVisible(true)
        // Because the view registers itself, the onFocusChange and onTextChanged overrides below
        // receive these events.
        this.onFocusChangeListener = this // 设置密码 清晰图标的监听事件
        addTextChangedListener(this) // 设置监听事件
    }

    /**
     * This does nothing unless passwordVisible is set. Then the icon and the transformation
     * always change together.
     */
    override fun updatePasswordIcon() {
        // 根据密码是否可见切换图标和显示方式
        if (passwordVisible) {
            val method: TransformationMethod
            // When visible is true, the text is shown as typed. When it is false, each switch
            // creates a new mask transformation.
            if (visible) {
                mRightIconDrawable = resources.getDrawable(DrawableIds.loginPasswordShown)
                method = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(DrawableIds.loginPasswordHidden)
                method = PasswordMaskTransformation()
            }
            transformationMethod = method

            // The drawable was just reloaded, so its bounds must be set again each time.
            mRightIconDrawable!!.setBounds(
                0, 0, mRightIconDrawable!!.intrinsicWidth,
                mRightIconDrawable!!.intrinsicHeight
            )
            setClearIconVisible(true)
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        super.onFocusChange(v, hasFocus)
        this.hasFocus = hasFocus
        // For example, a focused field holding "abc" shows the icon, and losing focus hides it,
        // unless passwordVisible turns it back on in the next line so the toggle stays reachable.
        setClearIconVisible(hasFocus && text != null && text!!.length > 0)
        if (passwordVisible) setClearIconVisible(true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // hasFocus is set in onFocusChange. Text changed while the view is unfocused, such as by
        // setText, leaves the icon as it was.
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            if (passwordVisible) setClearIconVisible(true)
        }
    }

    /**
     * Every text passed in is wrapped in MaskedCharSequence. The empty onFocusChanged means that
     * focus never changes the masking.
     */
    internal class PasswordMaskTransformation : TransformationMethod {
        override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
            return MaskedCharSequence(source)
        }

        override fun onFocusChanged(
            view: View?, sourceText: CharSequence?, focused: Boolean,
            direction: Int, previouslyFocusedRect: Rect?
        ) {
        }
    }
}
