/*
 * Receives the three onActivityResult values for one request started through IControler.
 */
package com.ems.teamsun.tc.shandong.business;

import android.content.Intent;

/**
 * IControler.startActivityForResult 的回调，业务界面收到的 onActivityResult 转给它
 */
public interface IResult {

    void callback(int requestCode, int resultCode, Intent data);
}
