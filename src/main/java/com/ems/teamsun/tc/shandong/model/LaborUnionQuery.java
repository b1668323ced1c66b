/*
 * Gson target for a union member lookup, exposing the member's profile under response as read-only
 * strings.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 工会会员信息查询 response{name, vipNum, address, telephone, guild, jobs}
 */
public class LaborUnionQuery {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    /**
     * Each field maps to the JSON key with the same name. A key absent from the response leaves
     * its getter returning null, and there are no setters to fill it afterwards.
     */
    public static class ResponseBean {

        private String name;
        private String vipNum; //会员号
        private String address;
        private String telephone;
        private String guild; //所属工会
        private String jobs;

        public String getName() {
            return name;
        }

        public String getVipNum() {
            return vipNum;
        }

        public String getAddress() {
            return address;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getGuild() {
            return guild;
        }

        public String getJobs() {
            return jobs;
        }
    }
}
