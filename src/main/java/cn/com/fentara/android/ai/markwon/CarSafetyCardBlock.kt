package cn.com.fentara.android.ai.markwon

/**
 *@Description: 安全卡片
 */
class CarSafetyCardBlock(label: CharSequence) : AiCardBlock<CarSafetyCardData>(label)
