/*
 * Extension that hands six circular button style resources from this module to a
 * ViewStyleCustomization, one member call per style, so callers apply the whole set at once.
 */
package com.pelmenix.ebike.module.main.widget.mapbox

import com.mapbox.navigation.dropin.ViewStyleCustomization
import com.pelmenix.ebike.module.main.R

fun ViewStyleCustomization.applyCircleButtonStyles() {
    x(R.style.MapboxStyleAudioGuidanceButton_Circle)             // 语音提示按钮
    y(R.style.MapboxStyleCameraModeButton_Circle)               // 摄像头模式按钮
    C(R.style.MapboxStyleRecenterButton_Circle)                 // 重置地图按钮
    E(R.style.Main_MyCustomStartNavigationButtonCircular)                     // 开始导航按钮
    A(R.style.Main_MyCustomEndNavigationButtonCircular)                          // 结束导航按钮
    D(R.style.Main_MyCustomRoutePreviewButtonCircular)                 // 路线预览按钮
}
