/*
 * Card block whose data is typed as CarBrandBonusCardData.
 */
package cn.com.fentara.android.ai.markwon

class CarBrandBonusCardBlock(label: CharSequence) : AiCardBlock<CarBrandBonusCardData>(label)
