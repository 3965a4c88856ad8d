package com.velbevo.basedetect.bean;

/**
 * Plain holder for one charge option, with a boolean check flag plus diamonds and amt kept as
 * strings; unlike its sibling beans, it is not Serializable.
 */
public class ChargeInfo {
    private boolean check;
    private String diamonds;
    private String amt;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(String diamonds) {
        this.diamonds = diamonds;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }
}
