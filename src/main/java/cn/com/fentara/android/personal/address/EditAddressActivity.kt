/*
 * Hosts the address-editing screen. It inflates its view binding, then reacts to events from
 * EditAddressViewModel: it shows a toast, or on a successful save it returns the saved address to
 * the caller and closes. The nested EditAddress contract is how callers launch the screen and read
 * back that result, with EXTRA_ADDRESS carrying the input and RESULT_ADDRESS the output.
 */
package cn.com.fentara.android.personal.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityEditAddressBinding
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.personal.FormHelper
import cn.com.fentara.android.personal.address.entity.Address
import java.io.Serializable

class EditAddressActivity : AppCompatActivity() {
    private lateinit var binding: ActivityEditAddressBinding
    private val viewModel: EditAddressViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // SaveSuccess hands its address to returnResult, which ends the screen; ShowToast only
        // displays the text.
        observerEvent(viewModel.uiEvent, this) {
            when (it) {
                is EditAddressUiEvent.SaveSuccess -> returnResult(it.address)
                is EditAddressUiEvent.ShowToast -> ToastUtils.show(it.toast)
            }
        }
    }

    private fun returnResult(address: Address) {
        val intent = Intent()
        // The cast makes putExtra store the address as a serializable extra, which parseResult
        // reads back under the same key.
        intent.putExtra(RESULT_ADDRESS, address as Serializable)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The input address (null for a new one) travels under EXTRA_ADDRESS; the output is the saved address, or null.
     */
    class EditAddress : ActivityResultContract<Address?, Address?>() {
        override fun createIntent(context: Context, input: Address?): Intent {
            return Intent(context, EditAddressActivity::class.java)
                .apply {
                    putExtra(EXTRA_ADDRESS, input as Serializable?)
                }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Address? {
            // Any code other than RESULT_OK yields null, as does a missing extra or one that is
            // not an Address.
            return if (resultCode != RESULT_OK) {
                null
            } else {
                intent
                    ?.getSerializableExtra(RESULT_ADDRESS)
                    ?.let { it as? Address }
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.also {
            // Only ACTION_DOWN goes to FormHelper, and every event still reaches super, so normal
            // touch handling is unchanged.
            if (it.action == MotionEvent.ACTION_DOWN) {
                FormHelper.handleEdittextFocus(this, it)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    companion object{
        const val EXTRA_ADDRESS = "extra_address"
        const val RESULT_ADDRESS = "result_address"
    }
}
