package cn.com.fentara.android.browser.module.bbs.utils;

import android.content.Context;

import cn.com.fentara.android.browser.model.PostExpression;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum's smiley table ({@link cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser})
 * for the app's own post and comment screens, which use the app's PostExpression model.
 */
public class SmileyParser {

    private static List<PostExpression> expressionList;

    /** The selectable expressions (text + drawable), in the forum table's order. */
    public static synchronized List<PostExpression> getExpressionList(Context context) {
        if (expressionList == null) {
            List<cn.com.fentara.android.bbs.browser.module.model.PostExpression> source =
                    cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser.getExpressionList(context);
            List<PostExpression> list = new ArrayList<PostExpression>();
            if (source != null) {
                for (cn.com.fentara.android.bbs.browser.module.model.PostExpression e : source) {
                    list.add(new PostExpression(e.getExpressionText(), e.getExpressionResId()));
                }
            }
            expressionList = list;
        }
        return expressionList;
    }

    /** The text with every expression text drawn as its image. */
    public static CharSequence replace(Context context, CharSequence spannable) {
        return cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser.replace(context, spannable);
    }

    /** True when the text consists of expression texts only. */
    public static boolean isAllExpression(Context context, String spannable) {
        return cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser.isAllExpression(context, spannable);
    }
}
