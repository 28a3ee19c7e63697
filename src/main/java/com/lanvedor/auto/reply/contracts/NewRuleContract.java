/*
 * Pairs the screen that edits one reply rule with the object that owns its data. The View side,
 * implemented by NewRuleFragment, shows the rule, opens dialogs and changes the reply style. The
 * Presenter side takes each edit made in those dialogs and pickers, updates the rule and saves it.
 * The fragment receives its presenter through setPresenter and then drives it from its lifecycle:
 * start on start, saveRule on pause and stop on stop.
 */
package com.lanvedor.auto.reply.contracts;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import java.util.ArrayList;

/**
 * Interface to store {@link com.lanvedor.auto.reply.fragments.NewRuleFragment} {@link View} methods
 * and {@link Presenter} operations.
 *
 */
public interface NewRuleContract {

    interface View extends BaseView<Presenter>{

        void changeReplyStyle(Typeface typeface);

        boolean isActive();

        void populateWeekDays(byte[] daysEnabled);

        void setRule(RealmRule rule);

        void showContactInfoDialog(android.view.View pView);

        void showGroupInfoDialog(android.view.View pView);

        void showNameDialog(String ruleName);

        void showReplyTextDialog(String ruleReplyText);

        /**
         * NewRuleFragment reads both values as millisecond timestamps and uses only their hour and
         * minute in the default time zone.
         */
        void showTimeDialog(android.view.View pView, long hourOfDayStart,long hourOfDayEnd);
    }

    interface Presenter extends BasePresenter {

        void changeHelpUsStatus(CompoundButton pSwitch, boolean isChecked);

        void onStyleChanged(RadioGroup radioGroup, int checkedId);

        void updateContactCourtesyTime(int pCourtesyTimeMin);

        void updateGroupCourtesyTime(int pCourtesyTimeMin);

        void updateWeekDays(ArrayList<WeekdaysDataItem> pWeekDaysDataItems);

        void updateReplyText(String replyText);

        void updateRuleName(String ruleName);

        void updateRuleRangeTime(int hourOfDayStart, int minuteOfHourStart, int hourOfDayEnd, int minuteOfHourEnd);

        void showContactCourtesyInfo(android.view.View pView);

        void showGroupCourtesyInfo(android.view.View pView);

        void showReplyTextDialog(android.view.View view);

        void showRuleNameDialog(android.view.View view);

        void showTimeDialog(android.view.View pView);

        void getRule();

        void saveRule();

        void populateRule();
    }
}
