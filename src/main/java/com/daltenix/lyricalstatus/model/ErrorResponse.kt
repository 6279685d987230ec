/*
 * Holds the message text of an error reply.
 */
package com.daltenix.lyricalstatus.model

data class ErrorResponse(
    val message: String
)
