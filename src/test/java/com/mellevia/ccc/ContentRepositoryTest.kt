/*
 * Checks ContentRepository against the bundled content: null or unknown keys give empty lists, and
 * each news type has one entry whose children are distinct and belong to that entry alone.
 */
package com.mellevia.ccc

import com.mellevia.ccc.data.ContentRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies the App instance and the assets that the repository reads.
 */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {

    @Test
    fun anUnknownOrNullKeyFindsNothing() {
        assertTrue(ContentRepository.findGonglueList("未知游戏").isEmpty())
        assertTrue(ContentRepository.findGonglueList(null).isEmpty())
        assertTrue(ContentRepository.findZixunListByType(null).isEmpty())
        assertTrue(ContentRepository.findZixunListByParent(null).isEmpty())
    }

    @Test
    fun childrenBelongToTheirOwnParentOnly() {
        val types = listOf("第一人称射击", "第三人称射击", "角色扮演", "动作", "动作角色扮演", "冒险")
        val entries = types.flatMap { ContentRepository.findZixunListByType(it) }
        // There is one first-level entry per type, six in all.
        assertEquals(types.size, entries.size)
        val children = entries.map { ContentRepository.findZixunListByParent(it.sysId.toString()) }
        assertTrue(children.all { it.isNotEmpty() })
        // No child stands under two parents, nor is a first-level entry
        val all = children.flatten()
        // Data-class equality catches a child that is repeated under two parents.
        assertEquals(all.size, all.toSet().size)
        assertTrue(all.none { it in entries })
        // findZixun also finds children, not only first-level entries.
        assertEquals(all[0], ContentRepository.findZixun(all[0].sysId))
    }
}
