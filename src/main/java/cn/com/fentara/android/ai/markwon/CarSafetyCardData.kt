/*
 * Safety card data, showable when it has a non-blank sgName or any sgId; tag plays no part.
 */
package cn.com.fentara.android.ai.markwon

/**
 *@Description: 安全卡片数据
 */
data class CarSafetyCardData(
  val tag: String,
  val sgName: String?,
  val sgId: Int?,
) : CardData() {
  override fun canShowData(): Boolean {
    return !sgName.isNullOrBlank() || sgId != null
  }
}
