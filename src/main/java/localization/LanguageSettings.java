/*
 * An Application subclass whose two fields start null and are only stored here, never computed.
 */
package localization;

import android.app.Application;

/**
 * The language column and the locale that the "other applications" screen reads its texts in.
 */
public class LanguageSettings extends Application {
    public String language;
    public String locale;
}
