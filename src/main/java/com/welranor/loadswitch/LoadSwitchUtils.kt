/*
 * Works out where a page's content sits and returns it as a TargetContext: its context, the
 * ViewGroup that holds it, the content view itself and its index among that group's children.
 * Activities, Fragments and Views are each handled in their own way. Any other argument, including
 * null, throws IllegalArgumentException.
 */
package com.welranor.loadswitch

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmStatic

object LoadSwitchUtils {
    @JvmStatic
    fun createTargetContext(activityOrFragmentOrView: Any?): TargetContext {
        val context: Context?
        val parentView: ViewGroup
        val oldContent: View
        if (activityOrFragmentOrView is Activity) {
            context = activityOrFragmentOrView
            parentView = activityOrFragmentOrView.findViewById<View>(android.R.id.content) as ViewGroup
        } else if (activityOrFragmentOrView is Fragment) {
            // The Fragment's view must already be created and attached to a parent, because view!!
            // and its parent are dereferenced. The context is the host activity, which can be null
            // and then fails later at context!!.
            context = activityOrFragmentOrView.activity
            parentView = activityOrFragmentOrView.view!!.parent as ViewGroup
        } else if (activityOrFragmentOrView is View) {
            context = activityOrFragmentOrView.context
            parentView = activityOrFragmentOrView.parent as ViewGroup
        } else {
            throw IllegalArgumentException(
                "the argument's type must be Fragment or Activity: init(context)"
            )
        }
        var index = 0
        val childCount = parentView.childCount
        if (activityOrFragmentOrView is View) {
            oldContent = activityOrFragmentOrView
            // This is an identity scan over the parent's children. The index stays 0 if the view
            // is not found or is the first child.
            for (i in 0 until childCount) {
                if (parentView.getChildAt(i) === oldContent) {
                    index = i
                    break
                }
            }
        } else if (activityOrFragmentOrView is Fragment) {
            oldContent = activityOrFragmentOrView.view!!
            index = parentView.indexOfChild(oldContent)
        } else {
            // For an Activity, the content is assumed to be the first child of
            // android.R.id.content, so the index stays 0.
            oldContent = parentView.getChildAt(0)
        }
        return TargetContext(context!!, parentView, oldContent, index)
    }
}
