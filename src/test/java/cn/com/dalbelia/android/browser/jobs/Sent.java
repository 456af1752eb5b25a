package cn.com.dalbelia.android.browser.jobs;

import java.util.List;

import cn.com.dalbelia.android.browser.AppFixture;
import server.StandInServer;

/** The requests that a screen's background work (an upload service's thread) sends, awaited. */
final class Sent {

    private Sent() {
    }

    /** The first request to the path, once the app has sent it (at most 15 seconds), the app's answers handled. */
    static StandInServer.Request awaited(AppFixture app, String path) {
        long end = System.currentTimeMillis() + 15_000;
        List<StandInServer.Request> sent = app.server.requests(path);
        while (sent.isEmpty() && System.currentTimeMillis() < end) {
            app.settle();
            sent = app.server.requests(path);
        }
        if (sent.isEmpty()) throw new AssertionError("nothing sent to " + path + ": " + app.server.requests());
        app.settle();
        return sent.get(0);
    }
}
