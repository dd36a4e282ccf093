package com.dranerel.ridesafetysdk.domain.logger

/**
 * Public diagnostics handle.
 */
interface Diagnostics
