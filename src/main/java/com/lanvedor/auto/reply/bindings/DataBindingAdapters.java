package com.lanvedor.auto.reply.bindings;

import android.databinding.BindingAdapter;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DataBindingAdapters {

    /**
     * The rule keeps its times as long seconds; the slider moves only when the value differs, so
     * a bind does not report a change back.
     */
    @BindingAdapter("android:progress")
    public static void setSeekBarProgress(DiscreteSeekBar seekBar, long progress) {
        if (seekBar.getProgress() != progress) {
            seekBar.setProgress((int) progress);
        }
    }
}
