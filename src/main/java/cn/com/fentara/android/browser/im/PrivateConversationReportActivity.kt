/*
 * Lets the user report another user: the target's id, name and avatar arrive as intent extras, and
 * the screen shows them above a four-column grid of fixed reasons and a detail text box. The
 * adapter's click callback keeps one selected reason in reasonModel, and that choice and every
 * text edit re-run checkSubmitStatus. Submit posts a JSON report, and a success code from the
 * server reveals the result panel, whose button closes the screen.
 */
package cn.com.fentara.android.browser.im

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.pc.framwork.module.http.HttpManager
import cn.com.dalbelia.android.browser.databinding.ActivityPrivateConversationReportBinding
import cn.com.fentara.android.browser.arch.BaseActivity
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.browser.im.model.ReportReasonModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.community.util.UrlsConfig
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler
import org.json.JSONObject

class PrivateConversationReportActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivateConversationReportBinding

    /**
     * Assigned in getBundleData before initView reads them; a missing extra becomes an empty
     * string.
     */
    private lateinit var userId: String
    private lateinit var userName: String
    private lateinit var userAvatar: String

    private lateinit var reportReasonAdapter: PrivateConversationReportAdapter
    /**
     * The selected reason, the same instance held in the adapter's list; it is null until the
     * first tap and is never reset afterwards.
     */
    private var reasonModel: ReportReasonModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivateConversationReportBinding.inflate(this.layoutInflater)
        setContentView(binding.root)
        getBundleData()
        initView()
    }

    private fun getBundleData() {
        userId = intent.getStringExtra(Key_UserId) ?: ""
        userName = intent.getStringExtra(Key_UserName) ?: ""
        userAvatar = intent.getStringExtra(Key_User_Avatar) ?: ""
    }

    private fun initView() {
        binding.closeIv.setOnClickListener {
            finish()
        }
        binding.submitTv.setOnClickListener {
            submit()
        }
        binding.knowTv.setOnClickListener {
            finish()
        }
        // Swallow clicks so they don't reach the views behind the result panel
        binding.submitResultCl.setOnClickListener { }
        binding.userNameTv.text = userName
        binding.userAvatarView.setAvatar(userAvatar)
        // Four columns, so the seven reasons lay out as a row of four and a row of three.
        binding.reasonRv.layoutManager = GridLayoutManager(this, 4)
        reportReasonAdapter = PrivateConversationReportAdapter(object : ReportReasonClickListener {
            override fun onItemClick(position: Int, reportReasonModel: ReportReasonModel) {
                // Single choice: unmark the previous pick, then mark the tapped one, so tapping
                // the current pick again leaves it selected.
                reasonModel?.selected = false
                reportReasonModel.selected = true
                reasonModel = reportReasonModel
                // The models change in place and no new list is submitted, so a full refresh is
                // needed to rebind every item's selected flag.
                reportReasonAdapter.notifyDataSetChanged()
                checkSubmitStatus()
            }
        })
        binding.reasonRv.adapter = reportReasonAdapter
        reportReasonAdapter.submitList(
            listOf(
                ReportReasonModel("SexType", "色情低俗"),
                ReportReasonModel("PoliticsType", "政治敏感"),
                ReportReasonModel("IllegalType", "违法有害"),
                ReportReasonModel("AdType", "广告骚扰"),
                ReportReasonModel("PersonType", "人身攻击"),
                ReportReasonModel("CheatType", "诈骗"),
                ReportReasonModel("Other", "其他问题")
            )
        )
        binding.edt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit so the counter and the button style follow the text; null
                // text counts as zero.
                setWordsLimit(s?.length ?: 0)
                checkSubmitStatus()
            }
        })
        checkSubmitStatus()
        setWordsLimit(0)
    }

    /**
     * Shows the length as a colored number followed by plain /100, so 23 gives 23/100 with only 23
     * colored; nothing here caps the input.
     */
    fun setWordsLimit(wordsLength: Int) {
        val builder = SpannableStringBuilder()
        builder.append(
            "$wordsLength",
            ForegroundColorSpan(Color.parseColor("#2D313E")),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        ).append("/100")
        binding.wordsLimitTv.text = builder
    }

    fun checkSubmitStatus() {
        // This reads as (length ?: 0) > 0, so the button is selected only with a picked reason and
        // at least one typed character; the flag only styles the button, whose click still calls
        // submit.
        binding.submitTv.isSelected = reasonModel != null && binding.edt.text?.length ?: 0 > 0
    }

    fun submit() {
        val text = binding.edt.text?.toString() ?: ""
        // The both-missing case gets its own toast before the single-field cases; each failing
        // check returns before any request is made.
        if (reasonModel == null && TextUtils.isEmpty(text)) {
            ToastUtils.showCenter("未填写举报原因", Toast.LENGTH_SHORT)
            return
        } else if (reasonModel == null) {
            ToastUtils.showCenter("请勾选举报原因", Toast.LENGTH_SHORT)
            return
        } else if (TextUtils.isEmpty(text)) {
            ToastUtils.showCenter("请补充举报详情", Toast.LENGTH_SHORT)
            return
        }
        var jsonObject = JSONObject()
        // A JSONException from a put is discarded and the later puts are skipped, but the request
        // still sends. reportType carries the model's name, the same field the view holder
        // displays.
        kotlin.runCatching {
            jsonObject.put("reason", text)
            jsonObject.put("reportType", reasonModel?.name)
            jsonObject.put("toUserId", userId)
            jsonObject.put("userId", AccountUtils.getUserId())
        }
        // Posts the JSON body with a JSON content type; UrlsConfig.Report is passed in both
        // positions.
        PCHttpManager.instance
            .asyncRequestWithContent(
                "application/json; charset=utf-8",
                jsonObject.toString(),
                UrlsConfig.Report,
                UrlsConfig.Report,
                null,
                null,
                object : SimpleRequestCallBackHandler() {
                    // A null or malformed body becomes an empty JSONObject, so parsing never
                    // throws here and always yields a JSONObject.
                    override fun doInBackground(pcResponse: HttpManager.PCResponse?): Any {
                        return runCatching {
                            JSONObject(pcResponse?.response ?: "")
                        }.getOrElse {
                            JSONObject()
                        }
                    }

                    override fun onFailure(errorCode: Int, e: Exception?) {
                        super.onFailure(errorCode, e)
                        // The callback may arrive after the screen has closed, so the toast is
                        // shown only while the activity is alive.
                        if (!this@PrivateConversationReportActivity.isDestroyed && !this@PrivateConversationReportActivity.isFinishing) {
                            ToastUtils.showCenter(
                                "网络异常，请稍后重试",
                                Toast.LENGTH_SHORT
                            )
                        }
                    }

                    override fun onResponse(response: Any?, pcResponse: HttpManager.PCResponse?) {
                        super.onResponse(response, pcResponse)
                        if (!this@PrivateConversationReportActivity.isDestroyed && !this@PrivateConversationReportActivity.isFinishing && response is JSONObject) {
                            // optInt gives 0 for a missing code, so an empty object lands in the
                            // else branch and, lacking msg, shows the fallback text.
                            val code = response.optInt("code")
                            if (code == 200) {
                                binding.submitResultCl.visibility = View.VISIBLE
                            } else {
                                binding.submitResultCl.visibility = View.GONE
                                var msg = response.optString("msg")
                                if (TextUtils.isEmpty(msg)) {
                                    msg = "举报失败，请稍后重试"
                                }
                                ToastUtils.show(msg)
                            }
                        }
                    }
                })
    }

    companion object {
        const val Key_UserId = "k_User_Id"
        const val Key_UserName = "K_User_Name"
        const val Key_User_Avatar = "K_User_Avatar"

        @JvmStatic
        fun start(context: Context, userId: String, userName: String?, userAvatar: String?) {
            val intent = Intent(context, PrivateConversationReportActivity::class.java)
                .putExtra(Key_UserId, userId)
                .putExtra(Key_UserName, userName)
                .putExtra(Key_User_Avatar, userAvatar)
            context.startActivity(intent)
        }
    }
}
