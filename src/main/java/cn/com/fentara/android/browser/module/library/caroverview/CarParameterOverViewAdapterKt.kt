/*
 * A single RecyclerView view pool, held top-level so several lists can recycle row views through
 * it.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import androidx.recyclerview.widget.RecyclerView

var mSharedPool = RecyclerView.RecycledViewPool()
