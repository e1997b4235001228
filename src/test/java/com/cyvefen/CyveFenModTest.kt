/*
 * Checks that starting the mod, which a new Scene does, registers the glue item and an item group
 * cyvefen:main built around it, with glue as its icon and its sole entry, and its own title key.
 */
package com.cyvefen

import net.minecraft.class_1761
import net.minecraft.class_2960
import net.minecraft.class_7923
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CyveFenModTest {
    @Test
    fun `the entrypoint call registers the glue item and its group`() {
        val glue = Scene().glue
        val group = class_7923.field_44687.entries.getValue(class_2960("cyvefen", "main"))
        assertEquals(glue, group.icon().method_7909())
        assertEquals(listOf(glue), class_1761.class_7704().also { group.entries(null, it) }.items)
        assertEquals("itemGroup.cyvefen.main", group.title.key)
    }
}
