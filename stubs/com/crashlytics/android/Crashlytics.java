// Stand-in for the crash reporter's kit object, Crashlytics (not served here): an empty class
// that does nothing.
package com.crashlytics.android;

public class Crashlytics {
}
