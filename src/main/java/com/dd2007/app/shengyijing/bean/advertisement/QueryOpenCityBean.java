/*
 * Three levels of static nested classes arrange the cities into letter groups, each holding
 * provinces, each holding cities. Each city carries a mutable select flag, so the same tree can
 * store the picks; walking cityData, then province, then cityMap reaches every city. No class here
 * is Serializable, and every list is null until set.
 */
package com.dd2007.app.shengyijing.bean.advertisement;

import java.util.List;

/** Cities where ads can be put, grouped by first letter and province. */
public class QueryOpenCityBean {
    private List<CityDataBean> cityData;

    public List<CityDataBean> getCityData() {
        return cityData;
    }

    public void setCityData(List<CityDataBean> cityData) {
        this.cityData = cityData;
    }

    public static class CityDataBean {
        /**
         * The field is upper-case, and its accessors are getFIRST_LETTER and setFIRST_LETTER;
         * renaming either changes the bean property name.
         */
        private String FIRST_LETTER;
        /**
         * Null until set; guard before walking into the provinces of a letter group.
         */
        private List<ProvinceBean> province;

        public String getFIRST_LETTER() {
            return FIRST_LETTER;
        }

        public void setFIRST_LETTER(String FIRST_LETTER) {
            this.FIRST_LETTER = FIRST_LETTER;
        }

        public List<ProvinceBean> getProvince() {
            return province;
        }

        public void setProvince(List<ProvinceBean> province) {
            this.province = province;
        }

        public static class ProvinceBean {
            private String provinceName;
            /**
             * Null until set; a province with no cities may hold null rather than an empty list.
             */
            private List<CityMapBean> cityMap;

            public String getProvinceName() {
                return provinceName;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }

            public List<CityMapBean> getCityMap() {
                return cityMap;
            }

            public void setCityMap(List<CityMapBean> cityMap) {
                this.cityMap = cityMap;
            }

            public static class CityMapBean {
                private String sysAreaId;
                private String cityName;
                /**
                 * select starts false and is the only mutable state in the tree that code sets
                 * after loading.
                 */
                private boolean select;

                public String getSysAreaId() {
                    return sysAreaId;
                }

                public void setSysAreaId(String sysAreaId) {
                    this.sysAreaId = sysAreaId;
                }

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                /**
                 * The accessor is getSelect, not isSelect, so callers must use that name.
                 */
                public boolean getSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
