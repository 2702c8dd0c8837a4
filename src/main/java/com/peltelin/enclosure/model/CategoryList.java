/*
 * Serves only as an enclosing scope for GoodsCategoriesBean, a read-only pair of goods category id
 * and name; the outer class has no fields of its own.
 */
package com.peltelin.enclosure.model;

public class CategoryList {
    public static class GoodsCategoriesBean {
        private String goodsCategoryId;
        private String goodsCategoryName;

        public String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }
    }
}
