/*
 * Hosts a creator-application screen and reports its outcome to whoever launched it. onCreate
 * inflates the layout and listens to the view model's UI events; a SubmitSuccess event sets
 * RESULT_OK with a CreatorAuthResult(true) extra and closes the screen. The nested CreatorAuth
 * contract builds the launch intent with an optional type and reads that extra back only when the
 * result code is RESULT_OK.
 */
package cn.com.fentara.android.personal.kol

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityKolApplyBinding
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.kol.data.CreatorAuthResult
import java.io.Serializable

class ApplyKolActivity : AppCompatActivity() {

    companion object {

        const val EXTRA_APPLY_KOL_TYPE = "extra_kol_type"

        const val RESULT_CREATOR_AUTH = "result_creator_auth"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(getIntent(context))
        }

        @JvmStatic
        fun getIntent(context: Context, type: Int? = null): Intent {
            return Intent(context, ApplyKolActivity::class.java)
                .putExtra(EXTRA_APPLY_KOL_TYPE, type as Serializable?)
        }
    }

    private val viewModel: ApplyKolViewModel by viewModels()

    private lateinit var binding: ActivityKolApplyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKolApplyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        observerEvent(viewModel.uiEvent, this) { event ->
            if (event is ApplyKolUiEvent.SubmitSuccess) {
                setResult(
                    RESULT_OK,
                    Intent().putExtra(RESULT_CREATOR_AUTH, CreatorAuthResult(true) as Serializable)
                )
                finish()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN triggers focus handling, and the event still goes through super so
        // normal dispatch continues.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            FormHelper.handleEdittextFocus(this, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    class CreatorAuth : ActivityResultContract<CreatorAuth.Option, CreatorAuthResult?>() {

        override fun createIntent(context: Context, input: Option): Intent {
            return ApplyKolActivity.getIntent(context, input.type)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CreatorAuthResult? {
            if (resultCode == Activity.RESULT_OK) {
                // A missing extra, or one of another type, becomes null through the safe cast.
                return intent?.getSerializableExtra(RESULT_CREATOR_AUTH) as? CreatorAuthResult
            }
            // Cancelled or other result codes give null, so callers can treat null as no
            // successful submission.
            return null
        }

        data class Option(val type: Int?)
    }
}
