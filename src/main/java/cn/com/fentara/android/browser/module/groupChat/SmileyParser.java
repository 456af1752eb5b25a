/*
 * Turns emoticon codes in chat text into inline images. Any public method runs init on its first
 * call. init pairs each string of the smiley text array with the drawable at the same index of
 * expressionInt, stores the pairs in a shared static list, and compiles one alternation pattern
 * from them. replace and isAllExpression use that pattern to find codes. replace also uses the
 * private lookup, which scans the list. getExpressionList hands out the same list object.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import cn.com.dalbelia.android.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmileyParser {

    /**
     * Stays null until init runs. Every public method checks this for null to decide whether to
     * initialise.
     */
    private static List<GroupExpression> expressionList;
    private static Pattern pattern;

    // 与 lib_default_smiley_texts 按下标对应的表情图片，0 表示无图片
    private static int[] expressionInt = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, R.drawable.em3001, R.drawable.em3002, R.drawable.em3003,
            R.drawable.em3004, R.drawable.em3005, R.drawable.em3006, R.drawable.em3007,
            R.drawable.em3008, R.drawable.em3009, R.drawable.em3010, R.drawable.em3011,
            R.drawable.em3012, R.drawable.em3013, R.drawable.em3014, R.drawable.em3015,
            R.drawable.em3016, R.drawable.em3017, R.drawable.em3018, R.drawable.em3019,
            R.drawable.em3020, R.drawable.em3021, R.drawable.em3022, R.drawable.em3023,
            R.drawable.em3024, R.drawable.em3025, R.drawable.em3026, R.drawable.em3027,
            R.drawable.em3028, R.drawable.em3029, R.drawable.em3030, R.drawable.em3031,
            R.drawable.em3032, R.drawable.em3033, R.drawable.em3034, R.drawable.em3035,
            R.drawable.em3036, R.drawable.em3037, R.drawable.em3038, R.drawable.em3039,
            R.drawable.em3040, R.drawable.em3041, R.drawable.em3042, R.drawable.em3043,
            R.drawable.em3044, R.drawable.em3045, R.drawable.em3046, R.drawable.em3047,
            R.drawable.em3048, R.drawable.em3049, R.drawable.em3050, R.drawable.em3051,
            R.drawable.em3052, R.drawable.em3053, R.drawable.em3054, R.drawable.em3055,
            R.drawable.em3056, R.drawable.em3057, R.drawable.em3058, R.drawable.em3059,
            R.drawable.em3060, R.drawable.em3061, R.drawable.em3062, R.drawable.em3063,
            R.drawable.em3064, R.drawable.em3065, R.drawable.em3066, R.drawable.em3067,
            R.drawable.em3068, R.drawable.em3069, R.drawable.em3070, R.drawable.em3071,
            R.drawable.em3072, R.drawable.em3073, R.drawable.em3074, R.drawable.em3075,
            R.drawable.em3076, R.drawable.em3077, R.drawable.em3078, R.drawable.em3079,
            R.drawable.em3080, R.drawable.em3081, R.drawable.em3082, R.drawable.em3083,
            R.drawable.em4001, R.drawable.em4002, R.drawable.em4003, R.drawable.em4004,
            R.drawable.em4005, R.drawable.em4006, R.drawable.em4007, R.drawable.em4008,
            R.drawable.em4009, R.drawable.em4010, R.drawable.em4011, R.drawable.em4012,
            R.drawable.em4013, R.drawable.em4014, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, R.drawable.em2001,
            R.drawable.em2002, R.drawable.em2003, R.drawable.em2004, R.drawable.em2005,
            R.drawable.em2006, R.drawable.em2007, R.drawable.em2008, R.drawable.em2009,
            R.drawable.em2010, R.drawable.em2011, R.drawable.em2012, R.drawable.em2013,
            R.drawable.em2014, R.drawable.em2015, R.drawable.em2016, R.drawable.em2017,
            R.drawable.em2018, R.drawable.em2019, R.drawable.em2020, R.drawable.em2021,
            R.drawable.em2022, R.drawable.em2023, R.drawable.em2024, R.drawable.em2025,
            R.drawable.em2026, R.drawable.em2027, R.drawable.em2028, R.drawable.em2029,
            R.drawable.em2030, R.drawable.em2031, R.drawable.em2032, R.drawable.em2033,
            R.drawable.em2034, R.drawable.em2035, R.drawable.em2036, R.drawable.em2037,
            R.drawable.em2038, R.drawable.em2039, R.drawable.em2040, R.drawable.em2041,
            R.drawable.em2042, R.drawable.em2043, R.drawable.em2044, R.drawable.em2045,
            R.drawable.em2046, R.drawable.em2047, R.drawable.em2048, R.drawable.em2049,
            R.drawable.em2050, R.drawable.em2051, R.drawable.em2052, R.drawable.em2053,
            R.drawable.em2054};

    private static void init(Context context) {
        expressionList = new ArrayList<>();
        String[] texts = context.getResources().getStringArray(R.array.lib_default_smiley_texts);

        if (texts != null && texts.length > 0) {
            for (int i = 0; i < texts.length; i++) {
                // An empty-bracket entry is kept with resource 0, so the pattern still matches it
                // but replace leaves it as text.
                if (texts[i].equals("[]")) {
                    expressionList.add(new GroupExpression(texts[i], 0));
                    continue;
                }
                try {
                    String text = texts[i];
                    // Any two-character text also has an empty inner part and gets resource 0. A
                    // text shorter than two characters makes substring throw, and the catch drops
                    // that entry. Later entries do not shift, because the image index is the loop
                    // counter i, not the list size.
                    if (TextUtils.isEmpty(text.substring(1, text.length() - 1))) {
                        expressionList.add(new GroupExpression(texts[i], 0));
                        continue;
                    }
                    // The index must line up with the string array. If the array has more texts
                    // than expressionInt, this lookup throws and that text is left out of the
                    // list.
                    int drawable = expressionInt[i];
                    expressionList.add(new GroupExpression(texts[i], drawable));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        pattern = buildPattern();
    }

    public static List<GroupExpression> getExpressionList(Context context) {
        if (expressionList == null) {
            init(context);
        }
        return expressionList;
    }

    /**
     * 替换表情图片
     */
    public static CharSequence replace(Context context, CharSequence spannable) {

        if (expressionList == null) {
            init(context);
        }

        if (spannable == null || pattern == null) {
            return spannable;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(spannable);

        // Matching runs on the original text while spans go on the copy. The copy has the same
        // indices, so the matcher offsets apply to it directly.
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int resId = getResIdofText(matcher.group());
            // Both -1 (code not found) and 0 (no image) fail this test, so the code stays as plain
            // characters.
            if (resId > 0) {
                // Exclusive-exclusive spans do not grow when text is typed right before or after
                // the emoticon.
                sb.setSpan(new ImageSpan(context, resId), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sb;
    }

    /**
     * 判断文本是否全部由表情组成
     */
    public static boolean isAllExpression(Context context, String text) {

        if (TextUtils.isEmpty(text))
            return false;

        if (expressionList == null) {
            init(context);
        }
        if (pattern == null)
            return false;

        // Adds up the lengths of all non-overlapping matches. find skips unmatched characters, so
        // the sum equals the text length only when matches cover the text with no gaps. For
        // example, two 4-character codes in an 8-character string give 8. Codes with resource 0
        // count as expressions here too.
        int len = 0;
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            len += matcher.group().length();
        }
        if (len == text.length())
            return true;
        else
            return false;
    }

    /**
     * 获取表情对应的资源id
     */
    private static int getResIdofText(String text) {
        if (expressionList == null || text == null)
            return -1;
        // A linear scan in list order, so the first entry with an equal text wins.
        for (GroupExpression expression : expressionList) {
            if (text.equals(expression.getExpressionText())) {
                return expression.getExpressionResId();
            }
        }
        return -1;
    }

    private static Pattern buildPattern() {
        if (expressionList == null) {
            return null; // please call init()
        }
        StringBuilder patternString = new StringBuilder(expressionList.size() * 3);
        patternString.append('(');
        // Alternatives are tried left to right in list order. If an earlier code is a prefix of a
        // later one, the shorter code wins at that position.
        for (GroupExpression s : expressionList) {
            // Quoting makes brackets and other symbols in a code match literally rather than as
            // regex syntax.
            patternString.append(Pattern.quote(s.getExpressionText()));
            patternString.append('|');
        }
        // Swaps the trailing pipe for the closing parenthesis, so codes A and B give
        // (\QA\E|\QB\E).
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

}
