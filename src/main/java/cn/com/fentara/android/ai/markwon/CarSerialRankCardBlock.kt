package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系排名

 */
class CarSerialRankCardBlock(label: CharSequence) : AiCardBlock<CarSerialRankCardData>(label)
