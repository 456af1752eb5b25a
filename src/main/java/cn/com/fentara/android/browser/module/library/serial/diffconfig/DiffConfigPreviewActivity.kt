/*
 * Shows a full-screen, swipeable preview of diff-config items, opened through start with the list
 * and a starting position packed into the Intent. onCreate reads both extras, hands the list to
 * DiffConfigPreviewAdapter inside a ViewPager2 and jumps to the start page. Every page change,
 * from swiping or from the arrow buttons, goes through updateUI, which rewrites the counter and
 * the arrow visibility.
 */
package cn.com.fentara.android.browser.module.library.serial.diffconfig

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import cn.com.dalbelia.android.browser.databinding.ActivityCarSerialDiffConfigPreviewBinding
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.BaseActivity
import cn.com.fentara.android.browser.module.library.serial.diffconfig.adapter.DiffConfigPreviewAdapter
import cn.com.fentara.android.browser.utils.SystemBarUtil
import java.util.Locale

class DiffConfigPreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityCarSerialDiffConfigPreviewBinding

    private val diffConfigPreviewAdapter = DiffConfigPreviewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        SystemBarUtil.of(this).statusBarColor(Color.BLACK)
            .navigationBarColor(Color.BLACK)
            .navigationBarIconIsDark(false)
            .statusBarIconIsDark(false)
        super.onCreate(savedInstanceState)
        binding = ActivityCarSerialDiffConfigPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val index = intent.getIntExtra(EXTRA_INDEX, 0)
        // A missing or non-list extra falls back to an empty list; the cast checks only for a
        // List, not its element type.
        val configs = intent.getSerializableExtra(EXTRA_CONFIGS) as? List<CarSerialInfo.DiffConfig.DiffConfigItem>
            ?: emptyList()

        binding.close.setOnClickListener {
            finish()
        }

        // Each arrow moves one page; updateUI hides the left arrow on the first page and the right
        // arrow on the last.
        binding.left.setOnClickListener {
            val newIndex = binding.vpConfigs.currentItem - 1
            binding.vpConfigs.setCurrentItem(newIndex)
        }

        binding.right.setOnClickListener {
            val newIndex = binding.vpConfigs.currentItem + 1
            binding.vpConfigs.setCurrentItem(newIndex)
        }

        binding.vpConfigs.adapter = diffConfigPreviewAdapter
        binding.vpConfigs.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateUI(position, configs)
            }
        })

        diffConfigPreviewAdapter.submitList(configs)

        // Passing false jumps straight to the page with no scroll animation.
        binding.vpConfigs.setCurrentItem(index, false)

        // Called directly because onPageSelected need not fire when the requested page is already
        // current, as with index 0.
        updateUI(index, configs)
    }

    private fun updateUI(index: Int, configs: List<CarSerialInfo.DiffConfig.DiffConfigItem>) {
        // For index 2 of 5 items the counter reads 3/5 and both arrows stay visible; at index 4
        // the right arrow is hidden.
        binding.count.text = String.format(Locale.getDefault(), "%d/%d", index + 1, configs.size)

        binding.left.isVisible = index != 0
        binding.right.isVisible = index != configs.lastIndex
    }

    companion object {
        const val EXTRA_INDEX = "extra_index"
        const val EXTRA_CONFIGS = "extra_configs"

        @JvmStatic
        fun start(context: Context, configs: List<CarSerialInfo.DiffConfig.DiffConfigItem>, index: Int) {
            val intent = Intent(context, DiffConfigPreviewActivity::class.java)
            // Copied into an ArrayList so it can use the Serializable putExtra overload; the items
            // must be Serializable too.
            intent.putExtra(EXTRA_CONFIGS, ArrayList(configs))
            intent.putExtra(EXTRA_INDEX, index)
            context.startActivity(intent)
        }
    }
}
