/*
 * Hosts a CityChooseFragment as the whole screen content. onCreate builds the fragment's argument
 * bundle, with an open tag, the caller's identity and a key, and swaps the fragment into the
 * city_choose container.
 */
package cn.com.fentara.android.browser.module.askprice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment
import cn.com.fentara.android.browser.utils.AppUtils

class CityChooseActivity : AppCompatActivity() {
    private lateinit var cityChooseFragment: CityChooseFragment
    private lateinit var fragmentManager: FragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // checkTheme runs before super.onCreate, so any theme it sets is in place before the
        // window and layout are created.
        AppUtils.checkTheme(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_city_choose)
        cityChooseFragment = CityChooseFragment()
        val bundle = Bundle()
        bundle.putInt("open_tag", 8)
        bundle.putString("fromclass", toString())
        bundle.putString("key", "information_ctiy")
        cityChooseFragment.arguments = bundle
        fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // This runs on every onCreate, including recreation, and replace drops whatever the
        // container already holds, so a restored fragment is swapped for a fresh one.
        transaction.replace(R.id.city_choose, cityChooseFragment)
            .commit()
    }


}
