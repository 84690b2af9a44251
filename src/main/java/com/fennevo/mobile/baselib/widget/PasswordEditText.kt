/*
 * Adds password display control to CommonEditText by pairing a shown or hidden icon with a
 * matching transformation. Constructors with attributes call readAttributes and then init. init
 * chooses the right icon and subscribes the view to its own focus and text events. The focus and
 * text handlers then keep the icon's visibility in step with focus and content. When
 * passwordVisible is set, the icon stays visible whatever the focus or text.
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
 * Password field on CommonEditText. When passwordVisible is set, the right icon toggles between
 * plain and masked display of the text.
 */
open class PasswordEditText : CommonEditText {

    /**
     * Skips readAttributes, so the flags that init checks keep their default values.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // readAttributes must come before init(), because init() branches on needDividePhone,
        // passwordVisible and delete.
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
        // Returns early in edit mode so the preview renders without drawables or listeners.
        if (isInEditMode) {
            return
        }

        if (needDividePhone) {
            initGroupCoords()
        }

        // With passwordVisible set, this fills mRightIconDrawable first. The chain below then only
        // matters when passwordVisible is off.
        updatePasswordIcon()

        if (mRightIconDrawable == null && passwordVisible) {
            mRightIconDrawable = resources.getDrawable(DrawableIds.passwordShown)
        }
        if (mRightIconDrawable == null) {
            // compoundDrawables[2] is the right-hand drawable, for example one declared in XML.
            mRightIconDrawable = compoundDrawables[2]
        }
        if (mRightIconDrawable == null && delete) {
            mRightIconDrawable = resources.getDrawable(DrawableIds.clearIcon)
            // Resource drawables start with empty bounds and must be sized before they can draw.
            mRightIconDrawable!!.setBounds(
                0, 0, mRightIconDrawable!!.intrinsicWidth, mRightIconDrawable!!.intrinsicHeight
            )
        }
        setClearIconVisible(true)
        // These listeners are the view itself, so focus and text events arrive at the overrides in
        // this class.
        this.onFocusChangeListener = this // 设置密码 清晰图标的监听事件
        addTextChangedListener(this) // 设置监听事件
    }

    /**
     * This only acts when passwordVisible is set, and it swaps the icon and the transformation
     * as a pair.
     */
    override fun updatePasswordIcon() {
        // 根据密码是否可见切换图标和显示方式
        if (passwordVisible) {
            val method: TransformationMethod
            // A visible password gets the shown icon and readable text. A hidden password gets the
            // hidden icon and a new mask transformation.
            if (visible) {
                mRightIconDrawable = resources.getDrawable(DrawableIds.passwordShown)
                method = HideReturnsTransformationMethod.getInstance()
            } else {
                mRightIconDrawable = resources.getDrawable(DrawableIds.passwordHidden)
                method = PasswordMaskTransformation()
            }
            transformationMethod = method

            // Bounds are reset because a fresh drawable was loaded just above.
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
        // The icon shows only when the field is focused and non-empty. The next line then forces
        // it on for password toggles, so the icon is still visible after focus is lost.
        setClearIconVisible(hasFocus && text != null && text!!.length > 0)
        if (passwordVisible) setClearIconVisible(true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // This reads the hasFocus field that onFocusChange stores. Edits made while unfocused do
        // not change the icon.
        if (hasFocus) {
            setClearIconVisible(s.isNotEmpty())
            if (passwordVisible) setClearIconVisible(true)
        }
    }

    /**
     * Masking is whatever MaskedCharSequence renders for the source. Focus changes do nothing
     * here.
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
