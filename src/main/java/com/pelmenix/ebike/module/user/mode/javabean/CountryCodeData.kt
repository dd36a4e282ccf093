/*
 * Country dialing-code entry that a selection list can display.
 */
package com.pelmenix.ebike.module.user.mode.javabean

import com.pelmenix.ebike.common.dialog.IBaseSelectList

data class CountryCodeData(

    var countryCode: String =  "",

    var countryName: String = ""

): IBaseSelectList {
    /**
     * For code 44 and name UK, this yields "+44(UK)".
     */
    override fun showText(): String = "+$countryCode($countryName)"
}
