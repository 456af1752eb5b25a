// Stand-in for the XPopup 2.x library (com.lxj.xpopup), which no registry serves: the members this app calls, written from its callers.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    TranslateFromRight, TranslateFromBottom
}
