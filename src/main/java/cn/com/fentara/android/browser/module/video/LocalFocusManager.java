/*
 * Keeps a process-wide set of followed ids, each tagged IP, AUTHOR or EXPERT, and stores it as
 * JSON in preferences. init must be called with a context before any change, because every add,
 * remove and clear saves at once using that context. Lookups parse a string id, build a model and
 * test membership in the set. When there is no local match they return the caller's oldData, so
 * the local set can only turn a result to true.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.model.LocalFocusModel;
import cn.com.fentara.android.browser.utils.CrashUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 关注管理器
 */
public class LocalFocusManager {


    private final static String TAG = "LocalFocusManager";

    private static final String LOCAL_SP = "local_focus_sp";
    private static final String LOCAL_KEY = "local_focus_data";
    /**
     * Keeps insertion order. Membership depends on LocalFocusModel's equals and hashCode, because
     * remove and the lookups use freshly built models.
     */
    private final HashSet<LocalFocusModel> mLinkedHashSet;
    /**
     * Application context stored by init and used by saveToSP.
     */
    private Context context;

    private LocalFocusManager() {
        mLinkedHashSet = new LinkedHashSet<>();
    }

    /**
     * The holder class creates the instance on the first call, and JVM class initialization makes
     * that creation happen once.
     */
    public static LocalFocusManager getInstance() {
        return Holder.SINGLETON;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        initData();
    }

    private void initData() {
        try {
            // The default empty string means nothing is loaded and the set stays as it is.
            String json = PreferencesUtils.getPreference(context, LOCAL_SP, LOCAL_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                // A non-empty parsed set replaces the current contents. A parse error is logged
                // and leaves the set unchanged.
                Set<LocalFocusModel> linkedHashSet = gson.fromJson(json, new TypeToken<HashSet<LocalFocusModel>>() {
                }.getType());
                if (null != linkedHashSet && !linkedHashSet.isEmpty()) {
                    mLinkedHashSet.clear();
                    mLinkedHashSet.addAll(linkedHashSet);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, CrashUtil.getThreadStack(e));
        }
    }


    private void add(int id, LocalFocusModel.Type type) {
        // Id 0 or a null type is ignored; otherwise the change is saved immediately.
        if (id == 0) {
            return;
        }

        if (type == null) {
            return;
        }

        LocalFocusModel model = new LocalFocusModel();
        model.id = id;
        model.type = type;
        mLinkedHashSet.add(model);
        saveToSP();
    }

    private void remove(int id, LocalFocusModel.Type type) {
        if (id == 0) {
            return;
        }

        if (type == null) {
            return;
        }

        LocalFocusModel localFocusModel = new LocalFocusModel();
        localFocusModel.id = id;
        localFocusModel.type = type;
        mLinkedHashSet.remove(localFocusModel);
        saveToSP();
    }

    public void addIP(int id) {
        add(id, LocalFocusModel.Type.IP);
    }

    public void removeIP(int id) {
        remove(id, LocalFocusModel.Type.IP);
    }

    public void addAuthor(int id) {
        add(id, LocalFocusModel.Type.AUTHOR);
    }

    public void removeAuthor(int id) {
        remove(id, LocalFocusModel.Type.AUTHOR);
    }

    public void addExpert(int id) {
        add(id, LocalFocusModel.Type.EXPERT);
    }

    public void removeExpert(int id) {
        remove(id, LocalFocusModel.Type.EXPERT);
    }

    public boolean isIPFollow(String id, boolean oldData) {
        try {
            // A non-numeric id throws NumberFormatException, which is caught: isIPFollow("abc",
            // false) returns false.
            int fid = Integer.parseInt(id);

            LocalFocusModel localFocusModel = new LocalFocusModel();
            localFocusModel.id = fid;
            localFocusModel.type = LocalFocusModel.Type.IP;

            if (mLinkedHashSet.contains(localFocusModel)) {
                return true;
            }
        } catch (Exception ignore) {
        }

        return oldData;
    }


    public boolean isAuthorFollow(String id, boolean oldData) {
        return isFollow(id, 1, oldData, false);
    }

    public boolean isExpertFollow(String id, boolean oldData) {
        return isFollow(id, 2, oldData, false);
    }

    /**
     * e1 selects the kind: 1 is author, 2 or 15 is expert, and 3 or 8 is IP, checked only when
     * isCheckIP is true. For example, isFollow("12", 8, false, false) returns false without
     * looking at the set.
     */
    public boolean isFollow(String id, int e1, boolean oldData, boolean isCheckIP) {
        try {
            int fid = Integer.parseInt(id);

            if (e1 == 1) {
                //aid
                LocalFocusModel model = new LocalFocusModel();
                model.id = fid;
                model.type = LocalFocusModel.Type.AUTHOR;
                if (mLinkedHashSet.contains(model)) {
                    return true;
                }
            } else if (e1 == 2 || e1 == 15) {
                //eid
                LocalFocusModel model = new LocalFocusModel();
                model.id = fid;
                model.type = LocalFocusModel.Type.EXPERT;
                if (mLinkedHashSet.contains(model)) {
                    return true;
                }
            } else if (isCheckIP && (e1 == 3 || e1 == 8)) {
                //ips
                LocalFocusModel model = new LocalFocusModel();
                model.id = fid;
                model.type = LocalFocusModel.Type.IP;

                if (mLinkedHashSet.contains(model)) {
                    return true;
                }
            }
        } catch (Exception ignore) {
        }

        return oldData;
    }


    private void saveToSP() {
        // The whole set is written on each save.
        String json = JsonUtil.toJson(mLinkedHashSet);
        PreferencesUtil.setPreferences(context, LOCAL_SP, LOCAL_KEY, json);
    }

    @SuppressWarnings("WeakerAccess")
    public void clear() {
        // Leaves an empty set stored in preferences.
        mLinkedHashSet.clear();
        saveToSP();
    }

    private static class Holder {

        private static final LocalFocusManager SINGLETON = new LocalFocusManager();

    }
}
