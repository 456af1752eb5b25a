package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系销量列表

 */
class CarSerialSalesCardBlock(label: CharSequence) : AiCardBlock<CarSerialSalesCardData>(label)
