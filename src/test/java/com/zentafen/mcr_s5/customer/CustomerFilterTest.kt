package com.zentafen.mcr_s5.customer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.countUnder
import com.zentafen.mcr_s5.nameLine
import com.zentafen.mcr_s5.rowsShareLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The list's analysis icon opens the perspective; a cell (level H, owner) lists that cell's customers. */
class CustomerFilterTest : CustomerJob() {

    @Test
    fun listsOnlyTheCellsCustomers() {
        for ((id, n) in listOf("A415F6" to 4, "A415F5" to 4, "A415F4" to 3, "A415F3" to 2))   // five levels, wider than the screen: B级, C级, O级 (two) after A级
            seed(id, "客$id", "C_LEVEL_DD_ID" to "A41500_C_LEVEL_000$n", "C_LEVEL_DD_NAME" to listOf("H级", "A级", "B级", "C级", "O级")[n], "C_OWNER_ROLEID" to "U051000001")
        seed("A415F2", "钱二", "C_LEVEL_DD_ID" to "A41500_C_LEVEL_0001", "C_LEVEL_DD_NAME" to "A级", "C_OWNER_ROLEID" to "U051000001")
        seed("A415F1", "赵一", "C_LEVEL_DD_ID" to "A41500_C_LEVEL_0000", "C_LEVEL_DD_NAME" to "H级", "C_OWNER_ROLEID" to "U051000001")
        customerTab("赵一")
        tap(tab.findViewById<View>(R.id.iv_perspective))
        val perspective = follow()
        waitUntil { readList(screen(perspective)).containsAll(listOf("王销售", "H级")) }
        val grid = perspective.findViewById<RecyclerView>(R.id.rlPerspective)
        rowsShareLines(perspective)
        assertEquals("2", countUnder(perspective, "O级"))   // the header dragged to its last column: the counts move with it
        assertEquals("等级\n状态\n来源\n省份\n", texts(reach(perspective.findViewById<View>(R.id.rbTab3)).parent as View))   // four tabs named here, four shown
        assertEquals(true, listOf(R.id.rbTab0, R.id.rbTab1).map { perspective.findViewById<View>(it) }.let { (a, b) -> a.right < b.left })   // their words apart
        // row 1 (under the header) is the owner; the columns follow the customers newest first: H级, A级
        var cell: View? = null
        waitUntil {
            readList(screen(perspective))
            cell = grid.findViewHolderForLayoutPosition(1)?.itemView?.findViewById<RecyclerView>(R.id.recycler_view)
                ?.findViewHolderForLayoutPosition(0)?.itemView
            cell != null
        }
        tap(cell!!.findViewById<View>(R.id.iv_item_bg))
        val filtered = follow()
        waitShown("赵一") { screen(filtered) }
        filtered.findViewById<View>(R.id.items_customer_headBG).run { nameLine(findViewById(R.id.text), findViewById(R.id.name), findViewById(R.id.item_favorite)) }
        assertFalse(readList(screen(filtered)).contains("钱二"))
    }
}
