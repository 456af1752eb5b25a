package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系PK

 */
class CarSerialPkCardBlock(label: CharSequence) : AiCardBlock<CarSerialPKModelCardData>(label)
