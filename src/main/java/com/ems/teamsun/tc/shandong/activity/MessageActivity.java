/*
 * Opens the message list by placing a MessageFragment in the base content slot, keeping the
 * BaseActivity defaults for scrolling and refresh.
 */
package com.ems.teamsun.tc.shandong.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ems.teamsun.tc.shandong.fragment.MessageFragment;

/**
 * 消息列表
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        replaceFragment(new MessageFragment());
    }
}
