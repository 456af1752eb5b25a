/*
 * Landscape counterpart of the bottom list dialog. It is a positioned pop-up that uses a landscape
 * list layout, binds id_list in onCreate and then calls initView for subclasses. Unlike the bottom
 * variant, it does not apply the theme check to its root view.
 */
package com.pc.livelibrary.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.PositionPopupView;
import com.pc.livelibrary.R;

/**
 * 横屏列表弹窗
 */
public abstract class LandscapeBaseListDialog extends PositionPopupView {

    public RecyclerView id_list;

    public LandscapeBaseListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        id_list = findViewById(R.id.id_list);
        // Must follow the lookup above, since subclasses' initView reads id_list.
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_base_list_landscape;
    }

    public abstract void initView();
}
