/*
 * Binds the activity__main layout to its views. The constructor maps the inflated root's views
 * into the public fields once, and instances are obtained through the static inflate and bind
 * helpers. Each change sets bits in mDirtyFlags under the object's lock and asks for a rebind.
 * executeBindings then takes and clears those bits in one step. It writes nothing to the views, so
 * a rebind only resets the flags.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lanvedor.auto.reply.BR;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.activities.MainActivity;

/**
 * Binding for activity__main. The layout uses its handler variable in no expression, so setting
 * it only marks the binding dirty. Bits: 0x1 handler, 0x2 full invalidation.
 */
public class ActivityMainBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final FrameLayout framelayoutActivityMainFragmentContainer;
    @NonNull
    public final FrameLayout framelayoutMainNativeContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final BottomNavigationView navigation;
    @NonNull
    public final SwitchCompat switchMainEnableAutoReply;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private MainActivity mHandler;
    /**
     * Starts with every bit set, so hasPendingBindings reports true from the start; the
     * constructor's invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Views with an id and no expression take the slots after the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.switch_main_enableAutoReply, 2);
        sViewsWithIds.put(R.id.framelayout__activity_main__fragment_container, 3);
        sViewsWithIds.put(R.id.framelayout_main_nativeContainer, 4);
        sViewsWithIds.put(R.id.navigation, 5);
    }

    public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: the root at slot 0 plus the five ids placed in sViewsWithIds. The
        // casts below rely on those slot numbers matching that table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.framelayoutActivityMainFragmentContainer = (FrameLayout) bindings[3];
        this.framelayoutMainNativeContainer = (FrameLayout) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root view; setRootTag below then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.navigation = (BottomNavigationView) bindings[5];
        this.switchMainEnableAutoReply = (SwitchCompat) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Marks the whole binding dirty so a first binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation covers every variable, so any
                // earlier bits are simply replaced.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller that this layout does not
        // declare that variable.
        if (BR.handler == variableId) {
            setHandler((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable MainActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps any pending full invalidation; for example, 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    @Nullable
    public MainActivity getHandler() {
        return mHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no local field id can match and every change is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a bit set by another
            // thread after this point starts a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity__main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view inflated from this layout carries this tag. Any other view fails at
        // once, with its tag in the message.
        if (!"layout/activity__main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
