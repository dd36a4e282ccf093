package com.pelmenix.ebike.module.user.mode.javabean

import java.io.Serializable

/**
 * An SOS (emergency) contact. An empty [id] is a new contact; /contact with an id edits that one.
 */
data class SosListData(
    var id: String = "",
    var contactName: String = "",
    var phoneNumber: String = "",
    var countryCode: String = "",
    var countryName: String = ""
) : Serializable {

    /**
     * The number as shown in the list, e.g. "+49 1701234567"; without a country code only the number.
     */
    fun phoneUi(): String = if (countryCode.isEmpty()) phoneNumber else "+$countryCode $phoneNumber"
}
