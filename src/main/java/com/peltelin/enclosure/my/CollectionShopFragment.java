/*
 * An empty class with no fields, methods or declared superclass.
 */
package com.peltelin.enclosure.my;

public class CollectionShopFragment {
}
