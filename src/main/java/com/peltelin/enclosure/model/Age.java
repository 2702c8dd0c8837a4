package com.peltelin.enclosure.model;

/**
 * Wraps one age label; getPickerViewText returns it unchanged as the text to show.
 */
public class Age {
    private String age;

    public Age(String age) {
        this.age = age;
    }

    public String getPickerViewText() {
        return age;
    }
}
