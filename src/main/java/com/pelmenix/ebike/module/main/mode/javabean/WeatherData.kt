package com.pelmenix.ebike.module.main.mode.javabean

/**
 * Current weather at the phone's location.
 */
data class WeatherData(
    var windSpeed: Float = 0f,
    var windDeg: Int = 0,
    var humidity: Float = 0f,
    var temp: Float = 0f,
    var icon: String = "",
    var pressure: Float = 0f,
    var visibility: Float = 0f,
)
