/*
 * Declares an AiCardBlock typed to CarVideoRowCardData, built from a label.
 */
package cn.com.fentara.android.ai.markwon

class CarVideoRowCardBlock(label: CharSequence) : AiCardBlock<CarVideoRowCardData>(label)
