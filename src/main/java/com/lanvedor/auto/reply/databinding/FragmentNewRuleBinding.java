/*
 * Binds a new-rule form's views to a RealmRule, a presenter and a help-us flag, and writes the
 * user's edits back into the rule. Setters record which inputs changed as bits in mDirtyFlags and
 * request a rebind. executeBindings later takes those bits, reads values from the rule and
 * presenter, and pushes only the affected values and listeners into the views. The rule is
 * registered as an observed field, so its property-change notifications reach onChangeRule and set
 * narrower bits such as reply text or courtesy times. Inverse listeners on the groups checkbox,
 * the radio group and both sliders copy widget state into the rule, while click and check
 * listeners forward to the presenter. Instances come from the static inflate and bind helpers,
 * which check the root view's layout tag.
 */
package com.lanvedor.auto.reply.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanvedor.auto.reply.BR;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.bindings.DataBindingAdapters;
import com.lanvedor.auto.reply.bindings.DiscreteBarBindingAdapter;
import com.lanvedor.auto.reply.bindings.RadioGroupAdapter;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.utils.StringFormatter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds one typed field per view of the new-rule layout, plus the three bound variables and the
 * listener objects reused across rebinds.
 */
public class FragmentNewRuleBinding extends ViewDataBinding  {

    /**
     * No layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding-array slots 13 to 21 for views that carry no binding expression.
     * Views in slots 0 to 12 are found by their binding tags instead, which the constructor then
     * clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_newRule_replyTextLabel, 13);
        sViewsWithIds.put(R.id.tv__fragment_new_rule__style_label, 14);
        sViewsWithIds.put(R.id.tv_newRule_contactCourtesyTimeLabel, 15);
        sViewsWithIds.put(R.id.tv_newRule_groupCourtesyTimeLabel, 16);
        sViewsWithIds.put(R.id.horizontal_scroll_view__style_options, 17);
        sViewsWithIds.put(R.id.radio_button__style_normal, 18);
        sViewsWithIds.put(R.id.radio_button__style_italic, 19);
        sViewsWithIds.put(R.id.radio_button__style_bold, 20);
        sViewsWithIds.put(R.id.radio_button__style_both, 21);
    }
    // views
    @NonNull
    public final CheckBox cbFragmentNewRuleIncludeLink;
    @NonNull
    public final CheckBox checkboxNewRuleEnableForGroups;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final HorizontalScrollView horizontalScrollViewStyleOptions;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView imageviewFragmentNewRuleContactCourtesyInfo;
    @NonNull
    public final ImageView imageviewFragmentNewRuleGroupCourtesyInfo;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final RadioButton radioButtonStyleBold;
    @NonNull
    public final RadioButton radioButtonStyleBoth;
    @NonNull
    public final RadioButton radioButtonStyleItalic;
    @NonNull
    public final RadioButton radioButtonStyleNormal;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final DiscreteSeekBar sliderContactCourtesyTime;
    @NonNull
    public final DiscreteSeekBar sliderGroupCourtesyTime;
    @NonNull
    public final TextView tvFragmentNewRuleStyleLabel;
    @NonNull
    public final TextView tvNewRuleContactCourtesyTimeLabel;
    @NonNull
    public final TextView tvNewRuleContactTimeSeconds;
    @NonNull
    public final TextView tvNewRuleGroupCourtesyTimeLabel;
    @NonNull
    public final TextView tvNewRuleGroupTimeSeconds;
    @NonNull
    public final TextView tvNewRuleReplyText;
    @NonNull
    public final TextView tvNewRuleReplyTextLabel;
    // variables
    @Nullable
    private NewRuleContract.Presenter mPresenter;
    /**
     * Primitive boolean, so it defaults to false and can never hold null despite the annotation.
     */
    @Nullable
    private boolean mIsHelpUsEnabled;
    @Nullable
    private RealmRule mRule;
    // listeners
    private FragmentNewRuleBinding.OnCheckedChangeListenerImpl mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * The five listener fields are created on first use in executeBindings and then kept. Later
     * presenter changes only swap the presenter stored inside each of them.
     */
    private FragmentNewRuleBinding.OnCheckedChangeListenerImpl1 mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener;
    private FragmentNewRuleBinding.OnClickListenerImpl mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener;
    private FragmentNewRuleBinding.OnClickListenerImpl1 mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener;
    private FragmentNewRuleBinding.OnClickListenerImpl2 mPresenterShowReplyTextDialogAndroidViewViewOnClickListener;
    /**
     * Copies the groups checkbox state into the rule when the user toggles it. A null rule drops
     * the change, so nothing is stored until setRule has been called.
     */
    private android.databinding.InverseBindingListener checkboxNewRuleEnableForGroupsandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.isEnabledForGroups()
            //         is checkboxNewRuleEnableForGroups.isChecked()
            boolean checkboxNewRuleEnableForGroupsIsChecked = FragmentNewRuleBinding.this.checkboxNewRuleEnableForGroups.isChecked();
            RealmRule rule = FragmentNewRuleBinding.this.mRule;
            if (rule != null) {
                rule.setEnabledForGroups(checkboxNewRuleEnableForGroupsIsChecked);
            }
        }
    };
    /**
     * Writes the checked child reported by RadioGroupAdapter into the rule's reply style. With no
     * rule set, the selection is not recorded.
     */
    private android.databinding.InverseBindingListener radioGroupAndroidCheckedButtonAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.getReplyStyle()
            //         is RadioGroupAdapter.getCheckedChild(radioGroup)
            int radioGroupAdapterGetCheckedChildRadioGroup = RadioGroupAdapter.getCheckedChild(FragmentNewRuleBinding.this.radioGroup);
            RealmRule rule = FragmentNewRuleBinding.this.mRule;
            if (rule != null) {
                rule.setReplyStyle(radioGroupAdapterGetCheckedChildRadioGroup);
            }
        }
    };
    /**
     * Stores the contact slider's progress as the rule's contact courtesy time whenever the slider
     * reports a change.
     */
    private android.databinding.InverseBindingListener sliderContactCourtesyTimeandroidSeekBarProgressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.getContactCourtesyTime()
            //         is sliderContactCourtesyTime.getProgress()
            int sliderContactCourtesyTimeProgress = FragmentNewRuleBinding.this.sliderContactCourtesyTime.getProgress();
            RealmRule rule = FragmentNewRuleBinding.this.mRule;
            if (rule != null) {
                rule.setContactCourtesyTime(sliderContactCourtesyTimeProgress);
            }
        }
    };
    /**
     * Stores the group slider's progress as the rule's groups courtesy time. Like the other
     * inverse listeners, it does nothing while mRule is null.
     */
    private android.databinding.InverseBindingListener sliderGroupCourtesyTimeandroidSeekBarProgressAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of rule.getGroupsCourtesyTime()
            //         is sliderGroupCourtesyTime.getProgress()
            int sliderGroupCourtesyTimeProgress = FragmentNewRuleBinding.this.sliderGroupCourtesyTime.getProgress();
            RealmRule rule = FragmentNewRuleBinding.this.mRule;
            if (rule != null) {
                rule.setGroupsCourtesyTime(sliderGroupCourtesyTimeProgress);
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentNewRuleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final argument reserves one observable local field, slot 0, which setRule fills with
        // the rule.
        super(bindingComponent, root, 1);

        // Builds a 22-slot array of the layout's views. Slot numbers are fixed by the layout tags
        // and by sViewsWithIds, so each cast below depends on that layout keeping the same view
        // types.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        cbFragmentNewRuleIncludeLink = (CheckBox) bindings[1];
        // Clearing the binding tag leaves the view's tag free for other uses once it has been
        // mapped.
        this.cbFragmentNewRuleIncludeLink.setTag(null);
        checkboxNewRuleEnableForGroups = (CheckBox) bindings[7];
        this.checkboxNewRuleEnableForGroups.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[8];
        this.constraintLayout.setTag(null);
        horizontalScrollViewStyleOptions = (HorizontalScrollView) bindings[17];
        imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        imageviewFragmentNewRuleContactCourtesyInfo = (ImageView) bindings[4];
        this.imageviewFragmentNewRuleContactCourtesyInfo.setTag(null);
        imageviewFragmentNewRuleGroupCourtesyInfo = (ImageView) bindings[9];
        this.imageviewFragmentNewRuleGroupCourtesyInfo.setTag(null);
        mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        radioButtonStyleBold = (RadioButton) bindings[20];
        radioButtonStyleBoth = (RadioButton) bindings[21];
        radioButtonStyleItalic = (RadioButton) bindings[19];
        radioButtonStyleNormal = (RadioButton) bindings[18];
        radioGroup = (RadioGroup) bindings[12];
        this.radioGroup.setTag(null);
        sliderContactCourtesyTime = (DiscreteSeekBar) bindings[5];
        this.sliderContactCourtesyTime.setTag(null);
        sliderGroupCourtesyTime = (DiscreteSeekBar) bindings[10];
        this.sliderGroupCourtesyTime.setTag(null);
        tvFragmentNewRuleStyleLabel = (TextView) bindings[14];
        tvNewRuleContactCourtesyTimeLabel = (TextView) bindings[15];
        tvNewRuleContactTimeSeconds = (TextView) bindings[6];
        this.tvNewRuleContactTimeSeconds.setTag(null);
        tvNewRuleGroupCourtesyTimeLabel = (TextView) bindings[16];
        tvNewRuleGroupTimeSeconds = (TextView) bindings[11];
        this.tvNewRuleGroupTimeSeconds.setTag(null);
        tvNewRuleReplyText = (TextView) bindings[3];
        this.tvNewRuleReplyText.setTag(null);
        tvNewRuleReplyTextLabel = (TextView) bindings[13];
        // Tags the root with this binding so later lookups from the view can find it.
        setRootTag(root);
        // Schedules a first full bind so every view and listener is set before the screen shows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already selects every block in
                // executeBindings. Each mask there includes this bit.
                mDirtyFlags = 0x100L;
        }
        // requestRebind schedules executeBindings; the views are not updated synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means an input changed since the last executeBindings cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id this layout does not declare, so callers can tell that
        // nothing was set.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setPresenter((NewRuleContract.Presenter) variable);
        }
        else if (BR.isHelpUsEnabled == variableId) {
            // The Boolean is unboxed into a primitive parameter, so a null isHelpUsEnabled value throws
            // NullPointerException.
            setIsHelpUsEnabled((Boolean) variable);
        }
        else if (BR.rule == variableId) {
            setRule((RealmRule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable NewRuleContract.Presenter Presenter) {
        // Dirty bit 0x2 selects only the listener wiring in executeBindings, since the presenter
        // supplies no displayed values.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Nullable
    public NewRuleContract.Presenter getPresenter() {
        return mPresenter;
    }
    public void setIsHelpUsEnabled(boolean isHelpUsEnabled) {
        // Bit 0x4 drives only the include-link checkbox's checked state.
        this.mIsHelpUsEnabled = isHelpUsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHelpUsEnabled);
        super.requestRebind();
    }
    public boolean getIsHelpUsEnabled() {
        return mIsHelpUsEnabled;
    }
    public void setRule(@Nullable RealmRule Rule) {
        // Registering in slot 0 replaces any previous rule's registration, so edits to an old rule
        // stop triggering rebinds. The new rule's changes then arrive through onFieldChange.
        updateRegistration(0, Rule);
        this.mRule = Rule;
        synchronized(this) {
            // Bit 0x1 is part of every rule mask, so swapping the rule refreshes all rule-based
            // views at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.rule);
        super.requestRebind();
    }
    @Nullable
    public RealmRule getRule() {
        return mRule;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the rule, is observed, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRule((RealmRule) object, fieldId);
        }
        return false;
    }
    // Maps a changed field id of the observed rule to its dirty flag
    private boolean onChangeRule(RealmRule Rule, int fieldId) {
        // BR._all stands for "all properties changed", so it sets the whole-rule bit. That bit
        // is part of every rule-derived mask. An unknown field id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            // Example: a notification with BR._all sets 0x1, and since 0x1 appears in 0x141,
            // 0x111, 0x121, 0x181 and 0x109, every rule-based view is redrawn.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.contactCourtesyTime) {
            synchronized(this) {
                    // Bit 0x10 falls only in mask 0x111, so only the contact slider and its
                    // seconds text are refreshed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.enabledForGroups) {
            synchronized(this) {
                    // Bit 0x20 selects the groups checkbox and the visibility of the group
                    // settings layout through mask 0x121.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.groupsCourtesyTime) {
            synchronized(this) {
                    // Bit 0x40 matches mask 0x141 alone, which updates the group slider and its
                    // formatted text.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.replyStyle) {
            synchronized(this) {
                    // Bit 0x80 selects only the radio group's checked child through mask 0x181.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.replyText) {
            synchronized(this) {
                    // Bit 0x8 matches mask 0x109, which sets the reply text view and nothing else.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change made while the views are being
        // updated then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewRuleContract.Presenter presenter = mPresenter;
        long groupsCourtesyTime = 0;
        boolean isHelpUsEnabled = mIsHelpUsEnabled;
        java.lang.String groupTimeText = null;
        RealmRule rule = mRule;
        FragmentNewRuleBinding.OnCheckedChangeListenerImpl presenterOnStyleChanged = null;
        FragmentNewRuleBinding.OnClickListenerImpl presenterShowContactCourtesyInfo = null;
        FragmentNewRuleBinding.OnCheckedChangeListenerImpl1 presenterChangeHelpUsStatus = null;
        FragmentNewRuleBinding.OnClickListenerImpl1 presenterShowGroupCourtesyInfo = null;
        FragmentNewRuleBinding.OnClickListenerImpl2 presenterShowReplyTextDialog = null;

        // With a null presenter these stay null, so the views below get null listeners and their
        // old handlers are removed.
        if ((dirtyFlags & 0x102L) != 0 && presenter != null) {
                // read presenter::onStyleChanged
                presenterOnStyleChanged = (((mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new FragmentNewRuleBinding.OnCheckedChangeListenerImpl()) : mPresenterOnStyleChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(presenter));
                // read presenter::showContactCourtesyInfo
                presenterShowContactCourtesyInfo = (((mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener == null) ? (mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener = new FragmentNewRuleBinding.OnClickListenerImpl()) : mPresenterShowContactCourtesyInfoAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::changeHelpUsStatus
                presenterChangeHelpUsStatus = (((mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener = new FragmentNewRuleBinding.OnCheckedChangeListenerImpl1()) : mPresenterChangeHelpUsStatusAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(presenter));
                // read presenter::showGroupCourtesyInfo
                presenterShowGroupCourtesyInfo = (((mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener == null) ? (mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener = new FragmentNewRuleBinding.OnClickListenerImpl1()) : mPresenterShowGroupCourtesyInfoAndroidViewViewOnClickListener).setValue(presenter));
                // read presenter::showReplyTextDialog
                presenterShowReplyTextDialog = (((mPresenterShowReplyTextDialogAndroidViewViewOnClickListener == null) ? (mPresenterShowReplyTextDialogAndroidViewViewOnClickListener = new FragmentNewRuleBinding.OnClickListenerImpl2()) : mPresenterShowReplyTextDialogAndroidViewViewOnClickListener).setValue(presenter));
        }
        // These defaults stand in when the rule is null: zero times, groups disabled, style 0 and
        // no reply text.
        java.lang.String contactTimeText = null;
        long contactCourtesyTime = 0;
        int constraintLayoutVisibility = 0;
        boolean enabledForGroups = false;
        int replyStyle = 0;
        java.lang.String replyText = null;
        // 0x1f9 is the union of every rule mask, so the rule is only read when at least one
        // rule-based view needs an update.
        if ((dirtyFlags & 0x1f9L) != 0) {

                if ((dirtyFlags & 0x141L) != 0) {
                    if (rule != null) {
                        // read rule.getGroupsCourtesyTime()
                        groupsCourtesyTime = rule.getGroupsCourtesyTime();
                    }
                    // Formatting runs even with a null rule, so the seconds label shows the
                    // formatted value of 0 rather than staying unchanged.
                    groupTimeText = StringFormatter.formatSeekbarValues(getRoot().getContext(), groupsCourtesyTime);
                }
                if ((dirtyFlags & 0x111L) != 0) {
                    if (rule != null) {
                        // read rule.getContactCourtesyTime()
                        contactCourtesyTime = rule.getContactCourtesyTime();
                    }
                    contactTimeText = StringFormatter.formatSeekbarValues(getRoot().getContext(), contactCourtesyTime);
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (rule != null) {
                        // read rule.isEnabledForGroups()
                        enabledForGroups = rule.isEnabledForGroups();
                    }
                    if ((dirtyFlags & 0x121L) != 0) {
                        // These extra bits go only into the local copy; mDirtyFlags has already
                        // been cleared and is not touched.
                        dirtyFlags |= (enabledForGroups) ? 0x400L : 0x200L;
                    }
                    // read rule.isEnabledForGroups() ? View.VISIBLE : View.GONE
                    constraintLayoutVisibility = (enabledForGroups) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Unlike the courtesy-time branches, these two reads skip all work for a null rule
                // and leave the defaults of 0 and null.
                if ((dirtyFlags & 0x181L) != 0 && rule != null) {
                    // read rule.getReplyStyle()
                    replyStyle = rule.getReplyStyle();
                }
                if ((dirtyFlags & 0x109L) != 0 && rule != null) {
                    // read rule.getReplyText()
                    replyText = rule.getReplyText();
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {

                // Sets only the checked state here; the presenter's change listener is attached in
                // the 0x102 block below.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbFragmentNewRuleIncludeLink, isHelpUsEnabled);
        }
        if ((dirtyFlags & 0x102L) != 0) {

                // The include-link checkbox gets only the presenter callback and no inverse
                // listener, so its state is not written into isHelpUsEnabled.
                android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbFragmentNewRuleIncludeLink, presenterChangeHelpUsStatus, null);
                // The reply-text dialog opens from both the icon and the text view, which share
                // one listener object.
                this.imageView.setOnClickListener(presenterShowReplyTextDialog);
                this.imageviewFragmentNewRuleContactCourtesyInfo.setOnClickListener(presenterShowContactCourtesyInfo);
                this.imageviewFragmentNewRuleGroupCourtesyInfo.setOnClickListener(presenterShowGroupCourtesyInfo);
                // The presenter's style callback and the rule's inverse listener go to the adapter
                // together, so this runs again whenever the presenter changes.
                com.lanvedor.auto.reply.bindings.RadioGroupAdapter.setRadioGroupListener(this.radioGroup, presenterOnStyleChanged, radioGroupAndroidCheckedButtonAttrChanged);
                this.tvNewRuleReplyText.setOnClickListener(presenterShowReplyTextDialog);
        }
        if ((dirtyFlags & 0x121L) != 0) {

                // Setting the checked state from code can fire the inverse listener, which writes
                // the same value back into the rule.
                android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkboxNewRuleEnableForGroups, enabledForGroups);
                this.constraintLayout.setVisibility(constraintLayoutVisibility);
        }
        // Runs only after invalidateAll. The inverse listener objects are final fields that never
        // change, so attaching them once is enough.
        if ((dirtyFlags & 0x100L) != 0) {

                android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkboxNewRuleEnableForGroups, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkboxNewRuleEnableForGroupsandroidCheckedAttrChanged);
                DiscreteBarBindingAdapter.setOnProgressChangeListener(this.sliderContactCourtesyTime, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, sliderContactCourtesyTimeandroidSeekBarProgressAttrChanged);
                DiscreteBarBindingAdapter.setOnProgressChangeListener(this.sliderGroupCourtesyTime, (DiscreteBarBindingAdapter.OnStartTrackingTouch)null, (DiscreteBarBindingAdapter.OnStopTrackingTouch)null, (DiscreteBarBindingAdapter.OnProgressChanged)null, sliderGroupCourtesyTimeandroidSeekBarProgressAttrChanged);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // replyStyle is the int stored in the rule, which is 0 when no rule is set.
                com.lanvedor.auto.reply.bindings.RadioGroupAdapter.setCheckedChild(radioGroup, replyStyle);
        }
        if ((dirtyFlags & 0x111L) != 0) {

                // Slider position and seconds label are set from the same contactCourtesyTime
                // value, so the label matches the slider after each rebind.
                com.lanvedor.auto.reply.bindings.DataBindingAdapters.setSeekBarProgress(sliderContactCourtesyTime, contactCourtesyTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewRuleContactTimeSeconds, contactTimeText);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                // Same as the contact pair, using the groups courtesy time and its formatted text.
                com.lanvedor.auto.reply.bindings.DataBindingAdapters.setSeekBarProgress(sliderGroupCourtesyTime, groupsCourtesyTime);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewRuleGroupTimeSeconds, groupTimeText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // A null replyText, from a null rule or an empty field, is passed on to the text
                // adapter unchanged.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewRuleReplyText, replyText);
        }
    }

    @NonNull
    public static FragmentNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers without a custom one can inflate directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates this binding for it, attaching to root
        // only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment__new_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag in bind, so a mismatched layout
        // fails here.
        return bind(inflater.inflate(R.layout.fragment__new_rule, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNewRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag names the layout this binding expects; a view inflated from another layout
        // throws a RuntimeException instead of producing wrong casts in the constructor.
        if (!"layout/fragment__new_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewRuleBinding(bindingComponent, view);
    }
    // Listener Stub Implementations

    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private NewRuleContract.Presenter value;
        public OnCheckedChangeListenerImpl setValue(NewRuleContract.Presenter value) {
            this.value = value;
            // Returning null for a null presenter keeps a stub that would throw on its first event
            // from ever being attached.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // value is never null when this runs, because setValue returns null for a null
            // presenter and no null-holding stub gets attached.
            this.value.onStyleChanged(arg0, arg1); 
        }
    }
    /**
     * Sends clicks on the contact info icon to showContactCourtesyInfo with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showContactCourtesyInfo(arg0); 
        }
    }
    /**
     * Sends clicks on the group info icon to showGroupCourtesyInfo with the clicked view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl1 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showGroupCourtesyInfo(arg0); 
        }
    }
    /**
     * Shared by the reply icon and the reply text view, both of which open the reply-text dialog.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private NewRuleContract.Presenter value;
        public OnClickListenerImpl2 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showReplyTextDialog(arg0); 
        }
    }
    /**
     * Passes the include-link checkbox's new checked state to changeHelpUsStatus. The change only
     * reaches isHelpUsEnabled if the presenter sets it again.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private NewRuleContract.Presenter value;
        public OnCheckedChangeListenerImpl1 setValue(NewRuleContract.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.changeHelpUsStatus(arg0, arg1); 
        }
    }
}
