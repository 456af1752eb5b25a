package cn.com.fentara.android.browser.module.dealer

// 经销分类：普通经销 / 距离优先 / 优惠优先 / 口碑优先
enum class DealerCategory {
    /**
     * Plain category; the other three each put one factor first.
     */
    General,
    DistanceFirst, // 距离优先
    DiscountFirst, // 优惠优先
    ScoreFirst     // 口碑优先
}
