/*
 * Pairs an expression's text with an int resource id. Equality and hashing use only the text, so
 * two instances with the same text but different ids count as the same key in sets and maps.
 */
package cn.com.fentara.android.bbs.browser.module.model;

public class PostExpression {
    private String expressionText = null;
    private int expressionResId = 0;

    public PostExpression(String expressionText, int expressionResId) {
        this.expressionText = expressionText;
        this.expressionResId = expressionResId;
    }

    public PostExpression() {
    }

    public int getExpressionResId() {
        return expressionResId;
    }

    public void setExpressionResId(int expressionResId) {
        this.expressionResId = expressionResId;
    }

    public String getExpressionText() {
        return expressionText;
    }

    public void setExpressionText(String expressionText) {
        this.expressionText = expressionText;
    }

    @Override
    public boolean equals(Object o) {
        // For null or a non-PostExpression argument it falls back to Object.equals, which returns
        // false there. Otherwise the two are equal when they are the same object or this text is
        // non-null and equal to the other's. Two distinct instances with null text are never
        // equal.
        if (o == null || !(o instanceof PostExpression))
            return super.equals(o);
        return this == o || this.expressionText != null
                && this.expressionText.equals(((PostExpression) o).expressionText);
    }

    @Override
    public int hashCode() {
        // Null text hashes to 0, which stays consistent with equals because an instance with null
        // text only equals itself.
        return expressionText != null ? expressionText.hashCode() : 0;
    }
}
