/*
 * Shows a Google map with the my-location layer turned on, and toasts when the location button or
 * the blue location dot is tapped. onCreate requests the map asynchronously, and onMapReady then
 * enables the layer and registers this activity for both clicks.
 */
package com.pelmenix.ebike.module.main.view.activity

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.pelmenix.ebike.module.main.R

class MyLocationLayerActivity : AppCompatActivity(), GoogleMap.OnMyLocationButtonClickListener,
    GoogleMap.OnMyLocationClickListener, OnMapReadyCallback {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity_my_location)

        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called on the main thread once the map is ready.
        mapFragment.getMapAsync(this)
    }

    /**
     * Only suppresses the lint check; enabling the layer needs a location permission that is
     * granted at runtime.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        map.isMyLocationEnabled = true
        map.setOnMyLocationButtonClickListener(this)
        map.setOnMyLocationClickListener(this)
    }

    override fun onMyLocationButtonClick(): Boolean {
        Toast.makeText(this, "MyLocation button clicked", Toast.LENGTH_SHORT).show()
        // Returning false leaves the default action in place, which moves the camera to the user's
        // location.
        return false
    }

    override fun onMyLocationClick(location: Location) {
        Toast.makeText(this, "Current location:\n$location", Toast.LENGTH_LONG).show()
    }
}
