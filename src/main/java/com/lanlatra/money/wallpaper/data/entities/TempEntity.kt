package com.lanlatra.money.wallpaper.data.entities

import app.data.entity.Wallpaper
import d.f.d.z.b

/**
 * Holds the wallpaper list found under the "data" key.
 */
data class TempEntity(
    @b("data")
    val data: List<Wallpaper>
)
