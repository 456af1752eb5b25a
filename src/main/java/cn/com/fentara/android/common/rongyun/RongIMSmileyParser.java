/*
 * Replaces emoticon codes in chat text with inline images. On first use, whichever public method
 * runs first builds a static list that pairs each code with a drawable id, and a regex that
 * alternates over those codes. All later calls then share that list and regex. replace sets an
 * ImageSpan over each match, isAllExpression checks whether matches cover the whole string, and
 * getResIdofText maps a matched code back to its drawable id.
 */
package cn.com.fentara.android.common.rongyun;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PostExpression;

import com.velrelin.android.develop.sns.MFSnsConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情转义处理
 */
public class RongIMSmileyParser {

    /**
     * Compiled by buildPattern as the last step of init, so it stays null until the first init has
     * run.
     */
    private static Pattern pattern = null;
    private static List<PostExpression> expressionList;

    /**
     * Reads two parallel arrays. An entry of the first, with its first and last character removed,
     * names the drawable, and the second array at the same index gives the code that is stored. An
     * entry equal to "[]" is stored with id 0 and left out of the pattern, and every name starting
     * with emdel shares the single drawable emdel. An exception, such as a first-array entry
     * shorter than two characters, is printed and that entry is skipped.
     */
    private static void init(Context context) {
        expressionList = new ArrayList<>();
        String[] smiley_texts = context.getResources().getStringArray(R.array.rong_smiley_texts);
        String[] smiley_texts2 = context.getResources().getStringArray(R.array.rong_smiley_texts2);
        if (smiley_texts != null && smiley_texts.length > 0) {
            for (int i = 0; i < smiley_texts.length; i++) {
                if (smiley_texts[i].equals("[]")) {
                    expressionList.add(new PostExpression(smiley_texts[i], 0));
                } else {
                    try {
                        String name = smiley_texts[i].substring(1, smiley_texts[i].length() - 1);
                        if (!TextUtils.isEmpty(name)) {
                            if (name.startsWith("emdel")) {
                                int resId = MFSnsConfig.getIdByReflection(context, "drawable", "emdel");
                                expressionList.add(new PostExpression(smiley_texts2[i], resId));
                            } else {
                                int resId = MFSnsConfig.getIdByReflection(context, "drawable", name);
                                expressionList.add(new PostExpression(smiley_texts2[i], resId));
                            }
                        } else {
                            expressionList.add(new PostExpression(smiley_texts2[i], 0));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        pattern = buildPattern();
    }

    public static List<PostExpression> getExpressionList(Context context) {
        if (expressionList == null) {
            init(context);
        }
        return expressionList;
    }

    /**
     * Without targetView the span draws the drawable at its own size; with one, the bitmap is
     * scaled to a square sized from the view's text size. Null text or a null pattern returns the
     * input unchanged, and a code whose bitmap fails to decode returns the original text with no
     * spans at all.
     */
    public static CharSequence replace(Context context, CharSequence text, TextView targetView) {
        if (expressionList == null) {
            init(context);
        }
        if (text == null || pattern == null) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int resId = getResIdofText(matcher.group());
            if (targetView == null) {
                builder.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                Bitmap b = BitmapFactory.decodeResource(context.getResources(), resId);
                if (b == null) {
                    return text;
                }
                float scaleSize = context.getResources().getDisplayMetrics().scaledDensity;
                // getTextSize() is already in pixels and is used as is. For example, 42 px
                // × 1.2 + 0.5 = 50.9, which gives a 50 px square.
                int imgSize = (int) (targetView.getTextSize() * 1.2 + 0.5);
                builder.setSpan(new ImageSpan(Bitmap.createScaledBitmap(b, imgSize, imgSize, false)),
                        matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Matches never overlap, so the sum of their lengths equals the content length only when codes
     * fill the string. "[a][b]" gives 3 + 3 = 6 against length 6 and returns true, while "[a]x"
     * gives 3 against 4 and returns false. Empty content or a null pattern gives false.
     */
    public static boolean isAllExpression(Context context, String content) {
        boolean result = false;
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        if (expressionList == null) {
            init(context);
        }
        if (pattern != null) {
            int sum = 0;
            Matcher m = pattern.matcher(content);
            while (m.find()) {
                sum += m.group().length();
            }
            result = (sum == content.length());
        }
        return result;
    }

    /**
     * Returns the id of the first entry whose code equals text in list order, or -1 when none does
     * or the list is null.
     */
    private static int getResIdofText(String text) {
        if (expressionList == null || text == null) return -1;
        for (PostExpression item : expressionList) {
            if (text.equals(item.getExpressionText())) {
                return item.getExpressionResId();
            }
        }
        return -1;
    }

    /**
     * Joins every code except "[]" into one group, each escaped with Pattern.quote so brackets
     * match literally, then swaps the trailing '|' for ')'. For example, codes [a] and [b] give
     * (\Q[a]\E|\Q[b]\E). At any position, the first alternative in list order that matches is the
     * one taken, so list order decides between a code and a longer code it prefixes.
     */
    private static Pattern buildPattern() {
        if (expressionList == null) {
            return null;
        }
        StringBuilder patternString = new StringBuilder(expressionList.size() * 3);
        patternString.append('(');
        for (PostExpression item : expressionList) {
            if (!item.getExpressionText().equals("[]")) {
                patternString.append(Pattern.quote(item.getExpressionText()));
                patternString.append('|');
            }
        }
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

}
