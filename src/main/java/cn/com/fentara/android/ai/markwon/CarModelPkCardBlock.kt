package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车型PK
 */
class CarModelPkCardBlock(label: CharSequence) : AiCardBlock<CarModelPkCardData>(label)
