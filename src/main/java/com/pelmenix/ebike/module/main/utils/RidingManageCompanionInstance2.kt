/*
 * Lazily creates one RidingManage and shares it through an extension on its Companion.
 */
package com.pelmenix.ebike.module.main.utils

val RidingManage.Companion.instance: RidingManage by lazy { RidingManage() }
