package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系图库信息卡片

 */
class CarSerialGalleryCardBlock(label: CharSequence) :
  AiCardBlock<CarGalleryInfoCardData>(label)
