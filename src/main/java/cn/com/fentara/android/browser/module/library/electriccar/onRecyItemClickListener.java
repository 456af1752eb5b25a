/*
 * Click callback through which adapters report the tapped view and position.
 */
package cn.com.fentara.android.browser.module.library.electriccar;

import android.view.View;

public interface onRecyItemClickListener {

    void onItemClick(View v, int position);
}
