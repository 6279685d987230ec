/*
 * A Serializable video entry whose isSelected flag starts false and is set after construction.
 */
package com.daltenix.lyricalstatus.model

import java.io.Serializable

class ModelSD(val name: String, val url: String,val height: Int, val width :Int): Serializable {
    var isSelected = false
}
