/*
 * Plain record of a model picture: id, name and picture, empty by default.
 */
package com.pelmenix.ebike.module.main.mode.javabean

data class BikeModelImgData (
    var modelPictureId: String = "",
    var name: String = "",
    var picture: String = ""
)
