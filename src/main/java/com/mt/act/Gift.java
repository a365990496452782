/*
 * Gift entry filled from JSON; a missing id or name becomes empty.
 */
package com.mt.act;

import org.json.JSONObject;

public class Gift {
	public String id;
	public String name;

	public Gift parseJson(JSONObject jobj) {
		id = jobj.optString("id");
		name = jobj.optString("name");
		return this;
	}
}
