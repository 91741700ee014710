/*
 * The constructor converts the language tag and creates the engine with itself as init listener.
 * speak either plays a text at once or parks it in pending, and onInit replays it after setting
 * the locale. Only the latest parked text survives.
 */
package speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks texts with the platform's TextToSpeech in the language given (for example "en" or
 * "en-US"). A text asked for before the engine is ready is spoken once it is.
 */
public final class SpeechEngine implements TextToSpeech.OnInitListener {
    public final TextToSpeech tts;
    public final Locale locale;
    public boolean ready;
    public String pending;

    public SpeechEngine(Context context, String language) {
        // "en_US" becomes "en-US", the form forLanguageTag reads.
        locale = Locale.forLanguageTag(language.replace('_', '-'));
        tts = new TextToSpeech(context, this);
    }

    @Override
    public final void onInit(int status) {
        // With any other status ready stays false, so every later text only replaces pending.
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(locale);
            ready = true;
            if (pending != null) {
                speak(pending);
                pending = null;
            }
        }
    }

    public final void speak(String text) {
        if (ready) {
            // QUEUE_FLUSH drops whatever is still being spoken in favour of this text.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "numbers");
        } else {
            pending = text;
        }
    }
}
