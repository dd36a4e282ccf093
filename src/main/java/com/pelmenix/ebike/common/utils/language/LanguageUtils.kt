/*
 * Chooses and applies the app language. The choice comes from the language and country saved in
 * the store, or when nothing is saved, from the first supported locale matching the system
 * language, with English as the fallback. resolveSavedLocale returns null when the context already
 * shows that locale. updateContextLocale then rewrites the configuration only when there is a
 * change. init installs the context wrapper and reapplies the locale on every activity create and
 * resume. changeLanguage saves the new choice before applying it, because every other method reads
 * it from the store.
 */
package com.pelmenix.ebike.common.utils.language

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import androidx.core.app.ActivityCompat
import com.welranor.core.BaseUtils
import com.welranor.livedatabus.EventBus
import com.welranor.utils.ActivityLifecycleCallbacksAdapter
import com.welranor.utils.AppUtils
import com.welranor.utils.other.store.StoreUtils
import com.welranor.utils.ui.ActivityManager
import com.pelmenix.ebike.libcore.utils.flavors.isEnglishFrenchFlavor
import com.pelmenix.ebike.libcore.utils.flavors.isFrenchPreferredFlavor
import java.util.Locale

object LanguageUtils {
    private val defaultLocale = Locale.ENGLISH
    fun wrapContext(context: Context): Context {
        return updateContextLocale(context)
    }

    /**
     * Null means "already correct". For example, a context in fr_FR with "fr"/"FR" saved returns
     * null, while "en" saved returns Locale("en", "").
     */
    fun resolveSavedLocale(context: Context): Locale? {
        val localeFromContext = getCurrentLocale(context)
        val spLanguage = StoreUtils.getString("LOCALE_LANGUAGE")
        val spCountry = StoreUtils.getString("LOCALE_COUNTRY")
        if (spLanguage.isNotEmpty() && isSameLocale(localeFromContext, spLanguage, spCountry)) {
            return null
        }
        val targetLocale = if (spLanguage.isEmpty()) {
            // Matching is by language only. A system locale of fr_CA picks the French entry, then
            // fails the country check below, so French from the list is applied.
            LanguageUtils.getSupportedLocales().firstOrNull { it.second.language == localeFromContext.language }?.second
                ?: defaultLocale
        } else {
            Locale(spLanguage, spCountry)
        }
        val language = targetLocale.language
        val country = targetLocale.country
        if (isSameLocale(localeFromContext, language, country)) {
            return null
        }
        return targetLocale
    }

    fun updateContextLocale(context: Context): Context {
        val targetLocale = resolveSavedLocale(context) ?: return context
        val resources = context.getResources()
        val configuration: Configuration = context.getResources().getConfiguration()
        // Both the process default list and the given context's resources are updated. The
        // returned context is a new one built from that configuration.
        LocaleList.setDefault(LocaleList(targetLocale))
        configuration.setLocales(LocaleList(targetLocale))
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context.createConfigurationContext(configuration)
    }

    /**
     * Same choice as resolveSavedLocale, but it always returns the target locale, even when it is
     * already active.
     */
    fun getSavedLocale(): Locale {
        val spLanguage = StoreUtils.getString("LOCALE_LANGUAGE")
        val spCountry = StoreUtils.getString("LOCALE_COUNTRY")
        return if (spLanguage.isEmpty()) {
            val localeFromContext = getCurrentLocale(AppUtils.getApp())
            LanguageUtils.getSupportedLocales().firstOrNull { it.second.language == localeFromContext.language }?.second
                ?: defaultLocale
        } else {
            Locale(spLanguage, spCountry)
        }
    }

    /**
     * The order sets the display order and decides which entry the system-language match picks
     * first. The English/French flavor offers fr_FR, while the others offer plain French.
     */
    fun getSupportedLocales(): ArrayList<Pair<String,Locale>> {
      return if(isEnglishFrenchFlavor()) {
            arrayListOf( "English" to Locale.ENGLISH, "Français" to Locale.FRANCE)
        } else if (isFrenchPreferredFlavor()){
            arrayListOf(
                "English" to Locale.ENGLISH,
                "Français" to Locale.FRENCH,
                "简体中文" to Locale.CHINA,
                "日本語" to Locale.JAPAN
            )
        } else {
            arrayListOf(
                "English" to Locale.ENGLISH,
                "简体中文" to Locale.CHINA,
                "Français" to Locale.FRENCH,
                "日本語" to Locale.JAPAN,
            )
        }
    }

    fun getCurrentLocale(context: Context): Locale {
        // Only the first locale of the configuration is considered.
        return context.resources.configuration.locales.get(0)
    }

    fun init() {
        // Registers wrapContext with BaseUtils's context wrappers so other contexts can be wrapped
        // with it as well.
        BaseUtils.ensureContextWrappers().add { wrapContext(it) }
         AppUtils.getApp().registerActivityLifecycleCallbacks(object :
            ActivityLifecycleCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                // Reapplying to the application context as well as the activity keeps resources
                // looked up through AppUtils in the same language.
                updateContextLocale(AppUtils.getApp())
                updateContextLocale(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                updateContextLocale(AppUtils.getApp())
                updateContextLocale(activity)
            }
        })
    }

    /**
     * 对比App内语言和SP语言
     */
    fun isSameLocale(appLocale: Locale, spLanguage: String, spCountry: String): Boolean {
        // The country has to match as well, so a saved "fr" with an empty country differs from an
        // fr_FR context.
        return appLocale.language == spLanguage && appLocale.country == spCountry
    }

    fun changeLanguage(locale: Locale, curr: Activity?) {
        // The store is written first, because wrapContext and every later lookup read the new
        // value from it.
        StoreUtils.putString("LOCALE_LANGUAGE", locale.language)
        StoreUtils.putString("LOCALE_COUNTRY", locale.country)
        wrapContext(AppUtils.getApp())
        EventBus.get<Any?>("CHANG_LANGUAGE").post(null)
        // The passed activity is skipped, so it is not recreated here.
        ActivityManager.get().openActivities().forEach {
            if (it != curr)
                ActivityCompat.recreate(it)
        }
    }
}
