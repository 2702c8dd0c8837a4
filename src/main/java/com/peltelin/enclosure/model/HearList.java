/*
 * Pairs a page count with a list of IstList.ListBean entries and defines no getClassType of its
 * own.
 */
package com.peltelin.enclosure.model;

import java.util.List;

public class HearList {
    private int pages;
    private List<IstList.ListBean> list;

    public int getPages() {
        return pages;
    }

    public List<IstList.ListBean> getList() {
        return list;
    }
}
