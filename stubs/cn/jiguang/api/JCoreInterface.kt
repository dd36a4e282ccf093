// Stand-in for cn.jiguang.api.JCoreInterface of the JPush core (jcore) client (not served by any
// registry). Only the members the app calls; there is no push server, so no registration id is issued.
package cn.jiguang.api

import android.content.Context

object JCoreInterface {
    var countryCode: String? = null
        private set

    @JvmStatic
    fun testCountryCode(code: String) {
        countryCode = code
    }

    /** Empty: only JPush's servers issue registration ids. */
    @JvmStatic
    fun getRegistrationID(context: Context): String = ""
}
