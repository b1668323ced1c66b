/*
 * Shows a notice page with a configurable hint, where the only working action is the oppose
 * button, which ends the business flow. The agree button gets the same listener, but its clicks
 * match no case, and next() is empty, so this task never advances by itself.
 */
package com.ems.teamsun.tc.shandong.business.task.basic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.alipay.BusVetifyManager;
import com.ems.teamsun.tc.shandong.business.BusinessEasyFragment;

/**
 * 只有通知界面没有返回
 */
public class BusOnlyNoticeTask extends BusinessEasyFragment {
    public static final String DATA_KEY_ID_BITMAP = "id_bitmap";

    //当前用户响应信息记录
    private static final String SAVE_KEY_BIZ_CODE = "biz_code";

    private Bitmap idBitmap;
    private BusVetifyManager vetifyManager;

    private TextView hintTV;
    private Button vetifyAgreeBut;
    private Button vetifyOpposeBut;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bus_only_notice_task, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    @Override
    public void initView(View view) {
        ButOnClick butOnClick = new ButOnClick();
        vetifyAgreeBut = (Button)view.findViewById(R.id.car_manager_vetify_agree);
        vetifyAgreeBut.setOnClickListener(butOnClick);
        vetifyOpposeBut = (Button) view.findViewById(R.id.car_manager_vetify_oppose);
        vetifyOpposeBut.setOnClickListener(butOnClick);

        hintTV = (TextView) view.findViewById(R.id.car_manager_content);
        // The hint resource is looked up by the name held in the "hintText" parameter; a result of
        // 0 keeps the layout's default text.
        int res = iControlerWR.getStringByName(getParamByKey("hintText"));
        if(res != 0) hintTV.setText(res);

    }

    @Override
    public void initData() {

    }

    @Override
    public void next() {
    }


    /**
     * 回调方法
     */
    class ButOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the oppose id is handled; a click on the agree button passes through the switch
            // with no effect.
            switch (v.getId()) {
                case R.id.car_manager_vetify_oppose: {
                    iControlerWR.busFinish();
                } break;
            }
        }


    }
}
