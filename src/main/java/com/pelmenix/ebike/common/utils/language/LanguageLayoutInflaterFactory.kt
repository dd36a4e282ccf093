/*
 * Hook for view inflation that builds SuperToolBar itself and reapplies localized text to the
 * views that come out. For every created view it reads the text attributes from the layout. Any
 * value that is a numeric resource reference is looked up again through the activity, so the text
 * follows the app's chosen language. TextView text and hint, the SuperToolBar title and
 * AnimCheckBox text are handled.
 */
package com.pelmenix.ebike.common.utils.language

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.welranor.animcheckbox.AnimCheckBox
import com.welranor.supertoobar.SuperToolBar
import com.welranor.utils.ui.resources.ResUtils

class LanguageLayoutInflaterFactory(private val activity: Activity) : (View?, String, Context, AttributeSet, View?) -> View? {
    private val appNamespace = "http://schemas.android.com/apk/res-auto"
    private val androidNamespace = "http://schemas.android.com/apk/res/android"

    /**
     * SuperToolBar is the only type built here, and a constructor that throws yields null.
     */
    private fun createCustomView(name: String, context: Context, attrs: AttributeSet): View? {
        return try {
            when (name) {
                SuperToolBar::class.java.name -> SuperToolBar(context, attrs)
                else -> null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun resolveStringAttr(attrs: AttributeSet, isAndroidSystem: Boolean, valueName: String): String? {
        // Android framework attributes use the android namespace, while library attributes use
        // res-auto.
        val raw = attrs.getAttributeValue(if(isAndroidSystem) androidNamespace else appNamespace, valueName)
        return try {
            if (raw == null) return null
            if (raw.startsWith("@")) {
                // Compiled layouts store references as "@" plus a numeric id, so "@123" looks up
                // string 123. Non-numeric values give null.
                return raw.substring(1).toIntOrNull()?.let { getStringById(it) }
            }
            // Literal text returns null, so the inflated value stays untouched.
            null
        } catch (e: Exception) {
            null
        }
    }

    private fun applyLanguage(view: View, attrs: AttributeSet) {
        if (view is TextView) {
            resolveStringAttr(attrs, true, "text")?.let { view.text = it }
            resolveStringAttr(attrs, true, "hint")?.let { view.hint = it }
        }
        if (view is SuperToolBar)
            resolveStringAttr(attrs, false, "stb_title")?.let { view.setTitle(it) }
        if (view is AnimCheckBox)
            resolveStringAttr(attrs, false, "ab_text")?.let { view.text = it }
    }

    private fun getStringById(id: Int): String {
        return ResUtils.getString(activity, id)
    }

    override fun invoke(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
        view: View?,
    ): View? {
        var view = view
        if (view == null) {
            view = createCustomView(name, context, attrs)
        }

        // Returning null lets the normal inflater create views this factory did not build.
        if (view == null) return null
        view?.let {
            applyLanguage(it, attrs)
        }
        return view
    }
}
