/*
 * Holds the address returned by a file upload, which is empty by default.
 */
package com.pelmenix.ebike.common.mode.javabean

data class FileUploadData(
    var url: String = ""  //URL
)
