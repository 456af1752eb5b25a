/*
 * Top-level helpers that open NavigationActivity for a given Fragment class, launching from
 * ContextHelper.currentActivity(); when that is null they do nothing. The intent keys "fragment"
 * and "extra" must match what NavigationActivity reads, and the short overloads only fill the
 * optional bundles with null.
 */
@file:JvmName("NavigationActivityKt")

package cn.com.fentara.android.browser.arch

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import cn.com.fentara.android.browser.R

/**
 * The request code NavigationActivity.onActivityResult watches in order to forward RESULT_OK and
 * close itself.
 */
const val CAR_BRAND_TO_MODEL = 6

fun navigate(fragment: Class<out Fragment>, args: Bundle? = null, option: Bundle? = null) {
    ContextHelper.currentActivity()?.run {

        startActivity(Intent(this, NavigationActivity::class.java).apply {
            putExtra("fragment", fragment)
            putExtra("extra", args)
        }, option)

        // Any exception from applying the enter animation is caught and ignored, so the launch
        // itself still stands.
        try {
            overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate)
        } catch (ex: Exception) {
        }
    }

}

/**
 * Unlike navigate, this variant applies no custom transition.
 */
fun navigateForResult(fragment: Class<out Fragment>, args: Bundle? = null, option: Bundle? = null, requestCode: Int) {
    ContextHelper.currentActivity()?.run {
        startActivityForResult(Intent(this, NavigationActivity::class.java).apply {
            putExtra("fragment", fragment)
            putExtra("extra", args)
        }, requestCode, option)
        Log.d("页面跳转", "navigateForResult:-----> 11");
    }
}

fun navigate(fragment: Class<out Fragment>) {
    navigate(fragment, null, null)
}

fun navigate(fragment: Class<out Fragment>, args: Bundle?) {
    navigate(fragment, args, null)
}

fun navigateForResult(fragment: Class<out Fragment>, requestCode: Int) {
    navigateForResult(fragment, null, null, requestCode)
}

fun navigateForResult(fragment: Class<out Fragment>, args: Bundle?, requestCode: Int) {
    navigateForResult(fragment, args, null, requestCode)
}
