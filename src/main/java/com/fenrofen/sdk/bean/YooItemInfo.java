/*
 * Plain bean with no logic. Keeping a single row checked is up to the code that sets check,
 * because nothing here clears the other rows.
 */
package com.fenrofen.sdk.bean;

/**
 * One YooMoney payment method in the picker: shown name, the method tag sent with the order, its
 * icon and whether it is chosen.
 */
public class YooItemInfo {

    private String name;
    private String tag;
    private boolean check;
    /**
     * An int that holds a resource id; it is 0 until set.
     */
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
