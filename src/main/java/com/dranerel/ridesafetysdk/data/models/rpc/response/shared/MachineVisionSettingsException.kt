/*
 * Returns a fresh MachineVisionSettingsResponse built only from its defaults, so enabled is false
 * on each call.
 */
package com.dranerel.ridesafetysdk.data.models.rpc.response.shared

import com.dranerel.ridesafetysdk.data.models.rpc.response.MachineVisionSettingsResponse

class MachineVisionSettingsException {
    operator fun invoke(): MachineVisionSettingsResponse = MachineVisionSettingsResponse()
}
