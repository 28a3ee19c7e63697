/*
 * Binds the new-rule activity layout, a LinearLayout root holding a FrameLayout that receives the
 * rule fragment. It declares no variables or observed fields, so its binding pass only clears the
 * dirty flag. The inflate methods build the view tree and then bind it. bind checks the root tag
 * before building the object, and the constructor looks the views up once and queues the first
 * rebind.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvedor.auto.reply.R;

public class ActivityNewRuleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout fragmentNewRule;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.fragment_newRule, 1);
    }

    public ActivityNewRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root and the one id-mapped view; the casts below depend on the slot
        // numbers in sViewsWithIds.
        Object[] bindings = ActivityNewRuleBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.fragmentNewRule = (android.widget.FrameLayout)bindings[1];
        this.rootLayout = (android.widget.LinearLayout)bindings[0];
        // Clears the layout marker tag that bind checked, and setRootTag then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses; setting it keeps hasPendingBindings
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags under the lock so a concurrent invalidateAll is not lost;
            // with no variables there is nothing to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActivityNewRuleBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityNewRuleBinding>inflate(inflater, R.layout.activity_new_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityNewRuleBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so no parent layout params are applied, then binds the
        // result.
        return ActivityNewRuleBinding.bind(inflater.inflate(R.layout.activity_new_rule, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewRuleBinding bind(@NonNull View view) {
        return ActivityNewRuleBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's marker tag; any other tag, null included,
        // throws.
        if (!"layout/activity_new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new ActivityNewRuleBinding(bindingComponent, view);
    }
}
