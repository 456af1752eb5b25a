package cn.com.fentara.android.browser.module.library.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * List item for the spots layout.
 */
class NewCarModelSpotsItem : MultiItemEntity {

    /**
     * The adapter picks the layout by this value, so it must differ from other item types.
     */
    override val itemType: Int
        get() = 20
}
