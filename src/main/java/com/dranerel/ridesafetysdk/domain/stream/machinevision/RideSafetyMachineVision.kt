/*
 * Implements MachineVision with no members, keeping only the given Services.
 */
package com.dranerel.ridesafetysdk.domain.stream.machinevision

import com.dranerel.ridesafetysdk.domain.connection.Services

internal class RideSafetyMachineVision(private val services: Services) : MachineVision
