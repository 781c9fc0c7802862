package net.syrinex.android.thmtools;

/**
 * Base address for server scripts. Callers append script paths to it.
 */
public class Constants {
	
	  // Server
		public static final String SERVER_URL = "http://catalog.example/";

}
