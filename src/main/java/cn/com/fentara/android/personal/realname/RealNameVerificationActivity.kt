/*
 * Hosts the real-name verification screen together with the result contract callers use to launch
 * it and read back its outcome. Both the contract and start build the same explicit intent through
 * getIntent, and the outcome travels back under RESULT_REAL_NAME_VERIFY.
 */
package cn.com.fentara.android.personal.realname

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import cn.com.dalbelia.android.browser.databinding.ActivityRealNameVerificationBinding
import cn.com.fentara.android.browser.module.BaseActivity
import cn.com.fentara.android.personal.realname.data.RealNameAuthResult

/**
 * 实名认证页
 */
class RealNameVerificationActivity : BaseActivity() {
  /**
   * Assigned in onCreate before setContentView; reading it earlier throws because it is lateinit.
   */
  private lateinit var binding: ActivityRealNameVerificationBinding

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityRealNameVerificationBinding.inflate(layoutInflater)
    setContentView(binding.root)

  }

  class RealNameVerification : ActivityResultContract<Unit, RealNameAuthResult?>() {
    override fun createIntent(context: Context, input: Unit): Intent =
      getIntent(context)

    /**
     * Only RESULT_OK with a RealNameAuthResult extra yields a value; a cancelled result, a null
     * intent or an extra of another type all give null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): RealNameAuthResult? = when (resultCode) {
      Activity.RESULT_OK -> intent?.getSerializableExtra(RESULT_REAL_NAME_VERIFY) as? RealNameAuthResult
      else -> null
    }
  }

  companion object {
    const val RESULT_REAL_NAME_VERIFY = "result_real_name_verify"

    @JvmStatic
    fun getIntent(context: Context): Intent = Intent(context, RealNameVerificationActivity::class.java)

    @JvmStatic
    fun start(context: Context) {
      context.startActivity(getIntent(context))
    }
  }
}
