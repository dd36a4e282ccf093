/*
 * Builds a single-row adapter that shows a section title, with an optional loading view beside it.
 */
package com.pelmenix.ebike.common.adapter

import android.content.Context
import android.view.View
import com.welranor.adapter.recyclerview.common.CommonAdapter
import com.pelmenix.ebike.common.databinding.CommonItemHeaderStyle1Binding

fun createHeaderStyle1(context: Context, title: String, isLoadding: Boolean = false): CommonAdapter<String> {
    return CommonAdapter(
        context, listOf(title), CommonItemHeaderStyle1Binding::class.java,
        convert = { data ->
            val binding = binding<CommonItemHeaderStyle1Binding>()
            binding.titleTv.text = title
            binding.loadding.visibility = if (isLoadding) View.VISIBLE else View.GONE
        }
    )
}

/**
 * A section title row without the loading view.
 */
fun createHeader(context: Context, title: String): CommonAdapter<String> = createHeaderStyle1(context, title)
