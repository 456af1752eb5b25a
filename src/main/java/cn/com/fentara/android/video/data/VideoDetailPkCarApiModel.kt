/*
 * Immutable nested data holders for a car comparison on a video detail page: one base-info record
 * plus category entries, each with measured items and their status rows. Every property is
 * nullable, so readers must null-check at each level.
 */
package cn.com.fentara.android.video.data

data class VideoDetailPkCarApiModel (
    val baseInfo: VideoPkCarInfoApiModel?,
    val smartDetailDataList: List<SmartDetailData>?
) {
    /**
     * One category entry with its own video. The score is a String, so callers parse it before
     * doing any arithmetic.
     */
    data class SmartDetailData (
        val cateId: String?,
        val cateName: String?,
        val videoId: String?,
        val videoTitle: String?,
        val videoUrl: String?,
        val videoPic: String?,
        val measureInfoList: List<MeasureInfo>?,
        val score: String?,  // 分数
    ){
        /**
         * One measured item within a category, with its own video fields and a default picture.
         */
        data class MeasureInfo (
            val name: String?,
            val videoId: String?,
            val videoTitle: String?,
            val videoUrl: String?,
            val videoPic: String?,
            val defaultPic: String?,
            val statusInfo: List<StatusInfo>?
        ) {
            /**
             * Status row for a measured item. A null showIcon is neither true nor false.
             */
            data class StatusInfo (
                val showStr: String?,
                val status: Int?,
                val value: String?,
                val showIcon: Boolean?
            )
        }
    }
    /**
     * Car summary. serialGroupId is a Long but modelId is a String, and the three scores are
     * Strings.
     */
    data class VideoPkCarInfoApiModel (
        val serialGroupId: Long?,
        val serialGroupName: String?,
        val price: String?,
        val touPic: String?,
        val modelId: String?,
        val energyLabel: String?,
        val modelName: String?,
        val aebScore: String?,
        val cityNavigationScore: String?,
        val automaticParkingScore: String?,
        val evaluationVideoId: String?,
        val evaluationVideoTitle: String?,
        val evaluationVideoUrl: String?,
        val evaluationVideoPic: String?,
    )
}
