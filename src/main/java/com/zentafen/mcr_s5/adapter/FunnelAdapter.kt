package com.zentafen.mcr_s5.adapter

/**
 * Row kinds of the customer filter (FunnelDialogEntity.type); the values are the type codes
 * FilterOptions, the adapter of FunnelDialog, renders.
 */
class FunnelAdapter {
    companion object {
        /** sort order list, saved as C_SORTIDXTYPE (FilterOptions TYPE_SORT_ORDER) */
        const val sortType = 35
        /** province/city picker (TYPE_REGION_PICKER) */
        const val regionType = 49
        /** label picker (TYPE_LABEL_PICKER) */
        const val labelType = 57
        /** 全部 / 是 (1) / 否 (0) (TYPE_YES_NO_TWO) */
        const val arriveType = 33
        /** channel list from masterdata a412 (TYPE_CATEGORY) */
        const val channelType = 52
        /** 全部 / 是 (1) / 否 (0) (TYPE_YES_NO_TWO) */
        const val wechatType = 33
        /** date ranges with 自定义 (TYPE_DATE_RANGE) */
        const val timeType = 1
    }
}
