/*
 * Models a fee result: a success string and response at the top, a response with one data object,
 * and a data object of seven upper-case string fields. Values are stored as text exactly as set,
 * so any sum across them needs the caller to parse each one first. A field never set is null.
 */
package com.ems.teamsun.tc.shandong.model;

public class SubFeeModle {

    private ResponseBean response;
    private String success;

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public static class ResponseBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * JavaBeans introspection keeps a property name unchanged when its first two letters
             * are capitals. So getFEESUB1 maps to a property spelled FEESUB1, matching the field.
             */
            private String FEESUB1;
            private String FEESUB2;
            private String FEESUB3;
            private String FEECAR;
            private String FEEPROVIN;
            private String FEEPROVOUT;
            private String FEESUB4;

            /**
             * The FEESUB2 and FEESUB3 accessors have a space before the parentheses, which the
             * compiler ignores, so they behave like the rest.
             */
            public String getFEESUB2 () {
                return FEESUB2;
            }

            public void setFEESUB2 (String FEESUB2) {
                this.FEESUB2 = FEESUB2;
            }

            public String getFEESUB3 () {
                return FEESUB3;
            }

            public void setFEESUB3 (String FEESUB3) {
                this.FEESUB3 = FEESUB3;
            }


            public String getFEECAR() {
                return FEECAR;
            }

            public void setFEECAR(String FEECAR) {
                this.FEECAR = FEECAR;
            }

            public String getFEESUB4() {
                return FEESUB4;
            }

            public void setFEESUB4(String FEESUB4) {
                this.FEESUB4 = FEESUB4;
            }

            public String getFEEPROVIN() {
                return FEEPROVIN;
            }

            public void setFEEPROVIN(String FEEPROVIN) {
                this.FEEPROVIN = FEEPROVIN;
            }

            public String getFEEPROVOUT() {
                return FEEPROVOUT;
            }

            public void setFEEPROVOUT(String FEEPROVOUT) {
                this.FEEPROVOUT = FEEPROVOUT;
            }

            public String getFEESUB1() {
                return FEESUB1;
            }

            public void setFEESUB1(String FEESUB1) {
                this.FEESUB1 = FEESUB1;
            }

        }
    }
}
