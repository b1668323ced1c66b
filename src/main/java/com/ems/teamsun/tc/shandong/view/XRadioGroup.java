/*
 * Keeps RadioButtons at any nesting depth mutually exclusive by walking the whole view tree: after
 * inflation every button gets one shared listener, and check sets each button's state from the
 * chosen id. checkedId records the last id passed to check. Only buttons present at inflation are
 * bound.
 */
package com.ems.teamsun.tc.shandong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可以嵌套布局的RadioGroup：其下任意层级的RadioButton互斥选中
 */
public class XRadioGroup extends LinearLayout {

    private int checkedId = View.NO_ID;
    /**
     * 正在由本类修改选中状态时为true，避免监听回调重复处理
     */
    private boolean protectFromCheckedChange;

    private CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored because check itself clears the other buttons; the flag also
            // stops setChecked(true) inside check from calling check again.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            check(buttonView.getId());
        }
    };

    public XRadioGroup(Context context) {
        super(context);
    }

    public XRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindRadioButtons(this);
    }

    private void bindRadioButtons(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                button.setOnCheckedChangeListener(childListener);
                if (button.isChecked()) {
                    // If several buttons are checked in the layout, the last one in traversal
                    // order wins.
                    check(button.getId());
                }
            } else if (child instanceof ViewGroup) {
                bindRadioButtons((ViewGroup) child);
            }
        }
    }

    /**
     * 选中id对应的RadioButton，并取消其他RadioButton的选中
     */
    public void check(int id) {
        checkedId = id;
        protectFromCheckedChange = true;
        setButtonsChecked(this, id);
        protectFromCheckedChange = false;
    }

    private void setButtonsChecked(ViewGroup group, int id) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(id != View.NO_ID && child.getId() == id);
            } else if (child instanceof ViewGroup) {
                setButtonsChecked((ViewGroup) child, id);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }
}
