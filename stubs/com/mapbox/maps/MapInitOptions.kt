// Stand-in for com.mapbox.maps.MapInitOptions, ResourceOptions and ResourceOptionsManager of the Mapbox Maps
// SDK v10 (not served by any registry): they carry the access token to the map view.
package com.mapbox.maps

import android.content.Context

class ResourceOptions(val accessToken: String)

class ResourceOptionsManager private constructor(val resourceOptions: ResourceOptions) {
    companion object {
        fun getDefault(context: Context, defaultToken: String?): ResourceOptionsManager =
            ResourceOptionsManager(ResourceOptions(defaultToken.orEmpty()))
    }
}

class MapInitOptions(val context: Context, val resourceOptions: ResourceOptions)
