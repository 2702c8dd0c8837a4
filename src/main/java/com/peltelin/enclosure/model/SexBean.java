/*
 * Pairs an id with a display name; getPickerViewText returns the name.
 */
package com.peltelin.enclosure.model;

public class SexBean {
    private String id;
    private String name;

    public SexBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getPickerViewText() {
        return name;
    }

    public String getId() {
        return id;
    }
}
