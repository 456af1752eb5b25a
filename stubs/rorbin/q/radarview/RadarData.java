// Stand-in for RadarView (rorbin.q.radarview), which no registry serves: the members this app calls, written from its callers.
package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

/** One series of a radar chart: a value per axis and how its polygon is drawn. */
public class RadarData {
    final List<Float> values;
    int color;
    boolean valueTextEnable;
    int valueTextColor = 0xff333333;
    float valueTextSize = 24f;
    float lineWidth = 2f;

    public RadarData(List<Float> values) {
        this.values = values == null ? new ArrayList<Float>() : new ArrayList<>(values);
    }

    public void setValueTextEnable(boolean enable) {
        valueTextEnable = enable;
    }

    public void setVauleTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }
}
