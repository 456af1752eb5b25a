package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系参数
 */
class CarSerialParamsBlock(label: CharSequence) : AiCardBlock<CarParamsCardData>(label)
