/*
 * Makes a set of AnimCheckBoxes act as one choice: when a box becomes checked, every other checked
 * box is unchecked with animation, and clicks cannot uncheck a box.
 */
package com.welranor.animcheckbox

/**
 * 让几个 [AnimCheckBox] 单选：选中一个时取消其他的，点已选中的不会取消
 */
class AnimCheckSingleHelp {
    private val boxes = mutableListOf<AnimCheckBox>()
    private var listener: ((AnimCheckBox, Boolean) -> Unit)? = null

    fun add(vararg boxes: AnimCheckBox) {
        boxes.forEach { box ->
            if (box in this.boxes) return@forEach
            this.boxes.add(box)
            box.uncheckOnClick = false
            // Replaces any listener already on the box; other boxes are unchecked with notify
            // false, so this listener is not re-entered for them.
            box.setOnCheckedChangeListener { changed, checked ->
                if (checked) {
                    this.boxes.filter { it !== changed && it.isChecked }.forEach { it.y(false, true, false) }
                }
                listener?.invoke(changed, checked)
            }
        }
    }

    /**
     * 选中变化的监听（框，是否选中）
     */
    fun setOnCheckedChangeListener(listener: (AnimCheckBox, Boolean) -> Unit) {
        this.listener = listener
    }
}
