/*
 * Declares an empty class that holds no state and defines no methods.
 */
package net.syrinex.android.thmtools;

public class GetColumnActivity  {

}
