/*
 * Pairs an expression's text with an integer resource id. Equality and hashing use only the text,
 * so set and map lookups ignore the resource id.
 */
package cn.com.fentara.android.bbs.browser.model;

public class PostExpression {
    private String expressionText;
    private int expressionResId;

    public PostExpression(String text, int res) {
        this.expressionText = text;
        this.expressionResId = res;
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
        // Example: ("a", 1) equals ("a", 2). An instance whose text is null equals no
        // PostExpression, itself included.
        if (o != null && o instanceof PostExpression) {
            return expressionText != null
                    && expressionText.equals(((PostExpression) o).expressionText);
        } else {
            // For null or a non-PostExpression argument, Object.equals applies, and it returns
            // false for these.
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Null text hashes to 0, which keeps hashCode consistent with equals.
        return expressionText != null ? expressionText.hashCode() : 0;
    }
}
