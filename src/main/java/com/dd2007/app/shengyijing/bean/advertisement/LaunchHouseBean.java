/*
 * Models two levels: an outer area with an id and name, holding a list of ListBean entries that
 * each describe one place with its location, picture, coverage, price and timing. Only the inner
 * ListBean implements Serializable, so a single entry can be passed on alone, but the outer object
 * cannot be serialized as a whole. Every value is a string with plain accessors and no checks.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

import java.io.Serializable;
import java.util.List;

/** An area with the projects (houses) where ads can be put (queryLaunchHouse). */
public class LaunchHouseBean {
    private String sysAreaId;
    private String name;
    /**
     * Null until set; guard against null or empty before walking the places of an area.
     */
    private List<ListBean> list;

    public String getSysAreaId() {
        return sysAreaId;
    }

    public void setSysAreaId(String sysAreaId) {
        this.sysAreaId = sysAreaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so entries can be created and serialized without an outer instance. Each
     * entry carries its own sysAreaId, so one taken out of its list still holds an area id.
     */
    public static class ListBean implements Serializable {
        private String houseId;
        private String houseName;
        private String houseType;
        private String sysAreaId;
        private String address;
        private String projectPicture;
        private String coveragePopulation;
        /**
         * price is display text while priceId is a separate key; copy both together so an entry
         * never pairs one price with another's key.
         */
        private String price;
        private String priceId;
        private String consumptionType;
        /**
         * A string here, unlike the int duration in the put-in plan bean; convert before comparing
         * or adding.
         */
        private String duration;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getSysAreaId() {
            return sysAreaId;
        }

        public void setSysAreaId(String sysAreaId) {
            this.sysAreaId = sysAreaId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getProjectPicture() {
            return projectPicture;
        }

        public void setProjectPicture(String projectPicture) {
            this.projectPicture = projectPicture;
        }

        public String getCoveragePopulation() {
            return coveragePopulation;
        }

        public void setCoveragePopulation(String coveragePopulation) {
            this.coveragePopulation = coveragePopulation;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPriceId() {
            return priceId;
        }

        public void setPriceId(String priceId) {
            this.priceId = priceId;
        }

        public String getConsumptionType() {
            return consumptionType;
        }

        public void setConsumptionType(String consumptionType) {
            this.consumptionType = consumptionType;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }
    }
}
