/*
 * Stores an auto-reply rule in Realm: its name, on/off flags, start and finish times, a byte array
 * of enabled days, courtesy times for contacts and groups, reply text and an int reply style. The
 * class also implements data binding's Observable, so bound views refresh when properties change.
 * Each setter for a @Bindable getter passes the generated BR id to a PropertyChangeRegistry that
 * is not persisted. RuleFields names the columns for queries and for RuleMigration.
 */
package com.lanvedor.auto.reply.model.realm;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.lanvedor.auto.reply.BR;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class RealmRule extends RealmObject implements Observable {

    /**
     * Rules are identified by this id, so two rules with the same id cannot both be stored.
     */
    @PrimaryKey
    private long id;
    private String ruleName;
    private boolean enabledForGroups;
    private boolean enabled;
    private long startTime;
    private long finishTime;
    private byte[] daysEnabled;
    private long creationDate;
    private long contactCourtesyTime;
    private long groupsCourtesyTime;
    private String replyText;
    private int replyStyle;

    @Ignore
    private PropertyChangeRegistry changeRegistry;

    /**
     * Realm calls this constructor when it creates objects, so it must create the registry as
     * well.
     */
    public RealmRule() {
        changeRegistry = new PropertyChangeRegistry();
    }

    public RealmRule(long pId, String pRuleName) {
        changeRegistry = new PropertyChangeRegistry();
        this.id = pId;
        this.ruleName = pRuleName;
    }

    /**
     * The parameter order differs from the field order; for example, enabledForGroups comes after
     * creationDate and style comes last, so check the position of each argument at call sites.
     */
    public RealmRule(long pId, String pRuleName, boolean pEnabled, long pStartTime, long pFinishTime,
                     byte[] pDaysEnabled, long pCreationDate, boolean pEnabledForGroups, long pContactCourtesyTime,
                     long pGroupsCourtesyTime, String pReplyText, int style) {
        changeRegistry = new PropertyChangeRegistry();
        this.id = pId;
        this.ruleName = pRuleName;
        this.enabled = pEnabled;
        this.startTime = pStartTime;
        this.finishTime = pFinishTime;
        this.daysEnabled = pDaysEnabled;
        this.creationDate = pCreationDate;
        this.enabledForGroups = pEnabledForGroups;
        this.contactCourtesyTime = pContactCourtesyTime;
        this.groupsCourtesyTime = pGroupsCourtesyTime;
        this.replyText = pReplyText;
        this.replyStyle = style;
    }

    @Bindable
    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String pRuleName) {
        this.ruleName = pRuleName;
        // The change is announced after the assignment, so a callback that reads getRuleName sees
        // the new value.
        this.changeRegistry.notifyChange(this, BR.ruleName);
    }

    public long getId() {
        return id;
    }

    public void setId(long pId) {
        this.id = pId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean pEnabled) {
        this.enabled = pEnabled;
    }

    @Bindable
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long pStartTime) {
        this.startTime = pStartTime;
        this.changeRegistry.notifyChange(this, BR.startTime);
    }

    @Bindable
    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long pFinishTime) {
        this.finishTime = pFinishTime;
        this.changeRegistry.notifyChange(this, BR.finishTime);
    }

    public byte[] getDaysEnabled() {
        return daysEnabled;
    }

    public void setDaysEnabled(byte[] pDaysEnabled) {
        this.daysEnabled = pDaysEnabled;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(long pCreationDate) {
        this.creationDate = pCreationDate;
    }

    @Bindable
    public boolean isEnabledForGroups() {
        return enabledForGroups;
    }

    public void setEnabledForGroups(boolean pEnabledForGroups) {
        this.enabledForGroups = pEnabledForGroups;
        this.changeRegistry.notifyChange(this, BR.enabledForGroups);
    }

    @Bindable
    public long getContactCourtesyTime() {
        return contactCourtesyTime;
    }

    public void setContactCourtesyTime(long pContactCourtesyTime) {
        this.contactCourtesyTime = pContactCourtesyTime;
        this.changeRegistry.notifyChange(this, BR.contactCourtesyTime);
    }

    @Bindable
    public long getGroupsCourtesyTime() {
        return groupsCourtesyTime;
    }

    public void setGroupsCourtesyTime(long pGroupsCourtesyTime) {
        this.groupsCourtesyTime = pGroupsCourtesyTime;
        this.changeRegistry.notifyChange(this, BR.groupsCourtesyTime);
    }

    @Bindable
    public String getReplyText() {
        return replyText;
    }

    public void setReplyText(String pReplyText) {
        this.replyText = pReplyText;
        this.changeRegistry.notifyChange(this, BR.replyText);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        this.changeRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        this.changeRegistry.remove(callback);
        // Passing null removes every registered callback, not just one.
        if (callback == null) {
            this.changeRegistry.clear();
        }
    }

    @Bindable
    public int getReplyStyle() {
        return replyStyle;
    }

    public void setReplyStyle(int replyStyle) {
        this.replyStyle = replyStyle;
        // This follows the same rule as the other bindable setters: assign the value first, then
        // notify with the matching BR id.
        changeRegistry.notifyChange(this, BR.replyStyle);
    }

    /**
     * Each string must equal the declared field name, because Realm queries and the dynamic schema
     * in RuleMigration look up columns by these names.
     */
    public static class RuleFields {
        public static final String ID = "id";
        public static final String RULE_NAME = "ruleName";
        public static final String ENABLED = "enabled";
        public static final String START_TIME = "startTime";
        public static final String FINISH_TIME = "finishTime";
        public static final String DAYS_ENABLED = "daysEnabled";
        public static final String CREATION_DATE = "creationDate";
        public static final String ENABLED_FOR_GROUPS = "enabledForGroups";
        public static final String CONTACT_COURTESY_TIME = "contactCourtesyTime";
        public static final String GROUPS_COURTESY_TIME = "groupsCourtesyTime";
        public static final String REPLY_TEXT = "replyText";
        public static final String REPLY_STYLE = "replyStyle";
    }
}
