package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系卡片

 */
class CarSerialInfoCardBlock(label: CharSequence) : AiCardBlock<CarSerialInfoCardData>(label)
