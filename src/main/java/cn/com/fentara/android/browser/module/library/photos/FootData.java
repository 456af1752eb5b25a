/*
 * Holds a single name string set once at construction.
 */
package cn.com.fentara.android.browser.module.library.photos;

class FootData {

    private String name;

    public FootData(String name) {
        this.name = name;
    }
}
