/*
 * Immutable holder for a name, a video path and prefix and postfix JSON arrays.
 */
package com.daltenix.lyricalstatus.models

import org.json.JSONArray

class ModelStaticInputs constructor(
    val name: String,
    val videoPath: String,
    val prefix: JSONArray,
    val postfix: JSONArray
)
