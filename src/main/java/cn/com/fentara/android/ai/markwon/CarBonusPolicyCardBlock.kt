/*
 * Card block whose data is typed as CarBonusPolicyCardData.
 */
package cn.com.fentara.android.ai.markwon

class CarBonusPolicyCardBlock(label: CharSequence) : AiCardBlock<CarBonusPolicyCardData>(label)
