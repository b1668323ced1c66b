/*
 * Adds the delivery time limit and the latest arrival date, nested under response.model.map, to
 * the inherited success flag.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 时限查询 {success, response.model.map{limit, endDate}}
 */
public class TimeQuery extends OnlySuccessModle {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private ModelBean model;

        public ModelBean getModel() {
            return model;
        }

        public static class ModelBean {

            private MapBean map;

            public MapBean getMap() {
                return map;
            }

            /**
             * Reaching these values takes getResponse().getModel().getMap(), and any of those
             * three can return null when its object is missing from the JSON.
             */
            public static class MapBean {

                private String limit; //时限
                private String endDate; //最晚到达日期

                public String getLimit() {
                    return limit;
                }

                public String getEndDate() {
                    return endDate;
                }
            }
        }
    }
}
