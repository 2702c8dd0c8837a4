/*
 * Models a two-level category tree: a top category with an id and a name, plus children that carry
 * the same two fields but no children of their own. Nesting therefore stops at depth two.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class SunFlower {
    private String categoryId;
    private String categoryName;
    private List<ChildrenBean> children;

    /**
     * Supplies the Base<SunFlower> type for parsing.
     */
    public static Type getClassType() {
        return new TypeToken<Base<SunFlower>>(){}.getType();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
