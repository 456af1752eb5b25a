/*
 * Shows a debug list of cities, parsed from a bundled JSON raw resource, and lets the user pick
 * one as the simulated location. onCreate parses the resource into cityBean and builds a gesture
 * detector, and onViewCreated turns the bean into a flat RecyclerItem list with a pinned-header
 * decoration and a touch listener. Picking a row splits its "g" coordinate string into longitude
 * and latitude and stores them, together with the name, in MFStatInfo and preferences. It then
 * posts a RefreshEvent and notifies whichever of the parent fragment or the activity implements
 * Action. cityBean must be parsed before createItems runs, and onCreate preceding onViewCreated
 * ensures this.
 */
package cn.com.fentara.android.browser.debug

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.pc.framwork.utils.app.PreferencesUtils
import cn.com.pc.framwork.utils.app.ToastUtils
import cn.com.fentara.android.browser.R
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.OnItemClickListener
import cn.com.fentara.android.browser.arch.items.PinViewItemDecoration
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.RefreshEvent
import cn.com.fentara.android.browser.databinding.FragmentDebugCitySelectBinding
import cn.com.fentara.android.browser.databinding.ItemDebugCityBinding
import cn.com.fentara.android.browser.utils.PreferencesUtil
import com.alibaba.fastjson.JSON
import com.velrelin.android.basic.MFStatInfo
import java.text.Collator
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SelectCityFragment : BaseFragment(), OnItemClickListener, RecyclerView.OnItemTouchListener {

    /**
     * Stays null until onCreate parses the resource; createItems returns an empty list while it is
     * null.
     */
    var cityBean: CityBean? = null
    var gestureDetector: GestureDetector? = null
    /**
     * Holds the same instance set on the list, so onItemClick and the pinned decoration can look
     * items up by adapter position.
     */
    var adapter: MAdapter? = null
    /**
     * Created in onViewCreated; the gesture listener reads its pinViewPosition to know which
     * header row is currently pinned.
     */
    var pinItemDecoration: PinViewItemDecoration? = null

    private var _binding: FragmentDebugCitySelectBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val builder = StringBuilder()
        // readLine strips line breaks, so the lines are joined directly before parsing.
        resources.openRawResource(R.raw.bdmap_city_center).bufferedReader().use { reader ->
            while (true) {
                val line = reader.readLine() ?: break
                builder.append(line)
            }
        }
        cityBean = JSON.parseObject(builder.toString(), CityBean::class.java)
        gestureDetector =
            GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    // A tap whose y is less than a row's height lands in the band where the pinned
                    // header is drawn. For example, with 48px rows a tap at y=30 goes to the
                    // pinned position, while a tap at y=60 falls through to the row under it.
                    binding.list.findChildViewUnder(e.x, e.y)?.let { view ->
                        if (e.y < view.height) {
                            pinItemDecoration?.pinViewPosition?.let { pin ->
                                this@SelectCityFragment.onItemClick(view, pin)
                                // Returning true makes gestureDetector.onTouchEvent report true,
                                // so onInterceptTouchEvent claims the event and the row drawn
                                // beneath the header does not also get clicked.
                                return true
                            }
                        }
                    }

                    // The default returns false, so the touch is not intercepted and the adapter's
                    // own item click handles it.
                    return super.onSingleTapUp(e)
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is valid only until onDestroyView sets it back to null.
        _binding = FragmentDebugCitySelectBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = MAdapter().apply {
            adapter = this
            submitList(createItems())
            onItemClickListener = this@SelectCityFragment
        }
        pinItemDecoration = object : PinViewItemDecoration() {
            // Walks backwards from the first visible row to the nearest header row: an id starting
            // with "province", or "selected-city". For [selected-city, municipalities-0,
            // province-0, city-0, city-1] and a first position of 4, it returns 2; for position 1
            // it returns 0. With no selected city and only municipality rows above, it returns -1.
            // Rows from "other" stay pinned under the last province.
            override fun getPinnedHeaderViewPosition(firstAdapterPosition: Int): Int {
                for (i in firstAdapterPosition downTo 0) {
                    if (adapter?.getItem(i)?.id?.startsWith("province") == true) {
                        return i
                    }
                    if (TextUtils.equals(
                            adapter?.getItem(i)?.id,
                            "selected-city"
                        )
                    ) {
                        return i
                    }
                }
                return -1
            }

            // Uses the same header test as getPinnedHeaderViewPosition, so both agree on which
            // rows can be pinned.
            override fun isPinnedPosition(index: Int): Boolean {
                if (index < 0) {
                    return false
                }
                return adapter?.getItem(index)?.id?.startsWith("province") == true ||
                        TextUtils.equals(
                            adapter?.getItem(index)?.id,
                            "selected-city"
                        )
            }
        }
        binding.list.removeItemDecoration(pinItemDecoration!!)
        binding.list.addItemDecoration(pinItemDecoration!!)

        // Touches on the list pass through onInterceptTouchEvent and, from there, the gesture
        // detector.
        binding.list.removeOnItemTouchListener(this)
        binding.list.addOnItemTouchListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; binding must not be touched after this point.
        _binding = null
    }


    /**
     * The order is: the saved selection, municipalities, sorted provinces each followed by their
     * cities, and then the other cities. The id prefixes chosen here drive both header pinning and
     * row styling.
     */
    private fun createItems(): List<RecyclerItem> {
        cityBean?.let { bean ->
            val list = ArrayList<RecyclerItem>()
            // The name saved by a previous pick; when it is null or empty, no "selected-city" row
            // is added.
            val tvCity: String? = PreferencesUtils.getPreference(
                context,
                "kongzi_pre",
                "debug_city",
                null
            )
            val tvCityJWD1: String? = PreferencesUtils.getPreference(
                context,
                "kongzi_pre",
                "kongzi_key_jd",
                "0"
            )
            val tvCityJWD2: String? = PreferencesUtils.getPreference(
                context,
                "kongzi_pre",
                "kongzi_key_wd",
                "0"
            )
            if (!TextUtils.isEmpty(tvCity)) {
                list.add(
                    RecyclerItem(
                        id = "selected-city",
                        type = CityItemViewHolder.type, City().apply {
                            // Rebuilds "longitude,latitude", the same format onItemClick splits.
                            // Missing coordinates default to "0", which gives "0,0".
                            this.g = tvCityJWD1 + "," + tvCityJWD2
                            this.n = tvCity
                        })
                )
            }
            bean.municipalities.forEachIndexed { index, city ->
                list.add(
                    RecyclerItem(
                        id = "municipalities-$index",
                        type = CityItemViewHolder.type, city
                    )
                )
            }
            // Provinces are sorted by their Chinese collation order
            bean.provinces.sortWith(object : Comparator<City> {
                // Sorts the bean's province list in place, so each "province-$index" id follows
                // the sorted order. Null entries compare as equal.
                val chinaCompare: Collator = Collator.getInstance(Locale.CHINA)

                override fun compare(o1: City?, o2: City?): Int {
                    if (o1 != null && o2 != null) {
                        return if (chinaCompare.compare(o1.n, o2.n) > 0) 1 else -1
                    }
                    return 0
                }
            })
            bean.provinces.forEachIndexed { index, province ->
                list.add(
                    RecyclerItem(
                        id = "province-$index",
                        type = CityItemViewHolder.type, province
                    )
                )
                // This index shadows the outer one, so city ids restart at "city-0" under every
                // province; only the "city" prefix matters for styling.
                province.cities.forEachIndexed { index, city ->
                    list.add(
                        RecyclerItem(
                            id = "city-$index",
                            type = CityItemViewHolder.type, city
                        )
                    )
                }
            }
            bean.other.forEachIndexed { index, city ->
                list.add(
                    RecyclerItem(
                        id = "other-$index",
                        type = CityItemViewHolder.type, city
                    )
                )
            }
            return list
        }
        return emptyList()
    }

    /**
     * Clicks arrive either from the adapter or from the pinned-header tap, and header and
     * selected-city rows can be picked too. For g = "120.5,30.2", jwd[0] = "120.5" is stored as
     * the longitude and jwd[1] = "30.2" as the latitude.
     */
    override fun onItemClick(itemView: View, position: Int) {
        adapter?.getItem(position)?.let { city ->
            (city.data as City).let {
                ToastUtils.showShort(this@SelectCityFragment.context, it.n)
                val jwd: List<String> = it.g.split(",")
                MFStatInfo.putString(
                    "location_longitude",
                    jwd[0]
                )
                MFStatInfo.putString(
                    "location_latitude",
                    jwd[1]
                )
                PreferencesUtil.setPreferences(
                    this@SelectCityFragment.context,
                    "kongzi_pre",
                    "debug_city",
                    it.n
                )
                PreferencesUtil.setPreferences(
                    this@SelectCityFragment.context,
                    "kongzi_pre",
                    "kongzi_key_jd",
                    jwd[0]
                )
                PreferencesUtil.setPreferences(
                    this@SelectCityFragment.context,
                    "kongzi_pre",
                    "kongzi_key_wd",
                    jwd[1]
                )
                // Posted after the preferences are written, so subscribers that react to
                // RefreshEvent see the new city and coordinates.
                EventBus.getDefault().post(RefreshEvent())
                // A parent fragment implementing Action takes precedence. The activity is asked
                // only when the parent does not implement it, and if neither does, nothing is
                // notified.
                when (val parent = this.parentFragment) {
                    is Action -> {
                        parent.doAction()
                        parent.doCity(city = it)
                    }
                    else -> {
                        when (val parentActivity = this.activity) {
                            is Action -> {
                                parentActivity.doAction()
                                parentActivity.doCity(city = it)
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onItemChildClick(child: View, position: Int) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Returns true only when onSingleTapUp handled a tap over the pinned header; otherwise
        // touches pass through to the list.
        return gestureDetector?.onTouchEvent(e) ?: false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }


    /**
     * Only the city layout type produces a holder; any other view type returns null.
     */
    class MAdapter : BaseListAdapter() {
        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int,
            itemView: View
        ): BaseViewHolder? {
            return when (viewType) {
                CityItemViewHolder.type -> {
                    CityItemViewHolder(itemView)
                }
                else -> {
                    null
                }
            }
        }
    }

    class CityItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val binding: ItemDebugCityBinding = ItemDebugCityBinding.bind(itemView)

        /**
         * Row style is chosen from the id prefix. Province headers and the selected city get a
         * light grey background, municipalities and other cities a transparent one, and
         * per-province cities fall to the last branch with grey text.
         */
        override fun onBind(item: RecyclerItem, position: Int) {
            val city: City = item.data as City
            if (item.id.startsWith("province")) {
                binding.tvCity.text = city.n
                binding.tvCity.setBackgroundColor(Color.parseColor("#eeeeee"))
                binding.tvCity.setTextColor(Color.BLACK);
            } else if (item.id.startsWith("municipalities")) {
                binding.tvCity.text = city.n
                binding.tvCity.setBackgroundColor(Color.TRANSPARENT)
                binding.tvCity.setTextColor(Color.BLACK);
            } else if (item.id.startsWith("other")) {
                binding.tvCity.text = city.n
                binding.tvCity.setBackgroundColor(Color.TRANSPARENT)
                binding.tvCity.setTextColor(Color.BLACK);
            } else if (item.id == "selected-city") {
                // A fixed label is prepended so the current selection stands apart from the list
                // entries.
                binding.tvCity.text = "当前选择：" + city.n
                binding.tvCity.setBackgroundColor(Color.parseColor("#eeeeee"))
                binding.tvCity.setTextColor(Color.BLACK);
            } else {
                binding.tvCity.text = city.n
                binding.tvCity.setBackgroundColor(Color.TRANSPARENT)
                binding.tvCity.setTextColor(Color.GRAY);
            }
        }

        companion object {
            /**
             * The layout resource id doubles as the view type that MAdapter matches on.
             */
            val type = R.layout.item_debug_city
        }
    }


    /**
     * Implemented by a host fragment or activity to react to a pick; doCity has an empty default,
     * so hosts need only implement doAction.
     */
    interface Action {
        fun doAction()

        fun doCity(city: City) {}
    }
}
