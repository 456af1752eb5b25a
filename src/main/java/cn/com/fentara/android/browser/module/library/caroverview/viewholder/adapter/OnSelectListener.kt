/*
 * Single-method callback passing a position and its ParDataDTO; VHCPVBAdapter stores one through
 * setSelectListener.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder.adapter

import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity

fun interface OnSelectListener {
  fun onSelect(position: Int, item: CarParameterOverEntity.ParDataDTO)
}
