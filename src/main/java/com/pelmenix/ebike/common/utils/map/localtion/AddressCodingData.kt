package com.pelmenix.ebike.common.utils.map.localtion

/**
 * 反地理编码的结果
 * @param fwd 省市区（或地址的上一行）
 * @param posi 街道地址
 * @param country 国家
 * @param city 省/一级行政区
 * @param county 市/二级行政区
 * @param township 区县/三级行政区
 * @param section 道路
 * @param postalCode 邮编
 */
data class AddressCodingData(
    val fwd: String,
    val posi: String,
    val country: String,
    val city: String,
    val county: String,
    val township: String,
    val section: String,
    val postalCode: String,
)
