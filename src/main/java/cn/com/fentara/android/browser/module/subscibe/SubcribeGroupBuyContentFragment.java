/*
 * Static factories that pack list arguments into a Bundle and hand it to
 * PricedownFragment.newInstance(Bundle). The shorter overloads fill in defaults and funnel into
 * the two Bundle-building ones: id type 16 for the given id, with the three-argument form passing
 * no channel and from key 0. In both builders a non-empty channel replaces the id and sets id type
 * 48, and page_action is always 4.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import android.text.TextUtils;

import cn.com.fentara.android.browser.module.more.price.PricedownFragment;

public class SubcribeGroupBuyContentFragment extends PricedownFragment {


    /** The group-buy list of a series, with no channel and no entry key. */
    public static PricedownFragment newInstance(String idWithHead, boolean needHideToast) {
        return newInstance(idWithHead, needHideToast, null, 0);
    }

    public static PricedownFragment newInstance(String idWithHead, boolean needHideToast, String channel, int fromKey) {

        // Uses id type 16 for idWithHead; a non-empty channel still overrides it in the builder.
        return newInstance(idWithHead, 16, needHideToast, channel, fromKey);
    }

    public static PricedownFragment newInstance(String idWithHead, boolean needHideToast, String channel, int fromKey,String areaid,String city, String assistId) {

        return newInstance(idWithHead, 16, needHideToast, channel, fromKey,areaid,city,assistId);
    }

    public static PricedownFragment newInstance(String id, int idType, boolean needHideToast, String channel, int fromKey) {
        Bundle bundle = new Bundle();
        bundle.putString("_id", id);
        bundle.putInt("id_type", idType);
        // The channel wins: it overwrites _id and id_type, e.g. newInstance("x", 16, true, "c", 2)
        // stores _id "c", id_type 48 and from_key 2.
        if (!TextUtils.isEmpty(channel)) {
            bundle.putString("_id", channel);
            bundle.putInt("id_type", 48);
        }
        bundle.putInt("page_action", 4);
        bundle.putBoolean("needHideToast", needHideToast);
        bundle.putInt("from_key", fromKey);
        return newInstance(bundle);
    }

    /**
     * Stores the same keys as the five-argument builder plus assistant, areaId and city, even when
     * those are null.
     */
    public static PricedownFragment newInstance(String idWithHead, int idType, boolean needHideToast, String channel, int fromKey,String areaid,String city, String assistId) {
        Bundle bundle = new Bundle();
        bundle.putString("_id", idWithHead);
        bundle.putInt("id_type", idType);
        if (!TextUtils.isEmpty(channel)) {
            bundle.putString("_id", channel);
            bundle.putInt("id_type", 48);
        }
        bundle.putInt("page_action", 4);
        bundle.putBoolean("needHideToast", needHideToast);
        bundle.putInt("from_key", fromKey);
        bundle.putString("assistant",assistId);
        bundle.putString("areaId",areaid);
        bundle.putString("city",city);
        return newInstance(bundle);
    }

    @Override
    public void onResume(){
        // Adds nothing to the parent's resume handling.
        super.onResume();
    }

}
