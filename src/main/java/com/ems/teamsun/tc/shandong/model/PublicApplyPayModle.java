/*
 * Gson target for the payment request result, exposing the payment number and fee under
 * response.data.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 企业申请缴费 response.data{payNo, payFee}
 */
public class PublicApplyPayModle {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String payNo; //缴费单号
            /**
             * The fee is kept as the string received; convert it before doing any arithmetic.
             */
            private String payFee;

            public String getPayNo() {
                return payNo;
            }

            public String getPayFee() {
                return payFee;
            }
        }
    }
}
