package cn.com.fentara.android.browser.module.newhome.model

//直播
val type_Live = 1

//俱乐部
val type_Community = 2

//话题
val type_Topic = 3

//冒泡
val type_Post = 4

//新车
val type_NewCar = 5

//这是图文
val type_Article = 6

//视频
val type_Video = 7

//banner
val type_Banner = 8

/**
 * Codes run 1 to 10 and must stay distinct, or a check by value matches two types.
 */
val type_CarPk = 9

val type_Ad = 10

/**
 * The Java-style accessor of type_CarPk, for callers that name it by its getter.
 */
@JvmName("typeCarPk")
fun getType_CarPk(): Int = type_CarPk
