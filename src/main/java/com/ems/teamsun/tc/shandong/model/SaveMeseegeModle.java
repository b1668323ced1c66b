/*
 * Built through setters, so code can fill it and serialize it to JSON as a cars array whose items
 * each pair a car with an authType string.
 */
package com.ems.teamsun.tc.shandong.model;

import java.util.List;

/**
 * 企业申请缴费时提交的车辆列表 cars[]{car, authType}
 */
public class SaveMeseegeModle {

    /**
     * Stays null until setCars is called; Gson skips null fields by default, so the cars key is
     * then left out.
     */
    private List<DataBean> cars;

    public List<DataBean> getCars() {
        return cars;
    }

    public void setCars(List<DataBean> cars) {
        this.cars = cars;
    }

    public static class DataBean {

        private String car;
        private String authType;

        public String getCar() {
            return car;
        }

        public void setCar(String car) {
            this.car = car;
        }

        public String getAuthType() {
            return authType;
        }

        public void setAuthType(String authType) {
            this.authType = authType;
        }
    }
}
