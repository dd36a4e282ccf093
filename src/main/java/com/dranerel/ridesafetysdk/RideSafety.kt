/*
 * Holds one instance of each SDK component for the whole process. initialize() builds every
 * component around a single connection and gateway cache, taking its context from Presentation,
 * which RideSafetyInitializer sets up. Each accessor throws RideSafetyInitializationStateException
 * until initialize() has assigned the fields it checks.
 */
package com.dranerel.ridesafetysdk

import com.dranerel.ridesafetysdk.data.sources.connection.cache.RideSafetyGatewayCache
import com.dranerel.ridesafetysdk.domain.camera.Camera
import com.dranerel.ridesafetysdk.domain.camera.RideSafetyCamera
import com.dranerel.ridesafetysdk.domain.connection.Connection
import com.dranerel.ridesafetysdk.domain.connection.RideSafetyConnection
import com.dranerel.ridesafetysdk.domain.connection.Services
import com.dranerel.ridesafetysdk.domain.connection.models.exceptions.RideSafetyInitializationStateException
import com.dranerel.ridesafetysdk.domain.files.Files
import com.dranerel.ridesafetysdk.domain.files.RideSafetyFiles
import com.dranerel.ridesafetysdk.domain.logger.Diagnostics
import com.dranerel.ridesafetysdk.domain.logger.Logger
import com.dranerel.ridesafetysdk.domain.logger.RideSafetyDiagnostics
import com.dranerel.ridesafetysdk.domain.notification.Notification
import com.dranerel.ridesafetysdk.domain.notification.RideSafetyNotification
import com.dranerel.ridesafetysdk.domain.player.Player
import com.dranerel.ridesafetysdk.domain.player.RideSafetyPlayer
import com.dranerel.ridesafetysdk.domain.stream.RideSafetyStream
import com.dranerel.ridesafetysdk.domain.stream.Stream
import com.dranerel.ridesafetysdk.domain.stream.machinevision.MachineVision
import com.dranerel.ridesafetysdk.domain.stream.machinevision.RideSafetyMachineVision
import com.dranerel.ridesafetysdk.ui.Presentation

import java.util.UUID

object RideSafety {
  /**
   * Set once, when the object is first loaded: a random UUID in lowercase with its hyphens
   * replaced by underscores.
   */
  internal var uuid: String = UUID.randomUUID()
      .toString()
      .lowercase()
      .replace("-", "_")

  /**
   * All component fields stay null until initialize() runs, and the accessors' null checks rely on
   * that.
   */
  private var rideSafetyConnection: Connection? = null
  private var rideSafetyFiles: Files? = null
  private var rideSafetyStream: Stream? = null
  private var rideSafetyPlayer: Player? = null
  private var rideSafetyNotification: Notification? = null
  private var rideSafetyDiagnostics: Diagnostics? = null
  private var rideSafetyCamera: Camera? = null
  private var rideSafetyMachineVision: MachineVision? = null

  /**
   * Runs on first access to the object, before initialize() or any accessor, so Logger is always
   * ready first.
   */
  init {
    Logger.initialize()
  }

  /**
   * Each call builds fresh instances and overwrites the fields, so references taken from earlier
   * accessor calls keep pointing at the old components. It returns the object itself so calls can
   * be chained.
   */
  @JvmStatic
  fun initialize(): RideSafety {
    // One cache instance is shared by the connection and the player.
    val gatewayCache = RideSafetyGatewayCache(Presentation.applicationContext())

    rideSafetyConnection = RideSafetyConnection(Presentation.applicationContext(), gatewayCache)
    // The connection must exist before this line, because every component that follows either
    // takes it or sits beside it.
    rideSafetyNotification = RideSafetyNotification(rideSafetyConnection!!)

    // The cast relies on RideSafetyConnection also implementing Services; if it didn't, the cast
    // would throw ClassCastException.
    rideSafetyMachineVision = RideSafetyMachineVision(rideSafetyConnection as Services)
    // Machine vision is built first because the stream takes it as a constructor argument.
    rideSafetyStream = RideSafetyStream(rideSafetyConnection as Services, rideSafetyMachineVision!!)
    rideSafetyPlayer = RideSafetyPlayer(gatewayCache)
    rideSafetyFiles = RideSafetyFiles(rideSafetyConnection as Services)

    rideSafetyCamera = RideSafetyCamera(rideSafetyConnection as Services)
    rideSafetyDiagnostics = RideSafetyDiagnostics()

    return RideSafety
  }

  fun camera(): Camera {
    if (rideSafetyConnection == null || rideSafetyCamera == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyCamera!!
  }

  fun connection(): Connection {
    if (rideSafetyConnection == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyConnection!!
  }

  fun diagnostics(): Diagnostics {
    // The guard checks the camera rather than diagnostics. A null diagnostics field is reported
    // separately through UninitializedPropertyAccessException, not the SDK's initialization
    // exception.
    if (rideSafetyConnection == null || rideSafetyCamera == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyDiagnostics
        ?: throw UninitializedPropertyAccessException(
            "lateinit property rideSafetyDiagnostics has not been initialized"
        )
  }

  fun files(): Files {
    if (rideSafetyConnection == null || rideSafetyFiles == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyFiles!!
  }

  fun notification(): Notification {
    // Only the notification field is checked here, unlike the other accessors, which also check
    // the connection.
    if (rideSafetyNotification == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyNotification!!
  }

  fun player(): Player {
    if (rideSafetyConnection == null || rideSafetyPlayer == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyPlayer!!
  }

  fun stream(): Stream {
    if (rideSafetyConnection == null || rideSafetyStream == null) {
      throw RideSafetyInitializationStateException(
          "RideSafety SDK is not initialized. Please initialize the SDK first."
      )
    }

    return rideSafetyStream!!
  }
}
