/*
 * A news entry, first-level or child; ContentRepository finds entries and their parents by sysId.
 */
package com.mellevia.ccc.entity

data class ZixunEntity(val sysId: Long, val title: String, val content: String, val image: String)
