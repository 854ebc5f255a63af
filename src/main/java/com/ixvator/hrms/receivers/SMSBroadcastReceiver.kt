/*
 * Handles SMS Retriever broadcasts for the SMS User Consent flow and passes the outcome to
 * whatever listener is assigned to the public field. On success the listener gets the consent
 * intent, and on timeout it gets a bare failure call. Other actions and status codes are ignored,
 * and nothing happens while no listener is set.
 */
package com.ixvator.hrms.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SMSBroadcastReceiver() : BroadcastReceiver() {

    companion object {
        private const val TAG = "SMSBroadcastReceiver"
        private const val SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED"
    }

    /**
     * The owner must assign this before the broadcast arrives, or the result is dropped.
     */
    var smsBroadcastReceiverListener: SmsBroadcastReceiverListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            // This throws if a retrieved-SMS broadcast arrives without extras.
            val extras: Bundle = intent.extras!!
            val smsRetrieverStatus: Status = extras[SmsRetriever.EXTRA_STATUS] as Status
            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent
                    val consentIntent: Intent? = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT)
                    if (smsBroadcastReceiverListener != null)
                        smsBroadcastReceiverListener!!.onSuccess(consentIntent)
                }

                CommonStatusCodes.TIMEOUT -> if (smsBroadcastReceiverListener != null) smsBroadcastReceiverListener!!.onFailure()
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent?)
        fun onFailure()
    }
}
