/*
 * Covers the profile parts of the home screen: the age picker, the name field with its Continue
 * button, and BaseEdit's filtering and focus styling. The age and name cases go through home's
 * clicks and dialog taps. The BaseEdit cases drive the view directly and read colours and
 * drawables back through Robolectric shadows.
 */
package com.cc.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.cougar.sugarmomma.hookupapps.R;

import org.junit.Test;

import wheelview.WheelView;

public class ProfileTest extends HomeTestBase {

    private WheelView wheel() {
        return (WheelView) ((AgeDialog) home.getFragmentManager().findFragmentByTag("age")).getDialog().findViewById(R.id.age_wheelview);
    }

    @Test
    public void savedAgeShowsOnHomeAndCloseReportsNothing() throws Exception {
        click(R.id.home_age);
        // The wheel opens on "30" with 83 values, and the last one, index 82, is saved below as
        // "100".
        assertEquals("30", wheel().getCurrentItem());
        assertEquals(83, wheel().getDisplayedValues().length);
        // Closing without Save reports no age, so MyApp.age stays empty.
        tap("Close");
        assertEquals("", MyApp.age);
        click(R.id.home_age);
        wheel().setCurrentIndex(82);
        tap("Save");
        assertEquals("100", MyApp.age);
        assertEquals("Age: 100", text(R.id.home_age));
    }

    @Test
    public void continueStoresTheTypedNameOnly() throws Exception {
        // Continue with an empty field stores nothing.
        click(R.id.home_continue);
        assertEquals("", MyApp.name);
        ((TextView) home.findViewById(R.id.home_edit)).setText("Ann");
        click(R.id.home_continue);
        assertEquals("Ann", MyApp.name);
        assertEquals("Ann", text(R.id.home_name));
    }

    @Test
    public void typingStripsShieldsAndSwapsTheButton() {
        BaseEdit edit = home.findViewById(R.id.home_edit);
        View btn = home.findViewById(R.id.home_continue);
        // With "#" shielded, the line breaks and the "#" are removed as the text is set, leaving
        // "Ann" with the cursor at its end, 3.
        edit.addShields("#");
        edit.setText("A\nn#n\r");
        assertEquals("Ann", edit.getText().toString());
        assertEquals(3, edit.getSelectionStart());
        // A non-empty field gives the button the ic_continue background, and emptying the field
        // switches it back to ic_a9.
        assertEquals(R.drawable.ic_continue, shadowOf(btn.getBackground()).getCreatedFromResId());
        edit.setText("");
        assertEquals(R.drawable.ic_a9, shadowOf(btn.getBackground()).getCreatedFromResId());
    }

    @Test
    public void focusOrClickHighlightsAndBlurGreysTheLabel() {
        BaseEdit edit = home.findViewById(R.id.home_edit);
        TextView label = home.findViewById(R.id.home_name_label);
        View tip = home.findViewById(R.id.home_tip);
        // Focus is moved away first, so that the edit's later requestFocus is a real focus change.
        home.findViewById(R.id.home_age).requestFocus();
        assertEquals(Color.parseColor("#777777"), label.getCurrentTextColor());
        tip.setVisibility(View.VISIBLE);
        edit.requestFocus();
        assertEquals(Color.parseColor("#DFC18F"), label.getCurrentTextColor());
        assertEquals(Color.parseColor("#3C3C3C"), ((ColorDrawable) home.findViewById(R.id.home_line).getBackground()).getColor());
        assertEquals(View.GONE, tip.getVisibility());
        tip.setVisibility(View.VISIBLE);
        edit.performClick();
        assertEquals(View.GONE, tip.getVisibility());
    }
}
