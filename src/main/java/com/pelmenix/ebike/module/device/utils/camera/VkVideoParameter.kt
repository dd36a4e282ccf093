/*
 * Pairs each SDK VideoParameter with two labels. The short label gives only the resolution, and
 * the select label adds the frame rate. Select lists show the select label through showText().
 * fromVideoParameter() maps an SDK value back to its entry.
 */
package com.pelmenix.ebike.module.device.utils.camera

import com.dranerel.ridesafetysdk.domain.stream.models.VideoParameter
import com.pelmenix.ebike.common.dialog.IBaseSelectList

/**
 * 视频参数
 */
enum class VkVideoParameter(
    val parameter: VideoParameter,
    val lable: String,
    val lableSelect: String
) : IBaseSelectList {
    OF_480P_15FPS(VideoParameter.OF_480P_15FPS, "480P", "480P 15FPS"),
    OF_480P_30FPS(VideoParameter.OF_480P_30FPS, "480P", "480P 30FPS"),

    OF_720P_15FPS(VideoParameter.OF_720P_15FPS, "720P", "720P 15FPS"),
    OF_720P_30FPS(VideoParameter.OF_720P_30FPS, "720P", "720P 30FPS"),

    OF_1080P_15FPS(VideoParameter.OF_1080P_15FPS, "1080P", "1080P 15FPS"),
    OF_1080P_30FPS(VideoParameter.OF_1080P_30FPS, "1080P", "1080P 30FPS"),
    ;

    /**
     * Returns the frame-rate label, so the two entries of one resolution stay distinct in a list.
     */
    override fun showText(): String {
        return lableSelect
    }

    companion object {

        /**
         * Maps one-to-one, e.g. VideoParameter.OF_720P_15FPS gives OF_720P_15FPS. Any SDK value
         * not listed falls back to OF_1080P_30FPS.
         */
        fun fromVideoParameter(parameter: VideoParameter): VkVideoParameter {
            return when (parameter) {
                VideoParameter.OF_480P_15FPS -> VkVideoParameter.OF_480P_15FPS
                VideoParameter.OF_480P_30FPS -> VkVideoParameter.OF_480P_30FPS
                VideoParameter.OF_720P_15FPS -> VkVideoParameter.OF_720P_15FPS
                VideoParameter.OF_720P_30FPS -> VkVideoParameter.OF_720P_30FPS
                VideoParameter.OF_1080P_15FPS -> VkVideoParameter.OF_1080P_15FPS
                VideoParameter.OF_1080P_30FPS -> VkVideoParameter.OF_1080P_30FPS
                else -> VkVideoParameter.OF_1080P_30FPS
            }
        }
    }
}
