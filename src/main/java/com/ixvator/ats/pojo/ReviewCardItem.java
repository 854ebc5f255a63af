package com.ixvator.ats.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One question of the interview review card of a job stage (e.g. "Communication"), and the
 * interviewer's answer to it while the feedback form is open: the written input, a star rating
 * (rating type 0) or the chosen value of a numeric or custom scale (ratingId), and whether the
 * last check of the form found the answer complete. Only the question comes from the server.
 */
public class ReviewCardItem implements Parcelable {
    @SerializedName("ID")
    public Integer iD;
    @SerializedName("FIELD_NAME")
    public String FIELDNAME;
    @SerializedName("MANDATORY")
    public Integer MANDATORY;

    private transient String input;
    private transient float rating;
    private transient Integer ratingId;
    private transient boolean valid = true;

    public ReviewCardItem() {
    }

    protected ReviewCardItem(Parcel in) {
        iD = (Integer) in.readValue(Integer.class.getClassLoader());
        FIELDNAME = in.readString();
        MANDATORY = (Integer) in.readValue(Integer.class.getClassLoader());
        input = in.readString();
        rating = in.readFloat();
        ratingId = (Integer) in.readValue(Integer.class.getClassLoader());
        valid = in.readInt() == 1;
    }

    public Integer getID() {
        return iD;
    }

    public String getFIELDNAME() {
        return FIELDNAME;
    }

    public Integer getMANDATORY() {
        return MANDATORY;
    }

    public String getInput() {
        return input;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public Integer getRatingId() {
        return ratingId;
    }

    public void setRatingId(Integer ratingId) {
        this.ratingId = ratingId;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(iD);
        dest.writeString(FIELDNAME);
        dest.writeValue(MANDATORY);
        dest.writeString(input);
        dest.writeFloat(rating);
        dest.writeValue(ratingId);
        dest.writeInt(valid ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ReviewCardItem> CREATOR = new Creator<ReviewCardItem>() {
        @Override
        public ReviewCardItem createFromParcel(Parcel in) {
            return new ReviewCardItem(in);
        }

        @Override
        public ReviewCardItem[] newArray(int size) {
            return new ReviewCardItem[size];
        }
    };
}
