package cn.com.fentara.android.browser.module.newhome.model

//直播
val Type_Live = 1

//俱乐部
val Type_Community = 2

//话题
val Type_Topic = 3

//冒泡
val Type_Post = 4

//新车
val Type_NewCar = 5

//这是图文
val Type_Article = 6

//视频
val Type_Video = 7

//banner
val Type_Banner = 8

/**
 * Codes run 1 to 10 and must stay distinct, or a check by value matches two types.
 */
val Type_CarPk = 9

val Type_Ad = 10
