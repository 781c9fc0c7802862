/*
 * Declares an empty support-library fragment with no layout or behaviour of its own.
 */
package net.syrinex.android.thmtools;

import android.support.v4.app.Fragment;

public class Fragment1 extends Fragment {

}
