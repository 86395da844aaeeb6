/*
 * Declares each list's adapter as a BaseListAdapter that differs only in the image and the title
 * it takes from an item.
 */
package com.mellevia.ccc.adapter

import com.mellevia.ccc.R
import com.mellevia.ccc.entity.GonglueEntity
import com.mellevia.ccc.entity.VideoEntity
import com.mellevia.ccc.entity.ZixunEntity

class GonglueAdapter2 : BaseListAdapter<GonglueEntity>({ it.image }, { it.title })

class GameGridAdapter : BaseListAdapter<GonglueEntity>({ it.image }, { it.title })

class GonglueAdapter : BaseListAdapter<GonglueEntity>({ it.image }, { it.title })

class ZixunAdapter : BaseListAdapter<ZixunEntity>({ it.image }, { it.title })

// The videos' picture is the videos tab's icon
class VideoAdapter : BaseListAdapter<VideoEntity>({ R.mipmap.tab3_normal }, { it.title })

/**
 * A wallpaper string is both the item and its image source; the null title leaves the title view
 * empty.
 */
class WallpaperAdapter : BaseListAdapter<String>({ it }, { null })
