/*
 * Stand-in for Android-PickerView, which no registry serves: a one- to three-level option picker.
 * The lists are read when the dialog opens, so lists refilled after setPicker show their new
 * items. An item's text is its getPickerViewText() if it has one, else toString(). Confirming
 * passes the wheel positions to the listener (not called when the first list is empty) and keeps
 * them as the next opening's selection.
 */
package com.bigkoo.pickerview.view;

import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private final int[] selected = new int[3];
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        selected[0] = options.option1;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    @Override
    protected void buildWheels(LinearLayout wheels) {
        wheel1 = addWheel(wheels, null);
        wheel2 = options2Items == null ? null : addWheel(wheels, null);
        wheel3 = options3Items == null ? null : addWheel(wheels, null);
        setTexts(wheel1, texts(options1Items), selected[0]);
        fillLevel2(selected[1], selected[2]);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel2(0, 0));
        if (wheel2 != null) {
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> fillLevel3(0));
        }
    }

    private void fillLevel2(int position2, int position3) {
        if (wheel2 != null) {
            setTexts(wheel2, texts(child(options2Items, wheel1.getValue())), position2);
            fillLevel3(position3);
        }
    }

    private void fillLevel3(int position3) {
        if (wheel3 != null) {
            setTexts(wheel3, texts(child(child(options3Items, wheel1.getValue()), wheel2.getValue())), position3);
        }
    }

    @Override
    protected void onSubmit() {
        selected[0] = wheel1.getValue();
        selected[1] = wheel2 == null ? 0 : wheel2.getValue();
        selected[2] = wheel3 == null ? 0 : wheel3.getValue();
        if (options.optionsSelectListener != null && options1Items != null && !options1Items.isEmpty()) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }

    private static <E> E child(List<E> list, int position) {
        return list == null || position >= list.size() ? null : list.get(position);
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            try {
                texts[i] = String.valueOf(item.getClass().getMethod("getPickerViewText").invoke(item));
            } catch (ReflectiveOperationException e) {
                texts[i] = String.valueOf(item);
            }
        }
        return texts;
    }
}
