/*
 * Lists the app brands, each with an integer code, and lazily sets the current brand to Storck.
 */
package com.pelmenix.ebike.libcore.utils.flavors

/**
 * app类型
 */
enum class AppType(val code: Int) {
    Pelmenix(0x64),

    TOTEM(0x6c),

    CNTD(0x6d),

    NEOMOUV(0x6f),

    Storck(0x71),

    Mixte(0x72),

    IGO(0x73);

    companion object {
        /** 当前 app 类型 */
        val type by lazy { Storck }
    }
}
