/*
 * A short-lived activity that forwards each intent to a callback set in the companion, then
 * finishes itself. onCreate and onNewIntent both go through dispatchIntent, so a fresh launch and
 * a relaunch behave the same. Errors from the callback are printed and swallowed.
 */
package com.welranor.utils.ui.notify

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 *  通知使用的活动
 */
open class NotifyActivity : Activity() {

    private fun dispatchIntent(intent: Intent?) {
        runCatching {
            if (intent != null) {
                // Receives the application context, because the activity finishes immediately
                // afterwards.
                callback?.invoke(applicationContext, intent)
            }
        }.onFailure {
            it.printStackTrace()
        }
        // Runs even when the intent or callback is null or the callback threw.
        finish()
    }

    companion object {
        /**
         * Static, so it outlives each activity instance until it is replaced. While it is null,
         * intents are dropped.
         */
        private var callback: ((Context, Intent) -> Unit)? = null
        fun setCallback(callback: ((Context, Intent) -> Unit)?) {
            this.callback = callback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        runCatching {
            super.onCreate(savedInstanceState)
            // FLAG_SECURE：禁止截屏
            window.setFlags(
                0X00002000,
                0X00002000
            )
            dispatchIntent(intent)
        }.onFailure {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        runCatching {
            super.onNewIntent(intent)
            dispatchIntent(intent)
        }.onFailure {
            finish()
        }
    }
}
