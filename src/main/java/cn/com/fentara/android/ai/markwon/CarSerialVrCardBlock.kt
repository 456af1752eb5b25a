/*
 * Declares an AiCardBlock typed to CarSerialVrInfoCardData, built from a label.
 */
package cn.com.fentara.android.ai.markwon

class CarSerialVrCardBlock(label: CharSequence) : AiCardBlock<CarSerialVrInfoCardData>(label)
