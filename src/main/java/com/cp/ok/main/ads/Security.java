/*
 * One shared instance handing out fixed key strings for the ad and offer SDKs; Spots passes the
 * appwall key to AppConnect.
 */
package com.cp.ok.main.ads;

public class Security {
	private static Security security = new Security();

	public static Security getInstance() {
		return security;
	}

	public String getAppwallKey() {
		return "APP_KEY_PLACEHOLDER_1";
	}

	public String getDianjoyKey() {
		return "APP_KEY_PLACEHOLDER_2";
	}

	public String getDoumobKey() {
		return "APP_KEY_PLACEHOLDER_3";
	}
}
