/*
 * Models one tag group as a name plus a list of Children, each a single value; both levels have
 * setters, so groups can be built in code.
 */
package com.velbevo.basedetect.bean;

import java.util.List;

/**
 * A tag group of the tag picker, with its tags (Children).
 */
public class FiltrateBean {
    private String typeName;
    private List<Children> children;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Children> getChildren() {
        return children;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show here.
     */
    public void setChildren(List<Children> children) {
        this.children = children;
    }

    public static class Children {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
