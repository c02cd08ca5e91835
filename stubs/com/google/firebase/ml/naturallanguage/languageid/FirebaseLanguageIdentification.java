// Stand-in for Firebase ML's FirebaseLanguageIdentification (the SDK is not served here): the text
// goes to com.optimaize.languagedetector, and the answer is its language tag or "und".
package com.google.firebase.ml.naturallanguage.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;

import java.io.IOException;

public class FirebaseLanguageIdentification {
  private static final String UNDETERMINED = "und";

  private static LanguageDetector detector;

  public Task<String> identifyLanguage(String text) {
    try {
      // Detection runs on the calling thread and the task is already complete, unlike Firebase ML,
      // which identifies in the background.
      Optional<LdLocale> language = detector().detect(text);
      return Tasks.forResult(language.isPresent() ? language.get().toString() : UNDETERMINED);
    } catch (IOException e) {
      return Tasks.forException(e);
    }
  }

  /** Loading the built-in profiles is slow, so the detector is built once, on first use. */
  private static synchronized LanguageDetector detector() throws IOException {
    if (detector == null) {
      detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
          .withProfiles(new LanguageProfileReader().readAllBuiltIn())
          .build();
    }
    return detector;
  }
}
