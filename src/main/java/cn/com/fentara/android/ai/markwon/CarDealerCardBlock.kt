/*
 * Card block whose data is typed as CarDealerCardData.
 */
package cn.com.fentara.android.ai.markwon

class CarDealerCardBlock(label: CharSequence) : AiCardBlock<CarDealerCardData>(label)
