/*
 * Shows a dealer ad inside a vertical LinearLayout, driven by a DealerViewModel whose dataList
 * emits (url, dealers) pairs. Callers attach the view model, set adViewRes and initViewListener,
 * then call setQueries, which rewrites url and requests a fetch. onChanged drops results for any
 * other url, then inflates, refreshes or removes the ad view.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.library.serial.model.DealerInfo
import cn.com.fentara.android.browser.module.library.serial.model.DealerViewModel

class AD4DealerLayout : LinearLayout, Observer<Pair<String, List<DealerInfo>>> {

    interface InitADViewListener {
        fun onInitADView(view:View, data:List<DealerInfo>)
    }

    var url: String = Urls.AD_DEALER_URL
    /**
     * While null, results are never shown, because nothing can be inflated.
     */
    var adViewRes: Int? = null
    var initViewListener: InitADViewListener? = null
    var viewModel: DealerViewModel? = null
    var adapterPosition: String? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
    }

    // 不持有适配器，设置的值会被忽略
    var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
        get() = null
        set(value) {}

    /**
     * The optional view goes in at index 0, so the ad view that onChanged adds later sits below
     * it.
     */
    fun attach(view: View?, viewModel: DealerViewModel) {
        view?.let {
            addView(it, 0)
        }
        attach(viewModel)
    }

    fun attach(viewModel: DealerViewModel) {
        this.viewModel = viewModel
        // Removing first keeps repeated attach calls from registering this layout twice.
        viewModel.dataList.removeObserver(this)
        viewModel.dataList.observe(viewModel.owner, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        HttpManager.cancelRequest(url)
    }

    fun setQueries(queries: Map<String, String>) {
        adapterPosition = queries["adapterPosition"]
        // url1 is the fetch URL and url2 the match key; clearQuery drops queries already stored in
        // url by an earlier call.
        val url1 = Uri.parse(url).buildUpon().apply {
            clearQuery()
        }
        val url2 = Uri.parse(url).buildUpon().apply {
            clearQuery()
        }
        val iterator = queries.keys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = queries[key]
            // Example: {serialId=12, cityId=null, adapterPosition=3} gives url1 base?serialId=12
            // and url2 base?serialId=12&cityId=null&adapterPosition=3.
            if (!TextUtils.isEmpty(value) && !value.equals("null", true) && !value.equals(
                    "none",
                    true
                ) && "adapterPosition" != key
            ) {
                url1.appendQueryParameter(key, queries[key])
            }
            url2.appendQueryParameter(key, queries[key])
        }
        url = url2.toString()
        if (!TextUtils.isEmpty(url1.toString())) {
            // A fetch happens only when url1 contains manuId or serialId text.
            if (url1.toString().contains("manuId") || url1.toString().contains("serialId")) {
                viewModel?.fetchDealerList(url1.toString(), url)
            }
        }
    }

    fun removeAdView() {
        findViewById<View>(R.id.ad_view_dealer)?.also {
            removeView(it)
        }
    }

    override fun onChanged(pair: Pair<String, List<DealerInfo>>) {
        // 只处理当前 url 的返回
        if (TextUtils.equals(pair.first, url)) {
            if (pair.second.isNotEmpty()) {
                val view = findViewById<View>(R.id.ad_view_dealer)
                // The fixed id ad_view_dealer lets later results update the same view instead of
                // inflating another.
                if (view == null) {
                    adViewRes?.also {
                        val adView = LayoutInflater.from(context).inflate(it, this, false).also { v ->
                            v.id = R.id.ad_view_dealer
                        }
                        initViewListener?.onInitADView(adView, pair.second)
                        addView(adView)
                    }
                } else {
                    initViewListener?.onInitADView(view, pair.second)
                }
            } else {
                // An empty list for the current url removes any ad view shown earlier.
                removeAdView()
            }
        }
    }


}
