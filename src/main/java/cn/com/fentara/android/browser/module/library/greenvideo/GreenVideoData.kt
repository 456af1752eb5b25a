/*
 * Holds one page of a video's comment list as plain mutable fields, each defaulting to 0 or null,
 * so an instance can be built empty and filled field by field. The page sits in GreenVideoData
 * with its paging counts, each comment in DataBean, and a quoted earlier comment in
 * DataBean.replyRef as a ReplyRefBean, which repeats most DataBean fields and adds status.
 * GreenVideoCommentListViewHolder reads face100, nickName, content, createTime and replyRef from
 * DataBean, and nickName and content from ReplyRefBean.
 */
package cn.com.fentara.android.browser.module.library.greenvideo

class GreenVideoData {

    var authorStatus: Int = 0
    var availablePageCount: Int = 0
    var availablePageNo: Int = 0
    var availableTotal: Int = 0
    var pageCount: Int = 0
    var pageNo: Int = 0
    var pageSize: Int = 0
    var tId: Int = 0
    var title: String? = null
    var total: Int = 0
    /**
     * Null means no comments were set for this page.
     */
    var data: List<DataBean>? = null

    class DataBean {

        var cmtType: Int = 0
        var content: String? = null
        /**
         * Kept as text; the view holder hides the time when it is null or empty and otherwise
         * formats it with TimeUtils.
         */
        var createTime: String? = null
        var enName: String? = null
        var face: String? = null
        /**
         * Avatar path that the view holder prefixes with https: before loading.
         */
        var face100: String? = null
        var floor: Int = 0
        var headPic: String? = null
        var id: Int = 0
        var isAuthor: Int = 0
        var isEditor: Int = 0
        var nickName: String? = null
        var oppose: Int = 0
        var client: Int = 0
        var ip: String? = null
        var support: Int = 0
        var userId: Int = 0
        var userType: Int = 0

        var cnName: String? = null
        var picUrl: String? = null
        var picUrlList: List<String>? = null
        var picked: Int = 0

        /**
         * Null means the comment quotes nothing, and the view holder then hides the reply area.
         */
        var replyRef: ReplyRefBean? = null

        class ReplyRefBean {
            var cmtType: Int = 0
            var client: Int = 0
            var picUrlList: List<String>? = null
            var content: String? = null
            var createTime: String? = null
            var enName: String? = null
            var face: String? = null
            var cnName: String? = null
            var face100: String? = null
            var floor: Int = 0
            var headPic: String? = null
            var id: Int = 0
            var ip: String? = null
            var isAuthor: Int = 0
            var isEditor: Int = 0
            var nickName: String? = null
            var oppose: Int = 0
            var picUrl: String? = null
            var picked: Int = 0
            var support: Int = 0
            var userId: Int = 0
            var status: Int = 0
            var userType: Int = 0
        }
    }
}
