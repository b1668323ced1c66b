/*
 * Offers two ways to start a vehicle mortgage release: an individual application and a company
 * application. init binds two images and two labels from the layout and makes the images
 * clickable. onClick opens TitleOneActivity with type 01 for the individual image, or
 * TitleActivity with type 02 for the company image.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.TitleActivity;
import com.ems.teamsun.tc.shandong.activity.TitleOneActivity;
import com.ems.teamsun.tc.shandong.alipay.VetifyManager2;

/**
 * 类名称：ReleasedMortgageFragment.java
 * 类描述：机动车解除抵押的选择
 */
public class ReleasedMortgageFragment extends BaseFragment implements View.OnClickListener {

    private ImageView imageView_geren; //个人申请
    private ImageView imageView_qiye; //企业申请
    private TextView tv_shengqing;
    private TextView tv_queren;
    /**
     * Public tag and key strings for the event bus, readable by other classes through this class.
     */
    public static final String BUS_TAG_VETIFY_START = "ReleasedMortgageFragment_vetifyStart"; //开始校验接口
    public static final String BUS_TAG_VETIFY_INIT_SUCC = "ReleasedMortgageFragment_vetifyInitSucc"; //校验初始化成功的tag
    public static final String BUS_KEY_SAVE_BIZ_CODE = "save_biz_no"; //存储biz_no
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "ReleasedMortgageFragment_vetifyQuerySucc"; //查询得到biz_no的tag
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "ReleasedMortgageFragment_vetifyQueryRepoet"; //对外提供查询biz_no的接口
    private Bitmap idBitmap;
    private VetifyManager2 vetifyManager;
    /**
     * Starts as the host activity's intent extra "type", but each click overwrites it with 01 or
     * 02 before passing it on.
     */
    private String type; //类型
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int settingViewById() {
        return R.layout.fragment_car_manager_list_one;
    }

    @Override
    public int settingTitleTextById() {
        return R.string.car_manager_item_pledge_relieve;
    }

    @Override
    public void init() {
        type = getBaseActivity().getIntent().getStringExtra("type");
        Log.e("支付宝测试","init()方法执行");
        // These ids come from fragment_car_manager_list_one, the layout that ReleasedZhiYaFragment
        // also uses.
        imageView_geren = (ImageView)getMainView().findViewById(R.id.img_geren);
        imageView_qiye = (ImageView)getMainView().findViewById(R.id.img_qiye);
        tv_shengqing = (TextView)getMainView().findViewById(R.id.tv_shengqing);
        tv_queren = (TextView)getMainView().findViewById(R.id.tv_queren);
        imageView_geren.setOnClickListener(this);
        imageView_qiye.setOnClickListener(this);
    }

    /** 释放页面操作
     */
    @Override
    public void close() {
    }


    @Override
    public void onClick(View v) {
        // A click on any other view falls through the switch and starts nothing.
        switch (v.getId()) {
            case R.id.img_geren: //个人申请
                type = "01";
                // The new activity receives only the type extra.
                Intent intent = new Intent(getActivity(), TitleOneActivity.class);
                intent.putExtra("type",type);
            startActivity(intent);
                break;
            case R.id.img_qiye:
                type = "02";
                Intent intent1 = new Intent(getActivity(), TitleActivity.class);
                intent1.putExtra("type",type);
            startActivity(intent1);
                break;
        }
    }
}
