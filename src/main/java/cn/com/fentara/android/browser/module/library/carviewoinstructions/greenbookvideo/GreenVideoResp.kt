/*
 * Holds green-driving video items and a play position in companion fields, so every instance and
 * caller shares one copy for the whole process.
 */
package cn.com.fentara.android.browser.module.library.carviewoinstructions.greenbookvideo

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem

/**
 *  desc   : 绿色驾驶金刚位返回
 */
class GreenVideoResp{

    companion object{

        var PLAYPOSITION = -1

        var greenVideoData: MutableList<CarGreenBookVideoItem> = mutableListOf()

    }

    /**
     * Returns the shared mutable list itself when it is non-empty, and otherwise a fresh empty
     * list.
     */
    fun getData(): List<CarGreenBookVideoItem> {
        return if (greenVideoData.isNotEmpty()) greenVideoData else emptyList()
    }
}
