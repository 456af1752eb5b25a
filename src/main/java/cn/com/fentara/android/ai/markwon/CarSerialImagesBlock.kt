package cn.com.fentara.android.ai.markwon

/**
 *@Description: 车系图片

 */
class CarSerialImagesBlock(label: CharSequence) : AiCardBlock<CarImagesCardData>(label)
