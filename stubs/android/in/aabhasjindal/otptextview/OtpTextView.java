// Stand-in for OtpTextView (com.github.aabhasr1:OtpView is served only by JitPack).
// A one-time-code field: a digit-only box of a fixed length (4 unless setLength says otherwise)
// that reports each change and the completed code to its OTPListener.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

public class OtpTextView extends FrameLayout {
    private final EditText field;
    private int length = 4;
    private OTPListener otpListener;

    public OtpTextView(Context context) {
        this(context, null);
    }

    public OtpTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtpTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        field.setGravity(Gravity.CENTER);
        field.setLetterSpacing(0.5f);
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        field.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                if (otpListener == null) return;
                otpListener.onInteractionListener();
                if (s.length() == length) otpListener.onOTPComplete(s.toString());
            }
        });
        addView(field, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLength(int length) {
        this.length = length;
        field.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public String getOTP() { return field.getText().toString(); }

    public void setOTP(String otp) { field.setText(otp == null ? "" : otp); }

    public OTPListener getOtpListener() { return otpListener; }

    public void setOtpListener(OTPListener listener) { otpListener = listener; }

    public void requestFocusOTP() { field.requestFocus(); }

    public void showError() { field.setTextColor(Color.RED); }

    public void showSuccess() { field.setTextColor(Color.rgb(0, 150, 0)); }

    public void resetState() { field.setTextColor(Color.BLACK); }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        field.setEnabled(enabled);
    }
}
