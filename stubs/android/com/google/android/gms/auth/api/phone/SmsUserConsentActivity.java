// Stand-in for the SMS Retriever API (play-services-auth-api-phone needs the Google Play services
// app; the AAR must not be on the class path).
// Asks the user whether the app may read the received message: "Allow" returns it (RESULT_OK with
// EXTRA_SMS_MESSAGE), "Deny" returns RESULT_CANCELED.
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

public class SmsUserConsentActivity extends Activity {
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = getIntent().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
        CharSequence app = getApplicationInfo().loadLabel(getPackageManager());
        dialog = new AlertDialog.Builder(this)
                .setTitle("Allow " + app + " to read the message below and enter the code?")
                .setMessage(message)
                .setPositiveButton("Allow", (d, w) -> {
                    setResult(RESULT_OK, new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message));
                    finish();
                })
                .setNegativeButton("Deny", (d, w) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .setOnCancelListener(d -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }
}
