/*
 * Swaps each {{name}} placeholder for a looked-up resource string; text lacking "{{" returns as
 * the same instance.
 */
@file:JvmName("ResLaterHandleKt")

package com.pelmenix.ebike.common.utils.language

private val placeholder = Regex("\\{\\{[^{}]+\\}\\}")

/**
 * 处理文字里的 "{{name}}"：替换成字符串资源 name 的当前语言文字（找不到时为空）
 */
fun resLaterHandle(text: CharSequence?): CharSequence? {
    if (text == null || !text.contains("{{")) return text
    return placeholder.replace(text, ResLaterHandleResult(text))
}
