@file:JvmName("AppTypeKt")

package com.pelmenix.ebike.libcore.utils.flavors

fun getAppType(): AppType = AppType.type

/**
 * Each check compares against AppType.type, so only isStorck() can be true.
 */
fun isCntd() = getAppType() == AppType.CNTD
fun isPelmenix() = getAppType() == AppType.Pelmenix
fun isNeomouv() = getAppType() == AppType.NEOMOUV
fun isStorck() = getAppType() == AppType.Storck
