/*
 * Carries a recognition action: either a caller-supplied action string, or a flag together with a
 * fixed preset action text.
 */
package cn.com.fentara.android.browser.module.recognition;

public class EventCarRecognition {
    public boolean isAction=false;
    public String actionStr;
    public EventCarRecognition(String str){
        this.actionStr=str;
    }
    public EventCarRecognition(boolean isAction){
        actionStr="拍照";
        this.isAction=isAction;
    }
}
