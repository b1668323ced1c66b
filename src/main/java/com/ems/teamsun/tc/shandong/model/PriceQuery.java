/*
 * Adds a response.cost string to the inherited success flag; getResponse is null when the response
 * object is absent.
 */
package com.ems.teamsun.tc.shandong.model;

/**
 * 资费查询 {success, response{cost}}
 */
public class PriceQuery extends OnlySuccessModle {

    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {

        private String cost;

        public String getCost() {
            return cost;
        }
    }
}
