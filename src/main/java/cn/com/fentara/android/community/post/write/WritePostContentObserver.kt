/*
 * Ties the fragment's content TextWatcher to the lifecycle. The watcher is attached on resume and
 * detached on pause, so text changes are observed only between those two events.
 */
package cn.com.fentara.android.community.post.write

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding

internal class WritePostContentObserver(
    val binding: FragmentCommunityWritePostBinding,
    val fragment: WritePostFragment
) :
    LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_RESUME) {
            binding.etText.addTextChangedListener(fragment.contentTextWatcher)
        }
        // Detaching on pause means edits made while paused, such as a programmatic setText, are
        // not seen by the watcher.
        if (event == Lifecycle.Event.ON_PAUSE) {
            binding.etText.removeTextChangedListener(fragment.contentTextWatcher)
        }
    }
}
