/*
 * Empty implementation of the Diagnostics handle.
 */
package com.dranerel.ridesafetysdk.domain.logger

internal class RideSafetyDiagnostics : Diagnostics
