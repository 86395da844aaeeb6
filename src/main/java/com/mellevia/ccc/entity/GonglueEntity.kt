package com.mellevia.ccc.entity

/** A game or a guide: content holds the game's name for a game, the guide's HTML for a guide. */
data class GonglueEntity(val title: String?, val content: String?, val sysId: Long?, val image: String?)
