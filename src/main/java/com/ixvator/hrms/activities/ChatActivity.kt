/*
 * Records speech with the platform SpeechRecognizer and writes the recognized text into a text
 * field. onCreate looks up the views and creates the recognizer, then init asks for the
 * record-audio permission and builds the recognition intent, then setListeners attaches the
 * recognition callbacks and the touch handler. This order matters because setListeners and the
 * touch handler use the recognizer and intent made in the earlier steps. Holding the mic button
 * starts listening and releasing it stops listening. Results, partial results and errors all
 * switch the mic icon back to off, and onDestroy releases the recognizer.
 */
package com.ixvator.hrms.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.ixvator.base.utils.BaseActivity
import com.ixvator.base.utils.CommonUtils
import com.ixvator.hrms.R

import java.util.Locale

class ChatActivity : BaseActivity() {

    //Variable declaration
    private var TAG: String = javaClass.simpleName

    /**
     * Receives the recognized text. It is cleared when speech begins and then filled with the
     * first hypothesis.
     */
    private lateinit var editText: EditText
    /**
     * Created in findId and released in onDestroy. It is lateinit, so any use before findId
     * throws.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    /**
     * Built in init. It must exist before the first ACTION_DOWN on the mic button, because that
     * handler passes it to startListening.
     */
    private lateinit var speechRecognizerIntent: Intent
    private lateinit var ip: EditText
    /**
     * Its icon shows the listening state: the on drawable while pressed, and the off drawable
     * after a result or an error.
     */
    private lateinit var micButton: ImageView

    override fun getTAG() = TAG

    override fun setTAG(TAG: String) {
        this@ChatActivity.TAG = TAG
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        // findId must run first, because init and setListeners use the recognizer and views it
        // assigns.
        findId()
        init()
        setListeners()

    }

    override fun setToolBar() {

    }

    fun findId() {
        editText = findViewById(R.id.text)
        ip = findViewById(R.id.ip)
        micButton = findViewById(R.id.button)
        speechRecognizer= SpeechRecognizer.createSpeechRecognizer(this)
    }

    override fun init() {
        // The permission request is asynchronous, so init goes on to build the intent whether or
        // not the permission is later granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            checkPermission()
        }
        // Send the user to the Play Store when no speech recognition service is installed
        if (!SpeechRecognizer.isRecognitionAvailable(context!!)) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox")))
            } catch (anfe: ActivityNotFoundException) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.googlequicksearchbox")))
            }
        }
        // Free-form model with the default locale. The same intent is reused for every press of
        // the mic button.
        speechRecognizerIntent= Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
    }

    override fun setListeners() {
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(bundle: Bundle) {
                CommonUtils.Log(TAG,"READY FOR SPEACH")
            }

            override fun onBeginningOfSpeech() {
                // Clears the previous result so that old text is not shown while a new utterance
                // is heard.
                editText.setText("")
                editText.hint = "Listening..."
            }

            override fun onRmsChanged(v: Float) {
                CommonUtils.Log(TAG,"RMS changes $v")
            }

            override fun onBufferReceived(bytes: ByteArray) {
            }

            override fun onEndOfSpeech() {
                CommonUtils.Log(TAG,"END FOR SPEACH")
            }

            // i is a SpeechRecognizer error code. It is only logged, and the icon is reset so the
            // button does not keep showing the listening state.
            override fun onError(i: Int) {
                CommonUtils.Log(TAG,"ERROR $i")
                micButton.setImageResource(R.drawable.ic_mic_black_off)
            }

            override fun onResults(bundle: Bundle) {
                micButton.setImageResource(R.drawable.ic_mic_black_off)
                // The result list is ordered from most to least likely hypothesis. The !! throws
                // if the bundle has no such list, and index 0 throws on an empty list.
                val data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                editText.setText(data!![0])

            }

            override fun onPartialResults(bundle: Bundle) {
                CommonUtils.Log(TAG,"PARTIAL RESULT")
                micButton.setImageResource(R.drawable.ic_mic_black_off)
                // Each partial result overwrites the field with the current first hypothesis.
                val data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                editText.setText(data!![0])
            }

            override fun onEvent(i: Int, bundle: Bundle) {
                CommonUtils.Log(TAG,"Event RESULT $i")
            }
        })
        // Push-to-talk: listen while the mic button is held down
        micButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // stopListening lets the recognizer finish with the audio heard so far. The text
                // then arrives through onResults or onPartialResults.
                speechRecognizer.stopListening()
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The icon is switched on before listening starts, so it shows the active state
                // for the whole press.
                micButton.setImageResource(R.drawable.ic_mic_black_24dp)
                speechRecognizer.startListening(speechRecognizerIntent)
            }
            // The touch is consumed so that the release event is delivered to this listener.
            true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        speechRecognizer.destroy()
    }

    private fun checkPermission() {
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO), RecordAudioRequestCode)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when the request is cancelled. Only index 0 is read because a
        // single permission is requested, and a denial shows nothing.
        if (requestCode == RecordAudioRequestCode && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onClick(v: View) {
        super.onClick(v)
    }

    companion object {
        /**
         * Identifies the record-audio request, so onRequestPermissionsResult can pick out its own
         * answer.
         */
        const val RecordAudioRequestCode = 1
    }
}
