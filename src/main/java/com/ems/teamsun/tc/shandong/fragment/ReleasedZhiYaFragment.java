/*
 * Offers two ways to start a vehicle pledge release. It reuses the mortgage release layout and in
 * init relabels its two texts as a pledge company's release application and a pledger's release
 * confirmation. onClick opens TitleThreeActivity for one image or TitleFourActivity for the other,
 * with no extras.
 */
package com.ems.teamsun.tc.shandong.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ems.teamsun.tc.shandong.R;
import com.ems.teamsun.tc.shandong.activity.TitleFourActivity;
import com.ems.teamsun.tc.shandong.activity.TitleThreeActivity;
import com.ems.teamsun.tc.shandong.alipay.VetifyManager3;

/**
 * 类名称：ReleasedZhiYaFragment.java
 * 类描述：机动车解除质押的选择
 */
public class ReleasedZhiYaFragment extends BaseFragment implements View.OnClickListener {

    private ImageView imageView_geren; //个人申请
    private ImageView imageView_qiye; //企业申请
    private TextView tv_shengqing;
    private TextView tv_queren;
    /**
     * These bus tag and key strings are separate from those of ReleasedMortgageFragment; the key
     * here is save_biz_no_remove, not save_biz_no.
     */
    public static final String BUS_TAG_VETIFY_START = "ReleasedZhiYaFragment_vetifyStart"; //开始校验接口
    public static final String BUS_TAG_VETIFY_INIT_SUCC = "ReleasedZhiYaFragment_vetifyInitSucc"; //校验初始化成功的tag
    public static final String BUS_KEY_SAVE_BIZ_CODE_REMOVE = "save_biz_no_remove"; //存储biz_no
    public static final String BUS_TAG_VETIFY_QUERY_SUCC = "ReleasedZhiYaFragment_vetifyQuerySucc"; //查询得到biz_no的tag
    public static final String BUS_TAG_VETIFY_QUERY_REPOET = "ReleasedZhiYaFragment_vetifyQueryRepoet"; //对外提供查询biz_no的接口
    private Bitmap idBitmap;
    private VetifyManager3 vetifyManager;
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
        return R.string.car_manager_item_hypothecation_relieve;
    }

    @Override
    public void init() {
        imageView_geren = (ImageView) getMainView().findViewById(R.id.img_geren);
        imageView_qiye = (ImageView) getMainView().findViewById(R.id.img_qiye);
        tv_shengqing = (TextView) getMainView().findViewById(R.id.tv_shengqing);
        tv_queren = (TextView) getMainView().findViewById(R.id.tv_queren);
        // Setting the texts here lets the shared layout serve as the pledge screen.
        tv_shengqing.setText("质押公司解除质押申请");
        tv_queren.setText("质押人解除质押确认");
        imageView_geren.setOnClickListener(this);
        imageView_qiye.setOnClickListener(this);
    }

    /**
     * 释放页面操作
     */
    @Override
    public void close() {
    }

    @Override
    public void onClick(View v) {
        // Only the two images are given this listener in init.
        switch (v.getId()) {
            case R.id.img_geren: //个人申请
                // Unlike the mortgage screen, no type extra is added; only the target activity
                // tells the two choices apart.
                Intent intent = new Intent(getActivity(), TitleThreeActivity.class);
                startActivity(intent);
                break;
            case R.id.img_qiye:
                Intent intent1 = new Intent(getActivity(), TitleFourActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
