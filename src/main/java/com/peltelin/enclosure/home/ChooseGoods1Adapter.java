/*
 * Connects uniform spec data to SpecTagAdapter. Each SpecsBean is a group titled by its spec name,
 * its SpecValuesBean items are the tags, and each tag's text, selected and enabled states come
 * from getValue, isSelect and isCanSelect.
 */
package com.peltelin.enclosure.home;

import com.peltelin.enclosure.model.UniformInfo;

import java.util.List;

/**
 * 校服规格选择
 */
public class ChooseGoods1Adapter extends SpecTagAdapter<UniformInfo.SpecsBean, UniformInfo.SpecsBean.SpecValuesBean> {
    @Override
    protected String name(UniformInfo.SpecsBean group) {
        return group.getSpecName();
    }

    @Override
    protected List<UniformInfo.SpecsBean.SpecValuesBean> values(UniformInfo.SpecsBean group) {
        return group.getSpecValues();
    }

    @Override
    protected String text(UniformInfo.SpecsBean.SpecValuesBean value) {
        return value.getValue();
    }

    @Override
    protected boolean selected(UniformInfo.SpecsBean.SpecValuesBean value) {
        return value.isSelect();
    }

    @Override
    protected boolean enabled(UniformInfo.SpecsBean.SpecValuesBean value) {
        return value.isCanSelect();
    }
}
