package com.ixvator.base.pojo.tribe;

import com.google.gson.annotations.SerializedName;

/**
 * A direct chat of the user with one person: the room, the person's name, the unread count, and
 * in meta_data the person's employee and job ids.
 */
public class TribePersonResponse {
    @SerializedName("ROOM_ID")
    public Integer ROOMID;

    @SerializedName("name")
    public String name;

    @SerializedName("UNREAD_MESSAGE_COUNT")
    public Integer UNREADMESSAGECOUNT;

    @SerializedName("meta_data")
    public MetaData meta_data;

    /** The other person of the direct room, as the engage home's row names them. */
    @SerializedName("EMPLOYEE_ID")
    public Integer EMPLOYEEID;

    @SerializedName("EMPLOYEE_NAME")
    public String EMPLOYEENAME;

    @SerializedName("EMPLOYEE_LAST_NAME")
    public String EMPLOYEELASTNAME;

    @SerializedName("USER_IMAGE_PROFILE")
    public String USERIMAGEPROFILE;

    /** 0 when the room is a conversation between two people (the room's participant count is 2). */
    @SerializedName("isSeprated")
    public Integer isSeprated;

    public Integer getROOMID() {
        return ROOMID;
    }

    public void setROOMID(Integer ROOMID) {
        this.ROOMID = ROOMID;
    }

    public Integer getUNREADMESSAGECOUNT() {
        return UNREADMESSAGECOUNT;
    }

    public void setUNREADMESSAGECOUNT(Integer UNREADMESSAGECOUNT) {
        this.UNREADMESSAGECOUNT = UNREADMESSAGECOUNT;
    }

    public static class MetaData {
        @SerializedName("empid")
        public Integer empid;

        @SerializedName("jobdataid")
        public Integer jobdataid;
    }
}
