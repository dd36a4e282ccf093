/*
 * Checks LanguageUtils and MapUtils under Robolectric. A chosen locale is saved and applied to
 * wrapped contexts. An empty saved language with a German system locale falls back to English.
 * MapUtils switches the map provider XMapView builds and posts each switch on the MAP_CHANG bus,
 * but ignores switches while a forced map type is stored. StoreUtils keeps the saved language and
 * forced type across calls, so the tests reset those keys themselves.
 */
package com.pelmenix.ebike.common

import android.os.Looper
import androidx.lifecycle.Observer
import com.welranor.livedatabus.EventBus
import com.welranor.utils.AppUtils
import com.welranor.utils.other.store.StoreUtils
import com.pelmenix.ebike.common.utils.language.LanguageUtils
import com.pelmenix.ebike.common.utils.map.MapUtils
import com.pelmenix.ebike.common.utils.map.google.GoogleMapHelp
import com.pelmenix.ebike.common.widget.XMapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageAndMapTest {
    /**
     * A getter, so each use fetches the Application Robolectric made for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before every test, ahead of any StoreUtils or LanguageUtils call.
        AppUtils.init(app, false)
    }

    @Test
    fun languageUtilsWrapsContextInChosenLocale() {
        LanguageUtils.changeLanguage(Locale.FRENCH, null)
        // The context starts from the app's current configuration, so any change of locale comes
        // from wrapContext alone.
        val wrapped = LanguageUtils.wrapContext(app.createConfigurationContext(app.resources.configuration))
        assertEquals("fr", wrapped.resources.configuration.locales[0].language)
        assertEquals(Locale.FRENCH, LanguageUtils.getSavedLocale())
    }

    @Test
    // LanguageUtils alone: the app's Application would already have put the English default in place at start.
    @Config(qualifiers = "de-rDE", application = android.app.Application::class)
    fun unsupportedSystemLanguageFallsBackToEnglish() {
        // Empty saved values leave wrapContext only the system locale, which the qualifiers set to
        // German.
        StoreUtils.putString("LOCALE_LANGUAGE", "")
        StoreUtils.putString("LOCALE_COUNTRY", "")
        val wrapped = LanguageUtils.wrapContext(app.createConfigurationContext(app.resources.configuration))
        assertEquals("en", wrapped.resources.configuration.locales[0].language)
    }

    @Test
    fun mapTypePicksProviderAndForcedTypeWins() {
        // -1 is written as the unforced value, so the next setMapType takes effect.
        StoreUtils.putInt("FORCE_MAP_TYPE", -1, "default")
        MapUtils.setMapType(1)
        assertTrue(XMapView(app).mapViewHelp is GoogleMapHelp)

        val posted = mutableListOf<Any?>()
        val observer = Observer<Any?> { posted += it }
        // The observer is registered before the switch so that the post is captured. The post is
        // delivered on the main looper, hence the idle below.
        EventBus.get<Any?>("MAP_CHANG").observeForeverX(observer)
        MapUtils.setMapType(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, MapUtils.mapType)
        // Exactly one event, carrying the new type 2.
        assertEquals(listOf<Any?>(2), posted)

        // While a type is forced, switching changes nothing and posts nothing.
        StoreUtils.putInt("FORCE_MAP_TYPE", 2, "default")
        MapUtils.setMapType(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, MapUtils.mapType)
        assertEquals(listOf<Any?>(2), posted)
        // Removes the observer and writes -1 back, so later tests start unforced.
        EventBus.get<Any?>("MAP_CHANG").unObserve(observer)
        StoreUtils.putInt("FORCE_MAP_TYPE", -1, "default")
    }
}
