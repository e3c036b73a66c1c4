/*
 * Gson model that maps the JSON "data" array to a list of Wallpaper.
 */
package com.lanlatra.money.wallpaper.data.entities

import app.data.entity.Wallpaper
import com.google.gson.annotations.SerializedName as b

data class TempEntity(
    @b("data")
    val data: List<Wallpaper>
)
