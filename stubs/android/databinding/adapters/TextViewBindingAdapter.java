package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Replacement for the data binding runtime's TextView text adapter.
 */
public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text == null ? "" : text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
