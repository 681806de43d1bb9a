/*
 * Wraps a string total together with a nullable list of test-drive rows.
 */
package com.zentafen.mcr_s5.bean

class TestDriveListBean {
    var total: String? = null
    var content: List<TestDriveTableBean>? = null
}
