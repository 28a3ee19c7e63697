/*
 * Data-binding adapters that bind which RadioGroup button is checked, by child index, through the
 * two-way "checkedChild" attribute.
 */
package com.lanvedor.auto.reply.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingAdapter;
import android.databinding.InverseBindingListener;
import android.view.View;
import android.widget.RadioGroup;

public class RadioGroupAdapter {

    @BindingAdapter("checkedChild")
    public static void setCheckedChild(RadioGroup view, int newValue) {
        // getChildAt returns null for an index outside 0..childCount-1, for example 3 in a
        // three-button group, so the adapter throws instead of checking nothing.
        View radioButton = view.getChildAt(newValue);
        if (radioButton != null) {
            view.check(radioButton.getId());
        } else {
            throw new RuntimeException("Index out of bounds on radio group. You are trying to check a non existing item");
        }
    }

    @InverseBindingAdapter(attribute = "checkedChild", event = "checkedChildAttrChanged")
    public static int getCheckedChild(RadioGroup view) {
        // When nothing is checked the id is -1, no view is found and indexOfChild yields -1; a
        // checked button that is not a direct child also gives -1.
        return view.indexOfChild(view.findViewById(view.getCheckedRadioButtonId()));
    }

    @BindingAdapter(value = {"android:onCheckedChanged", "checkedChildAttrChanged"}, requireAll = false)
    public static void setRadioGroupListener(RadioGroup radioGroup, RadioGroup.OnCheckedChangeListener listener, InverseBindingListener attrChange) {
        // With requireAll = false either attribute may be missing and then arrives as null; when
        // both are missing the group's listener is cleared.
        if (listener == null && attrChange == null) {
            radioGroup.setOnCheckedChangeListener(null);
        } else {
            radioGroup.setOnCheckedChangeListener(CheckedChangeDispatcher.create(listener, radioGroup, attrChange));
        }
    }

    static final void dispatchCheckedChanged(RadioGroup.OnCheckedChangeListener delegate, RadioGroup radioGroup, InverseBindingListener attrChanged, RadioGroup group, int checkedId) {
        // The user's listener runs first, and only then is data binding told to read the value
        // back through getCheckedChild.
        if (delegate != null) {
            delegate.onCheckedChanged(radioGroup, checkedId);
        }

        if (attrChanged != null) {
            attrChanged.onChange();
        }
    }
}
