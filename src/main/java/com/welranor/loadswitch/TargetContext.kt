package com.welranor.loadswitch

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 *  用于衔接页面的 Context 信息
 */
data class TargetContext(
    val context: Context, //ParentView的上下文
    val parentView: ViewGroup,
    val oldContent: View,
    val childIndex: Int //原布局在父布局的位置
)
