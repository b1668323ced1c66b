/*
 * Shows one message: onCreate reads the Message passed under "message" into a public field, then
 * loads MessageDetailFragment into a scrollable content slot.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MessageDetailFragment;
import com.ems.teamsun.tc.shandong.model.Message;

/**
 * 消息详情，MessageDetailFragment读取message
 */
public class MessageDetailActivity extends BaseActivity {

    /**
     * 列表页通过"message"传入的消息
     */
    public Message message;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is read before replaceFragment(), so the field is set by the time the fragment
        // runs; it is null when the extra is missing.
        message = (Message) getIntent().getSerializableExtra("message");
        replaceFragment(new MessageDetailFragment());
    }

    @Override
    public boolean isScroll() {
        return true;
    }
}
