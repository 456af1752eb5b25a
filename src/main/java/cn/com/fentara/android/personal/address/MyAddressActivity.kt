/*
 * An Android screen for addresses, opened either as a plain list or for picking one, with the mode
 * and an optional address id passed as intent extras. getIntent builds the launch intent for both
 * start and the SelectAddress result contract, so both paths share the same extra keys.
 */
package cn.com.fentara.android.personal.address

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import cn.com.dalbelia.android.browser.databinding.ActivityMyAddressBinding
import cn.com.fentara.android.browser.module.BaseActivity
import cn.com.fentara.android.personal.address.entity.Address

class MyAddressActivity : BaseActivity() {

    companion object {
        /** 意图参数：模式 */
        const val EXTRA_MODE = "extra_mode"

        /** 意图参数：地址id */
        const val EXTRA_ADDRESS_ID = "extra_address_id"

        /** 结果参数：返回的地址信息 */
        const val RESULT_ADDRESS = "result_address"

        /** 模式：列表 */
        const val MODE_LIST = 0

        /** 模式：用于地址选择 */
        const val MODE_SELECT = 1

        @JvmStatic
        fun getIntent(context: Context, mode: Int, addressId: Long? = null): Intent {
            return Intent(context, MyAddressActivity::class.java).apply {
                putExtra(EXTRA_MODE, mode)
                // A nullable Long goes in as a boxed Serializable, so a null id is still stored
                // under the key.
                putExtra(EXTRA_ADDRESS_ID, addressId)
            }
        }

        @JvmStatic
        fun start(context: Context, mode: Int) {
            // Launches with no address id and expects no result back.
            val intent = getIntent(context, mode)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityMyAddressBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * 地址选择约定
     */
    class SelectAddress : ActivityResultContract<SelectAddress.Option, Address?>() {

        data class Option(val addressId: Long?)

        override fun createIntent(context: Context, input: Option): Intent {
            return getIntent(context, MODE_SELECT, input.addressId)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Address? {
            // Any other result code, such as a cancel, yields null.
            return if (resultCode == Activity.RESULT_OK) {
                // The safe cast also yields null when the extra is missing or is not an Address.
                intent?.getSerializableExtra(RESULT_ADDRESS) as? Address
            } else {
                null
            }
        }
    }
}
