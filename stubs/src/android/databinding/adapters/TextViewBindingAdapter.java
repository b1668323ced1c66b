// Stand-in for android.databinding.adapters.TextViewBindingAdapter (data binding runtime, not
// served by any registry): sets a TextView's text from a binding, skipping an unchanged text.
package android.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
