/*
 * Card block whose data is typed as CarIntelligentCardData.
 */
package cn.com.fentara.android.ai.markwon

class CarIntelligentCardBlock(label: CharSequence): AiCardBlock<CarIntelligentCardData>(label)
