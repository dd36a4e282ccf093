/*
 * Builds the login agreement sentence with two colored, tappable phrases and handles their taps.
 * Each tap opens the user protocol screen through RouterJump with the type the span was created
 * with: 1 for the first phrase and 2 for the second.
 */
package com.pelmenix.ebike.module.login.view.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.welranor.utils.other.spannable.XClickableSpan
import com.welranor.utils.ui.resources.ResUtils
import com.pelmenix.ebike.common.utils.jump.RouterJump
import com.pelmenix.ebike.module.login.R

class LoginXieyiClick : XClickableSpan {
    private var type: Int = 0

    /**
     * @param type 协议类型，点击时传给 RouterJump
     */
    constructor(type: Int) {
        this.type = type
    }

    override fun onClick(widget: View) {
        RouterJump.startUserProtocols(type)
    }

    companion object {
        fun buildAgreementText(): SpannableStringBuilder {
            try {
                val text2 = ResUtils.getString(R.string.ui_page_login_acknowledge_2)
                val text3 = ResUtils.getString(R.string.ui_page_login_acknowledge_3)

                val ssb = SpannableStringBuilder(ResUtils.getString(R.string.ui_page_login_acknowledge_1))

                // indexOf finds only the first match, and a phrase missing from the sentence gives
                // -1 and gets no spans. For example, a phrase at index 5 with length 4 covers 5
                // until 9.
                val start1 = ssb.indexOf(text2)
                if (start1 >= 0) {
                    val end1 = start1 + text2.length
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
                    ssb.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(LoginXieyiClick(1), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                val start2 = ssb.indexOf(text3)
                if (start2 >= 0) {
                    val end2 = start2 + text3.length
                    ssb.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(LoginXieyiClick(2), start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                return ssb

            } catch (ignored: Throwable) {
                return SpannableStringBuilder()
            }

        }
    }
}
