/*
 * Static helpers that move favorites between the local store, the server and a caller's Handler.
 * Loading from the database and deleting locally each run on a new cached thread pool and report
 * back by message: what -1 carries the loaded list, and what 2 signals that deletions are done.
 * synchro hands the deletions to FavorateService, and its listener sends 2 only on success.
 */
package cn.com.fentara.android.browser.module.favorate;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.mine.favorate.AutoBbsFavorateActivity;

import java.util.List;
import java.util.concurrent.Executors;

public class CollectService {

    public static void getFavorateListFromDb(final Handler handler, final int type) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // type is passed straight to FavorateService. The result, which may be null,
                // travels as obj of message what -1.
                List<Favorate> list = FavorateService.getFavorateListFromDb(type);
                Message message = Message.obtain();
                message.what = -1;
                message.obj = list;
                handler.sendMessage(message);
            }
        });
    }

    public static void synchro(final List<Favorate> removeList, final Context context, final Handler handler) {
        // Nothing is sent, and no message follows, when the list is empty or
        // AutoBbsFavorateActivity.contentType is 1.
        if (removeList.size() == 0 || AutoBbsFavorateActivity.contentType == 1) {
            return;
        }
        FavorateService.SynchroListener listener = new FavorateService.SynchroListener() {
            @Override
            public void onFailure() {
            }

            @Override
            public void onSuccess() {
                // removeList is cleared only on success. onFailure leaves it untouched for a later
                // try.
                removeList.clear();
                handler.sendEmptyMessage(2);
            }
        };

        FavorateService.synchroDel2ServiceFromList(
                context, removeList, listener);

    }

    public static void synchroLocalDate(final List<Favorate> removeList, final Handler handler) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // A null list sends no message. Null entries are skipped. Message 2 goes out once,
                // after every removal has been made.
                if(removeList!=null){
                    int len = removeList.size();
                    for (int i = 0; i < len; i++) {
                        if (removeList.get(i) != null) {
                            FavorateService.removeFavorate(
                                    removeList.get(i).getId(),
                                    removeList.get(i).getType());
                        }
                    }
                    handler.sendEmptyMessage(2);
                }
            }
        });
    }


}
