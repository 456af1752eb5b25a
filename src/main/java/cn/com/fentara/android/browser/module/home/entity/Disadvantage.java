/*
 * Data holder pairing one title with a list of content strings.
 */
package cn.com.fentara.android.browser.module.home.entity;

import java.util.List;

public class Disadvantage {

    public String title;
    public List<String> contents;
}
