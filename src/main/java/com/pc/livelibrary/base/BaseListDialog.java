/*
 * Base class for bottom pop-up list dialogs. It supplies a shared list layout, applies the app
 * theme check to the root view, finds the RecyclerView and only then calls initView. Subclasses
 * implement initView to set up and fill the list.
 */
package com.pc.livelibrary.base;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.utils.AppUtils;

import com.lxj.xpopup.core.BottomPopupView;
import com.pc.livelibrary.R;

@SuppressLint("ViewConstructor")
public abstract class BaseListDialog extends BottomPopupView {
    /**
     * Stays null until onCreate runs, so subclasses should use it only from initView on.
     */
    public RecyclerView id_list;

    public BaseListDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        AppUtils.checkTheme4View(getRootView());
        id_list = findViewById(R.id.id_list);
        // initView runs last, after theming and the lookup, so the list is already bound when
        // subclasses use it.
        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_base_list;
    }

    public abstract void initView();
}
