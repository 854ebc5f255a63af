/*
 * Holds one task's detail record, whose fields are mapped to JSON keys by the Gson SerializedName
 * annotations, and turns it into an Android Parcel and back again. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. A nullable Int is
 * written as a 0/1 presence flag, followed by the value only when the flag is 1. Each list is
 * written as a count followed by each item's own parcel form. The nested employee details also
 * carry a presence flag. The static CREATOR in the companion is what Android uses to rebuild
 * instances from a Parcel.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The two list properties default to empty lists, so the size reads in writeToParcel are made on
 * non-null lists whenever the constructor defaults apply.
 */
data class TaskDetailResult(@SerializedName("CATEGORY_ID")
                       val cATEGORYID: Int?=null,
                       @SerializedName("START_TIME")
                       val sTARTTIME: String?=null,
                       @SerializedName("assigne_task")
                       val assigneTask: List<TaskDetailAssigneTaskItem> = arrayListOf(),
                       @SerializedName("TASK_STATUS_DISPLAY")
                       val tASKSTATUSDISPLAY: String?=null,
                       @SerializedName("TASK_NAME")
                       val tASKNAME: String?=null,
                       @SerializedName("km_employee_details")
                       val kmEmployeeDetails: TaskDetailKmEmployeeDetails?=null,
                       @SerializedName("END_DATE")
                       val eNDDATE: String?=null,

                       @SerializedName("km_org_task_category")
                       val kmOrgTaskCategory: List<TaskDetailKmOrgTaskCategoryItem> = arrayListOf(),
                       @SerializedName("ASSIGN_DATE")
                       val aSSIGNDATE: String?=null,
                       @SerializedName("TASK_FILE")
                       val tASKFILE: String?=null,
                       @SerializedName("TASKID")
                       val tASKID: Int?=null,
                       @SerializedName("END_TIME")
                       val eNDTIME: String?=null,
                       @SerializedName("DESCRIPTION")
                       val dESCRIPTION: String?=null,
                       @SerializedName("RATING")
                       val rATING: Int?=null,
                       @SerializedName("IS_RATED")
                       val iSRATED: Int?=null,
                       @SerializedName("CREATED_ON")
                       val cREATEDON: String?=null,
                       @SerializedName("REMARKS")
                       val rEMARKS: String?=null,
                       @SerializedName("COMPLETD_DATE")
                       val cOMPLETDDATE: String?=null):
    Parcelable {
    // The JvmName is needed because the lower-case property cATEGORYID already compiles to a
    // getter named getCATEGORYID. Without the trailing underscore, these upper-case aliases would
    // clash with it on the JVM. The same applies to each alias below.
    @get:JvmName("getCATEGORYID_") val CATEGORYID: Int? get() = cATEGORYID
    @get:JvmName("getTASKNAME_") val TASKNAME: String? get() = tASKNAME
    @get:JvmName("getTASKID_") val TASKID: Int? get() = tASKID
    @get:JvmName("getSTARTTIME_") val STARTTIME: String? get() = sTARTTIME
    @get:JvmName("getENDTIME_") val ENDTIME: String? get() = eNDTIME
    @get:JvmName("getASSIGNDATE_") val ASSIGNDATE: String? get() = aSSIGNDATE
    @get:JvmName("getENDDATE_") val ENDDATE: String? get() = eNDDATE
    // Returns 0 because nothing written here is a file descriptor or another special object.
    override fun describeContents(): Int {
        return 0
    }

    // The field order here is the wire format. For example, a null cATEGORYID writes just 0, while
    // a cATEGORYID of 5 writes 1 and then 5. Adding, removing or reordering a write without making
    // the same change in createFromParcel shifts every later read.
    override fun writeToParcel(dest: Parcel, nFlags: Int) {
        if (cATEGORYID == null) {
        dest.writeInt(0)}else{dest.writeInt(1)
            dest.writeInt(cATEGORYID)}
        dest.writeString(sTARTTIME)
        // The size goes first so the reader knows how many items follow. An empty list writes 0
        // and nothing more.
        dest.writeInt(assigneTask.size)
        assigneTask.forEach {
            it.writeToParcel(dest, nFlags)
        }
        dest.writeString(tASKSTATUSDISPLAY)
        dest.writeString(tASKNAME)

        // The smart cast after the null check allows the direct call. The flag tells the reader
        // whether a nested object follows.
        if (kmEmployeeDetails == null) {
        dest.writeInt(0)}else{dest.writeInt(1)
            kmEmployeeDetails.writeToParcel(dest, nFlags)}
        dest.writeString(eNDDATE)

        // This list uses the same count-then-items framing as assigneTask.
        dest.writeInt(kmOrgTaskCategory.size)
        kmOrgTaskCategory.forEach {
            it.writeToParcel(dest, nFlags)
        }
        dest.writeString(aSSIGNDATE)
        dest.writeString(tASKFILE)

        if (tASKID == null) {
        dest.writeInt(0)}else{dest.writeInt(1)
            dest.writeInt(tASKID)}
        dest.writeString(eNDTIME)
        dest.writeString(dESCRIPTION)

        // Both rating fields use the same flag-then-value layout as cATEGORYID.
        if (rATING == null) {
        dest.writeInt(0)}else{dest.writeInt(1)
            dest.writeInt(rATING)}

        if (iSRATED == null) {
        dest.writeInt(0)}else{dest.writeInt(1)
            dest.writeInt(iSRATED)}
        dest.writeString(cREATEDON)
        dest.writeString(rEMARKS)
        dest.writeString(cOMPLETDDATE)
    }

    // Reads fields in the exact order writeToParcel wrote them, collecting them into locals before
    // calling the constructor once.
    class Creator : Parcelable.Creator<TaskDetailResult> {
        override fun createFromParcel(parcel: Parcel): TaskDetailResult {
            val categoryId:Int?;
            // A flag of 0 means null. Any other value means the next Int is the category id.
            if(parcel.readInt()==0){categoryId=null}
            else{categoryId= parcel.readInt()}
            val startTime: String?=parcel.readString()
            val assigneTask: ArrayList<TaskDetailAssigneTaskItem> = arrayListOf()
            // The count read here drives repeat. Each item's creator consumes that item's own
            // bytes, so the item classes must read exactly what their writeToParcel wrote. A count
            // of 0 adds nothing.
            val assigneTaskLimit = parcel.readInt()
            repeat(assigneTaskLimit) {
                assigneTask.add(TaskDetailAssigneTaskItem.CREATOR.createFromParcel(parcel))
            }
            val taskStatusDisplay: String?=parcel.readString()
            val taskName: String?=parcel.readString()
            // This matches the presence flag written before the nested employee details.
            val kmEmployeeDetails:TaskDetailKmEmployeeDetails?
            if(parcel.readInt()==0){kmEmployeeDetails=null}
            else{kmEmployeeDetails= TaskDetailKmEmployeeDetails.CREATOR.createFromParcel(parcel)}

            val endDate: String?=parcel.readString()

            val kmOrgTaskCategory: ArrayList<TaskDetailKmOrgTaskCategoryItem> = arrayListOf()
            val kmOrgTaskCategoryLimit = parcel.readInt()
            repeat(kmOrgTaskCategoryLimit) {
                kmOrgTaskCategory.add(TaskDetailKmOrgTaskCategoryItem.CREATOR.createFromParcel(parcel))
            }

            val assignDate: String ?=parcel.readString()
            val taskFile: String?=parcel.readString()
            val taskId:Int?;
            if(parcel.readInt()==0){taskId=null}
            else{taskId=parcel.readInt() }
            val endTime: String ?=parcel.readString()
            val description: String?=parcel.readString()

            val rating:Int?;
            if(parcel.readInt()==0){rating=null}
            else{rating= parcel.readInt()}

            val isRated:Int?;
            if(parcel.readInt()==0){isRated=null}
            else{isRated= parcel.readInt()}
            val createdOn: String?=parcel.readString()
            val remarks: String?=parcel.readString()
            val completedDate: String?=parcel.readString()

            // Named arguments map the locals back onto the constructor properties, so the
            // constructor's parameter order does not matter here.
            return TaskDetailResult(cATEGORYID = categoryId,
                sTARTTIME = startTime,
                assigneTask = assigneTask,
                tASKSTATUSDISPLAY = taskStatusDisplay,
                tASKNAME = taskName,
                kmEmployeeDetails = kmEmployeeDetails,
                eNDDATE = endDate,
                kmOrgTaskCategory = kmOrgTaskCategory,
                aSSIGNDATE = assignDate,
                tASKFILE = taskFile,
                tASKID = taskId,
                eNDTIME = endTime,
                dESCRIPTION = description,
                rATING = rating,
                iSRATED = isRated,
                cREATEDON =  createdOn,
                rEMARKS = remarks,
                cOMPLETDDATE = completedDate)
        }

        /**
         * Returns a null-filled array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<TaskDetailResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how the Android Parcelable
         * machinery locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TaskDetailResult> = Creator()
    }

}
