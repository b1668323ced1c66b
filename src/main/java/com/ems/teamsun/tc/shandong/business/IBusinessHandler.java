package com.ems.teamsun.tc.shandong.business;

import java.util.HashMap;

/**
 * 业务流程的前置检查 / 后置处理，由 BusinessEasyActivity 按配置的类名创建
 */
public interface IBusinessHandler {

    /**
     * @param iControler 业务控制器
     * @param busData    业务数据
     * @param params     本配置项的参数
     * @return true 时拦截，后面的处理不再执行
     */
    boolean exec(IControler iControler, HashMap<String, String> busData, HashMap<String, String> params);
}
