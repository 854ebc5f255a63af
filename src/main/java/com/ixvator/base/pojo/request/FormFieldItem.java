package com.ixvator.base.pojo.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One field of a form that the server defines (timesheets, tasks, profile sections, surveys,
 * asset and exit forms). The upper-case fields are the definition as sent by the server; the others
 * hold what the user entered or picked and the row state of the form screens.
 */
public class FormFieldItem implements Parcelable, Comparable<FormFieldItem> {
    @SerializedName("ID")
    public Integer ID;

    @SerializedName("FIELD_NAME")
    public String FIELDNAME;

    @SerializedName("FIELD_SLUG")
    public String FIELDSLUG;

    @SerializedName("FEILDTYPE")
    public String FEILDTYPE;

    @SerializedName("IS_MANDATORY")
    public Integer ISMANDATORY;

    @SerializedName("master_type")
    public Integer MASTERTYPE;

    @SerializedName("MAXLENGTH")
    public Integer MAXLENGTH;

    @SerializedName("FEILD_VALUES")
    public String FEILDVALUES;

    @SerializedName("POSITION")
    public Integer POSITION;

    @SerializedName("FIELDORDER")
    public Integer FIELDORDER;

    @SerializedName("ONCHANGEFEILDNAME")
    public String ONCHANGEFEILDNAME;

    @SerializedName("OFDID")
    public Integer OFDID;

    @SerializedName("STATUS")
    public Integer STATUS;

    @SerializedName("FID")
    public String FID;

    @SerializedName("CHANGEABLEMASTER")
    public Integer CHANGEABLEMASTER;

    private boolean isValid = true;

    private Boolean enabled = true;

    private String select;

    private String selectedText;

    private String checkbox;

    private String radio;

    private String textField;

    private String input;

    private String date;

    private String autocomplete;

    private String serverFileName;

    private String localFileName;

    private String fileError;

    private String filePath;

    private String value;

    private Integer order;

    private String slugName;

    private Integer index;

    private String sectionName;

    private java.util.List<com.ixvator.base.pojo.profile.DynamicResponse> localMaster = new java.util.ArrayList<>();

    /** Fields sort by FIELDORDER; a field without an order comes after those with one. */
    @Override
    public int compareTo(FormFieldItem other) {
        int mine = FIELDORDER == null ? Integer.MAX_VALUE : FIELDORDER;
        int theirs = other.FIELDORDER == null ? Integer.MAX_VALUE : other.FIELDORDER;
        return Integer.compare(mine, theirs);
    }

    public FormFieldItem() {
    }

    public Integer getID() {
        return ID;
    }

    public void setID(Integer value) {
        this.ID = value;
    }

    public String getFIELDNAME() {
        return FIELDNAME;
    }

    public void setFIELDNAME(String value) {
        this.FIELDNAME = value;
    }

    public String getFIELDSLUG() {
        return FIELDSLUG;
    }

    public void setFIELDSLUG(String value) {
        this.FIELDSLUG = value;
    }

    public String getFEILDTYPE() {
        return FEILDTYPE;
    }

    public void setFEILDTYPE(String value) {
        this.FEILDTYPE = value;
    }

    public Integer getISMANDATORY() {
        return ISMANDATORY;
    }

    public void setISMANDATORY(Integer value) {
        this.ISMANDATORY = value;
    }

    public Integer getMASTERTYPE() {
        return MASTERTYPE;
    }

    public void setMASTERTYPE(Integer value) {
        this.MASTERTYPE = value;
    }

    public Integer getMAXLENGTH() {
        return MAXLENGTH;
    }

    public void setMAXLENGTH(Integer value) {
        this.MAXLENGTH = value;
    }

    public String getFEILDVALUES() {
        return FEILDVALUES;
    }

    public void setFEILDVALUES(String value) {
        this.FEILDVALUES = value;
    }

    public Integer getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(Integer value) {
        this.POSITION = value;
    }

    public Integer getFIELDORDER() {
        return FIELDORDER;
    }

    public void setFIELDORDER(Integer value) {
        this.FIELDORDER = value;
    }

    public String getONCHANGEFEILDNAME() {
        return ONCHANGEFEILDNAME;
    }

    public void setONCHANGEFEILDNAME(String value) {
        this.ONCHANGEFEILDNAME = value;
    }

    public Integer getOFDID() {
        return OFDID;
    }

    public void setOFDID(Integer value) {
        this.OFDID = value;
    }

    public Integer getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(Integer value) {
        this.STATUS = value;
    }

    public String getFID() {
        return FID;
    }

    public void setFID(String value) {
        this.FID = value;
    }

    public Integer getCHANGEABLEMASTER() {
        return CHANGEABLEMASTER;
    }

    public void setCHANGEABLEMASTER(Integer value) {
        this.CHANGEABLEMASTER = value;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean value) {
        this.isValid = value;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean value) {
        this.enabled = value;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String value) {
        this.select = value;
    }

    public String getSelectedText() {
        return selectedText;
    }

    public void setSelectedText(String value) {
        this.selectedText = value;
    }

    public String getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(String value) {
        this.checkbox = value;
    }

    public String getRadio() {
        return radio;
    }

    public void setRadio(String value) {
        this.radio = value;
    }

    public String getTextField() {
        return textField;
    }

    public void setTextField(String value) {
        this.textField = value;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String value) {
        this.input = value;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String value) {
        this.date = value;
    }

    public String getAutocomplete() {
        return autocomplete;
    }

    public void setAutocomplete(String value) {
        this.autocomplete = value;
    }

    public String getServerFileName() {
        return serverFileName;
    }

    public void setServerFileName(String value) {
        this.serverFileName = value;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    public void setLocalFileName(String value) {
        this.localFileName = value;
    }

    public String getFileError() {
        return fileError;
    }

    public void setFileError(String value) {
        this.fileError = value;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String value) {
        this.filePath = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer value) {
        this.order = value;
    }

    public String getSlugName() {
        return slugName;
    }

    public void setSlugName(String value) {
        this.slugName = value;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer value) {
        this.index = value;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String value) {
        this.sectionName = value;
    }

    public java.util.List<com.ixvator.base.pojo.profile.DynamicResponse> getLocalMaster() {
        return localMaster;
    }

    public void setLocalMaster(java.util.List<com.ixvator.base.pojo.profile.DynamicResponse> value) {
        this.localMaster = value;
    }

    /**
     * A separate item with the same definition and values (each row of a repeated section gets
     * its own), made by writing this one to a parcel and reading it back.
     */
    public FormFieldItem copy() {
        Parcel parcel = Parcel.obtain();
        try {
            writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return new FormFieldItem(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * The date in outputFormat, read from date in inputFormat; the date as it is when it does not
     * parse, and null for no date.
     */
    public String convertDate(String date, String inputFormat, String outputFormat) {
        if (date == null || date.isEmpty()) return date;
        try {
            java.util.Date d = new java.text.SimpleDateFormat(inputFormat, java.util.Locale.getDefault()).parse(date);
            return d == null ? date : new java.text.SimpleDateFormat(outputFormat, java.util.Locale.getDefault()).format(d);
        } catch (java.text.ParseException e) {
            return date;
        }
    }

    protected FormFieldItem(Parcel in) {
        ID = (Integer) in.readValue(getClass().getClassLoader());
        FIELDNAME = in.readString();
        FIELDSLUG = in.readString();
        FEILDTYPE = in.readString();
        ISMANDATORY = (Integer) in.readValue(getClass().getClassLoader());
        MASTERTYPE = (Integer) in.readValue(getClass().getClassLoader());
        MAXLENGTH = (Integer) in.readValue(getClass().getClassLoader());
        FEILDVALUES = in.readString();
        POSITION = (Integer) in.readValue(getClass().getClassLoader());
        FIELDORDER = (Integer) in.readValue(getClass().getClassLoader());
        ONCHANGEFEILDNAME = in.readString();
        OFDID = (Integer) in.readValue(getClass().getClassLoader());
        STATUS = (Integer) in.readValue(getClass().getClassLoader());
        FID = in.readString();
        CHANGEABLEMASTER = (Integer) in.readValue(getClass().getClassLoader());
        isValid = in.readByte() != 0;
        enabled = (Boolean) in.readValue(getClass().getClassLoader());
        select = in.readString();
        selectedText = in.readString();
        checkbox = in.readString();
        radio = in.readString();
        textField = in.readString();
        input = in.readString();
        date = in.readString();
        autocomplete = in.readString();
        serverFileName = in.readString();
        localFileName = in.readString();
        fileError = in.readString();
        filePath = in.readString();
        value = in.readString();
        order = (Integer) in.readValue(getClass().getClassLoader());
        slugName = in.readString();
        index = (Integer) in.readValue(getClass().getClassLoader());
        sectionName = in.readString();
        localMaster = in.createTypedArrayList(com.ixvator.base.pojo.profile.DynamicResponse.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ID);
        dest.writeString(FIELDNAME);
        dest.writeString(FIELDSLUG);
        dest.writeString(FEILDTYPE);
        dest.writeValue(ISMANDATORY);
        dest.writeValue(MASTERTYPE);
        dest.writeValue(MAXLENGTH);
        dest.writeString(FEILDVALUES);
        dest.writeValue(POSITION);
        dest.writeValue(FIELDORDER);
        dest.writeString(ONCHANGEFEILDNAME);
        dest.writeValue(OFDID);
        dest.writeValue(STATUS);
        dest.writeString(FID);
        dest.writeValue(CHANGEABLEMASTER);
        dest.writeByte((byte) (isValid ? 1 : 0));
        dest.writeValue(enabled);
        dest.writeString(select);
        dest.writeString(selectedText);
        dest.writeString(checkbox);
        dest.writeString(radio);
        dest.writeString(textField);
        dest.writeString(input);
        dest.writeString(date);
        dest.writeString(autocomplete);
        dest.writeString(serverFileName);
        dest.writeString(localFileName);
        dest.writeString(fileError);
        dest.writeString(filePath);
        dest.writeString(value);
        dest.writeValue(order);
        dest.writeString(slugName);
        dest.writeValue(index);
        dest.writeString(sectionName);
        dest.writeTypedList(localMaster);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FormFieldItem> CREATOR = new Creator<FormFieldItem>() {
        @Override
        public FormFieldItem createFromParcel(Parcel in) {
            return new FormFieldItem(in);
        }

        @Override
        public FormFieldItem[] newArray(int size) {
            return new FormFieldItem[size];
        }
    };
}
