/*
 * Holds a room's Plan list as given; the getter returns that list typed as List.
 */
package com.drabevo.model.hotel.room;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个房型及其价格计划
 */
public class Room {

	private ArrayList<Plan> plan;

	public List<Plan> getPlan() {
		return plan;
	}

	public void setPlan(ArrayList<Plan> plan) {
		this.plan = plan;
	}
}
