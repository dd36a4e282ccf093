/*
 * Holds the title and icon resource ids of one bottom-navigation tab; Builder.a makes an item from
 * the same two ids.
 */
package com.welranor.bottomnavigation

/**
 * 底部导航的一项：标题和图标的资源 id
 */
class AHBottomNavigationItem(val titleRes: Int, val drawableRes: Int) {

    class Builder(private val titleRes: Int, private val drawableRes: Int) {
        /**
         * 创建这一项
         */
        fun a(): AHBottomNavigationItem = AHBottomNavigationItem(titleRes, drawableRes)
    }
}
