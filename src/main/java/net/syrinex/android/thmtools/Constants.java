package net.syrinex.android.thmtools;

/**
 * Base address for server scripts. Callers append script paths to it. The system property
 * server.url sets it.
 */
public class Constants {
	
	  // Server
		public static final String SERVER_URL = System.getProperty("server.url", "http://catalog.example/");

}
