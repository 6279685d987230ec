/*
 * Keeps the generic ArrayList<ModelCommandImages> type at runtime so Gson can deserialize that
 * list.
 */
package com.daltenix.lyricalstatus.activity

import com.google.gson.reflect.TypeToken
import com.daltenix.lyricalstatus.models.ModelCommandImages

class ImageListTypeToken : TypeToken<ArrayList<ModelCommandImages>>() {}
