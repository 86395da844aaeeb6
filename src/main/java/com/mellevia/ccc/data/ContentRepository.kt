/*
 * Parses one bundled JSON asset on first use. From it, it serves guides grouped by game, news
 * entries with their children, and wallpaper strings. Each table is built lazily once, and the
 * lookups filter those lists.
 */
package com.mellevia.ccc.data

import com.mellevia.ccc.App
import com.mellevia.ccc.entity.GonglueEntity
import com.mellevia.ccc.entity.ZixunEntity
import org.json.JSONObject

/** The guides, news and wallpapers of assets/content.json, read once. */
object ContentRepository {

    /**
     * Needs App.onCreate to have run; a missing asset or bad JSON throws here, and lazy tries
     * again on the next access.
     */
    private val json by lazy { JSONObject(App.getContext().assets.open("content.json").bufferedReader().readText()) }

    /** The guides by game. */
    private val gonglue by lazy {
        val games = json.getJSONObject("gonglue")
        // Maps each game-name key to its guide rows; getString and getLong throw JSONException
        // where a field is missing.
        games.keys().asSequence().associateWith { game ->
            rows(games, game).map { GonglueEntity(it.getString("title"), it.getString("content"), it.getLong("sysId"), it.getString("image")) }
        }
    }

    /** Each first-level news entry: its type, itself and its children. */
    private val zixun by lazy {
        // Each first-level row becomes its type, itself and its children, so children are reached
        // only through their parent.
        rows(json, "zixun").map { Triple(it.getString("type"), toZixun(it), rows(it, "children").map(::toZixun)) }
    }

    /**
     * Throws JSONException where name is missing or is not an array.
     */
    private fun rows(parent: JSONObject, name: String) =
        parent.getJSONArray(name).let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    private fun toZixun(row: JSONObject) =
        ZixunEntity(row.getLong("sysId"), row.getString("title"), row.getString("content"), row.getString("image"))

    /**
     * A null or unknown game gives an empty list.
     */
    fun findGonglueList(game: String?): List<GonglueEntity> = gonglue[game].orEmpty()

    /**
     * Searches the guides of every game; throws NoSuchElementException when no guide has that
     * sysId.
     */
    fun findGonglue(sysId: Long): GonglueEntity = gonglue.values.flatten().first { it.sysId == sysId }

    fun findZixunListByType(type: String?): List<ZixunEntity> = zixun.filter { it.first == type }.map { it.second }

    /**
     * Matches the sysId as text, so parentId "106" finds the entry with sysId 106 and null finds
     * none; the children of every match are joined.
     */
    fun findZixunListByParent(parentId: String?): List<ZixunEntity> =
        zixun.filter { it.second.sysId.toString() == parentId }.flatMap { it.third }

    /**
     * Searches children and first-level entries alike; throws NoSuchElementException when none
     * matches.
     */
    fun findZixun(sysId: Long): ZixunEntity = zixun.flatMap { it.third + it.second }.first { it.sysId == sysId }

    /**
     * Read again from the parsed object on each call, in array order.
     */
    fun getWallpaperList(): List<String> =
        json.getJSONArray("wallpaper").let { array -> (0 until array.length()).map { array.getString(it) } }
}
