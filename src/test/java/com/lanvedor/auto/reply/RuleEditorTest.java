/*
 * Drives the rule editor inside the started main activity and checks that its controls, dialogs
 * and presenter calls change rule 1 in Realm and that the views follow. Each check of the store
 * goes through storedRule(), which idles the main looper first so that queued work has run. The
 * editor's binding comes from the view of the fragment tagged NewRuleFragment, the same view the
 * activity shows. The tests also cover an editor with no rule, the reply dialog with its saved
 * replies, the info tips, and the presenter's name, time and weekday dialogs.
 */
package com.lanvedor.auto.reply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.borax12.materialdaterangepicker.time.TimePickerDialog;
import com.lanvedor.auto.reply.activities.MainActivity;
import com.lanvedor.auto.reply.application.AppPreferencesHandler;
import com.lanvedor.auto.reply.databinding.ActivityMainBinding;
import com.lanvedor.auto.reply.databinding.FragmentNewRuleBinding;
import com.lanvedor.auto.reply.fragments.NewRuleFragment;
import com.lanvedor.auto.reply.model.realm.RealmRule;
import com.lanvedor.auto.reply.presenters.NewRulePresenter;
import com.touchboarder.weekdaysbuttons.WeekdaysDataItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.TimeZone;

public class RuleEditorTest extends RobolectricApp {

    private static final String PHRASE = "I am busy right now. I will answer you later.";

    /**
     * Each test gets a freshly started activity, because JUnit makes a new instance for each test
     * method.
     */
    private final MainActivity main = startMain();
    /**
     * Must come after main, as field initialisers run in order and this one reads the fragment
     * from it.
     */
    private final FragmentNewRuleBinding editor = DataBindingUtil.bind(
            main.getSupportFragmentManager().findFragmentByTag("NewRuleFragment").getView());

    /**
     * Clicking the reply text opens the reply dialog, taken as the latest dialog Robolectric
     * recorded.
     */
    private MaterialDialog openReplyDialog() {
        editor.tvNewRuleReplyText.performClick();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void editorShowsTheStoredRule() {
        assertEquals(PHRASE, editor.tvNewRuleReplyText.getText().toString());
        assertTrue(editor.radioButtonStyleNormal.isChecked());
        assertEquals(10, editor.sliderContactCourtesyTime.getProgress());
        assertEquals("10 s", editor.tvNewRuleContactTimeSeconds.getText().toString());
        assertEquals(600, editor.sliderGroupCourtesyTime.getProgress());
        // The group time of 600 seconds is shown as 10 min.
        assertEquals("10 min", editor.tvNewRuleGroupTimeSeconds.getText().toString());
        assertTrue(editor.checkboxNewRuleEnableForGroups.isChecked());
        // The group settings are visible because the rule is enabled for groups; the next test
        // hides them by unchecking.
        assertEquals(View.VISIBLE, editor.constraintLayout.getVisibility());
        assertTrue(editor.cbFragmentNewRuleIncludeLink.isChecked());
    }

    @Test
    public void controlsChangeTheStoredRuleAndTheViewFollows() {
        // Setting the progress alone writes to the store, with no save call.
        editor.sliderContactCourtesyTime.setProgress(90);
        editor.radioButtonStyleItalic.performClick();
        editor.checkboxNewRuleEnableForGroups.performClick();
        editor.cbFragmentNewRuleIncludeLink.performClick();

        RealmRule rule = storedRule();
        assertEquals(90, rule.getContactCourtesyTime());
        // 90 seconds is shown as 1 min 30 s.
        assertEquals("1 min 30 s", editor.tvNewRuleContactTimeSeconds.getText().toString());
        assertEquals(1, rule.getReplyStyle());
        assertEquals(Typeface.ITALIC, editor.tvNewRuleReplyText.getTypeface().getStyle());
        assertFalse(rule.isEnabledForGroups());
        assertEquals(View.GONE, editor.constraintLayout.getVisibility());
        // The link checkbox writes to the app preferences and not to the rule.
        assertFalse(AppPreferencesHandler.getInstance(app).isHelpUsLinkEnabled());

        editor.checkboxNewRuleEnableForGroups.performClick();
        // The group section is shown again only after the main looper runs, so idle comes before
        // the check.
        idle();
        assertEquals(View.VISIBLE, editor.constraintLayout.getVisibility());
    }

    @Test
    public void mainScreenLayoutBinds() {
        ActivityMainBinding binding = DataBindingUtil.bind(
                ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0));

        assertSame(main, binding.getHandler());
        assertEquals("Auto Reply", binding.toolbar.getTitle().toString());
        assertTrue(binding.switchMainEnableAutoReply.isChecked());
        // The container's first child is the editor's root, so editor is bound to the fragment the
        // screen shows.
        assertSame(editor.getRoot(), binding.framelayoutActivityMainFragmentContainer.getChildAt(0));
        assertEquals(0, binding.framelayoutMainNativeContainer.getChildCount());
        assertEquals(R.id.navigation_home, binding.navigation.getSelectedItemId());
    }

    @Test
    public void controlsWriteNothingBackWhileNoRuleIsSet() {
        FragmentNewRuleBinding unset = FragmentNewRuleBinding.inflate(LayoutInflater.from(main));
        // Runs the binding pass now rather than waiting for the looper, so the controls are set up
        // before they are used.
        unset.executePendingBindings();

        unset.sliderContactCourtesyTime.setProgress(42);
        unset.radioButtonStyleBold.performClick();
        unset.checkboxNewRuleEnableForGroups.performClick();

        assertNull(unset.getRule());
        // Rule 1 keeps its seeded 10, so the slider's 42 went nowhere.
        assertEquals(10, storedRule().getContactCourtesyTime());

        // The editor is started, paused and stopped for a rule id that matches no stored rule.
        NewRuleFragment fragment = (NewRuleFragment) main.getSupportFragmentManager().findFragmentByTag("NewRuleFragment");
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // The presenter for id 2 is made while the fragment is detached, so the attach that
        // follows starts the editor with it.
        new NewRulePresenter(2, fragment);
        main.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        main.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        assertEquals(10, storedRule().getContactCourtesyTime());
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            // One row means that pausing and stopping for id 2 created no rule.
            assertEquals(1, realm.where(RealmRule.class).findAll().size());
        }
    }

    @Test
    public void replyDialogAcceptsTrimmedTextAndRefusesBlankText() {
        MaterialDialog dialog = openReplyDialog();
        AutoCompleteTextView input = dialog.getView().findViewById(R.id.actv_dialog_reply_reply);
        TextView counter = dialog.getView().findViewById(R.id.textview_dialogReply_characterCount);
        assertEquals(PHRASE, input.getText().toString());
        // The counter shows length over the limit: the default phrase has 45 characters, so it
        // reads 45/180.
        assertEquals(PHRASE.length() + "/180", counter.getText().toString());
        input.setText(String.join("", Collections.nCopies(200, "a")));
        // 200 typed characters are cut to 180 by the input's limit.
        assertEquals(180, input.length());

        input.setText("   ");
        dialog.getView().findViewById(R.id.button_dialogReply_accept).performClick();
        // Text of spaces only counts as empty, so a toast is shown and the dialog stays open.
        assertEquals("The reply cannot be empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        input.setText("  Back at five  ");
        dialog.getView().findViewById(R.id.button_dialogReply_accept).performClick();
        assertFalse(dialog.isShowing());
        // The accepted text is trimmed before it is stored and shown.
        assertEquals("Back at five", storedRule().getReplyText());
        assertEquals("Back at five", editor.tvNewRuleReplyText.getText().toString());
    }

    @Test
    public void savedRepliesAreStoredAndOfferedButBlankOnesAreNot() throws InterruptedException {
        MaterialDialog dialog = openReplyDialog();
        AutoCompleteTextView input = dialog.getView().findViewById(R.id.actv_dialog_reply_reply);
        input.setText(" Thanks ");
        dialog.getView().findViewById(R.id.bt__dialog_reply_input__save_reply).performClick();
        // The saved reply is trimmed too, from " Thanks " to "Thanks".
        assertEquals("Reply saved", ShadowToast.getTextOfLatestToast());
        assertOffersOnly(input, "Thanks"); // in the same dialog, right after saving
        input.setText("  ");
        dialog.getView().findViewById(R.id.bt__dialog_reply_input__save_reply).performClick();
        // The count stays at 1, so the blank save showed no second toast.
        assertEquals(1, ShadowToast.shownToastCount());
        dialog.dismiss();

        // Saved replies are kept in the preferences as a set.
        assertEquals(Collections.singleton("Thanks"), AppPreferencesHandler.getInstance(app).getSavedReplies());
        // A newly opened dialog offers the reply that was saved earlier.
        assertOffersOnly((AutoCompleteTextView) openReplyDialog().getView().findViewById(R.id.actv_dialog_reply_reply), "Thanks");
    }

    private void assertOffersOnly(AutoCompleteTextView input, String reply) throws InterruptedException {
        // Typing the first three letters, Tha, starts filtering.
        input.setText(reply.substring(0, 3));
        // Polls at most 100 times at 20 ms, about two seconds, until a result appears; idle
        // delivers the result posted back to the main looper.
        for (int wait = 0; wait < 100 && input.getAdapter().getCount() == 0; wait++) {
            Thread.sleep(20); // the suggestions are filtered on a worker thread
            idle();
        }
        assertEquals(1, input.getAdapter().getCount());
        assertEquals(reply, input.getAdapter().getItem(0));
    }

    @Test
    public void infoIconsShowTheirTipsClosedByATouchOutside() {
        editor.imageviewFragmentNewRuleContactCourtesyInfo.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.minimum_time_between_auto_replies_contacts_info),
                ((TextView) tip.findViewById(R.id.tvInfoText)).getText().toString());
        // The tip closes on a touch outside it.
        assertTrue(shadowOf(tip).isCancelableOnTouchOutside());

        editor.imageviewFragmentNewRuleGroupCourtesyInfo.performClick();
        assertEquals(main.getString(R.string.minimum_time_between_auto_replies_groups_info),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvInfoText)).getText().toString());
    }

    @Test
    public void presenterRenamesTheRule() {
        editor.getPresenter().showRuleNameDialog(null);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The name dialog is filled in with the current name, and the positive button stores the
        // edited one.
        assertEquals("Default rule", dialog.getInputEditText().getText().toString());

        dialog.getInputEditText().setText("Work");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("Work", storedRule().getRuleName());
    }

    @Test
    public void presenterSetsTheTimeRangeFromTheTwoPickedTimes() {
        // A fixed UTC zone keeps the expected values the same on any machine: 9:30 is 9 × 3600000
        // + 30 × 60000 = 34200000 ms, and 17:45 is 63900000 ms.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        editor.getPresenter().showTimeDialog(null);
        // idle lets the fragment transaction that shows the picker run before it is looked up by
        // its tag.
        idle();
        AlertDialog dialog = (AlertDialog) ((TimePickerDialog) main.getFragmentManager()
                .findFragmentByTag("TimePickerDialog")).getDialog();
        // The dialog's custom view holds the range layout, whose first child holds the start
        // picker above the end picker.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        TimePicker start = (TimePicker) ((ViewGroup) pickers.getChildAt(0)).getChildAt(0);
        TimePicker end = (TimePicker) ((ViewGroup) pickers.getChildAt(0)).getChildAt(1);
        assertEquals(11, start.getHour());

        start.setHour(9);
        start.setMinute(30);
        end.setHour(17);
        end.setMinute(45);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        RealmRule rule = storedRule();
        assertEquals(34200000L, rule.getStartTime());
        assertEquals(63900000L, rule.getFinishTime());
    }

    @Test
    public void presenterKeepsOnlyTheSelectedWeekdaysInTheRuleItSaves() {
        editor.getPresenter().updateWeekDays(new java.util.ArrayList<>(Arrays.asList(
                new WeekdaysDataItem("Mon", 2, 0, true),
                new WeekdaysDataItem("Tue", 3, 1, false),
                new WeekdaysDataItem("Fri", 6, 4, true))));
        // updateWeekDays alone leaves the store as it is, so all seven days are still stored until
        // saveRule.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7}, storedRule().getDaysEnabled());
        editor.getPresenter().saveRule();

        // Only the selected items remain, stored by their second argument: Mon gives 2 and Fri
        // gives 6, and Tue, not selected, is dropped.
        assertArrayEquals(new byte[]{2, 6}, storedRule().getDaysEnabled());
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            // Saving updates rule 1 in place rather than adding a row.
            assertEquals(1, realm.where(RealmRule.class).findAll().size());
        }
    }
}
