/*
 * Holds three fee-query values as primitives, so unset fields read as 0 or 0.0 and a missing value
 * cannot be told apart from a real zero.
 */
package com.ems.teamsun.tc.shandong.model;

public class QueryMoneyM {

    /**
     * An int, while costFee is a double, so adding them yields a double: 10 + 2.5 gives 12.5.
     */
    private int mailFee;
    //查询返回费用
    private double costFee;
    private int limitDay;

    public int getMailFee() {
        return mailFee;
    }

    public void setMailFee(int mailFee) {
        this.mailFee = mailFee;
    }

    public double getCostFee() {
        return costFee;
    }

    public void setCostFee(double costFee) {
        this.costFee = costFee;
    }

    public int getLimitDay() {
        return limitDay;
    }

    public void setLimitDay(int limitDay) {
        this.limitDay = limitDay;
    }

}
