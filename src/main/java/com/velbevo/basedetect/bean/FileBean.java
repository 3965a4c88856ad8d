/*
 * Serializable record for one file entry: string ids, names and paths, a long createdate and
 * several untyped Object fields, each behind a plain getter and setter with no checks.
 */
package com.velbevo.basedetect.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID, any change to the field set makes previously serialized copies
 * unreadable.
 */
public class FileBean implements Serializable {

    /**
     * note, swfpath, attachmentcontent, subclassname and tsuser are typed Object, so callers must
     * cast on read. Each value must be serializable for the whole bean to serialize.
     */
    private Object note;
    private String extend;
    private Object swfpath;
    private String busentityname;
    private String realpath;
    private String attachmenttitle;
    private String businessKey;
    private Object attachmentcontent;
    private Object subclassname;
    private Object tsuser;
    /**
     * createdate is a primitive long, so it reads 0 when never set and can never be null.
     */
    private long createdate;
    private String id;

    public Object getNote() {
        return note;
    }

    public void setNote(Object note) {
        this.note = note;
    }

    public String getExtend() {
        return extend;
    }

    public void setExtend(String extend) {
        this.extend = extend;
    }

    public Object getSwfpath() {
        return swfpath;
    }

    public void setSwfpath(Object swfpath) {
        this.swfpath = swfpath;
    }

    public String getBusentityname() {
        return busentityname;
    }

    public void setBusentityname(String busentityname) {
        this.busentityname = busentityname;
    }

    public String getRealpath() {
        return realpath;
    }

    public void setRealpath(String realpath) {
        this.realpath = realpath;
    }

    public String getAttachmenttitle() {
        return attachmenttitle;
    }

    public void setAttachmenttitle(String attachmenttitle) {
        this.attachmenttitle = attachmenttitle;
    }

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public Object getAttachmentcontent() {
        return attachmentcontent;
    }

    public void setAttachmentcontent(Object attachmentcontent) {
        this.attachmentcontent = attachmentcontent;
    }

    public Object getSubclassname() {
        return subclassname;
    }

    public void setSubclassname(Object subclassname) {
        this.subclassname = subclassname;
    }

    public Object getTsuser() {
        return tsuser;
    }

    public void setTsuser(Object tsuser) {
        this.tsuser = tsuser;
    }

    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
