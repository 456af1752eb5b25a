// Stand-in for RadarView (rorbin.q.radarview), which no registry serves: the members this app calls, written from its callers.
package rorbin.q.radarview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar (spider) chart: one axis per vertex, the layer polygons as background, a labelled icon at
 * each vertex and each series as a filled polygon scaled to the largest value.
 */
public class RadarView extends View {
    private static final int[] SERIES_COLORS = {0xff3aa3ff, 0xffff6a3a, 0xff39c98b, 0xffb36bff};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<RadarData> data = new ArrayList<>();
    private List<Integer> vertexIcons = new ArrayList<>();
    private List<Integer> layerColors = new ArrayList<>();
    private List<String> vertexTexts = new ArrayList<>();
    private String emptyHint = "";

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyHint(String hint) {
        emptyHint = hint == null ? "" : hint;
        invalidate();
    }

    /** Drawable resource ids, one per vertex. */
    public void setVertexIconResid(List<Integer> resIds) {
        vertexIcons = resIds == null ? new ArrayList<Integer>() : new ArrayList<>(resIds);
        invalidate();
    }

    /** Colours of the layers from the outside in, as colour resource ids (or colours). */
    public void setLayerColor(List<Integer> colors) {
        layerColors = colors == null ? new ArrayList<Integer>() : new ArrayList<>(colors);
        invalidate();
    }

    public void setVertexText(List<String> texts) {
        vertexTexts = texts == null ? new ArrayList<String>() : new ArrayList<>(texts);
        invalidate();
    }

    public void addData(RadarData radarData) {
        if (radarData != null) {
            radarData.color = SERIES_COLORS[data.size() % SERIES_COLORS.length];
            data.add(radarData);
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int count = vertexTexts.size();
        float max = 0;
        for (RadarData series : data) {
            count = Math.max(count, series.values.size());
            for (Float value : series.values) {
                max = Math.max(max, value == null ? 0 : value);
            }
        }
        if (count < 3 || data.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(14 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(emptyHint, cx, cy, paint);
            return;
        }
        float iconSize = 16 * density;
        float radius = Math.min(cx, cy) - iconSize - 16 * density;
        if (radius <= 0) {
            return;
        }
        int layers = Math.max(1, layerColors.size());
        paint.setStyle(Paint.Style.FILL);
        for (int layer = 0; layer < layers; layer++) {
            paint.setColor(layerColors.isEmpty() ? 0xffeeeeee : color(layerColors.get(layer)));
            canvas.drawPath(polygon(cx, cy, radius * (layers - layer) / layers, count, null, 0), paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xffcccccc);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), paint);
        }
        for (RadarData series : data) {
            Path path = polygon(cx, cy, radius, count, series.values, max);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(series.color & 0x00ffffff | 0x55000000);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(series.lineWidth);
            paint.setColor(series.color);
            canvas.drawPath(path, paint);
            if (series.valueTextEnable) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(series.valueTextColor);
                paint.setTextSize(series.valueTextSize);
                paint.setTextAlign(Paint.Align.CENTER);
                for (int i = 0; i < series.values.size() && i < count; i++) {
                    float r = max <= 0 ? 0 : radius * value(series.values, i) / max;
                    canvas.drawText(format(value(series.values, i)), x(cx, r, i, count), y(cy, r, i, count), paint);
                }
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff666666);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float vx = x(cx, radius + iconSize, i, count);
            float vy = y(cy, radius + iconSize, i, count);
            if (i < vertexIcons.size()) {
                Drawable icon = ContextCompat.getDrawable(getContext(), vertexIcons.get(i));
                if (icon != null) {
                    icon.setBounds((int) (vx - iconSize / 2), (int) (vy - iconSize), (int) (vx + iconSize / 2), (int) vy);
                    icon.draw(canvas);
                }
            }
            if (i < vertexTexts.size()) {
                canvas.drawText(vertexTexts.get(i), vx, vy + paint.getTextSize(), paint);
            }
        }
    }

    private int color(Integer value) {
        try {
            return ContextCompat.getColor(getContext(), value);
        } catch (Resources.NotFoundException e) {
            return value;
        }
    }

    private Path polygon(float cx, float cy, float radius, int count, List<Float> values, float max) {
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float r = values == null ? radius : max <= 0 ? 0 : radius * value(values, i) / max;
            if (i == 0) {
                path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            } else {
                path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
            }
        }
        path.close();
        return path;
    }

    private static float value(List<Float> values, int i) {
        Float value = i < values.size() ? values.get(i) : null;
        return value == null ? 0 : value;
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static float x(float cx, float r, int i, int count) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / count);
    }

    private static float y(float cy, float r, int i, int count) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / count);
    }
}
