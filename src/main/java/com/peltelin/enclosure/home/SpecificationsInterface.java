/*
 * Callback for a tag tap in a TagFlowLayout, passing the layout, the tapped position and a list of
 * spec values.
 */
package com.peltelin.enclosure.home;

import com.peltelin.enclosure.model.UniformInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public interface SpecificationsInterface {
	void OnTagClickListener(TagFlowLayout tagFloLayout, int posion, List<UniformInfo.SpecsBean.SpecValuesBean> specValuesBeans);
}
