package com.zentafen.mcr_s5.carsource

import com.zentafen.mcr_s5.JobTest
import com.zentafen.mcr_s5.R
import com.zentafen.mcr_s5.old.openCar
import com.zentafen.mcr_s5.old.shows
import org.junit.Test

/** A car-source row opens its details (a823/info) with its records (a828) and logistics (a829) tabs. */
class CarSourceDetailsTest : JobTest() {
    @Test
    fun detailsAndTabs() {
        server.records("a828")["R1"] = linkedMapOf<String, Any>("C_ID" to "R1", "C_A82300_C_ID" to "S1", "C_STATUS_DD_NAME" to "入库", "X_REMARK" to "到店验车")
        server.records("a829")["L1"] = linkedMapOf<String, Any>("C_ID" to "L1", "C_A82300_C_ID" to "S1", "C_TYPE_DD_NAME" to "调拨", "X_REMARK" to "调往二号库")
        val details = openCar().second
        shows(details, "到店验车")
        shows(details, "一号库")
        waitUntil { readList(details.window.decorView).contains("No more data") }   // the records' next page answered: none left for the tab's list to take

        press(details.findViewById(R.id.rg_tab), "物流")   // the tab, not the 物流 of the grid above it
        shows(details, "调往二号库")
    }
}
