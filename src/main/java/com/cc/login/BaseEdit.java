/*
 * An EditText that removes blocked substrings, line breaks by default, as text changes, and that
 * drives the look of optional companion views: a label, an underline, a hint view and a continue
 * button. setView and setBtn attach those views, and every use is null-checked, so any of them can
 * be left out. Gaining focus or a click highlights the label and underline and hides the hint
 * view, while losing focus greys the label again.
 */
package com.cc.login;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cougar.sugarmomma.hookupapps.R;

import java.util.ArrayList;
import java.util.List;

public class BaseEdit extends EditText {

    TextView name;
    View line, btn, tv;
    private List<String> shields; // 检测的字符

    public BaseEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseEdit(Context context) {
        super(context);
        init();
    }

    /**
     * The added substring is checked from the next text change on; text already in the field is
     * not rescanned.
     */
    public void addShields(String cs) {
        shields.add(cs);
    }

    public void setView(TextView name, View line, View tv) {
        this.name = name;
        this.line = line;
        this.tv = tv;
    }

    public void setBtn(View btn) {
        this.btn = btn;
    }

    private void init() {
        shields = new ArrayList<>();
        shields.add("\n");
        shields.add("\r");
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scans the whole text rather than the changed span and removes every occurrence
                // of each shield, so pasting "a\nb" leaves "ab". setText re-enters this watcher,
                // but it only calls setText again after removing something, so each round shortens
                // the text and the nesting ends.
                String str = getText().toString();
                boolean change = false;

                for (String shield : shields) {
                    if (str.contains(shield)) {
                        str = str.replace(shield, "");
                        change = true;
                    }
                }
                if (change) {
                    setText(str);
                    // setText puts the cursor back at the start, so it is moved to the end of the
                    // cleaned text.
                    setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button background tracks whether the field is empty, updated after every
                // change, including the one made by cleaning.
                if (btn != null) {
                    if (editable.length() == 0) {
                        btn.setBackgroundResource(R.drawable.ic_a9);
                    } else {
                        btn.setBackgroundResource(R.drawable.ic_continue);
                    }
                }
            }
        });

        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setColor();
                } else {
                    if (name != null)
                        name.setTextColor(Color.parseColor("#777777"));

                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setColor();
            }
        });
    }

    /**
     * Shared by focus gain and click so both give the same highlighted look.
     */
    private void setColor() {
        if (line != null) {
            line.setBackgroundColor(Color.parseColor("#3C3C3C"));
        }
        if (tv != null) {
            tv.setVisibility(View.GONE);
        }
        if (name != null) {
            name.setTextColor(Color.parseColor("#DFC18F"));
        }
    }
}
