// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry serves: the members this app calls, written from its callers.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The tab geometry at {@code index}; outside the list it is extrapolated from the first or
     * last tab, one tab width per step, so indicators can slide past the ends.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index < positionDataList.size()) return positionDataList.get(index);
        PositionData ref;
        int steps;
        if (index < 0) {
            ref = positionDataList.get(0);
            steps = index;
        } else {
            ref = positionDataList.get(positionDataList.size() - 1);
            steps = index - positionDataList.size() + 1;
        }
        int shift = steps * ref.width();
        PositionData result = new PositionData();
        result.mLeft = ref.mLeft + shift;
        result.mRight = ref.mRight + shift;
        result.mTop = ref.mTop;
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + shift;
        result.mContentRight = ref.mContentRight + shift;
        result.mContentTop = ref.mContentTop;
        result.mContentBottom = ref.mContentBottom;
        return result;
    }
}
