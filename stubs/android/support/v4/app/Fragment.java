/*
 * Stand-in for the support library's android.support.v4.app.Fragment, which ARouter 1.5.2 tests fragment routes
 * against (an Android build runs Jetifier over ARouter to point it at AndroidX; this build has none). Nothing is
 * an instance of it: it only lets that test run. The app's AndroidX fragments are made by ARouter as they are.
 */
package android.support.v4.app;

import android.os.Bundle;

public abstract class Fragment {
  public abstract void setArguments(Bundle args);
}
