package com.zentafen.mcr_s5.adapter

/**
 * Row kinds of the parts-quotation filter (FunnelDialogEntity.type), as FilterOptions renders them.
 */
class FunnelDialogAdapter {
    companion object {
        /** brand/model picker (FilterOptions TYPE_MODEL_PICKER: AutoBrandModelActivity) */
        const val brandType = 54
    }
}
