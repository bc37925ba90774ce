/*
 * Holds a point's longitude and latitude plus a radius, all as strings, set through the
 * constructor or the setters. toString prints all three values.
 */
package com.drabevo.hotel;

public class GeoInput {
	
	private String StarLgt;
	private String StarLat;
	private String Radius;
	
	
	public String getStarLgt() {
		return StarLgt;
	}
	
	@Override
	public String toString() {
		return "GeoInput [StarLgt=" + StarLgt + ", StarLat=" + StarLat
				+ ", Radius=" + Radius + "]";
	}

	public void setStarLgt(String starLgt) {
		StarLgt = starLgt;
	}
	
	public GeoInput(String StarLgt,String StarLat,String Radius) {
		this.StarLgt = StarLgt;
		this.StarLat = StarLat;
		this.Radius = Radius;
	}
	public String getStarLat() {
		return StarLat;
	}
	public void setStarLat(String starLat) {
		StarLat = starLat;
	}
	public String getRadius() {
		return Radius;
	}
	public void setRadius(String radius) {
		Radius = radius;
	}
	
	

}
