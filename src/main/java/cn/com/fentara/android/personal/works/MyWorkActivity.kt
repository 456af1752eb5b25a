/*
 * Screen that lists the user's works. It is opened through start, which puts the task id into the
 * intent. onCreate only inflates and shows the layout. Each touch-down goes to FormHelper before
 * normal dispatch.
 */
package cn.com.fentara.android.personal.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import cn.com.dalbelia.android.browser.databinding.ActivityMyWorksBinding
import cn.com.fentara.android.personal.FormHelper
import kotlin.jvm.JvmStatic

class MyWorkActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMyWorksBinding

    companion object {
        /**
         * Key under which start stores the task id. onCreate here does not read it.
         */
        const val EXTRA_TASK_ID = "extra_task_id"
        @JvmStatic
        fun start(context: Context, taskId: String) {
            val intent = Intent(context, MyWorkActivity::class.java).apply {
                putExtra(EXTRA_TASK_ID, taskId)
            }
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding must be assigned here before anything else touches it.
        binding = ActivityMyWorksBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is handled, so FormHelper runs once per gesture. A null event fails the
        // safe-call check and is skipped.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            FormHelper.handleEdittextFocus(this, ev)
        }
        // super is always called, so views still receive the event after FormHelper runs.
        return super.dispatchTouchEvent(ev)
    }
}
