/*
 * Lets a layout bind the slider's start-touch, stop-touch and progress callbacks, and its two-way
 * progress attribute, through one binding adapter. Any subset of the four attributes may be given.
 * The adapter wraps whichever are present in a single new listener, which replaces the slider's
 * previous one. When none are given, the listener is cleared. The three nested interfaces are the
 * shapes that layout expressions must match for those attributes.
 */
package com.lanvedor.auto.reply.bindings;

import android.databinding.BindingAdapter;
import android.databinding.InverseBindingListener;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DiscreteBarBindingAdapter {

    /**
     * The slider holds one listener, so the three callbacks and the two-way binding share it. The
     * inverse listener hears every progress change, after the progress callback.
     */
    @BindingAdapter(value = {"android:onStartTrackingTouch", "android:onStopTrackingTouch",
            "android:onProgressChanged", "android:progressAttrChanged"}, requireAll = false)
    public static void setOnProgressChangeListener(DiscreteSeekBar view, final OnStartTrackingTouch start,
                                                   final OnStopTrackingTouch stop, final OnProgressChanged progressChanged,
                                                   final InverseBindingListener attrChanged) {
        // With every attribute unset or bound to null there is nothing to forward, so the previous
        // listener is removed rather than kept.
        if (start == null && stop == null && progressChanged == null && attrChanged == null) {
            view.setOnProgressChangeListener(null);
        } else {
            view.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // Each forward is null-checked because requireAll = false lets any subset of
                    // the attributes be bound, leaving the others null.
                    if (progressChanged != null) {
                        progressChanged.onProgressChanged(seekBar, value, fromUser);
                    }
                    if (attrChanged != null) {
                        attrChanged.onChange();
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
                    // Touch start and stop go only to their own callbacks; the two-way binding is
                    // told nothing about them.
                    if (start != null) {
                        start.onStartTrackingTouch(seekBar);
                    }
                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
                    if (stop != null) {
                        stop.onStopTrackingTouch(seekBar);
                    }
                }
            });
        }
    }

    public interface OnStartTrackingTouch {
        void onStartTrackingTouch(DiscreteSeekBar seekBar);
    }

    public interface OnStopTrackingTouch {
        void onStopTrackingTouch(DiscreteSeekBar seekBar);
    }

    public interface OnProgressChanged {
        void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);
    }
}
