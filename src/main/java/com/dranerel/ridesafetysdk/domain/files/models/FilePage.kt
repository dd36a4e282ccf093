package com.dranerel.ridesafetysdk.domain.files.models

/**
 * One page of the camera's file list.
 */
data class FilePage(val currentPage: Int, val pageCount: Int, val files: List<FileItem>)
