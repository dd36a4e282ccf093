/*
 * Lets callers reach a list's PageHelp through this interface; an implementer without paging may
 * return null.
 */
package com.welranor.xrecycleview

/**
 * 持有分页信息的一方（列表），ViewModel 通过它读写页码
 */
interface PageHelpListener {
    val pageHelp: PageHelp?
}
