package com.aliyun.svideo.base.pc.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.aliyun.svideo.base.pc.model.RelateCarList;
import com.aliyun.svideo.base.pc.model.RelateCarModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * The cars the user linked to the video being recorded/published, kept in preferences as JSON
 * until the recording session is cleared.
 */
public class PcBaseRelateCarUtils {

    private static final String PREF_FILE = "pc_relate_car";
    private static final String KEY_RELATE_CAR = "relate_car_list";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
    }

    public static void saveRalateCar(Context context, RelateCarList list) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putString(KEY_RELATE_CAR, list == null ? "" : new Gson().toJson(list)).apply();
    }

    /** The linked cars, or null when none are stored. */
    public static RelateCarList getRalateCar(Context context) {
        if (context == null) {
            return null;
        }
        String json = prefs(context).getString(KEY_RELATE_CAR, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, RelateCarList.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static void clearRalateCar(Context context) {
        if (context != null) {
            prefs(context).edit().remove(KEY_RELATE_CAR).apply();
        }
    }

    /**
     * Publish parameters of the first linked car: [brandId, brandName, serialId, serialName]
     * (empty strings when no car is linked).
     */
    public static ArrayList<String> requestPublishCarParam(Context context) {
        ArrayList<String> result = new ArrayList<>();
        RelateCarList list = getRalateCar(context);
        List<RelateCarModel> models = list == null ? null : list.getRelateCarModels();
        RelateCarModel first = models == null || models.isEmpty() ? null : models.get(0);
        result.add(first == null || first.getBrandId() == null ? "" : first.getBrandId());
        result.add(first == null || first.getBrandName() == null ? "" : first.getBrandName());
        result.add(first == null || first.getSerialId() == null ? "" : first.getSerialId());
        result.add(first == null || first.getSerialName() == null ? "" : first.getSerialName());
        return result;
    }
}
