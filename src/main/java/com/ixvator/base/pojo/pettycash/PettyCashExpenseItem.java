package com.ixvator.base.pojo.pettycash;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a petty cash expense claim: its expense type, the amount claimed and approved; saved and
 * savedData hold the approver's decision on it before the claim is sent.
 */
public class PettyCashExpenseItem implements Parcelable {
    @SerializedName("ID")
    public Integer ID;

    @SerializedName("EXTYPENAME")
    public String EXTYPENAME;

    @SerializedName("EXTYPEID")
    public Integer EXTYPEID;

    @SerializedName("amount")
    public Integer AMOUNT;

    @SerializedName("APPROVED_AMOUNT")
    public Integer APPROVEDAMOUNT;

    @SerializedName("REMARKS")
    public String REMARKS;

    @SerializedName("FILE_NAME")
    public String FILENAME;

    @SerializedName("isSaved")
    private Integer isSaved;

    private Integer saved;

    private Integer itemId;

    private Integer catId;

    private transient Double amount;

    private SavedPettyExpenseData savedData;

    @SerializedName("ADMIN_APPROVED_AMOUNT")
    public Integer ADMINAPPROVEDAMOUNT;

    @SerializedName("remark")
    public String remark;

    /** Whether the approver's amount differs from the claimed one. */
    @SerializedName("value_change")
    public Boolean valueChange;

    /** Set on screen once the approver has marked this item. */
    public transient boolean changed;

    @SerializedName("newStatus")
    public String newStatus;

    @SerializedName("DOCUMENTS")
    public String DOCUMENTS;

    public PettyCashExpenseItem() {
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer value) {
        this.ID = value;
    }

    public String getEXTYPENAME() {
        return EXTYPENAME;
    }

    public void setEXTYPENAME(String value) {
        this.EXTYPENAME = value;
    }

    public Integer getEXTYPEID() {
        return EXTYPEID;
    }

    public void setEXTYPEID(Integer value) {
        this.EXTYPEID = value;
    }

    public Integer getAMOUNT() {
        return AMOUNT;
    }

    public void setAMOUNT(Integer value) {
        this.AMOUNT = value;
    }

    public Integer getAPPROVEDAMOUNT() {
        return APPROVEDAMOUNT;
    }

    public void setAPPROVEDAMOUNT(Integer value) {
        this.APPROVEDAMOUNT = value;
    }

    public String getREMARKS() {
        return REMARKS;
    }

    public void setREMARKS(String value) {
        this.REMARKS = value;
    }

    public String getFILENAME() {
        return FILENAME;
    }

    public void setFILENAME(String value) {
        this.FILENAME = value;
    }

    public Integer getIsSaved() {
        return isSaved;
    }

    public void setIsSaved(Integer value) {
        this.isSaved = value;
    }

    public Integer getSaved() {
        return saved;
    }

    public void setSaved(Integer value) {
        this.saved = value;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer value) {
        this.itemId = value;
    }

    public Integer getCatId() {
        return catId;
    }

    public void setCatId(Integer value) {
        this.catId = value;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double value) {
        this.amount = value;
    }

    public SavedPettyExpenseData getSavedData() {
        return savedData;
    }

    public void setSavedData(SavedPettyExpenseData value) {
        this.savedData = value;
    }

    protected PettyCashExpenseItem(Parcel in) {
        ID = (Integer) in.readValue(getClass().getClassLoader());
        EXTYPENAME = in.readString();
        EXTYPEID = (Integer) in.readValue(getClass().getClassLoader());
        AMOUNT = (Integer) in.readValue(getClass().getClassLoader());
        APPROVEDAMOUNT = (Integer) in.readValue(getClass().getClassLoader());
        REMARKS = in.readString();
        FILENAME = in.readString();
        isSaved = (Integer) in.readValue(getClass().getClassLoader());
        saved = (Integer) in.readValue(getClass().getClassLoader());
        itemId = (Integer) in.readValue(getClass().getClassLoader());
        catId = (Integer) in.readValue(getClass().getClassLoader());
        amount = (Double) in.readValue(getClass().getClassLoader());
        savedData = in.readParcelable(SavedPettyExpenseData.class.getClassLoader());
        ADMINAPPROVEDAMOUNT = (Integer) in.readValue(getClass().getClassLoader());
        remark = in.readString();
        valueChange = (Boolean) in.readValue(getClass().getClassLoader());
        newStatus = in.readString();
        DOCUMENTS = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeString(EXTYPENAME);
        dest.writeValue(EXTYPEID);
        dest.writeValue(AMOUNT);
        dest.writeValue(APPROVEDAMOUNT);
        dest.writeString(REMARKS);
        dest.writeString(FILENAME);
        dest.writeValue(isSaved);
        dest.writeValue(saved);
        dest.writeValue(itemId);
        dest.writeValue(catId);
        dest.writeValue(amount);
        dest.writeParcelable(savedData, flags);
        dest.writeValue(ADMINAPPROVEDAMOUNT);
        dest.writeString(remark);
        dest.writeValue(valueChange);
        dest.writeString(newStatus);
        dest.writeString(DOCUMENTS);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PettyCashExpenseItem> CREATOR = new Creator<PettyCashExpenseItem>() {
        @Override
        public PettyCashExpenseItem createFromParcel(Parcel in) {
            return new PettyCashExpenseItem(in);
        }

        @Override
        public PettyCashExpenseItem[] newArray(int size) {
            return new PettyCashExpenseItem[size];
        }
    };
}
