package cn.com.fentara.android.browser.service.like;

import android.util.Pair;

import androidx.core.util.Consumer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps like counts in step across screens: a view showing a content's likes registers a
 * listener under the content id; when a detail page learns a new count (loaded or after a like)
 * it calls {@link #doListener(String, Pair)} and every listener of that id receives
 * (content id, like count).
 */
public final class LikeService {

    private static final Map<String, List<Consumer<Pair<String, Integer>>>> LISTENERS = new ConcurrentHashMap<>();

    private LikeService() {
    }

    public static void addListener(String contentId, Consumer<Pair<String, Integer>> listener) {
        if (contentId == null || listener == null) {
            return;
        }
        List<Consumer<Pair<String, Integer>>> list = LISTENERS.get(contentId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(contentId, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public static void removeListener(String contentId, Consumer<Pair<String, Integer>> listener) {
        if (contentId == null || listener == null) {
            return;
        }
        List<Consumer<Pair<String, Integer>>> list = LISTENERS.get(contentId);
        if (list != null) {
            list.remove(listener);
            if (list.isEmpty()) {
                LISTENERS.remove(contentId);
            }
        }
    }

    /** Tells the listeners of contentId its new like count (result: content id, like count). */
    public static void doListener(String contentId, Pair<String, Integer> result) {
        if (contentId == null) {
            return;
        }
        List<Consumer<Pair<String, Integer>>> list = LISTENERS.get(contentId);
        if (list != null) {
            for (Consumer<Pair<String, Integer>> listener : list) {
                listener.accept(result);
            }
        }
    }
}
