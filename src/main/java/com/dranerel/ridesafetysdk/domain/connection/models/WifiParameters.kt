package com.dranerel.ridesafetysdk.domain.connection.models

/**
 * Wi-Fi the camera is asked to join. [toString] is the QR payload, in the usual Wi-Fi QR form
 * `WIFI:T:WPA;S:<ssid>;P:<password>;H:<hidden>;;` (special characters escaped with a backslash).
 */
class WifiParameters(
    val ssid: String,
    val password: String,
    val hidden: Boolean
) {
    override fun toString(): String {
        val type = if (password.isEmpty()) "nopass" else "WPA"
        return "WIFI:T:$type;S:${escape(ssid)};P:${escape(password)};H:$hidden;;"
    }

    private fun escape(text: String): String =
        text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
            .replace(":", "\\:").replace("\"", "\\\"")
}
