package cn.com.dalbelia.android.browser.data.entity.model

/**
 * Every field is non-null, so each string must be supplied when built.
 */
data class LevelInfoModel(
        val level: Int,//等级
        val hatPic: String,//头图
        val successPic: String,//升级成功文案下面的图片
        val levelPic: String,//升级成功文案下面的备用图片
        val title: String,//升级成功文案
        val levelText: String,//段位名称
        val text: String,//描述
        val appUrl: String,//APP跳转链接
        val icon: String//图标
)
