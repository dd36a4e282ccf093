// Stand-in for com.mapbox.navigation.dropin.actionbutton.ActionButtonDescription of the Mapbox Navigation SDK v2
// drop-in UI (not served by any registry): a custom button and where it goes in the drop-in's button column.
package com.mapbox.navigation.dropin.actionbutton

import android.view.View

class ActionButtonDescription(val view: View, val position: Position) {
    enum class Position { START, END }
}
