/*
 * Forwards a click on the reply dialog's accept button to NewRuleFragment.acceptReplyText. It
 * passes the input field and dialog captured at creation, so the fragment can read the text and
 * close the dialog only when that text is non-empty.
 */
package com.lanvedor.auto.reply.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.afollestad.materialdialogs.MaterialDialog;

final class AcceptReplyClickListener implements View.OnClickListener {
    private final NewRuleFragment fragment;
    private final AutoCompleteTextView replyInput;
    private final MaterialDialog dialog;

    private AcceptReplyClickListener(NewRuleFragment fragment, AutoCompleteTextView replyInput, MaterialDialog dialog) {
        this.fragment = fragment;
        this.replyInput = replyInput;
        this.dialog = dialog;
    }

    static View.OnClickListener create(NewRuleFragment fragment, AutoCompleteTextView replyInput, MaterialDialog dialog) {
        return new AcceptReplyClickListener(fragment, replyInput, dialog);
    }

    @Override
    public void onClick(View v) {
        fragment.acceptReplyText(replyInput, dialog, v);
    }
}
