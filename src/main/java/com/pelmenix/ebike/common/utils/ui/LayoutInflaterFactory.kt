/*
 * Installs a language-aware Factory2 on the LayoutInflater of every activity by registering
 * lifecycle callbacks on the Application once per process. During inflation, each view request
 * first goes through the AppCompatActivity delegate, if there is one. Its result, which may be
 * null, is then passed with the original arguments to LanguageLayoutInflaterFactory. Whatever that
 * factory returns is the view that inflation uses. Call install early, before activities start, so
 * that every activity's callback fires.
 */
package com.pelmenix.ebike.common.utils.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.pelmenix.ebike.common.utils.language.LanguageLayoutInflaterFactory

/**
 * 给每个 Activity 的 LayoutInflater 装上语言处理（LanguageLayoutInflaterFactory）
 */
object LayoutInflaterFactory {
    /**
     * Guards against registering the lifecycle callbacks a second time when install is called
     * again.
     */
    private var installed = false

    fun install(context: Context) {
        if (installed) return
        installed = true
        val app = context.applicationContext as Application
        app.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacksAdapter() {
            // Before Activity.onCreate, so the factory is in place before any layout is inflated.
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                val inflater = LayoutInflater.from(activity)
                // A LayoutInflater accepts a factory only once. An inflater that already has one
                // keeps it, and that activity gets no language handling.
                if (inflater.factory2 != null) return
                val language = LanguageLayoutInflaterFactory(activity)
                LayoutInflaterCompat.setFactory2(inflater, object : LayoutInflater.Factory2 {
                    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
                        // AppCompat's own widget substitution runs first, as its factory would.
                        val view = (activity as? AppCompatActivity)?.delegate?.createView(parent, name, context, attrs)
                        // The AppCompat view is handed over rather than returned, so the language
                        // factory can adjust it or create its own view when it is null.
                        return language(parent, name, context, attrs, view)
                    }

                    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
                        // The parentless overload forwards here with a null parent, so both entry
                        // points share one path.
                        return onCreateView(null, name, context, attrs)
                    }
                })
            }
        })
    }
}
