/*
 * Hosts the topic search and choose screen as a single SearchOrChooseTopicsFragment, and defines
 * the extra keys and the result key that link it to callers. Callers can open it plainly through
 * start, which sets none of the choose extras. They can also launch it through the ChooseTopics
 * contract, which writes the Option fields into extras and later reads the chosen topics back from
 * the result intent. The activity itself only inflates the container and closes on back.
 */
package cn.com.fentara.android.community.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContract
import cn.com.fentara.android.community.entity.Topic
import cn.com.fentara.video.R

class SearchOrChooseTopicsActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_IS_CHOOSE = "extra_is_choose"
        const val EXTRA_CHOSE_TOPICS = "extra_chose_topics"
        const val EXTRA_NOT_CHOOSE_IDS = "extra_not_choose_ids"
        const val EXTRA_MAX_COUNT = "extra_max_count"
        const val EXTRA_SCENE = "extra_scene"
        const val RESULT_CHOSE_TOPICS = "result_chose_topics"


        /**
         * 发帖
         */
        const val SCENE_WRITE_POST = 0

        /**
         * 管理后台，编辑话题修改关联话题
         */
        const val SCENE_ADMIN_UPDATE_TOPIC = 1


        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SearchOrChooseTopicsActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Turns an Option into launch extras, and the returned intent back into a topic list; a
     * cancelled or missing result becomes an empty list, never null.
     */
    class ChooseTopics : ActivityResultContract<ChooseTopics.Option, List<Topic>>() {
        data class Option(
            val hasChoseTopics: List<Topic> = emptyList(),
            val notChooseIds: List<Long> = emptyList(),
            val maxCount: Int = 10,
            val scene: Int = SCENE_WRITE_POST
        )

        override fun createIntent(context: Context, input: Option): Intent {
            return Intent(context, SearchOrChooseTopicsActivity::class.java).apply {
                putExtra(EXTRA_IS_CHOOSE, true)
                // The lists are wrapped in ArrayList so that they go through the Serializable
                // overload of putExtra.
                putExtra(EXTRA_CHOSE_TOPICS, ArrayList(input.hasChoseTopics))
                putExtra(EXTRA_NOT_CHOOSE_IDS, ArrayList(input.notChooseIds))
                putExtra(EXTRA_MAX_COUNT, input.maxCount)
                putExtra(EXTRA_SCENE, input.scene)
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): List<Topic> {
            if (resultCode != RESULT_OK) {
                return emptyList()
            }
            if (intent == null) {
                return emptyList()
            }
            val list = intent.getSerializableExtra(RESULT_CHOSE_TOPICS) as? List<Topic>
            return list ?: emptyList()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_empty_fragment_container)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, SearchOrChooseTopicsFragment())
                .commit()
        }

        // Back simply finishes; this callback sets no result itself, so a launcher with no result
        // set otherwise sees RESULT_CANCELED and gets an empty list.
        onBackPressedDispatcher.addCallback {
            finish()
        }

    }



}
