package cn.com.fentara.android.bbs.common.adapter;

import android.content.Context;
import java.util.List;

/**
 * Same thing as {@link cn.com.fentara.android.common.adapter.CommonAdapter}: this package's name for it (layouts and bbs code use this one).
 */
public abstract class CommonAdapter<T> extends cn.com.fentara.android.common.adapter.CommonAdapter<T> {
    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }
}
