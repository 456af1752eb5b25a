/*
 * Hosts a web page with a custom top bar, driven by the state in CombineH5ViewModel. The companion
 * object builds either the fragment with its config in arguments or an Intent for
 * CombineH5Activity. When the view is created, the web view is wired to the view model first, and
 * then each slice of view state is observed to update the URL, top bar, title, back-button margin
 * and loading view.
 */
package cn.com.fentara.android.common.webview.combine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import cn.com.dalbelia.android.browser.databinding.FragmentCombineH5Binding
import cn.com.fentara.android.browser.module.BaseFragment
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.community.util.observeState

class CombineH5Fragment : BaseFragment() {
    private lateinit var binding: FragmentCombineH5Binding
    val viewModel : CombineH5ViewModel by viewModels()

    companion object {
        const val PARAM_CONFIG = "config"

        // The config may be null and is stored under PARAM_CONFIG.
        fun create(config: CombineH5Config?): CombineH5Fragment {
            return CombineH5Fragment().also { fragment ->
                fragment.arguments = Bundle().also { bundle ->
                    bundle.putSerializable(PARAM_CONFIG, config)
                }
            }
        }

        // Despite the shared name, this overload returns an Intent that starts CombineH5Activity,
        // not a fragment.
        fun create(context: Context, config: CombineH5Config) = Intent(context, CombineH5Activity::class.java).also {
            it.putExtra(PARAM_CONFIG, config)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCombineH5Binding.inflate(inflater, container, false)
        // The web view must be initialised with the view model before the observers run, since the
        // loadUrl observer may call it at once.
        initView()
        obViewState()
        return binding.root
    }

    private fun initView() {
        binding.webview.init(this,viewModel)
        binding.backBtn.setOnClickListener {
            activity?.finish()
        }
        binding.shareBtn.setOnClickListener {
            binding.webview.showShare()
        }
    }

    private fun obViewState() {
        with (viewModel.viewState) {
            observeState(viewLifecycleOwner, H5UISate::loadUrl) {
                // A null URL is ignored rather than loaded.
                if (it != null) binding.webview.loadUrl(it)
            }
            observeState(viewLifecycleOwner, H5UISate::showTopBar) {
                binding.topLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
            observeState(viewLifecycleOwner, H5UISate::title) {
                binding.centerTv.text = it
            }
            observeState(viewLifecycleOwner, H5UISate::fitTopWindow) {
                val params = binding.backBtn.layoutParams as ConstraintLayout.LayoutParams
                params.topMargin = if (it) Res.dp2px(28f) else 0
                binding.backBtn.layoutParams = params
            }
            // For example, if showLoad is true and loadFinish is false, the view shows and
            // loading() runs; once loadFinish turns true, the view hides and loaded() runs.
            observeState(viewLifecycleOwner, H5UISate::showLoad, H5UISate::loadFinish) { showLoad, loadFinish ->
                binding.exceptionView.visibility = if (showLoad && !loadFinish) View.VISIBLE else View.GONE
                if (loadFinish) {
                    binding.exceptionView.loaded()
                } else {
                    binding.exceptionView.loading()
                }
            }
        }
    }
}
