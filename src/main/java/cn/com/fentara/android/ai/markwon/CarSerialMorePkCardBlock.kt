package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车更多pk
 */
class CarSerialMorePkCardBlock(label: CharSequence) : AiCardBlock<CarSerialMorePkCardData>(label)
