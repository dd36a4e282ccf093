/*
 * Models storage life as a percentage string: Error is fixed at "-1", and Remaining carries
 * whatever value it is given.
 */
package com.dranerel.ridesafetysdk.domain.camera.configuration.models

sealed class StorageHealth private constructor(val remainingLifePercentage: String) {

    object Error : StorageHealth("-1")

    class Remaining(lifePercentage: String) : StorageHealth(lifePercentage)
}
