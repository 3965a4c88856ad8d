/*
 * Mutable spinner entry: the two-argument constructor sets name and value and leaves checkColor
 * null and selectedState false, while the no-argument one leaves all defaults for the setters.
 */
package com.velbevo.basedetect.bean;

/**
 * An entry of the gift count spinner: shown name, value, check colour and selection.
 */
public class SpinnearBean {
    private String paraName;
    private String paraValue;
    private String checkColor;
    /**
     * A primitive, so it starts false and can never be null.
     */
    private boolean selectedState;

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public String getCheckColor() {
        return checkColor;
    }

    public void setCheckColor(String checkColor) {
        this.checkColor = checkColor;
    }

    public boolean isSelectedState() {
        return selectedState;
    }

    /**
     * Selecting one entry does not clear the others; single choice has to be enforced by whoever
     * holds the list.
     */
    public void setSelectedState(boolean selectedState) {
        this.selectedState = selectedState;
    }

    public SpinnearBean() {
    }

    public SpinnearBean(String paraName, String paraValue) {
        this.paraName = paraName;
        this.paraValue = paraValue;
    }
}
