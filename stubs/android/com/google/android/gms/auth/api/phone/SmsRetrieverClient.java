// Stand-in for the SMS Retriever API (play-services-auth-api-phone needs the Google Play services
// app; the AAR must not be on the class path).
// Waits up to five minutes for the next incoming SMS (Android's SMS_RECEIVED broadcast, from the
// given sender if one is named) and then sends this app the SMS_RETRIEVED broadcast: status
// SUCCESS with the message (retriever) or with an intent for SmsUserConsentActivity (user consent),
// or status TIMEOUT when none came.
// Play services sends it holding SmsRetriever.SEND_PERMISSION, which apps require of the sender when
// they register for it; here the app itself sends, so the broadcast names that permission
// (Robolectric delivers it to receivers registered with the same permission).
package com.google.android.gms.auth.api.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.telephony.SmsMessage;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    static final long TIMEOUT_MILLIS = 5 * 60 * 1000L;

    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Task<Void> startSmsRetriever() {
        listen(null, false);
        return Tasks.forResult(null);
    }

    public Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        listen(senderPhoneNumber, true);
        return Tasks.forResult(null);
    }

    private void listen(String sender, boolean consent) {
        Handler handler = new Handler(Looper.getMainLooper());
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                SmsMessage[] parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
                if (parts == null || parts.length == 0) return;
                String from = parts[0].getOriginatingAddress();
                if (sender != null && from != null && !PhoneNumberUtils.compare(sender, from)) return;
                StringBuilder body = new StringBuilder();
                for (SmsMessage m : parts) if (m != null && m.getMessageBody() != null) body.append(m.getMessageBody());
                context.unregisterReceiver(this);
                handler.removeCallbacksAndMessages(null);
                Intent result = retrieved(CommonStatusCodes.SUCCESS);
                if (consent) {
                    Intent ask = new Intent(context, SmsUserConsentActivity.class);
                    ask.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body.toString());
                    result.putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, ask);
                } else {
                    result.putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, body.toString());
                }
                context.sendBroadcast(result, SmsRetriever.SEND_PERMISSION);
            }
        };
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else context.registerReceiver(receiver, filter);
        handler.postDelayed(() -> {
            context.unregisterReceiver(receiver);
            context.sendBroadcast(retrieved(CommonStatusCodes.TIMEOUT), SmsRetriever.SEND_PERMISSION);
        }, TIMEOUT_MILLIS);
    }

    private Intent retrieved(int statusCode) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        return intent;
    }
}
