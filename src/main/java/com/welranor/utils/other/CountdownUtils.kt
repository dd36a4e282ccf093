package com.welranor.utils.other

import android.os.CountDownTimer
import android.widget.TextView

/**
 * Countdown on a "send code" button: [d] disables the view and shows [tickFormat] with the
 * seconds left ("Resend(%d s)"); at the end the view shows [finishText] and is enabled again.
 */
class CountdownUtils(
    private val total: Long,
    private val step: Long,
    private val finishText: String,
    private val tickFormat: String
) {
    private var timer: CountDownTimer? = null
    private var view: TextView? = null

    /** Starts the countdown on [view], restarting one already running. */
    fun d(view: TextView) {
        c()
        this.view = view
        view.isEnabled = false
        view.text = String.format(tickFormat, (total + 999) / 1000)
        timer = object : CountDownTimer(total, step) {
            override fun onTick(millisUntilFinished: Long) {
                this@CountdownUtils.view?.text = String.format(tickFormat, (millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                this@CountdownUtils.view?.let {
                    it.text = finishText
                    it.isEnabled = true
                }
                timer = null
            }
        }.start()
    }

    /** Stops the countdown and lets go of the view; the view keeps its current text. */
    fun c() {
        timer?.cancel()
        timer = null
        view = null
    }
}
