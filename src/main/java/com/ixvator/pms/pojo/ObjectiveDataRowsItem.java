package com.ixvator.pms.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the objective list: an objective (IS_KR 0) or a key result under it. Objective rows
 * keep the rows below them in childNodes once loaded. ID is the row's own id; iD is the objective
 * the row belongs to (the same value on an objective row). isOpen and nodeName are screen state.
 */
public class ObjectiveDataRowsItem implements Parcelable {

    @SerializedName("ID")
    public Integer ID;

    @SerializedName("OBJ_ID")
    public Integer iD;

    @SerializedName("IS_KR")
    public Integer isKr;

    @SerializedName("OBJ_CHILDREN")
    public Integer objChildren;

    @SerializedName("KR_CHILDREN")
    public Integer krChildren;

    @SerializedName("OBJ_NAME")
    private String objName;

    @SerializedName("KR_NAME")
    private String krName;

    @SerializedName("OWNER_FULL_NAME")
    public String oWNERFULLNAME;

    @SerializedName("DEPARTMENT_NAME")
    public String dEPARTMENTNAME;

    @SerializedName("EMPLOYEE_ID")
    private Integer employeeId;

    @SerializedName("USER_PROFILE_IMAGE")
    private String userProfileImage;

    @SerializedName("OVERALL_PERCENTAGE")
    private Double overallPercentage;

    @SerializedName("color_code")
    public String colorCode;

    @SerializedName("color_code_label")
    private String colorCodeLabel;

    @SerializedName("objective_for")
    public String objectiveFor;

    @SerializedName("for_details")
    public List<String> forDetails;

    @SerializedName("common_item_name")
    public String commonItemName;

    @SerializedName("OBJ_END_DATE")
    public String objEndDate;

    @SerializedName("start_target")
    public String startTarget;

    @SerializedName("end_target")
    public String endTarget;

    @SerializedName("checkin_value")
    public String checkinValue;

    @SerializedName("input_type_name")
    private String inputTypeName;

    @SerializedName("unit_name")
    private String unitName;

    @SerializedName("checkin_authority")
    public Boolean checkinAuthority;

    @SerializedName("approval_authority")
    public Boolean approvalAuthority;

    @SerializedName("modify_authority")
    public Boolean modifyAuthority;

    /** Rows loaded below this one (children objectives or key results). */
    public List<ObjectiveDataRowsItem> childNodes = new ArrayList<>();

    public boolean isOpen = false;

    private String nodeName;

    public ObjectiveDataRowsItem() {
    }

    public String getObjName() { return objName; }

    public String getKrName() { return krName; }

    public String getOWNERFULLNAME() { return oWNERFULLNAME; }

    public Integer getEMPLOYEEID() { return employeeId; }

    public String getUSERPROFILEIMAGE() { return userProfileImage; }

    public Double getOVERALLPERCENTAGE() { return overallPercentage; }

    public String getColorCodeLabel() { return colorCodeLabel; }

    public String getInputTypeName() { return inputTypeName; }

    public String getUnitName() { return unitName; }

    public String getNodeName() { return nodeName; }

    public void setNodeName(String nodeName) { this.nodeName = nodeName; }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The row, with its loaded children and screen state, travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<ObjectiveDataRowsItem> CREATOR = new Parcelable.Creator<ObjectiveDataRowsItem>() {
        @Override
        public ObjectiveDataRowsItem createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), ObjectiveDataRowsItem.class);
        }

        @Override
        public ObjectiveDataRowsItem[] newArray(int size) {
            return new ObjectiveDataRowsItem[size];
        }
    };
}
