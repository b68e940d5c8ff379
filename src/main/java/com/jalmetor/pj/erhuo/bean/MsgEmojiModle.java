/*
 * Mutable pair of an int id and a character string. Unlike the other beans, it exposes setters,
 * and id reads 0 until set.
 */
package com.jalmetor.pj.erhuo.bean;

public class MsgEmojiModle {

	private int id;
	private String character;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCharacter() {
		return character;
	}

	public void setCharacter(String character) {
		this.character = character;
	}

}
