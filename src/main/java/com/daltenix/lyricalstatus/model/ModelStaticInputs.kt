/*
 * Bundles a name and a video path with two JSON arrays, stored as given.
 */
package com.daltenix.lyricalstatus.model

import org.json.JSONArray

class ModelStaticInputs(
    val name: String,
    val videoPath: String,
    val prefix: JSONArray,
    val postfix: JSONArray
) {
}
