/*
 * Holds one chat expression as a text key paired with an Android drawable resource id. Equality
 * compares only the text, so two instances with the same text are equal whatever their resource
 * ids.
 */
package cn.com.fentara.android.browser.module.groupChat;

public class GroupExpression {

    private String expressionText;
    //表情资源id
    private int expressionResId;

    public GroupExpression(String expressionText, int expressionResId) {
        this.expressionText = expressionText;
        this.expressionResId = expressionResId;
    }

    public GroupExpression() {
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
        // A null text makes this instance unequal to every GroupExpression, itself included; any
        // other object falls back to identity comparison.
        if (o != null && o instanceof GroupExpression) {
            return (expressionText != null && expressionText.equals(((GroupExpression) o).expressionText));
        }
        return super.equals(o);
    }
}
