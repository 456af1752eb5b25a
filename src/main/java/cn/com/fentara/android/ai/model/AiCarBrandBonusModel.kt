package cn.com.fentara.android.ai.model

//品牌投放补贴
data class AiCarBrandBonusModel(
        val displayType: Int?,
        val brandId: Int?,
        val brandName: String?,
        val driveSgId: Int?,
        val brandSubsidy: String?,
        val driveBonus: String?,
        val appUrl: String?
)
