/*
 * An image view that works as a back button. On a click it finds the host Activity by unwrapping
 * ContextWrappers. It then finds the support Fragment whose view contains it, by building a map of
 * every fragment's root view and walking up from itself. If it finds one, it calls that fragment's
 * doOnClickBack through InvokeUtil; otherwise it finishes a FragmentActivity. The shared map is
 * cleared before and after each lookup. Once attached, the view also widens its tap area through a
 * TouchDelegate on its parent.
 */
package com.garneto.app1.baselib.widget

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
import com.garneto.app1.baselib.utils.InvokeUtil

class FinishImageView : SkinCompatImageView {

    /**
     * The click path: Activity, then the Fragment holding this view; a found fragment handles back
     * itself, otherwise a FragmentActivity is finished.
     */
    constructor(context: Context?) : super(context) {
        setOnClickListener { v ->
            val con = this@FinishImageView.context
            val activity = findActivity(con)
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(v, activity)
                    if (fragment != null) {
                        try {
                            // Any exception from the lookup or call falls back to finishing the
                            // activity.
                            val method = InvokeUtil.findMethod(fragment, "doOnClickBack")
                            InvokeUtil.invokeMethod(fragment, method)
                        } catch (e: java.lang.Exception) {
                            activity.finish()
                        }
                        // Returning here keeps the activity open when doOnClickBack succeeds; only
                        // an exception finishes it.
                        return@setOnClickListener
                    }
                    activity.finish()
                }
                findFragment(v, activity)
            }
        }
    }

    /**
     * Same click handling as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener { v ->
            val con = this@FinishImageView.context
            val activity = findActivity(con)
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(v, activity)
                    if (fragment != null) {
                        try {
                            val method = InvokeUtil.findMethod(fragment, "doOnClickBack")
                            InvokeUtil.invokeMethod(fragment, method)
                        } catch (e: java.lang.Exception) {
                            activity.finish()
                        }
                        return@setOnClickListener
                    }
                    activity.finish()
                }
                findFragment(v, activity)
            }
        }
    }

    /**
     * Same click handling as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnClickListener { v ->
            val con = this@FinishImageView.context
            val activity = findActivity(con)
            if (activity != null) {
                if (activity is FragmentActivity) {
                    val fragment = findSupportFragment(v, activity)
                    if (fragment != null) {
                        try {
                            val method = InvokeUtil.findMethod(fragment, "doOnClickBack")
                            InvokeUtil.invokeMethod(fragment, method)
                        } catch (e: java.lang.Exception) {
                            activity.finish()
                        }
                        return@setOnClickListener
                    }
                    activity.finish()
                }
                findFragment(v, activity)
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively, such as a theme wrapper around the activity,
     * until an Activity appears; returns null when the chain ends in a context that is neither.
     */
    private fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        }
        if (context is ContextWrapper) {
            val baseContext = context.baseContext
            return findActivity(baseContext)
        }
        return null
    }

    // 递归收集Fragment及其子Fragment，以其view为键
    private fun findAllSupportFragmentsWithViews(
        fragments: Collection<Fragment?>?,
        result: HashMap<View, Fragment>
    ) {
        // Depth-first: a fragment without a view is skipped together with its children, so only
        // fragments that currently show a view can match.
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment != null) {
                    val fragmentView = fragment.view
                    if (fragmentView != null) {
                        result.put(fragmentView, fragment)
                        findAllSupportFragmentsWithViews(
                            fragment.childFragmentManager.fragments,
                            result
                        )
                    }
                }
            }
        }
    }

    /**
     * Scratch map shared by the lookups, so each click rebuilds it from the current fragment
     * state.
     */
    val tempViewToSupportFragment = HashMap<View, Fragment>()

    // 从目标view向上查找其所属的Fragment
    private fun findSupportFragment(target: View, activity: FragmentActivity): Fragment? {
        tempViewToSupportFragment.clear()
        findAllSupportFragmentsWithViews(
            activity.supportFragmentManager.fragments,
            tempViewToSupportFragment
        )
        var fragment: Fragment? = null
        var view: View = target
        val root = activity.findViewById<View?>(android.R.id.content)
        // Stops at the first ancestor that is some fragment's root, at the content view (not
        // itself checked), or where the parent is not a View. Example: in fragment B nested in
        // fragment A, B's root is reached first, so B is returned.
        while (view != root) {
            fragment = tempViewToSupportFragment[view]
            if (fragment != null || view.parent !is View) {
                break
            }
            view = view.parent as View
        }
        tempViewToSupportFragment.clear()
        return fragment
    }

    private fun findFragment(target: View, activity: Activity): android.app.Fragment? {
        tempViewToSupportFragment.clear()
        tempViewToSupportFragment.clear()
        return null
    }

    // 扩大自身响应触摸
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // post到父布局中执行，以便拿到测量后的宽高
        val parent = parent as ViewGroup
        parent.post {
            val r = Rect()
            // 在父视图中找到当前视图的位置, 放在Rect r中
            getHitRect(r)
            // 扩大点击响应区域为图片宽高的两倍
            r.top -= measuredHeight / 2
            r.bottom += measuredHeight / 2
            r.left -= measuredWidth / 2
            r.right += measuredWidth / 2
            // A parent holds a single TouchDelegate, so this replaces any delegate already on it;
            // the rect is taken once per attach and does not follow later size changes.
            parent.touchDelegate = TouchDelegate(r, this@FinishImageView)
        }
    }
}
