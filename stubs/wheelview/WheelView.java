// Replacement for the WheelView picker library (not served): hands on to the platform's
// NumberPicker.
package wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Shows a string list on a platform NumberPicker; getCurrentItem returns the entry at the picker's
 * value.
 */
public class WheelView extends NumberPicker {
    private List<String> entries;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEntries(List<String> entries) {
        this.entries = entries;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(entries.size() - 1);
        setDisplayedValues(entries.toArray(new String[0]));
    }

    public void setCurrentIndex(int index) {
        setValue(index);
    }

    public Object getCurrentItem() {
        return entries.get(getValue());
    }
}
