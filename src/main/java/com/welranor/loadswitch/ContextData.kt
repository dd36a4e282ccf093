package com.welranor.loadswitch

import androidx.annotation.DrawableRes

/**
 * What a loading, retry or empty view shows.
 * @param text message; null shows the view's default text
 * @param code error code shown with a retry message; 0 shows none
 * @param icon image; 0 shows the view's default image
 * @param buttonText button text; null shows the default text and "" hides the button
 */
data class ContextData(
    val text: String? = null,
    val code: Int = 0,
    @DrawableRes val icon: Int = 0,
    val buttonText: String? = null
)
