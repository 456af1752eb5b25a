/*
 * Declares an AiCardBlock typed to CarTableCardData, built from a label.
 */
package cn.com.fentara.android.ai.markwon

class CarTableCardBlock(label: CharSequence) : AiCardBlock<CarTableCardData>(label)
