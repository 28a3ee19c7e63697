/*
 * Connects the reply dialog's save button to NewRuleFragment.saveReplyText, holding the input
 * field and saved-reply set captured when the dialog was built. The captured set is the one read
 * when the dialog opened. After each save the fragment reads the stored set again and builds the
 * suggestions from that.
 */
package com.lanvedor.auto.reply.fragments;

import android.view.View;
import android.widget.AutoCompleteTextView;

import java.util.Set;

final class SaveReplyClickListener implements View.OnClickListener {
    private final NewRuleFragment fragment;
    private final AutoCompleteTextView replyInput;
    private final Set<String> savedReplies;

    private SaveReplyClickListener(NewRuleFragment fragment, AutoCompleteTextView replyInput, Set<String> savedReplies) {
        this.fragment = fragment;
        this.replyInput = replyInput;
        this.savedReplies = savedReplies;
    }

    static View.OnClickListener create(NewRuleFragment fragment, AutoCompleteTextView replyInput, Set<String> savedReplies) {
        return new SaveReplyClickListener(fragment, replyInput, savedReplies);
    }

    @Override
    public void onClick(View v) {
        // The fragment stores non-empty trimmed text and offers every saved reply, the new one included.
        fragment.saveReplyText(replyInput, savedReplies, v);
    }
}
