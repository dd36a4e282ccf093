package com.dranerel.ridesafetysdk.domain.stream.machinevision

/**
 * Machine-vision settings of the stream.
 */
interface MachineVision
