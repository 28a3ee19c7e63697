/*
 * Shows and edits one auto-reply rule. The screen reflects the rule through its data binding,
 * while every change is passed to the presenter, which updates and saves the rule; changes come
 * from the name and reply dialogs, the start–end time picker and the weekday buttons. The
 * presenter must be set through setPresenter before onStart, which binds it to the layout and
 * starts it. onPause saves the rule and onStop stops the presenter. Small helper listener classes
 * call back into the package-private handlers here, so dialog input reaches the presenter.
 */
package com.lanvedor.auto.reply.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.borax12.materialdaterangepicker.time.RadialPickerLayout;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.michael.easydialog.EasyDialog;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;
import com.touchboarder.weekdaysbuttons.WeekdaysDataSource;
import com.lanvedor.auto.reply.R;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.contracts.NewRuleContract;
import com.lanvedor.auto.reply.databinding.FragmentNewRuleBinding;
import com.lanvedor.auto.reply.model.realm.RealmRule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;

import timber.log.Timber;

public class NewRuleFragment extends Fragment implements TimePickerDialog.OnTimeSetListener,
        WeekdaysDataSource.Callback, NewRuleContract.View {

    /**
     * Caps the reply input through a length filter and is the denominator of the live counter; for
     * example, 42 typed characters show as 42/180.
     */
    public static final int MAX_REPLY_TEXT_CHARACTERS = 180;
    private NewRuleContract.Presenter presenter;

    private FragmentNewRuleBinding binding;

    /**
     * Stores the rule id in the arguments under EXTRA_RULE_ID so it survives fragment re-creation;
     * this class does not read it back itself.
     */
    public static NewRuleFragment newInstance(int ruleID) {
        Bundle args = new Bundle();
        args.putInt("EXTRA_RULE_ID", ruleID);
        NewRuleFragment fragment = new NewRuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        View root = inflater.inflate(R.layout.fragment__new_rule, container, false);
        binding = FragmentNewRuleBinding.bind(root);

        // The help-us flag is read from preferences once per view creation, so a later preference
        // change shows only after the view is rebuilt.
        binding.setIsHelpUsEnabled(
                AppPreferencesHandler.getInstance(getContext()).isHelpUsLinkEnabled());

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("OnActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d("onStart");
        // Binding the presenter before start lets layout handlers reach it; if setPresenter was
        // never called, presenter is null here and start throws.
        binding.setPresenter(presenter);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on every pause keeps edits made on screen even if the fragment is never resumed.
        presenter.saveRule();

        Timber.d("onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d("OnStop");
        presenter.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d("onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("onDestroy");
    }

    /***************************************************************************
     ************************* Time dialog methods *****************************
     ***************************************************************************/

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout,
                          int hourOfDayStart, int minuteOfHourStart,
                          int hourOfDayEnd, int minuteOfHourEnd) {
        // Forwards the picker's four values unchanged; for example, 22:30 to 07:00 arrives as 22,
        // 30, 7, 0.
        presenter.updateRuleRangeTime(hourOfDayStart, minuteOfHourStart,
                hourOfDayEnd, minuteOfHourEnd);
    }

    @Override
    public void onWeekdaysItemClicked(int i, WeekdaysDataItem weekdaysDataItem) {
        Timber.d("pI : %d", i);
        Timber.d("pWeekDaysDataItem Label: %s", weekdaysDataItem.getLabel());
        Timber.d("pWeekDaysDataItem CalendarDay Id: %d", weekdaysDataItem.getCalendarDayId());
        Timber.d("pWeekDaysDataItem Position: %d", weekdaysDataItem.getPosition());
    }

    @Override
    public void onWeekdaysSelected(int pI, ArrayList<WeekdaysDataItem> pArrayList) {
        Timber.d("pI : %d", pI);
        // Passes the full list of items the weekday buttons report, not just the one that changed.
        presenter.updateWeekDays(pArrayList);
    }

    @Override
    public void setPresenter(@NonNull NewRuleContract.Presenter pPresenter) {
        presenter = pPresenter;
    }

    @Override
    public void showTimeDialog(View pView,long hourOfDayStart, long hourOfDayEnd) {

        Calendar startCalendar = Calendar.getInstance();
        // The two longs are millisecond timestamps, and only their hour and minute in the device
        // time zone are used; a value that is 09:15 locally gives 9 and 15.
        startCalendar.setTimeInMillis(hourOfDayStart);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(hourOfDayEnd);

        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                startCalendar.get(Calendar.HOUR_OF_DAY),
                startCalendar.get(Calendar.MINUTE),
                true,
                endCalendar.get(Calendar.HOUR_OF_DAY),
                endCalendar.get(Calendar.MINUTE)
        );

        // The picker is shown through the activity's framework FragmentManager, not this support
        // fragment's own manager.
        tpd.show(getActivity().getFragmentManager(), "TimePickerDialog");
    }

    @Override
    public void setRule(RealmRule rule) {
        binding.setRule(rule);
    }

    @Override
    public void showNameDialog(String ruleName) {
        // The current name pre-fills the input; RuleNameInputCallback calls handleRuleNameInput
        // when the user confirms.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_name_title)
                .inputType(InputType.TYPE_CLASS_TEXT )
                .input(getString(R.string.dialog_rule_name_input_hint), ruleName, RuleNameInputCallback.create(this))
                .show();
    }

    /**
     * Sends the text as typed, with no trimming or empty check here, so a blank name also reaches
     * the presenter.
     */
    final void handleRuleNameInput(MaterialDialog dialog, CharSequence input) {
        presenter.updateRuleName(input.toString());
    }

    @Override
    public void showReplyTextDialog(String ruleReplyText) {
        final MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.dialog_rule_reply_text_title)
                .customView(R.layout.dialog_reply_input, true)
                .build();
        final View dialogRoot = dialog.getView();
        final TextView characterCount = dialogRoot.findViewById(R.id.textview_dialogReply_characterCount);
        final AutoCompleteTextView replyInput = dialogRoot.findViewById(R.id.actv_dialog_reply_reply);
        // The saved replies feed the autocomplete list, and the same set is handed to the save
        // listener.
        final Set<String> savedReplies = AppPreferencesHandler.getInstance(getContext()).getSavedReplies();
        replyInput.setThreshold(0);
        replyInput.setAdapter(new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, savedReplies.toArray(new String[savedReplies.size()])));
        final Button accept = dialogRoot.findViewById(R.id.button_dialogReply_accept);
        final Button saveButton = dialogRoot.findViewById(R.id.bt__dialog_reply_input__save_reply);
        // Input beyond 180 characters is dropped, pasted text included, so the counter never goes
        // past 180/180.
        replyInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(MAX_REPLY_TEXT_CHARACTERS)});
        saveButton.setOnClickListener(SaveReplyClickListener.create(this, replyInput, savedReplies));
        // The watcher is added before setText below so the counter already shows the pre-filled
        // length when the dialog opens; a 9-character reply shows 9/180.
        replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                characterCount.setText(s.length() + "/" + MAX_REPLY_TEXT_CHARACTERS);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        accept.setOnClickListener(AcceptReplyClickListener.create(this, replyInput, dialog));
        replyInput.setText(ruleReplyText);
        // Puts the cursor after the pre-filled text.
        replyInput.setSelection(replyInput.getText().length());
        dialog.show();
    }

    final void saveReplyText(AutoCompleteTextView input, Set<String> savedReplies, View view) {
        // Blank or whitespace-only text trims to empty and is ignored: nothing is stored and no
        // toast is shown.
        final String replyMessage = input.getText().toString().trim();
        if (!TextUtils.isEmpty(replyMessage)) {
            AppPreferencesHandler.getInstance(getContext()).saveReplyMessage(replyMessage);
            // Read again: the stored set is a new one that holds the reply just saved.
            savedReplies = AppPreferencesHandler.getInstance(getContext()).getSavedReplies();
            // A new adapter replaces the old one because the array given to the previous adapter
            // does not contain the new reply.
            input.setAdapter(new ArrayAdapter<>(getContext(),
                    android.R.layout.simple_list_item_1, savedReplies.toArray(new String[savedReplies.size()])));
            Toast.makeText(getContext(), R.string.toast__response_saved, Toast.LENGTH_SHORT).show();
        }
    }

    final void acceptReplyText(AutoCompleteTextView input, MaterialDialog dialog, View view) {
        // Because of the trim, text of only spaces counts as empty: the dialog stays open and a
        // toast says an empty reply is not allowed.
        String ruleText = input.getText().toString().trim();
        if (!TextUtils.isEmpty(ruleText)) {
            presenter.updateReplyText(ruleText);
            // Saving right after the update stores the new text before the dialog closes, without
            // waiting for onPause.
            presenter.saveRule();
            dialog.dismiss();
        } else {
            Toast.makeText(getActivity(), getString(R.string.empty_reply_not_allowed), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void populateWeekDays(byte[] daysEnabled) {

    }

    @Override
    public boolean isActive() {
        // Active means added to an activity, which isAdded reports.
        return isAdded();
    }

    @Override
    public void showContactInfoDialog(View pView) {
        // inflate layout
        View permissionView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info,null);
        // get text textview
        TextView textView = permissionView.findViewById(R.id.tvInfoText);
        textView.setText(getString(R.string.minimum_time_between_auto_replies_contacts_info));
        // set permission dialog
        EasyDialog dialog = new EasyDialog(getActivity())
                .setLayout(permissionView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setLocationByAttachedView(pView)
                .setAnimationTranslationShow(EasyDialog.DIRECTION_Y, 1000, -600, 100, -50, 50, 0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_Y, 500, -50, 800)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24);
        dialog.show();
    }

    /**
     * Same tip as the contact dialog; only the text differs, explaining the minimum time between
     * automatic replies to groups.
     */
    @Override
    public void showGroupInfoDialog(View pView) {
        // inflate layout
        View permissionView = getActivity().getLayoutInflater().inflate(R.layout.tip__permission__info,null);
        // get text textview
        TextView textView = permissionView.findViewById(R.id.tvInfoText);
        textView.setText(getString(R.string.minimum_time_between_auto_replies_groups_info));
        // set permission dialog
        EasyDialog dialog = new EasyDialog(getActivity())
                .setLayout(permissionView)
                .setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background_color_black))
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setLocationByAttachedView(pView)
                .setAnimationTranslationShow(EasyDialog.DIRECTION_Y, 1000, -600, 100, -50, 50, 0)
                .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                .setAnimationTranslationDismiss(EasyDialog.DIRECTION_Y, 500, -50, 800)
                .setAnimationAlphaDismiss(500, 1.0f, 0.0f)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24);
        dialog.show();
    }

    @Override
    public void changeReplyStyle(Typeface typeface) {
        // Only the reply text view changes typeface; the rest of the screen keeps its font.
        binding.tvNewRuleReplyText.setTypeface(typeface);
    }
}
