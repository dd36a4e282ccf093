/*
 * Two inner objects share this instance's state and are returned by configuration() and device().
 * Configurations are keyed by name and devices by unique identifier. Every listener receives a
 * snapshot when it registers and again after each change.
 */
package com.dranerel.ridesafetysdk.data.sources.connection.cache

import android.content.Context
import com.dranerel.ridesafetysdk.data.models.mdns.GatewayConfiguration
import com.dranerel.ridesafetysdk.domain.connection.models.Device
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Configurations live in memory (they come from discovery); paired devices are kept in the SDK's
 * SharedPreferences as JSON.
 */
internal class RideSafetyGatewayCache(context: Context) : GatewayCache {

    private val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
    /**
     * Stored device JSON that has extra fields still decodes instead of failing.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val serializer = ListSerializer(Device.serializer())

    /**
     * Copy-on-write lists let listeners be added or notified from several threads without a
     * ConcurrentModificationException during forEach.
     */
    private val configurations = CopyOnWriteArrayList<GatewayConfiguration>()
    private val configurationListeners = CopyOnWriteArrayList<GatewayCache.Listener<List<GatewayConfiguration>>>()
    private val deviceListeners = CopyOnWriteArrayList<GatewayCache.Listener<List<Device>>>()

    /**
     * Volatile, so a selection made on one thread is seen by selected() on another.
     */
    @Volatile
    private var selected: GatewayConfiguration? = null

    private val configurationCache = object : GatewayCache.ConfigurationCache {
        override fun configurations(listener: GatewayCache.Listener<List<GatewayConfiguration>>) {
            configurationListeners.add(listener)
            // toList hands each listener a copy, so later adds or removes do not change a list it
            // already holds.
            listener.onChanged(configurations.toList())
        }

        override fun add(configuration: GatewayConfiguration) {
            // Adding a name that is already present replaces that entry and moves it to the end of
            // the list.
            configurations.removeAll { it.name() == configuration.name() }
            configurations.add(configuration)
            configurationListeners.forEach { it.onChanged(configurations.toList()) }
        }

        override fun remove(configuration: GatewayConfiguration) {
            if (configurations.removeAll { it.name() == configuration.name() }) {
                configurationListeners.forEach { it.onChanged(configurations.toList()) }
            }
        }

        override fun find(name: String): GatewayConfiguration? = configurations.firstOrNull { it.name() == name }

        override fun selected(): GatewayConfiguration? = selected

        // Accepts any configuration, whether or not it is in the list, and null clears the
        // selection.
        override fun select(configuration: GatewayConfiguration?) {
            selected = configuration
        }
    }

    private val deviceCache = object : GatewayCache.DeviceCache {
        override fun paired(listener: GatewayCache.Listener<List<Device>>) {
            deviceListeners.add(listener)
            listener.onChanged(load())
        }

        override fun add(device: Device) {
            // Re-adding a known identifier replaces the stored device and moves it to the end.
            save(load().filter { it.uniqueIdentifier() != device.uniqueIdentifier() } + device)
        }

        override fun remove(uniqueIdentifier: String) {
            save(load().filter { it.uniqueIdentifier() != uniqueIdentifier })
        }

        override fun unpair(uniqueIdentifier: String) {
            remove(uniqueIdentifier)
        }
    }

    private fun load(): List<Device> {
        val text = prefs.getString(KEY_DEVICES, null) ?: return emptyList()
        // Unreadable JSON yields an empty list, so the next add or remove overwrites it with only
        // the new contents.
        return runCatching { json.decodeFromString(serializer, text) }.getOrDefault(emptyList())
    }

    private fun save(devices: List<Device>) {
        // apply writes in the background, and listeners get the list passed in rather than a fresh
        // read.
        prefs.edit().putString(KEY_DEVICES, json.encodeToString(serializer, devices)).apply()
        deviceListeners.forEach { it.onChanged(devices) }
    }

    override fun configuration(): GatewayCache.ConfigurationCache = configurationCache

    override fun device(): GatewayCache.DeviceCache = deviceCache

    companion object {
        private const val PREFERENCES = "ride_safety_gateway_cache"
        private const val KEY_DEVICES = "paired_devices"
    }
}
