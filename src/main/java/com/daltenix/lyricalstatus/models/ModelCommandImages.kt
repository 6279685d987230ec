package com.daltenix.lyricalstatus.models

/**
 * One photo slot of a template: imgPath is the template's own picture for it and imgWidth x
 * imgHeight the crop size; imgPathExtra is the user's cropped photo, null while the slot is empty.
 * changesOccurs marks a slot whose photo changed since the last render. The template's text entry
 * comes as a slot named "text". Passed between screens as Gson JSON ("ImageList").
 */
class ModelCommandImages(
    var imgName: String,
    var imgPath: String,
    var imgWidth: Int,
    var imgHeight: Int
) {
    var imgPathExtra: String? = null
    var changesOccurs = false
}
