/*
 * Serializable so that a whole line can travel as an Intent extra, as the tests do under the key
 * linename.
 */
package com.syvoria.beijing.po;

import java.io.Serializable;

// 一条公交线路：名称和说明
public class Line implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String comment;

	public Line(String name, String comment) {
		this.name = name;
		this.comment = comment;
	}

	public String getName() {
		return name;
	}

	public String getComment() {
		return comment;
	}
}
