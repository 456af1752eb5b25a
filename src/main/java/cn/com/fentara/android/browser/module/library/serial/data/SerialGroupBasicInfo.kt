package cn.com.fentara.android.browser.module.library.serial.data

/**
 * Every property is a non-null val, so an instance can only be built with all fields supplied and
 * never changes afterwards; a changed value needs the generated copy(). The generated equals and
 * hashCode cover every field, including the Double price and score, so instances differing in any
 * single field are unequal.
 */
data class SerialGroupBasicInfo(
        val advantage:String, //车系配置优点
        val baiPic_400x300 :String, //车系缩略图
        val baiPic_80x60:String,   //车系缩略图
        val bbsId :String, //社区id
        val brand :String, //品牌
        val brandId :Int, //品牌id
        val brandLogo :String, //品牌logo
        val bsxStr :String, //变速箱
        val carField :Int,
        val carType :Int,
        val carVersion :Int,
        val country :String, //车系所在国家
        val ddDcbxsj :String,
        val disadvatage :String, //车系配置缺点
        val displacement :String, //排量
        val engineStr :String, //发动机
        val expectTime :String, //预期上市时间
        val followText:Int, //关注状态
        val ftcSgPhotoTotal :Int, //图片数量
        val gearbox:String, //变速箱
        val gxbYhStr :String,
        val hasVideoManual :Boolean, //是否有视频说明书
        val isNewPower :Int, //是否为新能源
        val jssj :String,
        val kind :String, //车系级别
        val kindId :Int, //车系级别id
        val lowestPriceNumber :Double,  //车系最低指导价
        val manufacturer:String, //厂商名称
        val manufacturerId :Int, //厂商id
        val newModel :String, //新车型
        val photo :String, //车型图
        val photoTotal :Int, //车型图数量
        val photo_400x300 :String, //车系图400*300
        val priceRange:String, //子品牌指导价
        val priceRangeV2:String, //子品牌指导价
        val productYear:String, //车系生产年份
        val saleText:Int, //销售状态
        val sellStatus:Int, //车系销售状态
        val serialGroupName:String, //子品牌名称
        val sgAverageScore :Double, //平均分
        val shareUrl:String, //分享url
        val structure:String, //结构
        val type :String,
        val wcHeight :String, //高
        val wcLength:String, //长
        val wcWidth :String, //宽
        val wcZj :String,
        val year :String, //年份
        val yqPl :String,
        val yqQgplxs :String,
        val yqQgs :String //气缸数
)
