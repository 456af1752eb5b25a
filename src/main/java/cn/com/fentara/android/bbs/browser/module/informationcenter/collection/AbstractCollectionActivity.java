/*
 * Abstract host activity for the collection tabs. Static maps keyed by a tab name hold each tab's
 * editing and empty flags, and fragments call setEditBtnState with that same name.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.browser.BasePCActivity;

import java.util.HashMap;
import java.util.LinkedList;

public abstract class AbstractCollectionActivity extends BasePCActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {
	public static HashMap<String, Boolean> editingStates;
	public static HashMap<String, Boolean> emptyState;
	public static LinkedList<ArticleModel> removeId_article ;//要删除的数据
	public abstract void setEditBtnState(String name, boolean b);

	/**
	 * Adapters call this to ask for the item at a list position to be un-collected.
	 */
	public interface onItemCancelListener {
		void onItemCancel(int position);
	}
}
