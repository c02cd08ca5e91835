// Stand-in for Firebase ML's FirebaseNaturalLanguage (the SDK is not served here): gives the language
// identifier, which hands the text to the optimaize language detector.
package com.google.firebase.ml.naturallanguage;

import com.google.firebase.ml.naturallanguage.languageid.FirebaseLanguageIdentification;

public class FirebaseNaturalLanguage {
  private final FirebaseLanguageIdentification languageIdentification = new FirebaseLanguageIdentification();

  public FirebaseLanguageIdentification getLanguageIdentification() {
    return languageIdentification;
  }
}
