/*
 * On init, shows a modal notice dialog in place of any service content. The fragment sets no
 * title.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ems.teamsun.tc.shandong.R;

/**
 * 服务
 */
public class ServerFragment extends BaseFragment {
    @Override
    public int settingViewById() {
        return R.layout.fragment_server;
    }

    @Override
    public int settingTitleTextById() {
        return 0;
    }

    @Override
    public void init() {
        // The button's handler is empty, since AlertDialog closes itself when a button is clicked.
        AlertDialog alertDialog =
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("敬请期待！").setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).create();
        alertDialog.show();
        // Taps outside the dialog do not close it, which leaves the button or the back key.
        alertDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void close() {

    }
}
