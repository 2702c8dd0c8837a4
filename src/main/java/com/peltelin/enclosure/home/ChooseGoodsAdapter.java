/*
 * Connects product spec data to SpecTagAdapter. Each SpecificationsAndKeyBean is a group titled by
 * its key, its GoodsSpecificationsBean items are the tags, and each tag's text, selected and
 * enabled states come from getSpecificationValue, isSelect and isCanSelect.
 */
package com.peltelin.enclosure.home;

import com.peltelin.enclosure.model.ById;

import java.util.List;

/**
 * 商品规格选择
 */
public class ChooseGoodsAdapter extends SpecTagAdapter<ById.SpecificationsAndKeyBean, ById.GoodsSpecificationsBean> {
    @Override
    protected String name(ById.SpecificationsAndKeyBean group) {
        return group.getKey();
    }

    @Override
    protected List<ById.GoodsSpecificationsBean> values(ById.SpecificationsAndKeyBean group) {
        return group.getGoodsSpecifications();
    }

    @Override
    protected String text(ById.GoodsSpecificationsBean value) {
        return value.getSpecificationValue();
    }

    @Override
    protected boolean selected(ById.GoodsSpecificationsBean value) {
        return value.isSelect();
    }

    @Override
    protected boolean enabled(ById.GoodsSpecificationsBean value) {
        return value.isCanSelect();
    }
}
