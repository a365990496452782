package com.mt.act;

import org.json.JSONObject;

/**
 * One activity; from and to are its group's times in milliseconds.
 */
public class Act {
	public String id;
	public String name;
	public long from;
	public long to;

	public Act parseJson(JSONObject jobj) {
		id = jobj.optString("id");
		name = jobj.optString("name");
		return this;
	}
}
