/*
 * Gson target for the postage and fee lookup, holding two fees as strings and limitDay as an int
 * under response.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 邮寄费用查询 response{postFee, costFee, limitDay}
 */
public class QueryMoneyModel {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String postFee; //邮费
        private String costFee; //工本费
        /**
         * Declared as an int, so a missing key reads as 0 rather than null.
         */
        private int limitDay;

        public String getPostFee() {
            return postFee;
        }

        public String getCostFee() {
            return costFee;
        }

        public int getLimitDay() {
            return limitDay;
        }
    }
}
