// Stand-in for com.loper7.date_time_picker.dialog.CardDatePickerDialog of loper7's DateTimePicker (served
// only by JitPack), with the members the app calls under the names it calls them. A plain dialog with a year
// and a month picker (the only columns the app asks for) and two buttons; OK hands the picked date on.
package com.loper7.date_time_picker.dialog

import android.app.Dialog
import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {
    val yearPicker = NumberPicker(context)
    val monthPicker = NumberPicker(context)
    val okButton = Button(context)
    val cancelButton = Button(context)

    init {
        val start = Calendar.getInstance().apply { timeInMillis = builder.h ?: builder.j }
        yearPicker.minValue = 1970
        yearPicker.maxValue = 2100
        yearPicker.value = start.get(Calendar.YEAR)
        monthPicker.minValue = 1
        monthPicker.maxValue = 12
        monthPicker.value = start.get(Calendar.MONTH) + 1
        okButton.text = builder.okText
        cancelButton.text = builder.cancelText
        okButton.setOnClickListener {
            val picked = Calendar.getInstance().apply {
                clear()
                set(yearPicker.value, monthPicker.value - 1, 1)
            }
            dismiss()
            builder.onChoose?.invoke(picked.timeInMillis)
        }
        cancelButton.setOnClickListener { dismiss() }
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = builder.title })
            addView(LinearLayout(context).apply {
                if (0 in builder.k) addView(yearPicker)
                if (1 in builder.k) addView(monthPicker)
            })
            addView(LinearLayout(context).apply {
                addView(cancelButton)
                addView(okButton)
            })
        })
    }

    class Builder(private val context: Context) {
        internal var title = ""
        internal var cancelText = ""
        internal var okText = ""
        internal var onChoose: ((Long) -> Unit)? = null

        /** The date shown when nothing was picked before (ms). */
        var j: Long = System.currentTimeMillis()

        /** The date picked before (ms). */
        var h: Long? = null

        /** The columns to show: 0 year, 1 month. */
        var k: IntArray = intArrayOf(0, 1)
        var l: Int = 0
        var b: Boolean = true
        var c: Boolean = true
        var d: Boolean = true

        fun k(title: String): Builder = apply { this.title = title }

        fun i(cancelText: String): Builder = apply { this.cancelText = cancelText }

        fun j(okText: String, onChoose: (Long) -> Unit): Builder = apply {
            this.okText = okText
            this.onChoose = onChoose
        }

        fun a(): CardDatePickerDialog = CardDatePickerDialog(context, this)
    }

    companion object {
        @JvmField
        val m = Factory()
    }

    class Factory {
        fun a(context: Context): Builder = Builder(context)
    }
}
