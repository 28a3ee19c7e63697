/*
 * Loads one stored reply rule by id, hands an unmanaged copy to the view for editing, and writes
 * that copy back whenever it changes. start() opens a Realm instance, reads the rule, binds it to
 * the view and then listens for property changes on the copy, so setter calls made through the
 * update methods below can trigger saveRule(). The show methods pass the rule's current values to
 * the view's dialogs, and stop() closes the Realm instance. The dialog and update methods read or
 * write the loaded rule directly, so they depend on start() having found one.
 */
package com.lanvedor.auto.reply.presenters;

import android.databinding.Observable;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class NewRulePresenter implements NewRuleContract.Presenter{

    private NewRuleContract.View view;
    /**
     * Primary key of the rule to edit, matched against RealmRule.RuleFields.ID in getRule().
     */
    private int ruleId;
    private Realm realm;
    /**
     * Detached copy of the stored rule, edited in memory and written back by saveRule(); null when
     * no row has the id.
     */
    private RealmRule rule;

    public NewRulePresenter(int pRuleId, NewRuleContract.View newRuleView) {
        view = newRuleView;
        ruleId = pRuleId;
        newRuleView.setPresenter(this);
    }

    @Override
    public void start() {
        // getRule() must run before populateRule(), which reads the loaded rule. The callback is
        // registered last, so from then on every property-change notification from the bean starts
        // a full save. With no stored rule for this id there is nothing to watch.
        realm = Realm.getDefaultInstance();
        getRule();
        populateRule();
        if (rule == null) {
            return;
        }
        rule.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                Timber.v("Saving rule");
                saveRule();
            }
        });
    }

    @Override
    public void stop() {
        if (realm != null) {
            realm.close();
        }
        if (rule != null) {
            rule.removeOnPropertyChangedCallback(null);
        }
    }

    /**
     * Store a new rule or update an existing one.
     */
    @Override
    public void saveRule() {
        // The write runs on a background thread. copyToRealmOrUpdate replaces any stored row with
        // the same primary key, so repeated saves update one rule. With no rule loaded nothing is
        // written.
        if (rule == null) {
            return;
        }
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(rule);
            }
        });
    }

    /**
     * Associate our bean with the view's UI.
     */
    @Override
    public void populateRule() {
        if (rule != null){
            view.setRule(rule);
            view.populateWeekDays(rule.getDaysEnabled());
        }
    }

    /**
     * Retrieve the rule and make an unmanaged copy so its contents can be made available in the UI.
     */
    @Override
    public void getRule() {
        // findFirst returns null when no rule has this id. The copy is made so the setters can be
        // called outside a write transaction, which a managed Realm object would not allow.
        rule = realm.where(RealmRule.class).equalTo(RealmRule.RuleFields.ID,ruleId).findFirst();
        if (rule!= null) {
            rule = realm.copyFromRealm(rule);
        }
    }

    @Override
    public void showTimeDialog(View pView) {
        Timber.d("Presenter showTimeDialog");
        view.showTimeDialog(pView,rule.getStartTime(),rule.getFinishTime());
    }

    @Override
    public void showRuleNameDialog(View pView) {
        view.showNameDialog(rule.getRuleName());
    }

    @Override
    public void showReplyTextDialog(View pView) {
        view.showReplyTextDialog(rule.getReplyText());
    }

    @Override
    public void showContactCourtesyInfo(View pView) {
        view.showContactInfoDialog(pView);
    }

    @Override
    public void showGroupCourtesyInfo(View pView) {
        view.showGroupInfoDialog(pView);
    }

    @Override
    public void updateContactCourtesyTime(int pValue) {
        rule.setContactCourtesyTime(pValue);
    }

    @Override
    public void updateGroupCourtesyTime(int pValue) {
        rule.setGroupsCourtesyTime(pValue);
    }

    @Override
    public void updateRuleName(String pRuleName) {
        rule.setRuleName(pRuleName);
    }

    @Override
    public void updateRuleRangeTime(int startHour, int startMinute, int endHour, int endMinute) {
        // Both times fall on the cleared calendar's base day, 1 January 1970 in the default time
        // zone, so only hour and minute vary. With a UTC zone, 9:30 gives 34,200,000 ms and 17:00
        // gives 61,200,000 ms. The same calendar is reused for the end time and no day is added,
        // so a range such as 22:00 to 06:00 yields a finish time smaller than the start time.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        Timber.d("Calendar time %d", calendar.getTimeInMillis());
        calendar.set(Calendar.HOUR_OF_DAY,startHour);
        calendar.set(Calendar.MINUTE,startMinute);
        long startTime = calendar.getTimeInMillis();
        Timber.d("Calendar start time %d", calendar.getTimeInMillis());

        calendar.set(Calendar.HOUR_OF_DAY,endHour);
        calendar.set(Calendar.MINUTE,endMinute);
        long finishTime = calendar.getTimeInMillis();
        Timber.d("Calendar finish time %d", calendar.getTimeInMillis());

        rule.setStartTime(startTime);
        rule.setFinishTime(finishTime);
    }

    @Override
    public void updateReplyText(String pReplyText) {
        rule.setReplyText(pReplyText);
    }

    @Override
    public void updateWeekDays(ArrayList<WeekdaysDataItem> pDays) {
        // Keeps the calendar day ids of the selected items in list order, each narrowed to a byte;
        // with nothing selected the rule gets an empty array.
        ArrayList<Byte> daysSelected = new ArrayList<>();

        for (WeekdaysDataItem item : pDays) {
            if (item.isSelected()){
                daysSelected.add((byte)item.getCalendarDayId());
            }
        }
        byte[] daysEnabled = new byte[daysSelected.size()];

        for (int i = 0 ;i < daysSelected.size();i++) {
            daysEnabled[i] = daysSelected.get(i);
            Timber.d("Position %d has the value %d", i,daysEnabled[i]);
        }
        rule.setDaysEnabled(daysEnabled);
    }

    @Override
    public void onStyleChanged(RadioGroup radioGroup, int checkedId) {
        // Ids other than the four style buttons leave the reply preview unchanged.
        switch (checkedId) {
            case R.id.radio_button__style_normal:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case R.id.radio_button__style_italic:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case R.id.radio_button__style_bold:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case R.id.radio_button__style_both:
                view.changeReplyStyle(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
                break;
        }
    }

    @Override
    public void changeHelpUsStatus(final CompoundButton buttonView, final boolean pIsChecked) {
        Timber.d("Setting help us status to %b", pIsChecked);
        // Stored as an app preference rather than in the rule; NotificationService reads it when
        // it builds each reply.
        AppPreferencesHandler.getInstance(buttonView.getContext()).setHelpUsLinkEnabled(pIsChecked);
    }


}
