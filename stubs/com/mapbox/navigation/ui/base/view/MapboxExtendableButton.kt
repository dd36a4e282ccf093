// Stand-in for com.mapbox.navigation.ui.base.view.MapboxExtendableButton of the Mapbox Navigation SDK v2 (not
// served by any registry): a round button with an icon.
package com.mapbox.navigation.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

class MapboxExtendableButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val iconImage = ImageView(context).also { addView(it) }

    class State(val icon: Int)

    fun setState(state: State) {
        iconImage.setImageResource(state.icon)
    }
}
