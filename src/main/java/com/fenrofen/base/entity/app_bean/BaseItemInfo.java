/*
 * A plain mutable holder for the fields of a list entry. Each constructor sets only the fields its
 * kind of entry needs. The other fields keep Java's defaults: 0 for type and the icon resource,
 * null for the strings.
 */
package com.fenrofen.base.entity.app_bean;

/**
 * One entry of a simple list: a payment way (type, name, icon, tag), a tab (name and description)
 * or a right of a plan (icon and name).
 */
public class BaseItemInfo {
    private int type;
    private String name;
    private String des;
    private int iconRes;
    private String tag;

    /**
     * Leaves every field at its default; the setters fill in the rest.
     */
    public BaseItemInfo() {
    }

    public BaseItemInfo(String name, String des) {
        this.name = name;
        this.des = des;
    }

    public BaseItemInfo(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * des has no setter, so it is set only by the name-and-description constructor and is null
     * otherwise.
     */
    public String getDes() {
        return des;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
