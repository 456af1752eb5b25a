/*
 * Puts ViewPager and ViewPager2 behind one API: subclasses provide navigation and page count, and
 * relay their pager's events through doListenerAction to the listeners in the order they were
 * added. addPageChangeListener ignores a listener that is already registered, so each listener
 * gets an event once.
 */
package cn.com.fentara.android.common.viewpager

/**
 * ViewPager merge
 */

abstract class MergeViewPager {

    private val listeners = mutableListOf<MergeOnPageChangeListener>()

    abstract fun setCurrentItem(index: Int, smoothScroll: Boolean = false)

    abstract fun getCurrentItem(): Int

    abstract fun getCount(): Int

    companion object {
        const val SCROLL_STATE_IDLE = 0

        const val SCROLL_STATE_DRAGGING = 1

        const val SCROLL_STATE_SETTLING = 2
    }

    fun addPageChangeListener(listener: MergeOnPageChangeListener) {
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }

    fun removePageChangeListener(listener: MergeOnPageChangeListener) {
        if (!listeners.contains(listener)) return
        listeners.remove(listener)
    }

    fun removeAllPageChangeListener() {
        listeners.clear()
    }

    /**
     * The action runs with each listener as its receiver, so subclasses can call the listener
     * methods directly inside the lambda.
     */
    fun doListenerAction(action: MergeOnPageChangeListener.() -> Unit) {
        listeners.forEach(action)
    }

}
