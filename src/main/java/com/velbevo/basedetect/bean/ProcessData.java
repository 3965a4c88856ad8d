/*
 * Serializable holder for one country, its names and id, and the list of cargo entries under it.
 * Each CargosBean carries cargo names and id, a check type id and name, and an untyped pic. Both
 * classes are plain getters and setters with no checks.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;
import java.util.List;

public class ProcessData implements Serializable {

    private String countryCnName;
    private String countryEnName;
    private String countryId;
    /**
     * The list is stored and returned as the same reference, so edits made through getCargos
     * change this object. The list implementation and its elements must be serializable too.
     */
    private List<CargosBean> cargos;

    public String getCountryCnName() {
        return countryCnName;
    }

    public void setCountryCnName(String countryCnName) {
        this.countryCnName = countryCnName;
    }

    public String getCountryEnName() {
        return countryEnName;
    }

    public void setCountryEnName(String countryEnName) {
        this.countryEnName = countryEnName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public List<CargosBean> getCargos() {
        return cargos;
    }

    public void setCargos(List<CargosBean> cargos) {
        this.cargos = cargos;
    }

    /**
     * Because it is static, an instance holds no hidden reference to a ProcessData and serializes
     * on its own. It implements Serializable itself because list elements are written one by one.
     */
    public static class CargosBean implements Serializable {

        private String cargoCnName;
        private String cargoEnName;
        private String cargoId;
        private String checkTypeId;
        private String checkTypeName;
        /**
         * pic is an untyped Object, so callers cast it on read.
         */
        private Object pic;

        public String getCargoEnName() {
            return cargoEnName;
        }

        public void setCargoEnName(String cargoEnName) {
            this.cargoEnName = cargoEnName;
        }

        public String getCargoCnName() {
            return cargoCnName;
        }

        public void setCargoCnName(String cargoCnName) {
            this.cargoCnName = cargoCnName;
        }

        public String getCheckTypeName() {
            return checkTypeName;
        }

        public void setCheckTypeName(String checkTypeName) {
            this.checkTypeName = checkTypeName;
        }

        public Object getPic() {
            return pic;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public String getCargoId() {
            return cargoId;
        }

        public void setCargoId(String cargoId) {
            this.cargoId = cargoId;
        }

        public String getCheckTypeId() {
            return checkTypeId;
        }

        public void setCheckTypeId(String checkTypeId) {
            this.checkTypeId = checkTypeId;
        }
    }
}
