/*
 * A bundled video: its title and the raw resource id that SimplePlayer plays.
 */
package com.mellevia.ccc.entity

data class VideoEntity(val title: String, val rawId: Int)
