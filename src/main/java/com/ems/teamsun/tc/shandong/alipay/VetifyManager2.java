/*
 * Singleton face verification manager for mortgage release confirmation. It reuses
 * VetifyManager3's flow with its own RxBus tag and return URL.
 */
package com.ems.teamsun.tc.shandong.alipay;

import com.ems.teamsun.tc.shandong.activity.BaseActivity;

/**
 * 人脸验证管理者2.0，解除抵押（抵押人确认）使用。
 * 流程与 VetifyManager3 相同，只是通知 ReleasedMortgageFragment 的 RxBus 标签，
 * 认证结束后返回 sdems://sh/company（TitleActivity）。
 */
public class VetifyManager2 extends VetifyManager3 {

    private static VetifyManager2 instance;

    private VetifyManager2() {

    }

    /**
     * 同 VetifyManager3.getInstance：每次换成传入的界面，清空 bizNo 和查询结果
     */
    public static VetifyManager2 getInstance(BaseActivity baseActivity) {
        if (instance == null) {
            instance = new VetifyManager2();
        }
        // Each call rebinds the manager to the given screen and drops the previous bizNo and
        // response, so a result from an earlier run is not reused.
        instance.baseActivity = baseActivity;
        instance.bizNo = null;
        instance.response = null;
        return instance;
    }

    @Override
    protected String getBusTag() {
        return "ReleasedMortgageFragment";
    }

    @Override
    protected String getReturnUrl() {
        return "sdems://sh/company";
    }
}
