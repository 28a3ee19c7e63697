/*
 * Passes the text confirmed in the rule-name dialog to NewRuleFragment.handleRuleNameInput, which
 * hands it to the presenter; it holds only the fragment it was created for.
 */
package com.lanvedor.auto.reply.fragments;

import com.afollestad.materialdialogs.MaterialDialog;

final class RuleNameInputCallback implements MaterialDialog.InputCallback {
    private final NewRuleFragment fragment;

    private RuleNameInputCallback(NewRuleFragment fragment) {
        this.fragment = fragment;
    }

    static MaterialDialog.InputCallback create(NewRuleFragment fragment) {
        return new RuleNameInputCallback(fragment);
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        fragment.handleRuleNameInput(dialog, input);
    }
}
