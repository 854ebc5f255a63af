// Stand-in for OtpTextView's OTPListener (com.github.aabhasr1:OtpView is served only by JitPack).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    /** Called on every change of the entered code. */
    void onInteractionListener();

    /** Called once all boxes are filled. */
    void onOTPComplete(String otp);
}
