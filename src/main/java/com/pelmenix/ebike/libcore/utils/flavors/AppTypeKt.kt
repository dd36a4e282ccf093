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

/*
 * Flavour predicates. Each flavour is a set of brands; the current brand (AppType.type) decides.
 */

/** 带蓝牙的版本：除 IGO 外都连接车辆蓝牙；否则车辆信息只打开信息页 */
val isBleFlavor: Boolean
    get() = getAppType() != AppType.IGO

/** 精简版：骑行页没有趋势页 */
val isLiteAppType: Boolean
    get() = getAppType() == AppType.IGO

/** 基础版：车辆设置里不显示自定义骑行模式、下次保养和车辆信息 */
fun isBasicAppType() = getAppType() == AppType.IGO

/** 定制版（用户等级区分默认车图） */
fun isCustomAppType() = getAppType() == AppType.CNTD

/** 定制版：不打开车辆信息控制页 */
fun isCustomFlavor() = getAppType() == AppType.CNTD

/** 换用另一套发现页图标颜色的版本 */
fun isAlternateFlavor() = getAppType() == AppType.Mixte

/** 合作方版本：不显示自动锁车设置 */
fun isPartnerFlavor() = getAppType() == AppType.TOTEM

/** 经销商版本：不显示自动锁车设置 */
fun isDistributorFlavor() = getAppType() == AppType.Mixte

/** 只有英文和法文（法国）的版本 */
fun isEnglishFrenchFlavor() = getAppType() == AppType.NEOMOUV

/** 语言列表为英文、法文、中文、日文的版本 */
fun isFrenchPreferredFlavor() = getAppType() == AppType.TOTEM

/** 不显示资讯通知设置的版本 */
fun isNewsHiddenFlavor() = getAppType() == AppType.IGO

/** 路线详情可以显示二维码的版本 */
fun supportsQrCode() = getAppType() == AppType.Pelmenix || getAppType() == AppType.Storck
