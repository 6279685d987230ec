/*
 * Serializable record for a file's name, path, type, tags, duration, size, dimensions, id,
 * modification time and selection flag, so instances can pass through Java serialization. Its five
 * constructors differ only in which of name, path, type, height and width they take. Every
 * property not given to a constructor ends as an empty string, zero or false.
 */
package com.daltenix.lyricalstatus.models

import java.io.Serializable

class ModelSD : Serializable {
    var name: String
    var type: String
    var filepath: String
    var tags: String
    var duration = 0
    var height: Int
    var width: Int
    /**
     * Starts false and no constructor changes it; callers toggle it afterwards.
     */
    var isSelected = false
    var fileid: Int
    var size = 0f
    var lastModified : Long
    /**
     * Each non-null property without an initializer must be assigned in every constructor;
     * duration, isSelected and size rely on their declared defaults instead.
     */
    constructor() {
        name = ""
        type = ""
        filepath = ""
        tags = ""
        height = 0
        width = 0
        fileid = 0
        lastModified = 0
    }
    constructor(name: String, filepath: String) {
        this.name = ""
        type = ""
        this.filepath = ""
        tags = ""
        this.name = name
        this.filepath = filepath
        height = 0
        width = 0
        fileid = 0
        lastModified = 0
    }
    /**
     * The name is typed nullable, but the `!!` throws NullPointerException when it is null, so
     * callers must pass a value.
     */
    constructor(name: String?, filePath: String, type: String) {
        this.name = ""
        this.type = ""
        this.filepath = ""
        tags = ""
        this.filepath = filePath
        this.name = name!!
        this.type = type
        height = 0
        width = 0
        fileid = 0
        lastModified = 0
    }

    constructor(name: String, filepath: String, height: Int, width: Int) {
        this.name = ""
        type = ""
        this.filepath = ""
        tags = ""
        this.name = name
        this.filepath = filepath
        this.height = height
        this.width = width
        fileid = 0
        lastModified = 0
    }

    /**
     * Taking type first keeps this signature distinct from the four-argument one, which starts
     * with name and filepath.
     */
    constructor(
        type: String,
        name: String?,
        filePath: String,
        height: Int,
        width: Int
    ) {
        this.name = ""
        this.type = ""
        this.filepath = ""
        tags = ""
        this.type = type
        this.name = name!!
        this.filepath = filePath
        this.height = height
        this.width = width
        fileid = 0
        lastModified = 0
    }
}
