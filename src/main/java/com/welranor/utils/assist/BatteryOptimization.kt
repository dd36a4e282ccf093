package com.welranor.utils.assist

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the user to exempt the app from battery optimisation, then runs [grantedBlock]. The block
 * runs in every case: at once when the app is already exempt or the request cannot be shown, else
 * when the system dialog closes, whatever the answer.
 */
@SuppressLint("BatteryLife")
fun ComponentActivity.ignoreBatteryOptimization(grantedBlock: () -> Unit) {
    val manager = getSystemService(Context.POWER_SERVICE) as PowerManager
    if (manager.isIgnoringBatteryOptimizations(packageName)) {
        grantedBlock()
        return
    }
    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName"))
    if (intent.resolveActivity(packageManager) == null) {
        grantedBlock()
        return
    }
    // Registered on the registry directly, so the request also works after onStart.
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    launcher = activityResultRegistry.register(
        "ignoreBatteryOptimization#" + System.nanoTime(),
        ActivityResultContracts.StartActivityForResult()
    ) {
        launcher?.unregister()
        grantedBlock()
    }
    try {
        launcher.launch(intent)
    } catch (e: Exception) {
        launcher.unregister()
        grantedBlock()
    }
}
