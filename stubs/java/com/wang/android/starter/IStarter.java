// Stand-in for the starter framework com.wang.android.starter (not served): a class whose @StarterMethod methods
// StarterRunner runs at start-up.
package com.wang.android.starter;

public interface IStarter {
}
