/*
 * Carries a loaded list, whether more can load, and any error; none and error both stop further
 * loading with an empty list.
 */
package cn.com.fentara.android.community.bean

data class PageWrapper<T>(
    val canLoadMore: Boolean = true,
    val list: List<T> = emptyList(),
    val error: Throwable? = null
) {
    companion object {
        @JvmStatic
        fun <T> none() = PageWrapper<T>(false, emptyList())

        @JvmStatic
        fun <T> error(error: Throwable) = PageWrapper<T>(false, emptyList(), error)
    }
}
