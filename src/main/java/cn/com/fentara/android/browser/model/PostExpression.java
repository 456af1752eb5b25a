/*
 * Pairs an expression's source text with a resource id. Equality and hashing look only at the
 * text, so two instances with the same text but different ids count as the same key in sets and
 * maps.
 */
package cn.com.fentara.android.browser.model;

public class PostExpression {

    /**
     * 表情原文本
     */
    private String expressionText;
    /**
     * 表情资源id
     */
    private int expressionResId;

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

    /**
     * Checks the same reference first, then hands null or a foreign type to Object.equals, which
     * is false there; an instance with null text equals only itself.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if(o == null || !(o instanceof PostExpression)){
            return super.equals(o);
        }

        // Only the text is compared; expressionResId plays no part.
        return expressionText != null && expressionText.equals(((PostExpression) o).expressionText);
    }

    /**
     * Returns the text's hash, or 0 for null text, so equal objects, which always share non-null
     * text, get equal hashes.
     */
    @Override
    public int hashCode() {
        return expressionText != null ? expressionText.hashCode() : 0;
    }
}
