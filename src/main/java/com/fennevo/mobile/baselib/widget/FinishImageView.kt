/*
 * Acts as a back button: on click, it finds the support fragment that encloses it and calls that
 * fragment's doOnClickBack through FragmentReflector. If no fragment owns the view, it finishes
 * the activity. To find the fragment, it maps each fragment's root view to the fragment in a
 * shared HashMap, recursing through child managers. It then climbs the clicked view's parents
 * until it reaches a mapped view or the activity's content view. After the view attaches, its
 * touch area is enlarged through a TouchDelegate on the parent, posted so that measured sizes are
 * available.
 */
package com.fennevo.mobile.baselib.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView
import com.app.mobile1.FragmentReflector

class FinishImageView : SkinCompatImageView {

    constructor(context: Context) : super(context) {
        setOnClickListener { view -> handleClick(this, view) }
    }

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        setOnClickListener { view -> handleClick(this, view) }
    }

    constructor(context: Context, set: AttributeSet?, i: Int) : super(context, set, i) {
        setOnClickListener { view -> handleClick(this, view) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posting defers the expansion until the parent has had a chance to lay out, so the hit
        // rect and measured sizes are filled.
        val container = parent as ViewGroup
        container.post {
            expandTouchArea(this, container)
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity appears. Any other context
     * returns null.
     */
    private fun findActivity(context: Context?): Activity? {
        return when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }

    private fun collectFragments(fragments: Collection<Fragment>?, map: HashMap<View, Fragment>) {
        fragments ?: return
        for (fragment in fragments) {
            if (fragment == null) {
                continue
            }
            val view = fragment.view
            // Fragments with no view are skipped, and their child fragments are not visited.
            if (view == null) {
                continue
            }
            map[view] = fragment
            collectFragments(fragment.childFragmentManager.fragments, map)
        }
    }

    val tempViewToSupportFragment = HashMap<View, Fragment>()

    private fun findFragmentForView(view: View, activity: FragmentActivity): Fragment? {
        tempViewToSupportFragment.clear()
        collectFragments(activity.supportFragmentManager.fragments, tempViewToSupportFragment)

        var temView = view
        var fragment: Fragment? = null
        val content = activity.findViewById<View>(android.R.id.content)
        // Checks the clicked view and each ancestor below the content view. The first mapped view
        // wins, so a child fragment is chosen over the parent fragment that contains it.
        while (temView != content) {
            fragment = tempViewToSupportFragment[temView]
            if (fragment != null) {
                break
            }
            // Ends the climb at the view root when the content view is not an ancestor.
            if (temView.parent !is View) {
                break
            }
            temView = temView.parent as View
        }

        // Cleared after use, so the map keeps no fragment references between clicks.
        tempViewToSupportFragment.clear()
        return fragment
    }

    /**
     * Only empties the shared map, and always returns null.
     */
    private fun clearFragmentCache(view: View, activity: Activity): android.app.Fragment? {
        tempViewToSupportFragment.clear()

        var fragment: android.app.Fragment? = null
        tempViewToSupportFragment.clear()

        return fragment
    }

    companion object {
        fun handleClick(finishImageView: FinishImageView, view: View) {
            val activity = finishImageView.findActivity(finishImageView.context)
            activity ?: return
            if (activity is FragmentActivity) {
                val fragmentForView = finishImageView.findFragmentForView(view, activity)
                if (fragmentForView != null) {
                    try {
                        // Any exception from the method lookup or the call is swallowed. The click
                        // still returns without finishing the activity.
                        val method = FragmentReflector.helper.findMethod(fragmentForView, "doOnClickBack")
                        FragmentReflector.helper.invoke(fragmentForView, method)
                    } catch (e: Exception) {
                    }
                    return
                } else {
                    activity.finish()
                }
            } else {
                activity.finish()
            }
            // For an activity that is not a FragmentActivity, the click finishes it and clears
            // the map.
            finishImageView.clearFragmentCache(view, activity)
        }

        fun expandTouchArea(finishImageView: FinishImageView, parentView: ViewGroup) {
            val rect = Rect()
            val view = finishImageView
            view.getHitRect(rect)
            // Grows the hit rectangle by half the view's size on each side. For example, a 40x40
            // view gets an 80x80 touch area centered on it.
            rect.top -= view.measuredHeight / 2
            rect.bottom += view.measuredHeight / 2
            rect.left -= view.measuredWidth / 2
            rect.right += view.measuredWidth / 2
            // Replaces any touch delegate the parent already had, because a view holds only one.
            parentView.touchDelegate = TouchDelegate(rect, view)
        }
    }
}
