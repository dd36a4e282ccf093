/*
 * Keeps a test integer, and aaa hands MainHandle.runOnMain a block that logs it at debug level
 * after a fixed prefix.
 */
package com.pelmenix.ebike.module.main.mode.javabean

import com.welranor.utils.other.LogUtils
import com.welranor.utils.other.MainHandle
import java.util.LinkedList

class TestData(
    var test: Int = 1
) {

    init {
        for (s in LinkedList<String>()) {
        }
        MainHandle.runOnMain {

        }
    }

    fun aaa() {
        MainHandle.runOnMain {
            LogUtils.d("aaaaaaaaaaa" + test)
        }
    }
}
