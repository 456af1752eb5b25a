package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系内容卡片

 */
class CarSerialContentCardBlock(label: CharSequence) :
  AiCardBlock<CarSerialContentCardData>(label)
