/*
 * Installs a low-latency buffer policy on the player when it is an IjkExo3MediaPlayer, and leaves
 * any other player unchanged.
 */
package com.pelmenix.ebike.module.device.widget

import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.upstream.DefaultAllocator
import com.welranor.media.exoplay3.IjkExo3MediaPlayer
import com.welranor.media.video.EasyMediaInterface
import com.welranor.media.video.VideoData

/** Custom ExoPlayer buffer policy for the live stream player. */
internal object LiveLoadControlSetup : Function3<EasyMediaInterface, VideoData, Any, Unit> {
    override fun invoke(media: EasyMediaInterface, data: VideoData, player: Any) {
        if (player is IjkExo3MediaPlayer) {
            val allocator = DefaultAllocator(true, 16)
            // Buffers between 50 ms and 2500 ms and starts or resumes playback after only 50 ms.
            // The 13107200-byte target is 12.5 MiB, and the time thresholds take priority over it.
            val loadControl = DefaultLoadControl.Builder()
                .setBufferDurationsMs(50, 2500, 50, 50)
                .setTargetBufferBytes(13107200)
                .setPrioritizeTimeOverSizeThresholds(true)
                .setAllocator(allocator)
                .build()
            player.setLoadControl(loadControl)
        }
    }
}
