/*
 * Combines a checked-change listener and a data-binding inverse listener into the single listener
 * a RadioGroup can hold. Each change is passed to RadioGroupAdapter.dispatchCheckedChanged, where
 * either listener may be null.
 */
package com.lanvedor.auto.reply.bindings;

import android.databinding.InverseBindingListener;
import android.widget.RadioGroup;

final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {

    private final RadioGroup.OnCheckedChangeListener delegate;
    private final RadioGroup radioGroup;
    private final InverseBindingListener attrChanged;

    private CheckedChangeDispatcher(RadioGroup.OnCheckedChangeListener delegate, RadioGroup radioGroup, InverseBindingListener attrChanged) {
        this.delegate = delegate;
        this.radioGroup = radioGroup;
        this.attrChanged = attrChanged;
    }

    static RadioGroup.OnCheckedChangeListener create(RadioGroup.OnCheckedChangeListener delegate, RadioGroup radioGroup, InverseBindingListener attrChanged) {
        return new CheckedChangeDispatcher(delegate, radioGroup, attrChanged);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The group captured at creation is passed along with the callback's group;
        // dispatchCheckedChanged decides which one the delegate receives.
        RadioGroupAdapter.dispatchCheckedChanged(
                delegate, radioGroup, attrChanged, group, checkedId
        );
    }
}
