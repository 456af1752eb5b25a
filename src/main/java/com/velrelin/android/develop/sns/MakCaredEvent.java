/*
 * Event object whose only payload is a single public name string.
 */
package com.velrelin.android.develop.sns;

public class MakCaredEvent{
    public String name;
    public MakCaredEvent(String name){
        this.name = name;
    }


}
